// Stands in for the app's server: the parameters of one HTTP request (see CxServer).
package cxserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * 请求参数: GET 的 query 与 POST 的表单字段合在一起, 表单字段优先
 */
public final class Req {
    public final String path;
    public final RecordedRequest raw;
    private final String base;
    private final Map<String, String> params = new LinkedHashMap<>();

    Req(String path, RecordedRequest raw, String base) {
        this.path = path;
        this.raw = raw;
        this.base = base;
        HttpUrl url = raw.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            // login_token 可能带了两次 (拦截器追加), 取最后一个非空值
            for (String value : url.queryParameterValues(name)) {
                if (value != null && (!value.isEmpty() || !params.containsKey(name))) {
                    params.put(name, value);
                }
            }
        }
        String type = raw.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded") && raw.getBodySize() > 0) {
            HttpUrl form = HttpUrl.get("http://form/?" + raw.getBody().clone().readUtf8());
            for (String name : form.queryParameterNames()) {
                params.put(name, form.queryParameter(name));
            }
        }
    }

    /** 固定参数 token (CXHttpConst.TOKEN) 只在 query 里 */
    boolean hasApiToken() {
        String token = raw.getRequestUrl().queryParameter("token");
        return token != null && !token.isEmpty();
    }

    /** 参数值, 没有时为 null */
    public String str(String name) {
        return params.get(name);
    }

    public int num(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v.trim());
    }

    public long lng(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v.trim());
    }

    /** 登录用户 (按 login_token), 未登录为 null */
    public JsonObject user(Store store) {
        return store.userByToken(params.get("login_token"));
    }

    /** 数据里的相对地址 (如 files/guess.html) 变成本服务的完整地址 */
    public String url(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : base + path;
    }
}

// Stands in for the app's server: the JSON envelope of its answers (see CxServer).
package cxserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 应答外壳: {"status":1,"msg":"..."} 加上各接口自己的字段 (如 data, user, list)。
 * status 1 成功, 0 失败 (客户端 CXGsonResponseBodyConverter 把 msg 当错误提示), 10000 需要登录。
 */
public final class Reply {
    public static final int OK = 1;
    public static final int FAIL = 0;
    public static final int NEED_LOGIN = 10000;

    private Reply() {
    }

    public static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonObject ok() {
        return status(OK, "成功");
    }

    /** 成功, 带一个字段, 如 ok("user", user) */
    public static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    /** 成功, 数据放在 data 里 */
    public static JsonObject data(JsonElement value) {
        return ok("data", value);
    }

    public static JsonObject fail(String msg) {
        return status(FAIL, msg);
    }

    public static JsonObject needLogin() {
        return status(NEED_LOGIN, "请先登录");
    }
}

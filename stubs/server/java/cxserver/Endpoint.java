// Stands in for the app's server: one endpoint of the HTTP API (see CxServer).
package cxserver;

import com.google.gson.JsonObject;

/**
 * 一个接口: 由请求参数和数据仓库算出应答 (应答格式见 Reply)
 */
public interface Endpoint {
    JsonObject answer(Req req, Store store);
}

package com.selvidex.cx001score.comm.http;

/**
 * 网络请求参数
 */

public class CXHttpConst {
    /**
     * 服务器地址
     */
    public static final String BaseUrl = System.getProperty("cx.api.url", "https://app.scoreapp.example/");
    /**
     * 固定参数 token
     */
    public static final String TOKEN = "YOUR_API_TOKEN";

}

/*
 * Carries a server-side error as an exception holding its message and numeric code.
 */
package com.selvidex.cx001score.comm.http;

import java.io.IOException;

/**
 * 接口异常：服务器返回的 msg 与错误码（CXAPIErrorCode）。
 * An IOException, so the response converter may throw it from convert(); CXAPIErrorHandler
 * checks it before the plain IOException branch.
 */
public class CXAPIException extends IOException {

    /**
     * Error code sent by the server, fixed at construction.
     */
    private final int code;

    public CXAPIException(String message, int code) {
        super(message);
        this.code = code;
    }
}

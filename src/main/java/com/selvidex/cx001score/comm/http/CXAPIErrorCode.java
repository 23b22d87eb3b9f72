package com.selvidex.cx001score.comm.http;

/**
 * POJO file, defining common used error code used in the API
 */

public interface CXAPIErrorCode {

    /**
     * Error codes carried by CXAPIException; the response converter reports every failed
     * conversion with ERROR_API_REQUEST.
     */
    int HTTP_CODE_PLEASE_LOGIN = 10000;

    int ERROR_API_REQUEST = 0;

    /** 授权错误*/
    int ERROR_CLIENT_AUTHORIZED = 1;

    /**第三方错误*/
    int ERROR_CLIENT_LOGIN_THIRD = 2;

    /** 噢～没找到网络，请检测你的网络*/
    int ERROR_NO_INTERNET = 11;

    /**
     * Separate from ERROR_NO_INTERNET (11); the two values must stay distinct.
     */
    int ERROR_OTHER = 10;

}

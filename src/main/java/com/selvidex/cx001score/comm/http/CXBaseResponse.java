/*
 * Gson fills these private fields directly, so msg needs no setter.
 */
package com.selvidex.cx001score.comm.http;

/**
 * 接口返回的公共外层：status 与 msg。
 * status 为 0 表示服务器拒绝了请求（见 CXGsonResponseBodyConverter），1 表示成功，
 * 10000 表示需要登录（CXAPIErrorCode.HTTP_CODE_PLEASE_LOGIN）。
 * 各子类自己声明 data 字段，所以这里不放 data（Gson 不允许父子类有同名字段）。
 */
public class CXBaseResponse<T> {

    /**
     * Zero when the field is missing from the JSON, the same value as a rejected request.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }
}

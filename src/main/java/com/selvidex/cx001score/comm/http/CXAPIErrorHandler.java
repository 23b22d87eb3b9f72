/*
 * Prints the failure's stack trace, then picks a long toast by exception type: none for
 * HttpException, the server message for CXAPIException, and fixed texts for IOException or
 * anything else.
 */
package com.selvidex.cx001score.comm.http;

import com.selvidex.cx001score.comm.utils.CXToastUtil;

import java.io.IOException;

import retrofit2.HttpException;

/**
 *  异常处理类
 */
public class CXAPIErrorHandler {

    public static void handleError(Throwable e) {
        e.printStackTrace();
        if(e instanceof HttpException){
            // HTTP 异常不提示
        }else if(e instanceof CXAPIException){
            CXToastUtil.showLongToast(e.getMessage());
        }else if(e instanceof IOException){
            CXToastUtil.showLongToast("连接失败");
        }else{
                CXToastUtil.showLongToast("解析错误");
        }
    }
}

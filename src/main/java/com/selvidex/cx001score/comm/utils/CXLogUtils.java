/*
 * Static wrappers around android.util.Log that only emit output while the public isDebug flag is
 * true. Messages go either under the fixed TAG or under a tag the caller supplies. isDebug is
 * public and mutable, so any caller can change it at runtime, and the change affects every later
 * call.
 */
package com.selvidex.cx001score.comm.utils;

import android.util.Log;

/**
 * 日志打印工具类
 */
public class CXLogUtils {
    /**
     * DEBUG是否打印Log
     */
    public static boolean isDebug = true;
    /**
     * 调试信息TAG
     */
    private static final String TAG = "way";

    private CXLogUtils() {

        // Throwing here means even a reflective call to the constructor cannot create an instance.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    public static void w(String msg) {
        if (isDebug)
            Log.w(TAG, msg);
    }

    public static void i(String clsName, String msg) {
        if (isDebug)
            Log.i(clsName, msg);
    }

    public static void d(String clsName, String msg) {
        if (isDebug)
            Log.d(clsName, msg);
    }

    public static void e(String clsName, String msg) {
        if (isDebug)
            Log.e(clsName, msg);
    }

    public static void v(String clsName, String msg) {
        if (isDebug)
            Log.v(clsName, msg);
    }

    public static void w(String clsName, String msg) {
        if (isDebug)
            Log.w(clsName, msg);
    }
}

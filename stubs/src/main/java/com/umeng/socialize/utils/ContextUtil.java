package com.umeng.socialize.utils;

import android.content.Context;

/**
 * Stand-in for the UMeng share/login SDK (not served by any registry): hands out the running
 * application's context.
 */
public class ContextUtil {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

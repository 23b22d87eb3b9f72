/*
 * Keeps one Toast in a static field so each new message replaces the text of the visible toast
 * instead of queueing another. The show methods create that Toast lazily from the application
 * singleton if getInstance has not already done so. Toast creation needs a Looper thread, normally
 * the main thread.
 */
package com.selvidex.cx001score.comm.utils;

import android.content.Context;
import android.widget.Toast;

import com.selvidex.cx001score.CXApplication;

public class CXToastUtil {
    private static Toast mToast;
    private static CXToastUtil mToastUtils;

    private CXToastUtil(Context context) {
        // The first creator of the Toast wins, and it uses the application context so no Activity
        // is retained.
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
        }
    }

    public static CXToastUtil getInstance(Context context) {
        if (mToastUtils == null) {
            mToastUtils = new CXToastUtil(context.getApplicationContext());
        }
        return mToastUtils;
    }

    public static void showShortToast(String text) {
        if (mToast == null) mToast = Toast.makeText(CXApplication.getInstance(), "", Toast.LENGTH_SHORT);
        mToast.setText(text);
        // The duration is reset on every call because the Toast is shared; otherwise a previous
        // long call would make later short messages long.
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showLongToast(String text) {
        if (mToast == null) mToast = Toast.makeText(CXApplication.getInstance(), "", Toast.LENGTH_LONG);
        mToast.setText(text);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }


}

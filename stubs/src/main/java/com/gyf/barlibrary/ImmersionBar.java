package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for the ImmersionBar status-bar helper (not served for the Support Library):
 * sets the colour of the activity window's status bar.
 */
public class ImmersionBar {
    private final Activity mActivity;
    private int mStatusBarColorRes;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** @param statusBarColor a colour resource */
    public ImmersionBar statusBarColor(int statusBarColor) {
        mStatusBarColorRes = statusBarColor;
        return this;
    }

    public void init() {
        // Only the colour is applied, and only from Lollipop on; ImmersionBar also works on KitKat
        // and applies its other bar settings in init.
        if (mStatusBarColorRes != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColorRes));
        }
    }
}

package cn.zhouchaoyuan.utils;

import android.content.Context;

/**
 * Stand-in for ExcelPanel's helper class (ExcelPanel is not served for the Support Library):
 * unit conversion.
 */
public class Utils {

    /** dp to whole pixels for the context's screen density, rounded. */
    public static int dp2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Holds a static unit conversion that the custom widgets use to turn dp sizes into pixels.
 */
package com.cx.applibrary;

import android.content.res.Resources;
import android.util.TypedValue;

public class Utils {
    /**
     * dp to pixels for the resources' screen density, e.g. 5dp at density 3 gives 15.
     */
    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}

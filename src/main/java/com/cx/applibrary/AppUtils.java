/*
 * Pads a numeric string to at least two decimal places; null, empty, or strings with three or more
 * fraction digits come back unchanged.
 */
package com.cx.applibrary;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class AppUtils {
    public static String handPointNumber(String numbStr) {
        if (TextUtils.isEmpty(numbStr)) {
            return numbStr;
        }
        String result = numbStr;
        if (numbStr.indexOf(".") == -1) {
            result += ".00";
        } else {
            // Limit -1 keeps an empty fraction, so "3." gives split[1] "" and formats to "3.00",
            // while "1.5" becomes "1.50".
            String[] split = numbStr.split("\\.", -1);
            if (split[1].length() >= 3) {
                return numbStr;
            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                result = df.format(Double.parseDouble(numbStr));
            }
        }
        return result;
    }
}

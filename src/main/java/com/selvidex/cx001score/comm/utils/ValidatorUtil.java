package com.selvidex.cx001score.comm.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 格式校验工具类
 */
public class ValidatorUtil {

    /**
     * 手机号：1 开头的 11 位数字
     */
    private static final String REGEX_MOBILE = "^1\\d{10}$";

    private static final String REGEX_EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    private static final String REGEX_INTEGER = "^[-+]?\\d+$";

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && Pattern.matches(REGEX_MOBILE, mobile);
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && Pattern.matches(REGEX_EMAIL, email);
    }

    /**
     * 是否整数，如 "67"
     */
    public static boolean isInteger(String str) {
        return !TextUtils.isEmpty(str) && Pattern.matches(REGEX_INTEGER, str);
    }
}

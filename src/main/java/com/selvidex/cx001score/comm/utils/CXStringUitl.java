package com.selvidex.cx001score.comm.utils;

/**
 * 字符串工具类
 */
public class CXStringUitl {

    private static final String[] CN_NUMS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * 数字转中文，如 1 -> 一（0~10），其余原样返回
     */
    public static String num2String(int num) {
        if (num >= 0 && num < CN_NUMS.length) {
            return CN_NUMS[num];
        }
        return String.valueOf(num);
    }
}

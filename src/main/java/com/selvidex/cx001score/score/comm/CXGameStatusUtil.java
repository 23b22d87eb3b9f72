/*
 * Static predicates and one label lookup that map integer status codes to football and basketball
 * game phases; nothing is stored, so calls can come in any order.
 */
package com.selvidex.cx001score.score.comm;

/**
 * 比赛状态判断.
 * 足球 status: 1 未开赛, 2 上半场, 3 中场, 4 下半场, 5 加时, 7 点球, 8 完场, 其他(推迟、中断、取消等)按未进行处理.
 * 篮球 status: 1 未开赛, 2~9 进行中(各节、节间、加时), 10 完场, 其他按未进行处理.
 */
public class CXGameStatusUtil {

    /**
     * 足球未开赛
     */
    public static boolean isFGameNoOpen(int status) {
        // Same test as isBGameNoOpen: both sports use 1 for not started.
        return status == 1;
    }

    /**
     * 足球进行中, 含中场、加时和点球
     */
    public static boolean isFGameOn(int status) {
        return status >= 2 && status <= 7;
    }

    /**
     * 足球完场
     */
    public static boolean isFGameOver(int status) {
        return status == 8;
    }

    /**
     * 比赛时间在走(上下半场、加时), 时间标记闪烁
     */
    public static boolean isFBlink(int status) {
        // True for 2, 4 and 5 but false for 3 and 7, so the marker stops blinking at half time and
        // during penalties.
        return status == 2 || status == 4 || status == 5;
    }

    /**
     * 中场休息
     */
    public static boolean checkMidfieldGame(int status) {
        return status == 3;
    }

    /**
     * 上半场或下半场
     */
    public static boolean checkUpperAndLowerHalf(int status) {
        return status == 2 || status == 4;
    }

    /**
     * 足球状态文字
     */
    public static String getFStatusDesc(int status) {
        // Codes without a case, such as 0, 6 or 9, fall to default and return an empty string,
        // never null.
        switch (status) {
            case 1:
                return "未开赛";
            case 2:
                return "上半场";
            case 3:
                return "中场";
            case 4:
                return "下半场";
            case 5:
                return "加时";
            case 7:
                return "点球";
            case 8:
                return "完场";
            default:
                return "";
        }
    }

    /**
     * 是否在比赛刻度和球员事件里显示的事件: 1 进球 2 角球 3 黄牌 4 红牌 8 点球 9 换人
     */
    public static boolean statisticalTeamTechnologyStatusByType(int type) {
        // Codes 5, 6 and 7 return false; only the six listed codes pass.
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 8 || type == 9;
    }

    /**
     * 篮球未开赛
     */
    public static boolean isBGameNoOpen(int status) {
        return status == 1;
    }

    /**
     * 篮球进行中
     */
    public static boolean isBGameOn(int status) {
        // Both bounds are strict, so 5 is on, while 0 or 11 gives false for all three basketball
        // checks.
        return status > 1 && status < 10;
    }

    /**
     * 篮球完场
     */
    public static boolean isBGameOver(int status) {
        return status == 10;
    }
}

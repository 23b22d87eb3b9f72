/*
 * Integer codes for football events and statistics, each labelled in Chinese beside it; they are
 * not contiguous: 2 to 4, 8, then 21 to 26.
 */
package com.selvidex.cx001score.score.footballdetail;

public class CxFootballCommon {

    public static final int F_DIANQIU_CODE = 8; // 点球
    public static final int F_JIAOQIU_CODE = 2; //  角球
    public static final int F_HONGPAI_CODE = 4; // 红牌
    public static final int F_HUANGPAI_CODE = 3; // 黄牌
    public static final int F_SHEZHENG_CODE = 21; // 射正
    public static final int F_SHEPIAN_CODE = 22; // 射偏
    public static final int F_JINGONG_CODE = 23; //  进攻
    public static final int F_WEIXIANJINGONG_CODE = 24; // 危险进攻
    public static final int F_KONGQIULV_CODE = 25; // 控球率
    public static final int F_SEHMENLV_CODE = 26; // 射门

}

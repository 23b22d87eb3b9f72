/*
 * String constants naming each login method, plus KEY_LOGIN_TYPE, the key such a value goes with.
 */
package com.selvidex.cx001score.my.bean;

public class LoginType {

    public static final String KEY_LOGIN_TYPE = "login_type";

    public static final String QQ = "QQ";

    public static final String WEIBO = "微博";

    public static final String WEIXIN = "微信";


    public static final String PHONE = "手机号";

}

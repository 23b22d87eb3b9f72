package com.selvidex.cx001score.comm.socket;

/**
 * WebSocket常量参数
 */
public class Constants {
    //直播页面
    public static final String CX_HOME_LIVE = "wss://lpush.scoreapp.example";
    //聊天
    public static final String CX_CHAT = "wss://cpush.scoreapp.example";
    //详情足球
    public static final String CX_FOOTBALL_DETAIL = "wss://fpush.scoreapp.example";
    //详情篮球
    public static final String CX_BASKETBALL_DETAIL = "wss://bpush.scoreapp.example";
}

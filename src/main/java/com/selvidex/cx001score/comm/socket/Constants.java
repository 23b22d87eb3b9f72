package com.selvidex.cx001score.comm.socket;

/**
 * WebSocket常量参数
 */
public class Constants {
    //直播页面
    public static final String CX_HOME_LIVE = System.getProperty("cx.push.live", "wss://lpush.scoreapp.example");
    //聊天
    public static final String CX_CHAT = System.getProperty("cx.push.chat", "wss://cpush.scoreapp.example");
    //详情足球
    public static final String CX_FOOTBALL_DETAIL = System.getProperty("cx.push.football", "wss://fpush.scoreapp.example");
    //详情篮球
    public static final String CX_BASKETBALL_DETAIL = System.getProperty("cx.push.basketball", "wss://bpush.scoreapp.example");
}

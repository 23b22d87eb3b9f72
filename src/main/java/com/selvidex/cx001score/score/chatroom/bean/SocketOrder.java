/*
 * Lists the type and task strings used on the chat socket. The listener matches incoming type
 * values against them and writes them into outgoing messages.
 */
package com.selvidex.cx001score.score.chatroom.bean;

public interface SocketOrder {

    /**
     * These four make up the handshake: init, then loginToken, then auth, then loginAuth.
     */
    String INIT_ORDER = "init";
    String AUTH_ORDER = "auth";
    String LOGINTOKEN_ORDER = "loginToken";
    String LOGINAUTH_ORDER = "loginAuth";

    String LOGIN_ORDER = "login";
    String SAY_ORDER = "say";
    String HISTORY_ORDER = "history";

    String PING_ORDER = "ping";
    String PONG_ORDER = "pong";

    /**
     * CHAT_ORDER is the outgoing type, and history, login or say goes in the task field.
     */
    String CHAT_ORDER = "chat";


    String DLIVE_ORDER = "dLive";
    String DPLAYER_ORDER = "dPlayer";
    String DSTAT_ORDER = "dStat";
    String DBROADCAST_ORDER = "dBroadcast";
    String DETAIL_ORDER = "detail";

    String LIVE_ORDER = "live";
}

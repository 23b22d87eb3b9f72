/*
 * Subclasses inherit type and its setter, so every frame class, incoming or outgoing, carries its
 * kind in the same field.
 */
package com.selvidex.cx001score.score.model.live;

/**
 * push socket: 每一帧的公共部分,先按它读出 type 再按类型解析
 */
public class BaseSocketBean {
    /**
     * 帧类型: ping/pong, init, auth, loginToken, loginAuth, live, detail, dLive, dStat, dBroadcast, dPlayer, chat ...
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

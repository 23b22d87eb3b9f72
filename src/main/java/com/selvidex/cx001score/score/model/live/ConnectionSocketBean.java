/*
 * One frame class for several socket messages: it exposes only data for reading, and setters for
 * the fields an outgoing frame may carry.
 */
package com.selvidex.cx001score.score.model.live;

/**
 * push socket: 握手、订阅和聊天的帧. 收到的 auth 帧把 token 放在 data 里, 发出的帧只写设置过的字段
 */
public class ConnectionSocketBean extends BaseSocketBean {
    /**
     * auth 帧带来的 token
     */
    private String data;
    /**
     * Write-only here: token, scheme, game_id, task, user_id and message have setters but no
     * getters, so they only matter when the object is serialized.
     */
    private String token;
    //football / basketball
    private String scheme;
    private String game_id;
    private String task;
    //f + 赛事id 或 b + 赛事id
    private String group_id;
    private String user_id;
    private String message;

    public String getData() {
        return data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

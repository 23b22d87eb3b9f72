/*
 * Adds a list of chat messages to the common socket frame, so the frame kind comes from the parent
 * and the messages from data.
 */
package com.selvidex.cx001score.score.chatroom.bean;

import com.selvidex.cx001score.score.model.live.BaseSocketBean;

import java.util.List;

/**
 * chat socket "login"/"say" 帧: 聊天室历史或新消息
 */
public class BaseChatInfoBean extends BaseSocketBean {

    private List<ChatRoomInfoBean> data;

    public List<ChatRoomInfoBean> getData() {
        return data;
    }
}

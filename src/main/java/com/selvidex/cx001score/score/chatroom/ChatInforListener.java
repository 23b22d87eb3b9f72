/*
 * Two callbacks delivering lists of chat entries; CommonChatRoomFragment appends both the same
 * way.
 */
package com.selvidex.cx001score.score.chatroom;

import com.selvidex.cx001score.score.chatroom.bean.ChatRoomInfoBean;

import java.util.List;

public interface ChatInforListener {
    void loginList(List<ChatRoomInfoBean> chatRoomInfoBeanList);
    void obtainChatInfoList(List<ChatRoomInfoBean> chatRoomInfoBeanList);
}

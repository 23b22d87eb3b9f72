// user/getmsg 的应答
package com.selvidex.cx001score.my.bean;

import java.util.List;

/**
 * 我的消息, 一页
 */
public class Message {

    /**
     * Null if the response omits the field.
     */
    private List<MessageBean> list;

    public List<MessageBean> getList() {
        return list;
    }

    /**
     * Getters only, so entries come from response mapping, not from code.
     */
    public static class MessageBean {
        private int id;
        private String title;
        private String content;
        /**
         * Kept as the server's string; no parsing or time-zone handling here.
         */
        private String create_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

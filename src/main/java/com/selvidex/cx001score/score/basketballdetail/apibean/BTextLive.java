/*
 * Holds one basketball text-live entry as read-only strings; there are no setters or constructor,
 * so the fields can only be filled reflectively, as by a JSON parser.
 */
package com.selvidex.cx001score.score.basketballdetail.apibean;

/**
 * constantly/getDetail (basketball, broadcast)、game/blive_text 和 socket dBroadcast: 篮球文字直播
 */
public class BTextLive {

    /**
     * 一条文字直播
     */
    public static class TextFeedBean {
        //节次和时间, 如 "第1节 08:32"
        private String time;
        //比分, 如 "12-10"
        private String score;
        /**
         * Free text of the entry, returned unchanged by getData.
         */
        private String data;

        public String getTime() {
            return time;
        }

        public String getScore() {
            return score;
        }

        public String getData() {
            return data;
        }
    }
}

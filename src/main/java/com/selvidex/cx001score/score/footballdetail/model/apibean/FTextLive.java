/*
 * One football text-live entry: side, event type, minute and text. Type has only a getter, while
 * the other fields can also be rewritten through setters.
 */
package com.selvidex.cx001score.score.footballdetail.model.apibean;

/**
 * constantly/getDetail (football, broadcast) 和 socket dBroadcast: 足球文字直播
 */
public class FTextLive {

    /**
     * 一条文字直播
     */
    public static class TextLabelBean {
        //1 主队 2 客队
        private int position;
        //事件类型: 1 进球 2 角球 3 黄牌 4 红牌 8 点球 9 换人
        private int type;
        //分钟
        private String time;
        private String data;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * No setter: type keeps the parsed value, or 0 when absent, which matches none of the
         * listed event codes.
         */
        public int getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}

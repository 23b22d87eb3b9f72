/*
 * Keeps both game groups as raw Gson arrays, so each game is later read by index rather than by
 * field name.
 */
package com.selvidex.cx001score.score.model;

import com.google.gson.JsonArray;

/**
 * constantly/getGameList: 当天进行中(starting)和未开始(preparing)的比赛, 每场是一个位置数组
 */
public class SportMathchInfoModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Left unparsed; null when absent.
         */
        private JsonArray starting;
        private JsonArray preparing;

        public JsonArray getStarting() {
            return starting;
        }

        public JsonArray getPreparing() {
            return preparing;
        }
    }
}

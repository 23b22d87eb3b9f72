/*
 * Keeps the pushed games as a raw Gson array so each game can be decoded by position later.
 */
package com.selvidex.cx001score.score.model.live;

import com.google.gson.JsonArray;

/**
 * push socket "live" 帧: 首页赛程推送, data 是若干场比赛的位置数组
 */
public class GameMatchDataSocketBean extends BaseSocketBean {
    /**
     * 每个元素本身是一场比赛的数组, 由 FScheduleBean/BScheduleBean.jsonArrayToBusinessField 解析
     */
    private JsonArray data;

    public JsonArray getData() {
        return data;
    }
}

/*
 * Holds a single stream address string; check it for null or empty before use.
 */
package com.selvidex.cx001score.score.footballdetail.model.apibean;

/**
 * live/flive, live/faction, live/baction: 视频/动画直播地址
 */
public class LiveVedio {

    //直播地址, 没有时为空
    private String list;

    public String getList() {
        return list;
    }
}

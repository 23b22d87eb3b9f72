/*
 * Holds a football match search reply: an int status and the FScheduleBean list, read through
 * getters only; the list stays null when never filled.
 */
package com.selvidex.cx001score.score.search.bean;

import com.selvidex.cx001score.score.model.bean.FScheduleBean;

import java.util.List;

/**
 * data/searchGame: 某球队或联赛的足球比赛
 */
public class SearchFootballSchedule {

    //1 成功
    private int status;
    private List<FScheduleBean> list;

    public int getStatus() {
        return status;
    }

    public List<FScheduleBean> getList() {
        return list;
    }
}

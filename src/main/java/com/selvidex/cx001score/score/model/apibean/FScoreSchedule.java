/*
 * One page of football games as a flat list; no paging fields are kept here.
 */
package com.selvidex.cx001score.score.model.apibean;

import com.selvidex.cx001score.score.model.bean.FScheduleBean;

import java.util.List;

/**
 * live/fschedule: 按日期分页的足球赛程/赛果
 */
public class FScoreSchedule {

    private List<FScheduleBean> list;

    public List<FScheduleBean> getList() {
        return list;
    }
}

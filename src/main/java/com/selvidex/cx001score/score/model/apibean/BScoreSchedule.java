/*
 * One page of basketball games as a flat list; no paging fields are kept here.
 */
package com.selvidex.cx001score.score.model.apibean;

import com.selvidex.cx001score.score.model.bean.BScheduleBean;

import java.util.List;

/**
 * live/bschedule: 按日期分页的篮球赛程/赛果
 */
public class BScoreSchedule {

    private List<BScheduleBean> list;

    public List<BScheduleBean> getList() {
        return list;
    }
}

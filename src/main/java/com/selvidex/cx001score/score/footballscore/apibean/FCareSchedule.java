/*
 * Followed football games under one list object in three groups of schedule beans, mirroring the
 * basketball version with football beans.
 */
package com.selvidex.cx001score.score.footballscore.apibean;

import com.selvidex.cx001score.score.model.bean.FScheduleBean;

import java.util.List;

/**
 * live/favorite: 关注的足球比赛, 按进行中/未开始/完赛分组
 */
public class FCareSchedule {

    /**
     * Null when the response lacks a list object; check it before reading any group.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<FScheduleBean> ing;
        private List<FScheduleBean> wait;
        private List<FScheduleBean> over;

        public List<FScheduleBean> getIng() {
            return ing;
        }

        public List<FScheduleBean> getWait() {
            return wait;
        }

        public List<FScheduleBean> getOver() {
            return over;
        }
    }
}

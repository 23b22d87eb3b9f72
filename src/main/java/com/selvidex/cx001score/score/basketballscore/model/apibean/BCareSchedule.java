/*
 * Wraps followed basketball games in one list object holding three groups, each a list of schedule
 * beans exposed through read-only getters.
 */
package com.selvidex.cx001score.score.basketballscore.model.apibean;

import com.selvidex.cx001score.score.model.bean.BScheduleBean;

import java.util.List;

/**
 * live/favorite: 关注的篮球比赛, 按进行中/未开始/完赛分组
 */
public class BCareSchedule {

    /**
     * Null when the response has no list object, so check it before reading any group.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * An absent group stays null and is not replaced by an empty list.
         */
        private List<BScheduleBean> ing;
        private List<BScheduleBean> wait;
        private List<BScheduleBean> over;

        public List<BScheduleBean> getIng() {
            return ing;
        }

        public List<BScheduleBean> getWait() {
            return wait;
        }

        public List<BScheduleBean> getOver() {
            return over;
        }
    }
}

/*
 * Holds a response with an int status and a ListBean of five lists of BScheduleBean, which
 * separate head-to-head games from each team's past and future games. It has no logic: callers
 * read the lists through getters and must handle any that were never set and are still null.
 */
package com.selvidex.cx001score.score.basketballdetail.apibean;

import com.selvidex.cx001score.score.model.bean.BScheduleBean;

import java.util.List;

/**
 * 描述：篮球近期战绩
 */

public class BGame {

    /**
     * A primitive, so it reads 0 when never set rather than null.
     */
    private int status;
    /**
     * Null until setList is called; callers must check before reading the inner lists.
     */
    private ListBean list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }


    /**
     * Static so it can be created without an outer BGame instance.
     */
    public static class ListBean {
        /**
         * vs holds games between the two teams, while home and away hold each team's own games.
         */
        private List<BScheduleBean> vs;
        private List<BScheduleBean> home;
        private List<BScheduleBean> away;
        /**
         * The two future lists mirror home and away but are kept apart from them, so callers can
         * show past and upcoming games separately.
         */
        private List<BScheduleBean> home_future;
        private List<BScheduleBean> away_future;

        public List<BScheduleBean> getVs() {
            return vs;
        }

        public void setVs(List<BScheduleBean> vs) {
            this.vs = vs;
        }

        public List<BScheduleBean> getHome() {
            return home;
        }

        public void setHome(List<BScheduleBean> home) {
            this.home = home;
        }

        public List<BScheduleBean> getAway() {
            return away;
        }

        public void setAway(List<BScheduleBean> away) {
            this.away = away;
        }

        public List<BScheduleBean> getHome_future() {
            return home_future;
        }

        public void setHome_future(List<BScheduleBean> home_future) {
            this.home_future = home_future;
        }

        public List<BScheduleBean> getAway_future() {
            return away_future;
        }

        public void setAway_future(List<BScheduleBean> away_future) {
            this.away_future = away_future;
        }

    }
}

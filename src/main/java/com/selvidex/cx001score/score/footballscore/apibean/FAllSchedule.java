/*
 * The outer class only scopes ListBean, which holds in-progress and waiting football games and,
 * unlike the favourites bean, has setters so it can be assembled in code as well as parsed.
 */
package com.selvidex.cx001score.score.footballscore.apibean;

import com.selvidex.cx001score.score.model.bean.FScheduleBean;

import java.util.List;

/**
 * live/fschedule (全部): 进行中和未开始的足球比赛; FAllModelImpl 由 constantly/getGameList 填充
 */
public class FAllSchedule {

    public static class ListBean {
        private List<FScheduleBean> ing;
        private List<FScheduleBean> wait;

        public List<FScheduleBean> getIng() {
            return ing;
        }

        /**
         * Assigns the list reference itself, not a copy.
         */
        public void setIng(List<FScheduleBean> ing) {
            this.ing = ing;
        }

        public List<FScheduleBean> getWait() {
            return wait;
        }

        public void setWait(List<FScheduleBean> wait) {
            this.wait = wait;
        }
    }
}

/*
 * Holds a status code and one ScheduleBean, which groups games into in-progress, waiting and
 * tomorrow lists.
 */
package com.selvidex.cx001score.score.basketballscore.model.apibean;

import com.selvidex.cx001score.score.model.bean.BScheduleBean;

import java.util.List;

public class BAllSchedule {
    private int status;
    /**
     * Despite its name it holds a single ScheduleBean, exposed through getSchedule and
     * setSchedule.
     */
    private ScheduleBean list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ScheduleBean getSchedule() {
        return list;
    }

    public void setSchedule(ScheduleBean list) {
        this.list = list;
    }

    public static class ScheduleBean {
        private List<BScheduleBean> ing;
        private List<BScheduleBean> wait;
        /**
         * BAllModelImpl sets only ing and wait, leaving this null in the results it builds.
         */
        private List<BScheduleBean> tomorrow;

        public List<BScheduleBean> getIng() {
            return ing;
        }

        public void setIng(List<BScheduleBean> ing) {
            this.ing = ing;
        }

        public List<BScheduleBean> getWait() {
            return wait;
        }

        public void setWait(List<BScheduleBean> wait) {
            this.wait = wait;
        }

        public List<BScheduleBean> getTomorrow() {
            return tomorrow;
        }

        public void setTomorrow(List<BScheduleBean> tomorrow) {
            this.tomorrow = tomorrow;
        }
    }
}

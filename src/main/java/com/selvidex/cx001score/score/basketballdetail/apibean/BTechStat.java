/*
 * Holds a response with an int status and a ListBean that pairs a list of BPlayerTech and one
 * BTeamTech for each of two sides. It has no logic of its own; comparing snapshots is left to
 * BPlayerTech.isSameData and BTeamTech.sameData.
 */
package com.selvidex.cx001score.score.basketballdetail.apibean;

import java.util.List;

public class BTechStat {

    /**
     * A primitive, so it reads 0 when never set.
     */
    private int status;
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
     * Static, so it can be created without an outer BTechStat.
     */
    public static class ListBean {
        /**
         * Both player lists hold BPlayerTech and are null until set.
         */
        private List<BPlayerTech> hplayer_stat;
        private List<BPlayerTech> aplayer_stat;
        /**
         * One BTeamTech per side, each null until its setter is called.
         */
        private BTeamTech hteam_stat;
        private BTeamTech ateam_stat;

        public List<BPlayerTech> getHplayer_stat() {
            return hplayer_stat;
        }

        public void setHplayer_stat(List<BPlayerTech> hplayer_stat) {
            this.hplayer_stat = hplayer_stat;
        }

        public List<BPlayerTech> getAplayer_stat() {
            return aplayer_stat;
        }

        public void setAplayer_stat(List<BPlayerTech> aplayer_stat) {
            this.aplayer_stat = aplayer_stat;
        }

        public BTeamTech getHteam_stat() {
            return hteam_stat;
        }

        public void setHteam_stat(BTeamTech hteam_stat) {
            this.hteam_stat = hteam_stat;
        }

        public BTeamTech getAteam_stat() {
            return ateam_stat;
        }

        public void setAteam_stat(BTeamTech ateam_stat) {
            this.ateam_stat = ateam_stat;
        }
    }
}

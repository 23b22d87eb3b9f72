/*
 * Carries a basketball detail socket message whose payload holds player and team technical
 * statistics for two sides. The outer class adds only the data field to BaseSocketBean. The nested
 * BPlayerDataBean keeps an a-prefixed and an h-prefixed player list, plus a team total for each
 * prefix. Accessor names follow the snake_case field names, so renaming a field also renames its
 * getter and setter.
 */
package com.selvidex.cx001score.score.model.live;

import com.selvidex.cx001score.score.basketballdetail.apibean.BPlayerTech;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTeamTech;

import java.util.List;

/**
 * @描述 篮球详情球员 数据
 */
public class BDetailPlayerSocketBean extends BaseSocketBean {
    /**
     * Payload of the message; it stays null until setData is called.
     */
    private BPlayerDataBean data;

    public BPlayerDataBean getData() {
        return data;
    }

    public void setData(BPlayerDataBean data) {
        this.data = data;
    }

    /**
     * Groups the player lists and team totals for both sides; each list and each team total is set
     * and read independently, and none is checked for null.
     */
    public static class BPlayerDataBean {
        private List<BPlayerTech> aplayer_stat;
        private BTeamTech ateam_stat;
        private List<BPlayerTech> hplayer_stat;
        private BTeamTech hteam_stat;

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

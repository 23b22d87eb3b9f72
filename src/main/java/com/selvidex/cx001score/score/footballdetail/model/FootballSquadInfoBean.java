/*
 * Holds both sides' formation strings and player lists inside one nested list object, read through
 * getters only.
 */
package com.selvidex.cx001score.score.footballdetail.model;

import com.selvidex.cx001score.score.footballdetail.model.apibean.FteamPlayerSquadBean;

import java.util.List;

/**
 * game/flineup (POST): 双方阵型和球员
 */
public class FootballSquadInfoBean {

    /**
     * Null when the response has no list object, so call getList and check for null before reading
     * formations or players.
     */
    private FootballSquadInfoBeanObject list;

    public FootballSquadInfoBeanObject getList() {
        return list;
    }

    public static class FootballSquadInfoBeanObject {
        //阵型, 如 4-4-2
        private String home_formation;
        private String away_formation;
        /**
         * Player lists keep the order they arrive in; nothing here sorts them or separates
         * starters from substitutes.
         */
        private List<FteamPlayerSquadBean> home;
        private List<FteamPlayerSquadBean> away;

        public String getHome_formation() {
            return home_formation;
        }

        public String getAway_formation() {
            return away_formation;
        }

        public List<FteamPlayerSquadBean> getHome() {
            return home;
        }

        public List<FteamPlayerSquadBean> getAway() {
            return away;
        }
    }
}

/*
 * Holds a keyword search reply: an int status plus a nested LeagueTeamBean with the matched league
 * list and team list. There are no setters or constructors, so the private fields can only be
 * filled by reflection, such as by a JSON mapper.
 */
package com.selvidex.cx001score.score.search.bean;

import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.List;

/**
 * data/searchMatch: 按关键字搜到的联赛和球队
 */
public class KeyWordSearchModel {

    //1 有结果
    private int status;
    private LeagueTeamBean list;

    public int getStatus() {
        return status;
    }

    public LeagueTeamBean getList() {
        return list;
    }

    /**
     * Neither list is initialised, so either getter returns null when the reply leaves that list
     * out, and callers must check before iterating.
     */
    public static class LeagueTeamBean {
        private List<LeagueBean> coms;
        private List<TeamBean> teams;

        public List<LeagueBean> getComs() {
            return coms;
        }

        public List<TeamBean> getTeams() {
            return teams;
        }
    }
}

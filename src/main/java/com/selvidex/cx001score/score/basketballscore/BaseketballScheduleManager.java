/*
 * Keeps in-memory caches of league and team beans for basketball schedules. It hands out either a
 * cached bean or an id-only placeholder for each requested id, and records each missing id once in
 * a pending list. Those pending lists can be joined into comma-separated text by listIntToString,
 * which also empties them. Beans added later through addNewLeagueBeanList and addNewTeamBeanList
 * let supplementFsMissingData fill placeholders already held by schedule beans, so a placeholder
 * is only filled after a bean with its id has been added.
 */
package com.selvidex.cx001score.score.basketballscore;

import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理联赛和球队缓存基础数据
 */

public class BaseketballScheduleManager {

    /**
     * The cache lists only grow through addAll and never check ids, so duplicates are kept and
     * every lookup takes the first match.
     */
    private List<LeagueBean> cacheLeagueBeanList = new ArrayList<>();

    private List<TeamBean> cacheTeamBeanList = new ArrayList<>();
    /**
     * Holds ids that were requested but not found in the cache, each stored at most once by the
     * checkIfBe methods.
     */
    private List<Integer> newLeagueIdList = new ArrayList<>();
    private List<Integer> newTeamIdList = new ArrayList<>();

    private BaseketballScheduleManager() {

    }

    private static BaseketballScheduleManager instance;

    /**
     * Creates the instance lazily on first call, so every caller shares the same caches and
     * pending lists.
     */
    public static BaseketballScheduleManager getInstance() {
        if (instance == null) {
            instance = new BaseketballScheduleManager();
        }
        return instance;
    }

    /**
     * Returns the live field rather than a copy, so a caller's changes alter the recorded ids.
     */
    public List<Integer> getNewLeagueIdList() {
        return newLeagueIdList;
    }

    public List<Integer> getNewTeamIdList() {
        return newTeamIdList;
    }

    public void addNewLeagueBeanList(List<LeagueBean> leagueBeanList) {
        cacheLeagueBeanList.addAll(leagueBeanList);
    }

    public void addNewTeamBeanList(List<TeamBean> teamBeanList) {
        cacheTeamBeanList.addAll(teamBeanList);
    }

    /**
     * 根据联赛id找到已经缓存的联赛基础数据，未缓存时返回只含id的占位数据并记录该id
     */
    public LeagueBean chechHasLeagueBeanData(int comId) {
        // Scans the cache linearly, so lookup cost grows with the cache size.
        LeagueBean leagueBean = null;
        for (LeagueBean lBean : cacheLeagueBeanList) {
            if (lBean.getCom_id() == comId) {
                leagueBean = lBean;
                break;
            }
        }
        if (leagueBean == null) {
            leagueBean = new LeagueBean();
            leagueBean.setCom_id(comId);
            // The onlyId flag is what supplementFsMissingData checks to find beans it can fill.
            // Each miss builds a new placeholder, so two misses for the same id return different
            // objects.
            leagueBean.setOnlyId(true);
            checkIfBeComId(comId);
        }
        return leagueBean;
    }

    /**
     * Returns true if the id is already pending; otherwise it records the id and returns false.
     * For example, two misses for id 5 leave a single 5 in the list.
     */
    public boolean checkIfBeComId(int comId) {
        boolean result = false;
        for (Integer integer : newLeagueIdList) {
            if (integer.intValue() == comId) {
                result = true;
                break;
            }
        }

        if (!result) {
            newLeagueIdList.add(comId);
        }
        return result;
    }

    /**
     * 根据球队id找到已经缓存的球队基础数据，未缓存时返回只含id的占位数据并记录该id
     */
    public TeamBean chechHasTeamData(int teamId) {
        TeamBean teamBean = null;
        for (TeamBean tBean : cacheTeamBeanList) {
            if (tBean.getTeam_id() == teamId) {
                teamBean = tBean;
                break;
            }
        }
        // Same placeholder rule as for leagues, recording the team id as pending.
        if (teamBean == null) {
            teamBean = new TeamBean();
            teamBean.setTeam_id(teamId);
            teamBean.setOnlyId(true);
            checkIfBeTeamId(teamId);
        }
        return teamBean;
    }

    public boolean checkIfBeTeamId(int teamId) {
        boolean result = false;
        for (Integer integer : newTeamIdList) {
            if (integer.intValue() == teamId) {
                result = true;
                break;
            }
        }

        if (!result) {
            newTeamIdList.add(teamId);
        }
        return result;
    }

    /**
     * For example, [3, 7, 9] gives "3,7,9", an empty list gives "", and null gives null.
     */
    public String listIntToString(List<Integer> list) {
        if (list != null) {
            StringBuffer sb = new StringBuffer();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    sb.append(list.get(i));
                } else {
                    sb.append(list.get(i));

                    sb.append(",");
                }

            }
            // Clearing the list means that passing a pending list here resets it, so a later miss
            // records the id again.
            list.clear();
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * 赛程缺失数据补全
     */
    public void supplementFsMissingData(List<BScheduleBean> baseketballScheduleBeanList) {
        // Placeholders with no matching cached bean stay unchanged, while beans not flagged onlyId
        // are skipped.
        for (BScheduleBean endBasketballScheduleBean : baseketballScheduleBeanList) {
            LeagueBean leagueBean = endBasketballScheduleBean.getCom();
            if (leagueBean.isOnlyId()) {
                int comId = leagueBean.getCom_id();
                for (LeagueBean lb : cacheLeagueBeanList) {
                    if (comId == lb.getCom_id()) {
                        // Hands the first cached bean with the same id to the placeholder's
                        // supplementMissDataFiled.
                        leagueBean.supplementMissDataFiled(lb);
                        break;
                    }
                }
            }
            TeamBean awayTeam = endBasketballScheduleBean.getAway();
            if (awayTeam.isOnlyId()) {
                int awayId = awayTeam.getTeam_id();
                for (TeamBean tb : cacheTeamBeanList) {
                    if (awayId == tb.getTeam_id()) {
                        awayTeam.supplementMissDataFiled(tb);
                        break;
                    }
                }
            }
            TeamBean homeTeam = endBasketballScheduleBean.getHome();
            if (homeTeam.isOnlyId()) {
                int homeId = homeTeam.getTeam_id();
                for (TeamBean tb : cacheTeamBeanList) {
                    if (homeId == tb.getTeam_id()) {
                        homeTeam.supplementMissDataFiled(tb);
                        break;
                    }
                }
            }
        }
    }
}

/*
 * Nested read model of a single-match analysis. The root wraps one ListBean holding lists of past
 * meetings, recent and upcoming games, plus three blocks split by side: standings, goal timing and
 * injuries. Standings and goal timing split each team again into all, home-venue and away-venue
 * figures, so one value sits at the end of a chain such as
 * getList().getRank().getHome().getAll().getPts(), and any link in it may be null.
 */
package com.selvidex.cx001score.score.footballdetail.model.apibean;

import com.selvidex.cx001score.score.model.bean.FScheduleBean;

import java.util.List;

/**
 * game/fgames: 单场分析 (交锋、近期战绩、未来赛程、积分、进球分布、伤停)
 */
public class FGames {

    /**
     * Stays null when the payload has no list object, so every chain must begin with a null check.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        //历史交锋
        private List<FScheduleBean> vs;
        //主队、客队近期战绩
        private List<FScheduleBean> home;
        private List<FScheduleBean> away;
        //未来赛程
        private List<FScheduleBean> home_future;
        private List<FScheduleBean> away_future;
        /**
         * Standings for both sides; RankBean splits them by team, then TeamRank by venue.
         */
        private RankBean rank;
        /**
         * Goal timing for both sides, split the same way down to GoalScored.
         */
        private TeamGoal goal_distribution;
        /**
         * Injury lists per side; either may be null.
         */
        private InjuryList injury;

        public List<FScheduleBean> getVs() {
            return vs;
        }

        public List<FScheduleBean> getHome() {
            return home;
        }

        public List<FScheduleBean> getAway() {
            return away;
        }

        public List<FScheduleBean> getHome_future() {
            return home_future;
        }

        public List<FScheduleBean> getAway_future() {
            return away_future;
        }

        public RankBean getRank() {
            return rank;
        }

        public TeamGoal getGoal_distribution() {
            return goal_distribution;
        }

        public InjuryList getInjury() {
            return injury;
        }
    }

    /**
     * 联赛积分, 每队分总/主/客
     */
    public static class RankBean {
        private TeamRank home;
        private TeamRank away;

        public TeamRank getHome() {
            return home;
        }

        public TeamRank getAway() {
            return away;
        }
    }

    /**
     * One team's table row three times: over all matches, over its home matches only and over its
     * away matches only.
     */
    public static class TeamRank {
        private LeagueScoreBean all;
        private LeagueScoreBean home;
        private LeagueScoreBean away;

        public LeagueScoreBean getAll() {
            return all;
        }

        public LeagueScoreBean getHome() {
            return home;
        }

        public LeagueScoreBean getAway() {
            return away;
        }
    }

    /**
     * Mutable table row; every int defaults to 0, so an object present with missing fields reads
     * as zero games and zero points rather than as absent.
     */
    public static class LeagueScoreBean {
        private int team_id;
        //排名
        private int position;
        /**
         * played, won, drawn and lost are stored independently; nothing here checks that won +
         * drawn + lost equals played.
         */
        private int played;
        private int won;
        private int drawn;
        private int lost;
        //进球
        private int goals;
        //失球
        private int against;
        /**
         * No field is derived from another: diff and pts are stored as sent, so goals 30 and
         * against 18 give diff 12 only if the response carries 12.
         */
        private int away_goals;
        //净胜球
        private int diff;
        //积分
        private int pts;

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPlayed() {
            return played;
        }

        public void setPlayed(int played) {
            this.played = played;
        }

        public int getWon() {
            return won;
        }

        public void setWon(int won) {
            this.won = won;
        }

        public int getDrawn() {
            return drawn;
        }

        public void setDrawn(int drawn) {
            this.drawn = drawn;
        }

        public int getLost() {
            return lost;
        }

        public void setLost(int lost) {
            this.lost = lost;
        }

        public int getGoals() {
            return goals;
        }

        public void setGoals(int goals) {
            this.goals = goals;
        }

        public int getAgainst() {
            return against;
        }

        public void setAgainst(int against) {
            this.against = against;
        }

        public int getAway_goals() {
            return away_goals;
        }

        public void setAway_goals(int away_goals) {
            this.away_goals = away_goals;
        }

        public int getDiff() {
            return diff;
        }

        public void setDiff(int diff) {
            this.diff = diff;
        }

        public int getPts() {
            return pts;
        }

        public void setPts(int pts) {
            this.pts = pts;
        }
    }

    /**
     * 进球分布, 每队分总/主/客
     */
    public static class TeamGoal {
        private GoalTeam home;
        private GoalTeam away;

        public GoalTeam getHome() {
            return home;
        }

        public GoalTeam getAway() {
            return away;
        }
    }

    /**
     * One team's goal timing split three ways like TeamRank: all matches, home venue, away venue.
     */
    public static class GoalTeam {
        private GoalScored all;
        private GoalScored home;
        private GoalScored away;

        public GoalScored getAll() {
            return all;
        }

        public GoalScored getHome() {
            return home;
        }

        public GoalScored getAway() {
            return away;
        }
    }

    public static class GoalScored {
        //每个时间段一项, 下标 0 是进球数
        private List<List<String>> scored;

        /**
         * Each inner list is one time period with values as strings; parse index 0 for goals, e.g.
         * ["3"] gives 3, and check the inner list is not empty first.
         */
        public List<List<String>> getScored() {
            return scored;
        }
    }

    /**
     * 伤停
     */
    public static class InjuryList {
        /**
         * Either side's list is null when absent and may be empty.
         */
        private List<InjuryBean> home;
        private List<InjuryBean> away;

        public List<InjuryBean> getHome() {
            return home;
        }

        public List<InjuryBean> getAway() {
            return away;
        }
    }

    public static class InjuryBean {
        private String name;
        //位置
        private String position;
        private String reason;
        //秒
        private long start_time;
        /**
         * end_time shares the seconds unit of start_time; multiply by 1000 for millisecond APIs,
         * e.g. 1500000000 becomes 1500000000000.
         */
        private long end_time;
        /**
         * Defaults to 0 when the count is missing.
         */
        private int missed_matches;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getMissed_matches() {
            return missed_matches;
        }

        public void setMissed_matches(int missed_matches) {
            this.missed_matches = missed_matches;
        }
    }
}

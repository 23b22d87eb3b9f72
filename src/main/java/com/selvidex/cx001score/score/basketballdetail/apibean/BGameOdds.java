/*
 * Holds a response with an int status and a ListBean that carries one TeamBean for team_h and one
 * for team_c. Each TeamBean groups three LeagueOddsBean records (home, away, total) with two
 * Last6Bean lists of recent result strings. LeagueOddsBean is nested directly in BGameOdds rather
 * than in TeamBean, though only TeamBean uses it. Apart from Last6Bean.toString, every member is a
 * plain getter or setter, so fields never set stay null or 0.
 */
package com.selvidex.cx001score.score.basketballdetail.apibean;

import java.util.Iterator;
import java.util.List;

/**
 * 描述: 篮球比赛近期对阵赔率
 */

public class BGameOdds {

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
     * Static nested classes throughout, so each level can be created on its own without an
     * enclosing instance.
     */
    public static class ListBean {
        /**
         * Both team slots share the same TeamBean shape, so display code can treat them alike.
         */
        private TeamBean team_h;
        private TeamBean team_c;

        public TeamBean getTeam_h() {
            return team_h;
        }

        public void setTeam_h(TeamBean team_h) {
            this.team_h = team_h;
        }

        public TeamBean getTeam_c() {
            return team_c;
        }

        public void setTeam_c(TeamBean team_c) {
            this.team_c = team_c;
        }

        /**
         * home, away and total are record summaries of the same shape; odds and odds_ou are both
         * Last6Bean lists.
         */
        public static class TeamBean {

            private LeagueOddsBean home;
            private LeagueOddsBean away;
            private LeagueOddsBean total;
            private Last6Bean odds;
            private Last6Bean odds_ou;

            public Last6Bean getOdds() {
                return odds;
            }

            public void setOdds(Last6Bean odds) {
                this.odds = odds;
            }

            public Last6Bean getOdds_ou() {
                return odds_ou;
            }

            public void setOdds_ou(Last6Bean odds_ou) {
                this.odds_ou = odds_ou;
            }

            public LeagueOddsBean getTotal() {
                return total;
            }

            public void setTotal(LeagueOddsBean total) {
                this.total = total;
            }

            public LeagueOddsBean getHome() {
                return home;
            }

            public void setHome(LeagueOddsBean home) {
                this.home = home;
            }

            public LeagueOddsBean getAway() {
                return away;
            }

            public void setAway(LeagueOddsBean away) {
                this.away = away;
            }


            /**
             * Wraps the list under the name last6, so the list sits one level below the TeamBean
             * field.
             */
            public static class Last6Bean {

                private List<String> last6;

                public List<String> getLast6() {
                    return last6;
                }

                public void setLast6(List<String> last6) {
                    this.last6 = last6;
                }

                @Override
                public String toString() {
                    StringBuilder sb = new StringBuilder();
                    // last6 must be set before toString is called, since the iterator is taken
                    // from it without a null check.
                    Iterator iterator = last6.iterator();
                    while (iterator.hasNext()) {
                        // Every entry, including the last, is followed by one space, so ["W", "L"]
                        // becomes "W L " with a trailing space; an empty list gives "".
                        sb.append((String) iterator.next() + " ");
                    }
                    return sb.toString();
                }
            }
        }
    }

    /**
     * Shared by all three record slots of TeamBean; the counts are ints that default to 0, while
     * all, win_bl and odds_win_bl are strings that default to null.
     */
    public static class LeagueOddsBean {

        /**
         * Kept as a String, unlike the int counts beside it.
         */
        private String all;
        private int win;
        private int run;
        private int lose;
        private int odds_big;
        private int odds_run;
        private int odds_small;
        /**
         * The two _bl values stay text, so any arithmetic on them needs a parse first.
         */
        private String win_bl;
        private String odds_win_bl;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getRun() {
            return run;
        }

        public void setRun(int run) {
            this.run = run;
        }

        public int getLose() {
            return lose;
        }

        public void setLose(int lose) {
            this.lose = lose;
        }

        public int getOdds_big() {
            return odds_big;
        }

        public void setOdds_big(int odds_big) {
            this.odds_big = odds_big;
        }

        public int getOdds_run() {
            return odds_run;
        }

        public void setOdds_run(int odds_run) {
            this.odds_run = odds_run;
        }

        public int getOdds_small() {
            return odds_small;
        }

        public void setOdds_small(int odds_small) {
            this.odds_small = odds_small;
        }

        public String getWin_bl() {
            return win_bl;
        }

        public void setWin_bl(String win_bl) {
            this.win_bl = win_bl;
        }

        public String getOdds_win_bl() {
            return odds_win_bl;
        }

        public void setOdds_win_bl(String odds_win_bl) {
            this.odds_win_bl = odds_win_bl;
        }
    }
}

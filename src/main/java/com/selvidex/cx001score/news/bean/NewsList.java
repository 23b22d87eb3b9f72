// report/indexnew 与 report/catenews 的应答
package com.selvidex.cx001score.news.bean;

import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.List;

/**
 * 资讯列表一页; hotgame 只在首页(report/indexnew)给出
 */
public class NewsList {

    /**
     * Page count as sent; nothing here checks a page index against it.
     */
    private int totalPage;
    private List<ListBean> list;
    /**
     * Expect null in responses to report/catenews.
     */
    private List<RecommendGameBean> hotgame;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<RecommendGameBean> getHotgame() {
        return hotgame;
    }

    /**
     * 一条资讯
     */
    public static class ListBean {
        private int id;
        private String title;
        private String image;
        private int recommend;//1置顶
        /**
         * Shown as sent; nothing here parses it.
         */
        private String time_label;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getRecommend() {
            return recommend;
        }

        public String getTime_label() {
            return time_label;
        }
    }

    /**
     * 推荐赛事, date 为秒
     */
    public static class RecommendGameBean {
        private long game_id;
        /**
         * Match state code as sent; its values are defined by the score API, not here.
         */
        private int status;
        /**
         * Scores default to 0 when absent, so an unstarted match and a 0:0 score look alike
         * without checking status.
         */
        private int home_score;
        private int away_score;
        /**
         * In seconds, so multiply by 1000 before building a Date, e.g. 1500000000 becomes
         * 1500000000000 ms.
         */
        private long date;
        /**
         * TeamBean and LeagueBean are shared with the score module, so changes to them affect
         * both.
         */
        private TeamBean home;
        private TeamBean away;
        private LeagueBean com;

        public long getGame_id() {
            return game_id;
        }

        public int getStatus() {
            return status;
        }

        public int getHome_score() {
            return home_score;
        }

        public int getAway_score() {
            return away_score;
        }

        public long getDate() {
            return date;
        }

        public TeamBean getHome() {
            return home;
        }

        public TeamBean getAway() {
            return away;
        }

        public LeagueBean getCom() {
            return com;
        }
    }
}

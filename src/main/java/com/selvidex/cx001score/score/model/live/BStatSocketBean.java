/*
 * Carries basketball match statistics over the socket as six named BStatBean entries inside a
 * BStatDataBean payload. Each BStatBean holds a type, home and away values as strings, and home
 * and away rates as floats. sameData walks the six entries and delegates to BStatBean.sameInfo, so
 * a caller can tell whether a new payload changes anything compared with the one it already holds.
 */
package com.selvidex.cx001score.score.model.live;

/**
 * @描述 篮球 统计数据
 */
public class BStatSocketBean extends BaseSocketBean {
    private BStatDataBean data;

    public BStatDataBean getData() {
        return data;
    }

    public void setData(BStatDataBean data) {
        this.data = data;
    }

    public static class BStatDataBean {
        private BStatBean point_score_3;
        private BStatBean point_score_2;
        private BStatBean free_throws;
        private BStatBean timeout;
        private BStatBean fouls;
        private BStatBean free_throws_rate;

        public BStatBean getPoint_score_3() {
            return point_score_3;
        }

        public void setPoint_score_3(BStatBean point_score_3) {
            this.point_score_3 = point_score_3;
        }

        public BStatBean getPoint_score_2() {
            return point_score_2;
        }

        public void setPoint_score_2(BStatBean point_score_2) {
            this.point_score_2 = point_score_2;
        }

        public BStatBean getFree_throws() {
            return free_throws;
        }

        public void setFree_throws(BStatBean free_throws) {
            this.free_throws = free_throws;
        }

        public BStatBean getTimeout() {
            return timeout;
        }

        public void setTimeout(BStatBean timeout) {
            this.timeout = timeout;
        }

        public BStatBean getFouls() {
            return fouls;
        }

        public void setFouls(BStatBean fouls) {
            this.fouls = fouls;
        }

        public BStatBean getFree_throws_rate() {
            return free_throws_rate;
        }

        public void setFree_throws_rate(BStatBean free_throws_rate) {
            this.free_throws_rate = free_throws_rate;
        }

        /**
         * Compares the six entries in declaration order and stops at the first mismatch. For
         * example, if point_score_3 differs, point_score_2 and the rest are never checked. Every
         * entry in this object and in dataBean must be non-null, and dataBean itself must be
         * non-null.
         */
        public boolean sameData(BStatDataBean dataBean) {
            return this.point_score_3.sameInfo(dataBean.getPoint_score_3()) &&
                    this.point_score_2.sameInfo(dataBean.getPoint_score_2()) &&
                    this.free_throws.sameInfo(dataBean.getFree_throws()) &&
                    this.timeout.sameInfo(dataBean.getTimeout()) &&
                    this.fouls.sameInfo(dataBean.getFouls()) &&
                    this.free_throws_rate.sameInfo(dataBean.getFree_throws_rate());
        }
    }

    /**
     * One statistic row; counts are kept as strings and rates as floats, the reverse of the
     * football FStatBean.
     */
    public static class BStatBean {
        private int type;
        private String home;
        private String away;
        private float home_rate;

        public float getHome_rate() {
            return home_rate;
        }

        public void setHome_rate(float home_rate) {
            this.home_rate = home_rate;
        }

        public float getAway_rate() {
            return away_rate;
        }

        public void setAway_rate(float away_rate) {
            this.away_rate = away_rate;
        }

        /**
         * Declared after its accessors but behaves like the other fields.
         */
        private float away_rate;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getAway() {
            return away;
        }

        public void setAway(String away) {
            this.away = away;
        }

        /**
         * Only type, home and away take part; home_rate and away_rate are not compared. For
         * example, home "10", away "8" and a home_rate changing from 0.4 to 0.5 still count as the
         * same. this.home and this.away must be non-null; a null value from bean simply makes
         * equals return false.
         */
        public boolean sameInfo(BStatBean bean) {
            return this.type == bean.getType() &&
                    this.home.equals(bean.getHome()) &&
                    this.away.equals(bean.getAway());
        }
    }
}

/*
 * Carries football match statistics over the socket as nine named FStatBean entries inside an
 * FStatDataBean payload. Each FStatBean holds a type, integer home and away counts, and home and
 * away rates as strings. FStatDataBean.sameInfo walks every entry and delegates to
 * FStatBean.sameInfo, so a caller can compare a new payload against the one it already holds. The
 * field types differ from the basketball BStatBean, so the two beans cannot be swapped.
 */
package com.selvidex.cx001score.score.model.live;

/**
 * @描述 足球统计数据
 */
public class FStatSocketBean extends BaseSocketBean {

    private FStatDataBean data;

    public FStatDataBean getData() {
        return data;
    }

    public void setData(FStatDataBean data) {
        this.data = data;
    }

    /**
     * Payload with one FStatBean per statistic; any entry may stay null if it is never set.
     */
    public static class FStatDataBean {
        private FStatBean corner;
        private FStatBean yellow_card;
        private FStatBean red_card;
        private FStatBean penalty_kick;
        private FStatBean shoot;
        private FStatBean shoot_wide;
        private FStatBean attack;
        private FStatBean danger_attack;
        private FStatBean control_rate;

        public FStatBean getCorner() {
            return corner;
        }

        public void setCorner(FStatBean corner) {
            this.corner = corner;
        }

        public FStatBean getYellow_card() {
            return yellow_card;
        }

        public void setYellow_card(FStatBean yellow_card) {
            this.yellow_card = yellow_card;
        }

        public FStatBean getRed_card() {
            return red_card;
        }

        public void setRed_card(FStatBean red_card) {
            this.red_card = red_card;
        }

        public FStatBean getPenalty_kick() {
            return penalty_kick;
        }

        public void setPenalty_kick(FStatBean penalty_kick) {
            this.penalty_kick = penalty_kick;
        }

        public FStatBean getShoot() {
            return shoot;
        }

        public void setShoot(FStatBean shoot) {
            this.shoot = shoot;
        }

        public FStatBean getShoot_wide() {
            return shoot_wide;
        }

        public void setShoot_wide(FStatBean shoot_wide) {
            this.shoot_wide = shoot_wide;
        }

        public FStatBean getAttack() {
            return attack;
        }

        public void setAttack(FStatBean attack) {
            this.attack = attack;
        }

        public FStatBean getDanger_attack() {
            return danger_attack;
        }

        public void setDanger_attack(FStatBean danger_attack) {
            this.danger_attack = danger_attack;
        }

        public FStatBean getControl_rate() {
            return control_rate;
        }

        public void setControl_rate(FStatBean control_rate) {
            this.control_rate = control_rate;
        }

        /**
         * Checks the nine entries in declaration order, from corner to control_rate, and returns
         * false at the first one that differs. Every entry here and in bean must be non-null, and
         * bean itself must be non-null. A single changed count, such as the corner count moving
         * from 3 to 4, is enough to return false.
         */
        public boolean sameInfo(FStatDataBean bean) {
            return this.corner.sameInfo(bean.getCorner()) &&
                    this.yellow_card.sameInfo(bean.getYellow_card()) &&
                    this.red_card.sameInfo(bean.getRed_card()) &&
                    this.penalty_kick.sameInfo(bean.getPenalty_kick()) &&
                    this.shoot.sameInfo(bean.getShoot()) &&
                    this.shoot_wide.sameInfo(bean.getShoot_wide()) &&
                    this.attack.sameInfo(bean.getAttack()) &&
                    this.danger_attack.sameInfo(bean.getDanger_attack()) &&
                    this.control_rate.sameInfo(bean.getControl_rate());
        }
    }

    /**
     * One statistic row with integer counts and string rates; unlike the basketball bean, its
     * comparison includes the rates.
     */
    public static class FStatBean {
        private int home;
        private int away;
        private int type;
        private String home_rate;
        private String away_rate;

        public int getHome() {
            return home;
        }

        public void setHome(int home) {
            this.home = home;
        }

        public int getAway() {
            return away;
        }

        public void setAway(int away) {
            this.away = away;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHome_rate() {
            return home_rate;
        }

        public void setHome_rate(String home_rate) {
            this.home_rate = home_rate;
        }

        public String getAway_rate() {
            return away_rate;
        }

        public void setAway_rate(String away_rate) {
            this.away_rate = away_rate;
        }

        /**
         * All five fields take part: the three ints are compared with == and the two rate strings
         * with equals. For example, home 5, away 2 and type 1 on both sides, with home_rate "60%"
         * against "61%", gives false. this.home_rate and this.away_rate must be non-null.
         */
        public boolean sameInfo(FStatBean bean) {
            return this.home == bean.getHome() &&
                    this.away == bean.getAway() &&
                    this.type == bean.getType() &&
                    this.home_rate.equals(bean.getHome_rate()) &&
                    this.away_rate.equals(bean.getAway_rate());
        }
    }
}

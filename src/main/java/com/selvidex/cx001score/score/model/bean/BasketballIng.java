/*
 * Holds a list of live game updates, each an IngBean carrying a game id, status and time labels,
 * home and away score lists, and three odds label objects. BScheduleBean.equals reads ascore_label
 * and bscore_label by positions 0 to 4, and time_label, to decide whether an update matches its
 * stored scores.
 */
package com.selvidex.cx001score.score.model.bean;

import java.util.List;

public class BasketballIng {

    private List<IngBean> ing;

    public List<IngBean> getIng() {
        return ing;
    }

    public void setIng(List<IngBean> ing) {
        this.ing = ing;
    }

    /**
     * The score lists hold boxed Integers; each needs at least five entries for
     * BScheduleBean.equals, which compares them with the home and away quarter and extra scores.
     */
    public static class IngBean {
        private int game_id;
        private String status_label;
        private String time_label;
        private List<Integer> ascore_label;
        private List<Integer> bscore_label;
        /**
         * The three odds label fields are OddsLabelBean objects, unlike the string lists
         * BScheduleBean keeps for its labels.
         */
        private OddsLabelBean odds_label;
        private OddsLabelBean odds_ou_label;
        private OddsLabelBean odds_hda_label;

        public int getGame_id() {
            return game_id;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public String getTime_label() {
            return time_label;
        }

        public void setTime_label(String time_label) {
            this.time_label = time_label;
        }

        public String getStatus_label() {
            return status_label;
        }

        public void setStatus_label(String status_label) {
            this.status_label = status_label;
        }



        public List<Integer> getAscore_label() {
            return ascore_label;
        }

        public void setAscore_label(List<Integer> ascore_label) {
            this.ascore_label = ascore_label;
        }

        public List<Integer> getBscore_label() {
            return bscore_label;
        }

        public void setBscore_label(List<Integer> bscore_label) {
            this.bscore_label = bscore_label;
        }

        public OddsLabelBean getOdds_label() {
            return odds_label;
        }

        public void setOdds_label(OddsLabelBean odds_label) {
            this.odds_label = odds_label;
        }

        public OddsLabelBean getOdds_hda_label() {
            return odds_hda_label;
        }

        public void setOdds_hda_label(OddsLabelBean odds_hda_label) {
            this.odds_hda_label = odds_hda_label;
        }

        public OddsLabelBean getOdds_ou_label() {
            return odds_ou_label;
        }

        public void setOdds_ou_label(OddsLabelBean odds_ou_label) {
            this.odds_ou_label = odds_ou_label;
        }
    }
}

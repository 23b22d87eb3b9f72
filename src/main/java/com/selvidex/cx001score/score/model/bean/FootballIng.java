/*
 * Holds a list of per-match live-update entries, each IngBean carrying a match id and league id
 * with odds label objects, time and status labels, and string lists for total score, half-time,
 * red-card and yellow-card labels. Both classes only hold data through getters and setters, and
 * every reference starts null until set.
 */
package com.selvidex.cx001score.score.model.bean;

import java.util.List;

/**
 * 进行动态的信息
 */
public class FootballIng {


    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<IngBean> ing;

    public List<IngBean> getIng() {
        return ing;
    }

    public void setIng(List<IngBean> ing) {
        this.ing = ing;
    }

    /**
     * Unlike FScheduleBean, which keeps scores and cards as separate ints, this entry carries them
     * as lists of label strings, and its three odds values are OddsLabelBean objects rather than
     * string arrays.
     */
    public static class IngBean {
        //比赛ID
        private int game_id;
        //联赛ID
        private int com_id;
        private OddsLabelBean odds_label;
        private OddsLabelBean odds_hda_label;
        private OddsLabelBean odds_ou_label;

        private String time_label;

        private String status_label;

        private List<String> score_all_label;
        private List<String> half_label;
        private List<String> red_card_label;
        private List<String> yellow_card_label;

        public int getGame_id() {
            return game_id;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }



        public int getCom_id() {
            return com_id;
        }

        public void setCom_id(int com_id) {
            this.com_id = com_id;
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



        public List<String> getScore_all_label() {
            return score_all_label;
        }

        public void setScore_all_label(List<String> score_all_label) {
            this.score_all_label = score_all_label;
        }

        public List<String> getHalf_label() {
            return half_label;
        }

        public void setHalf_label(List<String> half_label) {
            this.half_label = half_label;
        }

        public List<String> getRed_card_label() {
            return red_card_label;
        }

        public void setRed_card_label(List<String> red_card_label) {
            this.red_card_label = red_card_label;
        }

        public List<String> getYellow_card_label() {
            return yellow_card_label;
        }

        public void setYellow_card_label(List<String> yellow_card_label) {
            this.yellow_card_label = yellow_card_label;
        }
    }

}

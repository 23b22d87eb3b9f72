/*
 * Plain data holder for one game analysis record: nine private fields, each read and written only
 * through its own getter and setter, with no checks or conversions. The getter and setter names
 * copy the underscored field names, so renaming a field means renaming its accessors too.
 */
package com.selvidex.cx001score.score.footballdetail.model.apibean;

import java.util.List;

public class FGameAnasysis {

    private String hand_icap;
    private String hteam;
    private String cteam;
    private String com;
    /**
     * A long with no default, so it reads 0 until setDate is called; nothing here fixes its unit.
     */
    private long date;
    private String score_result_label;
    private String pan_label;
    /**
     * Both lists are null until set. The setters keep the given reference and the getters return
     * it, so a change made through either side shows in the bean.
     */
    private List<Integer> score_all_label;
    private List<String> odds_label;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getScore_result_label() {
        return score_result_label;
    }

    public void setScore_result_label(String score_result_label) {
        this.score_result_label = score_result_label;
    }

    public String getPan_label() {
        return pan_label;
    }

    public void setPan_label(String pan_label) {
        this.pan_label = pan_label;
    }

    public String getHteam() {
        return hteam;
    }

    public void setHteam(String hteam) {
        this.hteam = hteam;
    }

    public String getCteam() {
        return cteam;
    }

    public void setCteam(String cteam) {
        this.cteam = cteam;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public List<Integer> getScore_all_label() {
        return score_all_label;
    }

    public void setScore_all_label(List<Integer> score_all_label) {
        this.score_all_label = score_all_label;
    }


    public String getHand_icap() {
        return hand_icap;
    }

    public void setHand_icap(String hand_icap) {
        this.hand_icap = hand_icap;
    }

    public List<String> getOdds_label() {
        return odds_label;
    }

    public void setOdds_label(List<String> odds_label) {
        this.odds_label = odds_label;
    }
}

/*
 * Holds one team's recent record: win, draw and loss counts plus goals scored and conceded. It
 * turns them into a percentage, bar lengths and summary sentences for the analysis view. The
 * counts are set from outside, and the derived methods recompute from them on every call.
 */
package com.selvidex.cx001score.score.footballdetail.model;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class AnalysisTeamDataBean {

    private int type;//主客类型
    private String teamName;
    private int winInt =0;
    private int pingInt = 0;
    private int lostInt =0;
    private int goToGoalInt = 0;
    private int lostGoalInt =0;
    private int historySize = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getWinInt() {
        return winInt;
    }

    public void setWinInt(int winInt) {
        this.winInt = winInt;
    }

    public int getPingInt() {
        return pingInt;
    }

    public void setPingInt(int pingInt) {
        this.pingInt = pingInt;
    }

    public int getLostInt() {
        return lostInt;
    }

    public void setLostInt(int lostInt) {
        this.lostInt = lostInt;
    }

    public int getGoToGoalInt() {
        return goToGoalInt;
    }

    public void setGoToGoalInt(int goToGoalInt) {
        this.goToGoalInt = goToGoalInt;
    }

    public int getLostGoalInt() {
        return lostGoalInt;
    }

    public void setLostGoalInt(int lostGoalInt) {
        this.lostGoalInt = lostGoalInt;
    }

    public int getHistorySize() {
        return historySize;
    }

    public void setHistorySize(int historySize) {
        this.historySize = historySize;
    }

    public String getWinRateString(){
        // With no games counted it returns an empty string, which the description methods use to
        // leave the rate out. Otherwise, e.g. 3 wins, 1 draw and 1 loss give 3/5 = 0.6, which the
        // 0% pattern prints as 60%; 2 wins out of 3 prints 67%.
        if (winInt == 0 && pingInt ==0 && lostInt  == 0)return "";
        final float s = (float)winInt/(float)(winInt+pingInt+lostInt);
        final DecimalFormat df = new DecimalFormat("0%");
        final String str = df.format(s);
        return str;
    }

    public int getBarValueByStatus(int statis){
        // Status 1, 2 or 3 picks wins, draws or losses, and any other value gives 0. The share is
        // truncated, e.g. 2 wins out of 3 gives 66, not 67. With all counts zero, 0/0 is NaN and
        // the int cast yields 0.
        final float total = (float)(winInt +pingInt +lostInt );
        float num = 0.0f;
        switch (statis){
            case 1:
                num = winInt;
                break;
            case 2:
                num = pingInt;
                break;
            case 3:
                num = lostInt;
                break;
        }
        final int temNun = (int)((num/total)*100);
        return temNun;
    }

    /**
     * 获取  团队分析
     */
    public String getTeamAnalysisDesc(){
        final String s = TextUtils.isEmpty(getWinRateString()) ? "" : ",胜率:"+getWinRateString();
        // teamName is concatenated as it is, so an unset name appears as null in the text.
        final String teamAndlys = teamName +":近"+historySize+"场战绩，进"+goToGoalInt+"球，失"+lostGoalInt+"球"+s;
        return teamAndlys;
    }

    /**
     * 获取  团队分析
     */
    public String getTeamAnalysisDescOne(){
        final String s = TextUtils.isEmpty(getWinRateString()) ? "" : ",胜率:"+getWinRateString();
        return "近"+historySize+"场战绩,"+winInt +"胜"+pingInt+"平"+lostInt+"负，进"+goToGoalInt+"球，失"+lostGoalInt+"球"+s;
    }
}

/*
 * Holds a team's recent-record summary and formats it as a display line with an optional win rate.
 */
package com.selvidex.cx001score.score.basketballdetail.model;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class BasketBallHistoryDataBean {

    private String guestTeamLog;
    private String hostTeamLog;
    private int winNum;
    private int lostNum;
    //以下为自计算值
    private int guestWinNum=0;
    private int hostWinNum=0;
    private float avgGusetScore=0;
    private float avgHostScore=0;
    /**
     * Number of recent games covered; it is the divisor of the win rate and is not checked against
     * winNum plus lostNum.
     */
    private int size;


    public String getGuestTeamLog() {
        return guestTeamLog;
    }

    public void setGuestTeamLog(String guestTeamLog) {
        this.guestTeamLog = guestTeamLog;
    }

    public String getHostTeamLog() {
        return hostTeamLog;
    }

    public void setHostTeamLog(String hostTeamLog) {
        this.hostTeamLog = hostTeamLog;
    }

    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public int getLostNum() {
        return lostNum;
    }

    public void setLostNum(int lostNum) {
        this.lostNum = lostNum;
    }

    public int getGuestWinNum() {
        return guestWinNum;
    }

    public void setGuestWinNum(int guestWinNum) {
        this.guestWinNum = guestWinNum;
    }

    public int getHostWinNum() {
        return hostWinNum;
    }

    public void setHostWinNum(int hostWinNum) {
        this.hostWinNum = hostWinNum;
    }

    public float getAvgGusetScore() {
        return avgGusetScore;
    }

    public void setAvgGusetScore(float avgGusetScore) {
        this.avgGusetScore = avgGusetScore;
    }

    public float getAvgHostScore() {
        return avgHostScore;
    }

    public void setAvgHostScore(float avgHostScore) {
        this.avgHostScore = avgHostScore;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTeamAnalysisDesc(){
        // With neither wins nor losses the rate is empty and the suffix is dropped; e.g. size 10,
        // 6 wins, 4 losses gives 近10场战绩,6胜4失,胜率:60%.
        String wingRateStr = TextUtils.isEmpty(getWinRateString())?"":(",胜率:"+getWinRateString());
        return "近"+size+"场战绩,"+winNum+"胜"+lostNum+"失"+wingRateStr;
    }

    public String getWinRateString() {
        if (winNum==0 && lostNum==0)return "";
        float rate = winNum/(float)size;
        // The 0% pattern multiplies by 100 and rounds to a whole percent, so 2 wins in 3 games
        // reads 67%.
        DecimalFormat decimalFormat=new DecimalFormat("0%");//百分比,不保留小数
        return decimalFormat.format(rate);
    }
}

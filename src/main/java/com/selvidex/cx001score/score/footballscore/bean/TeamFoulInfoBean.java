/*
 * Plain holder for one game's per-side foul counters, together with the game id, competition id,
 * team names and a time label. The home and away sides each have four int counters that are paired
 * by name, such as home_red_card and away_red_card. There is no logic, and values change only
 * through their setters.
 */
package com.selvidex.cx001score.score.footballscore.bean;

public class TeamFoulInfoBean {
    /**
     * gameId is a long and comId is a String, the same types GoalIn uses for these fields.
     */
    private long gameId;
    private String comId;
    private String hostName;
    private String guestName;
    private String timeFlag;

    /**
     * Every counter starts at 0, so a count that was never set reads the same as a real zero.
     */
    private int home_red_card;
    private int home_yellow_card;
    private int home_jiao;
    private int home_dian;
    private int away_red_card;
    private int away_yellow_card;
    private int away_jiao;
    private int away_dian;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(String timeFlag) {
        this.timeFlag = timeFlag;
    }

    public int getHome_red_card() {
        return home_red_card;
    }

    public void setHome_red_card(int home_red_card) {
        this.home_red_card = home_red_card;
    }

    public int getHome_yellow_card() {
        return home_yellow_card;
    }

    public void setHome_yellow_card(int home_yellow_card) {
        this.home_yellow_card = home_yellow_card;
    }

    public int getHome_jiao() {
        return home_jiao;
    }

    public void setHome_jiao(int home_jiao) {
        this.home_jiao = home_jiao;
    }

    public int getHome_dian() {
        return home_dian;
    }

    public void setHome_dian(int home_dian) {
        this.home_dian = home_dian;
    }

    public int getAway_red_card() {
        return away_red_card;
    }

    public void setAway_red_card(int away_red_card) {
        this.away_red_card = away_red_card;
    }

    public int getAway_yellow_card() {
        return away_yellow_card;
    }

    public void setAway_yellow_card(int away_yellow_card) {
        this.away_yellow_card = away_yellow_card;
    }

    public int getAway_jiao() {
        return away_jiao;
    }

    public void setAway_jiao(int away_jiao) {
        this.away_jiao = away_jiao;
    }

    public int getAway_dian() {
        return away_dian;
    }

    public void setAway_dian(int away_dian) {
        this.away_dian = away_dian;
    }
}

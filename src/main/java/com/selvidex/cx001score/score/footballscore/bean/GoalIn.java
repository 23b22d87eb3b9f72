/*
 * Plain holder for a goal event: the game id, competition id, a time label, both team names, both
 * scores kept as strings, and one boolean flag. It has no logic; each field has only a getter and
 * a setter, so the strings stay null until they are set.
 */
package com.selvidex.cx001score.score.footballscore.bean;

public class GoalIn {

    private long gameId;
    private String comId;
    private String timeFlag;
    private String hostName;
    private String guestName;
    private String hostScore;
    private String guestScore;
    /**
     * Defaults to false until setWhoGoalIn is called; nothing in this class reads or interprets
     * the value.
     */
    private boolean whoGoalIn;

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

    public String getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(String timeFlag) {
        this.timeFlag = timeFlag;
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

    public String getHostScore() {
        return hostScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public boolean isWhoGoalIn() {
        return whoGoalIn;
    }

    public void setWhoGoalIn(boolean whoGoalIn) {
        this.whoGoalIn = whoGoalIn;
    }
}

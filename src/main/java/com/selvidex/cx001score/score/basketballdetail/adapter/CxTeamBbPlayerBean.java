/*
 * Holds one left-column entry for the player statistics table: the name shown and a starter marker
 * that the adapter compares with "0" to choose the text color.
 */
package com.selvidex.cx001score.score.basketballdetail.adapter;

public class CxTeamBbPlayerBean {
    private String playerName;//第一列 球员

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getTheFirst() {
        return theFirst;
    }

    public void setTheFirst(String theFirst) {
        this.theFirst = theFirst;
    }

    /**
     * Kept as a String; the adapter calls equals on it, so it must be set before binding.
     */
    private String theFirst;//是否首发
}

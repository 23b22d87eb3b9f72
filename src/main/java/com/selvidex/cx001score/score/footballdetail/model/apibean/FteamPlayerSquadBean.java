/*
 * One squad player: name, shirt text, starter marker, pitch position and a list of timed match
 * events in a nested type.
 */
package com.selvidex.cx001score.score.footballdetail.model.apibean;

import java.util.List;

/**
 * game/flineup (POST): 阵容里的一名球员
 */
public class FteamPlayerSquadBean {

    private String name;
    /**
     * 文本, 两处都直接 setText
     */
    private String shirt_number;
    //1 首发, 其他为替补
    private int first;
    //在球场上的位置, 按数字当作小数百分比: 35 -> 0.35
    private int x;
    /**
     * Uses the same scale as x, so y 80 maps to 0.80 along its axis.
     */
    private int y;
    private List<TeamPlayerIncidentsInfor> incidents;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShirt_number() {
        return shirt_number;
    }

    public void setShirt_number(String shirt_number) {
        this.shirt_number = shirt_number;
    }

    /**
     * Any value other than 1, including the default 0, counts as a substitute.
     */
    public int getFirst() {
        return first;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public List<TeamPlayerIncidentsInfor> getIncidents() {
        return incidents;
    }

    /**
     * Stores the given list itself, so later changes to that list show here too.
     */
    public void setIncidents(List<TeamPlayerIncidentsInfor> incidents) {
        this.incidents = incidents;
    }

    /**
     * 球员的比赛事件, type 同文字直播的事件类型
     */
    public static class TeamPlayerIncidentsInfor {
        /**
         * Defaults to 0 when missing, which matches no event code.
         */
        private int type;
        private int minute;

        public int getType() {
            return type;
        }

        public int getMinute() {
            return minute;
        }
    }
}

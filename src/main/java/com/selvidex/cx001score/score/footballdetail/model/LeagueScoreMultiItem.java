/*
 * League standings row for a multi-type list. It inherits the standings fields from
 * LeagueScoreBean and adds a row kind, title, logo and side flag. The kind is fixed at
 * construction, and setSuperData fills the standings values from an API bean.
 */
package com.selvidex.cx001score.score.footballdetail.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FGames;

public class LeagueScoreMultiItem extends FGames.LeagueScoreBean implements MultiItemEntity{

    /**
     * 模块标题
     */
    public static final int TEAM_TITLE = 1;
    /**
     * 模块内容标题
     */
    public static final int SUBTITLE = 2;
    /**
     * 内容文字
     */
    public static final int TEXT = 3;

    private int itemType;
    private String titleName;
    private String titleLogo;
    private boolean isHost;

    /**
     * getItemType returns this value unchanged to the adapter, so it should be TEAM_TITLE,
     * SUBTITLE or TEXT.
     */
    public LeagueScoreMultiItem(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleLogo() {
        return titleLogo;
    }

    public void setTitleLogo(String titleLogo) {
        this.titleLogo = titleLogo;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Copies eleven standings properties, from games played and points to position, through the
     * inherited setters; the row's own fields are left alone.
     */
    public void setSuperData(FGames.LeagueScoreBean data){
        setAgainst(data.getAgainst());
        setAway_goals(data.getAway_goals());
        setDiff(data.getDiff());
        setDrawn(data.getDrawn());
        setGoals(data.getGoals());
        setLost(data.getLost());
        setPlayed(data.getPlayed());
        setPts(data.getPts());
        setTeam_id(data.getTeam_id());
        setWon(data.getWon());
        setPosition(data.getPosition());
    }
}

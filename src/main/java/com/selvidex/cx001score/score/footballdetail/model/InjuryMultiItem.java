/*
 * An injury record that is also a multi-type list row. It inherits the injury fields from
 * InjuryBean and adds a row kind, a title, a logo and a home or away flag. Rows are built with
 * their kind and then filled from an API bean through setSuper.
 */
package com.selvidex.cx001score.score.footballdetail.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FGames;

public class InjuryMultiItem extends FGames.InjuryBean implements MultiItemEntity {

    /**
     * 模块标题
     */
    public static final int TEAM_TITLE = 1;
    /**
     * 模块内容标题
     */
    public static final int TABLE_TITLE = 2;
    /**
     * 内容文字
     */
    public static final int TABLE_TEXT = 3;

    private int itemType;
    private boolean isHost;
    private String titleName;
    private String titleLogo;

    public InjuryMultiItem(int itemType) {
        this.itemType  = itemType;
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
     * 复制父类数据
     */
    public void setSuper(FGames.InjuryBean data){
        setName(data.getName());
        setPosition(data.getPosition());
        setReason(data.getReason());
        setStart_time(data.getStart_time());
        setEnd_time(data.getEnd_time());
        setMissed_matches(data.getMissed_matches());
    }
}

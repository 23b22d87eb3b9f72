/*
 * Turns squad player data into a multi-type list row: the constructor fixes the row type, title
 * rows use titleName, and player rows copy fields from a squad bean through setNewData.
 */
package com.selvidex.cx001score.score.footballdetail.lineup;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FteamPlayerSquadBean;

/**
 * 阵容列表的一行: 1 标题, 2 球员 (数据取自 game/flineup 的 FteamPlayerSquadBean)
 */
public class FootballSquadInfoAdapterBean extends FteamPlayerSquadBean implements MultiItemEntity {

    private int itemType;
    private String titleName;

    public FootballSquadInfoAdapterBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * 复制列表要显示的球员数据
     */
    public void setNewData(FteamPlayerSquadBean bean) {
        // Copies only name, shirt number and incidents; first, x and y keep their default 0
        // because the parent has no setters for them. The incidents list is shared by reference,
        // not copied.
        setName(bean.getName());
        setShirt_number(bean.getShirt_number());
        setIncidents(bean.getIncidents());
    }
}

/*
 * List row for a goal distribution table that reports its kind to a multi-type adapter through
 * getItemType. A row is a team title, a table header or a text row, each carrying an optional
 * title, logo, side flag and list of cell strings.
 */
package com.selvidex.cx001score.score.footballdetail.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoalDistributionMultiItem implements MultiItemEntity {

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

    /**
     * No constructor sets this, so it stays 0, which matches none of the three kinds, until
     * setItemType is called.
     */
    private int itemType;
    private boolean isHost;
    private String titleName;
    private String titleLogo;

    private List<String> data;


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}

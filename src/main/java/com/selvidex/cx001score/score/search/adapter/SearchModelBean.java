/*
 * Mutable multi-type row for search results; the constructor fixes the row type, and each row kind
 * fills only the fields it needs.
 */
package com.selvidex.cx001score.score.search.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 搜索结果列表的一行 (取自 data/searchMatch): 1 标题, 2 球队或联赛, 3 查看更多/收起
 */
public class SearchModelBean implements MultiItemEntity {

    private int itemType;
    private String name;
    //1 球队, 2 联赛
    private int type;
    //team_id 或 com_id
    private int id;
    /**
     * Expand state for the more/collapse row; it starts false.
     */
    private boolean ifOpen;
    /**
     * Two stored label strings with no link to ifOpen inside this class; the caller pairs them.
     */
    private String functionOpen;
    private String functionClose;

    public SearchModelBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * Set type together with id, since type alone tells whether id is a team id or a league id.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIfOpen() {
        return ifOpen;
    }

    public void setIfOpen(boolean ifOpen) {
        this.ifOpen = ifOpen;
    }

    public String getFunctionOpen() {
        return functionOpen;
    }

    public void setFunctionOpen(String functionOpen) {
        this.functionOpen = functionOpen;
    }

    public String getFunctionClose() {
        return functionClose;
    }

    public void setFunctionClose(String functionClose) {
        this.functionClose = functionClose;
    }
}

// 不来自接口: CXDatasLeagueListFragment 由 data/getSeasonDetail 的 stages 或联赛轮数生成
package com.selvidex.cx001score.datas.adapter;

import java.util.List;

/**
 * CxStageAdapter 的一格: 联赛的一轮或杯赛的一个阶段. index 为它在列表中的位置
 */
public class StageAdapterBean {

    private String name;
    /**
     * Set by whoever builds the list; nothing here updates it if the list is reordered.
     */
    private int index;
    private boolean currentFlag;//进行中
    /**
     * Kept in the bean so a redraw can restore the highlight; nothing here ensures only one cell
     * is selected.
     */
    private boolean selected;
    /**
     * Write-only in this class, as there is no getter.
     */
    private List<String> groupList;
    /**
     * Write-only like groupList; no getter reads it back.
     */
    private int stagesId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isCurrentFlag() {
        return currentFlag;
    }

    public void setCurrentFlag(boolean currentFlag) {
        this.currentFlag = currentFlag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setGroupList(List<String> groupList) {
        this.groupList = groupList;
    }

    public void setStagesId(int stagesId) {
        this.stagesId = stagesId;
    }
}

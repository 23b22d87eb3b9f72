/*
 * Holds one row of the group-stage list: a view type fixed in the constructor, plus the data that
 * type uses. That data is the group letter and standings toggle for headers, a MatchesBean for
 * schedule rows, or an IntegralBean for standings rows.
 */
package com.selvidex.cx001score.datas.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvidex.cx001score.datas.bean.IntegralBean;
import com.selvidex.cx001score.datas.bean.MatchesBean;

public class DataScheduleIntegralMultiItem implements MultiItemEntity {

    //组
    public static final int GROUP_TITLE_TYPE = 1;
    //排名类型
    public static final int RANK_TITLE_TYPE = 2;
    public static final int RANK_TITLE_CONTENT_TYPE = 3;

    //赛程
    public static final int SCHEDULE_TITLE_TYPE = 4;
    public static final int SCHEDULE_TITLE_CONTENT_TYPE = 5;

    //空数据
    public static final int EMPTY_TYPE = 6;

    /**
     * Returned by getItemType to choose the layout registered for this value in
     * DataScheduleIntegralAdapter, which registers 1 through 6.
     */
    private int itemType;

    //Ａ组／Ｂ组
    private String letters;

    /**
     * Flipped by the group header's toggle; it starts false, so a header first offers the
     * standings view.
     */
    private boolean lookIntegralInfor = false;
    private MatchesBean matchesBean;
    private IntegralBean integralBean;


    public DataScheduleIntegralMultiItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public MatchesBean getMatchesBean() {
        return matchesBean;
    }

    public void setMatchesBean(MatchesBean matchesBean) {
        this.matchesBean = matchesBean;
    }

    public boolean isLookIntegralInfor() {
        return lookIntegralInfor;
    }

    public void setLookIntegralInfor(boolean lookIntegralInfor) {
        this.lookIntegralInfor = lookIntegralInfor;
    }

    public IntegralBean getIntegralBean() {
        return integralBean;
    }

    public void setIntegralBean(IntegralBean integralBean) {
        this.integralBean = integralBean;
    }


    public String getLetters() {
        return letters;
    }

    /**
     * Stored as the group letter that the header shows before the group suffix.
     */
    public void setLetters(String groupname_en) {
        this.letters = groupname_en;
    }
}

/*
 * Describes one row of a basketball data-analysis list as a MultiItemEntity, whose getItemType
 * value tells the BaseRecyclerViewAdapterHelper adapter which layout to use. The type is given to
 * the constructor and can be changed later with setItemType. Rows extend BScheduleBean, so a
 * game's teams, scores, date and odds labels can be copied in by setSuperData. Besides those
 * inherited fields, a row carries title, logo, function and flag fields, a host marker and an
 * optional BasketBallHistoryDataBean.
 */
package com.selvidex.cx001score.score.basketballdetail.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

public class BbGameDataAnalysisMultiItem extends BScheduleBean implements MultiItemEntity {

    /**
     * Item type ids returned by getItemType; the ten constants in this class use the distinct
     * values 1 to 10.
     */
    public static final int BASKETBALL_GAME_DATA_DESC_TYPE = 8;//战绩描述
    public static final int BASKETBALL_GAME_LINE_TYPE = 10;

    public static final int BASKETBALL_GAME_TEAM_DATA_TYPE = 7;//队伍参与的赛历史事件类型
    public static final int BASKETBALL_GAME_TEAM_ANALY_DATA_TYPE = 2;//状态类型
    public static final int BASKETBALL_GAME_EMPTY_TYPE = 9;//无数据空类型

    public static final int BASKETBALL_GAME_TITLE = 3;//类型标题
    public static final int BASKETBALL_GAME_TITLE_FUTURE_TYPE =4;//类型标题
    public static final int BASKETBALL_GAME_TITLE_ITEM_TYPE = 5;//二级列表类型标题
    public static final int BASKETBALL_GAME_TITLE_FUTURE_ITEM_TYPE = 6;//三级列表类型标题


    public static final int BIG_TITLE = 1;
    private int itemType;

    private String titleName;//一级标题
    private String titleLogo;
    private String functionName;
    private int functionType;
    /**
     * Defaults to true, while functionFlag defaults to false; this class only stores and returns
     * them.
     */
    private boolean functionCheckFlag = true;
    private boolean functionFlag = false;

    private boolean isHost;

    public boolean isFunctionCheckFlag() {
        return functionCheckFlag;
    }

    public void setFunctionCheckFlag(boolean functionCheckFlag) {
        this.functionCheckFlag = functionCheckFlag;
    }


    /**
     * Record summary for rows that show a team's recent games; null until set.
     */
    private BasketBallHistoryDataBean basketBallHistoryDataBean;

    public BasketBallHistoryDataBean getBasketBallHistoryDataBean() {
        return basketBallHistoryDataBean;
    }

    public void setBasketBallHistoryDataBean(BasketBallHistoryDataBean basketBallHistoryDataBean) {
        this.basketBallHistoryDataBean = basketBallHistoryDataBean;
    }

    /**
     * Holds 0 or 1 per the field's note; nothing here checks the range and it defaults to 0.
     */
    public int getgHType() {
        return gHType;
    }

    public void setgHType(int gHType) {
        this.gHType = gHType;
    }

    //0为主 1为客
    private int gHType;

    /**
     * The type chosen here is what getItemType reports unless setItemType replaces it.
     */
    public BbGameDataAnalysisMultiItem(int itemType){
        this.itemType=itemType;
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

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public boolean isFunctionFlag() {
        return functionFlag;
    }

    public void setFunctionFlag(boolean functionFlag) {
        this.functionFlag = functionFlag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Copies the teams, full and half scores, date, com and odds labels from another schedule bean
     * into this row's inherited fields. A null away or home team is replaced by a new TeamBean, so
     * the row holds a team object instead of null.
     */
    public void setSuperData(BScheduleBean bean){
        this.setAway(bean.getAway()==null?new TeamBean():bean.getAway());
        this.setAway_score_all(bean.getAway_score_all());
        this.setCom(bean.getCom());
        this.setHome(bean.getHome()==null?new TeamBean():bean.getHome());
        this.setHome_score_all(bean.getHome_score_all());
        this.setDate(bean.getDate());
        this.setOdds_label_before(bean.getOdds_label_before());
        this.setHome_score_half(bean.getHome_score_half());
        this.setAway_score_half(bean.getAway_score_half());
        this.setOdds_label(bean.getOdds_label());
        this.setOdds_da_label(bean.getOdds_da_label());
        this.setOdds_label_before(bean.getOdds_label_before());
        this.setOdds_label_da_before(bean.getOdds_label_da_before());
    }
}

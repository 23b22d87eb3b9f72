/*
 * A schedule entry that doubles as a row in the recent-games list. It inherits match fields from
 * FScheduleBean and adds a row kind chosen from twelve constants, title data, a side flag, an
 * optional function control and an optional AnalysisTeamDataBean. Each row is built with its kind.
 * Match rows then copy their data in with setSuperData, while title or analysis rows set the extra
 * fields instead.
 */
package com.selvidex.cx001score.score.footballdetail.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

public class RecentGameMultiItem extends FScheduleBean implements MultiItemEntity {

    /**
     * 模块标题
     */
    public static final int BIG_TITLE = 1;
    /**
     * 历史战绩:主队带,客队
     */
    public static final int HISTORY_BATTLE_SUB_TITLE = 2;
    /**
     * 历史战绩赛事内容
     */
    public static final int HISTORY_BATTLE_TEXT = 3;
    /**
     * 近期赛事战绩
     */
    public static final int RECENT_GAME_SUB_TITLE = 4;
    /**
     * 近期赛事内容
     */
    public static final int RECENT_GAME_TEXT = 5;
    /**
     * 团队分析
     */
    public static final int RECENT_GAME_TEXT_TITLE = 6;
    /**
     * 近期赛事战绩
     */
    public static final int HISTORY_BAR_VIEW = 7;
    /**
     * 团队分析Code  包括两队数据
     */
    public static final int ENTRY_TEAM_DESC_CODE = 8;
    /**
     * 未来赛事
     */
    public static final int FUTURE_GAME_TITLE = 9;
    /**
     * 未来赛事详情
     */
    public static final int FUTURE_GAME_VIEW = 10;
    /**
     * 空赛事列表提示
     */
    public static final int EMPTY_VIEW = 11;
    /**
     * 线代码
     */
    public static final int LINE_CODE = 12;

    private int itemType;
    private boolean isHost;
    private String titleName;
    private String titleLogo;
    private int gHType;//主队、客队显示隐藏类型

    public int getgHType() {
        return gHType;
    }

    public void setgHType(int gHType) {
        this.gHType = gHType;
    }

    //带有功能的标题添加
    public boolean isFunctionFlag() {
        return functionFlag;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setFunctionFlag(boolean functionFlag) {
        this.functionFlag = functionFlag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    private String functionName;
    private int functionType;
    /**
     * A title row marks its function control for display only when functionFlag is set, which
     * starts false; functionCheckFlag starts true.
     */
    private boolean functionFlag = false; //是否展示View
    private boolean functionCheckFlag = true;
    public boolean isFunctionCheckFlag() {
        return functionCheckFlag;
    }

    public void setFunctionCheckFlag(boolean functionCheckFlag) {
        this.functionCheckFlag = functionCheckFlag;
    }

    public AnalysisTeamDataBean getAnalysisTeamDataBean() {
        return analysisTeamDataBean;
    }

    public void setAnalysisTeamDataBean(AnalysisTeamDataBean analysisTeamDataBean) {
        this.analysisTeamDataBean = analysisTeamDataBean;
    }

    /**
     * Null until set, so code that reads it from a row must handle null.
     */
    private AnalysisTeamDataBean analysisTeamDataBean;

    /**
     * getItemType reports the kind given here, so it must be one of the constants above.
     */
    public RecentGameMultiItem(int itemType) {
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
     * A missing home or away team is replaced by an empty TeamBean, so code reading team fields
     * from these rows need not null-check the team. The other seven values are copied as given.
     */
    public void setSuperData(FScheduleBean mdata){
        setAway(mdata.getAway() == null ? new TeamBean() : mdata.getAway());
        setAway_score(mdata.getAway_score());
        setCom(mdata.getCom());
        setHome(mdata.getHome() == null ? new TeamBean() : mdata.getHome());
        setHome_score(mdata.getHome_score());
        setDate(mdata.getDate());
        setOdds_label_before(mdata.getOdds_label_before());
        setHome_half(mdata.getHome_half());
        setAway_half(mdata.getAway_half());
    }
}

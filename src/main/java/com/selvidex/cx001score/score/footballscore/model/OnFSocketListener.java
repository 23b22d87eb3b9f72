/*
 * Callbacks for socket push handling: a refreshed schedule together with the remaining favorite
 * entries, goal and red-card reminders, and a signal to reload through the API.
 */
package com.selvidex.cx001score.score.footballscore.model;

import com.selvidex.cx001score.score.footballscore.bean.GoalIn;
import com.selvidex.cx001score.score.footballscore.bean.TeamFoulInfoBean;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;

import java.util.List;

public interface OnFSocketListener {

    void onReloadApi();

    void onGoalIn(List<GoalIn> goalInfos);

    void onRefreshSchedule(List<FScheduleBean> socketPushList, List<FScheduleBean> favorite);

    void teamFoulInfoRemind(List<TeamFoulInfoBean> teamFoulInfoBean);
}

/*
 * Declares the football schedule model: one call loads the match list, one cancels that load, and
 * one merges socket pushes into shown lists.
 */
package com.selvidex.cx001score.score.footballscore.model;

import com.selvidex.cx001score.score.model.bean.FScheduleBean;

import java.util.ArrayList;
import java.util.List;

public interface FAllModel {

    void getFAllSchedule(String data, OnFAllScheduleListener listener);

    void cancelApi();

    void getSocketPushData(ArrayList<FScheduleBean> socketPushList, List<FScheduleBean> sportList, List<FScheduleBean> favorite, OnFSocketListener listener);
}

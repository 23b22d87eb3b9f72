/*
 * Loads the football match list in stages and turns live socket pushes into refresh, goal and
 * red-card events. getFAllSchedule fetches the game list and converts its starting and preparing
 * JSON rows into FScheduleBean lists. It then reads the new league and team id lists held by
 * FootballScheduleManager and, if either is non-empty, fires one or two supplementary requests
 * whose replies all post to dataHandler. The type field tracks how many replies are still
 * outstanding, and only the last reply fills in missing data and calls onApiSuccess.
 * getSocketPushData works on its own, comparing pushed games with the displayed list and the
 * favorite list and reporting through OnFSocketListener.
 */
package com.selvidex.cx001score.score.footballscore.model;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.score.footballscore.FootballScheduleManager;
import com.selvidex.cx001score.score.footballscore.apibean.FAllSchedule;
import com.selvidex.cx001score.score.footballscore.bean.GoalIn;
import com.selvidex.cx001score.score.footballscore.bean.TeamFoulInfoBean;
import com.selvidex.cx001score.score.model.SportLeagueInfoModel;
import com.selvidex.cx001score.score.model.SportMathchInfoModel;
import com.selvidex.cx001score.score.model.SportTeamInfoModel;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.google.gson.JsonArray;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FAllModelImpl implements FAllModel {

    private static final String TAG = "FAllModelImpl";
    /**
     * Result under construction: set in onHandlerData and read later by dataHandler, so a second
     * getFAllSchedule call before the supplementary replies arrive replaces the object that will
     * be delivered.
     */
    FAllSchedule.ListBean footballScheduleBean;
    /**
     * Holds only the game-list subscription; the league and team requests keep no Disposable here.
     */
    private Disposable fDisposable;
    /**
     * Replaced on every getFAllSchedule call, and the observers and dataHandler read it at reply
     * time, so the most recent caller receives the result.
     */
    OnFAllScheduleListener listener;
    /**
     * Assigned before any supplementary request is sent, so it is already in place when the first
     * reply is handled; a message seen while it is 2 lowers it to 1 instead of delivering.
     */
    private int type;//1=只有一个补充请求 2=联赛和球队两个补充请求

    /**
     * Built with the no-argument constructor, so it handles messages on the Looper of the thread
     * that constructs this object. Both supplementary requests post an empty message here on
     * success and on error alike, so a failed league or team lookup still ends in onApiSuccess.
     */
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1=最后一个请求已返回 2=还需等待另一个请求
            if (type == 1) {
                FootballScheduleManager fsm = FootballScheduleManager.getInstance();
                // The in-progress and waiting lists both pass through
                // FootballScheduleManager.supplementFsMissingData before the listener sees them.
                fsm.supplementFsMissingData(footballScheduleBean.getIng());
                fsm.supplementFsMissingData(footballScheduleBean.getWait());
                listener.onApiSuccess(footballScheduleBean);
            } else if (type == 2) {
                type = 1;
            }
        }
    };

    @Override
    public void getFAllSchedule(String sport, OnFAllScheduleListener listener) {
        this.listener = listener;
        CXHttp.getInstance().cxapiService
                .sendGetGameListRequest("football")
                .compose(CXRxSchedulers.<SportMathchInfoModel>compose())
                .subscribe(new CXBaseObserver<SportMathchInfoModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so cancelApi can stop this request while it is in flight.
                        fDisposable = d;
                    }

                    @Override
                    public void onHandlerData(SportMathchInfoModel sportMathchInfoModel) {
                        SportMathchInfoModel.DataBean data = sportMathchInfoModel.getData();
                        if (data != null) {
                            // A fresh ListBean per response; ing and wait are both set on this
                            // path, to an empty list when the JSON array has no rows, so the
                            // listener does not get null lists from here.
                            footballScheduleBean = new FAllSchedule.ListBean();
                            JsonArray starting = data.getStarting();
                            int sts = starting.size();
                            if (sts > 0) {
                                List<FScheduleBean> getStayBallGoalList = new ArrayList<FScheduleBean>(sts);
                                for (int i = 0; i < sts; i++) {
                                    // Each row of starting is itself a JSON array;
                                    // jsonArrayToBusinessField maps its positions into fields, and
                                    // the list keeps the server's row order.
                                    JsonArray asJsonArray = starting.get(i).getAsJsonArray();
                                    FScheduleBean fScheduleBean = new FScheduleBean();
                                    fScheduleBean.jsonArrayToBusinessField(asJsonArray);
                                    getStayBallGoalList.add(fScheduleBean);
                                }
                                footballScheduleBean.setIng(getStayBallGoalList);
                            } else {
                                footballScheduleBean.setIng(new ArrayList<FScheduleBean>());
                            }
                            JsonArray preparing = data.getPreparing();
                            int pps = preparing.size();
                            if (pps > 0) {
                                List<FScheduleBean> getWaitBallGoalList = new ArrayList<FScheduleBean>(pps);
                                for (int i = 0; i < pps; i++) {
                                    JsonArray asJsonArray = preparing.get(i).getAsJsonArray();
                                    FScheduleBean fScheduleBean = new FScheduleBean();
                                    fScheduleBean.jsonArrayToBusinessField(asJsonArray);
                                    getWaitBallGoalList.add(fScheduleBean);
                                }
                                footballScheduleBean.setWait(getWaitBallGoalList);
                            } else {
                                footballScheduleBean.setWait(new ArrayList<FScheduleBean>());
                            }

                            FootballScheduleManager fsm = FootballScheduleManager.getInstance();
                            // Both id lists are rendered as strings by listIntToString;
                            // TextUtils.isEmpty treats null or an empty string as no ids, and the
                            // branch below picks requests by which strings are non-empty.
                            String newLeagueIdListStr = fsm.listIntToString(fsm.getNewLeagueIdList());
                            String newTeamIdListStr = fsm.listIntToString(fsm.getNewTeamIdList());

                            // Example: league ids present and team ids empty gives type 1 and one
                            // request; both present gives type 2 and two requests, so the handler
                            // waits for two messages.
                            if (!TextUtils.isEmpty(newLeagueIdListStr) && TextUtils.isEmpty(newTeamIdListStr)) {// 带联赛
                                type = 1;
                                sendLeagueMatchRequest(newLeagueIdListStr);
                            } else if (TextUtils.isEmpty(newLeagueIdListStr) && !TextUtils.isEmpty(newTeamIdListStr)) {// 带球队
                                type = 1;
                                sendTeamInfoRequest(newTeamIdListStr);
                            } else if (!TextUtils.isEmpty(newLeagueIdListStr) && !TextUtils.isEmpty(newTeamIdListStr)) {// 带联赛球队
                                // Set before either request is sent so that whichever reply
                                // arrives first sees 2.
                                type = 2;
                                sendLeagueMatchRequest(newLeagueIdListStr);
                                sendTeamInfoRequest(newTeamIdListStr);
                            } else {
                                // With no new ids there is nothing to wait for, so the result goes
                                // out directly and the supplementFsMissingData step is not run.
                                FAllModelImpl.this.listener.onApiSuccess(footballScheduleBean);
                            }
                        } else {
                            // A response without a data object counts as failure and no
                            // supplementary request is made.
                            FAllModelImpl.this.listener.onApiFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable mError) {
                        super.onError(mError);
                        // Only a failure of the game-list request reaches onApiFailure; failures
                        // of the supplementary requests still end in onApiSuccess through
                        // dataHandler.
                        FAllModelImpl.this.listener.onApiFailure();
                    }

                });
    }

    // 获取联赛名字=联赛去接口取 团队名字=球队去接口去
    public void sendLeagueMatchRequest(String newLeagueIdList) {
        // Returned league entries go to FootballScheduleManager.addNewLeagueBeanList only when the
        // list is non-null and non-empty; the handler message is sent either way so the pending
        // count in type still advances.
        CXHttp.getInstance().cxapiService
                .sendGetComListRequest("football", newLeagueIdList)
                .compose(CXRxSchedulers.<SportLeagueInfoModel>compose())
                .subscribe(new CXBaseObserver<SportLeagueInfoModel>() {
                    @Override
                    public void onHandlerData(SportLeagueInfoModel sportLeagueInfoModel) {
                        if (sportLeagueInfoModel.getData() != null && !sportLeagueInfoModel.getData().isEmpty()) {
                            FootballScheduleManager.getInstance().addNewLeagueBeanList(sportLeagueInfoModel.getData());
                        }
                        dataHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dataHandler.sendEmptyMessage(0);
                    }
                });
    }

    public void sendTeamInfoRequest(String newTeamIdList) {
        // Same pattern as the league request: non-empty team data goes to addNewTeamBeanList, and
        // a message is posted on success or error so dataHandler can finish the load.
        CXHttp.getInstance().cxapiService
                .sendGetTeamListRequest("football", newTeamIdList)
                .compose(CXRxSchedulers.<SportTeamInfoModel>compose())
                .subscribe(new CXBaseObserver<SportTeamInfoModel>() {
                    @Override
                    public void onHandlerData(SportTeamInfoModel sportTeamInfoModel) {
                        if (sportTeamInfoModel.getData() != null && !sportTeamInfoModel.getData().isEmpty()) {
                            FootballScheduleManager.getInstance().addNewTeamBeanList(sportTeamInfoModel.getData());
                        }
                        dataHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dataHandler.sendEmptyMessage(0);
                    }
                });
    }

    @Override
    public void cancelApi() {
        // Null until the first game-list subscription; disposing it does not touch a league or
        // team request already sent, and those still post to dataHandler.
        if (fDisposable != null) {
            fDisposable.dispose();
        }
    }

    @Override
    public void getSocketPushData(ArrayList<FScheduleBean> socketPushList, List<FScheduleBean> sportList, List<FScheduleBean> favorite, OnFSocketListener listener) {
        // Gates all three listener calls at the end; it turns true on any id match or any new
        // game.
        boolean showToast = false;
        int sportListSize = sportList.size();

        // 抓出socketPushList中id不匹配的数据
        List<FScheduleBean> sportNewScheduleList = new ArrayList<>();
        List<GoalIn> goalInfos = new ArrayList<>();
        List<TeamFoulInfoBean> teamFoulInfoBeans = new ArrayList<>();
        // For each pushed game the first sportList entry with an equal game id wins, because the
        // match branch breaks out of the inner loop.
        for (FScheduleBean entity : socketPushList) {
            // A pushed game counts as new only when the comparison at the last index fails; with
            // an empty sportList the loop body never runs, so no pushed game is new and, with no
            // matches either, no callback fires.
            for (int i = 0; i < sportListSize; i++) {
                FScheduleBean entityScreen = sportList.get(i);
                if (entityScreen.getGame_id() == entity.getGame_id()) {
                    int on_away_red_card = entityScreen.getAway_red_card();
                    int on_away_yellow_card = entityScreen.getAway_yellow_card();
                    int on_away_dian = entityScreen.getAway_dian();
                    int on_away_jiao = entityScreen.getAway_jiao();
                    int on_home_red_card = entityScreen.getHome_red_card();
                    int on_home_yellow_card = entityScreen.getHome_yellow_card();
                    int on_home_dian = entityScreen.getHome_dian();
                    int on_home_jiao = entityScreen.getHome_jiao();

                    int nu_away_red_card = entity.getAway_red_card();
                    int nu_away_yellow_card = entity.getAway_yellow_card();
                    int nu_away_dian = entity.getAway_dian();
                    int nu_away_jiao = entity.getAway_jiao();
                    int nu_home_red_card = entity.getHome_red_card();
                    int nu_home_yellow_card = entity.getHome_yellow_card();
                    int nu_home_dian = entity.getHome_dian();
                    int nu_home_jiao = entity.getHome_jiao();

                    // A new red card for either side gives one TeamFoulInfoBean per game, with
                    // names and competition id from the displayed entry and the time label from
                    // the push; for example, displayed home reds 0 and pushed home reds 1 give one
                    // reminder.
                    if (nu_away_red_card > on_away_red_card || nu_home_red_card > on_home_red_card) {
                        TeamFoulInfoBean teamFoulInfoBean = new TeamFoulInfoBean();
                        teamFoulInfoBean.setHostName(entityScreen.getHome().getName_zh());
                        teamFoulInfoBean.setGuestName(entityScreen.getAway().getName_zh());
                        teamFoulInfoBean.setComId(entityScreen.getCom().getCom_id() + "");
                        teamFoulInfoBean.setGameId(entityScreen.getGame_id());
                        teamFoulInfoBean.setTimeFlag(entity.getTime_label());
                        teamFoulInfoBeans.add(teamFoulInfoBean);
                    }
                    // The displayed entry's favorite flag is copied onto the pushed one so the
                    // refreshed list keeps the displayed favorite state.
                    entity.setIs_favorite(entityScreen.getIs_favorite());

                    // true=主队进球 false=客队进球
                    int nu_home_score = entity.getHome_score();
                    int on_home_score = entityScreen.getHome_score();
                    int nu_away_score = entity.getAway_score();
                    int on_away_score = entityScreen.getAway_score();
                    // Home takes precedence: if both scores rose in one push, only a home goal is
                    // reported. Example: displayed 1-0 and pushed 2-1 give one GoalIn with
                    // whoGoalIn true, host score "2" and guest score "1".
                    if (nu_home_score > on_home_score) {
                        GoalIn goalIn = new GoalIn();
                        goalIn.setHostName(entityScreen.getHome().getName_zh());
                        goalIn.setGuestName(entityScreen.getAway().getName_zh());
                        goalIn.setComId(entityScreen.getCom().getCom_id() + "");
                        goalIn.setHostScore(nu_home_score + "");
                        goalIn.setGuestScore(nu_away_score + "");
                        goalIn.setWhoGoalIn(true);
                        goalIn.setGameId(entityScreen.getGame_id());
                        goalIn.setTimeFlag(entity.getTime_label());
                        goalInfos.add(goalIn);
                    } else if (nu_away_score > on_away_score) {
                        GoalIn goalIn = new GoalIn();
                        goalIn.setHostName(entityScreen.getHome().getName_zh());
                        goalIn.setGuestName(entityScreen.getAway().getName_zh());
                        goalIn.setComId(entityScreen.getCom().getCom_id() + "");
                        goalIn.setHostScore(nu_home_score + "");
                        goalIn.setGuestScore(nu_away_score + "");
                        goalIn.setWhoGoalIn(false);
                        goalIn.setGameId(entityScreen.getGame_id());
                        goalIn.setTimeFlag(entity.getTime_label());
                        goalInfos.add(goalIn);
                    }
                    showToast = true;// 需要刷新界面
                    break;
                } else {
                    if (i == sportListSize - 1) {// 比到最后一个仍未匹配
                        sportNewScheduleList.add(entity);
                    }
                }
            }
        }
        // 抓出所有不匹配的socketPushList，都是新赛程，如果有新赛程，是否关注则要匹配一下
        if (sportNewScheduleList.size() > 0) {
            boolean isFavorite = false;
            // Each new game is searched for in favorite by id; a match copies its flag onto the
            // pushed entry and is removed from favorite, which the listener later receives without
            // it.
            for (FScheduleBean socketPushEntity : sportNewScheduleList) {
                int pushGid = socketPushEntity.getGame_id();
                int favoriteSize = favorite.size();
                for (int j = 0; j < favoriteSize; j++) {
                    FScheduleBean favoriteEntity = favorite.get(j);
                    int favoriteGid = favoriteEntity.getGame_id();
                    if (pushGid == favoriteGid) {
                        if (favoriteEntity.getIs_favorite() == 1) {
                            isFavorite = true;
                        }
                        // The removal happens inside an index loop but is followed at once by
                        // break, so the shifted indexes are never read.
                        favorite.remove(favoriteEntity);
                        socketPushEntity.setIs_favorite(favoriteEntity.getIs_favorite());
                        break;
                    }
                }
            }
            // True if any new game matched a favorite entry whose flag is 1; then each new game's
            // flag is also written onto the first socketPushList entry with the same game id.
            if (isFavorite) {
                for (FScheduleBean socketPushEntity : sportNewScheduleList) {
                    int pushGameId = socketPushEntity.getGame_id();
                    for (FScheduleBean socketPushEntityOne : socketPushList) {
                        if (socketPushEntityOne.getGame_id() == pushGameId) {
                            socketPushEntityOne.setIs_favorite(socketPushEntity.getIs_favorite());
                            break;
                        }
                    }
                }
            }
            sportNewScheduleList.clear();
            showToast = true;//需要刷新界面
        }
        if (showToast) {
            // The whole push list is passed, not only the changed games; the goal and red-card
            // callbacks come after the refresh and fire only when their lists are non-empty.
            listener.onRefreshSchedule(socketPushList, favorite);
            if (goalInfos.size() > 0) {
                listener.onGoalIn(goalInfos);
            }
            if (teamFoulInfoBeans != null && !teamFoulInfoBeans.isEmpty()) {
                listener.teamFoulInfoRemind(teamFoulInfoBeans);
            }
        }
    }
}

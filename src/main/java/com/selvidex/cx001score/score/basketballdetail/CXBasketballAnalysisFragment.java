/*
 * Shows a pull-to-refresh analysis screen for one basketball game. A refresh checks connectivity,
 * fetches the game's analysis data by the schedule's game id, caches the response and rebuilds a
 * flat list of typed rows for a multi-type adapter. The rows form three blocks in order:
 * head-to-head history with a summary, recent results for the home team and then the away team,
 * and upcoming games for each team. Two filter toggles in the adapter call back into the fragment,
 * which rebuilds the whole list from the cached response without sending a new request. Each
 * request's subscription is recorded so that all of them can be disposed when the fragment is
 * destroyed.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXLinearLayoutMgrNoScroll;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.score.basketballdetail.adapter.CXBasketballDataAnalysisAdapter;
import com.selvidex.cx001score.score.basketballdetail.apibean.BGame;
import com.selvidex.cx001score.score.basketballdetail.model.BasketBallHistoryDataBean;
import com.selvidex.cx001score.score.basketballdetail.model.BbGameDataAnalysisMultiItem;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CXBasketballAnalysisFragment extends CXBaseFragment {
    @BindView(R.id.rv_recent_game)
    RecyclerView rvCNearGame;
    @BindView(R.id.view_no_net)
    View viewNoNet;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llParent)
    FrameLayout llParent;
    /**
     * Collects the subscription of each request. An entry is added on every refresh, and all
     * entries are released together in onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * The game this screen analyses, read from the arguments in initParam. Its game id drives the
     * request, and its home and away team ids decide the filtering and which side a result is
     * credited to.
     */
    private BScheduleBean schedBean;
    /**
     * The last successful response, kept so the filter toggles can rebuild the rows without
     * fetching again. It stays null until the first request succeeds.
     */
    private BGame bGame;

    /**
     * Handed to every adapter built in analysisGameDataLoadView. The adapter reports the current
     * head-to-head and recent-games toggle states, and the list is rebuilt from the cached bGame
     * with them. If no response has arrived yet, bGame is null and the rebuild shows only the
     * empty view.
     */
    private CXBasketballDataAnalysisAdapter.FunctionCallBack functionCallBack = new CXBasketballDataAnalysisAdapter.FunctionCallBack() {
        @Override
        public void functionAction(boolean historyFlag, boolean recentFlag) {
            analysisGameDataLoadView(bGame, historyFlag, recentFlag);
        }
    };

    /**
     * Stores the schedule under the key that initParam reads back. The two keys must stay
     * identical, or initParam gets null.
     */
    public static CXBasketballAnalysisFragment newInstance(BScheduleBean bScheduleBean) {

        CXBasketballAnalysisFragment cxFootballRecentGameFragment = new CXBasketballAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_sched", bScheduleBean);
        cxFootballRecentGameFragment.setArguments(bundle);
        return cxFootballRecentGameFragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initParam() {
        // The arguments are those set in newInstance, and they must be read here before any
        // request uses schedBean.
        schedBean = getArguments().getParcelable("key_sched");
    }

    @Override
    protected void initView() {
        rvCNearGame.setLayoutManager(new CXLinearLayoutMgrNoScroll(getContext()));
        CxRefreshClassicHeadView cxRefreshClassicHeadView = new CxRefreshClassicHeadView(getContext());
        refreshLayout.setRefreshHeader(cxRefreshClassicHeadView);
        // Starts the first load. The initial request goes out through the refresh listener
        // registered just below, not from initData, which is empty.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // An offline refresh sends no request, so the spinner is closed here. Online, the
                // request's own success and error callbacks close it.
                if (ifHaveNet()) {
                    requestBGameApi();
                    // Visibility is swapped only when the current state differs, so repeated
                    // refreshes in the same connectivity state leave the views unchanged.
                    if (rvCNearGame.getVisibility() == View.GONE) {
                        viewNoNet.setVisibility(View.GONE);
                        rvCNearGame.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rvCNearGame.getVisibility() == View.VISIBLE) {
                        viewNoNet.setVisibility(View.VISIBLE);
                        rvCNearGame.setVisibility(View.GONE);
                    }
                    refreshLayout.finishRefresh();
                }
            }
        });
        // Adds bottom padding equal to the navigation bar height when the app-wide flag is set, so
        // the content ends above the navigation bar.
        if (CXApplication.showNavigationFlag) {
            llParent.setPadding(0, 0, 0, CXDeviceUtil.getNavigationBarHeight(getContext()));
        }
    }

    @Override
    public void onDestroy() {
        // Disposes every recorded subscription, whether finished or not, so a response arriving
        // late no longer reaches the observer.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxbasketball_analysis;
    }

    /**
     * Fetches analysis data for schedBean's game id, with CXRxSchedulers.compose() applied before
     * subscribing. On success the spinner is closed, the response is cached and the rows are
     * rebuilt with both toggles off, so a pull-to-refresh resets any filter the user had chosen.
     * On error only the spinner is closed, and the rows already shown remain.
     */
    private void requestBGameApi() {
        CXHttp.getInstance().getCxApiService().getBGames(schedBean.getGame_id())
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<BGame>(getContext(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Recorded so that onDestroy can cancel this request if the fragment goes
                        // away while it is still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onHandlerData(BGame data) {
                        refreshLayout.finishRefresh();
                        bGame = data;
                        analysisGameDataLoadView(bGame, false, false);
                    }

                    @Override
                    public void onError(Throwable tr) {
                        super.onError(tr);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Builds the entire row list from scratch on every call. A new adapter with an empty list is
     * attached first, then the list is filled section by section, and a change notification
     * follows at the end. historyFlag keeps only head-to-head games with the same home and away
     * teams as this game. recentFlag keeps only those recent games in which each team played on
     * the same side as it does in this game. Both flags are also written into the title rows so
     * the toggles show their state.
     */
    private void analysisGameDataLoadView(BGame bGame, boolean historyFlag, boolean recentFlag) {
        List<BbGameDataAnalysisMultiItem> bbGameDataAnalysisMultiItems = new ArrayList<>();
        CXBasketballDataAnalysisAdapter cxBasketballDataAnalysisAdapter = new CXBasketballDataAnalysisAdapter(bbGameDataAnalysisMultiItems, historyFlag, recentFlag, getContext());
        cxBasketballDataAnalysisAdapter.setFunctionCallBack(functionCallBack);
        cxBasketballDataAnalysisAdapter.setSchedBean(schedBean);
        rvCNearGame.setAdapter(cxBasketballDataAnalysisAdapter);
        // A missing response or a missing result container skips every section and shows only the
        // empty-data layout.
        if (bGame != null && bGame.getList() != null) {
            //            历史交锋 start
            BbGameDataAnalysisMultiItem bbGameDataAnalysisMultiItemTitle = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BIG_TITLE);
            // Head-to-head block: the title row carries toggle type 1 and the current historyFlag.
            // It is followed by a summary row, a column-header row and one row per game.
            bbGameDataAnalysisMultiItemTitle.setTitleName("历史交锋");
            bbGameDataAnalysisMultiItemTitle.setFunctionName("主客相同");
            bbGameDataAnalysisMultiItemTitle.setFunctionType(1);
            bbGameDataAnalysisMultiItemTitle.setFunctionFlag(historyFlag);
            bbGameDataAnalysisMultiItems.add(bbGameDataAnalysisMultiItemTitle);
            List<BScheduleBean> vs = bGame.getList().getVs();
            if (vs != null && !vs.isEmpty()) {
                // The check flag marks whether any head-to-head data exists at all. It stays true
                // even when the filter later removes every game.
                bbGameDataAnalysisMultiItemTitle.setFunctionCheckFlag(true);
                List<BbGameDataAnalysisMultiItem> items = new ArrayList<>();
                int hostWin = 0;
                int guestWin = 0;
                int fraction = 0;
                float hostFractionSum = 0f;
                float guestFractionSum = 0f;
                float hostFractionAvg = 0f;
                float guestFractionAvg = 0f;
                // Totals are always credited to this game's home team (host) and away team
                // (guest), whichever side each past game's teams played on.
                for (BScheduleBean vsItem : vs) {
                    // Filtered: only games with the same home and away team ids are kept, so
                    // scores map directly to host and guest. A game the home side did not win, a
                    // tie included, counts as a guest win.
                    if (historyFlag) {
                        int hHomeId = vsItem.getHome().getTeam_id();
                        int hAwayId = vsItem.getAway().getTeam_id();
                        if (hHomeId == schedBean.getHome().getTeam_id() && hAwayId == schedBean.getAway().getTeam_id()) {
                            BbGameDataAnalysisMultiItem tempValue = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_ITEM_TYPE);
                            tempValue.setSuperData(vsItem);
                            tempValue.setgHType(1);
                            items.add(tempValue);
                            guestFractionSum += vsItem.getAway_score_all();
                            hostFractionSum += vsItem.getHome_score_all();
                            if (vsItem.getHome_score_all() > vsItem.getAway_score_all()) {
                                hostWin++;
                            } else {
                                guestWin++;
                            }
                        }

                    } else {
                        // Unfiltered: every game gets a row. When the venue matches this game, the
                        // host is credited with the home score; otherwise the teams are treated as
                        // swapped. Example: host A beat B 100-90 at home and also won 105-95 away
                        // at B. The first game gives host 100, guest 90 and a host win. The second
                        // gives host 105, guest 95 and a host win. Over 2 games the host averages
                        // 102.5 and the guest 92.5.
                        BbGameDataAnalysisMultiItem tempValue = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_ITEM_TYPE);
                        tempValue.setSuperData(vsItem);
                        tempValue.setgHType(1);
                        items.add(tempValue);
                        float homeScorAll;
                        float awayScorAll;
                        if (schedBean.getAway().getTeam_id() == vsItem.getAway().getTeam_id() && schedBean.getHome().getTeam_id() == vsItem.getHome().getTeam_id()) {
                            // In the same orientation, homeScorAll receives the away score and
                            // awayScorAll the home score. Together with the crossed additions
                            // below, the host total still ends up with that game's home score.
                            homeScorAll = vsItem.getAway_score_all();
                            awayScorAll = vsItem.getHome_score_all();
                        } else {
                            homeScorAll = vsItem.getHome_score_all();
                            awayScorAll = vsItem.getAway_score_all();
                        }
                        guestFractionSum += homeScorAll;
                        hostFractionSum += awayScorAll;
                        // Win attribution follows the same swap. In a reversed game, a win by the
                        // home side belongs to the guest.
                        if (schedBean.getAway().getTeam_id() == vsItem.getAway().getTeam_id() && schedBean.getHome().getTeam_id() == vsItem.getHome().getTeam_id()) {
                            if (vsItem.getHome_score_all() > vsItem.getAway_score_all()) {
                                hostWin++;
                            } else {
                                guestWin++;
                            }
                        } else {
                            if (vsItem.getHome_score_all() > vsItem.getAway_score_all()) {
                                guestWin++;
                            } else {
                                hostWin++;
                            }
                        }


                    }

                }
                // The size is the number of rows kept after filtering, not the raw list size. The
                // guard keeps both averages at 0 instead of dividing by zero when the filter
                // leaves no games.
                fraction = items.size();
                if (fraction > 0) {
                    hostFractionAvg = hostFractionSum / fraction;
                    guestFractionAvg = guestFractionSum / fraction;
                }
                BasketBallHistoryDataBean basketBallHistoryDataBean = new BasketBallHistoryDataBean();
                basketBallHistoryDataBean.setSize(fraction);
                basketBallHistoryDataBean.setGuestWinNum(guestWin);
                basketBallHistoryDataBean.setHostWinNum(hostWin);
                basketBallHistoryDataBean.setAvgGusetScore(guestFractionAvg);
                basketBallHistoryDataBean.setAvgHostScore(hostFractionAvg);
                basketBallHistoryDataBean.setHostTeamLog(schedBean.getHome().getLogo());
                basketBallHistoryDataBean.setGuestTeamLog(schedBean.getAway().getLogo());
                BbGameDataAnalysisMultiItem tempView = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TEAM_ANALY_DATA_TYPE);
                tempView.setBasketBallHistoryDataBean(basketBallHistoryDataBean);
                bbGameDataAnalysisMultiItems.add(tempView);
                bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE));
                bbGameDataAnalysisMultiItems.addAll(items);
                // When the filter removes every game, the summary still shows zero counts, and an
                // empty row stands in for the game rows.
                if (items.isEmpty()) {
                    bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_EMPTY_TYPE));
                }
            } else {
                // With no head-to-head games at all, the toggle is marked as having nothing to
                // filter. A zero summary with the team logos, a header and an empty row keep the
                // block's layout.
                bbGameDataAnalysisMultiItemTitle.setFunctionCheckFlag(false);
                BasketBallHistoryDataBean basketBallHistoryDataBean = new BasketBallHistoryDataBean();
                basketBallHistoryDataBean.setSize(0);
                basketBallHistoryDataBean.setGuestWinNum(0);
                basketBallHistoryDataBean.setHostWinNum(0);
                basketBallHistoryDataBean.setAvgGusetScore(0);
                basketBallHistoryDataBean.setAvgHostScore(0);
                basketBallHistoryDataBean.setHostTeamLog(schedBean.getHome().getLogo());
                basketBallHistoryDataBean.setGuestTeamLog(schedBean.getAway().getLogo());
                BbGameDataAnalysisMultiItem tempView = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TEAM_ANALY_DATA_TYPE);
                tempView.setBasketBallHistoryDataBean(basketBallHistoryDataBean);
                bbGameDataAnalysisMultiItems.add(tempView);
                bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE));
                bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_EMPTY_TYPE));
            }
            //            历史交锋 end

            //            同主客 start
            BbGameDataAnalysisMultiItem bbGameDataAnalysisMultiItemFunction = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BIG_TITLE);
            // Recent-results block: the title row carries toggle type 2 and recentFlag. Its check
            // flag is true if either team has any recent games.
            bbGameDataAnalysisMultiItemFunction.setTitleName("近期战绩");
            bbGameDataAnalysisMultiItemFunction.setFunctionName("同主客");
            bbGameDataAnalysisMultiItemFunction.setFunctionType(2);
            bbGameDataAnalysisMultiItemFunction.setFunctionFlag(recentFlag);
            bbGameDataAnalysisMultiItems.add(bbGameDataAnalysisMultiItemFunction);


            if ((bGame.getList().getHome() != null && !bGame.getList().getHome().isEmpty()) || (bGame.getList().getAway() != null && !bGame.getList().getAway().isEmpty())) {
                bbGameDataAnalysisMultiItemFunction.setFunctionCheckFlag(true);
            } else {
                bbGameDataAnalysisMultiItemFunction.setFunctionCheckFlag(false);
            }

            // The home team's heading row comes before its recent games.
            BbGameDataAnalysisMultiItem bbGameDataAnalysisMultiItemTitleLeague = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TEAM_DATA_TYPE);
            bbGameDataAnalysisMultiItemTitleLeague.setTitleName(schedBean.getHome().getName_zh());
            bbGameDataAnalysisMultiItemTitleLeague.setTitleLogo(schedBean.getHome().getLogo());
            bbGameDataAnalysisMultiItems.add(bbGameDataAnalysisMultiItemTitleLeague);
            List<BScheduleBean> sameTeamHome = bGame.getList().getHome();
            if (sameTeamHome != null && !sameTeamHome.isEmpty()) {
                List<BbGameDataAnalysisMultiItem> tempSameTeamHomeList = new ArrayList<>();
                int tempWinNum = 0;
                int tempLostNum = 0;
                for (BScheduleBean item : sameTeamHome) {
                    // Filtered: keeps only the games the home team played at home. A home-score
                    // lead counts as a win, and anything else, ties included, counts as a loss.
                    if (recentFlag) {
                        if (item.getHome().getTeam_id() == schedBean.getHome().getTeam_id()) {
                            BbGameDataAnalysisMultiItem tempSameTeamHomeItem = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_ITEM_TYPE);
                            tempSameTeamHomeItem.setSuperData(item);
                            tempSameTeamHomeItem.setgHType(1);
                            tempSameTeamHomeList.add(tempSameTeamHomeItem);
                            if (item.getHome_score_all() > item.getAway_score_all()) {
                                tempWinNum++;
                            } else {
                                tempLostNum++;
                            }
                        }
                    } else {
                        // Unfiltered: every game gets a row, but a win or loss is counted only
                        // when this team appears as home or away, so wins plus losses can be fewer
                        // than the row count. When this team played away, it is credited with a
                        // win whenever the home side did not score more.
                        BbGameDataAnalysisMultiItem tempSameTeamHomeItem = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_ITEM_TYPE);
                        tempSameTeamHomeItem.setSuperData(item);
                        tempSameTeamHomeItem.setgHType(1);
                        tempSameTeamHomeList.add(tempSameTeamHomeItem);
                        if (schedBean.getHome().getTeam_id() == item.getHome().getTeam_id()) {
                            if (item.getHome_score_all() > item.getAway_score_all()) {
                                tempWinNum++;
                            } else {
                                tempLostNum++;
                            }
                        } else if (schedBean.getHome().getTeam_id() == item.getAway().getTeam_id()) {
                            if (item.getHome_score_all() > item.getAway_score_all()) {
                                tempLostNum++;
                            } else {
                                tempWinNum++;
                            }
                        }
                    }

                }
                // The size is the number of rows shown. The summary row and the header are added
                // only when at least one game survived the filter.
                int tempSize = tempSameTeamHomeList.size();
                if (tempSize > 0) {
                    BasketBallHistoryDataBean tempsameTeamHomeTotal = new BasketBallHistoryDataBean();
                    tempsameTeamHomeTotal.setSize(tempSize);
                    tempsameTeamHomeTotal.setWinNum(tempWinNum);
                    tempsameTeamHomeTotal.setLostNum(tempLostNum);
                    BbGameDataAnalysisMultiItem bbGameDataAnalysisMultiItemTotal = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_DATA_DESC_TYPE);
                    bbGameDataAnalysisMultiItemTotal.setBasketBallHistoryDataBean(tempsameTeamHomeTotal);
                    bbGameDataAnalysisMultiItems.add(bbGameDataAnalysisMultiItemTotal);
                    bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE));
                    bbGameDataAnalysisMultiItems.addAll(tempSameTeamHomeList);
                } else {
                    bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE));
                    bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_EMPTY_TYPE));
                }

            } else {
                bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE));
                bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_EMPTY_TYPE));
            }
            // Divider between the home team's and the away team's recent results.
            bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_LINE_TYPE));
            BbGameDataAnalysisMultiItem bbGameDataAnalysisMultiItemTitleLeague1 = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TEAM_DATA_TYPE);
            bbGameDataAnalysisMultiItemTitleLeague1.setTitleName(schedBean.getAway().getName_zh());
            bbGameDataAnalysisMultiItemTitleLeague1.setTitleLogo(schedBean.getAway().getLogo());
            bbGameDataAnalysisMultiItems.add(bbGameDataAnalysisMultiItemTitleLeague1);
            // The away team's section mirrors the home team's, but marks its rows with gHType 2
            // and reads the scores from the away team's point of view.
            List<BScheduleBean> sameTeamGuest = bGame.getList().getAway();
            if (sameTeamGuest != null && !sameTeamGuest.isEmpty()) {
                List<BbGameDataAnalysisMultiItem> tempSameTeamGuestList = new ArrayList<>();
                int tempsameTeamHomeWinNum = 0;
//                               负场
                int tempsameTeamHomeLostNum = 0;
                for (BScheduleBean item : sameTeamGuest) {
                    // Filtered: keeps only the games in which this team was the away side. It wins
                    // when its away score is higher, and anything else is a loss.
                    if (recentFlag) {
                        if (item.getAway().getTeam_id() == schedBean.getAway().getTeam_id()) {
                            BbGameDataAnalysisMultiItem tempSameTeamGuestItem = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_ITEM_TYPE);
                            tempSameTeamGuestItem.setSuperData(item);
                            tempSameTeamGuestItem.setgHType(2);
                            tempSameTeamGuestList.add(tempSameTeamGuestItem);
                            if (item.getAway_score_all() > item.getHome_score_all()) {
                                tempsameTeamHomeWinNum++;
                            } else {
                                tempsameTeamHomeLostNum++;
                            }
                        }
                    } else {
                        BbGameDataAnalysisMultiItem tempSameTeamGuestItem = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_ITEM_TYPE);
                        tempSameTeamGuestItem.setSuperData(item);
                        tempSameTeamGuestItem.setgHType(2);
                        tempSameTeamGuestList.add(tempSameTeamGuestItem);
                        // Unfiltered: when this team played away, a lead in away score is a win;
                        // when it played at home, a lead in home score is a win. Games that do not
                        // involve it are listed but not counted.
                        if (schedBean.getAway().getTeam_id() == item.getAway().getTeam_id()) {
                            if (item.getAway_score_all() > item.getHome_score_all()) {
                                tempsameTeamHomeWinNum++;
                            } else {
                                tempsameTeamHomeLostNum++;
                            }
                        } else if (schedBean.getAway().getTeam_id() == item.getHome().getTeam_id()) {
                            if (item.getAway_score_all() < item.getHome_score_all()) {
                                tempsameTeamHomeWinNum++;
                            } else {
                                tempsameTeamHomeLostNum++;
                            }
                        }
                    }
                }
                int tempSize = tempSameTeamGuestList.size();
                if (tempSize > 0) {
                    BasketBallHistoryDataBean tempsameTeamGuestTotal = new BasketBallHistoryDataBean();
                    tempsameTeamGuestTotal.setSize(tempSize);
                    tempsameTeamGuestTotal.setWinNum(tempsameTeamHomeWinNum);
                    tempsameTeamGuestTotal.setLostNum(tempsameTeamHomeLostNum);
                    BbGameDataAnalysisMultiItem bbGameDataAnalysisMultiItemTotal1 = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_DATA_DESC_TYPE);
                    bbGameDataAnalysisMultiItemTotal1.setBasketBallHistoryDataBean(tempsameTeamGuestTotal);
                    bbGameDataAnalysisMultiItems.add(bbGameDataAnalysisMultiItemTotal1);
                    bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE));
                    bbGameDataAnalysisMultiItems.addAll(tempSameTeamGuestList);
                } else {
                    bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE));
                    bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_EMPTY_TYPE));
                }

            } else {
                bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE));
                bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_EMPTY_TYPE));
            }
            //            同主客 end

//            未来三场 start
            BbGameDataAnalysisMultiItem bbGameDataAnalysisMultiItemFunctionFuture = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BIG_TITLE);
            // Upcoming-games block: a title with no toggle, then each team's heading, a column
            // header and one row per game from the response. There is no filtering and no win
            // counting here.
            bbGameDataAnalysisMultiItemFunctionFuture.setTitleName("未来三场");
            bbGameDataAnalysisMultiItems.add(bbGameDataAnalysisMultiItemFunctionFuture);
//            主队名称
            BbGameDataAnalysisMultiItem bbGameDataAnalysisMultiItemTitleLeagueFuture = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TEAM_DATA_TYPE);
            bbGameDataAnalysisMultiItemTitleLeagueFuture.setTitleName(schedBean.getHome().getName_zh());
            bbGameDataAnalysisMultiItemTitleLeagueFuture.setTitleLogo(schedBean.getHome().getLogo());
            bbGameDataAnalysisMultiItems.add(bbGameDataAnalysisMultiItemTitleLeagueFuture);
//          主队三场标题
            bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_FUTURE_TYPE));
//          主队未来三场数据
            List<BScheduleBean> homeFuture = bGame.getList().getHome_future();
            // Each scheduled game becomes one row, in response order. The code sets no limit on
            // how many rows are shown.
            if (homeFuture != null && !homeFuture.isEmpty()) {
                for (BScheduleBean item : homeFuture) {
                    BbGameDataAnalysisMultiItem homeScheduleFuture = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_FUTURE_ITEM_TYPE);
                    homeScheduleFuture.setSuperData(item);
                    bbGameDataAnalysisMultiItems.add(homeScheduleFuture);
                }
            } else {
                // With no upcoming games for the home team, a single empty row sits under its
                // header.
                bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_EMPTY_TYPE));
            }

//            添加分割线
            bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_LINE_TYPE));
//            客队名称
            BbGameDataAnalysisMultiItem bbGameDataAnalysisMultiItemTitleLeagueFuture1 = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TEAM_DATA_TYPE);
            bbGameDataAnalysisMultiItemTitleLeagueFuture1.setTitleName(schedBean.getAway().getName_zh());
            bbGameDataAnalysisMultiItemTitleLeagueFuture1.setTitleLogo(schedBean.getAway().getLogo());
            bbGameDataAnalysisMultiItems.add(bbGameDataAnalysisMultiItemTitleLeagueFuture1);
//                 客队三场标题
            bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_FUTURE_TYPE));

//            客队未来三场数据
            List<BScheduleBean> awayFuture = bGame.getList().getAway_future();
            // The away team's upcoming games are handled the same way: one row per game, or a
            // single empty row.
            if (awayFuture != null && !awayFuture.isEmpty()) {

                for (BScheduleBean item : awayFuture) {
                    BbGameDataAnalysisMultiItem awayScheduleFuture = new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_FUTURE_ITEM_TYPE);
                    awayScheduleFuture.setSuperData(item);
                    bbGameDataAnalysisMultiItems.add(awayScheduleFuture);
                }
            } else {
                bbGameDataAnalysisMultiItems.add(new BbGameDataAnalysisMultiItem(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_EMPTY_TYPE));
            }

//            未来三场 end
            if (bbGameDataAnalysisMultiItems.isEmpty()) {
                cxBasketballDataAnalysisAdapter.setEmptyView(R.layout.view_item_empty_data, (ViewGroup) rvCNearGame.getParent());
            } else {
                cxBasketballDataAnalysisAdapter.notifyDataSetChanged();
            }
        } else {
            // The adapter here has no rows, and its empty layout is inflated into the recycler
            // view's parent.
            cxBasketballDataAnalysisAdapter.setEmptyView(R.layout.view_item_empty_data, (ViewGroup) rvCNearGame.getParent());

        }
    }


}

/*
 * Builds the analysis list for one football match: the vs match list, each team's recent results
 * with win, draw and loss counts and goal totals, and each team's upcoming fixtures. newInstance
 * stores the match in the arguments and initParam reads it back. A pull-to-refresh then runs
 * requestFGameApi, which fetches data by the match's game id, caches the response in mFGames and
 * calls showRecentGame. showRecentGame builds a new adapter and a flat list of typed rows on every
 * call. The adapter's toggle callback calls it again with two filter flags, so filtering rebuilds
 * everything from the cached response rather than fetching again.
 */
package com.selvidex.cx001score.score.footballdetail.analysis;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXLinearLayoutMgrNoScroll;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.score.footballdetail.adapter.CXRecentGameAdapter;
import com.selvidex.cx001score.score.footballdetail.model.AnalysisTeamDataBean;
import com.selvidex.cx001score.score.footballdetail.model.RecentGameMultiItem;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FGames;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws on two pieces of per-instance state: the match it was created for (sched) and the last
 * successful response (mFGames). Every rebuild of the list reads both, so both must be set before
 * any rows are shown.
 */
public class MeleeInfoFragment extends CXBaseFragment {

    /**
     * Pull-to-refresh container; each refresh gesture starts a new request, and every request
     * outcome calls finishRefresh on it to stop the header animation.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the typed rows; showRecentGame replaces its adapter on each rebuild instead of
     * updating the old one.
     */
    @BindView(R.id.rv_recent_game)
    RecyclerView rvRecentGame;

    /**
     * Collects the Disposable of every request made, one per refresh, so onDestroy can cancel any
     * still in flight; the list only grows while the fragment lives.
     */
    private List<Disposable> disposableList = new ArrayList<>();

    /**
     * The match being analysed, read from the arguments in initParam; its home and away team ids
     * decide how each past match is scored and filtered.
     */
    private FScheduleBean sched;
    /**
     * Last response from the server, kept so the toggle callback can rebuild the list with new
     * filter flags without another request.
     */
    private FGames mFGames;

    /**
     * The only shown way to hand the match to the fragment: it is stored as a Parcelable under
     * "key_sched", the same key initParam reads, so the two keys must stay in step.
     */
    public static MeleeInfoFragment newInstance(FScheduleBean sched) {
        MeleeInfoFragment fragment = new MeleeInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_sched", sched);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_melee_info;
    }

    /**
     * Sets the layout manager, restores the match, installs the refresh header, then starts a
     * refresh whose listener performs the network request.
     */
    @Override
    protected void initParam() {
        super.initParam();
        rvRecentGame.setLayoutManager(new CXLinearLayoutMgrNoScroll(getContext()));
        // sched must be set here, before any refresh callback runs, because requestFGameApi and
        // showRecentGame both read it without a null check.
        sched = getArguments().getParcelable("key_sched");

        CxRefreshClassicHeadView refreshClassicHeadView = new CxRefreshClassicHeadView(getContext());
        refreshLayout.setRefreshHeader(refreshClassicHeadView);
        // Starts the refresh programmatically so the data loads on open without the user pulling;
        // the request itself lives in the listener registered next.
        refreshLayout.autoRefresh();
        // Each refresh, automatic or by the user, sends one getFGames request for the current
        // match.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestFGameApi();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Disposes every subscription that is still active so a late response cannot call
     * finishRefresh or touch the views of a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        for (Disposable disposable : disposableList) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        // Clears the list after disposing; any add to it after this point would fail, so no
        // request should be started after destruction.
        disposableList = null;
        super.onDestroy();
    }

    @Override
    protected void initView() {

    }

    /**
     * Sends one request for the match's data, keyed by sched's game id. Success caches the
     * response and rebuilds the list with both filters off; failure only stops the refresh
     * animation.
     */
    private void requestFGameApi() {

        CXHttp.getInstance().getCxApiService().getFGames(sched.getGame_id())
                .compose(CXRxSchedulers.<FGames>compose())
                .subscribe(new CXBaseObserver<FGames>(getContext(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registers the subscription so onDestroy can cancel it; this happens at
                        // subscribe time, before any result arrives.
                        disposableList.add(d);
                    }

                    @Override
                    public void onHandlerData(FGames fGames) {
                        // The response is cached before the list is built so later toggle
                        // callbacks rebuild from the same data.
                        mFGames = fGames;
                        refreshLayout.finishRefresh();
                        // A new fetch always resets both filter flags to false, so any toggle
                        // state the user chose is dropped on refresh.
                        showRecentGame(mFGames, false, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error path leaves mFGames and the current adapter untouched, so the
                        // previous list stays on screen.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Passed to every adapter built by showRecentGame. When the user flips either switch, the
     * adapter reports both flags and the whole list is rebuilt from mFGames. It only runs after an
     * adapter exists, which is only after a successful response has set mFGames.
     */
    private CXRecentGameAdapter.FunctionCallBack functionCallBack = new CXRecentGameAdapter.FunctionCallBack() {
        @Override
        public void functionAction(boolean isChecked, boolean isCheckedTwo) {
            showRecentGame(mFGames, isChecked, isCheckedTwo);
        }
    };

    /**
     * Turns the response into an ordered list of rows in three sections: the vs matches, then
     * recent matches for home and then away, then future matches for home and then away. isChecked
     * filters the vs section and isCheckedTwo filters both recent-match sections. Each section
     * with scored rows gets a summary bean counted from the side of the current match's team.
     */
    private void showRecentGame(FGames fGames, boolean isChecked, boolean isCheckedTwo) {
        List<RecentGameMultiItem> data = new ArrayList<>();
        // The adapter is built over the empty data list and attached at once. Rows are appended to
        // that same list object afterwards and shown through notifyDataSetChanged at the end.
        CXRecentGameAdapter adapter = new CXRecentGameAdapter(data, isChecked, isCheckedTwo, getContext());
        adapter.setSched(sched);
        adapter.setFunctionCallBack(functionCallBack);
        rvRecentGame.setAdapter(adapter);

        // With no list in the response, only the empty layout is shown and no section headers are
        // added; every later step assumes getList() is not null.
        if (fGames.getList() == null) {
            adapter.setEmptyView(R.layout.view_item_empty_data, (ViewGroup) rvRecentGame.getParent());
            return;
        }

        // Section header for the vs matches; functionType 1 is the value the adapter reports back
        // as isChecked, and functionFlag mirrors the current switch state.
        RecentGameMultiItem functionItem1 = new RecentGameMultiItem(RecentGameMultiItem.BIG_TITLE);
        functionItem1.setTitleName("历史交锋");
        functionItem1.setFunctionName("主客相同");
        functionItem1.setFunctionType(1);
        functionItem1.setFunctionFlag(isChecked);
        data.add(functionItem1);

        // functionCheckFlag below records whether the section has any source data at all. This is
        // separate from whether filtering leaves any rows.
        List<FScheduleBean> vs = fGames.getList().getVs();
        if (vs != null && !vs.isEmpty()) {
            // The summary bean built after the loop always gets type 0 in this section, while the
            // recent-match sections use type 1.
            functionItem1.setFunctionCheckFlag(true);
            List<RecentGameMultiItem> recentGameMultiItemsHis = new ArrayList<>();
            int winInt = 0;
            int pingInt = 0;
            int lostInt = 0;
            int goToGoalInt = 0;
            int lostGoalInt = 0;
            for (FScheduleBean schedule : vs) {
                int homeTeamId = 0;
                int awayTeamId = 0;
                // With isChecked on, a past match counts only when its home and away team ids both
                // equal those of the current match, for example home 7 vs away 9 keeps 7–9 matches
                // and drops 9–7 ones. With it off, every match in vs counts.
                if (isChecked) {
                    homeTeamId = schedule.getHome().getTeam_id();
                    awayTeamId = schedule.getAway().getTeam_id();
                    if (homeTeamId == sched.getHome().getTeam_id() && awayTeamId == sched.getAway().getTeam_id()) {
                        RecentGameMultiItem recentGameMultiItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT);
                        recentGameMultiItem.setSuperData(schedule);
                        recentGameMultiItem.setgHType(1);
                        recentGameMultiItemsHis.add(recentGameMultiItem);

                        int homeScore = 0;
                        int awayScore = 0;
                        // Orients the score to the current home team. If it played at home, the
                        // scores are taken as they are. If it played away, they are swapped. If it
                        // is on neither side, both stay 0, and the match counts as a 0–0 draw.
                        if (sched.getHome().getTeam_id() == schedule.getHome().getTeam_id()) {
                            homeScore = schedule.getHome_score();
                            awayScore = schedule.getAway_score();
                        } else if (sched.getHome().getTeam_id() == schedule.getAway().getTeam_id()) {
                            homeScore = schedule.getAway_score();
                            awayScore = schedule.getHome_score();
                        }
                        // Goal totals accumulate from the current home team's side: scored into
                        // goToGoalInt, conceded into lostGoalInt.
                        goToGoalInt = goToGoalInt + homeScore;
                        lostGoalInt = lostGoalInt + awayScore;

                        // Exactly one of the three counters moves per counted match, so win + draw
                        // + loss equals the number of rows added.
                        if (homeScore == awayScore) {
                            pingInt++;
                        } else if (homeScore > awayScore) {
                            winInt++;
                        } else if (homeScore < awayScore) {
                            lostInt++;
                        }
                    }
                } else {
                    // Unfiltered path: the same row and the same counting as the filtered branch,
                    // applied to every vs match. For example, with current home id 7, a past 9–7
                    // match ending 2–1 is counted as 1 scored, 2 conceded and one loss.
                    RecentGameMultiItem recentGameMultiItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT);
                    recentGameMultiItem.setSuperData(schedule);
                    recentGameMultiItem.setgHType(1);
                    recentGameMultiItemsHis.add(recentGameMultiItem);

                    int homeScore = 0;
                    int awayScore = 0;
                    if (sched.getHome().getTeam_id() == schedule.getHome().getTeam_id()) {
                        homeScore = schedule.getHome_score();
                        awayScore = schedule.getAway_score();
                    } else if (sched.getHome().getTeam_id() == schedule.getAway().getTeam_id()) {
                        homeScore = schedule.getAway_score();
                        awayScore = schedule.getHome_score();
                    }
                    goToGoalInt = goToGoalInt + homeScore;
                    lostGoalInt = lostGoalInt + awayScore;

                    if (homeScore == awayScore) {
                        pingInt++;
                    } else if (homeScore > awayScore) {
                        winInt++;
                    } else if (homeScore < awayScore) {
                        lostInt++;
                    }
                }
            }
            // The summary bean is filled for the current home team even when filtering kept no
            // rows; historySize then is 0.
            AnalysisTeamDataBean analysisTeamDataBean = new AnalysisTeamDataBean();
            analysisTeamDataBean.setType(0);
            analysisTeamDataBean.setTeamName(sched.getHome().getName_zh());
            analysisTeamDataBean.setWinInt(winInt);
            analysisTeamDataBean.setPingInt(pingInt);
            analysisTeamDataBean.setLostInt(lostInt);
            analysisTeamDataBean.setGoToGoalInt(goToGoalInt);
            analysisTeamDataBean.setLostGoalInt(lostGoalInt);
            analysisTeamDataBean.setHistorySize(recentGameMultiItemsHis.size());
            // With rows, the section shows a bar row and a description row, both sharing the same
            // bean, then a title row and the match rows. Without rows, it keeps the bar with zero
            // counts, then a title row and an empty-state row.
            if (recentGameMultiItemsHis.size() > 0) {
                RecentGameMultiItem recentGameMultiItem = new RecentGameMultiItem(RecentGameMultiItem.HISTORY_BAR_VIEW);
                recentGameMultiItem.setAnalysisTeamDataBean(analysisTeamDataBean);
                data.add(recentGameMultiItem);

                RecentGameMultiItem game1 = new RecentGameMultiItem(RecentGameMultiItem.ENTRY_TEAM_DESC_CODE);
                game1.setAnalysisTeamDataBean(analysisTeamDataBean);
                data.add(game1);

                RecentGameMultiItem emptyItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT_TITLE);
                data.add(emptyItem);

                data.addAll(recentGameMultiItemsHis);
            } else {
                RecentGameMultiItem game1 = new RecentGameMultiItem(RecentGameMultiItem.HISTORY_BAR_VIEW);
                game1.setAnalysisTeamDataBean(analysisTeamDataBean);
                data.add(game1);

                RecentGameMultiItem emptyItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT_TITLE);
                data.add(emptyItem);

                RecentGameMultiItem emptyDataItem = new RecentGameMultiItem(RecentGameMultiItem.EMPTY_VIEW);
                data.add(emptyDataItem);
            }
        } else {
            // No vs data at all: the switch is marked as not applicable and a zeroed summary bean
            // still feeds the bar row, so the section layout matches the filtered-to-nothing case
            // minus the description row.
            functionItem1.setFunctionCheckFlag(false);

            AnalysisTeamDataBean analysisTeamDataBean = new AnalysisTeamDataBean();
            analysisTeamDataBean.setType(0);
            analysisTeamDataBean.setTeamName(sched.getHome().getName_zh());
            analysisTeamDataBean.setWinInt(0);
            analysisTeamDataBean.setPingInt(0);
            analysisTeamDataBean.setLostInt(0);
            analysisTeamDataBean.setGoToGoalInt(0);
            analysisTeamDataBean.setLostGoalInt(0);
            analysisTeamDataBean.setHistorySize(0);
            RecentGameMultiItem game1 = new RecentGameMultiItem(RecentGameMultiItem.HISTORY_BAR_VIEW);
            game1.setAnalysisTeamDataBean(analysisTeamDataBean);
            data.add(game1);

            RecentGameMultiItem emptyItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT_TITLE);
            data.add(emptyItem);

            RecentGameMultiItem emptyDataItem = new RecentGameMultiItem(RecentGameMultiItem.EMPTY_VIEW);
            data.add(emptyDataItem);
        }


        // Header for the recent-match sections; functionType 2 is reported back as isCheckedTwo,
        // and its availability flag is true if either team has any recent matches.
        RecentGameMultiItem functionItem = new RecentGameMultiItem(RecentGameMultiItem.BIG_TITLE);
        functionItem.setTitleName("近期战绩");
        functionItem.setFunctionName("同主客");
        functionItem.setFunctionType(2);
        functionItem.setFunctionFlag(isCheckedTwo);
        data.add(functionItem);

        if ((fGames.getList().getHome() != null && !fGames.getList().getHome().isEmpty()) || (fGames.getList().getAway() != null && !fGames.getList().getAway().isEmpty())) {
            functionItem.setFunctionCheckFlag(true);
        } else {
            functionItem.setFunctionCheckFlag(false);
        }

        /**
         * 主队
         */
        RecentGameMultiItem team1 = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_SUB_TITLE);
        // Subheader row with the current home team's name and logo, shown whether or not it has
        // recent matches.
        team1.setTitleName(sched.getHome().getName_zh());
        team1.setTitleLogo(sched.getHome().getLogo());
        data.add(team1);

        // The home team's recent matches; counters and the row list are local to this block, so
        // nothing carries over from the vs section.
        if (fGames.getList().getHome() != null && !fGames.getList().getHome().isEmpty()) {
            List<RecentGameMultiItem> recentGameMultiItemsHis = new ArrayList<>();
            int winInt = 0;
            int pingInt = 0;
            int lostInt = 0;
            int goToGoalInt = 0;
            int lostGoalInt = 0;

            for (FScheduleBean schedule : fGames.getList().getHome()) {
                // With isCheckedTwo on, only matches where the current home team was the home side
                // are kept. For those, the score orientation below always takes the first branch.
                if (isCheckedTwo) {
                    /**
                     * 主客相同主队为主场
                     */
                    int homeTeamId = schedule.getHome().getTeam_id();
                    if (homeTeamId == sched.getHome().getTeam_id()) {
                        RecentGameMultiItem recentGameMultiItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT);
                        recentGameMultiItem.setgHType(1);
                        recentGameMultiItem.setSuperData(schedule);
                        recentGameMultiItemsHis.add(recentGameMultiItem);

                        int homeScore = 0;
                        int awayScore = 0;
                        if (sched.getHome().getTeam_id() == schedule.getHome().getTeam_id()) {
                            homeScore = schedule.getHome_score();
                            awayScore = schedule.getAway_score();
                        } else if (sched.getHome().getTeam_id() == schedule.getAway().getTeam_id()) {
                            homeScore = schedule.getAway_score();
                            awayScore = schedule.getHome_score();
                        }
                        // Same accumulation as the vs section, again from the current home team's
                        // side; gHType 1 marks these rows the same as the vs rows.
                        goToGoalInt = goToGoalInt + homeScore;
                        lostGoalInt = lostGoalInt + awayScore;

                        if (homeScore == awayScore) {
                            pingInt++;
                        } else if (homeScore > awayScore) {
                            winInt++;
                        } else if (homeScore < awayScore) {
                            lostInt++;
                        }
                    }
                } else {
                    // Unfiltered: every recent match of the home list becomes a row, scored from
                    // the current home team's side whichever side it played on.
                    RecentGameMultiItem recentGameMultiItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT);
                    recentGameMultiItem.setSuperData(schedule);
                    recentGameMultiItem.setgHType(1);
                    recentGameMultiItemsHis.add(recentGameMultiItem);

                    int homeScore = 0;
                    int awayScore = 0;
                    if (sched.getHome().getTeam_id() == schedule.getHome().getTeam_id()) {
                        homeScore = schedule.getHome_score();
                        awayScore = schedule.getAway_score();
                    } else if (sched.getHome().getTeam_id() == schedule.getAway().getTeam_id()) {
                        homeScore = schedule.getAway_score();
                        awayScore = schedule.getHome_score();
                    }
                    goToGoalInt = goToGoalInt + homeScore;
                    lostGoalInt = lostGoalInt + awayScore;

                    if (homeScore == awayScore) {
                        pingInt++;
                    } else if (homeScore > awayScore) {
                        winInt++;
                    } else if (homeScore < awayScore) {
                        lostInt++;
                    }
                }

            }

            // Type 1 here, unlike the vs bean. This section has no bar row: only a description row
            // when rows exist.
            AnalysisTeamDataBean analysisTeamDataBean = new AnalysisTeamDataBean();
            analysisTeamDataBean.setType(1);
            analysisTeamDataBean.setTeamName(sched.getHome().getName_zh());
            analysisTeamDataBean.setWinInt(winInt);
            analysisTeamDataBean.setPingInt(pingInt);
            analysisTeamDataBean.setLostInt(lostInt);
            analysisTeamDataBean.setGoToGoalInt(goToGoalInt);
            analysisTeamDataBean.setLostGoalInt(lostGoalInt);
            analysisTeamDataBean.setHistorySize(recentGameMultiItemsHis.size());

            // Each recent-match section ends either with description, title and match rows, or
            // with title and empty-state rows. The number of rows differs by one plus the match
            // count.
            if (recentGameMultiItemsHis.size() > 0) {
                RecentGameMultiItem game1 = new RecentGameMultiItem(RecentGameMultiItem.ENTRY_TEAM_DESC_CODE);
                game1.setAnalysisTeamDataBean(analysisTeamDataBean);
                data.add(game1);

                RecentGameMultiItem emptyItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT_TITLE);
                data.add(emptyItem);

                data.addAll(recentGameMultiItemsHis);
            } else {
                RecentGameMultiItem emptyItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT_TITLE);
                data.add(emptyItem);

                RecentGameMultiItem emptyDataItem = new RecentGameMultiItem(RecentGameMultiItem.EMPTY_VIEW);
                data.add(emptyDataItem);
            }

        } else {
            // No home recent data: the title row and empty-state row keep the section's shape
            // consistent with the filtered-empty case.
            RecentGameMultiItem emptyItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT_TITLE);
            data.add(emptyItem);

            RecentGameMultiItem emptyDataItem = new RecentGameMultiItem(RecentGameMultiItem.EMPTY_VIEW);
            data.add(emptyDataItem);
        }

        // Divider row between the home and away recent-match blocks.
        RecentGameMultiItem swtichItem = new RecentGameMultiItem(RecentGameMultiItem.LINE_CODE);
        data.add(swtichItem);

        /**
         * 客队
         */
        RecentGameMultiItem team = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_SUB_TITLE);
        team.setTitleName(sched.getAway().getName_zh());
        team.setTitleLogo(sched.getAway().getLogo());
        data.add(team);

        // Mirrors the home block but everything is measured from the current away team: its id
        // picks the orientation and gHType is 2 for these rows.
        if (fGames.getList().getAway() != null && !fGames.getList().getAway().isEmpty()) {
            List<RecentGameMultiItem> recentGameMultiItemsHis = new ArrayList<>();
            int winInt = 0;
            int pingInt = 0;
            int lostInt = 0;
            int goToGoalInt = 0;
            int lostGoalInt = 0;
            for (FScheduleBean schedule : fGames.getList().getAway()) {
                // With isCheckedTwo on, only matches where the current away team was the away side
                // are kept. For them, the second orientation branch always applies, so the local
                // homeScore holds the away team's own goals.
                if (isCheckedTwo) {
                    int awayTeamId = schedule.getAway().getTeam_id();
                    if (awayTeamId == sched.getAway().getTeam_id()) {
                        RecentGameMultiItem recentGameMultiItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT);
                        recentGameMultiItem.setSuperData(schedule);
                        recentGameMultiItem.setgHType(2);
                        recentGameMultiItemsHis.add(recentGameMultiItem);


                        int homeScore = 0;
                        int awayScore = 0;
                        // Here homeScore means the current away team's goals and awayScore its
                        // opponent's. For example, a past 1–3 match with the away team as visitor
                        // gives homeScore 3, awayScore 1 and a win.
                        if (sched.getAway().getTeam_id() == schedule.getHome().getTeam_id()) {
                            homeScore = schedule.getHome_score();
                            awayScore = schedule.getAway_score();
                        } else if (sched.getAway().getTeam_id() == schedule.getAway().getTeam_id()) {
                            homeScore = schedule.getAway_score();
                            awayScore = schedule.getHome_score();
                        }
                        goToGoalInt = goToGoalInt + homeScore;
                        lostGoalInt = lostGoalInt + awayScore;

                        if (homeScore == awayScore) {
                            pingInt++;
                        } else if (homeScore > awayScore) {
                            winInt++;
                        } else if (homeScore < awayScore) {
                            lostInt++;
                        }
                    }
                } else {
                    RecentGameMultiItem recentGameMultiItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT);
                    recentGameMultiItem.setSuperData(schedule);
                    recentGameMultiItem.setgHType(2);
                    recentGameMultiItemsHis.add(recentGameMultiItem);


                    int homeScore = 0;
                    int awayScore = 0;
                    if (sched.getAway().getTeam_id() == schedule.getHome().getTeam_id()) {
                        homeScore = schedule.getHome_score();
                        awayScore = schedule.getAway_score();
                    } else if (sched.getAway().getTeam_id() == schedule.getAway().getTeam_id()) {
                        homeScore = schedule.getAway_score();
                        awayScore = schedule.getHome_score();
                    }
                    goToGoalInt = goToGoalInt + homeScore;
                    lostGoalInt = lostGoalInt + awayScore;

                    if (homeScore == awayScore) {
                        pingInt++;
                    } else if (homeScore > awayScore) {
                        winInt++;
                    } else if (homeScore < awayScore) {
                        lostInt++;
                    }
                }
            }

            AnalysisTeamDataBean analysisTeamDataBean = new AnalysisTeamDataBean();
            // Labelled with the away team's name; wins and losses are the away team's own results,
            // not the home team's.
            analysisTeamDataBean.setType(1);
            analysisTeamDataBean.setTeamName(sched.getAway().getName_zh());
            analysisTeamDataBean.setWinInt(winInt);
            analysisTeamDataBean.setPingInt(pingInt);
            analysisTeamDataBean.setLostInt(lostInt);
            analysisTeamDataBean.setGoToGoalInt(goToGoalInt);
            analysisTeamDataBean.setLostGoalInt(lostGoalInt);
            analysisTeamDataBean.setHistorySize(recentGameMultiItemsHis.size());
            if (recentGameMultiItemsHis.size() > 0) {
                RecentGameMultiItem game1 = new RecentGameMultiItem(RecentGameMultiItem.ENTRY_TEAM_DESC_CODE);
                game1.setAnalysisTeamDataBean(analysisTeamDataBean);
                data.add(game1);

                RecentGameMultiItem emptyItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT_TITLE);
                data.add(emptyItem);

                data.addAll(recentGameMultiItemsHis);
            } else {
                RecentGameMultiItem emptyItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT_TITLE);
                data.add(emptyItem);

                RecentGameMultiItem emptyDataItem = new RecentGameMultiItem(RecentGameMultiItem.EMPTY_VIEW);
                data.add(emptyDataItem);
            }

        } else {
            RecentGameMultiItem emptyItem = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_TEXT_TITLE);
            data.add(emptyItem);

            RecentGameMultiItem emptyDataItem = new RecentGameMultiItem(RecentGameMultiItem.EMPTY_VIEW);
            data.add(emptyDataItem);
        }


        // Future section header; unlike the other two BIG_TITLE rows it sets no function name or
        // type, so it carries no switch.
        RecentGameMultiItem featureItem = new RecentGameMultiItem(RecentGameMultiItem.BIG_TITLE);
        featureItem.setTitleName("未来三场");
        data.add(featureItem);

        RecentGameMultiItem team2 = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_SUB_TITLE);
        team2.setTitleName(sched.getHome().getName_zh());
        team2.setTitleLogo(sched.getHome().getLogo());
        data.add(team2);

        // Column-title row placed before the future matches of the home team, shown even when
        // there are none.
        RecentGameMultiItem futureHeaderItem = new RecentGameMultiItem(RecentGameMultiItem.FUTURE_GAME_TITLE);
        data.add(futureHeaderItem);
        // Future fixtures are listed in response order without filtering or counting; no upcoming
        // matches yields a single empty-state row.
        if (fGames.getList().getHome_future() != null && !fGames.getList().getHome_future().isEmpty()) {
            for (FScheduleBean schedule : fGames.getList().getHome_future()) {
                RecentGameMultiItem recentGameMultiItem = new RecentGameMultiItem(RecentGameMultiItem.FUTURE_GAME_VIEW);
                recentGameMultiItem.setSuperData(schedule);
                data.add(recentGameMultiItem);
            }
        } else {
            RecentGameMultiItem emptyItem2 = new RecentGameMultiItem(RecentGameMultiItem.EMPTY_VIEW);
            data.add(emptyItem2);
        }

        // Divider between the home and away future blocks, matching the one between the
        // recent-match blocks.
        RecentGameMultiItem swtichItem2 = new RecentGameMultiItem(RecentGameMultiItem.LINE_CODE);
        data.add(swtichItem2);

        RecentGameMultiItem teamAway = new RecentGameMultiItem(RecentGameMultiItem.RECENT_GAME_SUB_TITLE);
        teamAway.setTitleName(sched.getAway().getName_zh());
        teamAway.setTitleLogo(sched.getAway().getLogo());
        data.add(teamAway);


        RecentGameMultiItem futureHeaderItem2 = new RecentGameMultiItem(RecentGameMultiItem.FUTURE_GAME_TITLE);
        data.add(futureHeaderItem2);
        // Same handling as the home future block, for the away team's upcoming fixtures.
        if (fGames.getList().getAway_future() != null && !fGames.getList().getAway_future().isEmpty()) {
            for (FScheduleBean schedule : fGames.getList().getAway_future()) {
                RecentGameMultiItem recentGameMultiItem = new RecentGameMultiItem(RecentGameMultiItem.FUTURE_GAME_VIEW);
                recentGameMultiItem.setSuperData(schedule);
                data.add(recentGameMultiItem);
            }
        } else {
            RecentGameMultiItem emptyItem3 = new RecentGameMultiItem(RecentGameMultiItem.EMPTY_VIEW);
            data.add(emptyItem3);
        }

        // Once the response has a list, at least the vs header row has been added above, so this
        // check only matters if that order changes.
        if (data.isEmpty()) {
            adapter.setEmptyView(R.layout.view_item_empty_data, (ViewGroup) rvRecentGame.getParent());
        } else {
            // Tells the adapter that the list it was built over has been filled, so it redraws
            // with all the rows appended above.
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows one analysis table for a football match in a pull-to-refresh list: the arguments carry the
 * match schedule and an analysis type, and each refresh fetches the match's game data by its game
 * id. When the response arrives, the type chooses between league-score rows and goal-distribution
 * rows, each built as a flat list of typed items and handed to a new adapter. A null section in
 * the response hides the list and shows the empty-data view instead. Each subscription is recorded
 * as it starts, and any still running are disposed together when the fragment is destroyed.
 */
package com.selvidex.cx001score.score.footballdetail.analysis;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXLinearLayoutMgrNoScroll;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.score.footballdetail.adapter.CXGoalDistributionAdapter;
import com.selvidex.cx001score.score.footballdetail.adapter.CXLeaguaeScoreAdapter;
import com.selvidex.cx001score.score.footballdetail.model.GoalDistributionMultiItem;
import com.selvidex.cx001score.score.footballdetail.model.LeagueScoreMultiItem;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FGames;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewFragment extends CXBaseFragment {
    @BindView(R.id.rv_recent_game)
    RecyclerView rvRecentGame;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.viewEmptyData)
    View viewEmptyData;
    /**
     * Match passed in through the arguments; its game id drives the request, and its home and away
     * teams supply the names and logos of the title rows.
     */
    private FScheduleBean sched;
    /**
     * Selects which table is built from the response: 1 for league score, 2 for goal distribution;
     * any other value ends the refresh and shows nothing.
     */
    private int type;
    /**
     * Grows by one entry on every refresh and is only emptied of live work in onDestroy, so it
     * holds finished subscriptions as well.
     */
    private List<Disposable> disposableList = new ArrayList<>();

    /**
     * The argument keys written here must match the ones read in initParam, or the schedule and
     * type come back null and 0.
     */
    public static RecyclerViewFragment newInstance(FScheduleBean sched, int type) {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_sched", sched);
        args.putInt("analysisType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParam() {
        super.initParam();
        rvRecentGame.setLayoutManager(new CXLinearLayoutMgrNoScroll(getContext()));
        // The schedule must be present here, since requestFGameApi dereferences it on the first
        // refresh.
        sched = getArguments().getParcelable("key_sched");
        type = getArguments().getInt("analysisType");
        CxRefreshClassicHeadView headerView = new CxRefreshClassicHeadView(getContext());
        mRefreshLayout.setRefreshHeader(headerView);
        // Starts the first load through the refresh header, so the data arrives the same way as on
        // a manual pull.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestFGameApi();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_analysis_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Disposing pending requests stops their callbacks from reaching the refresh layout and list
     * after the fragment has gone.
     */
    @Override
    public void onDestroy() {
        for (Disposable disposable : disposableList) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        super.onDestroy();
    }

    /**
     * Every refresh builds a fresh adapter in the show methods, so a reload replaces the table
     * rather than appending to it.
     */
    private void requestFGameApi() {
        CXHttp.getInstance().getCxApiService().getFGames(sched.getGame_id())
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<FGames>(getContext(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeping the handle lets onDestroy cancel this request if it is still in
                        // flight.
                        disposableList.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without this the refresh header would keep spinning after a failed
                        // request.
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onHandlerData(FGames data) {
                        // The header is stopped before the type check, so it also ends for a type
                        // outside 1 and 2.
                        mRefreshLayout.finishRefresh();
                        // 1: league score, 2: goal distribution
                        if (type == 1) {
                            showLeagueScore(data);
                        } else if (type == 2) {
                            showGoalDistribution(data);
                        }
                    }
                });
    }

    // Per team: title row, gap row, then total / home / away score rows
    private void showLeagueScore(FGames games) {
        // A missing list section leaves no data for either team, so only the empty-data view is
        // shown.
        if (games.getList() == null) {
            rvRecentGame.setVisibility(View.GONE);
            viewEmptyData.setVisibility(View.VISIBLE);
            return;
        }
        List<LeagueScoreMultiItem> dataList = new ArrayList<>();
        // The adapter is attached before the rank check, so when rank is null an empty adapter
        // stays attached behind the empty view.
        final CXLeaguaeScoreAdapter adapter = new CXLeaguaeScoreAdapter(dataList, getActivity());
        rvRecentGame.setAdapter(adapter);
        FGames.RankBean listRank = games.getList().getRank();
        // Visibility follows only the rank object: a rank with neither team present shows the list
        // with no rows.
        if (listRank != null) {
            rvRecentGame.setVisibility(View.VISIBLE);
            viewEmptyData.setVisibility(View.GONE);
            if (listRank.getHome() != null) {
                LeagueScoreMultiItem homeTitle = new LeagueScoreMultiItem(LeagueScoreMultiItem.TEAM_TITLE);
                // Name and logo come from the schedule, not from the response, so the row appears
                // even if the response holds no team details.
                homeTitle.setTitleLogo(sched.getHome().getLogo());
                homeTitle.setTitleName(sched.getHome().getName_zh());
                dataList.add(homeTitle);

                LeagueScoreMultiItem titleGap = new LeagueScoreMultiItem(LeagueScoreMultiItem.SUBTITLE);
                dataList.add(titleGap);

                LeagueScoreMultiItem homeTotal = new LeagueScoreMultiItem(LeagueScoreMultiItem.TEXT);
                homeTotal.setTitleName("总");
                homeTotal.setSuperData(listRank.getHome().getAll());
                dataList.add(homeTotal);

                LeagueScoreMultiItem homeHome = new LeagueScoreMultiItem(LeagueScoreMultiItem.TEXT);
                homeHome.setSuperData(listRank.getHome().getHome());
                homeHome.setTitleName("主");
                dataList.add(homeHome);

                LeagueScoreMultiItem homeAway = new LeagueScoreMultiItem(LeagueScoreMultiItem.TEXT);
                homeAway.setTitleName("客");
                homeAway.setSuperData(listRank.getHome().getAway());
                dataList.add(homeAway);
            }
            if (listRank.getAway() != null) {
                LeagueScoreMultiItem awayTitle = new LeagueScoreMultiItem(LeagueScoreMultiItem.TEAM_TITLE);
                awayTitle.setTitleLogo(sched.getAway().getLogo());
                awayTitle.setTitleName(sched.getAway().getName_zh());
                dataList.add(awayTitle);

                LeagueScoreMultiItem titleGap = new LeagueScoreMultiItem(LeagueScoreMultiItem.SUBTITLE);
                dataList.add(titleGap);

                LeagueScoreMultiItem awayTotal = new LeagueScoreMultiItem(LeagueScoreMultiItem.TEXT);
                awayTotal.setTitleName("总");
                awayTotal.setSuperData(listRank.getAway().getAll());
                dataList.add(awayTotal);

                LeagueScoreMultiItem awayHome = new LeagueScoreMultiItem(LeagueScoreMultiItem.TEXT);
                awayHome.setTitleName("主");
                awayHome.setSuperData(listRank.getAway().getHome());
                dataList.add(awayHome);

                LeagueScoreMultiItem awayAway = new LeagueScoreMultiItem(LeagueScoreMultiItem.TEXT);
                awayAway.setTitleName("客");
                awayAway.setSuperData(listRank.getAway().getAway());
                dataList.add(awayAway);
            }
            // With both teams present the list has ten rows: for each team a title, a gap, then
            // total, home and away rows in that order.
            adapter.notifyDataSetChanged();
        } else {
            rvRecentGame.setVisibility(View.GONE);
            viewEmptyData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the same title, gap, then total, home and away layout as the league table, but with
     * item types 1 for the title, 2 for the gap and 3 for each data row.
     */
    private void showGoalDistribution(FGames games) {
        if (games.getList() == null) {
            rvRecentGame.setVisibility(View.GONE);
            viewEmptyData.setVisibility(View.VISIBLE);
            return;
        }
        List<GoalDistributionMultiItem> dataList = new ArrayList<>();
        CXGoalDistributionAdapter adapter = new CXGoalDistributionAdapter(dataList, getContext());
        rvRecentGame.setAdapter(adapter);
        // Only the goal-distribution section is read here; the rank section used by the league
        // table is ignored.
        FGames.TeamGoal goal = games.getList().getGoal_distribution();
        if (goal != null) {
            rvRecentGame.setVisibility(View.VISIBLE);
            viewEmptyData.setVisibility(View.GONE);
            if (goal.getHome() != null) {
                GoalDistributionMultiItem titleItem = new GoalDistributionMultiItem();
                titleItem.setItemType(1);
                titleItem.setTitleName(sched.getHome().getName_zh());
                titleItem.setTitleLogo(sched.getHome().getLogo());
                dataList.add(titleItem);

                GoalDistributionMultiItem titelGap = new GoalDistributionMultiItem();
                titelGap.setItemType(2);
                dataList.add(titelGap);

                // 进球 数据

                GoalDistributionMultiItem scored = new GoalDistributionMultiItem();
                // A data row is a list of strings whose first entry is the row label and the rest
                // are the first value of each scored entry.
                scored.setItemType(3);
                List<String> scoredData2 = new ArrayList<>();
                // The label is added on the first pass only, while the list is still empty; for
                // scored entries [["3",…],["5",…]] the row becomes total label, "3", "5". An empty
                // scored list gives an empty row with no label.
                for (List<String> strings : goal.getHome().getAll().getScored()) {
                    if (scoredData2.isEmpty()) {
                        scoredData2.add("总");
                    }
                    // Only the first element of each inner list is kept; any further values in
                    // that entry are dropped.
                    scoredData2.add(strings.get(0));
                }
                scored.setData(scoredData2);
                dataList.add(scored);

                GoalDistributionMultiItem homeGoal = new GoalDistributionMultiItem();
                homeGoal.setItemType(3);
                List<String> homeData = new ArrayList<>();
                // Home and away rows read the scored lists of the team's home and away breakdowns,
                // built the same way as the total row.
                for (List<String> strings : goal.getHome().getHome().getScored()) {
                    if (homeData.isEmpty()) {
                        homeData.add("主");
                    }
                    homeData.add(strings.get(0));
                }
                homeGoal.setData(homeData);
                dataList.add(homeGoal);

                GoalDistributionMultiItem awayGoal = new GoalDistributionMultiItem();
                awayGoal.setItemType(3);
                List<String> awayData = new ArrayList<>();
                for (List<String> strings : goal.getHome().getAway().getScored()) {
                    if (awayData.isEmpty()) {
                        awayData.add("客");
                    }
                    awayData.add(strings.get(0));
                }
                awayGoal.setData(awayData);
                dataList.add(awayGoal);

            }
            // The away team repeats the home team's five rows from its own breakdowns, appended
            // after them in the same list.
            if (goal.getAway() != null) {
                GoalDistributionMultiItem titleItem = new GoalDistributionMultiItem();
                titleItem.setItemType(1);
                titleItem.setTitleName(sched.getAway().getName_zh());
                titleItem.setTitleLogo(sched.getAway().getLogo());
                dataList.add(titleItem);

                GoalDistributionMultiItem titelGap = new GoalDistributionMultiItem();
                titelGap.setItemType(2);
                dataList.add(titelGap);

                GoalDistributionMultiItem scored = new GoalDistributionMultiItem();
                scored.setItemType(3);
                List<String> scoredData2 = new ArrayList<>();
                for (List<String> strings : goal.getAway().getAll().getScored()) {
                    if (scoredData2.isEmpty()) {
                        scoredData2.add("总");
                    }
                    scoredData2.add(strings.get(0));
                }
                scored.setData(scoredData2);
                dataList.add(scored);

                GoalDistributionMultiItem homeGoal = new GoalDistributionMultiItem();
                homeGoal.setItemType(3);
                List<String> homeData = new ArrayList<>();
                for (List<String> strings : goal.getAway().getHome().getScored()) {
                    if (homeData.isEmpty()) {
                        homeData.add("主");
                    }
                    homeData.add(strings.get(0));
                }
                homeGoal.setData(homeData);
                dataList.add(homeGoal);

                GoalDistributionMultiItem awayGoal = new GoalDistributionMultiItem();
                awayGoal.setItemType(3);
                List<String> awayData = new ArrayList<>();
                for (List<String> strings : goal.getAway().getAway().getScored()) {
                    if (awayData.isEmpty()) {
                        awayData.add("客");
                    }
                    awayData.add(strings.get(0));
                }
                awayGoal.setData(awayData);
                dataList.add(awayGoal);
            }
            // The adapter already holds dataList, so filling the list and then notifying is enough
            // to draw the rows.
            adapter.notifyDataSetChanged();
        } else {
            rvRecentGame.setVisibility(View.GONE);
            viewEmptyData.setVisibility(View.VISIBLE);
        }
    }

}

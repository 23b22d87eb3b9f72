/*
 * Shows injury tables for the home and away teams of one football match held in the fragment
 * arguments. newInstance stores the FScheduleBean under "key_sched", and initParam reads it back,
 * sets up the pull-to-refresh header and attaches one TeamInjuredInfoAdapter to each ExcelPanel.
 * initData and each pull-to-refresh call requestFGameApi, which fetches FGames by the match's game
 * id and passes the result to showInjury. showInjury switches between the empty-data view and the
 * two team sections, and fills each side's table with one row per injured player. Subscriptions
 * are collected in disposableList and disposed in onDestroy.
 */
package com.selvidex.cx001score.score.footballdetail.analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.score.footballdetail.adapter.TeamInjuredInfoAdapter;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FGames;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 伤病情况
 */
public class InjuredInfoFragment extends CXBaseFragment {


    /**
     * ButterKnife fills these fields from the inflated layout; InjuredInfoFragment_ViewBinding
     * does the lookups by the same ids.
     */
    @BindView(R.id.ep_host_team_info)
    ExcelPanel epHostTeamInfo;
    @BindView(R.id.ep_guste_team_info)
    ExcelPanel epgusteTeamInfo;
    @BindView(R.id.iv_host_image)
    ImageView ivHostImage;
    @BindView(R.id.iv_guste_image)
    ImageView ivgusteImage;
    @BindView(R.id.tv_host_team_name)
    TextView tvHostTeamName;
    @BindView(R.id.tv_guste_team_name)
    TextView tvgusteTeamName;
    @BindView(R.id.viewEmptyData)
    View layoutEmptyData;
    @BindView(R.id.llHostTem)
    LinearLayout llHostTem;
    @BindView(R.id.llGuestTeam)
    LinearLayout llGuestTeam;
    @BindView(R.id.llParentView)
    LinearLayout llParentView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Match read from the arguments in initParam; its game id drives the request, and its home and
     * away entries supply the logo and Chinese name shown above each table.
     */
    private FScheduleBean sched;

    /**
     * Every subscription made by requestFGameApi is added here, so repeated refreshes keep adding
     * entries until onDestroy disposes them.
     */
    private List<Disposable> disposableList = new ArrayList<>();
    TeamInjuredInfoAdapter guestTeamInjuredInfoAdapter;
    TeamInjuredInfoAdapter hostTeamInjuredInfoAdapter;

    /**
     * Passes the match through a Bundle so the fragment can be recreated with the same arguments;
     * initParam expects the arguments to hold "key_sched", so create the fragment through this
     * method rather than the bare constructor.
     */
    public static InjuredInfoFragment newInstance(FScheduleBean sched) {
        InjuredInfoFragment fragment = new InjuredInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_sched", sched);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_injured_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initParam() {
        super.initParam();
        CxRefreshClassicHeadView headView = new CxRefreshClassicHeadView(getContext());
        mRefreshLayout.setRefreshHeader(headView);
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestFGameApi();
            }
        });
        // Reads back the match stored by newInstance; requestFGameApi takes its game id, and
        // showInjury uses its home and away entries.
        sched = getArguments().getParcelable("key_sched");
        // One adapter per panel; showInjury hands each adapter its full data set at once through
        // setAllData.
        hostTeamInjuredInfoAdapter = new TeamInjuredInfoAdapter(getContext());
        epHostTeamInfo.setAdapter(hostTeamInjuredInfoAdapter);
        guestTeamInjuredInfoAdapter = new TeamInjuredInfoAdapter(getContext());
        epgusteTeamInfo.setAdapter(guestTeamInjuredInfoAdapter);
    }

    @Override
    protected void initData() {
        requestFGameApi();
    }


    @Override
    public void onDestroy() {
        // Disposes any request still running, so a late response is not delivered to showInjury
        // after the fragment is destroyed.
        for (Disposable disposable : disposableList) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposableList = null;
        super.onDestroy();
    }

    /**
     * Requests the FGames for sched's game id. The call goes through the project's CXRxSchedulers
     * transformer, and CXBaseObserver, built with false as its second argument, delivers the
     * parsed result to onHandlerData.
     */
    private void requestFGameApi() {
        CXHttp.getInstance().getCxApiService().getFGames(sched.getGame_id())
                .compose(CXRxSchedulers.<FGames>compose())
                .subscribe(new CXBaseObserver<FGames>(getContext(), false) {

                    // Registers the subscription for disposal in onDestroy, and ends the refresh
                    // animation as soon as the request starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposableList.add(d);
                        mRefreshLayout.finishRefresh();
                    }

                    // Ends the refresh animation again and renders the response.
                    @Override
                    public void onHandlerData(FGames fGames) {
                        mRefreshLayout.finishRefresh();
                        showInjury(fGames);
                    }
                });
    }


    /**
     * 显示伤病信息
     */
    private void showInjury(FGames fGames) {

        // A response without a list has nothing to show for either team, so the whole content area
        // is hidden behind the empty-data view.
        if (fGames.getList() == null) {
            layoutEmptyData.setVisibility(View.VISIBLE);
            llParentView.setVisibility(View.GONE);
        } else {
            final FGames.InjuryList injuryList = fGames.getList().getInjury();
            // && binds tighter than ||, so the empty view shows when the injury block is missing
            // or both sides are null or empty.
            if (injuryList == null || (injuryList.getAway() == null || injuryList.getAway().isEmpty()) && (injuryList.getHome() == null || injuryList.getHome().isEmpty())) {
                layoutEmptyData.setVisibility(View.VISIBLE);
                llParentView.setVisibility(View.GONE);
            } else {
                // At least one side has players at this point, so the content area is shown and
                // each team section is then switched on or off by itself.
                layoutEmptyData.setVisibility(View.GONE);
                llParentView.setVisibility(View.VISIBLE);
                // Hides the home header row and table together when the home list is null or
                // empty, leaving only the away section visible.
                if (injuryList.getHome() == null || injuryList.getHome().isEmpty()) {//如果主队无伤病信息
                    llHostTem.setVisibility(View.GONE);
                    epHostTeamInfo.setVisibility(View.GONE);
                } else {
                    llHostTem.setVisibility(View.VISIBLE);
                    epHostTeamInfo.setVisibility(View.VISIBLE);
                    CXGlide.getIns(getContext()).loadTeamImage(sched.getHome().getLogo(), ivHostImage);
                    tvHostTeamName.setText(sched.getHome().getName_zh());
                    List<FGames.InjuryBean> injuryBeanList = injuryList.getHome();
                    List<String> yValueFormat = new ArrayList<>();
                    List<List<String>> layoutDatas = new ArrayList<>();
                    // Each player becomes one row. The row header is the name with the position in
                    // brackets, so name "A" and position "F" give "A(F)". The row's four cells are
                    // the reason, the missed matches as text, the start date and the end date.
                    for (FGames.InjuryBean bean : injuryBeanList) {
                        //球员
                        yValueFormat.add(bean.getName() + "(" + bean.getPosition() + ")");
                        List<String> rowDatas = new ArrayList<>();
                        rowDatas.add(bean.getReason());//原因
                        rowDatas.add(bean.getMissed_matches() + "");//错过的比赛场次
                        // Times are multiplied by 1000 before formatting, so a stored 1500000000
                        // is passed as 1500000000000. A value of zero or below is treated as unset
                        // and shows the fallback text instead of a date.
                        rowDatas.add(bean.getStart_time() > 0 ? CXDateUtil.getDate(bean.getStart_time() * 1000) : "未知");//开始时间
                        rowDatas.add(bean.getEnd_time() > 0 ? CXDateUtil.getDate(bean.getEnd_time() * 1000) : "未知");//结束时间
                        layoutDatas.add(rowDatas);
                    }
                    // Column headers come from the ayalysis_injured_info_array string resource and
                    // are rebuilt on each call. Their order must match the four cells added for
                    // each row.
                    List<String> xValueFormat = new ArrayList<>();
                    for (String str : getResources().getStringArray(R.array.ayalysis_injured_info_array)) {
                        xValueFormat.add(str);
                    }
                    // Hands the row headers, column headers and cell rows to the adapter, in that
                    // order.
                    hostTeamInjuredInfoAdapter.setAllData(yValueFormat, xValueFormat, layoutDatas);
                }
                // The away branch mirrors the home branch field for field, using sched's away
                // entry and the guest adapter, so a change to one branch usually needs the same
                // change in the other.
                if (injuryList.getAway() == null || injuryList.getAway().isEmpty()) {//如果客队无伤病信息
                    llGuestTeam.setVisibility(View.GONE);
                    epgusteTeamInfo.setVisibility(View.GONE);
                } else {
                    llGuestTeam.setVisibility(View.VISIBLE);
                    epgusteTeamInfo.setVisibility(View.VISIBLE);
                    CXGlide.getIns(getContext()).loadTeamImage(sched.getAway().getLogo(), ivgusteImage);
                    tvgusteTeamName.setText(sched.getAway().getName_zh());
                    List<FGames.InjuryBean> injuryBeanList = injuryList.getAway();
                    List<String> yValueFormat = new ArrayList<>();
                    List<List<String>> layoutDatas = new ArrayList<>();
                    // Same row layout as the home table: a name(position) header, then reason,
                    // missed matches, start and end cells.
                    for (FGames.InjuryBean bean : injuryBeanList) {
                        //球员
                        yValueFormat.add(bean.getName() + "(" + bean.getPosition() + ")");
                        List<String> rowDatas = new ArrayList<>();
                        rowDatas.add(bean.getReason());//原因
                        rowDatas.add(bean.getMissed_matches() + "");//错过的比赛场次
                        // Same scaling by 1000 and the same fallback for non-positive times as in
                        // the home table.
                        rowDatas.add(bean.getStart_time() > 0 ? CXDateUtil.getDate(bean.getStart_time() * 1000) : "未知");//开始时间
                        rowDatas.add(bean.getEnd_time() > 0 ? CXDateUtil.getDate(bean.getEnd_time() * 1000) : "未知");//结束时间
                        layoutDatas.add(rowDatas);
                    }
                    List<String> xValueFormat = new ArrayList<>();
                    for (String str : getResources().getStringArray(R.array.ayalysis_injured_info_array)) {
                        xValueFormat.add(str);
                    }
                    // Fills the away panel with the same column headers as the home panel.
                    guestTeamInjuredInfoAdapter.setAllData(yValueFormat, xValueFormat, layoutDatas);
                }
            }
        }

    }
}

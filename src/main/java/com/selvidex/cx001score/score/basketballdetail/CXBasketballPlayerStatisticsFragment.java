/*
 * Shows per-player basketball statistics for one game as two scrollable tables, one per team,
 * under the team logos and names. The game arrives as a parcelable argument and is read in
 * initParam. initView then fills the team headers and sets up pull-to-refresh. On each refresh the
 * network is checked, and either player stats are requested or the no-network view is shown. A
 * successful response is cached per team and turned into table rows by the two load methods.
 * loadNewTeamPlayerData lets outside code push newer lists, and redraws a side only when its list
 * differs from the cached one.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.score.basketballdetail.adapter.CXPlayerTechStateAdapter;
import com.selvidex.cx001score.score.basketballdetail.adapter.CxTeamBbPlayerBean;
import com.selvidex.cx001score.score.basketballdetail.apibean.BPlayerTech;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTeamTechStatModelBean;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球详情球员统计（内嵌）
 */

public class CXBasketballPlayerStatisticsFragment extends CXBaseFragment {


    @BindView(R.id.ep_scrollview_away)
    ExcelPanel epScrollViewAwway;
    @BindView(R.id.ep_scrollview_home)
    ExcelPanel epScrollViewHome;
    @BindView(R.id.c_icon)
    ImageView ivGuest;
    @BindView(R.id.h_icon)
    ImageView ivHome;
    @BindView(R.id.view_no_net)
    View viewNoNet;
    @BindView(R.id.data_view)
    View dataView;
    @BindView(R.id.empty_view)
    View viewEmptyData;
    @BindView(R.id.c_name)
    TextView tvCName;
    @BindView(R.id.h_name)
    TextView tvHName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Game passed in through newInstance; its teams fill the header views and its game id is sent
     * with the stats request.
     */
    private BScheduleBean sched;
    /**
     * Subscription of the latest stats request, kept so onDestroy can dispose it and stop a late
     * response from reaching the views.
     */
    private Disposable disposable;
    /**
     * Decides between the data view and the empty view in showEmptyOrData; a response with data
     * sets it true, and so does either load method, while only a response with null data sets it
     * false.
     */
    private boolean havePlayerData = false;//初始化无球员统计数据


    /**
     * Last lists drawn for each side; loadNewTeamPlayerData compares incoming lists against these
     * to skip redrawing an unchanged table.
     */
    List<BPlayerTech> cacheHPlayerTech;//保存主队的球员数据缓存
    List<BPlayerTech> cacheAPlayerTech;//保存客队的球员数据缓存

    /**
     * The bundle key must match the one read back in initParam.
     */
    public static CXBasketballPlayerStatisticsFragment newInstance(BScheduleBean sched) {
        CXBasketballPlayerStatisticsFragment fragment = new CXBasketballPlayerStatisticsFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_sched", sched);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParam() {
        sched = getArguments().getParcelable("key_sched");
    }

    @Override
    protected void initView() {
        // The away team fills the c_ views and the home team the h_ views; initParam must already
        // have set sched.
        CXGlide.getInsByFragment(this).loadTeamImage(sched.getAway().getLogo(), ivGuest);
        tvCName.setText(sched.getAway().getName_zh());
        CXGlide.getInsByFragment(this).loadTeamImage(sched.getHome().getLogo(), ivHome);
        tvHName.setText(sched.getHome().getName_zh());
        CxRefreshClassicHeadView header = new CxRefreshClassicHeadView(getContext());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // When online, fire the request and hide the no-network view; the request
                // callbacks finish the refresh later. When offline, show only the no-network view
                // and finish the refresh here, since no callback will run.
                if (ifHaveNet()) {
                    requestTeamDataApi();
                    if (viewNoNet.getVisibility() == View.VISIBLE) {
                        viewNoNet.setVisibility(View.GONE);
                    }
                } else {
                    if (viewNoNet.getVisibility() == View.GONE) {
                        viewNoNet.setVisibility(View.VISIBLE);
                        dataView.setVisibility(View.GONE);
                        viewEmptyData.setVisibility(View.GONE);

                    }
                    refreshLayout.finishRefresh();
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    private void requestTeamDataApi() {
        CXHttp.getInstance().cxapiService.sendTeamTechStateRequest("basketball", "player", sched.getGame_id()+"")
                .compose(CXRxSchedulers.<BTeamTechStatModelBean>compose())
                .subscribe(new CXBaseObserver<BTeamTechStatModelBean>(getContext(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onHandlerData(BTeamTechStatModelBean bean) {
                        // Stops the refresh spinner first; null data switches to the empty view,
                        // otherwise both team lists are cached and drawn.
                        refreshLayout.finishRefresh(false);
                        if (bean.getData() == null) {
                            havePlayerData = false;
                            showEmptyOrData();
                        } else {
                            havePlayerData = true;
                            showEmptyOrData();

                            List<BPlayerTech> hplayer_stat = bean.getData().getHplayer_stat();
                            List<BPlayerTech> aplayer_stat = bean.getData().getAplayer_stat();
                            // Caching here lets a later loadNewTeamPlayerData call skip redrawing
                            // a side when it supplies the same players.
                            cacheHPlayerTech = hplayer_stat;
                            cacheAPlayerTech = aplayer_stat;
                            loadHomePlayerTechInfo(hplayer_stat);
                            loadAwayPayerTechInfo(aplayer_stat);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // havePlayerData keeps its previous value, so tables from an earlier
                        // successful load stay visible, while a failure before any data shows the
                        // empty view.
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        showEmptyOrData();
                    }
                });
    }

    /**
     * Afterwards exactly one of dataView and the empty view is visible, chosen by havePlayerData;
     * the no-network view is left as it is.
     */
    private void showEmptyOrData() {
        if (!havePlayerData) {
            dataView.setVisibility(View.GONE);
            viewEmptyData.setVisibility(View.VISIBLE);
        } else {
            dataView.setVisibility(View.VISIBLE);
            viewEmptyData.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until the first request subscribes.
        if (disposable != null) {
            disposable.dispose();
        }
        if (cacheHPlayerTech != null) {
            cacheHPlayerTech = null;
        }
        if (cacheAPlayerTech != null) {
            cacheAPlayerTech = null;
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxbasketball_player_statistics;
    }

    //刷新数据
    public void loadNewTeamPlayerData(List<BPlayerTech> hPlayerData, List<BPlayerTech> aPlayerData) {
        // Forces the data view on, then handles each side on its own. A side is redrawn only when
        // checkSameTwoData reports a change. A null incoming list counts as changed: it becomes
        // the cache but draws nothing for that side.
        if (dataView.getVisibility() == View.GONE) {
            dataView.setVisibility(View.VISIBLE);
            viewEmptyData.setVisibility(View.GONE);
        }

        boolean bl1 = checkSameTwoData(cacheHPlayerTech, hPlayerData);
        if (!bl1) {
            cacheHPlayerTech = hPlayerData;
            loadHomePlayerTechInfo(hPlayerData);
        }

        boolean bl2 = checkSameTwoData(cacheAPlayerTech, aPlayerData);
        if (!bl2) {
            cacheAPlayerTech = aPlayerData;
            loadAwayPayerTechInfo(aPlayerData);
        }

    }

    /**
     * Returns true only when both lists are non-null, have equal size, and isSameData holds for
     * each cached entry compared against every new entry. For example, two lists of size 2 need
     * all four pairings to match, and two empty lists return true.
     */
    private boolean checkSameTwoData(List<BPlayerTech> bPlayerTechs, List<BPlayerTech> one) {
        // no cached or no new data: treat as changed
        if (bPlayerTechs == null || one == null) {
            return false;
        }
        if (bPlayerTechs.size() == one.size()) {
            boolean bl = true;
            for (BPlayerTech br1 : bPlayerTechs) {
                // Ends the outer loop once any mismatch has been found.
                if (!bl) {
                    break;
                }
                for (BPlayerTech br2 : one) {
                    if (!br1.isSameData(br2)) {
                        bl = false;
                        break;
                    }
                }
            }
            return bl;
        } else {
            return false;
        }
    }

    //M:加载客队球员数据
    private void loadAwayPayerTechInfo(List<BPlayerTech> aplayer_stat) {
        // Marks data as present even when the list turns out empty, so the data view shows while
        // this table keeps whatever it held before.
        if (!havePlayerData) {
            havePlayerData = true;
            showEmptyOrData();
        }
        if (aplayer_stat == null || aplayer_stat.isEmpty()) {
            return;
        }
        // Builds one header entry (name and starter flag) and one row per player in the same
        // order, so each header lines up with its row.
        List<CxTeamBbPlayerBean> headerDatas = new ArrayList<>();
        List<List<String>> mData = new ArrayList<>();
        for (BPlayerTech p : aplayer_stat) {
            CxTeamBbPlayerBean paramBean = new CxTeamBbPlayerBean();
            paramBean.setPlayerName(p.getName());
            paramBean.setTheFirst(p.getThe_first());
            headerDatas.add(paramBean);

            List<String> list = new ArrayList<>();
            // Each row holds 13 values in a fixed column order, and the labels come from the
            // string array read below, so the two must stay in step.
            list.add(p.getTime_appearance());
            list.add(p.getScore());
            list.add(p.getShoot());
            list.add(p.getThree_points());
            list.add(p.getFree_throw());

            list.add(p.getFront_rebounds());
            list.add(p.getBack_rebounds());
            list.add(p.getRebounds());
            list.add(p.getAssists());
            list.add(p.getSteals());

            list.add(p.getBlock_shot());
            list.add(p.getFault());
            list.add(p.getFoul());

            mData.add(list);
        }
        String[] recordStr = getResources().getStringArray(R.array.basketball_athletes_history_score_info);
        List<String> recordList = new ArrayList<>();
        for (String a : recordStr) {
            recordList.add(a);
        }
        // A new adapter is set on every load, so the whole table is replaced rather than updated
        // in place.
        CXPlayerTechStateAdapter payerScoreAdapt = new CXPlayerTechStateAdapter(getContext());
        epScrollViewAwway.setAdapter(payerScoreAdapt);
        payerScoreAdapt.setAllData(headerDatas, recordList, mData);
    }

    //M：加载主队球员数据
    private void loadHomePlayerTechInfo(List<BPlayerTech> hplayer_stat) {
        // Builds the same rows and labels as loadAwayPayerTechInfo, but draws them into the home
        // panel.
        if (!havePlayerData) {
            havePlayerData = true;
            showEmptyOrData();
        }
        if (hplayer_stat == null || hplayer_stat.isEmpty()) {
            return;
        }
        List<CxTeamBbPlayerBean> headerDatas = new ArrayList<>();
        List<List<String>> mData = new ArrayList<>();
        for (BPlayerTech p : hplayer_stat) {
            CxTeamBbPlayerBean paramBean = new CxTeamBbPlayerBean();
            paramBean.setPlayerName(p.getName());
            paramBean.setTheFirst(p.getThe_first());
            headerDatas.add(paramBean);

            List<String> list = new ArrayList<>();
            list.add(p.getTime_appearance());
            list.add(p.getScore());
            list.add(p.getShoot());
            list.add(p.getThree_points());
            list.add(p.getFree_throw());

            list.add(p.getFront_rebounds());
            list.add(p.getBack_rebounds());
            list.add(p.getRebounds());
            list.add(p.getAssists());
            list.add(p.getSteals());

            list.add(p.getBlock_shot());
            list.add(p.getFault());
            list.add(p.getFoul());

            mData.add(list);
        }

        String[] recordStr = getResources().getStringArray(R.array.basketball_athletes_history_score_info);
        List<String> recordList = new ArrayList<>();
        for (String a : recordStr) {
            recordList.add(a);
        }
        CXPlayerTechStateAdapter payerScoreAdapt = new CXPlayerTechStateAdapter(getContext());
        epScrollViewHome.setAdapter(payerScoreAdapt);
        payerScoreAdapt.setAllData(headerDatas, recordList, mData);
    }

}

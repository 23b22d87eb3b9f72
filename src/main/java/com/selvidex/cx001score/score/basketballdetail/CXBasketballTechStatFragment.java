/*
 * Shows a basketball game's team technical statistics: two circle gauges for timeouts and fouls,
 * plus a list of home/away rows. A pull-to-refresh first calls the "stat" endpoint, whose result
 * is cached in list, then chains to the "player" endpoint, whose home and away team totals are
 * cached in hStat and aStat. Both results meet in dealWithTeamData, which rebuilds the gauges and
 * the rows. loadNewList and loadAwayHomeTechStateInfo feed the same caches from pushed updates and
 * redraw only when the data differs. showEmptyOrData switches between the data and empty views
 * according to haveTeamData.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.cx.applibrary.widget.circlepcrogress.CircleProgressBar;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.score.basketballdetail.adapter.CXBasketballTechStatAdapter;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTeamTech;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTeamTechStatModelBean;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTechStatModelBean;
import com.selvidex.cx001score.score.basketballdetail.apibean.StatusBean;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.live.BStatSocketBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球技术统计
 */
public class CXBasketballTechStatFragment extends CXBaseFragment {


    @BindView(R.id.team_data)
    RecyclerView rvTeamData;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.tv_guset_name)
    TextView tvGuestName;
    @BindView(R.id.viewFangui)
    View viewFangui;
    @BindView(R.id.viewPause)
    View viewPause;
    @BindView(R.id.view_no_net)
    View viewNoNet;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.data_view)
    View dataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created on the first non-empty rebuild and reused afterwards; later rebuilds replace its
     * rows in place.
     */
    private CXBasketballTechStatAdapter techStatAdapter;

    /**
     * The game whose id keys both requests and whose team names fill the header; set from the
     * arguments in initParam or replaced by refreshScore.
     */
    private BScheduleBean sched;

    private static final String KEY_REFRESH_SCHED = "key_sched";

    /**
     * Whether the last rebuild produced any row; showEmptyOrData reads it to pick the data view or
     * the empty view.
     */
    private boolean haveTeamData = false;

    /**
     * Home and away team totals from the "player" request or from loadAwayHomeTechStateInfo; the
     * six team rows are added only when both are non-null.
     */
    BTeamTech hStat = null;
    BTeamTech aStat = null;

    /**
     * Each subscription from both requests is added here in onSubscribe so onDestroy can dispose
     * of them all.
     */
    List<Disposable> disposableList = new ArrayList<>();

    /**
     * Count labels inside the fouls and timeouts widgets: the away value goes to tvLeft and the
     * home value to tvRight.
     */
    TextView hostFanguiNum,guestFanguiNum,hostPauseNum,guestPauseNum;

    CircleProgressBar dpFangui;
    CircleProgressBar dpPause;
    /**
     * Latest shot, timeout and foul data from the "stat" request or from loadNewList; while it is
     * null, no gauge is updated and no shot row is built.
     */
    BStatSocketBean.BStatDataBean list;

    /**
     * 创建CXBasketballTechStatFragment实例
     *
     * @param sched model
     * @return 实例
     */
    public static CXBasketballTechStatFragment newInstance(BScheduleBean sched) {
        // The game is put in the arguments bundle so initParam can read it back under the same key
        // when the fragment is created.
        CXBasketballTechStatFragment fragment = new CXBasketballTechStatFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_REFRESH_SCHED, sched);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only swaps the game: initData is empty, so nothing reloads here, and the new game id is used
     * by the next refresh.
     */
    public void refreshScore(BScheduleBean sched) {
        this.sched = sched;
        initData();
    }

    @Override
    protected void initParam() {
        sched = getArguments().getParcelable(KEY_REFRESH_SCHED);
    }

    @Override
    protected void initView() {
        // Both gauges start with the accent color at full progress and no numbers, a placeholder
        // until dealWithTeamData recolors them and sets the real progress.
        TextView titleTV=viewFangui.findViewById(R.id.titleName);
        titleTV.setText("犯规数");
        guestFanguiNum=viewFangui.findViewById(R.id.tvLeft);
        hostFanguiNum=viewFangui.findViewById(R.id.tvRight);
        dpFangui=viewFangui.findViewById(R.id.donut_progress);
        dpFangui.setProgressStartColor(getResources().getColor(R.color.color_f36376));
        dpFangui.setProgressEndColor(getResources().getColor(R.color.color_f36376));
        dpFangui.setProgressBackgroundColor(getResources().getColor(R.color.activity_bg));
        dpFangui.setProgress(100);


        TextView titleTV1=viewPause.findViewById(R.id.titleName);
        guestPauseNum=viewPause.findViewById(R.id.tvLeft);
        hostPauseNum=viewPause.findViewById(R.id.tvRight);
        dpPause=viewPause.findViewById(R.id.donut_progress);
        dpPause.setProgressBackgroundColor(getResources().getColor(R.color.activity_bg));
        dpPause.setProgressStartColor(getResources().getColor(R.color.color_f36376));
        dpPause.setProgressEndColor(getResources().getColor(R.color.color_f36376));
        dpPause.setProgress(100);
        titleTV1.setText("暂停数");



        // sched must already be set by initParam, and its away and home teams must be present, or
        // these calls throw.
        tvGuestName.setText(sched.getAway().getName_zh());
        tvHostName.setText(sched.getHome().getName_zh());

        rvTeamData.setLayoutManager(new LinearLayoutManager(getContext()));

        //刷新
        CxRefreshClassicHeadView ref = new CxRefreshClassicHeadView(getContext());
        refreshLayout.setRefreshHeader(ref);
        // Starts a refresh as the page opens; the listener below decides whether that loads data
        // or shows the no-network view.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With a connection, loading starts and the request callbacks close the refresh
                // indicator later; without one, the data and empty views are hidden behind the
                // no-network view and the indicator is closed here.
                if (ifHaveNet()) {
                    requestTeamDataApi();
                    if(viewNoNet.getVisibility()==View.VISIBLE){
                        viewNoNet.setVisibility(View.GONE);
                    }
                } else {
                    if(viewNoNet.getVisibility()==View.GONE){
                        viewNoNet.setVisibility(View.VISIBLE);
                        dataView.setVisibility(View.GONE);
                        empty_view.setVisibility(View.GONE);
                    }
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxbasketball_tech_stat;
    }

    @Override
    public void onDestroy() {
        // Disposes every recorded subscription so no response reaches the views after destruction,
        // then drops the cached stats; disposableList itself is null afterwards.
        super.onDestroy();

        for(Disposable disposable:disposableList){
            disposable.dispose();
        }
        disposableList.clear();
        disposableList = null;

        if (list != null){
            list = null;
        }

        if (hStat != null){
            hStat = null;
        }

        if (aStat != null){
            aStat = null;
        }
    }

    /**
     * First of two chained calls: whether the "stat" request succeeds or fails, sendRequest
     * follows, and its callbacks close the refresh indicator. On success the stat data replaces
     * list; on error the previous list is kept.
     */
    private void requestTeamDataApi() {
        CXHttp.getInstance().cxapiService.sendTechStateRequest("basketball","stat",sched.getGame_id()+"")
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<BTechStatModelBean>(getContext(),false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposableList.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sendRequest();
                    }

                    @Override
                    public void onHandlerData(BTechStatModelBean model) {
                        // model.getData() may be null; dealWithTeamData then skips the gauges and
                        // the shot rows.
                        list = model.getData();
                        sendRequest();
                    }
                });
    }

    private void sendRequest() {
        CXHttp.getInstance().cxapiService.sendTeamTechStateRequest("basketball","player",sched.getGame_id()+"")
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<BTeamTechStatModelBean>(getContext(),false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposableList.add(d);
                    }

                    @Override
                    public void onHandlerData(BTeamTechStatModelBean model) {
                        refreshLayout.finishRefresh(false);
                        // When both responses are empty the empty view is shown; otherwise the
                        // data view is made visible and the rows are rebuilt with animation. If
                        // this response has no data, the earlier hStat and aStat are kept.
                        if (model.getData() == null && list == null) {
                            haveTeamData = false;
                            showEmptyOrData();
                        } else {
                            if(dataView.getVisibility()==View.GONE){
                                viewNoNet.setVisibility(View.GONE);
                                dataView.setVisibility(View.VISIBLE);
                            }
                            if (model.getData() != null){
                                hStat = model.getData().getHteam_stat();
                                aStat = model.getData().getAteam_stat();
                            }
                            dealWithTeamData(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        // On failure the rows are rebuilt without animation from whatever list,
                        // hStat and aStat already hold.
                        dealWithTeamData(false);
                    }
                });
    }

    /**
     * Rebuilds everything from list, hStat and aStat; flag true animates the gauges and is passed
     * to the adapter as its animation flag. Row order is up to four shot rows from list
     * (three-pointers, two-pointers, free throws, free-throw percentage), then six team rows from
     * hStat and aStat.
     */
    private void dealWithTeamData(boolean flag) {
        ArrayList<StatusBean> list1 = new ArrayList<>();
        if (list != null){
            //暂停数

            BStatSocketBean.BStatBean point_score_3 = list.getTimeout();
            if (point_score_3 != null){
                // Once real data exists, the gauge background switches to the accent color and the
                // progress arc to the second color, so the arc drawn from the away rate stands out
                // against the background.
                dpPause.setProgressBackgroundColor(CXApplication.getInstance().getResources().getColor(R.color.color_f36376));
                dpPause.setProgressStartColor(CXApplication.getInstance().getResources().getColor(R.color.color_55a7de));
                dpPause.setProgressEndColor(CXApplication.getInstance().getResources().getColor(R.color.color_55a7de));
                guestPauseNum.setText(point_score_3.getAway()+"");
                hostPauseNum.setText(point_score_3.getHome()+"");
                // The away rate is scaled by /100*100 and truncated to an int; the widget then
                // receives the negated value.
                int progress = (int)(point_score_3.getAway_rate()/100 * 100);
                if (flag){
                    // Animates the widget's "progress" property from 0 to the negated value over
                    // one second, slowing toward the end; without flag, the value is set at once.
                    ObjectAnimator animator = new ObjectAnimator();
                    animator.setFloatValues(0,-progress);
                    animator.setDuration(1000);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setPropertyName("progress");
                    animator.setTarget(dpPause);
                    animator.start();
                }else {
                    dpPause.setProgress(-progress);
                }

            }
            //犯规数
            BStatSocketBean.BStatBean point_score_2 = list.getFouls();
            if (point_score_2 != null){
                guestFanguiNum.setText(point_score_2.getAway()+"");
                hostFanguiNum.setText(point_score_2.getHome()+"");
                dpFangui.setProgressBackgroundColor(CXApplication.getInstance().getResources().getColor(R.color.color_f36376));
                dpFangui.setProgressStartColor(CXApplication.getInstance().getResources().getColor(R.color.color_55a7de));
                dpFangui.setProgressEndColor(CXApplication.getInstance().getResources().getColor(R.color.color_55a7de));

                int progress = (int)(point_score_2.getAway_rate()/100 * 100);


                if (flag){
                    ObjectAnimator animator = new ObjectAnimator();
                    animator.setFloatValues(0,-progress);
                    animator.setDuration(1000);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setPropertyName("progress");
                    animator.setTarget(dpFangui);
                    animator.start();
                }else {
                    dpFangui.setProgress(-progress);
                }
            }

            // point_score_3 is reused here for the three-pointer stat because the timeout value is
            // no longer needed.
            point_score_3 = list.getPoint_score_3();
            if (point_score_3 != null){
                StatusBean statusBean = new StatusBean();
                statusBean.setStatus("3分球得分");
                statusBean.setAway(point_score_3.getAway());
                statusBean.setHome(point_score_3.getHome());
                statusBean.setRate(point_score_3.getAway_rate());
                list1.add(statusBean);
            }

            point_score_2 = list.getPoint_score_2();
            if (point_score_2 != null){
                StatusBean statusBean = new StatusBean();
                statusBean.setStatus("2分球得分");
                statusBean.setAway(point_score_2.getAway());
                statusBean.setHome(point_score_2.getHome());
                statusBean.setRate(point_score_2.getAway_rate());
                list1.add(statusBean);
            }

            BStatSocketBean.BStatBean fault = list.getFree_throws();
            if (fault != null){
                StatusBean statusBean = new StatusBean();
                statusBean.setStatus("罚球得分");
                statusBean.setAway(fault.getAway());
                statusBean.setHome(fault.getHome());
                statusBean.setRate(fault.getAway_rate());
                list1.add(statusBean);
            }

            BStatSocketBean.BStatBean fault2 = list.getFree_throws_rate();
            if (fault2 != null){
                StatusBean statusBean = new StatusBean();
                statusBean.setStatus("罚球命中率%");
                // The percentage values are turned into Strings with +"" before being set, unlike
                // the rows above.
                statusBean.setAway(fault2.getAway()+"");
                statusBean.setHome(fault2.getHome()+"");
                statusBean.setRate(fault2.getAway_rate());
                list1.add(statusBean);
            }
        }

        int size = list1.size();
        // Flags the last row built from list, so the flag sits at the boundary between the shot
        // rows and the team rows that follow; with all four shot rows present, the free-throw
        // percentage row at index 3 gets it.
        if (size > 0) list1.get(size -1).setFlag(true);

        // Team rows carry no rate and need both teams, so a missing side drops all six.
        if (hStat != null && aStat != null){
            StatusBean statusBean1 = new StatusBean();
            statusBean1.setStatus("篮板");
            statusBean1.setAway(aStat.getBackboard());
            statusBean1.setHome(hStat.getBackboard());
            list1.add(statusBean1);

            StatusBean statusBean2 = new StatusBean();
            statusBean2.setStatus("助攻");
            statusBean2.setAway(aStat.getAssists());
            statusBean2.setHome(hStat.getAssists());
            list1.add(statusBean2);


            StatusBean statusBean3 = new StatusBean();
            statusBean3.setStatus("抢断");
            statusBean3.setAway(aStat.getSteals());
            statusBean3.setHome(hStat.getSteals());
            list1.add(statusBean3);


            StatusBean statusBean4 = new StatusBean();
            statusBean4.setStatus("盖帽");
            statusBean4.setAway(aStat.getBlock_shot());
            statusBean4.setHome(hStat.getBlock_shot());
            list1.add(statusBean4);

            StatusBean statusBean5 = new StatusBean();
            statusBean5.setStatus("失误");
            statusBean5.setAway(aStat.getFault());
            statusBean5.setHome(hStat.getFault());
            list1.add(statusBean5);

            statusBean5 = new StatusBean();
            statusBean5.setStatus("犯规");
            statusBean5.setAway(aStat==null?"":aStat.getFoul());
            statusBean5.setHome(hStat==null?"":hStat.getFoul());
            list1.add(statusBean5);
        }

        // A non-empty list shows the data view and fills the adapter; an empty one (no list and no
        // complete team pair) shows the empty view.
        if (list1 != null && !list1.isEmpty()){
            if (list1.size() > 0){
                haveTeamData = true;
                showEmptyOrData();

                if (techStatAdapter == null) {
                    techStatAdapter = new CXBasketballTechStatAdapter(list1);
                    techStatAdapter.setAnimationFlag(flag);
                    rvTeamData.setAdapter(techStatAdapter);
                } else {
                    techStatAdapter.setAnimationFlag(flag);
                    // The adapter's own list is cleared and refilled rather than replaced, so the
                    // same adapter instance keeps serving the RecyclerView.
                    techStatAdapter.getTechDatas().clear();
                    techStatAdapter.getTechDatas().addAll(list1);
                    techStatAdapter.notifyDataSetChanged();
                }
            }else {
                haveTeamData = false;
                showEmptyOrData();
            }
        } else {
            haveTeamData = false;
            showEmptyOrData();
        }
    }

    private void showEmptyOrData() {
        if (!haveTeamData) {
            dataView.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            dataView.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
    }

    /**
     * Receives pushed stat data and rebuilds without animation only when nothing is cached or
     * sameData reports a difference, so repeated identical pushes cause no redraw. The argument
     * must be non-null, because sameData is called on it whenever a cache exists.
     */
    public void loadNewList(BStatSocketBean.BStatDataBean list) {
        // When the empty view is already hidden, the data view is forced visible; an empty view
        // that is showing stays until the rebuild decides.
        if (empty_view.getVisibility() == View.GONE){
            dataView.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }

        if (this.list == null || !list.sameData(this.list)){
            this.list = list;
            dealWithTeamData(false);
        }
    }

    /**
     * Same pattern for pushed team totals: both caches are replaced and redrawn when either is
     * missing or either side differs from it.
     */
    public void loadAwayHomeTechStateInfo(BTeamTech hStat ,BTeamTech aStat) {
        if (empty_view.getVisibility() == View.GONE){
            dataView.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
        if (this.hStat == null || this.aStat == null || !hStat.sameData(this.hStat) || !aStat.sameData(this.aStat)){
            this.hStat = hStat;
            this.aStat = aStat;
            dealWithTeamData(false);
        }
    }
}

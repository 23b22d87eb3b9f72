/*
 * Shows one football match's text commentary list, a match progress scale and a technical
 * statistics panel, all driven by the schedule passed in through the arguments. initParam builds
 * the views and adapter from that schedule and starts a pull-to-refresh, whose listener calls
 * refreshData to send two HTTP requests: one fills the commentary list and the scale, the other
 * fills the statistics panel. Outside callers can also push data through loadingDataToLiveView and
 * loadingDataToStatView, which skip data matching the cached list size or cached statistics bean.
 * Every request subscription is kept in disposableList and disposed in onDestroy, which also nulls
 * the commentary list so later pushes are ignored.
 */
package com.selvidex.cx001score.score.footballdetail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXLinearLayoutMgrNoScroll;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.ValidatorUtil;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.score.adapter.CXGameTextLiveAdapter;
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FStatModelBean;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FTextLive;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FTextLiveModelBean;
import com.selvidex.cx001score.score.footballdetail.view.FootballDataAnalysisView;
import com.selvidex.cx001score.score.footballdetail.view.FootballScaleView;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.model.live.FStatSocketBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CXGameTextLiveFragment extends CXBaseFragment {

    @BindView(R.id.game_events)
    RecyclerView gameEvents;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.tv_guset_name)
    TextView tvGusetName;
    @BindView(R.id.view_data_analysis)
    View viewDataAnalysis;
    @BindView(R.id.viewFootballGameScale)
    View viewFootballGameScale;
    @BindView(R.id.view_no_net)
    View viewNoNet;
    @BindView(R.id.data_view)
    View dataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.flParent)
    FrameLayout flParent;

    /**
     * Backing list shared with liveAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference, and it is null after onDestroy.
     */
    private List<FTextLive.TextLabelBean> fTextLive;
    private CXGameTextLiveAdapter liveAdapter;
    private FootballDataAnalysisView footballDataAnalysisView;
    /**
     * Size of the last commentary list applied, counted before its last item was moved;
     * loadingDataToLiveView skips a new list of the same size. Zero means nothing is cached yet,
     * so the first list is never skipped.
     */
    private int cacheSize = 0;
    private FScheduleBean schedBean;

    private FootballScaleView footballScaleView;

    /**
     * Stores the schedule under key_sched; initParam reads it back and dereferences it without a
     * null check, so a null schedule fails there.
     */
    public static CXGameTextLiveFragment newInstance(FScheduleBean schedBean) {
        CXGameTextLiveFragment timelineFragment = new CXGameTextLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_sched", schedBean);
        timelineFragment.setArguments(bundle);
        return timelineFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxgame_textlive;
    }

    @Override
    protected void initParam() {
        schedBean = getArguments().getParcelable("key_sched");

        footballDataAnalysisView = new FootballDataAnalysisView(viewDataAnalysis);
        footballScaleView = new FootballScaleView(viewFootballGameScale, getContext());

        tvHostName.setText(schedBean.getHome().getName_zh());
        tvGusetName.setText(schedBean.getAway().getName_zh());

        gameEvents.setLayoutManager(new CXLinearLayoutMgrNoScroll(getContext()));
        fTextLive = new ArrayList<>();
        liveAdapter = new CXGameTextLiveAdapter(fTextLive);
        liveAdapter.setGameStatus(schedBean.getStatus());
        gameEvents.setAdapter(liveAdapter);

        footballScaleView.initBiaochiView(schedBean.getStatus());
        // The scale is shown only for matches in play or finished; any other status hides it until
        // a later update shows it.
        if (CXGameStatusUtil.isFGameOn(schedBean.getStatus()) || CXGameStatusUtil.isFGameOver(schedBean.getStatus())) {
            viewFootballGameScale.setVisibility(View.VISIBLE);
        } else {
            viewFootballGameScale.setVisibility(View.GONE);
        }

        // 刚加载时，展示进度动画
        CxRefreshClassicHeadView cxRefreshClassicHeadView = new CxRefreshClassicHeadView(getContext());
        refreshLayout.setRefreshHeader(cxRefreshClassicHeadView);
        refreshLayout.autoRefresh();
        // With a network, both requests are sent with animation and the data view replaces the
        // no-network view; without one, the no-network view is shown and the refresh is ended at
        // once, since no request will end it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                if (ifHaveNet()) {
                    refreshData(true);
                    //有网络
                    if (dataView.getVisibility() == View.GONE) {
                        //修改网络情况下的视图
                        viewNoNet.setVisibility(View.GONE);
                        dataView.setVisibility(View.VISIBLE);
                    }
                } else {
                    //没有网络
                    if (dataView.getVisibility() == View.VISIBLE) {
                        viewNoNet.setVisibility(View.VISIBLE);
                        dataView.setVisibility(View.GONE);
                    }
                    refreshLayout.finishRefresh();
                }
            }
        });

        // Adds bottom padding equal to the navigation bar height so the content sits above that
        // bar when the application flag is set.
        if (CXApplication.showNavigationFlag) {
            flParent.setPadding(0,0,0,CXDeviceUtil.getNavigationBarHeight(getContext()));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onVisible() {
        // Sets the base class's mIsPrepare flag before delegating to its onVisible.
        super.mIsPrepare = true;
        super.onVisible();
    }

    /**
     * Stores the animation choice for the statistics response and starts both requests together;
     * each response, or its error, ends the refresh indicator on its own.
     */
    public void refreshData(boolean isAnimation) {
        animationFlag = isAnimation;
        requestLiveTextApi();
        requestStatApi();
    }

    /**
     * Read only when the statistics response arrives, so a later refreshData call made before that
     * response overrides it.
     */
    private boolean animationFlag;

    private void requestLiveTextApi() {
        CXHttp.getInstance().cxapiService.sendFtextLive("football", "broadcast", schedBean.getGame_id() + "").compose(CXRxSchedulers.compose()).subscribe(new CXBaseObserver<FTextLiveModelBean>(getContext()) {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Recorded so onDestroy can dispose the request.
                disposableList.add(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onHandlerData(FTextLiveModelBean modelBean) {
                refreshLayout.finishRefresh();
                // Rebuilds the list only for a non-empty response while the fragment is alive; an
                // empty or missing list goes to the placeholder branch below.
                if (modelBean != null && modelBean.getData() != null && !modelBean.getData().isEmpty() && null != fTextLive) {
                    gameEvents.setVisibility(View.VISIBLE);
                    fTextLive.clear();
                    List<FTextLive.TextLabelBean> data = modelBean.getData();
                    int dataSize = data.size();
                    cacheSize = dataSize;

                    // Moves the last item to the end, after a blank placeholder row: items A, B, C
                    // become A, B, blank, C, while a single item A stays A alone. The response
                    // list itself loses its last item, so the scale below receives only the
                    // earlier items.
                    FTextLive.TextLabelBean lastTextLabelBean = data.get(dataSize - 1);
                    data.remove(dataSize - 1);
                    fTextLive.addAll(data);
                    if (dataSize != 1) {
                        fTextLive.add(new FTextLive.TextLabelBean());
                    }
                    // A finished match pins the scale to 90 and half time pins it to 45; any other
                    // in-play status passes the schedule's time label to
                    // updateGameTimeProgressBar.
                    if (CXGameStatusUtil.isFGameOn(schedBean.getStatus()) || CXGameStatusUtil.isFGameOver(schedBean.getStatus())) {
                        viewFootballGameScale.setVisibility(View.VISIBLE);
                        footballScaleView.loadFootballGameIngTechnologyStatus(data);
                        if (CXGameStatusUtil.isFGameOver(schedBean.getStatus())) {
                            footballScaleView.gameTimeSchedule(90);
                        } else {
                            if (CXGameStatusUtil.checkMidfieldGame(schedBean.getStatus())) {
                                footballScaleView.gameTimeSchedule(45);
                            } else if (CXGameStatusUtil.checkUpperAndLowerHalf(schedBean.getStatus())) {
                                updateGameTimeProgressBar(schedBean.getTime_label());
                            } else if (CXGameStatusUtil.checkMidfieldGame(schedBean.getStatus())) {
                                updateGameTimeProgressBar("90");
                            } else {
                                updateGameTimeProgressBar(schedBean.getTime_label());
                            }
                        }
                    }
                    fTextLive.add(lastTextLabelBean);
                    liveAdapter.notifyDataSetChanged();
                } else { // 空数据的情况
                    if (CXGameStatusUtil.isFGameOver(schedBean.getStatus())) {
                        fTextLive.clear();
                        FTextLive.TextLabelBean gameOverBean = new FTextLive.TextLabelBean();
                        gameOverBean.setPosition(0);
                        gameOverBean.setTime("");
                        String endFootGame = getString(R.string.chatroom_game_over);
                        gameOverBean.setData(endFootGame);
                        fTextLive.add(gameOverBean);

                        FTextLive.TextLabelBean blankBean = new FTextLive.TextLabelBean();
                        fTextLive.add(blankBean);

                        FTextLive.TextLabelBean greetBean = new FTextLive.TextLabelBean();
                        String hello = getString(R.string.chatroom_hello_everyone);
                        greetBean.setPosition(0);
                        greetBean.setTime("");
                        greetBean.setData(hello);
                        fTextLive.add(greetBean);
                        liveAdapter.notifyDataSetChanged();
                    } else if (CXGameStatusUtil.isFGameNoOpen(schedBean.getStatus())) {
                        fTextLive.clear();
                        FTextLive.TextLabelBean greetBean = new FTextLive.TextLabelBean();
                        String hello = getString(R.string.chatroom_hello_everyone);
                        greetBean.setPosition(0);
                        greetBean.setTime("");
                        greetBean.setData(hello);
                        fTextLive.add(greetBean);
                        liveAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    /**
     * 隐藏比赛进度刻度视图
     */
    public void closeGameTimeView() {
        viewFootballGameScale.setVisibility(View.GONE);
    }

    /**
     * Applies a commentary list supplied from outside in the same shape as the request response.
     * dlist must not be empty, and its last element is removed from the caller's list itself.
     * Example: a first response of 5 items sets cacheSize to 5, so a later list of 5 returns early
     * while a list of 6 rebuilds.
     */
    public void loadingDataToLiveView(List<FTextLive.TextLabelBean> dlist, int status) {
        if (fTextLive == null) {
            return;
        }
        int newCacheSize = dlist.size();
        if (cacheSize >0 && newCacheSize == cacheSize) {
            return;
        }
        liveAdapter.setGameStatus(status);
        fTextLive.clear();
        cacheSize = newCacheSize;

        // Unlike the request path, a finished match hides the scale here, and only an in-play
        // status reloads it.
        if (CXGameStatusUtil.isFGameOn(status)) {
            if (viewFootballGameScale.getVisibility() == View.GONE) {
                viewFootballGameScale.setVisibility(View.VISIBLE);
            }
            footballScaleView.loadFootballGameIngTechnologyStatus(dlist);
        } else if (CXGameStatusUtil.isFGameOver(status)) {
            if (viewFootballGameScale.getVisibility() == View.VISIBLE) {
                viewFootballGameScale.setVisibility(View.GONE);
            }
        }

        FTextLive.TextLabelBean lastTextLabelBean = dlist.get(newCacheSize - 1);
        dlist.remove(newCacheSize - 1);
        fTextLive.addAll(dlist);
        // The blank placeholder is added only for in-play or finished statuses and only when there
        // was more than one item.
        if (CXGameStatusUtil.isFGameOver(status) || CXGameStatusUtil.isFGameOn(status)) {
            if (newCacheSize != 1) {
                fTextLive.add(new FTextLive.TextLabelBean());
            }
        }
        fTextLive.add(lastTextLabelBean);

        if (null != liveAdapter) {
            liveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps the match clock label to a scale position: a whole number is used as the minute, so 67
     * moves it to 67; 90+, 点 and 加 give 90; 中 and 45+ give 45. Any other label leaves the scale
     * and its visibility unchanged.
     */
    public void updateGameTimeProgressBar(String timeLabel) {
        if (null == footballScaleView) {
            return;
        }
        if (ValidatorUtil.isInteger(timeLabel)) {
            if (viewFootballGameScale.getVisibility() == View.GONE) {
                viewFootballGameScale.setVisibility(View.VISIBLE);
            }
            footballScaleView.gameTimeSchedule(Integer.parseInt(timeLabel));
        } else {
            if ("90+".equals(timeLabel)) {
                if (viewFootballGameScale.getVisibility() == View.GONE) {
                    viewFootballGameScale.setVisibility(View.VISIBLE);
                }
                footballScaleView.gameTimeSchedule(90);
            } else if ("中".equals(timeLabel)) {
                if (viewFootballGameScale.getVisibility() == View.GONE) {
                    viewFootballGameScale.setVisibility(View.VISIBLE);
                }
                footballScaleView.gameTimeSchedule(45);
            } else if ("点".equals(timeLabel)) {
                if (viewFootballGameScale.getVisibility() == View.GONE) {
                    viewFootballGameScale.setVisibility(View.VISIBLE);
                }
                //点球大战后
                footballScaleView.gameTimeSchedule(90);
            } else if ("45+".equals(timeLabel)) {
                if (viewFootballGameScale.getVisibility() == View.GONE) {
                    viewFootballGameScale.setVisibility(View.VISIBLE);
                }
                footballScaleView.gameTimeSchedule(45);
            } else if ("加".equals(timeLabel)) {
                if (viewFootballGameScale.getVisibility() == View.GONE) {
                    viewFootballGameScale.setVisibility(View.VISIBLE);
                }
                //加时
                footballScaleView.gameTimeSchedule(90);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the list makes loadingDataToLiveView return early from now on, and cacheSize
        // goes back to zero.
        if (fTextLive != null) {
            fTextLive.clear();
            fTextLive = null;
        }
        cacheSize = 0;

        // Disposes each request still running so no response touches views after destruction, then
        // drops the list.
        if (disposableList != null) {
            for (Disposable disposable : disposableList) {
                disposable.dispose();
            }
            disposableList.clear();
            disposableList = null;
        }
    }

    private List<Disposable> disposableList = new ArrayList<>();

    /**
     * Last statistics applied, set both by the request and by loadingDataToStatView; an outside
     * update equal to it is skipped.
     */
    private FStatSocketBean.FStatDataBean cacheFstateBean;
    /**
     * 刷新技术统计图数据
     */
    public void loadingDataToStatView(FStatSocketBean.FStatDataBean statlist) {
        if (null == footballDataAnalysisView) {
            return;
        }
        // A null bean is ignored and one equal by sameInfo to the cached bean returns early;
        // otherwise it is cached and drawn without animation.
        if (statlist != null) {
            if (null != cacheFstateBean) {
                if (cacheFstateBean.sameInfo(statlist)) {
                    return;
                }
            }
            cacheFstateBean = statlist;

            footballDataAnalysisView.setAnimaitonFlag(false);
            footballDataAnalysisView.loadDataUi(statlist);
        }
    }

    /**
     * 获取技术统计
     */
    private void requestStatApi() {
        CXHttp.getInstance().cxapiService.sendFteamState("football", "stat", schedBean.getGame_id() + "").compose(CXRxSchedulers.compose()).subscribe(new CXBaseObserver<FStatModelBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposableList.add(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onHandlerData(FStatModelBean modelBean) {
                refreshLayout.finishRefresh();
                // Caches the response so a matching later outside update is skipped, and draws it
                // with the animation flag stored by refreshData.
                if (modelBean != null && modelBean.getData() != null) {
                    cacheFstateBean = modelBean.getData();

                    footballDataAnalysisView.setAnimaitonFlag(animationFlag);
                    footballDataAnalysisView.loadDataUi(modelBean.getData());
                }
            }
        });
	}
}

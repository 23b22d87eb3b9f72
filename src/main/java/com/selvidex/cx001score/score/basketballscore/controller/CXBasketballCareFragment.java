/*
 * Shows the signed-in user's followed basketball games in a pull-to-refresh list grouped as live,
 * upcoming and finished. initRefreshData joins the followed game ids of type 1 into bCollectStr.
 * refreshListView then cancels any request still running, and requestBCareListApi fetches the
 * schedule, which resetBSchedList turns into groups and a new adapter. RxBus events trigger
 * reloads (login, follow changes, filter) and carry live socket pushes, which updateBIngItemData
 * merges into the existing groups without a new request. Login and follow events that arrive while
 * the page is hidden only set mIsPrepare, so subscriptions work only between the register in
 * onCreate and the unregister in onDestroy.
 */
package com.selvidex.cx001score.score.basketballscore.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXLogUtils;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.comm.view.CXRecyclerViewDivider;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.my.bean.CollectBean;
import com.selvidex.cx001score.my.bean.CollectRxObj;
import com.selvidex.cx001score.score.basketballdetail.CXBasketballLiveActivity;
import com.selvidex.cx001score.score.basketballscore.adapter.CXBScheduleAllAdapter;
import com.selvidex.cx001score.score.basketballscore.model.apibean.BCareSchedule;
import com.selvidex.cx001score.score.model.GroupModel;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.bean.ExpandableSched;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CXBasketballCareFragment extends CXBaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.care_list)
    RecyclerView rvSchedList;

    @BindView(R.id.empty_view)
    LinearLayout vEmpty;

    /**
     * Last fetched schedule; it stays null until the first successful response, and socket pushes
     * are ignored until then.
     */
    private BCareSchedule.ListBean bLiveSchedule;
    /**
     * A new adapter is created on every full load, while updateBIngItemData edits its child lists
     * in place between loads.
     */
    private CXBScheduleAllAdapter bAllAdapter;

    /**
     * Group list handed to the adapter; updateBIngItemData refills this same list object instead
     * of assigning a new one.
     */
    private ArrayList<ExpandableSched> groupData;

    /**
     * Holds the competition ids from the last game_filter event that arrived while this page was
     * visible.
     */
    private String mComIds = "";

    /**
     * Comma-separated ids of followed games of type 1; when empty, requestBCareListApi shows the
     * empty view and makes no server call.
     */
    private String bCollectStr = "";

    /**
     * Subscription of the latest list request, kept so refreshListView can dispose of it before
     * starting another.
     */
    private Disposable bDisposable;

    public static CXBasketballCareFragment getInstance() {
        return new CXBasketballCareFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy, or the bus keeps delivering events to
        // a destroyed fragment.
        RxBus.get().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Only the page the user can see applies a filter; a hidden page drops the ids and does not
     * mark itself for reload. The reload shows the observer's loading indicator.
     */
    @Subscribe(tags = @Tag("game_filter"), thread = EventThread.MAIN_THREAD)
    public void filterGame(String comIds) {
        CXLogUtils.d(TAG, "comIds:" + comIds);
        if (getUserVisibleHint()) {
            mComIds = comIds;
            requestBCareListApi(true);
        }
    }

    /**
     * 网络请求最新的数据
     *
     * @param isLogin
     */
    @Subscribe(tags = @Tag("login"), thread = EventThread.MAIN_THREAD)
    public void onLogin(Boolean isLogin) {
        // A logout event, or a login while hidden, only sets mIsPrepare instead of loading.
        if (isLogin && getUserVisibleHint()) {
            initRefreshData(true);
        } else {
            mIsPrepare = true;
        }
    }

    /**
     * Follow changes rebuild bCollectStr and request directly, without the pull-down animation;
     * this check uses mIsVisible, not getUserVisibleHint.
     */
    @Subscribe(tags = @Tag("care"), thread = EventThread.MAIN_THREAD)
    public void onCare(CollectRxObj obj) {
        if (mIsVisible) {
            initRefreshData(false);
        } else {
            mIsPrepare = true;
        }
    }

    /**
     * Pushes are merged only while visible and after a schedule has loaded; pushes arriving
     * otherwise are dropped, not replayed.
     */
    @Subscribe(tags = @Tag("socket_basketball"), thread = EventThread.MAIN_THREAD)
    public void onSocket(ArrayList<BScheduleBean> dataBeans) {
        if (mIsVisible) {
            //刷新数据
            if (bLiveSchedule != null) {
                updateBIngItemData(dataBeans);
            }
        }
    }

    /**
     * 取消全部关注
     */
    public void clearAllCare() {
        // Skips the server call when there is nothing to clear.
        if (CXApplication.getInstance().user.getCollection() == null || CXApplication.getInstance().user.getCollection().size() == 0) {
            return;
        }
        CXHttp.getInstance().cxapiService.delctionAllGame()
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(getContext(), true) {

                    @Override
                    public void onHandlerData(CXBaseResponse data) {
                        CXToastUtil.showShortToast(data.getMsg());
                        // Status 1 means success: the in-memory collection is emptied and the user
                        // is written back to shared preferences, so the cleared state survives a
                        // restart. clear_all tells other subscribers.
                        if (data.getStatus() == 1) {
                            showEmptyView(true);
                            //删除用户信息中的关注
                            CXApplication.getInstance().user.getCollection().clear();
                            CXAppSharePreference.put(getContext(), "user", CXApplication.getInstance().user.toString());
                            RxBus.get().post("clear_all", true);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // The first load goes through the pull-down animation, whose listener makes the actual
        // request.
        initRefreshData(true);
    }

    private void initRefreshData(boolean isRefresh) {
        if (CXApplication.getInstance().user != null) {
            //获取当前用户的收藏信息
            bCollectStr = "";
            List<CollectBean> collectBeans = CXApplication.getInstance().user.getCollection();

            // Each id gets a trailing comma, so ids 12 and 34 give "12,34,".
            StringBuilder type2Ids = new StringBuilder();
            StringBuilder type1Ids = new StringBuilder();

            if (collectBeans != null && !collectBeans.isEmpty()) {
                for (CollectBean collectBean : collectBeans) {
                    if (collectBean.getType() == 2) {
                        type2Ids.append(collectBean.getGame_id() + ",");
                    } else if (collectBean.getType() == 1) {
                        type1Ids.append(collectBean.getGame_id() + ",");
                    }
                }
            }
            // Dropping the last character removes the trailing comma, turning "12,34," into
            // "12,34"; with no type-1 ids the builder is empty and bCollectStr stays "".
            if (type1Ids.length() > 1) {
                bCollectStr = type1Ids.substring(0, type1Ids.length() - 1);
            }

            // autoRefresh fires the OnRefreshListener set in initView, which calls
            // refreshListView; the other path calls it directly with no spinner.
            if (isRefresh) {
                refreshLayout.autoRefresh();
            } else {
                refreshListView(false);
            }
        } else {
            //用户未登录
            refreshListView(false);
        }
    }

    @Override
    protected void initView() {
        // Without a user, only the no-network layout can appear here, because showEmptyView(false)
        // does nothing while the network is up.
        if (CXApplication.getInstance().user == null) {
            showEmptyView(false);
        }
        // Change animations are turned off next so rows rebound by socket updates do not flash.
        rvSchedList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvSchedList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvSchedList.addItemDecoration(new CXRecyclerViewDivider(getContext(), 0, 1,
                getContext().getResources().getColor(R.color.line_divider_border)));
        //刷新头部
        CxRefreshClassicHeadView headView = new CxRefreshClassicHeadView(getContext());
        refreshLayout.setRefreshHeader(headView);
        // Every pull, by hand or from autoRefresh, lands here; offline it first swaps in the
        // no-network layout, then still requests.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                showEmptyView(false);
                refreshListView(false);
            }
        });
    }

    /**
     * 网络请求篮球关注赛程
     */
    private void requestBCareListApi(boolean isShow) {
        // Nothing followed means there is nothing to fetch; the spinner must still be finished or
        // it would keep spinning.
        if (bCollectStr.isEmpty()) {
            showEmptyView(true);
            refreshLayout.finishRefresh();
            return;
        }

        CXHttp.getInstance().cxapiService.getBCarelist(1)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<BCareSchedule>(getContext(), isShow) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Saved so a later refreshListView can cancel this request.
                        bDisposable = d;
                    }

                    @Override
                    public void onHandlerData(BCareSchedule data) {
                        // A response arriving while hidden is dropped, but the refresh still ends
                        // so a later refresh can start, and mIsPrepare reloads it when shown.
                        refreshLayout.finishRefresh();
                        if (!getUserVisibleHint()) {
                            mIsPrepare = true;
                            return;
                        }
                        bLiveSchedule = data.getList();
                        // If all three groups are empty, the empty-data layout is shown instead of
                        // an empty list.
                        if (bLiveSchedule.getOver().isEmpty() && bLiveSchedule.getIng().isEmpty() && bLiveSchedule.getWait().isEmpty()) {
                            showEmptyView(true);
                        } else {
                            hideEmptyView();
                            resetBSchedList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Finishes the spinner on failure too; otherwise the layout would stay in
                        // the refreshing state.
                        refreshLayout.finishRefresh();
                    }
                });

    }

    private void refreshListView(boolean isLog) {
        // Disposing first stops an older response from overwriting a newer one; the flag decides
        // whether the observer shows its loading indicator.
        cancleRequsetApi();
        requestBCareListApi(isLog);
    }

    /**
     * 重新加载当前页面的列表（比如页面有更新）
     */
    private void resetBSchedList() {
        // Nothing can be built before a response has arrived.
        if (bLiveSchedule == null) {
            return;
        }
        groupData = GroupModel.getBCExpandableGroups(bLiveSchedule);
        // Because a new adapter is set on every load, the click listener below is attached again
        // each time, and it reads whichever adapter bAllAdapter holds then.
        bAllAdapter = new CXBScheduleAllAdapter(getContext(), groupData, true);
        rvSchedList.setAdapter(bAllAdapter);
        bAllAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder,
                                     int groupPosition, int childPosition) {
                // Group 0 is live, 1 upcoming and 2 finished, the same order updateBIngItemData
                // reads; any other group position is ignored.
                switch (groupPosition) {
                    case 0://进行中
                        CXBasketballLiveActivity.startAction(getContext(), bAllAdapter.getChildListByGroupId(0).get(childPosition));
                        break;
                    case 1://即将开赛
                        CXBasketballLiveActivity.startAction(getContext(), bAllAdapter.getChildListByGroupId(1).get(childPosition));
                        break;
                    case 2://结束了
                        CXBasketballLiveActivity.startAction(getContext(), bAllAdapter.getChildListByGroupId(2).get(childPosition));
                        break;
                }
            }
        });

    }

    /**
     * 取消网络请求
     */
    private void cancleRequsetApi() {
        // The field is not cleared after disposing, so a later call may dispose the same finished
        // subscription again, which RxJava treats as a no-op.
        if (bDisposable != null) {
            bDisposable.dispose();
        }
    }

    /**
     * 显示无网络布局或空数据布局
     */
    private void showEmptyView(boolean isNormalEmpty) {
        // Offline, the no-network layout always shows whatever the flag; online, the empty-data
        // layout shows only when isNormalEmpty is true and the view is bound.
        if (ifHaveNet()) {
            if (isNormalEmpty && vEmpty != null) {
                vEmpty.setVisibility(View.VISIBLE);
                // Old children are removed first so repeated calls do not stack layouts.
                vEmpty.removeAllViews();
                vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null));
                rvSchedList.setVisibility(View.GONE);
            }
        } else {
            vEmpty.setVisibility(View.VISIBLE);
            vEmpty.removeAllViews();
            vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_no_net_data, null));
            rvSchedList.setVisibility(View.GONE);
        }
    }

    private void hideEmptyView() {
        // Visibility changes only when the empty view is showing, so an already visible list is
        // left alone.
        if (vEmpty.getVisibility() == View.VISIBLE) {
            vEmpty.setVisibility(View.GONE);
            rvSchedList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新列表中进行中赛程的数据
     */
    private void updateBIngItemData(List<BScheduleBean> dataBeans) {
        if (bAllAdapter == null) {
            return;
        }
        List<BScheduleBean> ingCareList = bAllAdapter.getChildListByGroupId(0);
        List<BScheduleBean> waitCareList = bAllAdapter.getChildListByGroupId(1);
        List<BScheduleBean> overCareList = bAllAdapter.getChildListByGroupId(2);

        // dataBeans is treated as the full current set of live games, and only followed games
        // already in one of the three groups are kept.
        int newIngSize = dataBeans.size();
        if (newIngSize > 0) {//这里表示有进行中的赛程
            int currIngSize = 0;
            List<BScheduleBean> currIngCareList = new ArrayList<>();
            List<BScheduleBean> tempList = new ArrayList<>();//保存从即将开赛或已结束移到进行中的赛程
            //先用现有的进行中赛程来对比
            if (ingCareList != null) {
                currIngSize = ingCareList.size();
            }
            // A pushed game already live is kept as its new bean. One found in upcoming or
            // finished is removed there and queued in tempList to become live. A pushed game in no
            // group is ignored.
            for (BScheduleBean newIngBean : dataBeans) {
                int gameId = newIngBean.getGame_id();
                if (ingCareList != null) {
                    for (int i = 0; i < currIngSize; i++) {
                        int currID = ingCareList.get(i).getGame_id();
                        if (gameId == currID) {
                            //仍在进行中的赛程
                            newIngBean.setIs_favorite(1);
                            currIngCareList.add(newIngBean);
                            break;
                        }
                    }
                }
                for (BScheduleBean waitCareBean : waitCareList) {
                    if (waitCareBean.getGame_id() == gameId) {
                        // Breaking right after remove is what keeps this for-each from throwing
                        // ConcurrentModificationException.
                        waitCareList.remove(waitCareBean);
                        newIngBean.setIs_favorite(1);
                        tempList.add(newIngBean);
                        break;
                    }
                }
                for (BScheduleBean overCareBean : overCareList) {
                    if (overCareBean.getGame_id() == gameId) {
                        overCareList.remove(overCareBean);
                        newIngBean.setIs_favorite(1);
                        tempList.add(newIngBean);
                        break;
                    }
                }
            }
            //筛选出原来的进行中在状态变化后不存在现在的进行中的赛程
            List<BScheduleBean> deleteCurreBeans = new ArrayList<>();
            // A live game missing from dataBeans is found when the inner loop reaches the last
            // index without a match. For example, with live [A,B] and a push of [A,C], B is
            // collected here and moved to finished.
            for (BScheduleBean deletebean : ingCareList) {
                int bId = deletebean.getGame_id();
                for (int i = 0; i < newIngSize; i++) {
                    if (dataBeans.get(i).getGame_id() == bId) {
                        break;
                    }
                    if (i == newIngSize - 1) {//表示没有这场进行中的比赛
                        deleteCurreBeans.add(deletebean);
                    }
                }
            }
            if (ingCareList != null) {
                ingCareList.clear();
            }
            //保存状态变化后现在的进行中赛程数据
            if (tempList.size() > 0) {
                currIngCareList.addAll(tempList);
            }

            if (deleteCurreBeans.size() > 0) {
                overCareList.addAll(deleteCurreBeans);
            }
            // Example: live [A,B], upcoming [C], push [A,C,D] ends with live [A,C] (new beans),
            // upcoming [], finished gaining B, and D dropped.
            ingCareList = currIngCareList;
        } else {
            //没有进行中了
            overCareList.addAll(ingCareList);
            ingCareList.clear();
        }

        ArrayList<ExpandableSched> newGroupList = GroupModel.getBaseketBallNewListDataGroups(groupData, ingCareList, waitCareList, overCareList);
        // The groups are refilled in place rather than reassigned, then changeDataSet tells the
        // adapter to redraw.
        groupData.clear();
        groupData.addAll(newGroupList);
        bAllAdapter.changeDataSet();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxscore_care;
    }
}

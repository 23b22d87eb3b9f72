/*
 * Shows the user's followed football matches in a grouped, pull-to-refresh list and keeps that
 * list current. Login and follow-change events from RxBus rebuild a comma-joined id string from
 * the user's type 2 collection entries. A non-empty string lets a refresh fetch the list, and an
 * empty one shows the empty layout. Each fetch first disposes any request still in flight, and its
 * response rebuilds groupData and a new adapter. Socket pushes then move matches between the
 * adapter's three child groups without a new request, and clearAllCare removes every follow on the
 * server and locally.
 */
package com.selvidex.cx001score.score.footballscore.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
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
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.comm.view.CXRecyclerViewDivider;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.my.bean.CollectBean;
import com.selvidex.cx001score.my.bean.CollectRxObj;
import com.selvidex.cx001score.score.footballdetail.CXGameDetailActivity;
import com.selvidex.cx001score.score.footballscore.adapter.CXFScheduleAllAdapter;
import com.selvidex.cx001score.score.footballscore.apibean.FCareSchedule;
import com.selvidex.cx001score.score.model.GroupModel;
import com.selvidex.cx001score.score.model.bean.ExpandableSched;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的关注Fragment
 */

public class CXScoreCareFragment extends CXBaseFragment{
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.care_list)
    RecyclerView rvSchedList;

    @BindView(R.id.empty_view)
    LinearLayout vEmpty;

    /**
     * Replaced with a new instance on each non-empty response; while it is still null, socket
     * updates are ignored.
     */
    private CXFScheduleAllAdapter allAdapter;
    //足球关注列表数据
    private FCareSchedule.ListBean fListBean;
    /**
     * Subscription of the latest list request, kept so the next refresh can dispose it before the
     * older response overwrites newer data.
     */
    private Disposable fDisposable;
    //获取关注的赛事
    private String fCollectStr = "";
    //分组数据
    private ArrayList<ExpandableSched> groupData;

    /**
     * No arguments bundle is set; the fragment reads its state from the application's user object.
     */
    public static CXScoreCareFragment getInstance() {
        CXScoreCareFragment sf = new CXScoreCareFragment();
        return sf;
    }

    /**
     * Chooses adapter mode 101 instead of 100 when the list is rebuilt.
     */
    private boolean isOdds = false;//盘口数据 :true 竞彩数据：false

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //注册rxBus
        RxBus.get().register(this);
        // Registration lasts from onCreate to the matching unregister in onDestroy, so events can
        // arrive while the fragment is hidden.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        //反注册rxBus
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    //接收登录事件
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("login")
    })
    public void onLogin(Boolean isLogin) {
        // A logout or a hidden fragment only sets mIsPrepare; a visible login reloads with the
        // refresh header shown.
        if (isLogin && mIsVisible) {
            initRequest(true);
        } else {
            mIsPrepare = true;
        }
    }

    //接收关注变化事件
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("care")
    })
    public void onCare(CollectRxObj collectRxObj) {
        // The payload is not read; any follow change while visible reloads quietly, without the
        // refresh header.
        if (mIsVisible) {
            initRequest(false);
        } else {
            mIsPrepare = true;
        }
    }

    //接收socket的消息
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("socket_football")
    })
    public void onSocket(ArrayList<FScheduleBean> fingDatas) {
        // Pushes are dropped while the screen is off, before the first list arrives, or while the
        // fragment is hidden.
        boolean screenOn = ((PowerManager) getContext().getSystemService(Context.POWER_SERVICE)).isScreenOn();
        if (fListBean != null && screenOn && mIsVisible) {
            updateFIngItemData(fingDatas);
        }
    }

    /**
     * Returns without a server call when no follows are stored locally. On status 1 the local
     * collection is emptied, the user is saved again as its toString under key "user", and
     * "clear_all" is posted; any other status only shows the server message.
     */
    public void clearAllCare() {
        //判断收藏数量
        if (CXApplication.getInstance().user.getCollection() == null || CXApplication.getInstance().user.getCollection().size() == 0) {
            return;
        }
        CXHttp.getInstance().cxapiService.delctionAllGame()
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(getContext(), true) {
                    @Override
                    public void onHandlerData(CXBaseResponse cxBaseResponse) {
                        CXToastUtil.showShortToast(cxBaseResponse.getMsg());
                        if (cxBaseResponse.getStatus() == 1) {
                            showEmptyView(true);
                            //收藏列表清空
                            CXApplication.getInstance().user.getCollection().clear();
                            CXAppSharePreference.put(getContext(), "user", CXApplication.getInstance().user.toString());
                            //发送清空事件
                            RxBus.get().post("clear_all", true);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
       // First load shows the refresh header rather than loading silently.
       initRequest(true);
    }

    //判断是否登录进行相应的请求
    private void initRequest(boolean isShowLoading){
        // With no user, fCollectStr is not rebuilt and keeps its earlier value; at first it is "",
        // so the empty layout shows.
        if(CXApplication.getInstance().user!=null){
            fCollectStr = "";
            List<CollectBean> collectList = CXApplication.getInstance().user.getCollection();
            StringBuilder candidateStr = new StringBuilder();
            if (collectList != null && !collectList.isEmpty()) {
                for (CollectBean collect : collectList) {
                    //type = 2 是足球赛事收藏
                    if (collect.getType() == 2) {
                        // Each id gets a trailing comma, which is cut off below.
                        candidateStr.append(collect.getGame_id() + ",");
                    }
                }
            }
            //去掉最后多余的逗号
            if (candidateStr.length() > 1) {
                // Example: ids 12 and 34 build "12,34," and this keeps "12,34".
                fCollectStr = candidateStr.substring(0, candidateStr.length() - 1);
            }
            if (isShowLoading){
                // autoRefresh runs the OnRefreshListener set in initView, which makes the request;
                // the other branch requests directly, without the header animation.
                refreshLayout.autoRefresh();
            }else {
                refreshListView(false);
            }
        }else {
            refreshListView(false);
        }
    }

    @Override
    protected void initView() {
        //未登录时检查空布局
        if (CXApplication.getInstance().user == null ){
            // With false, this only has an effect offline, where it shows the no-network layout.
            showEmptyView(false);
        }

        rvSchedList.setLayoutManager(new LinearLayoutManager(getContext()));
        //防止闪烁
        ((SimpleItemAnimator) rvSchedList.getItemAnimator()).setSupportsChangeAnimations(false);
        //加载列表item边框
        rvSchedList.addItemDecoration(new CXRecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, getContext().getResources().getColor(R.color.line_divider_border)));

        CxRefreshClassicHeadView header = new CxRefreshClassicHeadView(getContext());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // showEmptyView(false) only acts offline, so a pull shows the no-network layout
                // before the request starts.
                showEmptyView(false);
                refreshListView(false);
            }
        });
    }

    //足球关注
    private void requestFCareListApi(boolean isShowLoading) {
        // fCollectStr only decides whether the call is made; the request itself sends only this
        // type.
        int candidateType = 2;

        if (fCollectStr.isEmpty()) {
            showEmptyView(true);
            refreshLayout.finishRefresh();
            return;
        }
        CXHttp.getInstance().cxapiService.getFCarelist(candidateType)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<FCareSchedule>(getContext(),isShowLoading) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so cancleRequsetApi can dispose this request if another refresh
                        // starts.
                        fDisposable = d;
                    }

                    @Override
                    public void onHandlerData(FCareSchedule schedule) {
                        // A response that arrives while the fragment is not user-visible is
                        // ignored, but the refresh still ends so a later refresh can start, and
                        // mIsPrepare reloads it when it becomes visible.
                        refreshLayout.finishRefresh();
                        if (!getUserVisibleHint()){
                            mIsPrepare = true;
                            return;
                        }
                        fListBean = schedule.getList();
//                        判断此次是否取到数据  List为空则显示无赛程布局
                        if (fListBean.getOver().isEmpty() && fListBean.getIng().isEmpty() && fListBean.getWait().isEmpty()) {
                            showEmptyView(true);
                        } else {
                            hideEmptyView();
                            resetFSchedList();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends the header on failure too, so it does not keep spinning and a later
                        // refresh can start.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    //刷新列表
    private void refreshListView(boolean showloadinng) {
        cancleRequsetApi();
        // Disposing first means only the newest request can deliver into the list.
        requestFCareListApi(showloadinng);
    }

    //提取刷新列表代码
    private void resetFSchedList() {
        if (fListBean == null)
            return;
        // A new adapter is built every time, so the click listener below is attached again to each
        // new instance.
        groupData = GroupModel.getFCExpandableGroups(fListBean);
        if (isOdds) {
            allAdapter = new CXFScheduleAllAdapter(getContext(), groupData, 101, true);
        } else {
            allAdapter = new CXFScheduleAllAdapter(getContext(), groupData, 100, true);
        }
        rvSchedList.setAdapter(allAdapter);


        allAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // The child is read from the adapter's current group lists, which socket updates
                // change in place; group positions other than 0 to 2 do nothing.
                switch (groupPosition) {
                    case 0:
                        CXGameDetailActivity.startAction(getContext(), allAdapter.getChildListByGroupId(0).get(childPosition));
                        break;
                    case 1:
                        CXGameDetailActivity.startAction(getContext(), allAdapter.getChildListByGroupId(1).get(childPosition));
                        break;
                    case 2:
                        CXGameDetailActivity.startAction(getContext(), allAdapter.getChildListByGroupId(2).get(childPosition));
                        break;
                }

            }
        });
    }

    private void cancleRequsetApi() {
        if (fDisposable != null) {
            fDisposable.dispose();
        }
    }

    /**
     * 显示空布局
     */
    private void showEmptyView(boolean isNetworkEnable) {
        // Online, the empty-data layout shows only when isNetworkEnable is true; offline, the
        // no-network layout shows whatever the flag, and the list is hidden.
        if (ifHaveNet()) {
            if (vEmpty != null && isNetworkEnable) {
                vEmpty.setVisibility(View.VISIBLE);
                vEmpty.removeAllViews();
                vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null));
                rvSchedList.setVisibility(View.GONE);
            }
        } else {
            if (vEmpty != null) {
                vEmpty.setVisibility(View.VISIBLE);
                vEmpty.removeAllViews();
                vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_no_net_data, null));
            }
            rvSchedList.setVisibility(View.GONE);
        }

    }

    /**
     * 隐藏空布局
     */
    private void hideEmptyView() {
        if (vEmpty != null) {
            // The list is made visible again only here, so it stays as it was if the empty view
            // was already gone.
            if (vEmpty.getVisibility() == View.VISIBLE) {
                vEmpty.setVisibility(View.GONE);
                rvSchedList.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * 更新足球进行中item数据
     */
    private void updateFIngItemData(List<FScheduleBean> recList) {
        // Does nothing before the first adapter exists or for an empty push.
        if (allAdapter == null){
            return;
        }
        int recLength = recList.size();
        if(recLength==0){
            return;
        }
        //进行中数据
        List<FScheduleBean> newIngList;
        // Example: group 0 holds ids 5 and 7, group 1 holds 9, and the push is 5 and 9. Id 5 stays
        // in group 0, id 9 moves from group 1 into group 0, and id 7 goes to group 2.
        List<FScheduleBean> group0Children = allAdapter.getChildListByGroupId(0);
        final List<FScheduleBean> group1Children = allAdapter.getChildListByGroupId(1);
        List<FScheduleBean> group2Children = allAdapter.getChildListByGroupId(2);
        if (recLength > 0) {
            newIngList = new ArrayList<>();
            final List<FScheduleBean> group12Temp = new ArrayList<>();
            final int length = group0Children != null ? group0Children.size() : 0;
            for (FScheduleBean recItem : recList) {
                int recGameId = recItem.getGame_id();
                if (group0Children != null) {
                    for (int i = 0; i < length; i++) {
                        final FScheduleBean scheduleBean = group0Children.get(i);
                        if (recGameId == scheduleBean.getGame_id()) {
                            // The pushed object replaces the local one, so its follow flag is
                            // forced on to keep the row marked as followed.
                            recItem.setIs_favorite(1); //确保关注状态不变
                            newIngList.add(recItem);
                            break;
                        }
                    }
                }
                for (FScheduleBean scheduleItem : group1Children) {
                    if (scheduleItem.getGame_id() == recGameId) {
                        // Breaking right after remove stops the for-each loop before the changed
                        // list's iterator moves again.
                        group1Children.remove(scheduleItem);
                        recItem.setIs_favorite(1); //确保关注状态不变
                        group12Temp.add(recItem);
                        break;
                    }
                }

                for (FScheduleBean scheduleItem : group2Children) {
                    if (scheduleItem.getGame_id() == recGameId) {
                        group2Children.remove(scheduleItem);
                        recItem.setIs_favorite(1); //确保关注状态不变
                        group12Temp.add(recItem);
                        break;
                    }
                }
            }
            List<FScheduleBean> reverseList = new ArrayList<>();

            // Local group 0 matches missing from the push are collected; the inner loop adds an
            // item only on reaching the last pushed index without a match.
            for (FScheduleBean localItem : group0Children) {
                //本地已存在的item没有在本次更新推送数据中,即关注赛事没有在ing中
                int localGameIdItem = localItem.getGame_id();
                for (int i = 0; i < recLength; i++) {
                    //如果推送数据中有与本地一致的，不用拿走
                    if (recList.get(i).getGame_id() == localGameIdItem) {
                        break;
                    }
                    if (i == recLength - 1) {
                        reverseList.add(localItem);
                    }
                }

            }
            if (group0Children != null) {
                // Empties the adapter's own group 0 list before the local variable is pointed at
                // the new list of pushed items.
                group0Children.clear();
            }
            if (group12Temp.size() > 0) {
                // Matches moved out of groups 1 and 2 come after the ones already in group 0.
                newIngList.addAll(group12Temp);
            }
            if (reverseList.size() > 0) {
                // Matches that dropped out of the push are added to the end of group 2.
                group2Children.addAll(reverseList);
            }
            group0Children = newIngList;

        } else {
            //把进行中的移到其他分组
            group2Children.addAll(group0Children);
            group0Children.clear();

        }

        ArrayList<ExpandableSched> updataItems = GroupModel.getBaseFootballNewListDataGroups(
                groupData, group0Children, group1Children, group2Children);
        // groupData is refilled in place rather than reassigned, keeping the same list object that
        // was passed to the adapter's constructor.
        groupData.clear();
        groupData.addAll(updataItems);
        allAdapter.changeDataSet();

    }

    @Override
    protected int setLayoutId() {
        // This layout must contain the three views bound by id above.
        return R.layout.fragment_cxscore_care;
    }
}

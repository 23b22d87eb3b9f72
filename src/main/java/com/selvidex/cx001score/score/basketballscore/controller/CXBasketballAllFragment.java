/*
 * Shows the basketball schedule as a grouped list and keeps it current from bus events. Group 0
 * holds in-play games and group 1 holds upcoming games. Replies from getBAllSchedule arrive in
 * onApiSuccess, which filters them by mComIds and then either builds the adapter through
 * setBSchedList or refills groupData and calls changeDataSet. Socket pushes, favourite changes and
 * "clear all" edit the adapter's group 0 and 1 child lists directly. Whenever an event or reply
 * cannot be applied, mIsPrepare is set, and onVisible then starts a refresh. favIngFlag makes the
 * next socket push after a favourite change be skipped.
 */
package com.selvidex.cx001score.score.basketballscore.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.utils.CXLogicUtil;
import com.selvidex.cx001score.comm.view.CXRecyclerViewDivider;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.my.bean.CollectRxObj;
import com.selvidex.cx001score.score.basketballdetail.CXBasketballLiveActivity;
import com.selvidex.cx001score.score.basketballscore.adapter.CXBScheduleAllAdapter;
import com.selvidex.cx001score.score.basketballscore.model.BAllModelImpl;
import com.selvidex.cx001score.score.basketballscore.model.IBAllModel;
import com.selvidex.cx001score.score.basketballscore.model.OnBScheduleListener;
import com.selvidex.cx001score.score.basketballscore.model.apibean.BAllSchedule;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球赛程 tab 全部页面
 */

public class CXBasketballAllFragment extends CXBaseFragment implements OnBScheduleListener {

    private IBAllModel bAllModel;
    private CXBScheduleAllAdapter bAllAdapter;
    /**
     * Null until the first successful reply, when setBSchedList assigns it; afterwards it is
     * refilled in place with clear and addAll. Every use is guarded by bAllAdapter being non-null.
     */
    private ArrayList<ExpandableSched> groupData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.schedule_list)
    RecyclerView rvSchedList;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.ivActivityImage)
    ImageView ivActivityImage;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Competition filter sent with each request and applied locally; an empty string means no
     * filter, as every use tests it with TextUtils.isEmpty.
     */
    private String mComIds = "";
    private boolean favIngFlag = false;//关注操作后忽略下一次socket推送的标志

    public static CXBasketballAllFragment getInstance() {
        CXBasketballAllFragment fragment = new CXBasketballAllFragment();

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The @Subscribe methods below receive events only while registered; onDestroy unregisters
        // and cancels any request still running through the model.
        RxBus.get().register(this);
        bAllModel = new BAllModelImpl();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        bAllModel.cancleRequsetApi();
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("game_filter")}, thread = EventThread.MAIN_THREAD)
    public void filterGame(String comIds) {
        if (mIsVisible) {//防止recycleview的notify报错
            // While hidden the whole event is ignored, so a filter chosen then is neither stored
            // nor applied.
            mComIds = comIds;
            // The current rows are filtered locally first so the list changes at once, and the
            // server request at the end then replaces them. An empty comIds skips this step but
            // still refetches with no filter.
            if (!TextUtils.isEmpty(comIds) && bAllAdapter != null) {
                //赛事过滤
                List<BScheduleBean> ingList = bAllAdapter.getChildListByGroupId(0);//滚球
                List<BScheduleBean> waitList = bAllAdapter.getChildListByGroupId(1);//即将开始
                List<BScheduleBean> filterIngList = CXLogicUtil.filterBasketballListByComId(comIds, ingList);
                List<BScheduleBean> filterWaitList = CXLogicUtil.filterBasketballListByComId(comIds, waitList);
                // Only ing and wait are set on this bean, so the rebuilt groups come from the two
                // filtered lists alone.
                BAllSchedule.ScheduleBean scheduleBean = new BAllSchedule.ScheduleBean();
                scheduleBean.setIng(filterIngList);
                scheduleBean.setWait(filterWaitList);

                ArrayList<ExpandableSched> bExpandableGroups = GroupModel.getBExpandableGroups(scheduleBean);
                groupData.clear();
                groupData.addAll(bExpandableGroups);
                bAllAdapter.changeDataSet();
            }
            // -1 only swaps in the no-network view when offline; it never hides an empty view.
            showMsg(-1);
            bAllModel.getBAllSchedule(mComIds, this);
        }
    }

    @Subscribe(tags = {@Tag("login")}, thread = EventThread.MAIN_THREAD)
    public void onLogin(Boolean isLogin) {
        // A login while the page is shown reloads with the spinner. Logout, or any login while
        // hidden, only marks the list for reload on the next onVisible.
        if (isLogin && getUserVisibleHint()) {
            showMsg(-1);
            refreshListView(true);
        } else {
            mIsPrepare = true;
        }
    }

    @Subscribe(tags = {@Tag("care")}, thread = EventThread.MAIN_THREAD)
    public void onCare(CollectRxObj collectRxObj) {
        // Only type 1 is handled. favIngFlag is set even when the game is not in the list, so the
        // next push is still skipped.
        if (collectRxObj.getType() == 1) {
            favIngFlag = true;
            // Before the list exists the change is not applied here; mIsPrepare is set instead.
            if (bAllAdapter == null) {
                // Nothing can be updated before the list exists, so the list is reloaded on the
                // next onVisible instead.
                mIsPrepare = true;
                return;
            }
            //寻找那个
            boolean isFound = false;
            CXBScheduleAllAdapter adapter;
            adapter = bAllAdapter;
            //先在滚球里面找，找到替换否则继续在即将开始找，最后找不到返回
            List<BScheduleBean> ingList = adapter.getChildListByGroupId(0);
            // This is a linear search by game id, group 0 first. Only the first match is updated
            // and only that row is refreshed through changeChild.
            for (int i = 0; i < ingList.size(); i++) {
                if (ingList.get(i).getGame_id() == collectRxObj.getGame_id()) {
                    ingList.get(i).setIs_favorite(collectRxObj.getIs_favorite());
                    isFound = true;
                    adapter.changeChild(0, i);
                    break;
                }
            }
            if (isFound) {
                return;
            }
            List<BScheduleBean> waitList = adapter.getChildListByGroupId(1);
            for (int i = 0; i < waitList.size(); i++) {
                if (waitList.get(i).getGame_id() == collectRxObj.getGame_id()) {
                    waitList.get(i).setIs_favorite(collectRxObj.getIs_favorite());
                    adapter.changeChild(1, i);
                    break;
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("clear_all")}, thread = EventThread.MAIN_THREAD)
    public void clearAllCare(Boolean isClear) {
        if (bAllAdapter == null) {
            mIsPrepare = true;
        } else if (isClear) {
            // Sets is_favorite to 0 for every game in groups 0 and 1 and refreshes both groups;
            // group 2 is left as it is. isClear false with an adapter present does nothing.
            for (int i = 0; i < bAllAdapter.getChildListByGroupId(0).size(); i++) {
                bAllAdapter.getChildListByGroupId(0).get(i).setIs_favorite(0);
            }
            bAllAdapter.changeChildren(0);
            for (int i = 0; i < bAllAdapter.getChildListByGroupId(1).size(); i++) {
                bAllAdapter.getChildListByGroupId(1).get(i).setIs_favorite(0);
            }
            bAllAdapter.changeChildren(1);
        }
    }

    @Subscribe(tags = {@Tag("socket_basketball")}, thread = EventThread.MAIN_THREAD)
    public void onSocket(ArrayList<BScheduleBean> list) {
        Log.e(TAG, "----favIngFlag="+favIngFlag);
        // Exactly one push is dropped after a favourite change, and then the flag resets.
        if (favIngFlag) {
            favIngFlag = false;
            return;
        }
        // A push that arrives while the screen is off, the page is hidden or there is no adapter
        // yet is dropped, not queued, and mIsPrepare is not set for it.
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = powerManager.isScreenOn();
        if (isScreenOn && mIsVisible && bAllAdapter != null) {
            updateBIngItemData(list);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxschedule_all;
    }

    @Override
    protected void onVisible() {
        // A reply or event dropped while hidden set mIsPrepare: the list reloads when shown.
        if (mIsPrepare && refreshLayout != null) {
            // The list reloads when shown if an earlier reply or event was dropped while hidden.
            refreshLayout.autoRefresh();
        }
        super.onVisible();
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        rvSchedList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvSchedList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvSchedList.addItemDecoration(new CXRecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1,
                getContext().getResources().getColor(R.color.line_divider_border)));
        // The header is attached to the list but hidden at the end of this method.
        header.attachTo(rvSchedList);

        CxRefreshClassicHeadView refreshHead = new CxRefreshClassicHeadView(getContext());
        refreshLayout.setRefreshHeader(refreshHead);
        // The first load comes from this refresh reaching the listener set below, which calls
        // refreshListView(false).
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showMsg(-1);
                refreshListView(false);
            }
        });
        header.setVisibility(View.GONE);
    }

    private void refreshListView(boolean isAutoLoad) {
        // Any earlier request is cancelled through the model before the new one is sent.
        bAllModel.cancleRequsetApi();
        // true is passed by onLogin so the spinner appears. The pull listener passes false because
        // the layout is already refreshing.
        if (isAutoLoad) {
            refreshLayout.autoRefresh();
        }
        bAllModel.getBAllSchedule(mComIds, this);
    }

    private void setBSchedList(BAllSchedule.ScheduleBean bSchedData) {
        // Runs once, on the first reply; later replies refill groupData instead of making a new
        // adapter.
        groupData = GroupModel.getBExpandableGroups(bSchedData);
        bAllAdapter = new CXBScheduleAllAdapter(getContext(), groupData, false);
        rvSchedList.setAdapter(bAllAdapter);

        bAllAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Opens the tapped game from the child list of the same group; group positions
                // above 2 do nothing.
                switch (groupPosition) {
                    case 0:
                        CXBasketballLiveActivity.startAction(getContext(), bAllAdapter.getChildListByGroupId(0).get(childPosition));
                        break;
                    case 1:
                        CXBasketballLiveActivity.startAction(getContext(), bAllAdapter.getChildListByGroupId(1).get(childPosition));
                        break;
                    case 2:
                        CXBasketballLiveActivity.startAction(getContext(), bAllAdapter.getChildListByGroupId(2).get(childPosition));
                        break;
                }

            }
        });

        // A new adapter starts from the top of the list.
        rvSchedList.scrollToPosition(0);
    }

    //rxbus的socket时处理逻辑
    private void updateBIngItemData(List<BScheduleBean> socketItemList) {
        List<BScheduleBean> ingList;
        List<BScheduleBean> waitList;

        CXBScheduleAllAdapter adapter;
        adapter = bAllAdapter;
        ingList = adapter.getChildListByGroupId(0);
        //socket和滚球都没有数据时不处理
        if (socketItemList.isEmpty() && ingList.isEmpty()) {
            return;
        }
        int ingListSize = ingList.size();
        List<BScheduleBean> ingBecomeWaitList = new ArrayList<>();
        //拿socket的数据和ingList的数据匹配，如果没有匹配上就放入 待滚球到即将开始列表 中
        for (BScheduleBean bScheduleBean : socketItemList) {
            int socketTeamId = bScheduleBean.getGame_id();
            if (ingListSize == 0) {//列表没有ing的数据
                ingBecomeWaitList.add(bScheduleBean);
                continue;
            }
            for (int i = 0; i < ingListSize; i++) {
                BScheduleBean matchBScheduleBean = ingList.get(i);
                int matchTeamId = matchBScheduleBean.getGame_id();
                if (socketTeamId == matchTeamId) {//找到了直接保存is_favorite并跳出循环
                    bScheduleBean.setIs_favorite(matchBScheduleBean.getIs_favorite());
                    break;
                } else if (i == ingListSize - 1) {//如果socket的内容在ing里面找不到  将该socket内容添加到ingBecomeWaitList
                    ingBecomeWaitList.add(bScheduleBean);
                }
            }
        }
        int ingBecomeWaitListSize = ingBecomeWaitList.size();
        boolean isBecomeWaitListHasHLItem = false;//是否即将开始里有高亮
        waitList = adapter.getChildListByGroupId(1);
        //如果ingBecomeWaitList的集合有数据，则执行操作，比对waitlist列表以保存is_favorite并且移除该item内容
        if (ingBecomeWaitListSize > 0) {
            for (BScheduleBean ingBecomeWaitBScheduleBean : ingBecomeWaitList) {
                int socketTeamId = ingBecomeWaitBScheduleBean.getGame_id();
                int waitListSize = waitList.size();
                for (int i = 0; i < waitListSize; i++) {
                    BScheduleBean matchBScheduleBean = waitList.get(i);
                    int matchTeamId = matchBScheduleBean.getGame_id();
                    if (socketTeamId == matchTeamId) {
                        if (matchBScheduleBean.getIs_favorite() == 1) {
                            isBecomeWaitListHasHLItem = true;
                        }
                        ingBecomeWaitBScheduleBean.setIs_favorite(matchBScheduleBean.getIs_favorite());
                        waitList.remove(i);
                        break;
                    }
                }
            }
            //如果即将开始的高亮情况为 true，则寻找匹配下
            if (isBecomeWaitListHasHLItem)
                matchIngBecomeWaitWithSocketList:
                        for (BScheduleBean ingBecomeWaitBScheduleBean : ingBecomeWaitList) {
                            int ingListIngBecomeWaitItemId = ingBecomeWaitBScheduleBean.getGame_id();
                            for (BScheduleBean socketItemBScheduleBean : socketItemList) {
                                int socketListItemId = socketItemBScheduleBean.getGame_id();
                                if (ingListIngBecomeWaitItemId == socketListItemId) {
                                    //成功获取到，进行复值然后continue
                                    socketItemBScheduleBean.setIs_favorite(ingBecomeWaitBScheduleBean.getIs_favorite());
                                    continue matchIngBecomeWaitWithSocketList;
                                }
                            }
                        }
        }
        //如果赛事过滤存在，就赛事过滤
        if (!TextUtils.isEmpty(mComIds)) {
            socketItemList = CXLogicUtil.filterBasketballListByComId(mComIds, socketItemList);
            waitList = CXLogicUtil.filterBasketballListByComId(mComIds, waitList);
        }
        // groupData is passed in before it is cleared, so the merge can read the old groups.
        ArrayList<ExpandableSched> bAllNewListDataGroups = GroupModel.getBaseketBallNewListDataGroups(groupData, socketItemList, waitList, null);
        groupData.clear();
        groupData.addAll(bAllNewListDataGroups);
        bAllAdapter.changeDataSet();

        ingBecomeWaitList.clear();
    }

    @Override
    public void onApiSuccess(BAllSchedule.ScheduleBean bScheduleData) {
        // Responses arriving while not visible are dropped, but the refresh still ends, and
        // mIsPrepare reloads the list when the page is shown.
        refreshLayout.finishRefresh();
        if (!getUserVisibleHint()) {
            mIsPrepare = true;
            return;
        }

        // The empty state is shown when the reply is null or its ing, wait and tomorrow lists are
        // all null or empty.
        if (bScheduleData == null ||
                ((bScheduleData.getIng() == null || bScheduleData.getIng().isEmpty())
                        && (bScheduleData.getWait() == null || bScheduleData.getWait().isEmpty())
                        && (bScheduleData.getTomorrow() == null || bScheduleData.getTomorrow().isEmpty()))) {
            showMsg(0);
        } else {
            showMsg(1);
        }
        // Only ing and wait are filtered; tomorrow games stay unfiltered.
        if (!TextUtils.isEmpty(mComIds)) {
            //赛事过滤
            List<BScheduleBean> filterIngList = CXLogicUtil.filterBasketballListByComId(mComIds, bScheduleData.getIng());
            List<BScheduleBean> filterWaitList = CXLogicUtil.filterBasketballListByComId(mComIds, bScheduleData.getWait());

            bScheduleData.setIng(filterIngList);
            bScheduleData.setWait(filterWaitList);
        }
        // The first reply builds the adapter; later replies refill the same groupData and notify.
        if (bAllAdapter == null) {
            setBSchedList(bScheduleData);
        } else {
            ArrayList<ExpandableSched> bExpandableGroups = GroupModel.getBExpandableGroups(bScheduleData);
            groupData.clear();
            groupData.addAll(bExpandableGroups);
            bAllAdapter.changeDataSet();
        }
    }

    @Override
    public void onApiFailure() {
        // On failure the refresh ends and the current list and empty view stay as they are.
        refreshLayout.finishRefresh();
    }

    /**
     * The swaps happen only from the opposite visibility, so repeated calls do not reinflate the
     * empty layout. Offline, every type shows the no-network view, including type 1.
     */
    private void showMsg(int type) {
        //-1 只检查网络 0 无数据 1 正常数据
        if (ifHaveNet()) {
            if (type == 1) {
                if (emptyView.getVisibility() == View.VISIBLE) {
                    emptyView.setVisibility(View.GONE);
                    rvSchedList.setVisibility(View.VISIBLE);
                }
            } else if (type == 0) {
                if (emptyView.getVisibility() == View.GONE) {
                    emptyView.setVisibility(View.VISIBLE);
                    // Old children are removed first, so the empty view holds only the one
                    // inflated layout.
                    emptyView.removeAllViews();
                    emptyView.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null));
                    rvSchedList.setVisibility(View.GONE);
                }
            }
        } else {
            if (emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.removeAllViews();
                emptyView.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_no_net_data, null));
                rvSchedList.setVisibility(View.GONE);
            }
        }
    }

}

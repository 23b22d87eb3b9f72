/*
 * Shows a grouped list of football matches, with in-play games in group 0 and waiting games in
 * group 1, loaded through FAllModel and reloaded by pull-to-refresh. RxBus events for the
 * competition filter, login, favourites, odds display and socket pushes edit the adapter's lists
 * in place or start a reload, and socket pushes go to the model, which reports back through the
 * listener methods implemented here. Goal and red-card reports are queued and replayed one every 4
 * seconds, with a sliding banner, sound and vibration, only while goalInFlag shows the page is
 * resumed. mIsPrepare records an event or reply that was missed while the page was hidden, so
 * onVisible reloads the list. Lifecycle methods release the players, cancel vibration and dispose
 * the timers.
 */
package com.selvidex.cx001score.score.footballscore.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.cx.applibrary.bean.ActivityInfoBeanModel;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXH5Activity;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXLogicUtil;
import com.selvidex.cx001score.comm.utils.CxGlideLoadUtils;
import com.selvidex.cx001score.comm.view.CXRecyclerViewDivider;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.my.bean.CollectRxObj;
import com.selvidex.cx001score.score.footballdetail.CXGameDetailActivity;
import com.selvidex.cx001score.score.footballscore.adapter.CXFScheduleAllAdapter;
import com.selvidex.cx001score.score.footballscore.apibean.FAllSchedule;
import com.selvidex.cx001score.score.footballscore.bean.GoalIn;
import com.selvidex.cx001score.score.footballscore.bean.TeamFoulInfoBean;
import com.selvidex.cx001score.score.footballscore.model.FAllModel;
import com.selvidex.cx001score.score.footballscore.model.FAllModelImpl;
import com.selvidex.cx001score.score.footballscore.model.OnFAllScheduleListener;
import com.selvidex.cx001score.score.footballscore.model.OnFSocketListener;
import com.selvidex.cx001score.score.model.GroupModel;
import com.selvidex.cx001score.score.model.bean.ExpandableSched;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.view.CXGoalInView;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CXScheduleAllFragment extends CXBaseFragment implements OnFAllScheduleListener, OnFSocketListener {

    private static final String PARAM_TYPE = "param_type";

    @BindView(R.id.goal_in)
    CXGoalInView cxGoalInView;
    @BindView(R.id.schedule_list)
    RecyclerView rvSchedList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.flParent)
    FrameLayout flParent;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.ivActivityImage)
    ImageView ivActivityImage;

    private CXFScheduleAllAdapter allAdapter;
    /**
     * Group list given to the adapter when it is first built; later updates clear and refill this
     * same instance instead of assigning a new one, then call changeDataSet.
     */
    private ArrayList<ExpandableSched> groupData;

    private FAllModel fAllModel;

    /**
     * Competition-id filter taken from the "game_filter" event; while empty nothing is filtered,
     * otherwise it is applied to every API reply, socket refresh, goal list and foul list.
     */
    private String mComIds = "";//比赛筛选

    /**
     * Disposables for the goal replay interval and the banner's 3-second hold timer; cancelGoalIn
     * disposes every entry.
     */
    private List<Disposable> goalInDisposable = new ArrayList<>();
    /**
     * Disposables for the red-card replay intervals; cancelRed disposes every entry.
     */
    private List<Disposable> teamFDisposable = new ArrayList<>();

    /**
     * Slide-in animator for the goal banner, built once in setGoalInAnimation and restarted for
     * each goal.
     */
    private ObjectAnimator animator0;

    /**
     * Stores the type in the arguments bundle under PARAM_TYPE before returning the fragment.
     */
    public static CXScheduleAllFragment getInstance(int type) {
        CXScheduleAllFragment fragment = new CXScheduleAllFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy, and the model created here is
        // cancelled there as well.
        RxBus.get().register(this);
        fAllModel = new FAllModelImpl();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Releases both media players and the vibrator, then stops goal timers, bus events and
        // pending requests, so nothing calls back into a destroyed fragment.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }

        if (redCardPlayer != null) {
            if (redCardPlayer != null) {
                redCardPlayer.stop();
            }
            redCardPlayer.release();
            redCardPlayer = null;
        }

        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }

        cancelGoalIn();
        RxBus.get().unregister(this);
        fAllModel.cancelApi();
        super.onDestroy();
    }

    @Subscribe(tags = {
            @Tag("foot_odds_show")
    }, thread = EventThread.MAIN_THREAD)
    public void showFootballOddsDatas(Boolean isShow) {
        // The odds toggle is applied only while the page is shown and the list exists; otherwise
        // mIsPrepare makes onVisible run a full reload.
        if (getUserVisibleHint() && allAdapter != null) {
            allAdapter.changeItemView(isShow);
        } else {
            mIsPrepare = true;
        }
    }

    @Subscribe(tags = {
            @Tag("game_filter")
    }, thread = EventThread.MAIN_THREAD)
    public void filterGame(String comIds) {
        // Filter events are ignored while the page is not visible.
        if (!mIsVisible)
            return;
        // With a network connection, code 0 swaps in the empty layout if the empty view is
        // currently hidden; without a connection the no-net layout is shown instead.
        showMsg(0);
        this.mComIds = comIds;
        // The current lists are narrowed locally for an immediate result, so a wider filter cannot
        // bring back games removed earlier until the API reply below arrives; an empty filter
        // leaves the list untouched here.
        if (!TextUtils.isEmpty(mComIds) && allAdapter != null) {
            List<FScheduleBean> ingList = allAdapter.getChildListByGroupId(0);
            List<FScheduleBean> waitList = allAdapter.getChildListByGroupId(1);
            List<FScheduleBean> footballIngListByComId = CXLogicUtil.filterFootballListByComId(mComIds, ingList);
            List<FScheduleBean> footballWaitListByComId = CXLogicUtil.filterFootballListByComId(mComIds, waitList);
            FAllSchedule.ListBean scheduleBean = new FAllSchedule.ListBean();
            scheduleBean.setIng(footballIngListByComId);
            scheduleBean.setWait(footballWaitListByComId);
            ArrayList<ExpandableSched> filterData = GroupModel.getExpandableGroups(scheduleBean);
            groupData.clear();
            groupData.addAll(filterData);
            allAdapter.changeDataSet();
        }
        // Always requested, filtered or not, so onApiSuccess replaces the locally filtered groups
        // with fresh data.
        fAllModel.getFAllSchedule(mComIds, this);
    }

    @Subscribe(tags = {
            @Tag("login")
    }, thread = EventThread.MAIN_THREAD)
    public void onLogin(Boolean isLogin) {
        // Only a login while the page is shown reloads at once; a logout or a login while hidden
        // just sets mIsPrepare.
        if (isLogin && getUserVisibleHint()) {
            refreshLayout.autoRefresh();
        } else {
            mIsPrepare = true;
        }
    }


    /**
     * True from onStart/onResume until onPause; every goal and red-card alert, and the start of
     * each sound, checks it.
     */
    private boolean goalInFlag = true;//判断是否在fragment页面
    /**
     * Whether the app was in the foreground when last paused or stopped; onStart reloads the list
     * when it was not.
     */
    private boolean isForeground = true;

    /**
     * Pending goal alerts, indexed by the replay timer's tick count; created in initData.
     */
    private List<GoalIn> goalInList;
    /**
     * Pending red-card alerts, one sound and vibration per entry; created in initData.
     */
    private List<TeamFoulInfoBean> teamFoulInfoList;
    private Vibrator mVibrator;//震动的管理者

    @Override
    public void onPause() {
        super.onPause();
        // Clearing both queues makes a running replay timer see its tick count at or past the size
        // on its next visible tick, so it clears and disposes itself.
        goalInFlag = false;
        isForeground = CXDeviceUtil.isAppOnForeground(getActivity());
        goalInList.clear();

        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        teamFoulInfoList.clear();
        if (redCardPlayer != null) {
            if (redCardPlayer.isPlaying()) {
                redCardPlayer.stop();
            }
            redCardPlayer.release();
            redCardPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        goalInFlag = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        goalInFlag = true;
        // On return from the background the list is reloaded; showMsg(-1) changes the view only
        // when there is no network, showing the no-net layout.
        if (!isForeground) {
            showMsg(-1);
            refreshListView(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isForeground = CXDeviceUtil.isAppOnForeground(getActivity());
    }

    /**
     * Set by onCare so the next socket push is skipped once; onSocket resets it.
     */
    private boolean favIngFlag = false;

    /**
     * 更新关注状态
     *
     * @param collectRxObj
     */
    @Subscribe(tags = {
            @Tag("care")
    }, thread = EventThread.MAIN_THREAD)
    public void onCare(CollectRxObj collectRxObj) {
        // Searches group 0 first and stops at the first matching game id, so group 1 is searched
        // only when no in-play game matched; for example a waiting game is found on the second
        // loop and only its row is redrawn.
        favIngFlag = true;
        // Before the list exists the change is not applied here; mIsPrepare is set instead.
        if (allAdapter == null) {
            mIsPrepare = true;
            return;
        }
        boolean changedAlready = false;
        //已开赛
        List<FScheduleBean> ingList = allAdapter.getChildListByGroupId(0);
        for (int i = 0; i < ingList.size(); i++) {
            if (ingList.get(i).getGame_id() == collectRxObj.getGame_id()) {
                ingList.get(i).setIs_favorite(collectRxObj.getIs_favorite());
                allAdapter.changeChild(0, i);
                changedAlready = true;
                break;
            }
        }

        if (changedAlready) {
            return;
        }

        //未开始
        List<FScheduleBean> waitList = allAdapter.getChildListByGroupId(1);
        for (int i = 0; i < waitList.size(); i++) {
            if (waitList.get(i).getGame_id() == collectRxObj.getGame_id()) {
                waitList.get(i).setIs_favorite(collectRxObj.getIs_favorite());
                allAdapter.changeChild(1, i);
                break;
            }
        }
    }

    /**
     * socket 推送过来的数据
     */
    @Subscribe(tags = {
            @Tag("socket_football")
    }, thread = EventThread.MAIN_THREAD)
    public void onSocket(ArrayList<FScheduleBean> msgPushData) {
        // The first push after a favourite change is dropped, and the flag is reset so later
        // pushes are handled again.
        if (favIngFlag) {
            favIngFlag = false;
            return;
        }
        // Pushes are handled only when non-empty, with the screen on, the app in the foreground
        // and the list already built.
        PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        boolean screenOn = pm.isScreenOn();
        if (msgPushData != null && msgPushData.size() > 0 && screenOn) {
            if (CXApplication.getInstance().isForeground(getContext()) && allAdapter != null) {
                List<FScheduleBean> ingList = allAdapter.getChildListByGroupId(0);

                List<FScheduleBean> waitList = allAdapter.getChildListByGroupId(1);
                // The model merges the pushed games into the current in-play and waiting lists and
                // reports through onRefreshSchedule, onGoalIn and teamFoulInfoRemind.
                fAllModel.getSocketPushData(msgPushData, ingList, waitList, this);
            }
        }
    }

    /**
     * 清空全部关注
     *
     * @param isClearAll
     */
    @Subscribe(tags = {
            @Tag("clear_all")
    }, thread = EventThread.MAIN_THREAD)
    public void clearAllCare(Boolean isClearAll) {
        // Without a list the reset is deferred to a reload; with false nothing is changed; with
        // true every favourite flag in both groups becomes 0 and both groups are redrawn.
        if (allAdapter == null) {
            mIsPrepare = true;
        } else if (isClearAll) {
            for (int i = 0; i < allAdapter.getChildListByGroupId(0).size(); i++) {
                allAdapter.getChildListByGroupId(0).get(i).setIs_favorite(0);
            }
            for (int i = 0; i < allAdapter.getChildListByGroupId(1).size(); i++) {
                allAdapter.getChildListByGroupId(1).get(i).setIs_favorite(0);
            }
            allAdapter.changeChildren(0);
            allAdapter.changeChildren(1);
        }
    }

    @Override
    protected void onVisible() {
        // A reply or event dropped while hidden set mIsPrepare: the list reloads when shown.
        if (mIsPrepare && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
        super.onVisible();
    }

    @Override
    protected void initData() {
        // Both alert queues must exist before onPause, onGoalIn or teamFoulInfoRemind touch them.
        goalInList = new ArrayList<>();
        teamFoulInfoList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // Full setup runs only on the first view; once an adapter exists, only a reload is
        // requested.
        if (allAdapter == null) {
            rvSchedList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSchedList.addItemDecoration(new CXRecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.line_divider_border)));
            RecyclerView.ItemAnimator itemAnimator = rvSchedList.getItemAnimator();
            // Turning off change animations lets the frequent in-place row updates redraw without
            // a cross-fade.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            CxRefreshClassicHeadView classicHeadView = new CxRefreshClassicHeadView(getContext());
            refreshLayout.setRefreshHeader(classicHeadView);
            // A pull or autoRefresh goes through the listener below, which reloads without a
            // refresh animation of its own.
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    showMsg(-1);
                    refreshListView(false);
                }
            });
            // Detaching before attaching binds the activity header to this list's current view.
            header.detach();
            header.attachTo(rvSchedList);
            // Shows or hides the activity header according to the current activity settings.
            showActivityInfoView();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.ivActivityImage, R.id.ivClose})
    public void onClickAction(View view) {
        // The image opens the activity's guess_link in the web page activity only when the
        // application holds activity info.
        if (view.getId() == R.id.ivActivityImage) {
            ActivityInfoBeanModel.ActivityInfoBean activityInfoBean = CXApplication.getInstance().getActivityInfoBean();
            if (activityInfoBean != null) {
                String guess_link = activityInfoBean.getGuess_link();
                CXH5Activity.loadUrl(getActivity(), guess_link);
            }
        } else if (view.getId() == R.id.ivClose) {
            // Closing hides the header and records the choice in the application, so
            // showActivityInfoView keeps it hidden afterwards.
            header.detach();
            header.setVisibility(View.GONE);
            header.attachTo(rvSchedList);
            CXApplication.getInstance().setIfClosedActivityInfo(true);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxschedule_all;
    }

    /**
     * Cancels any pending request before asking again with the current filter; true also starts
     * the refresh animation, and both callers here pass false.
     */
    private void refreshListView(boolean isAutoRefresh) {
        fAllModel.cancelApi();
        if (isAutoRefresh) {
            refreshLayout.autoRefresh();
        }
        fAllModel.getFAllSchedule(mComIds, this);
    }

    private void setFSchedList(FAllSchedule.ListBean fScheduleList) {
        // Builds the groups and the adapter on the first successful reply; later replies reuse
        // both.
        groupData = GroupModel.getExpandableGroups(fScheduleList);
        allAdapter = new CXFScheduleAllAdapter(getContext(), groupData, 100, false);
        rvSchedList.setAdapter(allAdapter);
        allAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // The clicked child is read from the group's current list, so it matches the row
                // after any in-place update; group 2 reads from the group 0 list.
                switch (groupPosition) {
                    case 0://已开赛
                        CXGameDetailActivity.startAction(getContext(), allAdapter.getChildListByGroupId(0).get(childPosition));
                        break;
                    case 1://未开赛
                        CXGameDetailActivity.startAction(getContext(), allAdapter.getChildListByGroupId(1).get(childPosition));
                        break;
                    case 2:
                        CXGameDetailActivity.startAction(getContext(), allAdapter.getChildListByGroupId(0).get(childPosition));
                        break;
                }
            }
        });
        // Shows the top of the list when the adapter is first attached.
        rvSchedList.scrollToPosition(0);
    }


    @Override
    public void onApiSuccess(FAllSchedule.ListBean fScheduleList) {
        // Responses arriving while the page is not shown are discarded, but the refresh still
        // ends, and mIsPrepare reloads the list when the page is shown.
        refreshLayout.finishRefresh();
        if (!getUserVisibleHint()) {
            mIsPrepare = true;
            return;
        }
        // Content is judged on the unfiltered reply; for example no in-play games and 3 waiting
        // games show the list, and a null reply or two empty lists show the empty layout.
        if (fScheduleList != null && ((fScheduleList.getIng() != null && !fScheduleList.getIng().isEmpty()) || (fScheduleList.getWait() != null && !fScheduleList.getWait().isEmpty()))) {
            showMsg(1);
        } else {
            showMsg(0);
        }

        // The filter is applied to the reply before grouping, so the list only ever shows the
        // chosen competitions.
        if (!TextUtils.isEmpty(mComIds)) {
            List<FScheduleBean> footballIngList = CXLogicUtil.filterFootballListByComId(mComIds, fScheduleList.getIng());
            List<FScheduleBean> footballWaitList = CXLogicUtil.filterFootballListByComId(mComIds, fScheduleList.getWait());
            fScheduleList.setIng(footballIngList);
            fScheduleList.setWait(footballWaitList);
        }
        // The first reply creates the adapter; later ones rebuild groupData in place and notify
        // the adapter.
        if (allAdapter == null) {
            setFSchedList(fScheduleList);
        } else {
            ArrayList<ExpandableSched> dataGroups = GroupModel.getExpandableGroups(fScheduleList);
            groupData.clear();
            groupData.addAll(dataGroups);
            allAdapter.changeDataSet();
        }
    }

    @Override
    public void onApiFailure() {
        // A failed request only ends the refresh; the list and the empty view stay as they were.
        refreshLayout.finishRefresh();
    }

    /**
     * 显示网络错误界面或者内容界面或者空白界面
     *
     * @param isSuccess 是否获取到数据
     */
    private void showMsg(int isSuccess) {
        // Codes: 1 brings the list back, 0 shows the empty layout, any other value changes nothing
        // while online; offline, the no-net layout is shown whatever the code. The visibility
        // checks make repeated calls with the same state do nothing.
        if (ifHaveNet()) {
            if (isSuccess == 1) {
                if (emptyView.getVisibility() == View.VISIBLE) {
                    emptyView.setVisibility(View.GONE);
                    rvSchedList.setVisibility(View.VISIBLE);
                    // Bringing the list back also re-evaluates the activity header, which the
                    // empty states hide.
                    showActivityInfoView();
                }
            } else if (isSuccess == 0) {
                if (emptyView.getVisibility() == View.GONE) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.removeAllViews();
                    View layoutEmpty = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null);
                    emptyView.addView(layoutEmpty);
                    header.setVisibility(View.GONE);
                    rvSchedList.setVisibility(View.GONE);
                }
            }
        } else {
            if (emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.removeAllViews();
                View viewNoNet = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_net_data, null);
                emptyView.addView(viewNoNet);
                header.setVisibility(View.GONE);
                rvSchedList.setVisibility(View.GONE);
            }
        }
    }


    //判断是否显示活动入口
    private void showActivityInfoView() {
        ActivityInfoBeanModel.ActivityInfoBean activityInfoBean = CXApplication.getInstance().getActivityInfoBean();
        // The header shows only when activity info exists, its guess switch equals 1, the user has
        // not closed it and the device has network; in every other case it is hidden.
        if (activityInfoBean != null && activityInfoBean.getGuess_open() == 1 && !CXApplication.getInstance().isIfClosedActivityInfo() && ifHaveNet()) {
            header.setVisibility(View.VISIBLE);
            CxGlideLoadUtils.getInstance().glideLoad(this, activityInfoBean.getGuess_img1(), ivActivityImage);
        } else
            header.setVisibility(View.GONE);
    }

    @Override
    public void onReloadApi() {
        // Repeats the request with the current filter, without cancelling a pending one and
        // without the refresh animation.
        fAllModel.getFAllSchedule(mComIds, this);
    }

    @Override
    public void onRefreshSchedule(List<FScheduleBean> ingList, List<FScheduleBean> waitList) {
        screenFootballDataAccord(ingList, waitList);
    }

    /**
     * 根据分组筛选刷新数据
     *
     * @param ingList
     * @param waitList
     */
    private void screenFootballDataAccord(List<FScheduleBean> ingList, List<FScheduleBean> waitList) {
        // Filters the pushed lists with the current competition filter, as onApiSuccess does for
        // API replies.
        if (!TextUtils.isEmpty(mComIds)) {
            ingList = CXLogicUtil.filterFootballListByComId(mComIds, ingList);
            waitList = CXLogicUtil.filterFootballListByComId(mComIds, waitList);
        }
        // The merged groups must be a different list from groupData, because groupData is cleared
        // before they are copied in; allAdapter is non-null here because onSocket calls the model
        // only when the list exists.
        ArrayList<ExpandableSched> dataGroups = GroupModel.getBaseFootballNewListDataGroups(groupData, ingList, waitList, null);
        groupData.clear();
        groupData.addAll(dataGroups);
        allAdapter.changeDataSet();
    }


    private MediaPlayer mPlayer;//播放进球的音乐
    private MediaPlayer redCardPlayer;//播放红牌的音乐

    /**
     * Same queueing rule as onGoalIn: a non-empty queue means a replay timer is already running
     * and will reach the new entries; an empty queue starts one only while resumed. For example 2
     * fouls arriving at an empty queue alert at 0 s and 4 s, and the tick at 8 s clears the queue
     * and ends the timer.
     */
    @Override
    public void teamFoulInfoRemind(List<TeamFoulInfoBean> teamFoulInfo) {
        if (!TextUtils.isEmpty(mComIds)) {
            teamFoulInfo = CXLogicUtil.filterFootballFoulInfoListByComId(mComIds, teamFoulInfo);
        }
        int potion = teamFoulInfoList.size();
        if (!teamFoulInfo.isEmpty()) {
            teamFoulInfoList.addAll(teamFoulInfo);
        }
        if (potion > 0) {
            if (!goalInFlag) {
                teamFoulInfoList.clear();
            }
        } else {
            if (goalInFlag) {
                redCardPrompt();
            } else {
                teamFoulInfoList.clear();
            }
        }
    }


    /**
     * Filters the goals, remembers the queue size before appending, and starts a new replay only
     * when the queue was empty; when paused, anything queued is dropped instead.
     */
    @Override
    public void onGoalIn(List<GoalIn> goalInData) {
        if (!TextUtils.isEmpty(mComIds)) {
            goalInData = CXLogicUtil.filterFootballGoalInListByComId(mComIds, goalInData);
        }
        int potion = goalInList.size();
        if (!goalInData.isEmpty()) {
            goalInList.addAll(goalInData);
        }
        if (potion > 0) {
            if (!goalInFlag) {
                goalInList.clear();
            }
        } else {
            if (goalInFlag) {
                playGoalIn();
            } else {
                goalInList.clear();
            }
        }
    }

    private void redCardPrompt() {
        // Returns without a timer when paused or when the queue is empty.
        if (!goalInFlag) {
            return;
        }
        if (teamFoulInfoList.isEmpty()) {
            return;
        }

        /**每隔4s发出一次事件**/
        Observable<Long> observable2 = Observable.interval(0, 4, TimeUnit.SECONDS);

        // The first tick fires at once and then every 4 seconds; tick n stands for the nth queued
        // foul.
        observable2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                teamFDisposable.add(d);
            }

            @Override
            public void onNext(Long aLong) {
                // Ticks while hidden are skipped but still counted, so skipped entries are not
                // replayed; with 3 queued and ticks 0 and 1 hidden, tick 2 alerts once and tick 3
                // ends the timer.
                if (!mIsVisible)
                    return;
                // Once the count reaches the queue size, the queue is emptied so the next foul
                // report starts a fresh timer.
                if (aLong.intValue() >= teamFoulInfoList.size()) {
                    teamFoulInfoList.clear();
                    cancelRed();
                } else {
                    if (goalInFlag) {
                        redCardVoiceAction(CXApplication.musicRedCardFlag);
                        startVibrateAction(CXApplication.redCardVabration);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void playGoalIn() {
        if (!goalInFlag) {
            return;
        }
        // Returns without a timer when paused or when the queue is empty.
        if (goalInList.isEmpty()) {
            return;
        }

        /**每隔4s发出一次事件**/
        Observable<Long> observable = Observable.interval(0, 4, TimeUnit.SECONDS);

        // Same schedule as the red-card replay: tick n shows the nth queued goal, 4 seconds apart.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        goalInDisposable.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (!mIsVisible)
                            return;
                        // The tick count doubles as the queue index; at or past the end the queue
                        // is cleared and every goal timer, including a pending banner hold, is
                        // disposed.
                        int currentPotion = aLong.intValue();
                        if (currentPotion >= goalInList.size()) {
                            goalInList.clear();
                            cancelGoalIn();
                        } else {
                            if (goalInFlag) {
                                // Fills the banner with this goal, slides it in, then plays the
                                // goal sound and vibrates according to the application's settings.
                                cxGoalInView.setViewData(goalInList.get(currentPotion));
                                setGoalInAnimation();
                                playGoalVoiceAction(CXApplication.musicGoInBallFlag);
                                startVibrateAction(CXApplication.goalVabration);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timer error only hides the banner; no later goals are shown by this
                        // timer.
                        if (cxGoalInView != null) {
                            cxGoalInView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void startVibrateAction(boolean isVibrate) {
        if (isVibrate) {
            // Cancels any running pattern before starting a new one; the service is fetched once
            // and kept until onDestroy.
            if (mVibrator != null) {
                mVibrator.cancel();
            }
            if (mVibrator == null) {
                mVibrator = (Vibrator) getActivity().getApplication().getSystemService(Service.VIBRATOR_SERVICE);
            }
            // Waits 1000 ms, vibrates 1500 ms, waits 1000 ms, vibrates 1500 ms; -1 means the
            // pattern runs once.
            mVibrator.vibrate(new long[]{1000, 1500, 1000, 1500}, -1);
        }
    }

    /**
     * 红牌的音乐
     */
    private void redCardVoiceAction(boolean voiceFlag) {
        // When sound is on, the player is created lazily and rebuilt if still playing, then
        // stopped and prepared again asynchronously so the start happens in onPrepared; when off,
        // the player is released and dropped.
        if (voiceFlag) {
            if (redCardPlayer == null)
                redCardPlayer = MediaPlayer.create(getContext(), R.raw.sound_red_card);
            if (redCardPlayer.isPlaying()) {
                redCardPlayer.stop();
                redCardPlayer.release();
                redCardPlayer = null;
                redCardPlayer = MediaPlayer.create(getContext(), R.raw.sound_red_card);
            }
            try {
                redCardPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback starts only if the player still exists and the page is still
                        // resumed once preparation ends.
                        if (redCardPlayer != null && goalInFlag) {
                            mp.start();
                        }
                    }
                });
                redCardPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (redCardPlayer != null || redCardPlayer.isPlaying()) {
                            redCardPlayer.stop();
                        }
                    }
                });
                // MediaPlayer.create returns a prepared player, and stopping it first is what
                // allows prepareAsync to prepare it again.
                redCardPlayer.stop();
                redCardPlayer.prepareAsync();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Turning the sound setting off frees the player; a later alert with sound on creates
            // a new one.
            if (redCardPlayer != null) {
                if (redCardPlayer.isPlaying()) {
                    redCardPlayer.stop();
                }
                redCardPlayer.release();
            }
            redCardPlayer = null;
        }
    }

    private void playGoalVoiceAction(boolean voiceFlag) {
        // Same sequence as redCardVoiceAction, with the goal sound and the mPlayer field.
        if (voiceFlag) {
            if (mPlayer == null)
                mPlayer = MediaPlayer.create(getContext(), R.raw.sound_goal_in);
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
                mPlayer = MediaPlayer.create(getContext(), R.raw.sound_goal_in);
            }
            try {
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback starts only if the player still exists and the page is still
                        // resumed once preparation ends.
                        if (mPlayer != null && goalInFlag) {
                            mp.start();
                        }
                    }
                });
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mPlayer != null || mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                    }
                });
                // Stopping the prepared player lets prepareAsync prepare it again, so playback
                // begins in onPrepared.
                mPlayer.stop();
                mPlayer.prepareAsync();
                Log.e(TAG, "---------prepareAsync-------------");
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.release();
            }
            mPlayer = null;
        }
    }

    private void setGoalInAnimation() {
        // Built once: slides the banner in from one screen width to the right of its place, after
        // a 10 ms delay.
        if (animator0 == null) {
            animator0 = ObjectAnimator.ofFloat(cxGoalInView, "translationX", CXDeviceUtil.getScreenWidth(getContext()), 0);
            animator0.setStartDelay(10);
            animator0.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Makes the banner visible and starts its own goal effect as the slide-in
                    // begins.
                    if (cxGoalInView != null) {
                        cxGoalInView.setVisibility(View.VISIBLE);
                        cxGoalInView.runGoal();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Holds the banner for 3 seconds before sliding it out; with the default 300
                    // ms per slide, one goal takes about 3.6 s, inside the 4 s replay step.
                    Observable.timer(3, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Stored with the goal timers, so cancelGoalIn also stops a
                                    // pending slide-out.
                                    goalInDisposable.add(d);
                                }

                                @Override
                                public void onNext(Long aLong) {
                                    // A new animator per goal moves the banner one screen width to
                                    // the left; the end listener is added after start, which still
                                    // catches the end on this thread.
                                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(cxGoalInView, "translationX", 0, -CXDeviceUtil.getScreenWidth(getContext()));
                                    animator1.start();
                                    animator1.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            // Hides the banner and stops the goal vibration once
                                            // it has left the screen.
                                            cxGoalInView.setVisibility(View.GONE);
                                            if (mVibrator != null) {
                                                mVibrator.cancel();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A timer error hides the banner at once and stops the
                                    // vibration.
                                    cxGoalInView.setVisibility(View.GONE);
                                    if (mVibrator != null) {
                                        mVibrator.cancel();
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });
        }
        animator0.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes both replay timers with the view, so no tick touches views that no longer
        // exist.
        cancelGoalIn();
        cancelRed();
    }

    private void cancelGoalIn() {
        // Disposing entries that are already disposed has no effect, so this can run from both
        // onDestroyView and onDestroy.
        for (Disposable disposable : goalInDisposable) {
            disposable.dispose();
        }
    }

    private void cancelRed() {
        // Disposes every red-card interval, including the one whose tick ended the queue.
        for (Disposable disposable : teamFDisposable) {
            disposable.dispose();
        }
    }
}

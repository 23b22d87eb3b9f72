/*
 * Drives the home score screen: a title bar with a sport switch, a sliding tab strip and a pager
 * of four child fragments built in initFragments. Switching sport through onTabChange swaps pages
 * 0 and 3 between football and basketball fragments. It also resets the filter and the current
 * tab, and restarts the live-data socket when its game type differs. Selecting tab 1 or 2 opens a
 * schedule activity and snaps the strip back to the previous tab. RxBus events update the
 * competition filter and the collected count, which gates the clear-all dialog; the registration
 * made in onCreate is undone in onDestroy.
 */
package com.selvidex.cx001score.score.controller;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.view.CXMsgDialog;
import com.selvidex.cx001score.comm.view.CXNoSlidableViewPager;
import com.selvidex.cx001score.comm.view.CXScoreTopTabView;
import com.selvidex.cx001score.my.bean.CollectRxObj;
import com.selvidex.cx001score.score.adapter.CXScoreFragmentAdapter;
import com.selvidex.cx001score.score.basketballscore.controller.CXBasketballAllFragment;
import com.selvidex.cx001score.score.basketballscore.controller.CXBasketballCareFragment;
import com.selvidex.cx001score.score.controller.live.HomeGameLiveDataListener;
import com.selvidex.cx001score.score.footballscore.controller.CXScheduleAllFragment;
import com.selvidex.cx001score.score.footballscore.controller.CXScoreCareFragment;
import com.selvidex.cx001score.score.model.IScoreModel;
import com.selvidex.cx001score.score.model.ScoreModelImpl;
import com.selvidex.cx001score.score.search.SearchGameActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

public class CXHomeScoreFragment extends CXBaseFragment implements CXScoreTopTabView.OnTabChangeListener {
    @BindView(R.id.change_type)
    CXScoreTopTabView tabType;
    @BindView(R.id.score_tab)
    SlidingTabLayout tlGameState;
    @BindView(R.id.score_content_vp)
    CXNoSlidableViewPager vpGameContent;
    @BindView(R.id.score_change_iv)
    ImageView ivChangeFootball;
    @BindView(R.id.score_filter_iv)
    ImageView ivFilterGame;
    @BindView(R.id.home_search_iv)
    ImageView home_search_iv;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;

    /**
     * Pager pages in order: all games, two blank placeholders, then the care list; indexes 0 and 3
     * are replaced on a sport switch, so the adapter must be given the list again after each
     * change.
     */
    private List<CXBaseFragment> mFagments = new ArrayList<>();

    private String[] mTitles = null;

    private CXScoreFragmentAdapter adapter;

    /**
     * Tab selection stores only positions other than 1 and 2 here, because those two launch
     * activities instead of staying selected.
     */
    private int currentTab = 0;

    /**
     * 0 means football and 1 basketball; it is passed to the schedule, filter and live-data calls
     * and picks which care fragment class page 3 holds.
     */
    public int scoreType = 0;

    /**
     * Reset to false when switching to football and flipped by changeFootballData.
     */
    public boolean isOdds = false;

    private HomeGameLiveDataListener homeGameLiveDataListener;


    /**
     * Competition ids received on game_filter and handed to the filter activity; a sport switch
     * clears them.
     */
    private String mComIds = "";

    /**
     * A value of zero or less makes clearAllCare return without showing the dialog.
     */
    private int collectedSum = 0;// 收藏的数量

    private IScoreModel scoreModel;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxhome_score;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model must exist before any care, clear-all or login event arrives, since
        // setCareCount reads from it.
        scoreModel = new ScoreModelImpl();
        RxBus.get().register(this);

        // The socket is opened only when a network is available; onStart creates it later if it
        // was skipped here.
        if (ifHaveNet()) {
            homeGameLiveDataListener = new HomeGameLiveDataListener(getContext());//独立的长连接
            homeGameLiveDataListener.run(scoreType);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ifHaveNet()) {
            // The null check stops a second socket from being opened on every restart.
            if (homeGameLiveDataListener == null) {
                homeGameLiveDataListener = new HomeGameLiveDataListener(getContext());//独立的长连接
                homeGameLiveDataListener.run(scoreType);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Still null when neither onCreate nor onStart had a network.
        if (homeGameLiveDataListener != null) {
            homeGameLiveDataListener.closedSocket();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Only the current page gets a visible hint, while onInvisible clears the hint on every
        // page.
        if (mFagments != null && mFagments.size() > 0) {
            mFagments.get(currentTab).setUserVisibleHint(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (mFagments != null && mFagments.size() > 0) {
            for (CXBaseFragment inFragment : mFagments) {
                inFragment.setUserVisibleHint(false);
            }
        }

    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("game_filter")})
    public void filterGame(String mComIds) {
        this.mComIds = mComIds;
    }

    @Override
    protected void initView() {

        // From KitKat on, the title bar grows by the status-bar height, e.g. a 24px status bar and
        // a 48px title dimension give a 72px bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = CXDeviceUtil.getStatusBarHeight(getContext());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
            layoutParams.height = statusBarHeight + (int) getResources().getDimension(R.dimen.title_height);
            rlTitle.setLayoutParams(layoutParams);
            setStatusBar();
        }

        vpGameContent.setScanScroll(false);
        tabType.setOnTabChangeListener(this);
        vpGameContent.setOffscreenPageLimit(3);
        tlGameState.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs 1 and 2 open the schedule activity with modes 2 and 3 instead of showing
                // their blank pages, and the strip is put back on the stored tab.
                if (position == 1) {
                    CXGameScheduleActivity.startAction(getActivity(), 2, scoreType);
                    tlGameState.setCurrentTab(currentTab);
                } else if (position == 2) {
                    CXGameScheduleActivity.startAction(getActivity(), 3, scoreType);
                    tlGameState.setCurrentTab(currentTab);
                } else {
                    currentTab = position;
                }

                // On the care tab all three title icons are hidden; otherwise football shows
                // filter and search, plus the odds switch when isShowFlag is set, while basketball
                // shows only filter.
                if (currentTab == 3) {
                    ivFilterGame.setVisibility(View.GONE);
                    ivChangeFootball.setVisibility(View.GONE);
                    home_search_iv.setVisibility(View.GONE);
                } else {
                    if (scoreType == 0) {
                        ivFilterGame.setVisibility(View.VISIBLE);
                        home_search_iv.setVisibility(View.VISIBLE);
                        if (CXApplication.isShowFlag) {
                            ivChangeFootball.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivFilterGame.setVisibility(View.VISIBLE);
                        ivChangeFootball.setVisibility(View.GONE);
                        home_search_iv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        initFragments();
        setCareCount();
        // INVISIBLE keeps the odds switch's layout space while hiding it.
        if (CXApplication.isShowFlag) {
            ivChangeFootball.setVisibility(View.VISIBLE);
        } else {
            ivChangeFootball.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置数量
     */
    private void setCareCount() {
        // The count depends on scoreType, so it is refreshed after care, clear-all and login
        // events and on a sport switch.
        collectedSum = scoreModel.getCollectedCount(scoreType);
        tlGameState.hideMsg(4);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("care")})
    public void onCare(CollectRxObj rxObj) {
        setCareCount();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("clear_all")})
    public void onClearAll(Boolean isClear) {
        setCareCount();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("login")})
    public void onLogin(Boolean isOk) {
        // The empty check skips the refresh until initFragments has run, after the views are
        // bound.
        if (mFagments.size() > 0) {
            setCareCount();
        }
    }

    /**
     * 初始化相关fragment
     */
    private void initFragments() {
        mTitles = getResources().getStringArray(R.array.score_page_tag);
        // Clearing first keeps the list at exactly four pages if the view is built again.
        mFagments.clear();
        /**今日赛事*/
        mFagments.add(CXScheduleAllFragment.getInstance(0));
        // Pages 1 and 2 are placeholders, because selecting their tabs opens an activity instead.
        mFagments.add(CXBlankFragment.newInstance());
        mFagments.add(CXBlankFragment.newInstance());
        mFagments.add(CXScoreCareFragment.getInstance());
        adapter = new CXScoreFragmentAdapter(getChildFragmentManager(), mFagments, mTitles);
        vpGameContent.setAdapter(adapter);
        // A limit equal to the title count keeps every page attached, so returning to a tab does
        // not rebuild it.
        vpGameContent.setOffscreenPageLimit(mTitles.length);
        tlGameState.setViewPager(vpGameContent, mTitles);
    }

    @Override
    public void onTabChange(boolean isFoot) {

        // A sport switch drops the competition filter, returns to page 0 and hides the care page
        // before it is replaced.
        mComIds = "";
        currentTab = 0;
        tlGameState.setCurrentTab(currentTab);
        mFagments.get(3).setUserVisibleHint(false);// 关注

        if (isFoot) {
            isOdds = false;
            scoreType = 0;
            ivChangeFootball.setImageResource(R.mipmap.ic_score_mode);
            if (currentTab != 3) {
                if (CXApplication.isShowFlag) {
                    ivChangeFootball.setVisibility(View.VISIBLE);
                }
                ivFilterGame.setVisibility(View.VISIBLE);
                home_search_iv.setVisibility(View.VISIBLE);
            } else {
                ivChangeFootball.setVisibility(View.GONE);
                ivFilterGame.setVisibility(View.GONE);
                home_search_iv.setVisibility(View.GONE);
            }
            mFagments.set(0, CXScheduleAllFragment.getInstance(0));
            mFagments.set(3, CXScoreCareFragment.getInstance());
            if (homeGameLiveDataListener != null) {
                // The socket is restarted only when its game type differs from the new scoreType,
                // e.g. coming back from basketball (1) to football (0).
                if (homeGameLiveDataListener.getGameType() != scoreType) {
                    homeGameLiveDataListener.closedSocket();
                    homeGameLiveDataListener.run(scoreType);
                }
            }

        } else {
            scoreType = 1;
            ivChangeFootball.setVisibility(View.INVISIBLE);
            ivFilterGame.setVisibility(View.VISIBLE);
            home_search_iv.setVisibility(View.GONE);
            // New basketball fragments replace the football ones at pages 0 and 3.
            mFagments.set(0, new CXBasketballAllFragment());
            mFagments.set(3, new CXBasketballCareFragment());
            if (homeGameLiveDataListener != null) {
                if (homeGameLiveDataListener.getGameType() != scoreType) {
                    homeGameLiveDataListener.closedSocket();
                    homeGameLiveDataListener.run(scoreType);
                }
            }
        }
        // The count is re-read for the new scoreType before the adapter receives the changed list.
        setCareCount();
        adapter.notifyDataSetChanged(mFagments);
    }

    /**
     * 足球赔率
     */
    @OnClick({R.id.score_change_iv})
    public void changeFootballData() {
        // Each click flips the mode, swaps the icon, and posts the new value on foot_odds_show.
        isOdds = !isOdds;
        if (isOdds) {
            ivChangeFootball.setImageResource(R.mipmap.ic_odds_mode);
        } else {
            ivChangeFootball.setImageResource(R.mipmap.ic_score_mode);
        }

        RxBus.get().post("foot_odds_show", new Boolean(isOdds));

    }

    //筛选比赛
    @OnClick(R.id.score_filter_iv)
    public void filterGame() {
        CXSoreGameFilterActivity.starAction(getActivity(), scoreType, currentTab, mComIds, "");
    }

    //搜索比赛
    @OnClick(R.id.home_search_iv)
    public void searchGame() {
        startActivity(new Intent(getContext(), SearchGameActivity.class));
    }

    //清空所有关注
    @OnClick(R.id.clear_care)
    public void clearAllCare() {
        // Nothing happens without a logged-in user or when nothing is collected.
        if (CXApplication.getInstance().user == null || collectedSum <= 0) return;

        final CXMsgDialog msgDialog = new CXMsgDialog(getContext());
        msgDialog.getmMsgView().setTextColor(getResources().getColor(R.color.dark_black));
        msgDialog.getmCancelButton().setTextColor(getResources().getColor(R.color.blue_0b7ee9));
        msgDialog.getmOkButton().setTextColor(getResources().getColor(R.color.blue_0b7ee9));
        msgDialog.setCancelButtonVisible(View.VISIBLE);
        msgDialog.setTitleVisible(View.VISIBLE);
        msgDialog.setTitleText(getString(R.string.dialog_prompt));
        msgDialog.show(getString(R.string.dialog_msg_confirm_clear_all), new CXMsgDialog.VZOnOKListener() {
            @Override
            public void onOk() {
                // The cast below relies on page 3 matching scoreType, which onTabChange keeps in
                // step.
                if (mFagments == null || mFagments.size() <= 0) return;

                // The care fragment for the current sport is always page 3.
                if (scoreType == 0) {
                    CXScoreCareFragment scoreCareFragment = (CXScoreCareFragment) mFagments.get(3);
                    scoreCareFragment.clearAllCare();
                } else {
                    CXBasketballCareFragment basketballCareFragment = (CXBasketballCareFragment) mFagments.get(3);
                    basketballCareFragment.clearAllCare();
                }

                // After the fragment clears its list, the model clears the stored collection.
                scoreModel.clearAllCollect();
            }
        });
    }
}

/*
 * Shows one basketball game: a header with teams, scores, status and a favorite icon, a tabbed
 * pager of fragments, and a web view that can replace the header to show a live page. The game
 * comes from the intent bundle in initData, which initView then reads to fill the header and build
 * the pages. For games not yet over, a socket listener is opened; its callbacks wrap each payload
 * in a Message for uiDataHandler, which feeds the live fragment at index 0 and refreshes the
 * header. The chat fragment at index 1 is cast by position from several listeners to close its
 * keyboard and shift its input bar. Favorite toggles go over HTTP, are saved to shared preferences
 * and are posted on RxBus under "care".
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.AppBarLayoutSpringBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.applibrary.bean.ActivityInfoBeanModel;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.base.CXH5Activity;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXAPIErrorCode;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXLogUtils;
import com.selvidex.cx001score.comm.view.CircleImageView;
import com.selvidex.cx001score.comm.webview.X5WebView;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.my.bean.CollectBean;
import com.selvidex.cx001score.my.bean.CollectRxObj;
import com.selvidex.cx001score.score.adapter.CXScoreFragmentAdapter;
import com.selvidex.cx001score.score.basketballdetail.live.BaseketBallSocketListener;
import com.selvidex.cx001score.score.basketballdetail.live.BasektBallLiveInfoIntface;
import com.selvidex.cx001score.score.chatroom.CommonChatRoomFragment;
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.footballdetail.model.apibean.LiveVedio;
import com.selvidex.cx001score.score.model.apibean.Collect;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.live.BDetailPlayerSocketBean;
import com.selvidex.cx001score.score.model.live.BScheduleSocketBean;
import com.selvidex.cx001score.score.model.live.BStatSocketBean;
import com.selvidex.cx001score.score.model.live.BTextLiveSocketBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球详情页面
 */
public class CXBasketballLiveActivity extends CXBaseActivity {

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.game_date)
    TextView game_date;

    @BindView(R.id.detail_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.game_content_vp)
    ViewPager viewPager;
    @BindView(R.id.dividing)
    TextView dividing;
    @BindView(R.id.title_layout)
    RelativeLayout rlTitle;
    @BindView(R.id.icon_host_team)
    CircleImageView ivHost;
    @BindView(R.id.icon_guest_team)
    CircleImageView ivGuest;
    @BindView(R.id.host_team_name)
    TextView tvHTeamName;
    @BindView(R.id.guest_team_name)
    TextView tvCTeamName;
    @BindView(R.id.game_status)
    TextView tvGameStatus;
    @BindView(R.id.h_score)
    TextView tvHScore;
    @BindView(R.id.c_score)
    TextView tvCScore;
    @BindView(R.id.gif_live)
    ImageView tvGifLive;
    @BindView(R.id.icon_collect)
    ImageView ivCollecte;
    @BindView(R.id.vedio_live)
    ImageView tvVedioLive;
    @BindView(R.id.game_title)
    TextView tvTitle;
    @BindView(R.id.llVg)
    LinearLayout llVg;

    /**
     * 详情对象
     */
    private BScheduleBean mSchedBean;
    /**
     * Replaced in initFragments; handlers cast by position, so index 0 must stay the live fragment
     * and index 1 the chat room fragment.
     */
    private List<CXBaseFragment> mFragments = new ArrayList<>(3);
    //文字直播 数据
    private BaseketBallSocketListener listener;
    //看视频
    @BindView(R.id.webview)
    X5WebView webView;
    @BindView(R.id.web_layout)
    View vWeb;
    //查看视频
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    //可滚动高度
    private int currentSlideSpace = 0;

    @BindView(R.id.clRootView)
    View rootView;


    /**
     * The bean goes into a Bundle under "data" and the Bundle into the intent under "key_sched";
     * initData reads the same two keys, so they must change together.
     */
    public static void startAction(Context context, BScheduleBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        Intent intent = new Intent(context, CXBasketballLiveActivity.class);
        intent.putExtra("key_sched", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers before super.onCreate so the @Subscribe onLogin method receives "login"
        // events; onDestroy unregisters it.
        RxBus.get().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Closing the socket stops further callbacks from posting to uiDataHandler; nulling
        // webView makes the null checks in onResume and onPause skip it afterwards.
        super.onDestroy();
        RxBus.get().unregister(this);
        if (listener != null) {
            listener.closedSocket();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void initImmersionBar() {
        initState();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxbasketball_live;
    }

    @Override
    protected void initView() {
        // The date is in seconds; multiplying by 1000L does the math in long, since for example
        // 1,700,000,000 × 1000 would overflow int's 2,147,483,647.
        String date = CXDateUtil.toData(mSchedBean.getDate() * 1000L, 7);
        // Uses the competition's short name, falling back to the full name when the short name is
        // empty.
        if (mSchedBean.getCom().getShort_name_zh().isEmpty()) {
            tvTitle.setText(mSchedBean.getCom().getName_zh());
        } else {
            tvTitle.setText(mSchedBean.getCom().getShort_name_zh());
        }
        game_date.setText(date);
        // 主队
        CXGlide.getIns(this).loadTeamImage(mSchedBean.getHome().getLogo(), ivHost);
        // 客队
        CXGlide.getIns(this).loadTeamImage(mSchedBean.getAway().getLogo(), ivGuest);
        // A finished game hides the favorite icon with INVISIBLE, which keeps its space in the
        // layout, and removes the live buttons with GONE.
        if (CXGameStatusUtil.isBGameOver(mSchedBean.getStatus())) {
            ivCollecte.setVisibility(View.INVISIBLE);
            tvGifLive.setVisibility(View.GONE);
            llVg.setVisibility(View.GONE);
            tvGameStatus.setText(R.string.game_status_over);
        } else {
            // 没有结束的比赛显示 比分和播报状态
            if (CXGameStatusUtil.isBGameOn(mSchedBean.getStatus())) {
                tvGameStatus.setText(mSchedBean.getStatus_label() + " " + mSchedBean.getTime_label());
            } else if (CXGameStatusUtil.isBGameNoOpen(mSchedBean.getStatus())) {
                tvGameStatus.setText(R.string.game_status_no_open);
            }
            //收藏
            if (mSchedBean.getIs_favorite() == 1) {
                ivCollecte.setImageResource(R.mipmap.icon_collect_checked);
            } else if (mSchedBean.getIs_favorite() == 0) {
                ivCollecte.setImageResource(R.mipmap.icon_collect_unchecked);
            }

            // The live buttons show only when the action string is exactly "1"; equals on the
            // literal also handles a null action as "not 1".
            if ("1".equals(mSchedBean.getAction())) {
                tvGifLive.setVisibility(View.VISIBLE);
                llVg.setVisibility(View.VISIBLE);

            } else {
                tvGifLive.setVisibility(View.GONE);
                llVg.setVisibility(View.GONE);
            }

        }
        // The video button always starts hidden here, though it is still wired to onClick.
        tvVedioLive.setVisibility(View.GONE);
        // With at most five pages (four when the odds tab is absent), a limit of 5 lets the pager
        // keep every page alive.
        viewPager.setOffscreenPageLimit(5);
        //比分
        if (CXGameStatusUtil.isBGameNoOpen(mSchedBean.getStatus())) {
            tvHScore.setText("-");
            tvCScore.setText("-");
            dividing.setText(R.string.game_status_vs);
        } else {
            tvHScore.setText("" + mSchedBean.getHome_score_all());
            tvCScore.setText("" + mSchedBean.getAway_score_all());
            dividing.setText("-");
        }
        tvHTeamName.setText(mSchedBean.getHome().getName_zh());
        tvCTeamName.setText(mSchedBean.getAway().getName_zh());
        currentSlideSpace = slidingDistance();

        initFragments();
        // Live updates are only opened for games not yet over; finished games rely on the
        // fragments' own data.
        if (!CXGameStatusUtil.isBGameOver(mSchedBean.getStatus())) {
            connect();
        }
    }


    /**
     * 连接websocket
     */
    private void connect() {
        // The game id and the callback are set before run(), which is called last. Each callback
        // drops null or empty payloads, then sends the bean to uiDataHandler with a code: 1 text
        // live, 2 game detail, 4 stats, 5 players.
        listener = new BaseketBallSocketListener(ContextUtil.getContext());
        listener.setGameId(mSchedBean.getGame_id());
        listener.setBasketballLiveInfoListener(new BasektBallLiveInfoIntface() {

            @Override
            public void bTextLive(BTextLiveSocketBean obj) {
                if (obj == null || obj.getData() == null || obj.getData().isEmpty()) {
                    return;
                }
                Message message = uiDataHandler.obtainMessage();
                message.what = 1;
                message.obj = obj;
                message.setTarget(uiDataHandler);
                message.sendToTarget();

            }

            @Override
            public void bStateLive(BStatSocketBean obj) {
                if (obj == null || obj.getData() == null) {
                    return;
                }
                Message message = uiDataHandler.obtainMessage();
                message.what = 4;
                message.obj = obj;
                message.setTarget(uiDataHandler);
                message.sendToTarget();
            }

            @Override
            public void bDtail(BScheduleSocketBean obj) {
                if (obj == null || obj.getData() == null) {
                    return;
                }
                Message message = uiDataHandler.obtainMessage();
                message.what = 2;
                message.obj = obj;
                message.setTarget(uiDataHandler);
                message.sendToTarget();
            }

            @Override
            public void bTeamPlayer(BDetailPlayerSocketBean obj) {
                if (obj == null || obj.getData() == null) {
                    return;
                }
                Message message = uiDataHandler.obtainMessage();
                message.what = 5;
                message.obj = obj;
                message.setTarget(uiDataHandler);
                message.sendToTarget();
            }
        });
        listener.run();
    }

    @OnClick(R.id.iv_food_chance)
    public void onClickAction(View v) {
        // Opens the guess link only once the app-level activity info has been loaded; if it is
        // null, the click does nothing.
        ActivityInfoBeanModel.ActivityInfoBean activityInfoBean = CXApplication.getInstance().getActivityInfoBean();
        if (activityInfoBean != null) {
            // 竞猜
            CXH5Activity.loadUrl(this, activityInfoBean.getGuess_link());
        }
    }

    /**
     * Page order is live, chat, odds (only when isShowFlag is true), analysis, information, giving
     * five pages with the flag on and four with it off. The title array picked by the same flag is
     * expected to have the same length as this list.
     */
    private void initFragments() {

        String[] titles;

        if (CXApplication.isShowFlag) {
            titles = getResources().getStringArray(R.array.basketball_game_detail);
        } else {
            titles = getResources().getStringArray(R.array.basketball_game_detail_t);
        }

        mFragments = new ArrayList<>(titles.length);
        mFragments.add(CXBasketballLiveFragment.newInstance(mSchedBean));
        mFragments.add(CommonChatRoomFragment.newInstance(mSchedBean.getGame_id(), 1));
        if (CXApplication.isShowFlag) {
            mFragments.add(CXBasketballOddsFragment.newInstance(mSchedBean.getGame_id()));
        }

        mFragments.add(CXBasketballAnalysisFragment.newInstance(mSchedBean));
        mFragments.add(CXBasketballInformationFragment.newInstance(mSchedBean));

        CXScoreFragmentAdapter fragmentAdapter = new CXScoreFragmentAdapter(getSupportFragmentManager(),
                mFragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Leaving the chat tab closes its soft keyboard so it does not stay open over
                // other pages.
                if (position != 1) {
                    CommonChatRoomFragment fragment = (CommonChatRoomFragment) mFragments.get(1);
                    fragment.closeSoftInputAction();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the chat page, the input bar margin is currentSlideSpace while the header is
                // showing; while the web view is open it is the navigation bar height, or 0 when
                // no navigation bar is shown.
                if (position == 1) {
                    //前聊天室 恢复原来的滑动高度
                    if (checkOpenVideoGiftView()) {
                        setTextInputViewMarginBottom(currentSlideSpace);
                    } else {
                        if (CXApplication.showNavigationFlag) {
                            setTextInputViewMarginBottom(CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext()));
                        } else {
                            setTextInputViewMarginBottom(0);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Relies on the layout attaching an AppBarLayoutSpringBehavior to the app bar; the cast
        // and the callback depend on it.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        final AppBarLayoutSpringBehavior behavior = (AppBarLayoutSpringBehavior) layoutParams.getBehavior();

        behavior.setSpringOffsetCallback(new AppBarLayoutSpringBehavior.SpringOffsetCallback() {
            @Override
            public void slideOffset(int slideOffset) {
                // 动态改变 可移动到distance
                CommonChatRoomFragment chatRoomFragment = (CommonChatRoomFragment) mFragments.get(1);
                //设置可滑动的高度
                currentSlideSpace = chatRoomFragment.changeLlbottomMarginBottom(slideOffset);
            }

            @Override
            public void springCallback(int slideOffset) {
            }
        });

        // Every navigation is loaded inside the same view, and returning true keeps links in the
        // page instead of handing them to another app; the progress bar shows from page start to
        // page finish.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        // An ACTION_DOWN anywhere on the root while the chat tab is current closes the keyboard;
        // returning false lets the touch carry on to normal handling.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && tabLayout.getCurrentTab() == 1) {
                    CommonChatRoomFragment chatRoomFragment = (CommonChatRoomFragment) mFragments.get(1);
                    //关闭键盘
                    chatRoomFragment.closeSoftInputAction();
                }
                return false;
            }
        });
    }

    /**
     * 设置聊天输入框底部间距
     */
    private void setTextInputViewMarginBottom(int bottomMargin) {
        CXBaseFragment fragment = mFragments.get(1);
        if (fragment instanceof CommonChatRoomFragment) {
            CommonChatRoomFragment chatRoomFragment = (CommonChatRoomFragment) fragment;
            chatRoomFragment.setLLbottomMargin(bottomMargin, true);
        }
    }

    @Override
    protected void initData() {
        // Expects the extras written by startAction; initView reads mSchedBean, so this has to
        // have run first.
        mSchedBean = getIntent().getBundleExtra("key_sched").getParcelable("data");
    }

    /***************** webview*****************/
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes both the JavaScript timers and the view; onPause below pauses only the view and
        // leaves the timers running.
        if (Build.VERSION.SDK_INT >= 11 && webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= 11 && webView != null) {
            webView.onPause();
        }
    }

    /******** message *********/

    private Handler uiDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) { //文字直播
                BTextLiveSocketBean gData = (BTextLiveSocketBean) msg.obj;
                CXBasketballLiveFragment mGameLiveFragment = (CXBasketballLiveFragment) mFragments.get(0);
                mGameLiveFragment.loadingNewData(gData.getData());

            } else if (msg.what == 2) { //比赛数据
                // Game detail goes to both the live fragment's scores and the header through
                // updateGameData.
                BScheduleSocketBean gData = (BScheduleSocketBean) msg.obj;
                CXBasketballLiveFragment mGameLiveFragment = (CXBasketballLiveFragment) mFragments.get(0);
                BScheduleBean bg = gData.getData();
                if (bg != null) {
                    mGameLiveFragment.loadingNewSorceData(bg);
                    updateGameData(bg);
                }
            } else if (msg.what == 4) {
                //统计
                BStatSocketBean bStatSocketBean = (BStatSocketBean) msg.obj;
                CXBasketballLiveFragment mGameLiveFragment = (CXBasketballLiveFragment) mFragments.get(0);
                //获取数据 统计
                mGameLiveFragment.liveTeamTechState(bStatSocketBean.getData());

            } else if (msg.what == 5) {
                //球员数据
                BDetailPlayerSocketBean socketBean = (BDetailPlayerSocketBean) msg.obj;
                CXBasketballLiveFragment mGameLiveFragment = (CXBasketballLiveFragment) mFragments.get(0);
                mGameLiveFragment.liveGameTeamPlayerData(socketBean.getData());
            }

        }
    };


    /**
     * Ignores updates for a different game id, then merges the update into mSchedBean with
     * setNewData. A live game refreshes status and scores. A finished game hides the favorite and
     * live controls and closes the socket, so no further messages arrive. Any other status leaves
     * the header unchanged.
     */
    private void updateGameData(BScheduleBean sData) {
        if (mSchedBean == null || sData == null) {
            return;
        }
        // 检查是否是同一条数据
        if (sData.getGame_id() != mSchedBean.getGame_id()) {
            return;
        }
        // 合并新数据
        mSchedBean.setNewData(sData);
        // 比赛是否正在进行中
        if (CXGameStatusUtil.isBGameOn(mSchedBean.getStatus())) {
            tvGameStatus.setText(mSchedBean.getStatus_label() + " " + mSchedBean.getTime_label());
            tvHScore.setText("" + mSchedBean.getHome_score_all());
            tvCScore.setText("" + mSchedBean.getAway_score_all());
        } else if (CXGameStatusUtil.isBGameOver(mSchedBean.getStatus())) {
            tvGameStatus.setText(R.string.game_status_over);
            ivCollecte.setVisibility(View.INVISIBLE);
            tvGifLive.setVisibility(View.GONE);
            llVg.setVisibility(View.GONE);
            //结束则停止连接
            if (listener != null) {
                listener.closedSocket();
            }
        }

    }

    /*************
     * 登录成功 更新收藏
     ***********/
    @Subscribe(tags = {
            @Tag("login")
    }, thread = EventThread.MAIN_THREAD)
    public void onLogin(Boolean isLogin) {
        if (isLogin) {
            List<CollectBean> beans = CXApplication.getInstance().user.getCollection();
            // Assumes the user object and its collection are present whenever a true login event
            // is posted.
            for (CollectBean bean : beans) {
                if (bean.getGame_id() == mSchedBean.getGame_id()) {
                    mSchedBean.setIs_favorite(1);
                    break;
                }
            }
            if (CXGameStatusUtil.isBGameOver(mSchedBean.getStatus())) {
                ivCollecte.setVisibility(View.INVISIBLE);
            } else {
                ivCollecte.setVisibility(View.VISIBLE);
                if (mSchedBean.getIs_favorite() == 1) {
                    ivCollecte.setImageResource(R.mipmap.icon_collect_checked);
                } else {
                    ivCollecte.setImageResource(R.mipmap.icon_collect_unchecked);
                }
            }
        }
    }

    @OnClick({
            R.id.vedio_live,
            R.id.gif_live,
            R.id.icon_collect
    })
    public void onClick(View view) {
        // The gif and video buttons do the same thing: clear the web history, request the live
        // URL, and resume timers and the view in case they were paused elsewhere.
        switch (view.getId()) {
            case R.id.gif_live:
                webView.clearHistory();
                requestGifApi(mSchedBean.getGame_id());

                if (webView != null) {
                    //其他地方触发 的webview暂停 恢复
                    webView.resumeTimers();
                    webView.onResume();
                }
                break;
            case R.id.vedio_live:
                webView.clearHistory();
                requestGifApi(mSchedBean.getGame_id());

                if (webView != null) {
                    //其他地方触发 的webview暂停 恢复
                    webView.resumeTimers();
                    webView.onResume();
                }

                break;
            case R.id.icon_collect: // 收藏

                // With no logged-in user, the login screen opens; otherwise the flag decides the
                // request: 0 follows the game, 1 unfollows it, and any other value sends nothing.
                if (CXApplication.getInstance().user == null) {
                    CXLoginActivity.startAction(this);
                } else {
                    //未关注
                    if (mSchedBean.getIs_favorite() == 0) {
                        requestCollectGameApi(mSchedBean.getGame_id());
                    } else if (mSchedBean.getIs_favorite() == 1) {
                        requestDelctionGameApi(mSchedBean.getGame_id());
                    }
                }
                break;
        }
    }


    /**
     * 请求gifapi
     */
    private void requestGifApi(long gameId) {
        // An empty URL leaves the layout untouched. Otherwise the header is swapped for the web
        // layout, the URL is loaded, the favorite icon is hidden, the toolbar is expanded and the
        // status bar turned black. Because the header is now hidden, the chat margin becomes the
        // navigation bar height or 0.
        CXHttp.getInstance().cxapiService.getBActionUrl(gameId)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<LiveVedio>(this) {
                    @Override
                    public void onHandlerData(LiveVedio api) {
                        if (api.getList() == null || api.getList().isEmpty()) {
                            return;
                        }
                        //切换布局
                        progressBar.setVisibility(View.VISIBLE);
                        rlTitle.setVisibility(View.GONE);
                        vWeb.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.VISIBLE);
                        webView.loadUrl(api.getList());

                        ivCollecte.setVisibility(View.INVISIBLE);

                        setMaxHeightToToolbar(toolbar);
                        mImmersionBar.statusBarColor(R.color.black).init();

                        if (CXApplication.showNavigationFlag) {
                            setTextInputViewMarginBottom(CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext()));
                        } else {
                            setTextInputViewMarginBottom(0);
                        }
                    }
                });
    }

    /**
     * Status 1 updates the local flag and icon, replaces the user's collection, saves the user's
     * string form under "user", and posts a "care" event with favorite 1, this game id and type 1
     * for RxBus subscribers. The please-login code opens the login screen; other statuses are only
     * logged.
     */
    private void requestCollectGameApi(final long game_id) {
        CXHttp.getInstance().cxapiService.collectGame(1, game_id)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<Collect>(this, true) {
                    @Override
                    public void onHandlerData(Collect result) {
                        if (result.getStatus() == 1) {
                            mSchedBean.setIs_favorite(1);
                            ivCollecte.setImageResource(R.mipmap.icon_collect_checked);
                            //更新存储的 收藏
                            CXApplication.getInstance().user.setCollection(result.getCollection());
                            CXAppSharePreference.put(CXApplication.getInstance(), "user", CXApplication.getInstance().user.toString());
                            CollectRxObj collectRxObj = new CollectRxObj();
                            collectRxObj.setIs_favorite(1);
                            collectRxObj.setGame_id(game_id);
                            collectRxObj.setType(1);
                            RxBus.get().post("care", collectRxObj);
                        } else if (result.getStatus() == CXAPIErrorCode.HTTP_CODE_PLEASE_LOGIN) {
                            CXLoginActivity.startAction(CXBasketballLiveActivity.this);
                        } else {
                            CXLogUtils.e(getString(R.string.toast_follow_failed));
                        }
                    }
                });

    }

    /**
     * Mirrors the follow request with favorite 0. Only status 1 is handled; any other status
     * leaves the flag, icon and storage unchanged.
     */
    private void requestDelctionGameApi(final long game_id) {
        CXHttp.getInstance().cxapiService.delctionGame(1, game_id)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<Collect>(this, true) {
                    @Override
                    public void onHandlerData(Collect result) {
                        //取消收藏成功
                        if (result.getStatus() == 1) {
                            mSchedBean.setIs_favorite(0);
                            ivCollecte.setImageResource(R.mipmap.icon_collect_unchecked);
                            //更新存储的 收藏
                            CXApplication.getInstance().user.setCollection(result.getCollection());
                            CXAppSharePreference.put(CXApplication.getInstance(), "user", CXApplication.getInstance().user.toString());
                            //取消收藏成功
                            CollectRxObj collectRxObj = new CollectRxObj();
                            collectRxObj.setIs_favorite(0);
                            collectRxObj.setGame_id(game_id);
                            collectRxObj.setType(1);
                            RxBus.get().post("care", collectRxObj);
                        }
                    }
                });

    }


    /*********** activity 操作*****************/
    @Override
    public void onBackButtonClick(View view) {
        // While the header is showing, back closes the keyboard and leaves as usual; while the web
        // view is open, back only collapses it back to the header.
        if (checkOpenVideoGiftView()) {
            closeKeyboard();
            super.onBackButtonClick(view);
        } else {
            controllerTitleView();
        }
    }

    /**
     * 关闭键盘
     */
    private void closeKeyboard() {
        View view = getWindow().peekDecorView();
        CXDeviceUtil.hideSoftInput(ContextUtil.getContext(), view);
    }

    @Override
    public void onBackPressed() {

        // Same rule as onBackButtonClick, for the hardware back key.
        if (checkOpenVideoGiftView()) {
            closeKeyboard();
            super.onBackPressed();
        } else {
            controllerTitleView();
        }
    }

    /**
     * 可滑动距离：头部高度 - 工具栏高度 - 状态栏高度，显示导航栏时再加上导航栏高度
     */
    private int slidingDistance() {

        int statusBarHeight = CXDeviceUtil.getStatusBarHeight(ContextUtil.getContext());
        float totalHeight = getResources().getDimension(R.dimen.detail_parent_height);
        float toolbarHeight = getResources().getDimension(R.dimen.detail_toolbar_height);
        // The float difference is truncated before the status bar is subtracted. For example, a
        // total of 600.5, a toolbar of 150 and a status bar of 72 give 450 − 72 = 378, and a 144
        // navigation bar raises that to 522.
        int currentSlideSpace = (int) (totalHeight - toolbarHeight) - statusBarHeight;
        if (CXApplication.showNavigationFlag) {
            currentSlideSpace += CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext());
        }
        return currentSlideSpace;
    }

    private boolean checkOpenVideoGiftView() {
        // Header visibility is the state flag: true means the web view layout is closed.
        return rlTitle.getVisibility() == View.VISIBLE;
    }

    /**
     * 收起视频布局
     */
    private void controllerTitleView() {
        // Skipped entirely when mSchedBean is null. Otherwise it restores the header, transparent
        // status bar and toolbar height, and shows the favorite icon only for games not over.
        if (mSchedBean != null) {

            // Clearing the cache and loading a blank page here stops the live page while its
            // layout is hidden.
            webView.clearCache(true);
            webView.stopLoading();
            webView.loadUrl("about:blank");

            vWeb.setVisibility(View.GONE);
            rlTitle.setVisibility(View.VISIBLE);
            mImmersionBar.statusBarColor(R.color.transparent).init();
            setMinHeightToToolbar(toolbar);

            if (CXGameStatusUtil.isBGameOver(mSchedBean.getStatus())) {
                ivCollecte.setVisibility(View.INVISIBLE);
            } else {
                ivCollecte.setVisibility(View.VISIBLE);
            }
            // Restores the chat margin one second later through handler rather than right away.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    //恢复聊天界面
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //前聊天室 恢复原来的滑动高度
            setTextInputViewMarginBottom(currentSlideSpace);
        }
    };
}

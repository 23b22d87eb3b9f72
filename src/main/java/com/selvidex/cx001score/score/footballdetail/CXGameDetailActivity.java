/*
 * Shows the detail screen for one football match: a header with teams, score, status and a collect
 * icon, a tab pager of per-match fragments, and an embedded web view that can replace the header
 * to play a live video or animation stream. The match bean either comes in the launching Intent or
 * is fetched by id, and loadUiViewData then builds the header and fragments. For unfinished
 * matches with a network, it also opens a socket listener. Socket callbacks post Messages to
 * uiDataFragmentHandler, which feeds the text-live fragment at index 0 and refreshes the header
 * through updateGameData. Collect changes are saved to the shared user and broadcast on RxBus
 * under "care".
 */
package com.selvidex.cx001score.score.footballdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.AppBarLayoutSpringBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.selvidex.cx001score.comm.utils.CxGlideLoadUtils;
import com.selvidex.cx001score.comm.view.CircleImageView;
import com.selvidex.cx001score.comm.webview.X5WebView;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.my.bean.CollectBean;
import com.selvidex.cx001score.my.bean.CollectRxObj;
import com.selvidex.cx001score.score.adapter.CXScoreFragmentAdapter;
import com.selvidex.cx001score.score.chatroom.CommonChatRoomFragment;
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.footballdetail.live.FootballLiveInfoIntface;
import com.selvidex.cx001score.score.footballdetail.live.FootballSocketListener;
import com.selvidex.cx001score.score.footballdetail.model.apibean.LiveVedio;
import com.selvidex.cx001score.score.footballscore.apibean.FootballGameDetailModel;
import com.selvidex.cx001score.score.model.apibean.Collect;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.model.live.FScheduleSocketBean;
import com.selvidex.cx001score.score.model.live.FStatSocketBean;
import com.selvidex.cx001score.score.model.live.FTextLiveSocketBean;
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
 * initView expects initData to have already set either mSchedBean or gameId. Several methods cast
 * mFragments.get(0) to the text-live fragment and mFragments.get(1) to the chat room fragment, so
 * those two positions must stay fixed.
 */
public class CXGameDetailActivity extends CXBaseActivity {

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.icon_host_team)
    CircleImageView ivHost;
    @BindView(R.id.icon_guest_team)
    CircleImageView ivGuest;
    @BindView(R.id.host_team_name)
    TextView tvHTeamName;
    @BindView(R.id.guest_team_name)
    TextView tvCTeamName;
    @BindView(R.id.game_score)
    TextView tvScore;
    @BindView(R.id.game_status)
    TextView tvGameStatus;
    @BindView(R.id.vedio_live)
    ImageView tvVedioLive;
    @BindView(R.id.gif_live)
    ImageView tvGifLive;
    @BindView(R.id.game_title)
    TextView tvTitle;
    @BindView(R.id.game_date)
    TextView game_date;
    @BindView(R.id.time_flag)
    TextView timeFlag;
    @BindView(R.id.icon_collect)
    ImageView ivCollect;
    @BindView(R.id.detail_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.game_content_vp)
    ViewPager viewPager;
    @BindView(R.id.title_layout)
    RelativeLayout rlTitle;
    @BindView(R.id.web_layout)
    View vWeb;
    @BindView(R.id.webview)
    X5WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tvSelftSorce)
    TextView tvSelftSorce;

    @BindView(R.id.llVg)
    LinearLayout llVg;

    @BindView(R.id.clRootView)
    View rootView;

    @BindView(R.id.llGame)
    LinearLayout llGame;

    @BindView(R.id.ivActivityImage)
    ImageView ivActivityImage;

    @BindView(R.id.llConment)
    LinearLayout llConment;

    /**
     * Holds the match state that every view update reads. It is null until the Intent or
     * requestFdetail supplies it, and socket updates later overwrite its contents in place through
     * replaceBean.
     */
    private FScheduleBean mSchedBean;
    /**
     * Read from the Intent, and only used to fetch the match when no bean was passed.
     */
    private String gameId;
    /**
     * Bottom margin for the chat input bar. It starts from slidingDistance and is then set to
     * whatever the chat fragment returns on each app bar spring offset, so it can be reapplied
     * after the web view closes.
     */
    private int currentSlideSpace = 0;

    /**
     * Replaced by initFragments with a list sized to the tab titles, so the initial capacity of 4
     * has no lasting effect.
     */
    private List<CXBaseFragment> mFragments = new ArrayList<>(4);
    /**
     * Extra key for the Bundle that wraps the match bean; the bean itself sits inside that Bundle
     * under "data".
     */
    private static final String SCHED = "SCHED";
    private static final String FOOT_GAME_ID = "fGameId";

    /**
     * Receives the delayed message sent by controllerTitleView and restores the chat input margin
     * once the header is back.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs one second after the web view is closed, by which time currentSlideSpace
            // matches the restored app bar layout.
            setTextInputViewMarginBottom(currentSlideSpace);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * socket callbacks posted here reach the fragments on the UI thread. The codes are 1 for text
     * live, 2 for match state and 4 for statistics.
     */
    private Handler uiDataFragmentHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){

                // For code 1 the whole socket wrapper is sent, so the list is read from it here.
                FTextLiveSocketBean textLiveSocketBean = (FTextLiveSocketBean) msg.obj;

                CXGameTextLiveFragment gameTextLiveFragment = (CXGameTextLiveFragment) mFragments.get(0);

                // Only non-empty text-live lists are forwarded, together with the current match
                // status so the fragment can render them against it.
                if(textLiveSocketBean.getData()!=null&&!textLiveSocketBean.getData().isEmpty())
                gameTextLiveFragment.loadingDataToLiveView(textLiveSocketBean.getData(),mSchedBean.getStatus());

            }else  if(msg.what == 2){

                // For code 2 the sender puts the inner FScheduleBean in obj, not the socket
                // wrapper.
                FScheduleBean bean = (FScheduleBean) msg.obj;
                if(bean!=null) {
                    // updateGameData runs first, so the status read next is the freshly merged
                    // value rather than the old one.
                    updateGameData(bean);
                    int status = mSchedBean.getStatus();
                    // Chooses the progress bar's time from the status: a finished match shows
                    // "90", halftime shows "45", and the two halves or any other state use the
                    // server time label. For example, a first half at "23'" passes "23'" straight
                    // through.
                    if (CXGameStatusUtil.isFGameOver(status)) {
                        ((CXGameTextLiveFragment) mFragments.get(0)).updateGameTimeProgressBar("90");
                    }
                    else if (CXGameStatusUtil.checkUpperAndLowerHalf(status)) {
                        ((CXGameTextLiveFragment) mFragments.get(0)).updateGameTimeProgressBar(mSchedBean.getTime_label());
                    }else if(CXGameStatusUtil.checkMidfieldGame(status)){
                        ((CXGameTextLiveFragment) mFragments.get(0)).updateGameTimeProgressBar("45");
                    }else if(CXGameStatusUtil.checkMidfieldGame(status)){
                        ((CXGameTextLiveFragment) mFragments.get(0)).updateGameTimeProgressBar("90");
                    }else{
                        ((CXGameTextLiveFragment) mFragments.get(0)).updateGameTimeProgressBar(mSchedBean.getTime_label());
                    }
                }

            }else if(msg.what == 4){

                // For code 4 the stats wrapper is sent, and only its data list reaches the
                // fragment; the sender has already dropped null data.
                FStatSocketBean statBean = (FStatSocketBean) msg.obj ;
                ((CXGameTextLiveFragment) mFragments.get(0)).loadingDataToStatView(statBean.getData());

            }
        }
    };

    /**
     * 启动赛事详情页
     *
     * @param context
     * @param bean
     */
    public static void startAction(Context context, FScheduleBean bean) {
        // initData unwraps two levels: the Bundle under SCHED, then the bean under "data".
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);

        Intent intent = new Intent(context, CXGameDetailActivity.class);
        intent.putExtra(SCHED, bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with only an id, which makes initView fetch the match through
     * requestFdetail.
     */
    public static void startAction(Context context, String id) {
        Intent intent = new Intent(context, CXGameDetailActivity.class);
        intent.putExtra(FOOT_GAME_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxgame_detial;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the "login" subscriber is active for the
        // whole lifetime of the screen.
        RxBus.get().register(this);
        super.onCreate(savedInstanceState);
        // webView is touched only after super.onCreate, which must already have bound the views.
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so no more "login" events
        // reach a destroyed screen.
        RxBus.get().unregister(this);
        // listener stays null for finished matches or when there was no network, hence the check.
        if (listener != null)
            listener.closedSocket();

        // webView is set to null after destroy, so the null checks in onPause, onResume and
        // onClick skip it afterwards.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The web view is paused together with the activity so playback does not go on in the
        // background.
        if (Build.VERSION.SDK_INT >= 11) {
            if (webView != null) {
                webView.onPause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 11) {
            if (webView != null) {
                // Timers are resumed before onResume because controllerTitleView pauses them when
                // the web view is closed.
                webView.resumeTimers();
                webView.onResume();
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("login")})
    public void onLogin(Boolean aBoolean) {
        // Only a successful login (true) does anything. A match found in the user's collection is
        // marked favorite, but the flag is never cleared here.
        if (aBoolean) {
            List<CollectBean> cts = CXApplication.getInstance().user.getCollection();
            for (CollectBean c : cts) {
                // Compares the numeric game ids directly; the loop stops at the first match.
                if (c.getGame_id() == mSchedBean.getGame_id()) {
                    mSchedBean.setIs_favorite(1);
                    break;
                }
            }

            // Finished matches hide the collect icon entirely. Otherwise the icon is shown with
            // the checked or unchecked image to match is_favorite.
            if (CXGameStatusUtil.isFGameOver(mSchedBean.getStatus())) {
                ivCollect.setVisibility(View.INVISIBLE);
            } else {
                ivCollect.setVisibility(View.VISIBLE);
                if (mSchedBean.getIs_favorite() == 1) {
                    ivCollect.setImageResource(R.mipmap.icon_collect_checked);
                } else {
                    ivCollect.setImageResource(R.mipmap.icon_collect_unchecked);
                }
            }
        }
    }

    @Override
    public void onBackButtonClick(View view) {
        // When the header is visible (web view closed), the keyboard is hidden and the screen
        // exits. When a stream is open, back only closes the web view and restores the header.
        if (checkOpenVideoGiftView()) {
            closeKeyboard();
            super.onBackButtonClick(view);
        } else {
            controllerTitleView();
        }
    }

    private void closeKeyboard(){
        // Hides the soft keyboard using the window's decor view.
        View view = getWindow().peekDecorView();
        CXDeviceUtil.hideSoftInput(ContextUtil.getContext(), view);
    }

    @Override
    public void onBackPressed() {
        if (checkOpenVideoGiftView()) {
            closeKeyboard();
            super.onBackPressed();
        } else {
            controllerTitleView();
        }
    }

    /**
     * Closes the stream view. The cache is cleared and the page reloaded before hiding, the web
     * view and its timers are paused, and the transparent status bar and minimum toolbar height
     * are restored. Nothing happens until a match bean exists.
     */
    private void controllerTitleView() {
        if (mSchedBean != null) {
            webView.clearCache(true);
            webView.reload();
            vWeb.setVisibility(View.GONE);
            webView.onPause();
            webView.pauseTimers();
            rlTitle.setVisibility(View.VISIBLE);
            mImmersionBar.statusBarColor(R.color.transparent).init();
            setMinHeightToToolbar(toolbar);
            if (CXGameStatusUtil.isFGameOver(mSchedBean.getStatus())) {
                ivCollect.setVisibility(View.INVISIBLE);
            } else {
                ivCollect.setVisibility(View.VISIBLE);
            }
            // Sends the delayed message to the first handler so the chat input margin is reset
            // after the layout settles.
            handler.sendEmptyMessageDelayed(0,1000);
        }
    }

    @Override
    protected void initImmersionBar() {
        initState();
    }

    @Override
    protected void initView() {
        // A passed-in bean builds the UI at once. Otherwise the UI is built in requestFdetail's
        // callback, after the network reply.
        if (mSchedBean != null) {
            loadUiViewData();
        }else{
            requestFdetail(gameId);
        }
    }

    private void loadUiViewData() {
        // Builds the header first, then the fragments, which read the same bean.
        initTitleView();
        // initFragments overrides this with the number of tab titles.
        viewPager.setOffscreenPageLimit(4);
        initFragments();
        // Every link is loaded inside the same web view instead of an external browser. The
        // progress bar shows from page start until the page finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                progressBar.setVisibility(View.GONE);
            }

        });
        // Finished matches get no socket. Unfinished ones connect only when the network is
        // available, and are not retried here later.
        if (CXGameStatusUtil.isFGameOver(mSchedBean.getStatus())) {
        } else {
            if(ifHaveNet())
                connect();
        }
        // The starting margin is the full collapse distance, until the first spring callback
        // replaces it.
        currentSlideSpace = slidingDistance();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The cast needs the layout to give the app bar an AppBarLayoutSpringBehavior; any other
        // behavior throws ClassCastException.
        AppBarLayoutSpringBehavior appBarLayoutSpringBehavior = (AppBarLayoutSpringBehavior) params.getBehavior();
        appBarLayoutSpringBehavior.setSpringOffsetCallback(new AppBarLayoutSpringBehavior.SpringOffsetCallback() {
            @Override
            public void slideOffset(int SlidingDistance) {
                CommonChatRoomFragment fragment = (CommonChatRoomFragment) mFragments.get(1);
                // On each offset the chat fragment moves its input bar and returns the margin it
                // used, which is kept for later reapplication.
                currentSlideSpace = fragment.changeLlbottomMarginBottom(SlidingDistance);
            }

            @Override
            public void springCallback(int velocityY) {

            }

        });
    }

    /**
     * Distance the app bar can collapse: parent height minus toolbar height minus status bar, plus
     * the navigation bar when it is shown. For example, 600 px minus 168 px minus 72 px gives 360,
     * and with a 126 px navigation bar the result is 486.
     */
    private int slidingDistance(){
        int statusBar = CXDeviceUtil.getStatusBarHeight(ContextUtil.getContext());
        // Both dimensions are added as floats, truncated to int, and only then is the status bar
        // subtracted.
        int slidingLength = (int)(getResources().getDimension(R.dimen.detail_parent_height) - getResources().getDimension(R.dimen.detail_toolbar_height)) - statusBar;

        if(CXApplication.showNavigationFlag){
            slidingLength += CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext());
        }
        return slidingLength;
    }

    /**
     * Set only by connect. Both onDestroy and updateGameData close the socket through it once the
     * match ends.
     */
    private FootballSocketListener listener;

    /**
     * Creates a socket listener for this game id. Its callbacks only wrap non-null payloads into
     * Messages with codes 4, 2 and 1 for uiDataFragmentHandler, so the UI work runs on the
     * handler's thread.
     */
    private void connect() {
        listener = new FootballSocketListener(ContextUtil.getContext());
        listener.setGameId(mSchedBean.getGame_id());
        listener.setFootballLiveInfoListener(new FootballLiveInfoIntface() {

            @Override
            public void fStateLive(FStatSocketBean statSocketBean) {
                // Null payloads are dropped here, so the handler's casts and getData calls never
                // see a null bean.
                if(statSocketBean!=null&&statSocketBean.getData()!=null) {
                    Message message = uiDataFragmentHandler.obtainMessage();
                    message.what = 4;
                    message.obj = statSocketBean;
                    message.setTarget(uiDataFragmentHandler);
                    message.sendToTarget();
                }
            }

            @Override
            public void fDtail(FScheduleSocketBean bean) {

                if (bean != null && bean.getData() != null) {
                    Message message = uiDataFragmentHandler.obtainMessage();
                    message.what = 2;
                    // The inner match bean is sent, not the wrapper, which matches the cast used
                    // for code 2.
                    message.obj = bean.getData();
                    message.setTarget(uiDataFragmentHandler);
                    message.sendToTarget();
                }
            }

            @Override
            public void fTextLive(FTextLiveSocketBean textLiveBean) {
                if (textLiveBean != null && textLiveBean.getData() != null) {
                    Message message = uiDataFragmentHandler.obtainMessage();
                    message.what = 1;
                    // Unlike code 2, the wrapper itself is sent, and the handler reads getData
                    // from it.
                    message.obj = textLiveBean;
                    message.setTarget(uiDataFragmentHandler);
                    message.sendToTarget();
                }
            }
        });
        // The listener is started only after its game id and callbacks are set.
        listener.run();
    }

    /**
     * 读取传入的比赛数据或比赛 id
     */
    @Override
    protected void initData() {
        // Both extras are read when present. If a bean exists, initView uses it and gameId is
        // ignored.
        if (getIntent().hasExtra(SCHED)) {
            Bundle bundle = getIntent().getParcelableExtra(SCHED);
            mSchedBean = bundle.getParcelable("data");
        }
        // Stays null when neither extra is present; initView would then request details with a
        // null id.
        if (getIntent().hasExtra(FOOT_GAME_ID)) {
            gameId = getIntent().getStringExtra(FOOT_GAME_ID);
        }
    }

    /**
     * 初始化title view
     */
    private void initTitleView() {
        if (mSchedBean == null) {
            return;
        }
        // The match date is in seconds and is turned into milliseconds before formatting with
        // style 7.
        String date = CXDateUtil.toData(mSchedBean.getDate() * 1000L, 7);
        String name;
        // Prefers the competition's short name, and falls back to the full name when the short one
        // is empty.
        if (TextUtils.isEmpty(mSchedBean.getCom().getShort_name_zh())) {
            name = mSchedBean.getCom().getName_zh();
        } else {
            name = mSchedBean.getCom().getShort_name_zh();
        }
        tvTitle.setText(name);
        game_date.setText(date);
        CXGlide.getIns(this).loadTeamImage(mSchedBean.getHome().getLogo(), ivHost);
        CXGlide.getIns(this).loadTeamImage(mSchedBean.getAway().getLogo(), ivGuest);

        // For unfinished matches only the icon image is chosen; its visibility is left as the
        // layout set it.
        if (CXGameStatusUtil.isFGameOver(mSchedBean.getStatus())) {
            ivCollect.setVisibility(View.INVISIBLE);
        } else {
            if (mSchedBean.getIs_favorite() == 1) {
                ivCollect.setImageResource(R.mipmap.icon_collect_checked);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_collect_unchecked);
            }
        }

        // Live matches show the time label, the full score and the half score, plus the video and
        // animation entries. Blinking states start the one-second toggle loop, with ifClosedFlag
        // set to true to keep it alive.
        if (CXGameStatusUtil.isFGameOn(mSchedBean.getStatus())) {
            ifClosedFlag = true;
            tvGameStatus.setText(mSchedBean.getTime_label());
            tvScore.setText(mSchedBean.getHome_score() + "  -  " + mSchedBean.getAway_score());
            tvSelftSorce.setText("(" + mSchedBean.getHome_half() + " - " + mSchedBean.getAway_half() + ")");
            tvSelftSorce.setVisibility(View.VISIBLE);
            checkGameVideoViewByData();
            if(CXGameStatusUtil.isFBlink(mSchedBean.getStatus())){
                timeFlag.setVisibility(View.VISIBLE);
                // The first tick starts the uiHandler loop, which keeps rescheduling itself while
                // ifClosedFlag stays true.
                uiHandler.sendEmptyMessageDelayed(0,1000);
            }else {
                timeFlag.setVisibility(View.GONE);
            }

        } else {
            ifClosedFlag = false;
            // Finished matches hide both stream entries and their container, and show the final
            // and half scores with the "over" text.
            if (CXGameStatusUtil.isFGameOver(mSchedBean.getStatus())) {
                tvVedioLive.setVisibility(View.GONE);
                tvGifLive.setVisibility(View.GONE);
                llVg.setVisibility(View.GONE);
                tvScore.setText(mSchedBean.getHome_score() + "   -   " + mSchedBean.getAway_score());
                tvGameStatus.setText(R.string.game_status_over);
                tvSelftSorce.setText("(" + mSchedBean.getHome_half() + " - " + mSchedBean.getAway_half() + ")");
                tvSelftSorce.setVisibility(View.VISIBLE);
            } else {
                // Matches not yet started show "- VS -" with no half score, but can still offer
                // stream entries.
                tvSelftSorce.setText("");
                tvSelftSorce.setVisibility(View.GONE);
                tvScore.setText("-  " + getString(R.string.game_status_vs) + "  -");
                tvGameStatus.setText(R.string.game_status_no_open);
                checkGameVideoViewByData();
            }
        }

        tvHTeamName.setText(mSchedBean.getHome().getName_zh());
        tvCTeamName.setText(mSchedBean.getAway().getName_zh());
        // The guess banner shows only when the app-wide activity info exists and guess_open is 1.
        ActivityInfoBeanModel.ActivityInfoBean activityInfoBean = CXApplication.getInstance().getActivityInfoBean();
        if(null!=activityInfoBean&&activityInfoBean.getGuess_open()==1){
            ivActivityImage.setVisibility(View.VISIBLE);
            CxGlideLoadUtils.getInstance().glideLoad(CXGameDetailActivity.this,activityInfoBean.getGuess_img2(),ivActivityImage);
        }else{
            ivActivityImage.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.llConment)
    public void onClickAction(View view){
        // Opens the guess link in the in-app web page when activity info is loaded, and does
        // nothing otherwise.
        ActivityInfoBeanModel.ActivityInfoBean activityInfoBean = CXApplication.getInstance().getActivityInfoBean();
        if(null!=activityInfoBean){
            CXH5Activity.loadUrl(this,activityInfoBean.getGuess_link());
        }
    }

    /**
     * Blinks the time marker by flipping its visibility once per second. Each tick reschedules the
     * next while ifClosedFlag is true; the first tick after it turns false hides the marker and
     * ends the loop.
     */
    private Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null view stops the loop without rescheduling.
            if(timeFlag==null){
                return;
            }
            if(timeFlag.getVisibility() == View.VISIBLE){
                timeFlag.setVisibility(View.INVISIBLE);
            }else{
                timeFlag.setVisibility(View.VISIBLE);
            }

            // ifClosedFlag is read after the toggle, so a stopped loop always leaves the marker
            // invisible.
            if(ifClosedFlag){
                uiHandler.sendEmptyMessageDelayed(0,1000);
            }else{
                timeFlag.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Shows the video entry when the live field is non-empty and the animation entry when action
     * is "1". Their container is hidden only when both entries are gone.
     */
    private void checkGameVideoViewByData() {
        if(mSchedBean==null){
            return;
        }
        // The live field is checked for null before emptiness.
        if (mSchedBean.getLive() != null&&!mSchedBean.getLive().isEmpty()) {
            tvVedioLive.setVisibility(View.VISIBLE);
        } else {
            tvVedioLive.setVisibility(View.GONE);
        }

        // The constant goes first in the comparison, so a null action counts as "not 1".
        if ("1".equals(mSchedBean.getAction())) {
            tvGifLive.setVisibility(View.VISIBLE);
        } else {
            tvGifLive.setVisibility(View.GONE);
        }
        // Reads back the visibilities just set, so the container follows the two entries.
        if (tvGifLive.getVisibility() == View.GONE && tvVedioLive.getVisibility() == View.GONE) {
            llVg.setVisibility(View.GONE);
        } else {
            llVg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        // The tab titles come from one of two arrays depending on isShowFlag. The loss-percent
        // fragment is added only under the same flag, so the titles and fragments stay in step:
        // six fragments with it, five without.
        String[] array = getResources().getStringArray(R.array.football_game_detail);
        if(!CXApplication.isShowFlag){
            array = getResources().getStringArray(R.array.football_game_detail_t);
        }
        // The list is rebuilt here, which is why the fragments must be added in this order: text
        // live at 0 and chat at 1 are relied on elsewhere.
        mFragments = new ArrayList<>(array.length);

        mFragments.add(CXGameTextLiveFragment.newInstance(mSchedBean));
        mFragments.add(CommonChatRoomFragment.newInstance(mSchedBean.getGame_id(), 0));
        mFragments.add(CxFootballSquadFragment.newInstance(mSchedBean));
        // The same flag that chose the title array decides whether this page exists.
        if(CXApplication.isShowFlag) {
            mFragments.add(CXGameLossPercentFragment.newInstance(mSchedBean.getGame_id()));
        }
        mFragments.add(CXGameAnalysisFragment.newInstance(mSchedBean));
        mFragments.add(CXGameInformationFragment.newInstance(mSchedBean));

        CXScoreFragmentAdapter adapter = new CXScoreFragmentAdapter(getSupportFragmentManager(), mFragments, array);
        viewPager.setAdapter(adapter);
        // Keeps every page alive, so socket updates sent to fragment 0 reach a live fragment
        // whichever tab is shown.
        viewPager.setOffscreenPageLimit(array.length);
        tabLayout.setViewPager(viewPager, array);

        // Matches not yet started open on the second-to-last tab. With six fragments that is index
        // 4, and with five it is index 3; both are the analysis fragment when each title has one
        // fragment.
        if(CXGameStatusUtil.isFGameNoOpen(mSchedBean.getStatus())){
            viewPager.setCurrentItem(array.length-2);
        }

        // Leaving the chat tab hides its soft keyboard.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any tab other than the chat tab counts as leaving it.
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
                // Entering the chat tab sets its input margin. With the header visible it uses the
                // spring-derived currentSlideSpace; with a stream open it uses the navigation bar
                // height, or 0 when that bar is hidden.
                if(position==1){
                    if(checkOpenVideoGiftView()) {
                        setTextInputViewMarginBottom(currentSlideSpace);
                    }else{
                        // The navigation bar height is used only when the app reports that bar as
                        // shown.
                        if(CXApplication.showNavigationFlag) {
                            setTextInputViewMarginBottom(CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext()));
                        }else{
                            setTextInputViewMarginBottom(0);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A touch-down anywhere on the root while the chat tab is current closes the chat
        // keyboard.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (tabLayout.getCurrentTab() == 1) {
                        CommonChatRoomFragment fragment = (CommonChatRoomFragment) mFragments.get(1);
                        fragment.closeSoftInputAction();
                    }
                }
                // Returning false leaves the event unconsumed, so child views still get their
                // touches.
                return false;
            }
        });

    }

    /**
     * Caches the animation URL after the first successful request, so later taps open it without
     * another network call.
     */
    private String currentGiftUrl = null;

    /**
     * Forwards the margin to the chat fragment with true as the second argument.
     */
    private void setTextInputViewMarginBottom(int tempMarginBottom){
        Object obj = mFragments.get(1);
        // The type check means nothing happens if position 1 holds a different fragment.
        if(obj instanceof CommonChatRoomFragment){
            ((CommonChatRoomFragment)obj).setLLbottomMargin(tempMarginBottom,true);
        }
    }

    /**
     * Returns true while the header is shown, which means no stream web view is open.
     */
    private boolean checkOpenVideoGiftView() {
        return rlTitle.getVisibility() == View.VISIBLE;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.vedio_live, R.id.icon_collect, R.id.gif_live})
    public void onClick(View view) {
        // Handles the video, collect and animation entries.
        switch (view.getId()) {
            case R.id.vedio_live:
                webView.clearHistory();
                // The video URL is not cached, so every tap requests it again.
                requestLiveApi(mSchedBean.getGame_id());
                if (webView != null) {
                    webView.resumeTimers();
                    webView.onResume();
                }
                break;
            case R.id.icon_collect:
                // Users who are not logged in go to the login screen; after login, the "login"
                // subscriber refreshes the icon.
                if (CXApplication.getInstance().user == null) {
                    CXLoginActivity.startAction(this);
                } else {
                    // A favorite value of 1 removes the match and 0 adds it; any other value is
                    // ignored.
                    if (mSchedBean.getIs_favorite() == 1) {
                        requestDelctionGameApi(mSchedBean.getGame_id());
                    } else if (mSchedBean.getIs_favorite() == 0) {
                        requestCollectGameApi(mSchedBean.getGame_id());
                    }
                }
                break;

            case R.id.gif_live:
                // The first tap fetches the animation URL. Later taps reuse the cached URL and
                // open the web view directly, with the same header, margin and status-bar changes
                // as requestGifApi.
                if (TextUtils.isEmpty(currentGiftUrl)) {

                    requestGifApi(mSchedBean.getGame_id());

                } else {
                    // History is cleared so back navigation inside the page cannot reach an
                    // earlier stream.
                    webView.clearHistory();
                    rlTitle.setVisibility(View.GONE);
                    vWeb.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(currentGiftUrl);
                    ivCollect.setVisibility(View.INVISIBLE);
                    if(CXApplication.showNavigationFlag) {
                        setTextInputViewMarginBottom(CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext()));
                    }else{
                        setTextInputViewMarginBottom(0);
                    }
                    mImmersionBar.statusBarColor(R.color.black).init();
                    setMaxHeightToToolbar(toolbar);
                }
                if (webView != null) {
                    webView.resumeTimers();
                    webView.onResume();
                }
                break;
        }
    }

    /**
     *请求动画视频
     */
    private void requestGifApi(long id) {
        // Requests the animation URL. A non-empty result is cached in currentGiftUrl and opened in
        // place of the header; an empty result leaves the screen unchanged.
        CXHttp.getInstance().cxapiService.getFActionUrl(id)
                .compose(CXRxSchedulers.compose()).subscribe(new CXBaseObserver<LiveVedio>(this) {
            @Override
            public void onHandlerData(LiveVedio liveVedio) {
                // The returned "list" is used directly as one URL string.
                if (liveVedio.getList() != null&&!liveVedio.getList().isEmpty()) {
                    currentGiftUrl = liveVedio.getList();
                    rlTitle.setVisibility(View.GONE);
                    vWeb.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(currentGiftUrl);
                    ivCollect.setVisibility(View.INVISIBLE);
                    setMaxHeightToToolbar(toolbar);
                    if(CXApplication.showNavigationFlag) {
                        setTextInputViewMarginBottom(CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext()));
                    }else{
                        setTextInputViewMarginBottom(0);
                    }
                    mImmersionBar.statusBarColor(R.color.black).init();
                }
            }
        });
    }

    /**
     * 请求视频
     */
    private void requestLiveApi(long id) {
        // Requests the video URL and, when it is non-empty, swaps the header for the web view. The
        // status bar turns black and the toolbar takes its maximum height.
        CXHttp.getInstance().cxapiService.getFLiveUrl(id)
                .compose(CXRxSchedulers.compose()).subscribe(new CXBaseObserver<LiveVedio>(this) {
            @Override
            public void onHandlerData(LiveVedio liveVedio) {
                // An empty or missing URL leaves the header as it is.
                if (liveVedio.getList() != null&&!liveVedio.getList().isEmpty()) {
                    rlTitle.setVisibility(View.GONE);
                    vWeb.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(liveVedio.getList());
                    ivCollect.setVisibility(View.INVISIBLE);
                    mImmersionBar.statusBarColor(R.color.black).init();
                    setMaxHeightToToolbar(toolbar);
                    if(CXApplication.showNavigationFlag) {
                        setTextInputViewMarginBottom(CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext()));
                    }else {
                        setTextInputViewMarginBottom(0);
                    }
                }
            }
        });
    }

    private void requestFdetail(String gameId){
        // Fetches the match by the string id. The UI is built only if the reply carries data;
        // otherwise the screen stays empty.
        CXHttp.getInstance().cxapiService.getFootDetail(gameId)
                .compose(CXRxSchedulers.compose()).subscribe(new CXBaseObserver<FootballGameDetailModel>(this,true) {
            @Override
            public void onHandlerData(FootballGameDetailModel footballGameDetailModel) {
                // Setting mSchedBean before loadUiViewData matters because every builder method
                // reads it.
                if(footballGameDetailModel!=null&&footballGameDetailModel.getData()!=null){
                    mSchedBean = footballGameDetailModel.getData();
                    loadUiViewData();
                }
            }
        });
    }

    /**
     * Shared by initTitleView, updateGameData and uiHandler. While true, the blink loop keeps
     * rescheduling itself, and updateGameData will not start a second loop.
     */
    private boolean ifClosedFlag = true;
    /**
     * 刷新数据
     *
     * @param bean
     */
    private void updateGameData(FScheduleBean bean) {
        // Merges a socket match update into the header. Updates for other game ids, and those
        // whose scores, status and time label all equal the current ones, are ignored.
        if(bean==null){
            return;
        }
        // The game id check stops the socket from changing a different match.
        if (bean.getGame_id() == mSchedBean.getGame_id()) {
            if(bean.getAway_score() == mSchedBean.getAway_score()&&bean.getHome_score() == mSchedBean.getHome_score()
                    &&bean.getStatus() == mSchedBean.getStatus()&&mSchedBean.getTime_label().equals(bean.getTime_label())){
                ///// 数据完全一致,不做处理
            }else{
                // Copies the new values into the existing bean, so the fragments holding the same
                // object see them too.
                mSchedBean.replaceBean(bean);
                if (CXGameStatusUtil.isFGameOn(mSchedBean.getStatus())) {

                    // The half score is written only when its view is hidden, so it is set once,
                    // when the match first turns live.
                    if(tvSelftSorce.getVisibility() == View.GONE){
                        tvSelftSorce.setVisibility(View.VISIBLE);
                        tvSelftSorce.setText("("+mSchedBean.getHome_half() + " - " + mSchedBean.getAway_half() + ")");
                    }
                    tvScore.setText(mSchedBean.getHome_score() + "  -  " + mSchedBean.getAway_score());
                    tvGameStatus.setText(mSchedBean.getTime_label());
                    // A blinking state starts the loop only if it is not already running; a
                    // non-blinking state hides the marker and lets the loop end.
                    if(CXGameStatusUtil.isFBlink(mSchedBean.getStatus())){
                        if(!ifClosedFlag) {
                            timeFlag.setVisibility(View.VISIBLE);
                            ifClosedFlag = true;
                            uiHandler.sendEmptyMessageDelayed(0,1000);
                        }
                    }else {
                        timeFlag.setVisibility(View.GONE);
                        ifClosedFlag = false;
                    }
                } else {
                    // Any state that is not live stops the blink loop at its next tick.
                    ifClosedFlag = false;
                    // A finished match hides the collect and stream entries, shows the final half
                    // score and switches the toolbar to its maximum-height black style.
                    if (CXGameStatusUtil.isFGameOver(mSchedBean.getStatus())) {
                        //结束状态
                        tvGameStatus.setText(R.string.game_status_over);
                        ivCollect.setVisibility(View.INVISIBLE);
                        mImmersionBar.statusBarColor(R.color.black).init();
                        setMaxHeightToToolbar(toolbar);
                        tvVedioLive.setVisibility(View.GONE);
                        tvGifLive.setVisibility(View.GONE);
                        llVg.setVisibility(View.GONE);
                        tvSelftSorce.setText("("+mSchedBean.getHome_half() + " - " + mSchedBean.getAway_half() + ")");
                        tvSelftSorce.setVisibility(View.VISIBLE);
                        // The socket is closed once the match ends, so no further updates arrive.
                        if (listener != null)
                            listener.closedSocket();
                    }
                }
            }
        }
    }

    /**
     * 关注
     *
     * @param gameId
     */
    private void requestCollectGameApi(final long gameId) {
        // Adds the match to the user's collection. The first argument 2 matches the type posted in
        // CollectRxObj.
        CXHttp.getInstance().cxapiService.collectGame(2, gameId)
                .compose(CXRxSchedulers.compose()).subscribe(new CXBaseObserver<Collect>(this, true) {
            @Override
            public void onHandlerData(Collect collect) {
                // Status 1 is success: the bean, icon and user collection are updated, the user is
                // saved as a string under "user", and a "care" event with the new state is posted
                // for other screens.
                if (collect.getStatus() == 1) {
                    mSchedBean.setIs_favorite(1);
                    ivCollect.setImageResource(R.mipmap.icon_collect_checked);
                    CXApplication.getInstance().user.setCollection(collect.getCollection());
                    // 保存在本地
                    CXAppSharePreference.put(CXApplication.getInstance(), "user",
                            CXApplication.getInstance().user.toString());
                    // The event carries the game id, favorite 1 and type 2, so subscribers can
                    // update their own lists.
                    CollectRxObj cr = new CollectRxObj();
                    cr.setIs_favorite(1);
                    cr.setGame_id(mSchedBean.getGame_id());
                    cr.setType(2);
                    RxBus.get().post("care", cr);
                } else if (collect.getStatus() == CXAPIErrorCode.HTTP_CODE_PLEASE_LOGIN) {
                    CXLoginActivity.startAction(CXGameDetailActivity.this);
                } else {
                    // 关注失败
                    CXLogUtils.e(getString(R.string.toast_follow_failed));
                }
            }
        });
    }

    /**
     * 取消关注
     *
     * @param gameId
     */
    private void requestDelctionGameApi(final long gameId) {
        // Removes the match from the user's collection. Only status 1 is handled; other replies
        // change nothing.
        CXHttp.getInstance().cxapiService.delctionGame(2, gameId)
                .compose(CXRxSchedulers.compose()).subscribe(new CXBaseObserver<Collect>(this, true) {
            @Override
            public void onHandlerData(Collect collect) {
                // Mirrors the success branch of requestCollectGameApi with favorite set to 0.
                if (collect.getStatus() == 1) {
                    mSchedBean.setIs_favorite(0);
                    ivCollect.setImageResource(R.mipmap.icon_collect_unchecked);
                    CXApplication.getInstance().user.setCollection(collect.getCollection());
                    // 保存在本地
                    CXAppSharePreference.put(CXApplication.getInstance(), "user",
                            CXApplication.getInstance().user.toString());
                    CollectRxObj cr = new CollectRxObj();
                    cr.setIs_favorite(0);
                    cr.setGame_id(mSchedBean.getGame_id());
                    cr.setType(2);
                    RxBus.get().post("care", cr);
                }
            }
        });
    }
}

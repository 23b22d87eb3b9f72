/*
 * Shows one news report by id: the article loads from its web URL in a WebView, and the report's
 * comments load page by page into a RecyclerView below it. initData and onRestart fetch page 1
 * through requestNewsDetailApi, and the load-more listener fetches each further page. The first
 * response only sets up the WebView and the adapter, and MyWebViewClient.onPageFinished then hands
 * that first batch of comments to the adapter. Later responses go straight to the adapter.
 * Posting, liking and reporting a comment call the server, and a successful post or like reloads
 * page 1. The share board builds its link from the last fetched NewsDetail.
 */
package com.selvidex.cx001score.news;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.applibrary.bean.ActivityInfoBeanModel;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.base.CXH5Activity;
import com.selvidex.cx001score.comm.http.CXAPIErrorCode;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXLogUtils;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.comm.utils.CxGlideLoadUtils;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.news.bean.NewsDetail;
import com.selvidex.cx001score.news.comment.CommentListAdapter;
import com.selvidex.cx001score.news.comment.CommentViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * CXKJ001Score
 * 新闻详情界面，另外包含评论显示
 */

public class CXNewsDetailActivity extends CXBaseActivity implements CommentViewHolder.OnCommentClickListener {

    /**
     * Intent extra key for the report id; initData reads it back and falls back to -1 when it is
     * absent.
     */
    public static final String KEY_REPORT_ID = "key_report_id";
    /**
     * Values of sendType, which decide how onSendComment fills review_id and at_user_id.
     */
    private static final int PARAM_TYPE_COMMENT = 0;
    private static final int PARAM_TYPE_REPEAT = 1;

    /**
     * Opens this screen for one report; the id travels in the intent under KEY_REPORT_ID.
     */
    public static void startAction(Context context, final int reportId) {
        Intent intent = new Intent(context, CXNewsDetailActivity.class);
        intent.putExtra(KEY_REPORT_ID, reportId);
        context.startActivity(intent);
    }

    @BindView(R.id.ivRightFunction)
    ImageView ivRightFunction;

    @BindView(R.id.llRightFunction)
    LinearLayout llRightFunction;

    @BindView(R.id.activity_title)
    TextView tvActivityTitle;

    @BindView(R.id.test_content)
    WebView testContent;

    @BindView(R.id.test_comment_content)
    RecyclerView rvCommentContent;

    @BindView(R.id.test_comment_empty)
    View testCommentEmpty;

    @BindView(R.id.ivActivityImage)
    ImageView ivActivityImage;

    @BindView(R.id.detail_content_add_commend)
    EditText etComment;

    @BindView(R.id.comment_view)
    LinearLayout llComment;

    @BindView(R.id.detail_content_add_layout)
    LinearLayout detailContentAddLayout;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.comment_num)
    TextView tvCommentNum;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Vertical layout manager for the comment list, created in initView.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * One-based comment page to request next; reset to 1 before each full reload and raised by the
     * load-more listener.
     */
    private int page = 1;

    /**
     * Page count from the last response, compared with page to decide when load-more stops.
     */
    private int totalPageNum = 1;

    /**
     * Comments from the latest response only, not the whole list; onPageFinished and the adapter
     * calls read it.
     */
    private List<NewsDetail.RepeatBean> mServerCommentList;

    private CommentListAdapter mAdapter;

    /**
     * Last successful response, or null; shareAction does nothing while it is null.
     */
    private NewsDetail dataNewsDetail;

    //0-评论原新闻   1-回复他人
    private int sendType;

    /**
     * Set from the intent in initData and sent with every detail and comment request.
     */
    private int reportId;
    /**
     * The comment being answered, set by onRepeat; onSendComment reads its id and its user's id in
     * reply mode.
     */
    private NewsDetail.RepeatBean mRepeatBean;
    /**
     * Becomes true the first time the input field gets focus; until then the layout listener does
     * not touch the input bar's margin.
     */
    private boolean init = false;
    /**
     * True while the input bar's bottom margin holds the navigation bar height, false while it is
     * 0 with the keyboard up; it makes each switch happen once.
     */
    private boolean softInputFlag = true;


    /**
     * Share board settings, built together with mShareAction on the first share and reused after
     * that.
     */
    private ShareBoardConfig config;

    @Override
    protected void initView() {
        // The share button stays hidden until requestNewsDetailApi receives a non-null detail.
        ivRightFunction.setBackgroundResource(R.mipmap.icon_share);
        llRightFunction.setVisibility(View.INVISIBLE);
        tvActivityTitle.setText("资讯详情");
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        rvCommentContent.setLayoutManager(mLayoutManager);
        //解决嵌套recycleView 高度异常问题
        rvCommentContent.setHasFixedSize(true);
        // The list sits inside the NestedScrollView, so the outer view does the scrolling.
        rvCommentContent.setNestedScrollingEnabled(false);//解决滑动不顺畅
        CxRefreshClassicHeadView refreshClassicHeadView = new CxRefreshClassicHeadView(this);
        refreshLayout.setRefreshHeader(refreshClassicHeadView);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Stops loading once the last page is reached: with totalPageNum 3, pulls on pages
                // 1 and 2 fetch pages 2 and 3, and a pull on page 3 turns load-more off.
                if (page == totalPageNum) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMore();
                } else {
                    // The page is raised before the request, so the response handler sees page > 1
                    // and appends.
                    ++page;
                    requestNewsDetailApi(false);
                }
            }
        });
        //有虚拟导航栏时，输入栏留出导航栏高度
        if (CXApplication.showNavigationFlag) {
            // With a navigation bar on screen, the input bar starts lifted by that bar's height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detailContentAddLayout.getLayoutParams();
            params.bottomMargin = CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext());
            detailContentAddLayout.setLayoutParams(params);
            etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        init = true;
                    }
                }
            });
            // Runs on every layout pass of the root view, which is how a keyboard opening or
            // closing is noticed.
            etComment.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //悬浮层底部距离监听-实现紧贴软键盘的效果
                    if (init) {
                        // With the keyboard up, the margin drops to 0 so the bar sits on the
                        // keyboard; when it goes down, the navigation bar height comes back.
                        // softInputFlag keeps each change to one pass.
                        boolean keyboardShown = CXDeviceUtil.isKeyboardShown(ContextUtil.getContext(), etComment.getRootView());
                        if (keyboardShown) {
                            if (softInputFlag) {
                                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) detailContentAddLayout.getLayoutParams();
                                params1.bottomMargin = 0;
                                detailContentAddLayout.setLayoutParams(params1);
                                softInputFlag = false;
                            }
                        } else {
                            if (!softInputFlag) {
                                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) detailContentAddLayout.getLayoutParams();
                                params2.bottomMargin = CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext());
                                detailContentAddLayout.setLayoutParams(params2);
                                softInputFlag = true;
                            }
                        }
                    }
                }

            });
        }

    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxnews_detail;
    }

    @Override
    protected void initData() {
        // -1 when the extra is missing; it is sent to the server unchanged.
        reportId = getIntent().getIntExtra(KEY_REPORT_ID, -1);
        page = 1;
        requestNewsDetailApi(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen reloads page 1, so the comments reflect changes made
        // elsewhere.
        page = 1;
        requestNewsDetailApi(false);
    }

    @Override
    public void onRepeat(NewsDetail.RepeatBean repeatBean) {
        // Switches the next send to reply mode for this comment; only this method assigns sendType
        // here, so before any call it is 0 (top-level comment).
        sendType = PARAM_TYPE_REPEAT;
        mRepeatBean = repeatBean;
        etComment.setHint("回复：@" + repeatBean.getUser().getNickname());
    }

    @Override
    public void onTipOff(final NewsDetail.RepeatBean repeatBean, final String reason) {
        // The comment's id goes to the server as the review id, together with the chosen reason.
        jubaoApi(String.valueOf(repeatBean.getId()), reason);
    }

    @Override
    public void onZan(NewsDetail.RepeatBean repeatBean) {
        // Sends the comment's id, not the report id.
        dianzanApi(String.valueOf(repeatBean.getId()));
    }

    /**
     * 发送评论
     */
    public void onSendComment() {
        // Text is trimmed, so input of only spaces counts as empty.
        String content = etComment.getText().toString().trim();
        // With no logged-in user, the login screen opens and nothing is sent.
        if (CXApplication.getInstance().user == null) {
            CXLoginActivity.startAction(this);
        } else {
            if (content.isEmpty()) {
                CXToastUtil.showLongToast("评论内容不能为空！");
            } else {
                // Form fields for the comment request; type, source and sub_review_id are fixed,
                // and review_id and at_user_id depend on sendType.
                HashMap<String, String> commentMap = new HashMap<>();
                commentMap.put("report_id", "" + reportId);
                commentMap.put("info", content);
                commentMap.put("type", "1");
                commentMap.put("source", "app");
                commentMap.put("sub_review_id", "0");
                switch (sendType) {
                    case PARAM_TYPE_COMMENT:
                        // A top-level comment sends 0 for both the parent comment and the
                        // mentioned user.
                        commentMap.put("review_id", "0");
                        commentMap.put("at_user_id", "0");
                        break;
                    case PARAM_TYPE_REPEAT:
                        // A reply names the comment it answers and that comment's author.
                        commentMap.put("review_id", "" + mRepeatBean.getId());
                        commentMap.put("at_user_id", "" + mRepeatBean.getUser().getId());
                        break;
                }
                CXLogUtils.i(LOG_TAG, commentMap.toString());
                commentReportApi(commentMap);
            }
        }
    }

    /**
     * Tapping the comment button or the empty-comments placeholder sends what is in the input
     * field.
     */
    @OnClick({R.id.comment, R.id.test_comment_empty})
    public void onScrollToComment() {
        onSendComment();
    }

    @OnClick({R.id.ivActivityImage})
    public void onClickAction(View view) {
        // Opens the activity link held by the application, if there is one, in the H5 screen.
        ActivityInfoBeanModel.ActivityInfoBean dataBean = CXApplication.getInstance().getActivityInfoBean();
        if (dataBean != null) {
            CXH5Activity.loadUrl(this, dataBean.getGuess_link());
        }
    }

    //  返回按钮的监听回调 关闭掉键盘 直接退出当前界面
    @Override
    public void onBackButtonClick(View view) {
        // The keyboard is hidden using the clicked view after the base class has handled the
        // click.
        super.onBackButtonClick(view);
        CXDeviceUtil.hideSoftInput(CXNewsDetailActivity.this, view);
    }


    /**
     * 网页加载完成后限制图片宽度，高度自适应
     */
    private void imgReset() {
        // Injects a script into the loaded page that caps every img at 90% width and sets its
        // height to auto, so images keep their aspect ratio; MyWebViewClient calls it when a page
        // finishes.
        if (testContent != null)
            testContent.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); " + "for(var i=0;i<objs.length;i++)  " + "{"
                    + "var img = objs[i]; " + "img.style.maxWidth = '90%'; img.style.height = 'auto';" + "}" + "})()");

    }

    /***
     * @param view
     * 功能右侧按钮的调用函数 右侧viwe
     */
    @Override
    public void onFunctionClick(View view) {
        // The right-hand title button is the share button.
        shareAction();
    }


    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    /**
     * 首选弹出的界面，单独把代码出来
     */
    private void shareAction() {
        // Nothing can be shared before a detail response has arrived.
        if (dataNewsDetail == null) return;

        // The listener, the board action and config are created together on the first share, so
        // later shares reuse the same board.
        if (mShareListener == null) {
            mShareListener = new CustomShareListener(this);
            mShareAction = new ShareAction(CXNewsDetailActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {

                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    //添加数据处理
                    UMWeb web = new UMWeb(dataNewsDetail.getWeb_url());
                    web.setTitle(dataNewsDetail.getTitle());
                    web.setDescription(dataNewsDetail.getInfo());
                    web.setThumb(new UMImage(CXNewsDetailActivity.this, R.mipmap.ic_launcher));
                    // Each platform tap starts a new ShareAction for that platform with the shared
                    // listener as callback.
                    new ShareAction(CXNewsDetailActivity.this).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                }
            });

            config = new ShareBoardConfig();
            config.setTitleText(getString(R.string.selected_platform_title));
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
            config.setIndicatorVisibility(false);
        }
        // Opens the bottom share board with the settings built above.
        mShareAction.open(config);
    }

    //把结果转交给友盟分享SDK处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs this result to finish shares that went through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //    自定义分享的 item listener 做监听处理
    private class CustomShareListener implements UMShareListener {

        /**
         * Weak, so a pending share callback does not keep the activity alive; each toast uses
         * get() as its context.
         */
        private WeakReference<CXNewsDetailActivity> mActivity;

        private CustomShareListener(CXNewsDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A WeChat favourite gets its own message; every other platform shows the success
            // toast unless it is in the listed group, which gets none.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(this.mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(this.mActivity.get(), "分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Same platform list as in onResult: those platforms show no failure toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(this.mActivity.get(), "分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows a toast for every platform.
            Toast.makeText(this.mActivity.get(), "分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 请求新闻详情
     */
    private void requestNewsDetailApi(boolean isLoading) {
        // Fetches the report plus one page of comments; isLoading goes straight to CXBaseObserver,
        // and every caller here passes false.
        CXHttp.getInstance().cxapiService.getNewsDetail(reportId, page)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<NewsDetail>(this, isLoading) {
                    @Override
                    public void onHandlerData(NewsDetail newsDetail) {
                        // A null detail hides the share button and stops here, so page count, list
                        // and adapter stay as they were.
                        dataNewsDetail = newsDetail;
                        if (dataNewsDetail != null) {
                            llRightFunction.setVisibility(View.VISIBLE);
                        } else {
                            llRightFunction.setVisibility(View.GONE);
                            return;
                        }
                        totalPageNum = newsDetail.getTotalPage();
                        mServerCommentList = newsDetail.getList();
                        // A page count of 0 or less means no comments: the placeholder shows
                        // instead of the list.
                        if (totalPageNum <= 0) {
                            testCommentEmpty.setVisibility(View.VISIBLE);
                            rvCommentContent.setVisibility(View.GONE);
                        } else {
                            testCommentEmpty.setVisibility(View.GONE);
                            rvCommentContent.setVisibility(View.VISIBLE);
                        }
                        // mAdapter is null only on the first successful response. That pass loads
                        // the article and creates the adapter, and MyWebViewClient.onPageFinished
                        // adds the comments once the page has loaded.
                        if (mAdapter == null) {
                            testContent.getSettings().setJavaScriptEnabled(true);
                            testContent.setWebViewClient(new MyWebViewClient());
                            testContent.getSettings().setBlockNetworkImage(false);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so http
                                // content loads inside an https page; the constant exists only
                                // from Lollipop on.
                                testContent.getSettings().setMixedContentMode(0);
                            }
                            testContent.loadUrl(newsDetail.getWeb_url());
                            mAdapter = new CommentListAdapter(CXNewsDetailActivity.this);
                            rvCommentContent.setAdapter(mAdapter);
                        } else {
                            // Page 1 (first load, refresh after posting or liking, or a restart)
                            // resets the list and turns load-more back on; higher pages append and
                            // close the load-more spinner.
                            if (page == 1) {
                                if (mServerCommentList.size() == 0) {//没有评论数据，隐藏该模块
                                    llComment.setVisibility(View.GONE);
                                } else {
                                    llComment.setVisibility(View.VISIBLE);
                                }
                                mAdapter.addNewDataList(mServerCommentList);
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                mAdapter.addMoreNewDataList(mServerCommentList);
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }


    /**
     * 评论
     */
    private void commentReportApi(HashMap<String, String> paramsMap) {
        // Posts the comment form built in onSendComment.
        CXHttp.getInstance().cxapiService.commentReport(paramsMap)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this, false) {
                    @Override
                    public void onHandlerData(CXBaseResponse baseResponse) {
                        // Status 1 means success: the input is cleared, the keyboard hidden and
                        // page 1 fetched again so the new comment shows.
                        if (baseResponse.getStatus() == 1) {
                            etComment.setText("");
                            CXToastUtil.showShortToast(baseResponse.getMsg());
                            //隐藏输入键盘
                            CXDeviceUtil.hideSoftInput(etComment.getContext(), etComment);
                            page = 1;//刷新评论
                            requestNewsDetailApi(false);
                        } else if (baseResponse.getStatus() == CXAPIErrorCode.HTTP_CODE_PLEASE_LOGIN) {
                            CXLoginActivity.startAction(CXNewsDetailActivity.this);
                        }
                    }
                });
    }


    /**
     * 点赞
     */
    private void dianzanApi(String reportId) {
        // The parameter shadows the reportId field and carries the comment id from onZan; "good"
        // is the fixed action value sent with it.
        CXHttp.getInstance().cxapiService.dianZan(reportId, "good")
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this, false) {
                    @Override
                    public void onHandlerData(CXBaseResponse data) {
                        int status = data.getStatus();
                        // Success reloads page 1 so the new like count shows; the login status
                        // opens login as for comments.
                        if (status == 1) {
                            CXToastUtil.showShortToast(data.getMsg());
                            page = 1;//刷新评论
                            requestNewsDetailApi(false);
                        } else if (status == CXAPIErrorCode.HTTP_CODE_PLEASE_LOGIN) {
                            CXLoginActivity.startAction(CXNewsDetailActivity.this);
                        }
                    }
                });
    }

    /**
     * 举报
     */
    private void jubaoApi(String reviewId, String info) {
        // The server's message is shown whatever the status, and the list is not reloaded.
        CXHttp.getInstance().cxapiService.jubao(reviewId, info)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this, false) {
                    @Override
                    public void onHandlerData(CXBaseResponse data) {
                        CXToastUtil.showShortToast(data.getMsg());
                    }
                });
    }


    /**
     * 资讯网页加载完成后再显示活动图片和评论列表
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Called after a page finishes loading in this WebView, including links opened through
         * shouldOverrideUrlLoading. It also hands the first batch of comments to the adapter.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //赛事模块处理
            ActivityInfoBeanModel.ActivityInfoBean dataBean = CXApplication.getInstance().getActivityInfoBean();
            if (dataBean != null) {
                // The activity banner shows only when the application holds activity info with
                // guess_open equal to 1; otherwise it is hidden.
                if (dataBean.getGuess_open() == 1) {
                    ivActivityImage.setVisibility(View.VISIBLE);
                    CxGlideLoadUtils.getInstance().glideLoad(CXNewsDetailActivity.this, dataBean.getGuess_img1(), ivActivityImage);
                } else {
                    ivActivityImage.setVisibility(View.GONE);
                }
            } else {
                ivActivityImage.setVisibility(View.GONE);
            }
            // Images are resized only after the page is done, when the img tags are present.
            imgReset();

            // Uses the list and page from the latest response; an empty list hides the comment
            // section.
            if (mServerCommentList.size() == 0) {//没有评论数据，隐藏该模块
                llComment.setVisibility(View.GONE);
            } else {
                llComment.setVisibility(View.VISIBLE);
            }
            if (page == 1) {
                mAdapter.addNewDataList(mServerCommentList);
            } else {
                mAdapter.addMoreNewDataList(mServerCommentList);
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links load inside this WebView instead of going to an outside browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any SSL error the load is cancelled, so the page does not open.
            handler.cancel();
        }
    }
}

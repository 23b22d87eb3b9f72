/*
 * Shows one news tab: a paged list fetched from the server with pull-to-refresh and load-more,
 * plus a banner carousel and a horizontal recommended-games row for the tab with tabId -1.
 * newInstance stores tabId in the arguments and initParam reads it. initData creates the shared
 * list and both adapters, and initView sets up the banner and refresh layout and requests the
 * first page. The page field holds the next page to request and pageCount holds the total from the
 * last response. A page-1 response replaces the list, later pages are appended, and page advances
 * only after data has been added. Row taps open the detail screen and report the read.
 */
package com.selvidex.cx001score.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.news.bean.BannerList;
import com.selvidex.cx001score.news.bean.NewsList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CXNewsListFragment extends CXBaseFragment implements CXNewsListAdapter.OnItemClickListener {

    /**
     * Bundle key under which newInstance stores the tab id and initParam reads it back.
     */
    public static final String KEY_TAB_ID = "key_tab_id";
    CXNewsListAdapter adapter;
    @BindView(R.id.news_list)
    RecyclerView rvNews;
    @BindView(R.id.rv_recommend_game)
    RecyclerView rvRecommendGame;
    @BindView(R.id.ivGrayLine)
    ImageView ivGrayLine;

    /**
     * A value of -1 selects the general feed with the banner and recommended games; any other
     * value is passed to getNewsListByCateId.
     */
    private int tabId;
    /**
     * Next page number to request; it starts at 1 and is reset to 1 on refresh and in initView.
     */
    private int page = 1;
    /**
     * Total pages from the last list response; it is 0 before any response and after a refresh.
     */
    private int pageCount = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.test_comment_empty)
    View test_comment_empty;
    /**
     * The same list instance the adapter displays, so it is cleared and filled in place rather
     * than replaced.
     */
    private List<NewsList.ListBean> datas;
    @BindView(R.id.banner)
    Banner banner;
    CxNewsRecommendGameAdapter cxNewsRecommendGameAdapter;
    /**
     * Entries from the last banner response, indexed by the banner's click position.
     */
    private List<BannerList.BannerBean> bannerList;

    /**
     * Puts tabId in the fragment arguments, which Android restores when it recreates the fragment.
     */
    public static CXNewsListFragment newInstance(int tabId) {
        CXNewsListFragment fragment = new CXNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TAB_ID, tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so it lasts for the fragment's
        // whole lifetime.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void initParam() {
        // Assumes the arguments exist, which holds when the fragment was built through
        // newInstance.
        tabId = getArguments().getInt(KEY_TAB_ID);
    }

    @Override
    protected void initData() {
        // Returns early if the views are not bound yet, because everything below configures them.
        if (rvNews == null)
            return;
        // An existing list is kept, so a repeated call does not lose items already loaded.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        rvNews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new CXNewsListAdapter(getContext(), datas, this);
        rvNews.setAdapter(adapter);
        rvRecommendGame.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        cxNewsRecommendGameAdapter = new CxNewsRecommendGameAdapter(getContext());
        rvRecommendGame.setAdapter(cxNewsRecommendGameAdapter);
        // Stays hidden until a tabId -1 response brings a non-empty hotgame list.
        rvRecommendGame.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // Resets paging so the request below starts from the first page.
        page = 1;

        if (tabId == -1) {
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new GlideImageLoader());
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Banner taps before the banner response arrives are ignored.
                    if (bannerList == null) {
                        return;
                    }
                    CXNewsDetailActivity.startAction(getContext(), bannerList.get(position).getReport_id());
                }
            });
            requestBannerApi();
        } else {
            banner.setVisibility(View.GONE);
        }

        // The header and footer are built with the application context rather than the fragment's
        // context.
        CxRefreshClassicHeadView cxRefreshClassicHeadView = new CxRefreshClassicHeadView(CXApplication.getInstance());
        refreshLayout.setRefreshHeader(cxRefreshClassicHeadView);
        ClassicsFooter classicsFooter = new ClassicsFooter(CXApplication.getInstance());
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging from the first page.
                page = 1;
                // Clears the old total and turns load-more back on, because reaching the last page
                // may have disabled it.
                pageCount = 0;
                CXNewsListFragment.this.refreshLayout.setEnableLoadMore(true);
                requestNewsApi(tabId, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 loads with getTotalPage() equal to 3, page is 2. Loading
                // pages 2 and 3 brings page to 4. The next load-more sees 4 > 3, so it disables
                // load-more and finishes without a request.
                if (page > pageCount) {
                    CXNewsListFragment.this.refreshLayout.setEnableLoadMore(false);
                    CXNewsListFragment.this.refreshLayout.finishLoadMore();
                } else {
                    requestNewsApi(tabId, false);
                }
            }
        });
        requestNewsApi(tabId, false);
    }

    //加载轮播图
    private void requestBannerApi() {
        CXHttp.getInstance().cxapiService.getBanner()
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<BannerList>() {
                    @Override
                    public void onHandlerData(BannerList bannerList) {
                        // The list is stored before the empty check, so clicks always read the
                        // latest response. An empty or null list hides the banner.
                        CXNewsListFragment.this.bannerList = bannerList.getList();
                        if (bannerList.getList() == null || bannerList.getList().isEmpty()) {
                            banner.setVisibility(View.GONE);
                            return;
                        }
                        List<String> imageList = new ArrayList<>();
                        List<String> titleList = new ArrayList<>();
                        for (BannerList.BannerBean bean : bannerList.getList()) {
                            imageList.add(bean.getImage());
                            titleList.add(bean.getName());
                        }

                        banner.setBannerStyle(5);
                        //设置标题集合（当banner样式有显示title时）
                        banner.setBannerTitles(titleList);
                        //设置图片集合
                        banner.setImages(imageList);
                        //banner设置方法全部调用完毕时最后调用
                        banner.start();
                    }
                });
    }

    @Override
    public void onItemClick(int pos) {
        // pos indexes datas, and the item's id goes both to the detail screen and to the read
        // report.
        CXNewsDetailActivity.startAction(getContext(), datas.get(pos).getId());
        requestReadReportApi(datas.get(pos).getId());
    }

    //阅读文章
    private void requestReadReportApi(int pos) {
        // Receives the article id from onItemClick under the name pos. The response is read but
        // its status is not acted on.
        CXHttp.getInstance().cxapiService.readReport(pos)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(getContext(), false) {
                    @Override
                    public void onHandlerData(CXBaseResponse cxBaseResponse) {
                        cxBaseResponse.getStatus();
                    }
                });
    }

    //获取文章列表
    private void requestNewsApi(int tabId, boolean status) {
        // The tabId -1 branch uses the general list endpoint and also fills the recommended-games
        // row; other tabs query by tabId.
        if (tabId == -1) {
            CXHttp.getInstance().cxapiService.getNewsList(page)
                    .compose(CXRxSchedulers.compose())
                    .subscribe(new CXBaseObserver<NewsList>(getContext(), status) {
                        @Override
                        public void onHandlerData(NewsList list) {
                            if (list.getList() != null) {
                                // Recorded before branching so the load-more listener can compare
                                // page against the latest total.
                                pageCount = list.getTotalPage();
                                if (page == 1) {
                                    // This branch decides the empty view from the total page
                                    // count, so a total of 0 shows the empty placeholder even if
                                    // the list has items.
                                    handlerEmptyView(pageCount);
                                    refreshLayout.finishRefresh();
                                    if (datas != null) {
                                        datas.clear();
                                        datas.addAll(list.getList());
                                        adapter.notifyDataSetChanged();
                                        // Advancing only after the add means a failed or skipped
                                        // page is requested again on the next load-more.
                                        page++;
                                        // A missing or empty hotgame list hides both the games row
                                        // and its divider line.
                                        List<NewsList.RecommendGameBean> hotgame = list.getHotgame();
                                        if (hotgame == null || hotgame.isEmpty()) {
                                            ivGrayLine.setVisibility(View.GONE);
                                            rvRecommendGame.setVisibility(View.GONE);
                                        } else {
                                            cxNewsRecommendGameAdapter.setNewList(hotgame);
                                            rvRecommendGame.setVisibility(View.VISIBLE);
                                            ivGrayLine.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // With no backing list there is nothing to display, so
                                        // paging is stopped and the empty view is shown.
                                        refreshLayout.setEnableLoadMore(false);
                                        handlerEmptyView(-1);
                                    }
                                } else {
                                    refreshLayout.finishLoadMore();
                                    if (datas != null) {
                                        datas.addAll(list.getList());
                                        adapter.notifyDataSetChanged();
                                        page++;
                                    }
                                }
                            } else {
                                // A null list is treated as the end of the data: load-more is
                                // disabled, and on page 1 the empty view is shown.
                                refreshLayout.setEnableLoadMore(false);
                                if (page == 1) {
                                    refreshLayout.finishRefresh();
                                    handlerEmptyView(-1);
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                            // Ends any refresh animation whatever branch ran above.
                            refreshLayout.finishRefresh();

                        }
                    });
        } else {
            // Category tabs never show the recommended-games row.
            rvRecommendGame.setVisibility(View.GONE);
            CXHttp.getInstance().cxapiService.getNewsListByCateId(tabId, page)
                    .compose(CXRxSchedulers.compose())
                    .subscribe(new CXBaseObserver<NewsList>(getContext(), status) {
                        @Override
                        public void onHandlerData(NewsList list) {
                            if (list.getList() != null) {
                                pageCount = list.getTotalPage();
                                if (page == 1) {
                                    refreshLayout.finishRefresh();
                                    // Unlike the tabId -1 branch, the empty view here depends on
                                    // how many items page 1 returned.
                                    handlerEmptyView(list.getList().size());
                                    if (datas != null) {
                                        datas.clear();
                                        datas.addAll(list.getList());
                                        adapter.notifyDataSetChanged();
                                        page++;
                                    } else {
                                        refreshLayout.setEnableLoadMore(false);
                                        handlerEmptyView(-1);
                                    }
                                } else {
                                    refreshLayout.finishLoadMore();
                                    if (datas != null) {
                                        datas.addAll(list.getList());
                                        adapter.notifyDataSetChanged();
                                        page++;
                                    }
                                }
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                if (page == 1) {
                                    refreshLayout.finishRefresh();
                                    handlerEmptyView(-1);
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * A positive count shows the list and anything else shows the placeholder; callers pass -1 to
     * force the empty state.
     */
    public void handlerEmptyView(int count) {
        if (count > 0) {
            test_comment_empty.setVisibility(View.GONE);
            rvNews.setVisibility(View.VISIBLE);
        } else {
            test_comment_empty.setVisibility(View.VISIBLE);
            rvNews.setVisibility(View.GONE);
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxnews_list;
    }

}

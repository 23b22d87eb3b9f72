/*
 * Shows the odds for one match as a four-column table with a header row, in three categories
 * chosen with a segment tab bar. A refresh, whether automatic or pulled down by the user, calls
 * requestFOddsApi. The response is stored in fOdds, and the list for the selected tab is shown
 * through a new CXGameOddsAdapter. Switching tabs redraws from the stored fOdds without making a
 * new request. Tapping a row hands that category's whole list to OddsCompanyDataManager and opens
 * OddsPriceChangeActivity.
 */
package com.selvidex.cx001score.score.footballdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.score.adapter.CXGameOddsAdapter;
import com.selvidex.cx001score.score.gambling.OddsCompanyDataManager;
import com.selvidex.cx001score.score.gambling.OddsPriceChangeActivity;
import com.selvidex.cx001score.score.model.bean.Odds;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 赔率
 *根据分类调节到对应分类内
 */
public class CXGameLossPercentFragment extends CXBaseFragment {
    @BindView(R.id.stl)
    SegmentTabLayout segmentTabLayout;//分类标签
    @BindView(R.id.column_1)
    TextView tvColumn1;//第一列
    @BindView(R.id.column_2)
    TextView tvColumn2;
    @BindView(R.id.column_3)
    TextView tvColumn3;
    @BindView(R.id.column_4)
    TextView tvColumn4;
    @BindView(R.id.tab_datas)
    RecyclerView rvDatas;//各分类数据
    @BindView(R.id.llTableTitle)
    LinearLayout llTableTitle;//table头部
    @BindView(R.id.llData)
    LinearLayout llData;//数据
    @BindView(R.id.empty_view)
    LinearLayout vEmpty;//空布局
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;

    /**
     * Read from the "key_sched" argument written by newInstance; it is the only parameter of the
     * odds request.
     */
    private long gameId;
    /**
     * Holds the last successful response. It is null until the first one arrives, and onTabSelect
     * does nothing while it is null.
     */
    private Odds fOdds;//赔率数据实体

    /**
     * Tab titles from R.array.game_odds_tags. The same array feeds the tab bar and the title sent
     * to the price change screen, so every tab index has a matching title.
     */
    private String[] mTitles;
    private Disposable disposable;

    public static CXGameLossPercentFragment newInstance(long gameId) {
        CXGameLossPercentFragment fragment = new CXGameLossPercentFragment();
        Bundle data = new Bundle();
        data.putLong("key_sched", gameId);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected void initParam() {
        gameId = getArguments().getLong("key_sched");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxgame_odds;
    }

    @Override
    protected void initView() {
        //下拉刷新
        CxRefreshClassicHeadView view = new CxRefreshClassicHeadView(getContext());
        // requestFOddsApi is only called from this listener, so odds load only when a refresh
        // runs, either from autoRefresh or from the user pulling down.
        mRefreshLayout.setRefreshHeader(view);
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestFOddsApi();
            }
        });
        // The header starts with the first category's column titles; each load method rewrites
        // them for its own category.
        tvColumn1.setText(getText(R.string.company));
        tvColumn2.setText(getText(R.string.host_win));
        tvColumn3.setText(getText(R.string.dogfall));
        tvColumn4.setText(getText(R.string.guest_win));
        mTitles = getResources().getStringArray(R.array.game_odds_tags);
        segmentTabLayout.setTabData(mTitles);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (fOdds == null) return;
                // Tab 0 shows European odds (odds_ou), tab 1 the Asian handicap (odds) and tab 2
                // over/under (odds_da), matching the load methods' comments. Any other position
                // leaves the table unchanged.
                switch (position) {
                    case 0://
                        loadOuOddsData();
                        break;
                    case 1://
                        loadAsiaOddsData();
                        break;
                    case 2://
                        loadBigSmallOddsData();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        rvDatas.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // This runs before any data exists. Even if it triggers onTabSelect, the null check on
        // fOdds returns early, and the first table is drawn by onHandlerData.
        segmentTabLayout.setCurrentTab(0);
        // When showNavigationFlag is set, the root layout gets bottom padding equal to the
        // navigation bar height.
        if(CXApplication. showNavigationFlag){
            rlParent.setPadding(0, 0,0, CXDeviceUtil.getNavigationBarHeight(getContext()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the request stops a late response from reaching onHandlerData and touching
        // views after the fragment is destroyed.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (fOdds != null) {
            fOdds = null;
        }
    }

    private void requestFOddsApi() {
        CXHttp.getInstance().cxapiService.getFOdds(gameId)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<Odds>(getContext(), false) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides any table already shown and puts the empty layout
                        // in its place.
                        super.onError(e);
                        showEmptyView();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onHandlerData(Odds odds) {
                        mRefreshLayout.finishRefresh();
                        if (odds == null) {
                            showEmptyView();
                            return;
                        }
                        // Each successful refresh replaces fOdds, and the current tab is redrawn
                        // with a new adapter. Example: with tab 2 selected, loadBigSmallOddsData
                        // builds the table from getOdds_da().
                        fOdds = odds;
                        //按当前选中的分类显示数据
                        int filter = segmentTabLayout.getCurrentTab();
                        if (filter == 0) {
                            loadOuOddsData();
                        } else if (filter == 1) {
                            loadAsiaOddsData();
                        } else if (filter == 2) {
                            loadBigSmallOddsData();
                        }
                    }
                });
    }
    /**
     * 加载大小球赔率数据
     */
    private void loadBigSmallOddsData() {
        // Each load method shows the empty layout when its category's list, or the whole list
        // block, is null or empty. Otherwise it sets that category's headers, shows the table and
        // replaces the RecyclerView's adapter with a new one over that list.
        if (fOdds.getList() == null || fOdds.getList().getOdds_da() == null ||
                fOdds.getList().getOdds_da().isEmpty()) {
            showEmptyView();
        } else {
            tvColumn1.setText(getText(R.string.company));
            tvColumn2.setText(getText(R.string.big_ball));
            tvColumn3.setText(getText(R.string.pankou));
            tvColumn4.setText(getText(R.string.small_ball));
            hideEmptyView();
            CXGameOddsAdapter oddsAdapter = new CXGameOddsAdapter(fOdds.getList().getOdds_da(), 0,getContext());
            oddsAdapter.setGameOddsCallback(callback);
            rvDatas.setAdapter(oddsAdapter);
        }
    }
    /**
     * 加载亚盘赔率数据
     */
    private void loadAsiaOddsData() {
        if (fOdds.getList() == null || fOdds.getList().getOdds() == null ||
                fOdds.getList().getOdds().isEmpty()) {
            showEmptyView();
        } else {
            tvColumn1.setText(getText(R.string.company));
            tvColumn2.setText("主赔");
            tvColumn3.setText(getText(R.string.pankou));
            tvColumn4.setText("客赔");
            hideEmptyView();
            CXGameOddsAdapter oddsAdapter = new CXGameOddsAdapter(fOdds.getList().getOdds(), 0,getContext());
            oddsAdapter.setGameOddsCallback(callback);
            rvDatas.setAdapter(oddsAdapter);
        }
    }
    /**
     * 加载欧洲赔率数据
     */
    private void loadOuOddsData() {
        if (fOdds.getList() == null || fOdds.getList().getOdds_ou() == null ||
                fOdds.getList().getOdds_ou().isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
            tvColumn1.setText(getText(R.string.company));
            tvColumn2.setText(getText(R.string.host_win));
            tvColumn3.setText(getText(R.string.dogfall));
            tvColumn4.setText(getText(R.string.guest_win));
            CXGameOddsAdapter oddsAdapter = new CXGameOddsAdapter(fOdds.getList().getOdds_ou(), 0,getContext());
            oddsAdapter.setGameOddsCallback(callback);
            rvDatas.setAdapter(oddsAdapter);
        }
    }
    /**
     * 空数据
     */
    private void showEmptyView() {
        // vEmpty is cleared before a layout is added, so repeated calls leave exactly one child in
        // it. Which layout is used depends on ifHaveNet() at the time of the call.
        if (vEmpty != null) {
            vEmpty.setVisibility(View.VISIBLE);
            vEmpty.removeAllViews();
            if (ifHaveNet()) {
                vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null));
            } else {
                vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_no_net_data, null));
            }
        }
        // The header row and the data container are hidden together, so no empty table is left
        // above the empty layout.
        llTableTitle.setVisibility(View.GONE);
        llData.setVisibility(View.GONE);
    }
    /**
     * 有数据
     */
    private void hideEmptyView() {
        if (vEmpty != null) {
            vEmpty.setVisibility(View.GONE);
        }
        llData.setVisibility(View.VISIBLE);
        llTableTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 变化率
     */
    private CXGameOddsAdapter.GameOddsCallback callback = new CXGameOddsAdapter.GameOddsCallback() {
        @Override
        public void onItemData(Odds.OddsBean oddsbean) {
            int currentTab = segmentTabLayout.getCurrentTab();
            // Example: on tab 1 the title is mTitles[1] followed by "赔率变化", the list comes from
            // getOdds(), and "dataTwo" carries 1.
            String data = mTitles[currentTab] + "赔率变化";
            List<Odds.OddsBean> mData = null;
            if (currentTab == 0) {
                mData = fOdds.getList().getOdds_ou();
            } else if (currentTab == 1) {
                mData = fOdds.getList().getOdds();
            } else if (currentTab == 2) {
                mData = fOdds.getList().getOdds_da();
            }
            if (mData != null) {
                // The whole category list goes through the OddsCompanyDataManager singleton. The
                // tapped bean, the title, the tab index and the constant 1 travel as intent
                // extras.
                OddsCompanyDataManager.getInstance().setOddsCompanyDataList(mData);
                Intent intent = new Intent(getContext(), OddsPriceChangeActivity.class);
                intent.putExtra("data", oddsbean);
                intent.putExtra("dataOne", data);
                intent.putExtra("dataTwo", currentTab);
                intent.putExtra("dataThree", 1);

                startActivity(intent);
            }
        }
    };

}

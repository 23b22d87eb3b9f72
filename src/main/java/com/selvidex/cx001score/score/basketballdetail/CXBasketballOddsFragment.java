/*
 * Loads the betting odds for one basketball game from the API and lists one of three odds markets
 * at a time, picked by a segmented tab. Pull-to-refresh, which is also started automatically when
 * the view is set up, runs requestOddsApi. A successful response is kept in mOdds and rendered for
 * the current tab. Tab taps and item taps both read mOdds, so nothing renders until a response has
 * arrived. Tapping an item passes the current tab's whole list through the OddsCompanyDataManager
 * singleton and opens OddsPriceChangeActivity. Failed or empty results switch the screen to an
 * empty or no-network view.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

import java.util.List;

/**
 * 篮球赛事赔率
 */
public class CXBasketballOddsFragment extends CXBaseFragment {
    /**
     * The game id comes from the arguments under "key_game_id" and is sent with every odds
     * request.
     */
    private long gameId;
    @BindView(R.id.stl)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.other_title_ll)
    LinearLayout llOtherTitle;
    @BindView(R.id.tab_datas)
    RecyclerView rvDatas;
    @BindView(R.id.empty_view)
    LinearLayout vEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.llData)
     LinearLayout llData;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;

    /**
     * Stores the id under the key that initParam reads back.
     */
    public static CXBasketballOddsFragment newInstance(long mGameId) {
        CXBasketballOddsFragment CXFootballOddsFragment = new CXBasketballOddsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("key_game_id", mGameId);
        CXFootballOddsFragment.setArguments(bundle);
        return CXFootballOddsFragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initParam() {
        gameId = getArguments().getLong("key_game_id");
    }
    /**
     * The last accepted response. It is set only when that response has a non-empty odds_ou list,
     * and it keeps its old value when a later response is rejected.
     */
    private Odds mOdds;
    /**
     * The tab labels, taken from the football odds tag array. The item callback also uses them to
     * build the title of the price-change screen.
     */
    private String[] mTitles;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxbasketball_odds;
    }

    @Override
    protected void initView() {
        CxRefreshClassicHeadView mRefreshHeaderView = new CxRefreshClassicHeadView(getContext());
        mRefreshLayout.setRefreshHeader(mRefreshHeaderView);

        mRefreshLayout.autoRefresh();
        // Every refresh, whether automatic or pulled by the user, reruns the full request and
        // rerenders the current tab.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestOddsApi();
            }
        });

        mTitles = getResources().getStringArray(R.array.football_game_odds_tags);
        segmentTabLayout.setTabData(mTitles);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Taps made before any data arrives are ignored. The tab still moves, so the next
                // response renders the newly chosen tab.
                if (mOdds == null || mOdds.getList() == null) {
                    return;
                }

                switch (position){
                    case 0:
                        setOddsOuLoadData();
                        break;
                    case 1:
                        setOddsAsLoadData();
                        break;
                    case 2:
                        setOddsBsLoadData();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        rvDatas.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (CXApplication.showNavigationFlag) {
            rlParent.setPadding(0,0,0,CXDeviceUtil.getNavigationBarHeight(getContext()));
        }
    }

    /**
     * Picks the list that matches the current tab: tab 0 is odds_ou, tab 1 is odds and tab 2 is
     * odds_da. It stores that list in the singleton before starting the activity and passes along
     * the tapped item, the title, the tab index and the constant 2.
     */
    private CXGameOddsAdapter.GameOddsCallback callback = new CXGameOddsAdapter.GameOddsCallback() {
        @Override
        public void onItemData(Odds.OddsBean data) {

            int currentTab = segmentTabLayout.getCurrentTab();
            // The title is the current tab's label followed by "赔率变化".
            String mTitle = mTitles[currentTab] + "赔率变化";

            List<Odds.OddsBean> list = null;

            if (currentTab == 0) {
                list = mOdds.getList().getOdds_ou();
            } else if (currentTab == 1) {
                list = mOdds.getList().getOdds();
            } else if (currentTab == 2) {
                list = mOdds.getList().getOdds_da();
            }

            if (list == null) {
                return;
            }

            OddsCompanyDataManager.getInstance().setOddsCompanyDataList(list);
            Intent intent = new Intent(getContext(), OddsPriceChangeActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("dataOne", mTitle);
            intent.putExtra("dataTwo", currentTab);
            intent.putExtra("dataThree", 2);
            startActivity(intent);
        }
    };


    /**
     * Each of the three loaders follows the same steps. An empty list shows the empty view.
     * Otherwise the loader replaces the header row in llOtherTitle with that market's layout and
     * sets a new adapter. The market code passed to the adapter is 3 here, 1 for odds and 2 for
     * odds_da.
     */
    private void setOddsOuLoadData() {
        if (mOdds.getList().getOdds_ou() == null || mOdds.getList().getOdds_ou().isEmpty()) {
            setEmptyDataView();
            return;
        }
        hideEmptyView();

        // Clearing first stops headers from stacking when the tab is switched more than once.
        llOtherTitle.removeAllViews();
        View mLLView_OU = LayoutInflater.from(getContext()).inflate(R.layout.fragment_view_odds_basketball_ou, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llOtherTitle.addView(mLLView_OU, params);

        CXGameOddsAdapter mGameOddsAdapter = new CXGameOddsAdapter(mOdds.getList().getOdds_ou(), 3, getContext());
        mGameOddsAdapter.setGameOddsCallback(callback);
        rvDatas.setAdapter(mGameOddsAdapter);
    }

    private void setOddsAsLoadData() {
        if (mOdds.getList().getOdds() == null || mOdds.getList().getOdds().isEmpty()) {
            setEmptyDataView();
            return;
        }
        hideEmptyView();

        llOtherTitle.removeAllViews();
        View mLLView_OU = LayoutInflater.from(getContext()).inflate(R.layout.fragment_view_odds_basketball_as, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llOtherTitle.addView(mLLView_OU, params);

        CXGameOddsAdapter mGameOddsAdapter = new CXGameOddsAdapter(mOdds.getList().getOdds(), 1, getContext());
        mGameOddsAdapter.setGameOddsCallback(callback);
        rvDatas.setAdapter(mGameOddsAdapter);
    }

    private void setOddsBsLoadData() {
        if (mOdds.getList().getOdds_da() == null || mOdds.getList().getOdds_da().isEmpty()) {
            setEmptyDataView();
            return;
        }
        hideEmptyView();

        llOtherTitle.removeAllViews();
        View mLLView_OU = LayoutInflater.from(getContext()).inflate(R.layout.fragment_view_odds_basketball_bs, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llOtherTitle.addView(mLLView_OU, params);

        CXGameOddsAdapter mGameOddsAdapter = new CXGameOddsAdapter(mOdds.getList().getOdds_da(), 2, getContext());
        mGameOddsAdapter.setGameOddsCallback(callback);
        rvDatas.setAdapter(mGameOddsAdapter);
    }

    /**
     * The request runs through CXRxSchedulers.compose, and both callbacks end the refresh
     * animation so the spinner never stays on.
     */
    private void requestOddsApi() {
        CXHttp.getInstance().cxapiService.getBOdds(this.gameId)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<Odds>(getContext(), false) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed request shows the empty view but leaves mOdds as it was, so
                        // earlier data can still be reached by tapping a tab again.
                        setEmptyDataView();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onHandlerData(Odds result) {

                        mRefreshLayout.finishRefresh();

                        // Only odds_ou decides whether a response is accepted. If odds_ou is
                        // empty, the whole response is treated as empty even when odds or odds_da
                        // hold items.
                        if (result == null || result.getList() == null || result.getList().getOdds_ou() == null || result.getList().getOdds_ou().isEmpty()) {
                            setEmptyDataView();
                            return;
                        }
                        mOdds = result;

                        // The response is rendered for whichever tab is selected, which is not
                        // always tab 0.
                        int currentTab = segmentTabLayout.getCurrentTab();
                        if (currentTab == 0){
                            setOddsOuLoadData();
                        }else if (currentTab == 1){
                            setOddsAsLoadData();
                        }else if (currentTab == 2){
                            setOddsBsLoadData();
                        }
                    }
                });
    }


    /**
     * The empty view holds a no-network layout or an empty-data layout, chosen by ifHaveNet.
     * Calling removeAllViews first keeps repeated calls from adding duplicate layouts. Both the
     * data area and the header row are hidden.
     */
    private void setEmptyDataView() {
        if (vEmpty != null){
            vEmpty.setVisibility(View.VISIBLE);
            vEmpty.removeAllViews();

            if (ifHaveNet()) {
                vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null));
            } else {
                vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_no_net_data, null));
            }
        }
        llData.setVisibility(View.GONE);
        llOtherTitle.setVisibility(View.GONE);
    }

    /**
     * Reverses setEmptyDataView by showing the data area and header row again.
     */
    private void hideEmptyView() {
        if (vEmpty != null) {
            vEmpty.setVisibility(View.GONE);
        }
        llData.setVisibility(View.VISIBLE);
        llOtherTitle.setVisibility(View.VISIBLE);
    }


}

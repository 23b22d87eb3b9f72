/*
 * Lists match reports for the home and away teams of one fixture, with one segmented tab per team
 * and a pull-to-refresh list. initView starts an automatic refresh, and every refresh calls
 * requestNewsApi. That request fetches the report by game id, and getNewsBeans turns it into two
 * row lists, one per team. The list for the current tab goes into a new adapter, and later tab
 * switches load the other stored list into that same adapter. The latest request's Disposable is
 * kept so onDestroy can cancel it.
 */
package com.selvidex.cx001score.score.footballdetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.score.adapter.CXGameNewsAdapter;
import com.selvidex.cx001score.score.footballdetail.model.FInfoBean;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FInfo;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CXGameInformationFragment extends CXBaseFragment {

    @BindView(R.id.st_info)
    SegmentTabLayout stInfo;

    @BindView(R.id.game_info)
    RecyclerView rvGameInfo;

    @BindView(R.id.empty_view)
    LinearLayout vEmpty;


    private CXGameNewsAdapter cxGameNewsAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    private FScheduleBean schedBean;

    /**
     * Both lists stay null until the first successful load. After that they are cleared and
     * refilled in place, holding header rows (view type 0), each followed by numbered item rows.
     */
    private List<FInfoBean> hostTeamInfoList, guestTeamInfoList;

    /**
     * Only the most recent subscription is kept, because each refresh overwrites it; onDestroy can
     * dispose only that one.
     */
    private Disposable disposable;

    public static CXGameInformationFragment newInstance(FScheduleBean schedBean) {
        CXGameInformationFragment fragment = new CXGameInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_sched", schedBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParam() {
        schedBean = getArguments().getParcelable("key_sched");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxgame_info;
    }

    @Override
    protected void initView() {
        CxRefreshClassicHeadView cxRefreshClassicHeadView = new CxRefreshClassicHeadView(getContext());

        mRefreshLayout.setRefreshHeader(cxRefreshClassicHeadView);
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestNewsApi();
            }
        });

        // The tab titles are the teams' Chinese names, home first. schedBean, its home team and
        // its away team must all be non-null here, or initView throws.
        String[] info = new String[]{schedBean.getHome().getName_zh(), schedBean.getAway().getName_zh()};

        stInfo.setTabData(info);
        stInfo.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 is the home team and position 1 is the away team, matching the order
                // of the title array.
                switch (position) {
                    case 0:
                        // The adapter of the last successful load is reused. Before the first load,
                        // or when the tab's team has no rows, the empty view is shown instead.
                        if (cxGameNewsAdapter != null && hostTeamInfoList != null && hostTeamInfoList.size() > 0) {
                            hideEmptyView();
                            cxGameNewsAdapter.addNewListData(hostTeamInfoList);
                        } else {
                            setEmptyDataView();
                        }
                        break;
                    case 1:
                        if (cxGameNewsAdapter != null && guestTeamInfoList != null && guestTeamInfoList.size() > 0) {
                            hideEmptyView();
                            cxGameNewsAdapter.addNewListData(guestTeamInfoList);
                        } else {
                            setEmptyDataView();
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        rvGameInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (CXApplication.showNavigationFlag) {
            llParent.setPadding(0, 0, 0, CXDeviceUtil.getNavigationBarHeight(getContext()));
        }
    }

    /**
     * Disposing stops a pending report response from calling back into views that are being torn
     * down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void initData() {
    }


    private void requestNewsApi() {

        // The game id is the only request parameter. Both outcomes end the refresh spinner, and an
        // error shows the empty view.
        CXHttp.getInstance().cxapiService.getFReport(schedBean.getGame_id()).compose(CXRxSchedulers.<FInfo>compose()).subscribe(new CXBaseObserver<FInfo>(getContext(), false) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // On failure, any adapter from an earlier load stays attached but is hidden behind
                // the empty view.
                super.onError(e);
                setEmptyDataView();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onHandlerData(FInfo fInfo) {
                mRefreshLayout.finishRefresh();
                // A response without a list shows the empty view and returns early. The stored
                // lists and the adapter from the previous load are left as they were.
                if (fInfo.getList() == null) {
                    setEmptyDataView();
                    return;
                } else {
                    getNewsBeans(fInfo);
                }
                // Each successful load creates a new adapter, filled below with the list for the
                // current tab and by onTabSelect with the other one.
                cxGameNewsAdapter = new CXGameNewsAdapter(getContext());
                rvGameInfo.setAdapter(cxGameNewsAdapter);
                // The same rule as in onTabSelect applies here: the list for the selected team is
                // loaded if it has rows, and otherwise the empty view is shown.
                if (stInfo.getCurrentTab() == 0) {
                    if (hostTeamInfoList != null) {
                        if (hostTeamInfoList.size() > 0) {
                            hideEmptyView();
                            cxGameNewsAdapter.addNewListData(hostTeamInfoList);
                        } else {
                            setEmptyDataView();
                        }
                    } else {
                        setEmptyDataView();
                    }
                } else {
                    if (guestTeamInfoList != null) {
                        if (guestTeamInfoList.size() > 0) {
                            hideEmptyView();
                            cxGameNewsAdapter.addNewListData(guestTeamInfoList);
                        } else {
                            setEmptyDataView();
                        }
                    } else {
                        setEmptyDataView();
                    }
                }
            }
        });
    }

    /**
     * The old child views are removed first, so repeated calls do not stack layouts. The network
     * state at the moment of the call decides whether the empty-data layout or the no-network
     * layout is shown.
     */
    private void setEmptyDataView() {
        if (vEmpty != null) {
            vEmpty.setVisibility(View.VISIBLE);
            vEmpty.removeAllViews();
            if (ifHaveNet()) {
                vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null));
            } else {
                vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_no_net_data, null));
            }
        }
        rvGameInfo.setVisibility(View.GONE);
    }

    /**
     * This is the counterpart of setEmptyDataView: it hides the empty view and shows the list
     * again.
     */
    private void hideEmptyView() {
        if (vEmpty != null) vEmpty.setVisibility(View.GONE);
        rvGameInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Builds each team's list in this section order: good, bad, then neutral, with every non-empty
     * section adding a header and then its rows. For example, 2 home good rows, 0 home bad rows
     * and 1 neutral row give the home list 5 entries: good header, items 1 and 2 (item 2 marked
     * last), neutral header, and neutral item 1 (marked last).
     */
    private void getNewsBeans(FInfo fInfo) {

        if (hostTeamInfoList == null) {
            hostTeamInfoList = new ArrayList<>();
        } else {
            hostTeamInfoList.clear();
        }

        if (guestTeamInfoList == null) {
            guestTeamInfoList = new ArrayList<>();
        } else {
            guestTeamInfoList.clear();
        }

        // Each report entry is a list of strings, and only its element at index 1 is shown. So
        // every entry needs at least two elements, or get(1) throws.
        List<List<String>> homeGoods = fInfo.getList().getReport_data().getGood().getHome();

        if (!homeGoods.isEmpty()) {
            FInfoBean headerBean = new FInfoBean();
            headerBean.setViewType(0);
            headerBean.setInfo(getString(R.string.good_info));
            hostTeamInfoList.add(headerBean);

            int size = homeGoods.size();
            for (int j = 0; j < size; j++) {
                FInfoBean bean = new FInfoBean();
                bean.setInfo(homeGoods.get(j).get(1));
                bean.setIndex(j + 1);
                // Numbering restarts at 1 in each section, and only the final row of a section
                // gets the line flag, so a section of 3 rows flags only index 3.
                bean.setFlagLine(j + 1 == size);
                hostTeamInfoList.add(bean);
            }
        }

        List<List<String>> awayGoods = fInfo.getList().getReport_data().getGood().getAway();

        if (!awayGoods.isEmpty()) {
            FInfoBean headerBean = new FInfoBean();
            headerBean.setViewType(0);
            headerBean.setInfo(getString(R.string.good_info));
            guestTeamInfoList.add(headerBean);

            int size = awayGoods.size();
            for (int j = 0; j < size; j++) {
                FInfoBean bean = new FInfoBean();
                bean.setInfo(awayGoods.get(j).get(1));
                bean.setIndex(j + 1);
                bean.setFlagLine(j + 1 == size);
                guestTeamInfoList.add(bean);
            }
        }

        List<List<String>> homeBads = fInfo.getList().getReport_data().getBad().getHome();
        List<List<String>> awayBads = fInfo.getList().getReport_data().getBad().getAway();

        // The bad headers are added before either bad item loop. Because each header goes into its
        // own team's list, every list still ends up with its header directly followed by its
        // items.
        if (!homeBads.isEmpty()) {
            FInfoBean headerBean = new FInfoBean();
            headerBean.setViewType(0);
            headerBean.setInfo(getString(R.string.bad_info));
            hostTeamInfoList.add(headerBean);
        }

        if (!awayBads.isEmpty()) {
            FInfoBean headerBean = new FInfoBean();
            headerBean.setViewType(0);
            headerBean.setInfo(getString(R.string.bad_info));
            guestTeamInfoList.add(headerBean);
        }

        if (!homeBads.isEmpty()) {
            int size = homeBads.size();
            for (int i = 0; i < size; i++) {
                FInfoBean bean = new FInfoBean();
                bean.setInfo(homeBads.get(i).get(1));
                bean.setIndex(i + 1);
                bean.setFlagLine(i + 1 == size);
                hostTeamInfoList.add(bean);
            }
        }

        if (!awayBads.isEmpty()) {
            int size = awayBads.size();
            for (int i = 0; i < size; i++) {
                FInfoBean bean = new FInfoBean();
                bean.setInfo(awayBads.get(i).get(1));
                bean.setIndex(i + 1);
                bean.setFlagLine(i + 1 == size);
                guestTeamInfoList.add(bean);
            }
        }

        List<List<String>> middles = fInfo.getList().getReport_data().getNeutral();

        // The neutral section is shared: the same header and row objects are added to both teams'
        // lists, so changing one of them shows in both tabs.
        if (!middles.isEmpty()) {
            FInfoBean headerBean = new FInfoBean();
            headerBean.setViewType(0);
            headerBean.setInfo(getString(R.string.middle_info));
            hostTeamInfoList.add(headerBean);
            guestTeamInfoList.add(headerBean);
            int size = middles.size();
            for (int i = 0; i < size; i++) {
                FInfoBean bean = new FInfoBean();
                bean.setFlagLine(i + 1 == size);
                bean.setInfo(middles.get(i).get(1));
                bean.setIndex(i + 1);
                hostTeamInfoList.add(bean);
                guestTeamInfoList.add(bean);
            }
        }
    }
}

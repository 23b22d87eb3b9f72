/*
 * Shows a basketball game's report entries for one side at a time. A two-segment tab switches
 * between the away team (tab 0) and the home team (tab 1). Pull-to-refresh, also started
 * automatically when the view is set up, calls requestNewsApi. Its success handler passes the
 * response to getNewsBeans to rebuild both side lists, then attaches a fresh adapter and loads the
 * list for the current tab. After that, the tab listener swaps between the two lists inside that
 * adapter. setEmptyDataView and hideEmptyView toggle between the list and an empty or no-network
 * placeholder.
 */
package com.selvidex.cx001score.score.basketballdetail;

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
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CXBasketballInformationFragment extends CXBaseFragment {

    @BindView(R.id.game_info)
    RecyclerView rvGameInfo;
    @BindView(R.id.st_info)
    SegmentTabLayout stInfo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_info_classify)
    LinearLayout llInfoClassify;
    @BindView(R.id.empty_view)
    LinearLayout vEmpty; // 数据为空

    /**
     * Game passed in through newInstance; it supplies the team names for the tabs and the game id
     * for the request.
     */
    private BScheduleBean schedBean;
    /**
     * Built anew on each successful response and set to null on failure or on a null list, so the
     * tab listener shows the empty view rather than rows from an earlier load.
     */
    private CXGameNewsAdapter cxGameNewsAdapter;
    /**
     * Home-side rows for tab 1, while guestTeamInfoList holds away-side rows for tab 0. Both are
     * created on the first response and cleared in place on later ones, so the same list objects
     * are reused across refreshes.
     */
    private List<FInfoBean> hostTeamInfoList;
    private List<FInfoBean> guestTeamInfoList;

    /**
     * Create the fragment through this factory: initParam reads the game back from the arguments
     * under "key_sched", and a fragment built any other way has no arguments to read.
     */
    public static CXBasketballInformationFragment newInstance(BScheduleBean schedBean){
        CXBasketballInformationFragment fragment = new CXBasketballInformationFragment();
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
    protected void initData() {
    }

    @Override
    protected void initView() {
        CxRefreshClassicHeadView refreshHeaderView = new CxRefreshClassicHeadView(getContext());
        mRefreshLayout.setRefreshHeader(refreshHeaderView);
        mRefreshLayout.autoRefresh();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestNewsApi();
            }
        });

        // tab
        String[] tabStr = {schedBean.getAway().getName_zh(), schedBean.getHome().getName_zh()};
        // Away team comes first, so tab index 0 maps to guestTeamInfoList and index 1 to
        // hostTeamInfoList, both in the listener below and in onHandlerData. The names come from
        // schedBean, so initParam must already have set it.
        stInfo.setTabData(tabStr);
        stInfo.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Swaps data inside the existing adapter. Until a successful response has built
                // one, or while the selected list is empty, the empty view is shown instead.
                switch (position) {
                    case 0: {
                        if (cxGameNewsAdapter!=null && guestTeamInfoList!=null && !guestTeamInfoList.isEmpty()){
                            hideEmptyView();
                            cxGameNewsAdapter.addNewListData(guestTeamInfoList);
                        }else {
                            setEmptyDataView();
                        }
                        break;
                    }
                    case 1: {
                        if (cxGameNewsAdapter!=null && hostTeamInfoList!=null && !hostTeamInfoList.isEmpty()) {
                            hideEmptyView();
                            cxGameNewsAdapter.addNewListData(hostTeamInfoList);
                        } else {
                            setEmptyDataView();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        rvGameInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // When CXApplication.showNavigationFlag is set, a bottom padding equal to the navigation
        // bar height keeps the content above that bar.
        if (CXApplication.showNavigationFlag){
            llInfoClassify.setPadding(0,0,0, CXDeviceUtil.getNavigationBarHeight(getContext()));
        }
    }

    /**
     * Fetches the report for schedBean's game id. Every outcome, error, null list or success,
     * calls finishRefresh, so the refresh header stops in all cases.
     */
    private void requestNewsApi(){
        CXHttp.getInstance().cxapiService.getBReport(schedBean.getGame_id()).compose(CXRxSchedulers.compose()).subscribe(new CXBaseObserver<FInfo>(getContext(),false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Dropping the adapter makes later tab switches show the empty view as well, not
                // just the current one.
                cxGameNewsAdapter = null;
                setEmptyDataView();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onHandlerData(FInfo fInfo) {
                mRefreshLayout.finishRefresh();
                // A missing list is handled like a failure: no rows are built and both tabs fall
                // back to the empty view.
                if (fInfo.getList() == null){
                    cxGameNewsAdapter = null;
                    setEmptyDataView();
                    return;
                }
                getNewsBeans(fInfo);
                // A new adapter is attached on each success rather than reusing the previous one.
                cxGameNewsAdapter = new CXGameNewsAdapter(getContext());
                rvGameInfo.setAdapter(cxGameNewsAdapter);
                // Only the side of the currently selected tab is loaded now; the other is loaded
                // when the user switches tabs. Both lists are non-null after getNewsBeans, so the
                // size check alone decides whether the empty view appears.
                if (stInfo.getCurrentTab() == 1){
                    if (hostTeamInfoList !=null && hostTeamInfoList.size() <= 0) {
                        setEmptyDataView();
                        return;
                    }
                    hideEmptyView();
                    cxGameNewsAdapter.addNewListData(hostTeamInfoList);
                }else {
                    if (guestTeamInfoList !=null && guestTeamInfoList.size() <= 0) {
                        setEmptyDataView();
                        return;
                    }
                    hideEmptyView();
                    cxGameNewsAdapter.addNewListData(guestTeamInfoList);
                }

            }
        });
    }

    /**
     * 设置数据为空
     */
    private void setEmptyDataView() {
        // The previous placeholder is removed before a new one is inflated, so repeated calls
        // leave a single child. ifHaveNet() chooses between the no-data layout and the no-network
        // layout.
        if (vEmpty != null){
            vEmpty.setVisibility(View.VISIBLE);
            vEmpty.removeAllViews();
            if (ifHaveNet()){
                vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null));
            }else {
                vEmpty.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_no_net_data, null));
            }
        }
        rvGameInfo.setVisibility(View.GONE);
    }

    /**
     * 隐藏数据为空
     */
    private void hideEmptyView() {
        if (vEmpty != null){
            vEmpty.setVisibility(View.GONE);
        }
        rvGameInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Flattens the report into two display lists of FInfoBean rows. Each non-empty section adds a
     * header row (viewType 0), followed by numbered item rows, in the order good, bad, then
     * neutral. Example: three good home entries give a header plus rows with index 1, 2 and 3, and
     * only index 3 has flagLine true, marking the section's last row. Every inner list must hold
     * at least two strings, because element 1 is the text shown; a shorter one throws
     * IndexOutOfBoundsException.
     */
    private void getNewsBeans(FInfo fInfo){

        // Because the lists are reused, rows from a previous refresh must be cleared before new
        // ones are added.
        if (hostTeamInfoList == null){
            hostTeamInfoList = new ArrayList<>();
        }else {
            hostTeamInfoList.clear();
        }

        if (guestTeamInfoList == null){
            guestTeamInfoList = new ArrayList<>();
        }else {
            guestTeamInfoList.clear();
        }

        List<List<String>> goodHomeList = fInfo.getList().getReport_data().getGood().getHome();

        // A section with no entries gets no header either.
        if (!goodHomeList.isEmpty()){
            FInfoBean goodTitle1 = new FInfoBean();
            goodTitle1.setViewType(0);
            goodTitle1.setInfo(getString(R.string.good_info));
            hostTeamInfoList.add(goodTitle1);

            int size = goodHomeList.size();
            for (int i=0;i<size;i++){
                FInfoBean fInfoBean = new FInfoBean();
                fInfoBean.setInfo(goodHomeList.get(i).get(1));
                fInfoBean.setIndex(i+1);
                if (i+1 == size){
                    fInfoBean.setFlagLine(true);
                }else {
                    fInfoBean.setFlagLine(false);
                }
                hostTeamInfoList.add(fInfoBean);
            }
        }

        List<List<String>> goodAwayList = fInfo.getList().getReport_data().getGood().getAway();
        if (!goodAwayList.isEmpty()){
            FInfoBean goodTitle2 = new FInfoBean();
            goodTitle2.setViewType(0);
            goodTitle2.setInfo(getString(R.string.good_info));
            guestTeamInfoList.add(goodTitle2);

            int size = goodAwayList.size();
            for (int i=0;i<size;i++){
                FInfoBean fInfoBean = new FInfoBean();
                fInfoBean.setInfo(goodAwayList.get(i).get(1));
                fInfoBean.setIndex(i+1);

                if (i+1 == size){
                    fInfoBean.setFlagLine(true);
                }else {
                    fInfoBean.setFlagLine(false);
                }
                guestTeamInfoList.add(fInfoBean);
            }
        }

        List<List<String>> badHomeList = fInfo.getList().getReport_data().getBad().getHome();
        List<List<String>> badAwayList = fInfo.getList().getReport_data().getBad().getAway();

        // Both bad headers are added before either item loop runs. Each list only receives its own
        // side's rows, so each still reads header first, then items.
        if (!badHomeList.isEmpty()){
            FInfoBean fInfoBean = new FInfoBean();
            fInfoBean.setViewType(0);
            fInfoBean.setInfo(getString(R.string.bad_info));
            hostTeamInfoList.add(fInfoBean);
        }
        if (!badAwayList.isEmpty()){
            FInfoBean fInfoBean = new FInfoBean();
            fInfoBean.setViewType(0);
            fInfoBean.setInfo(getString(R.string.bad_info));
            guestTeamInfoList.add(fInfoBean);
        }

        if (!badHomeList.isEmpty()){
            int size = badHomeList.size();
            for (int i=0;i<size;i++){
                FInfoBean fInfoBean = new FInfoBean();
                fInfoBean.setInfo(badHomeList.get(i).get(1));
                fInfoBean.setIndex(i+1);
                if (i+1 == size){
                    fInfoBean.setFlagLine(true);
                }else {
                    fInfoBean.setFlagLine(false);
                }
                hostTeamInfoList.add(fInfoBean);
            }
        }

        if (!badAwayList.isEmpty()){
            int size = badAwayList.size();
            for (int i=0;i<size;i++){
                FInfoBean fInfoBean = new FInfoBean();
                fInfoBean.setInfo(badAwayList.get(i).get(1));
                fInfoBean.setIndex(i+1);
                if (i+1 == size){
                    fInfoBean.setFlagLine(true);
                }else {
                    fInfoBean.setFlagLine(false);
                }
                guestTeamInfoList.add(fInfoBean);
            }
        }


        // Neutral entries are not split by side: the same header and item objects go into both
        // lists, so changing one such row changes it in both tabs.
        List<List<String>> neutralList = fInfo.getList().getReport_data().getNeutral();
        if (!neutralList.isEmpty()){
            FInfoBean fInfoBean = new FInfoBean();
            fInfoBean.setViewType(0);
            fInfoBean.setInfo(getString(R.string.middle_info));
            hostTeamInfoList.add(fInfoBean);
            guestTeamInfoList.add(fInfoBean);
            int size = neutralList.size();
            for (int i=0;i<size;i++){
                FInfoBean fInfoBean1 = new FInfoBean();
                if (i+1 == size){
                    fInfoBean1.setFlagLine(true);
                }else {
                    fInfoBean1.setFlagLine(false);
                }
                fInfoBean1.setInfo(neutralList.get(i).get(1));
                fInfoBean1.setIndex(i+1);
                hostTeamInfoList.add(fInfoBean1);
                guestTeamInfoList.add(fInfoBean1);
            }
        }

    }


    @Override
    protected int setLayoutId() {
        // The bound fields rely on this layout containing the ids game_info, st_info,
        // refreshLayout, ll_info_classify and empty_view.
        return R.layout.fragment_cx_basketball_game_info;
    }
}

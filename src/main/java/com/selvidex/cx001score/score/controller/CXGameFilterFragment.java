/*
 * Shows a grid of leagues the user can tick to filter matches for one sport, date and mode.
 * initData asks the server for the football or basketball league list. handlerFilterData then
 * marks each league checked or not from the host activity's comIdArr, totals the match counts and
 * installs the grid adapter. A click changes one item through the adapter, handleSelectedNum
 * recounts, and initHandlerData resends the current state whenever the host needs it. Every
 * summary goes to the host by casting getActivity() to CXSoreGameFilterActivity, so the fragment
 * must be hosted there.
 */
package com.selvidex.cx001score.score.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.score.adapter.CXGameFilterGridViewAdapter;
import com.selvidex.cx001score.score.comm.CXScoreConsts;
import com.selvidex.cx001score.score.model.apibean.Choose;
import com.selvidex.cx001score.score.model.bean.LeagueBean;

import java.util.List;

public class CXGameFilterFragment extends CXBaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.empty_view)
    View vEmpty;
    @BindView(R.id.game_grid_view)
    GridView gvGameType;
    /**
     * Stays null until the first non-empty league list arrives; initHandlerData relies on that to
     * report the empty state.
     */
    public CXGameFilterGridViewAdapter adapter;

    private static final String KEY_SCORETYPE = "key_scoretype";
    private static final String KEY_TYPE = "key_type";
    public static final String KEY_MODE = "key_mode";


    private static final String KEY_DATE = "key_date";
    private int scoreType;
    private int type;
    private String date;
    private int mode;
    /**
     * Sums of LeagueBean.getCount over checked and unchecked leagues, which the host shows through
     * setSelectedLeagueDesc.
     */
    private int selectedLgameNum = 0;
    private int noSelectedLgameNum = 0;
    private String[] comIdArr;

    /**
     * Packs the four values into the arguments Bundle so they survive re-creation; initParam reads
     * them back, and missing ints default to 0, which is football.
     */
    public static CXGameFilterFragment newInstance(int scoreType, int mode, int type, String date) {
        CXGameFilterFragment fragment = new CXGameFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SCORETYPE, scoreType);
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_MODE, mode);
        bundle.putString(KEY_DATE, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParam() {
        super.initParam();
        // The id list is taken from the host here, before initData leads to handlerFilterData
        // using it; a host of any other type makes this cast throw.
        comIdArr = ((CXSoreGameFilterActivity) getActivity()).comIdArr;
        scoreType = getArguments().getInt(KEY_SCORETYPE, 0);
        type = getArguments().getInt(KEY_TYPE, 0);
        date = getArguments().getString(KEY_DATE);
        mode = getArguments().getInt(KEY_MODE, 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxgame_filter;
    }

    @Override
    protected void initData() {

        // Only FOOTBALL takes the first branch; every other value, including BASKETBALL, requests
        // basketball leagues.
        if (scoreType == CXScoreConsts.ScoreType.FOOTBALL) {
            requestFChooseApi();
        } else {
            requestChooseApi();
        }
    }

    @Override
    protected void initView() {
        gvGameType.setOnItemClickListener(this);
    }

    /**
     * 同步滑动件UI 数据
     */
    public void initHandlerData() {
        if (adapter != null) {

            String checkObjes = adapter.getCheckedObj();

            // The host's checkbox code is 2 when nothing is checked, 1 when the number of
            // comma-separated checked entries equals the item count, and 0 otherwise. For example,
            // "3,7" with five leagues gives 0.
            if (TextUtils.isEmpty(checkObjes)) {
                ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(2);
            } else if (checkObjes.split(",").length == adapter.getCount()) {
                ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(1);
            } else {
                ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(0);
            }

            handleSelectedNum(adapter.getmGameTypes());

        } else {
            ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(2);
            ((CXSoreGameFilterActivity) getActivity()).setSelectedLeagueDesc(true, 0, 0);

        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // choiceState updates the tapped item's state in the adapter, and the recount below reads
        // the list after that change.
        adapter.choiceState(position);
        handleSelectedNum(adapter.getmGameTypes());

    }


    public void handleSelectedNum(List<LeagueBean> data) {
        // Both totals are rebuilt from zero on each call, so repeated clicks never count a league
        // twice.
        selectedLgameNum = 0;
        noSelectedLgameNum = 0;
        for (LeagueBean bean : data) {

            if (bean.getCheckStatus() == 1) {
                selectedLgameNum = selectedLgameNum + bean.getCount();
            } else {

                noSelectedLgameNum = noSelectedLgameNum + bean.getCount();
            }

        }
        String checkObjes = adapter.getCheckedObj();
        // A string of only commas splits to an empty array, so it counts as no selection just like
        // an empty string, and the host then gets false as the first argument.
        boolean isSelectAllNum = TextUtils.isEmpty(checkObjes) || checkObjes.split(",").length == 0;
        ((CXSoreGameFilterActivity) getActivity()).setSelectedLeagueDesc(!isSelectAllNum, selectedLgameNum, noSelectedLgameNum);
    }

    /**
     * 请求足球赛事数据
     */
    private void requestFChooseApi() {

        CXHttp.getInstance().cxapiService.getFChoose(type, mode, date)
                .compose(CXRxSchedulers.<Choose>compose())
                .subscribe(new CXBaseObserver<Choose>(getContext(), true) {
                    @Override
                    public void onHandlerData(Choose data) {
                        // On any successful response the grid is shown first. A null or empty list
                        // then attaches vEmpty as the grid's empty view and reports nothing
                        // checked (2).
                        vEmpty.setVisibility(View.GONE);
                        gvGameType.setVisibility(View.VISIBLE);
                        List<LeagueBean> leagues = data.getList();

                        if (leagues != null && leagues.size() > 0) {

                            handlerFilterData(leagues);

                            ((CXSoreGameFilterActivity) getActivity()).setSelectedLeagueDesc(true, selectedLgameNum, noSelectedLgameNum);

                        } else {
                            gvGameType.setEmptyView(vEmpty);
                            ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(2);
                        }
                    }
                });
    }


    /**
     * 请求篮球赛事数据
     */
    private void requestChooseApi() {

        // Handled the same way as the football request; only the endpoint differs.
        CXHttp.getInstance().cxapiService.getBChoose(type, mode, date)
                .compose(CXRxSchedulers.<Choose>compose())
                .subscribe(new CXBaseObserver<Choose>(getContext(), true) {
                    @Override
                    public void onHandlerData(Choose data) {
                        vEmpty.setVisibility(View.GONE);
                        gvGameType.setVisibility(View.VISIBLE);
                        List<LeagueBean> leagues = data.getList();
                        if (leagues != null && leagues.size() > 0) {
                            handlerFilterData(leagues);
                            ((CXSoreGameFilterActivity) getActivity()).setSelectedLeagueDesc(true, selectedLgameNum, noSelectedLgameNum);
                        } else {
                            gvGameType.setEmptyView(vEmpty);
                            ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(2);
                        }
                    }
                });
    }

    private void handlerFilterData(List<LeagueBean> leagues) {
        int filterCount = 0;
        // Filtering applies only when the host passed at least one id and the first one is
        // non-empty, so an array holding just "" leaves every league checked. comIdArr must not be
        // null here.
        boolean isFilter = (comIdArr.length > 0 && !comIdArr[0].isEmpty());
        for (LeagueBean bean : leagues) {
            if (isFilter) {
                bean.setCheckStatus(0);
                for (int i = 0; i < comIdArr.length; i++) {
                    // Each id must parse as an integer, or Integer.valueOf throws. A league
                    // matching several entries raises filterCount once per match.
                    if (bean.getCom_id() == Integer.valueOf(comIdArr[i])) {
                        bean.setCheckStatus(1);
                        filterCount++;
                    }
                }
            } else {
                bean.setCheckStatus(1);
            }

            // Each league's match count goes to the checked or unchecked total, which the request
            // callbacks then pass to setSelectedLeagueDesc.
            if (bean.getCheckStatus() == 1) {
                selectedLgameNum = selectedLgameNum + bean.getCount();
            } else {
                noSelectedLgameNum = noSelectedLgameNum + bean.getCount();
            }
        }

        adapter = new CXGameFilterGridViewAdapter((CXSoreGameFilterActivity) getActivity(), leagues);
        gvGameType.setAdapter(adapter);

        int nums = leagues.size();
        // Example: ids {"12","30"} against leagues 12, 30 and 45 give filterCount 2 of 3, so the
        // host gets 0 (partly checked); if all three match it gets 1. A filterCount above the list
        // size makes neither call.
        if (isFilter) {
            if (filterCount < nums) {
                ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(0);
            } else if (filterCount == nums) {
                ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(1);

            }
        } else {
            ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(1);

        }
    }

}

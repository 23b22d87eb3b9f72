/*
 * Offers a league filter like the plain grid one, but grouped under letter headers with an index
 * bar for jumping between letters. handlerFilterData receives the server's league list, checks
 * leagues against the host's comIdArr and totals the match counts. It also collects sorted
 * distinct letters for the IndexBar and rebuilds the list as one header item per letter followed
 * by that letter's leagues. A three-column GridLayoutManager widens headers to full rows and
 * tapping a letter scrolls to its header. Clicks and initHandlerData report counts and checkbox
 * state back to the host CXSoreGameFilterActivity.
 */
package com.selvidex.cx001score.score.controller;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cx.applibrary.widget.IndexBar;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.score.adapter.CXGameLetterFilterGridViewAdapter;
import com.selvidex.cx001score.score.comm.CXScoreConsts;
import com.selvidex.cx001score.score.model.apibean.Choose;
import com.selvidex.cx001score.score.model.bean.LeagueBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CXGameLetterFilterFragment extends CXBaseFragment implements CXGameLetterFilterGridViewAdapter.OnItemClickListener {
    @BindView(R.id.empty_view)
    View vEmpty;
    @BindView(R.id.recyler_view)
    RecyclerView rvLetterFilter;
    @BindView(R.id.index_bar)
    IndexBar indexBar;//字母索引对象

    /**
     * Stays null until a non-empty league list arrives; the index listener and initHandlerData
     * both test for that.
     */
    public CXGameLetterFilterGridViewAdapter cxGameLetterFilterGridViewAdapter;

    private static final String KEY_SCORETYPE = "key_scoretype";
    private static final String KEY_TYPE = "key_type";
    public static final String KEY_MODE = "key_mode";

    private static final String KEY_DATE = "key_date";

    private ArrayList<String> letters = new ArrayList<>();

    private int scoreType;
    private int type;
    private String date;
    private int mode;
    private int selectedLgameNum = 0;
    private int noSelectedLgameNum = 0;
    /**
     * Number of leagues from the server, headers excluded. initHandlerData compares it with the
     * checked entries to decide whether every league is checked.
     */
    private int leagueBeanListSize;
    private String[] comIdArr;

    /**
     * The values are stored in the arguments Bundle and restored in initParam; absent ints read as
     * 0.
     */
    public static CXGameLetterFilterFragment newInstance(int scoreType, int mode, int type, String date) {
        CXGameLetterFilterFragment fragment = new CXGameLetterFilterFragment();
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
        // The host must be CXSoreGameFilterActivity. Its comIdArr is read here, before initData
        // starts the request whose result uses it.
        comIdArr = ((CXSoreGameFilterActivity) getActivity()).comIdArr;
        scoreType = getArguments().getInt(KEY_SCORETYPE, 0);
        type = getArguments().getInt(KEY_TYPE, 0);
        date = getArguments().getString(KEY_DATE);
        mode = getArguments().getInt(KEY_MODE, 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_letter_cxgame_filter;
    }

    @Override
    protected void initData() {

        if (scoreType == CXScoreConsts.ScoreType.FOOTBALL) {
            requestFChooseApi();
        } else {
            requestChooseApi();
        }
    }

    @Override
    protected void initView() {

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 字母标题项占满一行
                if (cxGameLetterFilterGridViewAdapter.getItemViewType(position) == 1001) {
                    return 3;
                }
                return 1;
            }
        });

        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int i, String letter) {
                if (cxGameLetterFilterGridViewAdapter != null) {
                    for (int j = 0; j < cxGameLetterFilterGridViewAdapter.getDataList().size(); j++) {
                        LeagueBean bean = cxGameLetterFilterGridViewAdapter.getDataList().get(j);
                        String ListDir = bean.getListdir();
                        // Only header items still carry a listdir, because handlerFilterData
                        // clears it on league items, so the first case-insensitive match is the
                        // letter's header. Offset 0 puts that header at the top, and an unknown
                        // letter leaves the list where it is.
                        if (!TextUtils.isEmpty(ListDir) && letter.compareToIgnoreCase(ListDir) == 0) {
                            gridLayoutManager.scrollToPositionWithOffset(j, 0);
                            return;
                        }
                    }
                }
            }
        });

        rvLetterFilter.setLayoutManager(gridLayoutManager);
        rvLetterFilter.addItemDecoration(new RecyclerSpace(getContext()));
    }

    /**
     * 同步滑动件UI 数据
     */
    public void initHandlerData() {
        if (cxGameLetterFilterGridViewAdapter != null) {

            String checkObjes = cxGameLetterFilterGridViewAdapter.getCheckedObj();

            if (TextUtils.isEmpty(checkObjes)) {
                ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(2);
            } else if (checkObjes.split(",").length == leagueBeanListSize) {
                ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(1);
            } else {
                ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(0);
            }

            handleSelectedNum(cxGameLetterFilterGridViewAdapter.getDataList());

        } else {
            ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(2);
            ((CXSoreGameFilterActivity) getActivity()).setSelectedLeagueDesc(true, 0, 0);
        }
    }

    /**
     * 请求篮球赛事数据
     */
    private void requestChooseApi() {

        CXHttp.getInstance().cxapiService.getBChoose(type, mode, date)
                .compose(CXRxSchedulers.<Choose>compose())
                .subscribe(new CXBaseObserver<Choose>(getContext(), true) {
                    @Override
                    public void onHandlerData(Choose data) {
                        // Unlike the plain fragment, a null or empty list here only reports
                        // nothing checked (2) and sets no empty view.
                        vEmpty.setVisibility(View.GONE);
                        List<LeagueBean> leagues = data.getList();
                        if (leagues != null && leagues.size() > 0) {
                            handlerFilterData(leagues);
                            ((CXSoreGameFilterActivity) getActivity()).setSelectedLeagueDesc(true, selectedLgameNum, noSelectedLgameNum);
                        } else {
                            ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(2);
                        }
                    }
                });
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
                        vEmpty.setVisibility(View.GONE);
                        List<LeagueBean> leagues = data.getList();

                        if (leagues != null && leagues.size() > 0) {

                            handlerFilterData(leagues);

                            ((CXSoreGameFilterActivity) getActivity()).setSelectedLeagueDesc(true, selectedLgameNum, noSelectedLgameNum);

                        } else {
                            ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(2);
                        }
                    }
                });
    }

    private void handlerFilterData(List<LeagueBean> leagues) {
        // Both totals restart at zero each time a list is handled.
        selectedLgameNum = 0;
        noSelectedLgameNum = 0;

        // Filtering needs a non-empty first id. Each id must parse as an integer, and a league
        // matching more than one entry raises filterNums once per match.
        boolean isFilterIds = (comIdArr.length > 0 && !comIdArr[0].isEmpty());

        List<String> listdirs = new ArrayList<>();
        leagueBeanListSize = leagues.size();

        int filterNums = 0;
        for (LeagueBean bean : leagues) {

            if (isFilterIds) {
                bean.setCheckStatus(0);
                for (int i = 0; i < comIdArr.length; i++) {

                    if (bean.getCom_id() == Integer.valueOf(comIdArr[i])) {
                        bean.setCheckStatus(1);
                        filterNums++;
                    }
                }
            } else {
                bean.setCheckStatus(1);
            }

            String ListDir = bean.getListdir();
            // Each letter is gathered once. Leagues with a null or empty listdir get no letter and
            // so are left out of the rebuilt list below.
            if (!TextUtils.isEmpty(ListDir) && !listdirs.contains(ListDir))
                listdirs.add(ListDir);

            if (bean.getCheckStatus() == 1) {
                selectedLgameNum = selectedLgameNum + bean.getCount();
            } else {
                noSelectedLgameNum = noSelectedLgameNum + bean.getCount();
            }
        }
        // Uses natural String order, so the index bar and the header sequence match.
        Collections.sort(listdirs);

        indexBar.setLetters(listdirs);

        List<LeagueBean> datas = new ArrayList<>();
        //构建新数组
        for (String letter : listdirs) {
            boolean isFirst = true;
            int gridViewIndex = 1;
            for (LeagueBean bean : leagues) {

                if (letter.equals(bean.getListdir())) {//封装标题对象
                    if (isFirst) {
                        isFirst = false;
                        // Header items have count 0 and are marked checked, so they add nothing to
                        // either total in handleSelectedNum.
                        LeagueBean leagueBean = new LeagueBean();
                        leagueBean.setListdir(letter);
                        leagueBean.setCount(0);
                        leagueBean.setCheckStatus(1);
                        datas.add(leagueBean);
                    }
                    //封装实体对象
                    bean.setListdir(null);
                    bean.setGridViewIndex(gridViewIndex);

                    datas.add(bean);

                    gridViewIndex++;
                }
            }

        }

        cxGameLetterFilterGridViewAdapter = new CXGameLetterFilterGridViewAdapter((CXSoreGameFilterActivity) getActivity(), datas, this);
        rvLetterFilter.setAdapter(cxGameLetterFilterGridViewAdapter);

        int nums = leagues.size();

        // Example: 2 of 3 leagues matching the ids gives 0, and all 3 gives 1. Without an id
        // filter, filterNums stays 0, so for a non-empty list no call is made here.
        if (filterNums < nums && isFilterIds) {
            ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(0);
        } else if (filterNums == nums) {
            ((CXSoreGameFilterActivity) getActivity()).changeCheckBox(1);
        }
    }

    @Override
    public void onItemClick(int position) {
        cxGameLetterFilterGridViewAdapter.choiceState(position);
        handleSelectedNum(cxGameLetterFilterGridViewAdapter.getDataList());
    }


    /**
     * Rebuilds both totals over the whole adapter list, with headers adding 0, and sends them to
     * the host. A string of only commas splits to nothing and counts as no selection.
     */
    public void handleSelectedNum(List<LeagueBean> data) {
        selectedLgameNum = 0;
        noSelectedLgameNum = 0;
        for (LeagueBean bean : data) {

            if (bean.getCheckStatus() == 1) {
                selectedLgameNum = selectedLgameNum + bean.getCount();
            } else {
                noSelectedLgameNum = noSelectedLgameNum + bean.getCount();
            }

        }

        String checkObjes = cxGameLetterFilterGridViewAdapter.getCheckedObj();
        boolean isSelectAllNum = TextUtils.isEmpty(checkObjes) || checkObjes.split(",").length == 0;
        ((CXSoreGameFilterActivity) getActivity()).setSelectedLeagueDesc(!isSelectAllNum, selectedLgameNum, noSelectedLgameNum);
    }
}

/*
 * Shows the starting and substitute line-ups of both teams in a match. newInstance stores the game
 * id in the arguments and initParam reads it back. initData creates four empty lists and requests
 * the line-up, and initView builds one adapter over each list. When the response arrives,
 * filterData sorts every player into one of the four lists by home or away and starter or
 * substitute, then refreshes all adapters. An empty player list shows the empty layout instead.
 */
package com.selvidex.cx001score.score.footballdetail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXLinearLayoutMgrNoScroll;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.view.CXRecyclerViewDivider;
import com.selvidex.cx001score.score.adapter.CXGameLineupAdapter;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FLineup;

import java.util.ArrayList;
import java.util.List;

/**
 * 首发阵容
 */
public class CXGameLineupFragment extends CXBaseFragment {
    @BindView(R.id.host_starting_lineup)
    RecyclerView rvHostStartingLineup;//主队首发阵容数据
    @BindView(R.id.guest_starting_lineup)
    RecyclerView rvGuestStartingLineup;//客队首发阵容
    @BindView(R.id.host_alternate_lineup)
    RecyclerView rvHostAlternateLineup;//主队替补阵容
    @BindView(R.id.guest_alternate_lineup)
    RecyclerView rvGuestAlternateLineup;//客队替补阵容
    @BindView(R.id.data_list)
    LinearLayout llData;//首发数据
    @BindView(R.id.empty_view)
    LinearLayout vEmpty;//空布局

    private CXGameLineupAdapter hostAdapter, guestAdapter, hAlterateAdapter, cAlterateAdapter;
    private FLineup fLineup;
    /**
     * filterData adds to these list objects and then notifies the adapters built on them, so the
     * lists are filled in place rather than replaced.
     */
    private List<FLineup.LineupBean> hStart;//记录主队首发阵容数据
    private List<FLineup.LineupBean> cStart;//记录客队首发阵容数据
    private List<FLineup.LineupBean> hAlternate;//记录主队替补阵容数据
    private List<FLineup.LineupBean> cAlternate;
    private long gameId;


    /**
     * initParam reads gameId back from the "key_sched" argument, so the fragment has to be created
     * here for that argument to exist.
     */
    public static CXGameLineupFragment newInstance(long gameId) {
        CXGameLineupFragment fragment = new CXGameLineupFragment();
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
        // The lists must exist before initView hands them to the adapters, and before a response
        // reaches filterData.
        hAlternate = new ArrayList<>();
        hStart = new ArrayList<>();
        cAlternate = new ArrayList<>();
        cStart = new ArrayList<>();

        requestLiveupApi();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxgame_lineup;
    }

    @Override
    protected void initView() {
        // The second argument selects the adapter's mode: 0 for the home starters, 1 for the away
        // starters and 2 for both substitute lists.
        hostAdapter = new CXGameLineupAdapter(hStart, 0);
        guestAdapter = new CXGameLineupAdapter(cStart, 1);
        hAlterateAdapter = new CXGameLineupAdapter(hAlternate, 2);
        cAlterateAdapter = new CXGameLineupAdapter(cAlternate, 2);
        rvHostStartingLineup.setAdapter(hostAdapter);
        rvGuestStartingLineup.setAdapter(guestAdapter);
        rvHostAlternateLineup.setAdapter(hAlterateAdapter);
        rvGuestAlternateLineup.setAdapter(cAlterateAdapter);

        // All four lists get the same setup: a CXLinearLayoutMgrNoScroll layout manager and a
        // white CXRecyclerViewDivider whose size comes from 10 dp converted to pixels by dp2px.
        rvHostStartingLineup.setLayoutManager(new CXLinearLayoutMgrNoScroll(getContext()));
        rvHostStartingLineup.addItemDecoration(new CXRecyclerViewDivider(
                getContext(), 0, CXDeviceUtil.dp2px(getContext(), 10), getResources().getColor(R.color.white)));
        rvGuestStartingLineup.setLayoutManager(new CXLinearLayoutMgrNoScroll(getContext()));
        rvGuestStartingLineup.addItemDecoration(new CXRecyclerViewDivider(
                getContext(), 0, CXDeviceUtil.dp2px(getContext(), 10), getResources().getColor(R.color.white)));
        rvHostAlternateLineup.setLayoutManager(new CXLinearLayoutMgrNoScroll(getContext()));
        rvHostAlternateLineup.addItemDecoration(new CXRecyclerViewDivider(
                getContext(), 0, CXDeviceUtil.dp2px(getContext(), 10), getResources().getColor(R.color.white)));
        rvGuestAlternateLineup.setLayoutManager(new CXLinearLayoutMgrNoScroll(getContext()));
        rvGuestAlternateLineup.addItemDecoration(new CXRecyclerViewDivider(
                getContext(), 0, CXDeviceUtil.dp2px(getContext(), 10), getResources().getColor(R.color.white)));

    }

    /**
     * Fetches the line-up for gameId on the schedulers supplied by CXRxSchedulers. On success it
     * shows either the data container or the empty layout, depending on whether lineup_label has
     * any entries.
     */
    private void requestLiveupApi() {
        CXHttp.getInstance().cxapiService.getFLineup(gameId)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<FLineup>(getContext()) {
                    @Override
                    public void onHandlerData(FLineup lineup) {
                        // With an empty list, llData is hidden, vEmpty is shown and filterData is
                        // not called, so the four lists keep their current contents.
                        if (lineup.getList().getLineup_label().isEmpty()) {
                            llData.setVisibility(View.GONE);
                            vEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llData.setVisibility(View.VISIBLE);
                            vEmpty.setVisibility(View.GONE);
                            //数据分组
                            filterData(lineup);
                        }
                    }
                });
    }

    /**
     * 数据 分组
     *
     * @param lineup
     */
    private void filterData(FLineup lineup) {
        // Example: a player with isHome() true and isSub() false goes to hStart and shows in
        // rvHostStartingLineup, and one with isHome() false and isSub() true goes to cAlternate.
        // Within each list, players keep the order they had in lineup_label.
        List<FLineup.LineupBean> lineupBeans = lineup.getList().getLineup_label();
        for (FLineup.LineupBean value : lineupBeans) {
            if (value.isHome()) {//主场
                if (value.isSub()) {
                    hAlternate.add(value);
                } else {
                    hStart.add(value);
                }
            } else {//客场
                if (value.isSub()) {
                    cAlternate.add(value);
                } else {
                    cStart.add(value);
                }
            }
        }
        // All four adapters are notified after the loop because any of the lists may have grown;
        // an adapter whose list received no players redraws unchanged.
        hostAdapter.notifyDataSetChanged();
        guestAdapter.notifyDataSetChanged();
        hAlterateAdapter.notifyDataSetChanged();
        cAlterateAdapter.notifyDataSetChanged();
    }
}

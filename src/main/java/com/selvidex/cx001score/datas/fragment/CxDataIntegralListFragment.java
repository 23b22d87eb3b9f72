/*
 * Shows the standings rows of a LeagueDataModle in a vertical list, looking up each row's team by
 * id in the model's team list. An empty view replaces the list when there are no rows. getInstance
 * stores the model in the arguments, initParam reads it back and initView builds the list.
 */
package com.selvidex.cx001score.datas.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.adapter.BaseRecyclerAdapter;
import com.selvidex.cx001score.comm.adapter.SmartViewHolder;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.datas.bean.IntegralBean;
import com.selvidex.cx001score.datas.bean.LeagueDataModle;
import com.selvidex.cx001score.datas.viewhold.RankIntegeraViewHolder;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.List;

public class CxDataIntegralListFragment extends CXBaseFragment {

    private static final String LIST_BEAN = "list_bean";
    /**
     * Model read from the arguments. initView dereferences it without a null check.
     */
    private LeagueDataModle odssDaList;


    @BindView(R.id.datas_list)
    RecyclerView rvList;
    @BindView(R.id.test_comment_empty)
    View test_comment_empty;

    /**
     * Stores the model under LIST_BEAN, the key initParam reads.
     */
    public static CxDataIntegralListFragment getInstance(LeagueDataModle daList) {
        CxDataIntegralListFragment cxFragment = new CxDataIntegralListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(LIST_BEAN, daList);
        cxFragment.setArguments(bundle);
        return cxFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxdatas_integral;
    }

    @Override
    protected void initView() {
        // Whether the list or the empty view shows depends on the size of the integral list, and
        // null counts as empty. The rows themselves come from getIntegral.
        if (odssDaList.getIntegral() != null) {
            int length = odssDaList.getIntegral().size();
            handlerEmptyView(length);
            // The layout manager and adapter are attached only when there are rows to show.
            if (length > 0) {
                rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                // Each bind wraps the row view in a new RankIntegeraViewHolder. The team passed to
                // it is null when no team id matches.
                BaseRecyclerAdapter<IntegralBean> adapter = new BaseRecyclerAdapter<IntegralBean>(R.layout.view_cx_data_game_rank_title_content) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, IntegralBean model, int position) {
                        int team_id = model.getTeam_id();
                        TeamBean teamBean = queryTeamBean(team_id);
                        RankIntegeraViewHolder rankIntegeraViewHolder = new RankIntegeraViewHolder(holder.itemView);
                        rankIntegeraViewHolder.loadData(model, teamBean);
                    }
                };
                rvList.setAdapter(adapter);
                adapter.refresh(odssDaList.getIntegral());
            }
        } else
            handlerEmptyView(0);
    }

    /**
     * Returns the first team whose id equals team_id, or null when the model is null or no team
     * matches. It does a linear scan for every bound row, and the team list must not be null.
     */
    private TeamBean queryTeamBean(int team_id) {
        TeamBean teamBean = null;
        if (odssDaList != null) {
            List<TeamBean> teams = odssDaList.getTeams();
            for (TeamBean bean : teams) {
                int teamId = bean.getTeam_id();
                if (teamId == team_id) {
                    teamBean = bean;
                    break;
                }
            }
        }
        return teamBean;
    }

    @Override
    protected void initParam() {
        // The base initialization runs before the model is read.
        super.initParam();
        odssDaList = getArguments().getParcelable(LIST_BEAN);
    }

    @Override
    protected void initData() {

    }

    /**
     * Exactly one of the list and the empty view is visible: any length of 0 or less shows the
     * empty view. GONE also removes the hidden view from layout.
     */
    public void handlerEmptyView(int length) {
        if (length > 0) {
            test_comment_empty.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        } else {
            test_comment_empty.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
    }

}

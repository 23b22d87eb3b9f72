/*
 * Turns a keyword search result into the rows SearchResultAdapter shows: a team section from
 * getTeams and a league section from getComs. Each section has a title row, its result rows and,
 * when it has more than MAX_OPEN entries, a toggle row. loadData keeps the result and builds the
 * list collapsed. When a toggle row is tapped, the adapter calls dataBack, which rebuilds from the
 * kept result using the current team and league toggle rows. Each build creates a new adapter and
 * sets it on the RecyclerView.
 */
package com.selvidex.cx001score.score.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;
import com.selvidex.cx001score.score.search.adapter.SearchModelBean;
import com.selvidex.cx001score.score.search.adapter.SearchResultAdapter;
import com.selvidex.cx001score.score.search.bean.KeyWordSearchModel;

import java.util.ArrayList;
import java.util.List;

public class LeagueOrTeamFragment extends CXBaseFragment {

    @BindView(R.id.rv_team_league_game)
    RecyclerView rvTeamLeagueGame;
    /**
     * This is how many rows a section shows while collapsed; a section with this many entries or
     * fewer gets no toggle row.
     */
    private int MAX_OPEN = 3;
    /**
     * The last result passed to loadData. The toggle callback rebuilds from it, so loadData must
     * run before any toggle tap.
     */
    private KeyWordSearchModel.LeagueTeamBean list;

    public static LeagueOrTeamFragment newInstance(int analysisType) {
        LeagueOrTeamFragment f = new LeagueOrTeamFragment();
        Bundle b = new Bundle();
        b.putInt("analysisType", analysisType);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_search_league_team;
    }

    @Override
    protected void initParam() {
        super.initParam();

        rvTeamLeagueGame.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public void loadData(KeyWordSearchModel.LeagueTeamBean list) {
        this.list = list;
        // Null toggles mean both sections start collapsed, with newly built toggle rows.
        handleData(list, null, null);
    }

    /**
     * data must not be null, since getTeams is called on it at once. A section whose list is null
     * or empty adds no rows at all, not even its title.
     */
    private void handleData(KeyWordSearchModel.LeagueTeamBean data, SearchModelBean teamBean, SearchModelBean leagueBean) {
        List<SearchModelBean> dataAll = new ArrayList<>();
        List<TeamBean> teams = data.getTeams();
        if (teams != null && teams.size() > 0) {
            //球队
            SearchModelBean typeBean = new SearchModelBean(1);
            typeBean.setName("球队");
            dataAll.add(typeBean);

            int length = teams.size();
            // Example: 5 teams while collapsed give a title, 3 team rows and the toggle row; once
            // the toggle is open, all 5 team rows appear above it. With 3 teams there are only the
            // title and 3 rows.
            if (length > MAX_OPEN) {
                length = MAX_OPEN;
                if (teamBean != null && teamBean.isIfOpen()) {
                    length = teams.size();
                }
                TeamBean teamBeanOne;
                for (int i = 0; i < length; i++) {
                    teamBeanOne = teams.get(i);
                    SearchModelBean leagueTypeBeanOne = new SearchModelBean(2);
                    leagueTypeBeanOne.setName(teamBeanOne.getName_zh());
                    // Type 1 marks a team and type 2 a league; the adapter copies this value into
                    // the HotSearchBean it sends to SearchResultActivity.
                    leagueTypeBeanOne.setType(1);
                    leagueTypeBeanOne.setId(teamBeanOne.getTeam_id());
                    dataAll.add(leagueTypeBeanOne);
                }
                // Re-adding the same toggle object keeps its open flag and labels across rebuilds,
                // and the adapter reads those to pick the label and arrow angle.
                if (teamBean != null) {
                    dataAll.add(teamBean);
                } else {
                    SearchModelBean leagueOpenBean = new SearchModelBean(3);
                    leagueOpenBean.setFunctionClose("查看更多相关球队");
                    leagueOpenBean.setFunctionOpen("收起");
                    leagueOpenBean.setIfOpen(false);
                    dataAll.add(leagueOpenBean);
                }
            } else {
                TeamBean teamBeanOne;
                for (int i = 0; i < length; i++) {
                    teamBeanOne = teams.get(i);
                    SearchModelBean leagueTypeBeanOne = new SearchModelBean(2);
                    leagueTypeBeanOne.setName(teamBeanOne.getName_zh());
                    leagueTypeBeanOne.setType(1);
                    leagueTypeBeanOne.setId(teamBeanOne.getTeam_id());
                    dataAll.add(leagueTypeBeanOne);
                }
            }
        }
        List<LeagueBean> list = data.getComs();
        if (list != null && list.size() > 0) {
            //联赛
            SearchModelBean typeBean = new SearchModelBean(1);
            typeBean.setName("联赛");
            dataAll.add(typeBean);

            int length = list.size();
            if (length > MAX_OPEN) {
                length = MAX_OPEN;
                if (leagueBean != null && leagueBean.isIfOpen()) {
                    length = list.size();
                }
                LeagueBean leagueBeanOne;
                for (int i = 0; i < length; i++) {
                    leagueBeanOne = list.get(i);
                    SearchModelBean leagueTypeBeanOne = new SearchModelBean(2);
                    // Leagues show their short name and use com_id as the id, whereas teams use
                    // name_zh and team_id.
                    leagueTypeBeanOne.setName(leagueBeanOne.getShort_name_zh());
                    leagueTypeBeanOne.setType(2);
                    leagueTypeBeanOne.setId(leagueBeanOne.getCom_id());
                    dataAll.add(leagueTypeBeanOne);
                }
                if (leagueBean != null) {
                    dataAll.add(leagueBean);
                } else {
                    SearchModelBean leagueOpenBean = new SearchModelBean(3);
                    leagueOpenBean.setFunctionClose("查看更多相关联赛");
                    leagueOpenBean.setFunctionOpen("收起");
                    leagueOpenBean.setIfOpen(false);
                    dataAll.add(leagueOpenBean);
                }
            } else {
                LeagueBean leagueBeanOne;
                for (int i = 0; i < length; i++) {
                    leagueBeanOne = list.get(i);
                    SearchModelBean leagueTypeBeanOne = new SearchModelBean(2);
                    leagueTypeBeanOne.setName(leagueBeanOne.getShort_name_zh());
                    leagueTypeBeanOne.setType(2);
                    leagueTypeBeanOne.setId(leagueBeanOne.getCom_id());
                    dataAll.add(leagueTypeBeanOne);
                }
            }
        }

        // A new adapter is built on every call. Passing both toggles in seeds its stored fields,
        // so toggling one section later still reports the other section's row.
        SearchResultAdapter adapter = new SearchResultAdapter(dataAll, getContext());
        adapter.setDataBack(dataBack);
        adapter.setTeamBean(teamBean);
        adapter.setLeagueBean(leagueBean);
        rvTeamLeagueGame.setAdapter(adapter);
    }

    /**
     * Rebuilds from the kept result. The adapter calls this only after it has flipped the tapped
     * row's flag.
     */
    SearchResultAdapter.DataBack dataBack = new SearchResultAdapter.DataBack() {
        @Override
        public void moreOrLess(SearchModelBean teamBean, SearchModelBean leagueBean) {
            handleData(list, teamBean, leagueBean);
        }
    };
}

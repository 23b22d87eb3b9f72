/*
 * Shows one competition's data pages for a chosen season. initView reads a LeagueBean from the
 * launching Intent's "dataBundle" bundle, sets a first title and requests that season's detail.
 * sendRequest keeps a response that passes its checks as currentData, adds the season name to the
 * title, and builds the tab pages, whose first pages depend on the competition type. The action
 * button opens a season picker with currentData and currentSeasonId, and a matching activity
 * result reloads everything through sendRequest.
 */
package com.selvidex.cx001score.datas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.datas.bean.CurrentLeagueBean;
import com.selvidex.cx001score.datas.bean.LeagueDataModle;
import com.selvidex.cx001score.datas.bean.SeasonBean;
import com.selvidex.cx001score.datas.fragment.CXBigAndSmallBallFragment;
import com.selvidex.cx001score.datas.fragment.CXDatasLeagueListFragment;
import com.selvidex.cx001score.datas.fragment.CxDataIntegralListFragment;
import com.selvidex.cx001score.datas.fragment.CxLetBallFragment;
import com.selvidex.cx001score.score.adapter.CXScoreFragmentAdapter;
import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CupMatchDetailActivity extends CXBaseActivity {

    @BindView(R.id.detail_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.data_vp)
    ViewPager viewPager;
    //VARIABLE
    LeagueDataModle currentData;
    /**
     * Competition type from the response: 1 and 2 add different league pages ahead of the two odds
     * pages.
     */
    private int type;
    @BindView(R.id.activity_title)
    TextView tvActivityTitle;
    /**
     * Season being shown. It is set before the request starts, so the picker gets the requested id
     * even if that response is later rejected.
     */
    private int currentSeasonId;


    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cupmatch_game_detail;
    }

    @Override
    public void onFunctionClick(View v) {

        if (currentData != null) {
            CXDatasGameSelectionActivity.startAction(CupMatchDetailActivity.this, currentData,currentSeasonId);

        }
    }

    @Override
    protected void initView() {

        // The first title is the short Chinese name, or the full name when the short one is null
        // or empty; the response handler replaces it.
        Bundle bundle = getIntent().getBundleExtra("dataBundle");

        LeagueBean leagueBean = bundle.getParcelable("data");


        if (TextUtils.isEmpty(leagueBean.getShort_name_zh())) {
            tvActivityTitle.setText(leagueBean.getName_zh());
        } else {
            tvActivityTitle.setText(leagueBean.getShort_name_zh());
        }

        sendRequest(leagueBean.getSeason_id());
    }


    private void sendRequest(int seasonId) {

        currentSeasonId = seasonId;

        CXHttp.getInstance().getCxApiService().getSeasonDetail(currentSeasonId)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<LeagueDataModle>(CupMatchDetailActivity.this, true) {
                    @Override
                    public void onHandlerData(LeagueDataModle data) {

                        // Responses with a status other than 1, no competition info or no stages
                        // are dropped, leaving the previous title, pages and currentData in place.
                        if (data.getStatus() != 1 || data.getCom() == null
                                || data.getStages().size() <= 0) return;

                        CupMatchDetailActivity.this.currentData = data;
                        CurrentLeagueBean currentLeagueBean = data.getCom();
                        currentLeagueBean.getSeason_id();

                        // The season name stays empty when no season entry has the requested id,
                        // so the title then shows only the competition name.
                        String seasonName = "";
                        for (SeasonBean bean : data.getSeason()) {
                            if (bean.getId() == currentSeasonId) {
                                seasonName = bean.getSeason();
                                break;
                            }
                        }

                        if (TextUtils.isEmpty(currentLeagueBean.getShort_name_zh())) {
                            tvActivityTitle.setText(seasonName + currentLeagueBean.getName_zh());
                        } else {
                            tvActivityTitle.setText(seasonName + currentLeagueBean.getShort_name_zh());
                        }

                        type = currentLeagueBean.getType();

                        String[] titles = getResources().getStringArray(com.selvidex.cx001score.R.array.datas_league_tags_four);
                        List<CXBaseFragment> fragmentList = new ArrayList<>(titles.length);

                        // Type 1 yields four pages (league list, standings, handicap, over/under)
                        // under the four-title array. Type 2 yields three pages (league list,
                        // handicap, over/under) under the three-title array.
                        if (type == 1) {
                            titles = getResources().getStringArray(R.array.datas_league_tags_four);
                            fragmentList.add(CXDatasLeagueListFragment.getInstance(currentData,
                                    type,currentSeasonId));
                            fragmentList.add(CxDataIntegralListFragment.getInstance(currentData));
                        } else if (type == 2) {
                            titles = getResources().getStringArray(R.array.datas_league_tags_three);
                            fragmentList.add(CXDatasLeagueListFragment.getInstance(currentData,
                                    type,currentSeasonId));
                        }
                        //让球
                        fragmentList.add(CxLetBallFragment.getInstance(currentData));
                        //大小球
                        fragmentList.add(CXBigAndSmallBallFragment.getInstance(currentData));

                        // A new adapter is built for every accepted response, so changing season
                        // replaces every page.
                        CXScoreFragmentAdapter fragmentAdapter = new CXScoreFragmentAdapter(getSupportFragmentManager(),
                                fragmentList, titles);
                        viewPager.setAdapter(fragmentAdapter);
                        tabLayout.setViewPager(viewPager, titles);
                        // Reselects the tab that is already current after setViewPager has rebuilt
                        // the strip.
                        tabLayout.setCurrentTab(tabLayout.getCurrentTab());


                    }

                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with request code 1000 and result code 1001 reloads; the int extra "data",
        // 0 when absent, becomes the new season id.
        if (requestCode == 1000 && resultCode == 1001) {
            int component = data.getIntExtra("data", 0);
            sendRequest(component);
        }
    }

}

/*
 * Shows one match's squad for the home or the away team, switched by a two-segment tab labelled
 * with the teams' names. The match passed to newInstance is read back in initParam and must be in
 * place before initView, which builds the tab, the formation view and the pull-to-refresh header.
 * Each refresh calls requestNewsApi, which fetches the lineup by game id, keeps the whole response
 * in footballSquadBean and draws the side chosen by isHost. A later tab change redraws from that
 * stored response without a new request, and loadTeamPlayInfoView turns one side's players into
 * the list rows below the formation.
 */
package com.selvidex.cx001score.score.footballdetail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXLinearLayoutMgrNoScroll;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.score.footballdetail.lineup.FootballPlayerLineupDataAdapter;
import com.selvidex.cx001score.score.footballdetail.lineup.FootballSquadInfoAdapterBean;
import com.selvidex.cx001score.score.footballdetail.model.FootballSquadInfoBean;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FteamPlayerSquadBean;
import com.selvidex.cx001score.score.footballdetail.view.FootballTeamSquadView;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CxFootballSquadFragment extends CXBaseFragment{
    @BindView(R.id.game_info)
    RecyclerView rvGameInfo;
    @BindView(R.id.st_info)
    SegmentTabLayout stInfo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.viewCounrt)
    View viewCounrt;
    /**
     * Match taken from the fragment arguments; it supplies the tab titles and the game id for
     * every request.
     */
    private FScheduleBean sched;
    @BindView(R.id.viewEmptyData)
    View layoutEmptyData;
    @BindView(R.id.llParentView)
    LinearLayout llParentView;
    @BindView(R.id.llParent)
    LinearLayout llParent;

    /**
     * Last usable response, holding both sides; it stays null until one arrives and is not cleared
     * when a later response comes back empty.
     */
    private FootballSquadInfoBean.FootballSquadInfoBeanObject footballSquadBean;
    /**
     * Side currently shown; it starts true so the first response draws the home team, in step with
     * initView(true) below.
     */
    private boolean isHost = true;

    /**
     * Subscription of the latest request, kept for disposal in onDestroy.
     */
    private Disposable disposable;
    private FootballTeamSquadView footballTeamSquadView;

    /**
     * Stores the match under "key_sched", the same key initParam reads, so the match comes back
     * from the arguments when the fragment is recreated.
     */
    public static CxFootballSquadFragment newInstance(FScheduleBean rowBean) {
        CxFootballSquadFragment listFragment = new CxFootballSquadFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_sched", rowBean);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected void initParam() {
        super.initParam();
        sched = getArguments().getParcelable("key_sched");
    }

    @Override
    protected void initView() {
        String []mTitles={sched.getHome().getName_zh(),sched.getAway().getName_zh()};
        stInfo.setTabData(mTitles);
        // The squad view draws into viewCounrt and starts in home mode to agree with the default
        // value of isHost.
        footballTeamSquadView = new FootballTeamSquadView(getContext(),viewCounrt);
        footballTeamSquadView.initView(true);
        stInfo.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position){
                    case 0://主队
                        // Until the first successful response, footballSquadBean is null. A tab
                        // change then redraws nothing but still records the selected team.
                        isHost = true;
                        if (footballSquadBean!=null){
                            footballTeamSquadView.initView(true);
                            footballTeamSquadView.loadFormationInfor(footballSquadBean.getHome_formation());
                            List<FteamPlayerSquadBean>homeData = footballSquadBean.getHome();
                            footballTeamSquadView.loadPlayerTeamData(homeData);
                            loadTeamPlayInfoView(homeData,true);
                        }
                        break;
                    case 1://客队
                        isHost = false;
                        if (footballSquadBean!=null){
                            footballTeamSquadView.initView(false);
                            footballTeamSquadView.loadFormationInfor(footballSquadBean.getAway_formation());
                            List<FteamPlayerSquadBean>awayData = footballSquadBean.getAway();
                            footballTeamSquadView.loadPlayerTeamData(awayData);
                            loadTeamPlayInfoView(awayData,false);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        rvGameInfo.setLayoutManager(new CXLinearLayoutMgrNoScroll(getActivity()));

        final CxRefreshClassicHeadView refreshClassicHeadView = new CxRefreshClassicHeadView(getContext());

        mRefreshLayout.setRefreshHeader(refreshClassicHeadView);
        // The squad is loaded only through the refresh listener below, which calls requestNewsApi;
        // nothing else in this class fetches data.
        mRefreshLayout.autoRefresh();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestNewsApi();
            }
        });
        // When the app flag is set, bottom padding equal to the navigation bar height keeps the
        // last rows from sitting under that bar.
        if (CXApplication.showNavigationFlag) {
            llParent.setPadding(0, 0, 0, CXDeviceUtil.getNavigationBarHeight(getContext()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the stored subscription stops a pending response from reaching the views after
        // the fragment is destroyed.
        if(disposable!=null){
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_football_squad;
    }

    private void requestNewsApi() {
        // The game id is turned into text by string concatenation for the request.
        CXHttp.getInstance().cxapiService.sendFlieupRequest(sched.getGame_id()+"")
                .compose(CXRxSchedulers.compose()).subscribe(new CXBaseObserver<FootballSquadInfoBean>(getContext(),false) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Kept so onDestroy can cancel this request.
                disposable = d;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request only ends the refresh animation; the views keep whatever they
                // showed before.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onHandlerData(FootballSquadInfoBean data) {
                mRefreshLayout.finishRefresh();
                // A null response and a response without a list are both treated as empty.
                FootballSquadInfoBean.FootballSquadInfoBeanObject bean = data != null ? data.getList() : null;
                if (data!=null&& bean!=null){
                    layoutEmptyData.setVisibility(View.GONE);
                    llParentView.setVisibility(View.VISIBLE);
                    footballSquadBean = bean;
                    // The side drawn follows the current tab, so a refresh while the away tab is
                    // selected redraws the away team.
                    if (isHost) {
                        footballTeamSquadView.loadFormationInfor(bean.getHome_formation());
                        List<FteamPlayerSquadBean>homeData = bean.getHome();
                        footballTeamSquadView.loadPlayerTeamData(homeData);
                        loadTeamPlayInfoView(homeData,isHost);
                    }else {
                        footballTeamSquadView.loadFormationInfor(bean.getAway_formation());
                        List<FteamPlayerSquadBean>awayData = bean.getAway();
                        footballTeamSquadView.loadPlayerTeamData(awayData);
                        loadTeamPlayInfoView(awayData,isHost);
                    }
                }else {
                    // Checking for GONE first means repeated empty responses leave the layout as
                    // it already is.
                    if (layoutEmptyData.getVisibility()==View.GONE) {
                        layoutEmptyData.setVisibility(View.VISIBLE);
                        llParentView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Builds the rows for one side, whichever side homeData holds: a type 1 title row for
     * starters, then every player whose getFirst() is 1, then a title row for substitutes and
     * every other player, each group keeping input order. For players with first values 1, 0, 1
     * the rows are starters title, player 1, player 3, substitutes title, player 2. Both titles
     * are added even when a group is empty, a new adapter replaces the old one on each call, and
     * isHost is only passed on to that adapter.
     */
    private void loadTeamPlayInfoView(List<FteamPlayerSquadBean>homeData,boolean isHost){
        List<FootballSquadInfoAdapterBean>result = new ArrayList<>();
        List<FootballSquadInfoAdapterBean>tempTop = new ArrayList<>();
        List<FootballSquadInfoAdapterBean>tempTail = new ArrayList<>();
        for (FteamPlayerSquadBean bean :homeData) {
            FootballSquadInfoAdapterBean footballSquadInfoAdapterBean = new FootballSquadInfoAdapterBean(2);
            footballSquadInfoAdapterBean.setNewData(bean);
            if (1==bean.getFirst()){
                tempTop.add(footballSquadInfoAdapterBean);
            }else {
                tempTail.add(footballSquadInfoAdapterBean);
            }
        }
        FootballSquadInfoAdapterBean topTypeTitle = new FootballSquadInfoAdapterBean(1);
        // 首发阵容 is the starting-lineup heading; 替换阵容 below is the substitutes heading.
        topTypeTitle.setTitleName("首发阵容");
        result.add(topTypeTitle);
        result.addAll(tempTop);

        FootballSquadInfoAdapterBean tailTypeTitle = new FootballSquadInfoAdapterBean(1);
        tailTypeTitle.setTitleName("替换阵容");
        result.add(tailTypeTitle);
        result.addAll(tempTail);

        FootballPlayerLineupDataAdapter adapter = new FootballPlayerLineupDataAdapter(result,getContext(),isHost);
        rvGameInfo.setAdapter(adapter);
    }
}

/*
 * Shows a basketball game's score table by quarter above three tabs: text live, team technical
 * statistics and player statistics. Each tab is a child fragment inside the tab_content container.
 * The text live child is created once the container has been laid out, because it needs the
 * container height. The other two children are created the first time their tab is picked. The
 * cxBaseFragment field tracks whichever child is showing, so each tab switch hides that child and
 * shows the new one. Outside callers push live updates through the public load methods, and each
 * method forwards data only to children that already exist.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXStringUitl;
import com.selvidex.cx001score.comm.view.CXRecyclerViewDivider;
import com.selvidex.cx001score.score.basketballdetail.adapter.CXBasketballEachQuarterAdpter;
import com.selvidex.cx001score.score.basketballdetail.apibean.BQuarter;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTextLive;
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.live.BDetailPlayerSocketBean;
import com.selvidex.cx001score.score.model.live.BStatSocketBean;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

// 篮球比赛统计
public class CXBasketballLiveFragment extends CXBaseFragment {

    /**
     * The three view fields are filled by CXBasketballLiveFragment_ViewBinding from the layout
     * that setLayoutId names.
     */
    @BindView(R.id.stl)
    SegmentTabLayout tabLayout;
    @BindView(R.id.tab_content)
    FrameLayout fragmentContainer;
    @BindView(R.id.each_quarter_score)
    RecyclerView rvEachQuarter;
    /**
     * The schedule is read from the arguments in initParam. loadingNewSorceData replaces it when
     * either team's total changes, and dealQuarterScore always reads the current value.
     */
    private BScheduleBean sched;


    /**
     * Stores the schedule under "key_sched", the same key initParam reads back. The local variable
     * keeps its football name as it stands.
     */
    public static CXBasketballLiveFragment newInstance(BScheduleBean sched) {
        CXBasketballLiveFragment CXFootballLiveFragment = new CXBasketballLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_sched", sched);
        CXFootballLiveFragment.setArguments(bundle);
        return CXFootballLiveFragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initParam() {
        // Depends on the fragment having been built through newInstance, so that the arguments
        // bundle holds "key_sched".
        sched = getArguments().getParcelable("key_sched");
    }

    /**
     * 直播文字
     */
    CXBasketballTextLiveFragment firstFragment;
    /**
     * 技术统计
     */
    CXBasketballTechStatFragment secondFragment;
    /**
     * 球员统计
     */
    CXBasketballPlayerStatisticsFragment threeFragment;
    /**
     * The child fragment now on screen. It is first set in the global layout callback, and every
     * tab switch replaces it after hiding it.
     */
    private CXBaseFragment cxBaseFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxbasketball_live;
    }

    @Override
    protected void initView() {
        // A horizontal list, so each BQuarter item becomes one column of the score table.
        rvEachQuarter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 设置分割线颜色
        CXRecyclerViewDivider divider = new CXRecyclerViewDivider(getContext(), 1
                , CXDeviceUtil.dp2px(getContext(), 1), getContext().getResources().getColor(R.color.activity_bg));
        rvEachQuarter.addItemDecoration(divider);


        // The list always holds seven items in this order: the team-name header, quarters one to
        // four, overtime, and the total.
        List<BQuarter> bQuarters = dealQuarterScore();
        CXBasketballEachQuarterAdpter cxBasketballEachQuarterAdpter = new CXBasketballEachQuarterAdpter(bQuarters);
        rvEachQuarter.setAdapter(cxBasketballEachQuarterAdpter);

        String[] stringArray = getResources().getStringArray(R.array.basketball_live_tags);
        tabLayout.setTabData(stringArray);
        // Tab 0 maps to the text live child, tab 1 to technical statistics and tab 2 to player
        // statistics.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    getChildFragmentManager().beginTransaction().hide(cxBaseFragment).show(firstFragment).commit();
                    cxBaseFragment = firstFragment;
                } else if (position == 1) {
                    // Lazy creation: the child is added in its own transaction the first time, and
                    // later selections only hide and show it.
                    if (secondFragment == null) {
                        secondFragment = CXBasketballTechStatFragment.newInstance(sched);
                        getChildFragmentManager().beginTransaction().add(R.id.tab_content, secondFragment).commit();
                        secondFragment.setUserVisibleHint(true);
                    }

                    getChildFragmentManager().beginTransaction().hide(cxBaseFragment).show(secondFragment).commit();
                    cxBaseFragment = secondFragment;
                } else if (position == 2) {
                    if (threeFragment == null) {
                        threeFragment = CXBasketballPlayerStatisticsFragment.newInstance(sched);
                        getChildFragmentManager().beginTransaction().add(R.id.tab_content, threeFragment).commit();
                        threeFragment.setUserVisibleHint(true);
                    }

                    getChildFragmentManager().beginTransaction().hide(cxBaseFragment).show(threeFragment).commit();
                    cxBaseFragment = threeFragment;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragmentContainer.getLayoutParams();
        // The container height is zero until layout has run. The listener therefore waits for the
        // first layout pass, removes itself so it runs only once, and then hands the measured
        // height to the text live fragment.
        fragmentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // removeOnGlobalLayoutListener exists from API 16 onward. Older devices need the
                // deprecated removeGlobalOnLayoutListener instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragmentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    fragmentContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                int tabContainerHeight = fragmentContainer.getHeight();
                if (firstFragment == null) {
                    firstFragment = CXBasketballTextLiveFragment.newInstance(sched, tabContainerHeight);
                }
                // Making the text live child current here gives tab 0 something to show and gives
                // later tab switches a fragment to hide.
                getChildFragmentManager().beginTransaction().add(R.id.tab_content, firstFragment).commit();
                firstFragment.setUserVisibleHint(true);
                cxBaseFragment = firstFragment;
            }
        });

        // When the application flag is set, bottom padding equal to the navigation bar height
        // stops the tab content from sitting under that bar.
        if (CXApplication.showNavigationFlag) {
            fragmentContainer.setPadding(0, 0, 0, CXDeviceUtil.getNavigationBarHeight(getContext()));
        }
    }


    /**
     * 加载新数据
     */
    public void loadingNewData(List<BTextLive.TextFeedBean> feedBeans) {
        // Text feed updates that arrive before the text live child exists are dropped, not queued.
        if (firstFragment != null) {
            firstFragment.loadNewBTextLive(feedBeans);
        }
    }

    /**
     * 技术统计
     *
     * @param t
     */
    public void liveTeamTechState(BStatSocketBean.BStatDataBean t) {
        // Team statistics are ignored until the technical statistics tab has been opened once, and
        // a null payload is ignored as well.
        if (secondFragment == null) {
            return;
        }
        if (t == null) {
            return;
        }
        secondFragment.loadNewList(t);
    }

    /**
     * 队员数据
     *
     * @param bPlayerDataBean
     */
    public void liveGameTeamPlayerData(BDetailPlayerSocketBean.BPlayerDataBean bPlayerDataBean) {
        // A single player socket payload feeds two tabs. Team totals go to the technical
        // statistics child and per-player rows go to the player child, each only if that child
        // already exists.
        if (secondFragment != null) {
            // 技术统计
            secondFragment.loadAwayHomeTechStateInfo(bPlayerDataBean.getHteam_stat(), bPlayerDataBean.getAteam_stat());
        }

        if (threeFragment != null) {
            // 球员数据
            threeFragment.loadNewTeamPlayerData(bPlayerDataBean.getHplayer_stat(), bPlayerDataBean.getAplayer_stat());
        }
    }

    /**
     * Builds the table items from sched. For example, home quarter scores of 25, 30, 0, 0 and 0
     * overtime give a Q1 host of "25" and a Q2 host of "30", while Q3, Q4 and OT hosts stay unset.
     */
    private List<BQuarter> dealQuarterScore() {
        List<BQuarter> bQuarters = new ArrayList<>();
        BQuarter head = new BQuarter();
        head.setHost(sched.getHome().getName_zh());
        head.setGuest(sched.getAway().getName_zh());
        bQuarters.add(head);

        int hostSum = sched.getHome_score_all();
        int guestSum = sched.getAway_score_all();
        List<Integer> host = new ArrayList<>();
        host.add(sched.getHome_score1());
        host.add(sched.getHome_score2());
        host.add(sched.getHome_score3());
        host.add(sched.getHome_score4());
        host.add(sched.getHome_scorea());
        List<Integer> guest = new ArrayList<>();
        guest.add(sched.getAway_score1());
        guest.add(sched.getAway_score2());
        guest.add(sched.getAway_score3());
        guest.add(sched.getAway_score4());
        guest.add(sched.getAway_scorea());

        // There are five slots: four quarters and one overtime column, which comes from the
        // *_scorea getters.
        for (int i = 0; i < 5; i++) {
            int host1 = host.get(i);
            int guest1 = guest.get(i);

            BQuarter score = new BQuarter();
            // Index 4 is titled "OT". Indexes 0 to 3 are titled by CXStringUitl.num2String applied
            // to the quarter number, from 1 to 4.
            if (i > 3) {
                score.setTitle("OT");
            } else {
                score.setTitle(CXStringUitl.num2String(i + 1));
            }

            // A zero is treated as no score, so the cell stays unset. This also applies when a
            // team really scored zero in a quarter.
            if (host1 != 0) {
                score.setHost(host1 + "");
            }
            if (guest1 != 0) {
                score.setGuest(guest1 + "");
            }
            bQuarters.add(score);
        }

        BQuarter scoreSum = new BQuarter();
        scoreSum.setTitle("总分");
        // Before the game starts, as judged by CXGameStatusUtil.isBGameNoOpen on the status, both
        // totals show "-" instead of 0.
        if (CXGameStatusUtil.isBGameNoOpen(sched.getStatus())) {
            scoreSum.setHost("-");
            scoreSum.setGuest("-");
        } else {
            scoreSum.setHost(hostSum + "");
            scoreSum.setGuest(guestSum + "");
        }
        bQuarters.add(scoreSum);

        return bQuarters;

    }


    /**
     * Returns early when the views are not bound, which is before view creation or after
     * unbinding.
     */
    public void loadingNewSorceData(BScheduleBean sched) {

        if (rvEachQuarter == null) {
            return;
        }
        // 只有分数发生变化时才更新得分表
        if (this.sched == null || sched.getHome_score_all() != this.sched.getHome_score_all() ||
                sched.getAway_score_all() != this.sched.getAway_score_all()) {
            this.sched = sched;
            List<BQuarter> bQuarters = dealQuarterScore();
            CXBasketballEachQuarterAdpter cxBasketballEachQuarterAdpter = new CXBasketballEachQuarterAdpter(bQuarters);
            rvEachQuarter.setAdapter(cxBasketballEachQuarterAdpter);
        }
    }
}

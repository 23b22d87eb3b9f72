/*
 * Shows the match analysis for one football fixture as four child pages that a segmented tab bar
 * switches between. newInstance stores the fixture in the arguments under "key_sched", and
 * initParam reads it back into sched, which initView then needs. initView first shows either the
 * no-network placeholder or the data view, depending on the network state at that moment. It then
 * builds the pages and a FragmentChangeManager that swaps them into the fl_change container
 * whenever a tab is selected.
 */
package com.selvidex.cx001score.score.footballdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.footballdetail.analysis.InjuredInfoFragment;
import com.selvidex.cx001score.score.footballdetail.analysis.MeleeInfoFragment;
import com.selvidex.cx001score.score.footballdetail.analysis.RecyclerViewFragment;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.FragmentChangeManager;

import java.util.ArrayList;

/**
 * @ClassName: CXGameAnalysisFragment
 * @Description: 赛事分析
 */
public class CXGameAnalysisFragment extends CXBaseFragment {


    private FScheduleBean sched;
    @BindView(R.id.stl)
    SegmentTabLayout tabLayout;

    @BindView(R.id.fl_change)
    FrameLayout flChange;

    @BindView(R.id.view_no_net)
    View viewNoNet;

    @BindView(R.id.data_view)
    View dataView;

    /**
     * The tab position indexes this list directly, so its order (injury info, melee info, then
     * RecyclerViewFragment with 1 and with 2) must match the order of the
     * R.array.football_analysis titles.
     */
    private ArrayList<Fragment> mFragments2 = new ArrayList<>();

    public static CXGameAnalysisFragment newInstance(FScheduleBean sched) {
        CXGameAnalysisFragment gameAnalysisFragment = new CXGameAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_sched", sched);
        gameAnalysisFragment.setArguments(bundle);
        return gameAnalysisFragment;
    }


    @Override
    protected void initParam() {
        sched = getArguments().getParcelable("key_sched");

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxgame_analysis;
    }

    @Override
    protected void initView() {

        if (ifHaveNet()) {
            viewNoNet.setVisibility(View.GONE);
            dataView.setVisibility(View.VISIBLE);
        } else {
            viewNoNet.setVisibility(View.VISIBLE);
            dataView.setVisibility(View.GONE);
        }

        // Without a fixture, the network toggle above still applies, but no tabs or pages are
        // created and the container stays empty.
        if (sched == null) {
            return;
        }

        String[] titles = getResources().getStringArray(R.array.football_analysis);

        mFragments2.add(InjuredInfoFragment.newInstance(sched));
        mFragments2.add(MeleeInfoFragment.newInstance(sched));
        mFragments2.add(RecyclerViewFragment.newInstance(sched, 1));
        mFragments2.add(RecyclerViewFragment.newInstance(sched, 2));

        // The tab pages are children of this fragment, so they live and go with it.
        final FragmentChangeManager fragmentChangeManager = new FragmentChangeManager(getChildFragmentManager(), R.id.fl_change, mFragments2);
        tabLayout.setTabData(titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                fragmentChangeManager.setFragments(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


        // For a fixture whose status makes CXGameStatusUtil.isFGameNoOpen true, both the tab bar
        // and the manager are moved to position 1, so the highlighted tab and the page shown
        // agree.
        if (CXGameStatusUtil.isFGameNoOpen(sched.getStatus())) {
            tabLayout.setCurrentTab(1);
            fragmentChangeManager.setFragments(1);
        }

        // When the global flag is set, the bottom padding equals the navigation bar height, so the
        // lowest rows are not drawn under that bar.
        if (CXApplication.showNavigationFlag) {
            dataView.setPadding(0, 0, 0, CXDeviceUtil.getNavigationBarHeight(this.getContext()));
        }
    }

    @Override
    protected void initData() {

    }

}

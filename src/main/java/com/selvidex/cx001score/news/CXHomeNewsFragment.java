/*
 * Shows the news screen as swipeable tabs. initView makes room for the status bar in the title
 * bar, shows the no-network view when offline, then requests the navigation categories. When the
 * reply arrives, changeTab puts a fixed home tab in front of the categories and builds one
 * CXNewsListFragment per tab for the ViewPager and the tab strip. tabList and fragments are both
 * replaced from each reply.
 */
package com.selvidex.cx001score.news;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.news.bean.Navigate;
import com.selvidex.cx001score.score.adapter.CXScoreFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CXHomeNewsFragment extends CXBaseFragment {

    @BindView(R.id.news_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.news_vp)
    ViewPager vpNews;
    @BindView(R.id.view_no_net)
    View noView;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;

    private List<CXBaseFragment> fragments;
    List<Navigate.ListBean> tabList;

    public static CXHomeNewsFragment newInstance() {
        CXHomeNewsFragment fragment = new CXHomeNewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // On API 19 and above the title bar grows by the status bar height, for example 24 px plus
        // a 48 px title_height gives 72 px. The cast needs rlTitle to sit inside a LinearLayout.
        if (Build.VERSION.SDK_INT >= 19) {
            //状态栏的高度
            int statusBarHeight = CXDeviceUtil.getStatusBarHeight(getContext());
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
            lp.height = statusBarHeight + (int) getResources().getDimension(R.dimen.title_height);
            rlTitle.setLayoutParams(lp);
        }
        // Offline, the pager is hidden and the placeholder shown, yet getTabs still runs below.
        if (!ifHaveNet()) {
            noView.setVisibility(View.VISIBLE);
            vpNews.setVisibility(View.GONE);
        }
        getTabs();
    }

    /**
     * If the reply has no list, tabList is created empty and only the home tab is shown.
     */
    private void changeTab() {
        if (tabList == null) {
            tabList = new ArrayList<>();
        }
        Navigate.ListBean listBean = new Navigate.ListBean();
        listBean.setName("首页");
        listBean.setCate_id(-1);
        // Inserting at index 0 moves every server category one place right. For example, two
        // categories give size 3, titles [首页, A, B] and pages for -1, A's cate_id and B's cate_id.
        tabList.add(0, listBean);
        int size = tabList.size();
        String[] titles = new String[size];
        fragments = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            titles[i] = tabList.get(i).getName();
            if (i == 0) {
                //首页
                fragments.add(CXNewsListFragment.newInstance(-1));
            } else {
                //其它分类列表
                fragments.add(CXNewsListFragment.newInstance(tabList.get(i).getCate_id()));
            }
        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        CXScoreFragmentAdapter adapter = new CXScoreFragmentAdapter(getChildFragmentManager(), fragments, titles);
        vpNews.setAdapter(adapter);
        tabLayout.setViewPager(vpNews, titles);
    }

    private void getTabs() {
        CXHttp.getInstance().cxapiService.getNavigates()
                .compose(CXRxSchedulers.<Navigate>compose())
                .subscribe(new CXBaseObserver<Navigate>() {
                    @Override
                    public void onHandlerData(Navigate navigates) {
                        // changeTab adds the home entry to this list itself, so the response
                        // object is changed too.
                        tabList = navigates.getList();
                        changeTab();
                    }
                });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxhome_news;
    }
}

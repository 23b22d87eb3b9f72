/*
 * Hosts the main screen: a fragment pager driven by a tab bar, an update check, and a request for
 * activity entries. Tab ids double as pager positions, so onTabChanged passes the id straight to
 * setCurrentItem. The world-cup tab starts hidden. It is shown only after the activity request
 * returns world_cup_open equal to 1. Its two icons are then loaded one after the other and handed
 * to the tab bar together.
 */
package com.selvidex.cx001score.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cx.applibrary.bean.ActivityInfoBeanModel;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.view.CXHomeTabs;
import com.selvidex.cx001score.comm.view.CXNoSlidableViewPager;

/**
 * 首页(启动页): 底部 tab 切换 比分、资讯、数据、我的、世界杯 五个页面
 * 启动时读取配置与更新信息(common/init)和活动入口(init/activity)
 */
public class CXHomeActivity extends CXBaseActivity implements CXHomeTabs.CXOnHomeTabChangedListener {

    private CXNoSlidableViewPager mViewPager;
    private CXHomeTabs mHomeTabs;

    @Override
    protected int setLayout() {
        return R.layout.activity_cxhome;
    }

    @Override
    protected void initData() {
        CXGlobalConfigUtil.getInstance().checkUpdate(getApplicationContext(), false);
    }

    @Override
    protected void initView() {
        mViewPager = (CXNoSlidableViewPager) findViewById(R.id.home_pager);
        mViewPager.setScanScroll(false);
        mViewPager.setAdapter(new CXHomePagerAdapter(getSupportFragmentManager()));
        mHomeTabs = (CXHomeTabs) findViewById(R.id.home_tabs);
        // Hidden before the listener is attached and before any request, so the tab cannot appear
        // until the activity answer decides.
        mHomeTabs.setVisibilityWorldCupActivity(View.GONE);
        mHomeTabs.setOnTabChangedListener(this);
        mHomeTabs.setChecked(CXHomeTabs.ID_SCORE);
        // Runs last, after mHomeTabs is assigned, because the response callback writes to it.
        requestActivityInfo();
    }

    @Override
    public void onTabChanged(int id) {
        // The id is used directly as the page index, so tab ids and adapter positions must match;
        // false switches pages without the scroll animation.
        mViewPager.setCurrentItem(id, false);
    }

    /**
     * 活动入口: 竞猜和世界杯, 世界杯 tab 只在 world_cup_open 为 1 时显示
     */
    private void requestActivityInfo() {
        CXHttp.getInstance().cxapiService.activity()
                .compose(CXRxSchedulers.<ActivityInfoBeanModel>compose())
                .subscribe(new CXBaseObserver<ActivityInfoBeanModel>() {
                    @Override
                    public void onHandlerData(ActivityInfoBeanModel model) {
                        ActivityInfoBeanModel.ActivityInfoBean bean = model.getList();
                        // Stored before the null check, so a null answer also replaces whatever
                        // was stored earlier.
                        CXApplication.getInstance().setActivityInfoBean(bean);
                        // A null bean or any other value leaves the tab hidden as set in initView.
                        if (bean != null && bean.getWorld_cup_open() == 1) {
                            mHomeTabs.setVisibilityWorldCupActivity(View.VISIBLE);
                            loadWorldCupTabImage(bean);
                        }
                    }
                });
    }

    /**
     * img1 未选中, img2 选中
     */
    private void loadWorldCupTabImage(final ActivityInfoBeanModel.ActivityInfoBean bean) {
        // The checked image is requested only after the unchecked one is ready, so the tab bar
        // receives both drawables in one call. If either load fails, no callback runs and the tab
        // keeps its default icons.
        Glide.with(this).load(bean.getWorld_cup_img1()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(final Drawable unchecked, Transition<? super Drawable> transition) {
                Glide.with(CXHomeActivity.this).load(bean.getWorld_cup_img2()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable checked, Transition<? super Drawable> transition) {
                        mHomeTabs.loadWorldCupTabImage(unchecked, checked);
                    }
                });
            }
        });
    }
}

/*
 * Checks that the app starts from the manifest's launcher entry and that each bottom tab swaps the
 * home pager page. Also checks that the world cup tab follows the server's activity switch, and
 * that the WeChat callback activity is declared and finishes on create. Pages are identified by
 * the class of the fragment at the pager's current item, and web pages by the URL loaded into the
 * X5WebView relative to server.base().
 */
package com.selvidex.cx001score.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.activity.CXWorlCupFragment;
import com.selvidex.cx001score.comm.base.CXH5Activity;
import com.selvidex.cx001score.comm.webview.X5WebView;
import com.selvidex.cx001score.datas.CXHomeDatasFragment;
import com.selvidex.cx001score.my.CXHomeMyFragment;
import com.selvidex.cx001score.news.CXHomeNewsFragment;
import com.selvidex.cx001score.score.controller.CXHomeScoreFragment;
import com.selvidex.cx001score.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * 启动、世界杯 tab 与竞猜入口、微信回调页: 从清单里的启动页开始
 */
public class CXHomeTest extends CXTestBase {

    /** 清单的 MAIN/LAUNCHER 指向的页面 */
    private static CXHomeActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Querying the package manager proves the manifest declares exactly one launcher activity
        // and that it is CXHomeActivity; the screen is then opened with that same intent.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals(CXHomeActivity.class.getName(), found.get(0).activityInfo.name);
        return open(CXHomeActivity.class, main);
    }

    private static Class<?> shownPage(CXHomeActivity home) {
        ViewPager pager = home.findViewById(R.id.home_pager);
        // instantiateItem returns the fragment already added at the current position, so its class
        // is the page on screen.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .instantiateItem(pager, pager.getCurrentItem()).getClass();
    }

    /** 启动读配置 (common/init) 和活动入口 (init/activity); 点每个 tab 显示它的页面 */
    @Test
    public void startShowsTabsAndEachTabItsPage() {
        CXHomeActivity home = launch();
        // Both waits end only after the two start requests are answered: the Application holds the
        // activity info and the config reports the server's version name.
        waitUntil("活动入口", () -> CXApplication.getInstance().getActivityInfoBean() != null);
        waitUntil("配置库", () -> "1.0.0".equals(CXGlobalConfigUtil.getInstance().getVersionSerName(home)));
        assertEquals(CXHomeScoreFragment.class, shownPage(home));

        // The click order ends on score, the page shown first, so every click moves to a different
        // page.
        int[] tabs = {R.id.home_tab_news, R.id.home_tab_datas, R.id.home_tab_my, R.id.home_tab_score};
        Class<?>[] pages = {CXHomeNewsFragment.class, CXHomeDatasFragment.class, CXHomeMyFragment.class, CXHomeScoreFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(pages[i], shownPage(home));
        }
    }

    /** 世界杯 tab 只在 init/activity 说开启时显示, 页面在网页里打开世界杯链接; 竞猜入口打开竞猜链接 */
    @Test
    public void worldCupTabFollowsActivitySwitch() {
        CXHomeActivity home = launch();
        View worldCup = home.findViewById(R.id.home_tab_world_cup);
        // The tab's visibility depends on the activity reply, so the test waits for it rather than
        // asserting at once.
        waitUntil("世界杯 tab", () -> worldCup.getVisibility() == View.VISIBLE);
        worldCup.performClick();
        waitUntil("世界杯页", () -> shownPage(home) == CXWorlCupFragment.class);
        X5WebView web = home.findViewById(R.id.webview);
        assertEquals(server.base() + "files/world_cup.html", web.getUrl());

        // 竞猜入口 ("我的"页) 在 CXH5Activity 里打开竞猜链接
        homeTab(home, R.id.home_tab_my).getView().findViewById(R.id.llActivityInfo).performClick();
        Intent guess = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CXH5Activity h5 = open(CXH5Activity.class, guess);
        assertEquals(server.base() + "files/guess.html", ((X5WebView) h5.findViewById(R.id.webview)).getUrl());

        // Set before a second home screen is opened, so that screen's start request sees
        // world_cup_open as 0.
        server.store().obj("activity").addProperty("world_cup_open", 0);
        CXHomeActivity closed = open(CXHomeActivity.class, null);
        // Waiting on the new value means the second reply has replaced the one from the first
        // launch.
        waitUntil("活动入口", () -> CXApplication.getInstance().getActivityInfoBean().getWorld_cup_open() == 0);
        assertEquals(View.GONE, closed.findViewById(R.id.home_tab_world_cup).getVisibility());
    }

    /** 微信回调页在清单里, 交给分享/登录替身后关闭 */
    @Test
    public void wxEntryIsRegisteredAndCloses() {
        Intent callback = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(callback, 0));
        // Only create() runs, so isFinishing being true shows the activity finishes during
        // onCreate itself.
        ActivityController<WXEntryActivity> wx = Robolectric.buildActivity(WXEntryActivity.class, callback).create();
        assertTrue(wx.get().isFinishing());
    }
}

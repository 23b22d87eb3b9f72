/*
 * Drives the data section end to end against the server's seeded competitions and seasons, and
 * checks screens by their flattened visible text. Each test opens CupMatchDetailActivity, either
 * through the region screens or directly with a LeagueBean parcel built from the server's dcoms
 * record. It then waits for the title to show the season and competition before reading pages.
 * Pages are found through the activity's fragment manager, so a page rebuilt after a season change
 * is still found. settle advances the main Looper 100 ms after every click so delayed layout work
 * lands before the next assertion.
 */
package com.selvidex.cx001score.datas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.home.CXHomeActivity;
import com.selvidex.cx001score.datas.fragment.CXBigAndSmallBallFragment;
import com.selvidex.cx001score.datas.fragment.CXDatasLeagueListFragment;
import com.selvidex.cx001score.datas.fragment.CxDataIntegralListFragment;
import com.selvidex.cx001score.datas.fragment.CxLetBallFragment;
import com.selvidex.cx001score.score.model.bean.LeagueBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * 数据: 地区页 (国家, 洲际赛事) 与国家的赛事, 赛事详情 (赛季选择, 轮次/阶段, 赛程, 积分, 让球, 大小球)
 */
public class CXDatasTest extends CXTestBase {

    /** 每个地区一页; 国家与洲际赛事两个格子; 国家打开它的赛事, 赛事打开详情 */
    @Test
    public void regions() {
        // 从启动页点"数据" tab
        FragmentActivity home = open(CXHomeActivity.class, null);
        homeTab(home, R.id.home_tab_datas);
        // The region pager's adapter is set later than the tab click, so the test polls for it
        // before reading the tabs.
        waitUntil("地区", () -> ((ViewPager) home.findViewById(R.id.data_vp)).getAdapter() != null);
        settle();
        assertEquals("欧洲|亚洲|", visibleText(home.findViewById(R.id.data_tab)));
        // grid clicks the data tab again on every call and returns the view of the region page at
        // that index.
        View europe = grid(home, 0);
        RecyclerView list = europe.findViewById(R.id.datas_list);
        assertEquals("英格兰|西班牙|", visibleText(list));
        // tvRight switches the same RecyclerView from countries to continental competitions, so
        // list is reused rather than looked up again.
        europe.findViewById(R.id.tvRight).performClick();
        settle();
        assertEquals("欧冠|", visibleText(list));
        // 亚洲没有洲际赛事
        View asia = grid(home, 1);
        asia.findViewById(R.id.tvRight).performClick();
        settle();
        assertEquals(View.VISIBLE, asia.findViewById(R.id.test_comment_empty).getVisibility());

        // tvLeft switches back to countries before a country row can be clicked.
        europe.findViewById(R.id.tvLeft).performClick();
        settle();
        rowWithText(list, "英格兰").performClick();
        settle();
        // The country screen is built from the intent the home activity started, which also checks
        // that it was this class.
        ContryGameDateActivity country = openNextActivity(home, ContryGameDateActivity.class);
        assertEquals("英格兰", ((TextView) country.findViewById(R.id.tvName)).getText().toString());
        RecyclerView leagues = country.findViewById(R.id.datas_list);
        assertEquals("英超|", visibleText(leagues));
        rowWithText(leagues, "英超").performClick();
        settle();
        CupMatchDetailActivity detail = openNextActivity(country, CupMatchDetailActivity.class);
        // The title joins the season name and the competition name, so waiting on it means the
        // season reply has arrived.
        waitUntil("赛事详情", () -> "2024-2025英超".equals(title(detail)));
        assertEquals("赛程|积分|让球|大小球|", visibleText(detail.findViewById(R.id.detail_tab)));
    }

    /** 联赛的轮次 (当前轮, 点另一轮, 展开), 积分, 让球, 大小球; 换赛季后各表都是那个赛季的 */
    @Test
    public void leagueSeasonsAndRounds() {
        // open looks up the dcoms record with com_id 1 and starts the detail screen with it,
        // skipping the region screens.
        CupMatchDetailActivity a = open(1);
        waitUntil("英超", () -> "2024-2025英超".equals(title(a)));
        View schedule = page(a, CXDatasLeagueListFragment.class);
        RecyclerView rounds = schedule.findViewById(R.id.rv_stage);
        RecyclerView matches = schedule.findViewById(R.id.data_list);
        assertEquals("当前轮次进行到2轮", ((TextView) schedule.findViewById(R.id.tvCurrentDesc)).getText().toString());
        assertEquals("1|2|3|4|5|", visibleText(rounds));
        // The message argument is the list's text, so a failed check prints what was actually
        // shown.
        assertTrue(visibleText(matches), visibleText(matches).contains("阿森纳|1 - 2|1 - 1|利物浦|") && visibleText(matches).contains("切尔西|0 - 1|"));
        rowWithText(rounds, "1|").performClick();
        settle();
        assertTrue(visibleText(matches), visibleText(matches).contains("曼城|2 - 1|1 - 0|阿森纳|") && !visibleText(matches).contains("切尔西|0 - 1|"));
        schedule.findViewById(R.id.llMoreAction).performClick();
        settle();
        assertEquals("1|2|3|4|5|6|", visibleText(rounds));

        // 积分: 完场比赛算出, 进行中的不算
        assertEquals("1|利物浦|2|1|1|0|3/2|4|", visibleText(rows(page(a, CxDataIntegralListFragment.class)).getChildAt(0)));
        tab(a, 2);
        assertEquals("曼城|1|1|0|0|1|0|0|1|", visibleText(rows(page(a, CxLetBallFragment.class)).getChildAt(0)));
        tab(a, 3);
        assertEquals("曼城|1|1|0|0|100%|0%|0%|", visibleText(rows(page(a, CXBigAndSmallBallFragment.class)).getChildAt(0)));
        // 滑到大小球后 (滑动在绘制时走完) 赛程页被移除; 回来的是同一个页面, 还能点轮次
        finishScroll(a.findViewById(R.id.data_vp));
        // page skips fragments without a view, so null here means the schedule page's view has
        // been removed by the pager.
        assertNull(page(a, CXDatasLeagueListFragment.class));
        tab(a, 0);
        // assertEquals on views compares identity, so this proves the same view object came back
        // and that rounds and matches still point at live views.
        assertEquals(schedule, page(a, CXDatasLeagueListFragment.class));
        rowWithText(rounds, "2|").performClick();
        settle();
        assertTrue(visibleText(matches), visibleText(matches).contains("切尔西|0 - 1|"));
        // Tab 3 is selected before the season change so the test can check afterwards that the
        // selected tab is kept.
        tab(a, 3);

        // 赛季选择: 当前赛季打勾, 选 2023-2024
        a.findViewById(R.id.tvRight).performClick();
        settle();
        CXDatasGameSelectionActivity picker = openNextActivity(a, CXDatasGameSelectionActivity.class);
        RecyclerView seasons = picker.findViewById(R.id.game_list);
        assertEquals("2024-2025|2023-2024|", visibleText(seasons));
        // Clicking the check button finishes the picker; result then hands its result to the
        // detail activity, which reloads for the chosen season.
        rowWithText(seasons, "2023-2024").findViewById(R.id.ivButton).performClick();
        assertTrue(picker.isFinishing());
        result(a, picker);
        waitUntil("2023-2024", () -> "2023-2024英超".equals(title(a)));
        settle();

        // 往季: 停在原来的标签页; 选中最后一轮, 不标当前轮; 没有盘口的赛季让球为空, 积分照常
        assertEquals(3, ((ViewPager) a.findViewById(R.id.data_vp)).getCurrentItem());
        tab(a, 0);
        // Looked up again because the views held in schedule, rounds and matches belong to the
        // previous season's page.
        View old = page(a, CXDatasLeagueListFragment.class);
        assertEquals("当前轮次进行到3轮", ((TextView) old.findViewById(R.id.tvCurrentDesc)).getText().toString());
        assertEquals("1|2|3|", visibleText(old.findViewById(R.id.rv_stage)));
        // The replaceAll removes each match's two-digit/two-digit/two-digit, newline, hh:mm cell
        // and its 完场 status cell, so only teams and scores are compared.
        assertEquals("时间|主队|比分|客队|" + "阿森纳|3 - 1|2 - 0|利物浦|" + "切尔西|0 - 2|0 - 1|曼城|",
                visibleText(old.findViewById(R.id.data_list)).replaceAll("\\d\\d/\\d\\d/\\d\\d\n\\d\\d:\\d\\d\\|完场\\|", ""));
        assertEquals("1|阿森纳|2|1|1|0|4/2|4|", visibleText(rows(page(a, CxDataIntegralListFragment.class)).getChildAt(0)));
        tab(a, 2);
        assertEquals(View.VISIBLE, page(a, CxLetBallFragment.class).findViewById(R.id.test_comment_empty).getVisibility());
    }

    /** 杯赛: 当前阶段的分组赛程, 查看一组的积分再返回, 没有比赛的阶段显示空 */
    @Test
    public void cupStagesAndGroups() {
        // The dcoms record with com_id 4 gives a tab set without standings, so tab positions here
        // differ from the league test.
        CupMatchDetailActivity a = open(4);
        waitUntil("欧冠", () -> "2024-2025欧冠".equals(title(a)));
        assertEquals("赛程|让球|大小球|", visibleText(a.findViewById(R.id.detail_tab)));
        View schedule = page(a, CXDatasLeagueListFragment.class);
        RecyclerView matches = schedule.findViewById(R.id.data_list);
        assertEquals("进行到小组赛", ((TextView) schedule.findViewById(R.id.tvCurrentDesc)).getText().toString());
        String groups = visibleText(matches);
        assertTrue(groups, groups.startsWith("A组|查看积分|") && groups.contains("B组|查看积分|"));
        // The indexOf checks fix the order: the A-group team must come before the B header and the
        // B-group team after it.
        assertTrue(groups, groups.indexOf("巴塞罗那|") < groups.indexOf("B组") && groups.indexOf("皇家马德里|") > groups.indexOf("B组"));

        // tvLookIntegral replaces only that group's matches with its table in place, while the
        // other group stays a schedule.
        rowWithText(matches, "A组").findViewById(R.id.tvLookIntegral).performClick();
        settle();
        String table = visibleText(matches);
        assertTrue(table, table.startsWith("A组|返回赛程|排名|") && table.contains("1|曼城|1|1|0|0|3/0|3|") && table.contains("2|巴塞罗那|1|0|0|1|0/3|0|"));
        assertTrue(table, table.contains("B组|查看积分|") && table.contains("皇家马德里|"));

        // A stage with no matches still shows the header row, followed by the empty marker.
        rowWithText(schedule.findViewById(R.id.rv_stage), "决赛|").performClick();
        settle();
        assertEquals("时间|主队|比分|客队|暂无数据|", visibleText(matches));
    }

    /** 杯赛的赛季还没有比赛: 每组的标题带组名, 点查看积分换成这一组的积分 */
    @Test
    public void cupGroupsBeforeAnyMatch() {
        synchronized (server.store()) {
            // JsonObject.add replaces the season's existing matches with an empty array before the
            // screen opens, so the first request already sees none; teardown's server reset
            // restores the data.
            server.store().find("dseasons", "id", 41).add("matches", new JsonArray());
        }
        CupMatchDetailActivity a = open(4);
        waitUntil("欧冠", () -> "2024-2025欧冠".equals(title(a)));
        RecyclerView groups = page(a, CXDatasLeagueListFragment.class).findViewById(R.id.data_list);
        assertTrue(visibleText(groups), visibleText(groups).startsWith("A组|查看积分|"));
        rowWithText(groups, "A组").findViewById(R.id.tvLookIntegral).performClick();
        settle();
        assertTrue(visibleText(groups), visibleText(groups).startsWith("A组|返回赛程|排名|"));
    }

    /** 服务器没有这个赛季: 提示, 标题仍是赛事名, 不建标签页, 赛季选择不打开 */
    @Test
    public void unknownSeason() {
        // Built by hand rather than from dcoms, with a season_id the server has no record for.
        LeagueBean league = new Gson().fromJson("{\"com_id\":9,\"name_zh\":\"无名杯\",\"season_id\":99}", LeagueBean.class);
        CupMatchDetailActivity a = start(league);
        // ShadowToast keeps the latest toast's text, so the wait ends once the failure message has
        // been shown.
        waitUntil("提示", () -> "暂无该赛季数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无名杯", title(a));
        // A null adapter shows that no tab pages were created.
        assertNull(((ViewPager) a.findViewById(R.id.data_vp)).getAdapter());
        a.findViewById(R.id.tvRight).performClick();
        // No intent was queued, so tvRight did nothing without season data.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- 帮助

    /** 像地区页那样打开一个赛事 (数据取服务器的 dcoms) */
    private static CupMatchDetailActivity open(int comId) {
        String json;
        synchronized (server.store()) {
            // The record is turned into JSON text under the lock and parsed outside it, so the
            // bean shares no objects with the live store.
            json = server.store().find("dcoms", "com_id", comId).toString();
        }
        return start(new Gson().fromJson(json, LeagueBean.class));
    }

    private static CupMatchDetailActivity start(LeagueBean league) {
        Bundle bundle = new Bundle();
        // The LeagueBean goes in as Parcelable "data" inside a Bundle under the "dataBundle"
        // extra, so it must be Parcelable.
        bundle.putParcelable("data", league);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CupMatchDetailActivity.class).putExtra("dataBundle", bundle);
        return open(CupMatchDetailActivity.class, intent);
    }

    /** 点击或应答之后: 主线程再走 100 毫秒, 布局和延时消息都处理完 */
    private static void settle() {
        // idleFor advances the clock, so work posted with delays under 100 ms also runs, unlike
        // idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.activity_title)).getText().toString();
    }

    /** 地区页的第 index 页 */
    private static View grid(FragmentActivity home, int index) {
        Fragment datas = homeTab(home, R.id.home_tab_datas);
        ViewPager pager = datas.getView().findViewById(R.id.data_vp);
        // instantiateItem on the region pager returns the page already held for index rather than
        // a new one.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    /** 详情里这一类的页 (换赛季后是新建的那个) */
    private static View page(FragmentActivity a, Class<? extends Fragment> type) {
        // Settling first finishes pending fragment transactions; the loop keeps the last match,
        // and fragments without a view are skipped, so null means no such page is showing.
        settle();
        View found = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                found = f.getView();
            }
        }
        return found;
    }

    private static ViewGroup rows(View page) {
        return page.findViewById(R.id.datas_list);
    }

    private static void tab(Activity a, int index) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.detail_tab)).getChildAt(0)).getChildAt(index).performClick();
        settle();
    }
}

/*
 * Drives the basketball side of the home score screen through clicks, pull-to-refresh and pushed
 * updates. It checks both the rendered rows and the adapter's beans against the data held by
 * server.store(). Every test starts from home(), which lets the football list load and only then
 * switches the type selector, so the basketball list is in place before any assertion. ids() reads
 * the adapter's groups, while the visibleText strings (texts joined with pipes) check what a user
 * sees. Server data is changed inside synchronized (server.store()) and reaches the app only
 * through a refresh or a push.
 */
package com.selvidex.cx001score.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.view.CXMsgDialog;
import com.selvidex.cx001score.home.CXHomeActivity;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.score.basketballscore.adapter.CXBScheduleAllAdapter;
import com.selvidex.cx001score.score.controller.CXGameScheduleActivity;
import com.selvidex.cx001score.score.controller.CXSoreGameFilterActivity;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * 比分首页的篮球: 即时和关注列表, 关注, 筛选, 推送, 赛程赛果, 对着服务器替身。
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ScoreBasketballTest extends CXTestBase {

    /** 从启动页开始: 比分 tab 切到篮球, 等到今天的比赛出来 */
    private static FragmentActivity home() {
        FragmentActivity a = open(CXHomeActivity.class, null);
        // The football list must finish loading first; only then is child 1 of change_type
        // clicked, and the second wait confirms the basketball rows replaced the football ones.
        waitUntil("足球列表", () -> visibleText(a.findViewById(R.id.schedule_list)).contains("利物浦"));
        ((ViewGroup) a.findViewById(R.id.change_type)).getChildAt(1).performClick();
        waitUntil("篮球列表", () -> visibleText(a.findViewById(R.id.schedule_list)).contains("凯尔特人"));
        return a;
    }

    /** 即时列表一组 (0 进行中, 1 未开始) 的比赛 */
    private static String ids(FragmentActivity home, int group) {
        // Returns the ids in the printed List form, e.g. "[2002]", because the assertions compare
        // strings; an empty group gives "[]".
        List<Integer> ids = new ArrayList<>();
        RecyclerView list = home.findViewById(R.id.schedule_list);
        for (BScheduleBean b : ((CXBScheduleAllAdapter) list.getAdapter()).getChildListByGroupId(group)) {
            ids.add(b.getGame_id());
        }
        return ids.toString();
    }

    @Test
    public void basketballListsFollowAndCarePage() {
        // 上次已关注昨天完场的 2001 (湖人) 和今天进行中的 2002 (凯尔特人), 足球没有关注
        followedBefore(2001, 1);
        followedBefore(2002, 1);
        login();
        FragmentActivity home = home();
        RecyclerView list = home.findViewById(R.id.schedule_list);
        // 2001 is followed but finished yesterday, so it appears in neither live group: only 2002
        // is in progress and only 2003 is upcoming.
        assertEquals("[2002]", ids(home, 0));
        assertEquals("[2003]", ids(home, 1));
        String shown = visibleText(list);
        assertTrue(shown, shown.contains("NBA|") && shown.contains("热火|") && shown.contains("CBA|") && shown.contains("辽宁本钢|"));
        // 进行中: 两节的分和总分
        assertTrue(shown, visibleText(rowWithText(list, "凯尔特人")).contains("|25|10|35|"));
        clickTab(home, R.id.score_tab, 3);
        RecyclerView care = home.findViewById(R.id.care_list);
        // The care list's parent is the refresh layout; pulling it makes the care page load the
        // followed games.
        pullRefreshLayout((View) care.getParent(), 600);
        waitUntil("已关注的", () -> visibleText(care).contains("湖人|") && visibleText(care).contains("凯尔特人|"));
        // Yesterday's finished 2001 appears here with its 108, though the live list never showed
        // it.
        assertTrue(visibleText(care), visibleText(care).contains("完场|") && visibleText(care).contains("|108|"));
        // Lets the care page's other replies arrive, so none of them comes back after the clear
        // and redraws rows.
        waitForLateReplies();
        // 清空 (切到篮球后按篮球的关注数): 关注页空了, 即时列表的星也灭了
        home.findViewById(R.id.clear_care).performClick();
        ((CXMsgDialog) ShadowDialog.getLatestDialog()).getmOkButton().performClick();
        // empty_view sits two levels above the care list, so it is looked up from the grandparent.
        View carePage = (View) care.getParent().getParent();
        waitUntil("清空", () -> collectedGames() == 0 && visibleText(carePage.findViewById(R.id.empty_view)).contains("暂无"));
        // Clearing must also reset is_favorite on every live-list bean, not just empty the care
        // page.
        for (int group = 0; group < 2; group++) {
            for (BScheduleBean b : ((CXBScheduleAllAdapter) list.getAdapter()).getChildListByGroupId(group)) {
                assertEquals(0, b.getIs_favorite());
            }
        }
        clickTab(home, R.id.score_tab, 0);
        rowWithText(list, "广东宏远").findViewById(R.id.icon_collect).performClick();
        // Each follow is awaited before the next click, so collectedGames() steps 0, 1, 2.
        waitUntil("关注", () -> collectedGames() == 1);
        rowWithText(list, "凯尔特人").findViewById(R.id.icon_collect).performClick();
        waitUntil("再关注", () -> collectedGames() == 2);
        clickTab(home, R.id.score_tab, 3);
        waitUntil("关注列表", () -> visibleText(care).contains("广东宏远") && visibleText(care).contains("凯尔特人"));
        // 关注页上取消: 这一行离开
        rowWithText(care, "广东宏远").findViewById(R.id.icon_collect).performClick();
        // Unfollowing from the care page drops only that row; the other followed game stays.
        waitUntil("取消关注", () -> collectedGames() == 1 && !visibleText(care).contains("广东宏远") && visibleText(care).contains("凯尔特人"));
    }

    /** 第一场关注的应答回来前又关注了第二场: 两场都记为已关注 */
    @Test
    public void followTwoGamesBeforeTheFirstReply() {
        login();
        FragmentActivity home = home();
        RecyclerView list = home.findViewById(R.id.schedule_list);
        // The store lock is held across both clicks, so the second follow is sent before the first
        // reply comes back, as this test's description requires.
        synchronized (server.store()) {
            rowWithText(list, "广东宏远").findViewById(R.id.icon_collect).performClick();
            rowWithText(list, "凯尔特人").findViewById(R.id.icon_collect).performClick();
        }
        waitUntil("关注两场", () -> collectedGames() == 2);
        waitForLateReplies();
        for (int group = 0; group < 2; group++) {
            for (BScheduleBean b : ((CXBScheduleAllAdapter) list.getAdapter()).getChildListByGroupId(group)) {
                // The game id is the failure message, so a bean left unfollowed is named in the
                // report.
                assertEquals(b.getGame_id() + "", 1, b.getIs_favorite());
            }
        }
    }

    @Test
    public void filterKeepsOnlyTheChosenLeague() {
        FragmentActivity home = home();
        // One game each in CBA and NBA; the expected text must match the letter rows exactly.
        CXSoreGameFilterActivity filter = ScoreFootballTest.openLeagueFilter(home, "C|CBA|(1)|N|NBA|(1)|");
        RecyclerView letters = filter.findViewById(R.id.recyler_view);
        // Clicking CBA deselects it; the upcoming 2003 leaves with it and the NBA 2002 stays.
        rowWithText(letters, "CBA").findViewById(R.id.llParent).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        filter.findViewById(R.id.icon_confirm).performClick();
        waitUntil("只剩 NBA", () -> ids(home, 0).equals("[2002]") && ids(home, 1).equals("[]"));
    }

    @Test
    public void pushesUpdateScoresAndMoveGames() {
        // 未开始还有一场 2006, 排在 2003 前面
        synchronized (server.store()) {
            // 2006 copies 2003 with other team ids and a date 3600 smaller, so it sorts ahead of
            // 2003 in the upcoming group.
            JsonObject earlier = server.store().game(2003).deepCopy();
            earlier.addProperty("game_id", 2006);
            earlier.addProperty("home_id", 201);
            earlier.addProperty("away_id", 202);
            earlier.addProperty("date", earlier.get("date").getAsLong() - 3600);
            server.store().list("bgames").add(earlier);
        }
        FragmentActivity home = home();
        RecyclerView list = home.findViewById(R.id.schedule_list);
        // 切到篮球后推送连接重连, 连好前推的收不到: 推到列表变了为止
        waitUntil("推送的比分", () -> {
            // Pushing 40 to 38 changes only the totals: the home row keeps its quarters 25 and 10
            // but now ends in 40 instead of 35.
            server.pushScore(2002, 40, 38);
            waitForLateReplies();
            return visibleText(rowWithText(list, "凯尔特人")).contains("|22|12|38|") && visibleText(rowWithText(list, "凯尔特人")).contains("|25|10|40|");
        });
        // A status push alone moves 2003 from upcoming into the in-progress group behind 2002,
        // leaving 2006 upcoming.
        server.pushStatus(2003, 2, "第一节", "11:20");
        waitUntil("开赛", () -> ids(home, 0).equals("[2002, 2003]") && ids(home, 1).equals("[2006]"));
        // The period label and clock pushed with the status are shown in the row.
        assertTrue(visibleText(rowWithText(list, "广东宏远")).contains("第一节 11:20|"));
        // This status push takes 2002 out of the in-progress group.
        server.pushStatus(2002, 10, "完", "");
        waitUntil("完场", () -> ids(home, 0).equals("[2003]"));
        // 没有推送的变化: 下拉刷新后才有
        synchronized (server.store()) {
            // No push follows this change, so the new 9 only shows after the pull-to-refresh
            // below.
            server.store().game(2003).addProperty("home_score_all", 9);
        }
        // The live list's grandparent is the refresh layout.
        pullRefreshLayout((View) list.getParent().getParent(), 600);
        waitUntil("刷新", () -> visibleText(rowWithText(list, "广东宏远")).contains("广东宏远|-|-|-|0|9|"));
    }

    @Test
    public void followNeedsALogin() {
        FragmentActivity home = home();
        // Not logged in: the star opens the login screen and no follow reaches the server.
        rowWithText(home.findViewById(R.id.schedule_list), "广东宏远").findViewById(R.id.icon_collect).performClick();
        assertEquals(CXLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, collectedGames());
    }

    @Test
    public void basketballScheduleAndResultsByDate() {
        login();
        FragmentActivity home = home();
        // Tab 1 starts the schedule screen as a separate activity, which openNextActivity picks
        // up.
        clickTab(home, R.id.score_tab, 1);
        CXGameScheduleActivity schedule = openNextActivity(home, CXGameScheduleActivity.class);
        RecyclerView games = schedule.findViewById(R.id.game_list);
        waitUntil("今天的赛程", () -> visibleText(games).contains("广东宏远"));
        // Today's schedule holds exactly one game.
        assertEquals(1, games.getAdapter().getItemCount());
        // The text pickDayOfWeek returns starts with the row count, so "1:" means one game on that
        // day.
        String tomorrow = pickDayOfWeek(schedule, 1, "湖人");
        assertTrue(tomorrow, tomorrow.startsWith("1:") && tomorrow.contains("热火"));
        // Following also works from the schedule page, not only the live list.
        rowWithText(games, "湖人").findViewById(R.id.icon_collect).performClick();
        waitUntil("关注明天的比赛", () -> collectedGames() == 1);
        clickTab(home, R.id.score_tab, 2);
        CXGameScheduleActivity results = openNextActivity(home, CXGameScheduleActivity.class);
        assertEquals("赛果", ((TextView) results.findViewById(R.id.activity_title)).getText());
        RecyclerView over = results.findViewById(R.id.game_list);
        waitUntil("今天的赛果", () -> visibleText(over).contains("勇士"));
        // 有加时: 四节加加时, 总分
        assertTrue(visibleText(over), visibleText(rowWithText(over, "勇士")).contains("|30|21|29|19|12|111|"));
        String yesterday = pickDayOfWeek(results, 5, "湖人");
        // The earlier day's game has no overtime: 28 + 30 + 26 + 24 = 108.
        assertTrue(yesterday, yesterday.startsWith("1:") && yesterday.contains("|28|30|26|24|108|"));
    }
}

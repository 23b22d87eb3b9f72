package com.selvidex.cx001score.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.view.CXMsgDialog;
import com.selvidex.cx001score.home.CXHomeActivity;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.my.bean.User;
import com.selvidex.cx001score.score.controller.CXGameScheduleActivity;
import com.selvidex.cx001score.score.controller.CXSoreGameFilterActivity;
import com.selvidex.cx001score.score.footballscore.adapter.CXFScheduleAllAdapter;
import com.selvidex.cx001score.score.footballscore.controller.CXScheduleAllFragment;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.search.SearchGameActivity;
import com.selvidex.cx001score.score.search.SearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cxserver.Store;

/**
 * 比分首页的足球: 即时列表, 关注, 筛选, 赛程赛果, 推送, 搜索 (J3-J8), 对着服务器替身。
 * 屏幕设得高些, 一天的比赛都在列表里排得下。
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ScoreFootballTest extends CXTestBase {

    @Before
    public void sounds() {
        // 替身播放器: 任何声音都当作半秒长
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void logout() {
        CXApplication.getInstance().user = null;
        CXApplication.musicGoInBallFlag = true;
    }

    /** 从启动页开始: 比分 tab, 等到今天的比赛出来 */
    private static FragmentActivity home() {
        FragmentActivity a = Robolectric.buildActivity(CXHomeActivity.class).setup().get();
        waitUntil("即时列表", () -> text(a.findViewById(R.id.schedule_list)).contains("利物浦"));
        return a;
    }

    /** from 刚打开的界面 */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 像登录界面那样: 服务器发 login_token, 应用记下用户 */
    private static void login() {
        JsonObject u;
        synchronized (server.store()) {
            u = server.store().find("users", "id", 1);
            server.store().login(u);
            u = Store.open(u);
        }
        User.UserBean user = new Gson().fromJson(u.toString(), User.UserBean.class);
        CXApplication.getInstance().user = user;
        CXAppSharePreference.put(CXApplication.getInstance(), "user", user.toString());
    }

    private static int collected() {
        synchronized (server.store()) {
            return server.store().find("users", "id", 1).getAsJsonArray("collection").size();
        }
    }

    /** 看得见的文字, 用 | 隔开 */
    private static String text(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** 列表里含有这段文字的一行 */
    private static View row(RecyclerView list, String what) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(what)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("没有这一行: " + what);
    }

    /** 即时列表一组 (0 进行中, 1 未开始) 的比赛 */
    private static List<Integer> ids(FragmentActivity home, int group) {
        RecyclerView list = home.findViewById(R.id.schedule_list);
        List<Integer> ids = new ArrayList<>();
        for (FScheduleBean b : ((CXFScheduleAllAdapter) list.getAdapter()).getChildListByGroupId(group)) {
            ids.add(b.getGame_id());
        }
        return ids;
    }

    /** 首页的 tab: 0 即时, 1 赛程, 2 赛果, 3 关注 */
    private static void tab(Activity home, int index) {
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.score_tab)).getChildAt(0)).getChildAt(index).performClick();
    }

    /** 手指在刷新布局上拖 dy (正数下拉刷新, 负数上拉加载更多) */
    private static void pull(View layout, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        float y = dy > 0 ? 100 : 700;
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    /** 再等 300 毫秒, 晚到的应答或推送也处理完 */
    private static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitUntil("", () -> System.currentTimeMillis() > end);
    }

    /** 即时列表页的播放器 (进球 mPlayer, 红牌 redCardPlayer) */
    private static Object player(FragmentActivity home, String name) {
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof CXScheduleAllFragment) {
                    return ReflectionHelpers.getField(f, name);
                }
            }
        }
        throw new AssertionError("没有即时列表页");
    }

    @Test
    public void allGamesOfTheDayWithNamesAndPullToRefresh() {
        FragmentActivity home = home();
        String shown = text(home.findViewById(R.id.schedule_list));
        assertTrue(shown, shown.contains("英超") && shown.contains("山东泰山") && shown.contains("皇家马德里"));
        assertFalse(shown, shown.contains("曼城"));
        assertEquals("[1005, 1004, 1003]", ids(home, 0).toString());
        assertEquals("[1007]", ids(home, 1).toString());
        // 开赛了 (没有推送): 下拉刷新后在进行中
        synchronized (server.store()) {
            server.store().game(1007).addProperty("status", 2);
        }
        pull(home.findViewById(R.id.refreshLayout), 600);
        waitUntil("刷新", () -> ids(home, 0).contains(1007) && ids(home, 1).isEmpty());
    }

    @Test
    public void followedGameShowsOnCarePageAndLeavesWhenUnfollowed() {
        // 上次已关注 1004 (山东泰山)
        synchronized (server.store()) {
            JsonObject c = new JsonObject();
            c.addProperty("id", 1);
            c.addProperty("game_id", 1004);
            c.addProperty("type", 2);
            server.store().find("users", "id", 1).getAsJsonArray("collection").add(c);
        }
        login();
        FragmentActivity home = home();
        tab(home, 3);
        RecyclerView care = home.findViewById(R.id.care_list);
        pull((View) care.getParent(), 600);
        waitUntil("已关注的", () -> text(care).contains("山东泰山"));
        tab(home, 0);
        row(list(home), "利物浦").findViewById(R.id.icon_care).performClick();
        waitUntil("关注", () -> collected() == 2);
        tab(home, 3);
        waitUntil("关注列表", () -> text(care).contains("利物浦") && text(care).contains("山东泰山"));
        row(care, "利物浦").findViewById(R.id.icon_care).performClick();
        waitUntil("取消关注", () -> collected() == 1 && !text(care).contains("利物浦") && text(care).contains("山东泰山"));
    }

    @Test
    public void filterKeepsOnlyTheChosenLeague() {
        FragmentActivity home = home();
        home.findViewById(R.id.score_filter_iv).performClick();
        CXSoreGameFilterActivity filter = next(home, CXSoreGameFilterActivity.class);
        RecyclerView letters = filter.findViewById(R.id.recyler_view);
        waitUntil("联赛", () -> text(letters).equals("X|西甲|(1)|Y|英超|(1)|Z|中超|(2)|"));
        row(letters, "西甲").findViewById(R.id.llParent).performClick();
        row(letters, "中超").findViewById(R.id.llParent).performClick();
        // 全选框 200 毫秒后才跟着变
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        filter.findViewById(R.id.icon_confirm).performClick();
        assertTrue(filter.isFinishing());
        waitUntil("只剩英超", () -> ids(home, 0).toString().equals("[1003]") && ids(home, 1).isEmpty());
    }

    /** 赛程或赛果界面: 点周选择的一天, 等列表出来, 回 "行数:文字" */
    private static String pickDay(CXGameScheduleActivity a, int day, String expect) {
        GridView week = a.findViewById(R.id.week_date);
        week.performItemClick(week.getChildAt(day), day, day);
        RecyclerView list = a.findViewById(R.id.game_list);
        waitUntil(expect, () -> text(list).contains(expect));
        settle();
        return list.getAdapter().getItemCount() + ":" + text(list);
    }

    @Test
    public void scheduleAndResultsByDate() {
        FragmentActivity home = home();
        tab(home, 1);
        CXGameScheduleActivity schedule = next(home, CXGameScheduleActivity.class);
        assertEquals("赛程", ((TextView) schedule.findViewById(R.id.activity_title)).getText());
        waitUntil("今天的赛程", () -> text(schedule.findViewById(R.id.game_list)).contains("巴塞罗那"));
        // 明天两场, 各一行
        String tomorrow = pickDay(schedule, 1, "上海海港");
        assertTrue(tomorrow, tomorrow.startsWith("2:") && tomorrow.contains("曼城"));
        tab(home, 2);
        CXGameScheduleActivity results = next(home, CXGameScheduleActivity.class);
        assertEquals("赛果", ((TextView) results.findViewById(R.id.activity_title)).getText());
        waitUntil("今天的赛果", () -> text(results.findViewById(R.id.game_list)).contains("阿森纳"));
        String yesterday = pickDay(results, 5, "皇家马德里");
        assertTrue(yesterday, yesterday.startsWith("2:") && yesterday.contains("3 - 3"));
    }

    @Test
    public void scheduleLoadsPagesUntilTheyEnd() {
        // 明天再加 11 场 (共 13 场, 一页 10 场)
        synchronized (server.store()) {
            for (int i = 1; i <= 11; i++) {
                JsonObject g = server.store().game(1008).deepCopy();
                g.addProperty("game_id", 1100 + i);
                server.store().list("fgames").add(g);
            }
        }
        FragmentActivity home = home();
        tab(home, 1);
        CXGameScheduleActivity schedule = next(home, CXGameScheduleActivity.class);
        waitUntil("今天的赛程", () -> text(schedule.findViewById(R.id.game_list)).contains("巴塞罗那"));
        RecyclerView list = schedule.findViewById(R.id.game_list);
        assertTrue(pickDay(schedule, 1, "曼城").startsWith("10:"));
        list.scrollToPosition(9);
        pull(schedule.findViewById(R.id.refreshLayout), -600);
        waitUntil("第二页", () -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        pull(schedule.findViewById(R.id.refreshLayout), -600);
        settle();
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void pushedGoalUpdatesTheListAndShowsTheGoal() {
        FragmentActivity home = home();
        RecyclerView list = home.findViewById(R.id.schedule_list);
        waitUntil("首页推送连接", () -> server.subscribers("live") == 1);
        server.pushScore(1003, 2, 0);
        waitUntil("推送的比分", () -> text(row(list, "利物浦")).contains("2 - 0"));
        View goal = home.findViewById(R.id.goal_in);
        waitUntil("进球提示", () -> goal.getVisibility() == View.VISIBLE);
        assertEquals("32'|利物浦|2|-|0|切尔西|", text(goal));
        assertTrue(((android.media.MediaPlayer) player(home, "mPlayer")).isPlaying());
    }

    @Test
    public void pushedStatusMovesGamesAndSoundFollowsTheSettings() {
        CXApplication.musicGoInBallFlag = false;
        FragmentActivity home = home();
        // 完场的离开进行中; 开赛的从未开始移到进行中
        waitUntil("首页推送连接", () -> server.subscribers("live") == 1);
        server.pushStatus(1005, 8, "完", "");
        waitUntil("完场", () -> !ids(home, 0).contains(1005));
        server.pushStatus(1007, 2, "上半场", "1");
        waitUntil("开赛", () -> ids(home, 0).contains(1007) && ids(home, 1).isEmpty());
        // 设置里关了进球声: 有提示, 没声音
        server.pushScore(1004, 1, 0);
        View goal = home.findViewById(R.id.goal_in);
        waitUntil("进球提示", () -> goal.getVisibility() == View.VISIBLE && text(goal).contains("上海海港"));
        assertNull(player(home, "mPlayer"));
        // 客队红牌: 行里客队名后一张红牌, 红牌声响
        server.pushCard(1003, false, true);
        waitUntil("红牌", () -> text(row(list(home), "切尔西")).contains("|切尔西|1|") && player(home, "redCardPlayer") != null);
    }

    private static RecyclerView list(FragmentActivity home) {
        return home.findViewById(R.id.schedule_list);
    }

    /** 搜索框里输入并点搜索 */
    private static void search(SearchGameActivity a, String key) {
        ((EditText) a.findViewById(R.id.etSearchKey)).setText(key);
        a.onSearchAction(null);
    }

    @Test
    public void searchFindsATeamAndShowsNoResultForNonsense() {
        FragmentActivity home = home();
        home.findViewById(R.id.home_search_iv).performClick();
        SearchGameActivity search = next(home, SearchGameActivity.class);
        View content = search.findViewById(R.id.flContent);
        waitUntil("热门搜索", () -> text(content).contains("英超") && text(content).contains("皇家马德里"));
        search(search, "曼城");
        waitUntil("找到球队", () -> text(content).contains("球队|曼城|"));
        row(search.findViewById(R.id.rv_team_league_game), "曼城").performClick();
        RecyclerView games = next(search, SearchResultActivity.class).findViewById(R.id.rv_result_game);
        waitUntil("曼城的比赛", () -> text(games).contains("阿森纳") && text(games).contains("切尔西"));
        search(search, "zzzz");
        waitUntil("没有结果", () -> text(content).contains("没有找到"));
        // 清空输入: 回到热门和历史, 历史里是搜过的词
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("");
        waitUntil("搜索历史", () -> text(search.findViewById(R.id.history_flowlayout)).equals("曼城|zzzz|"));
    }

    @Test
    public void followNeedsALogin() {
        // 未登录: 点星去登录, 不发请求
        FragmentActivity home = home();
        row(list(home), "利物浦").findViewById(R.id.icon_care).performClick();
        assertEquals(CXLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // 在别处登录过 (服务器不认这个 login_token): 服务器要求登录, 也去登录
        login();
        synchronized (server.store()) {
            server.store().find("users", "id", 1).addProperty("login_token", "elsewhere");
        }
        row(list(home), "利物浦").findViewById(R.id.icon_care).performClick();
        waitUntil("要求登录", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(CXLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, collected());
    }

    @Test
    public void clearAllEmptiesTheCarePage() {
        login();
        FragmentActivity home = home();
        row(list(home), "利物浦").findViewById(R.id.icon_care).performClick();
        waitUntil("关注一场", () -> collected() == 1);
        row(list(home), "山东泰山").findViewById(R.id.icon_care).performClick();
        waitUntil("关注两场", () -> collected() == 2);
        tab(home, 3);
        RecyclerView care = home.findViewById(R.id.care_list);
        waitUntil("关注列表", () -> text(care).contains("利物浦") && text(care).contains("山东泰山"));
        home.findViewById(R.id.clear_care).performClick();
        ((CXMsgDialog) ShadowDialog.getLatestDialog()).getmOkButton().performClick();
        View carePage = (View) care.getParent().getParent();
        waitUntil("清空", () -> collected() == 0 && text(carePage.findViewById(R.id.empty_view)).contains("暂无"));
        assertTrue(CXApplication.getInstance().user.getCollection().isEmpty());
        // 即时列表的星也都灭了
        for (int group = 0; group < 2; group++) {
            for (FScheduleBean b : ((CXFScheduleAllAdapter) list(home).getAdapter()).getChildListByGroupId(group)) {
                assertEquals(0, b.getIs_favorite());
            }
        }
    }
}

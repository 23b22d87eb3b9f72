/*
 * Runs the football part of the score home page against the server's store. Each test opens the
 * home activity, waits for the day's games to appear, then edits the store or pushes events and
 * polls the views until they match. Helpers read the live list's games by adapter group and game
 * id, reach the live-list fragment's player fields by reflection, and open the league filter only
 * after every tab's reply has arrived. Each direct store edit here is made while holding the
 * store's monitor, and the tall screen set in Config lets every row of a day be laid out so the
 * text lookups can find it.
 */
package com.selvidex.cx001score.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.view.CXMsgDialog;
import com.selvidex.cx001score.home.CXHomeActivity;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.score.controller.CXGameScheduleActivity;
import com.selvidex.cx001score.score.controller.CXSoreGameFilterActivity;
import com.selvidex.cx001score.score.footballscore.adapter.CXFScheduleAllAdapter;
import com.selvidex.cx001score.score.footballscore.controller.CXScheduleAllFragment;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.search.SearchGameActivity;
import com.selvidex.cx001score.score.search.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * 比分首页的足球: 即时列表, 关注, 筛选, 赛程赛果, 推送, 搜索, 对着服务器替身。
 * 屏幕设得高些, 一天的比赛都在列表里排得下。
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ScoreFootballTest extends CXTestBase {

    /**
     * With no media info, the shadow MediaPlayer has nothing it can play. Giving every source a
     * 500 ms length lets a goal sound reach isPlaying, as the pushed-goal test checks.
     */
    @Before
    public void sounds() {
        // 替身播放器: 任何声音都当作半秒长
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** 从启动页开始: 比分 tab, 等到今天的比赛出来 */
    private static FragmentActivity home() {
        FragmentActivity a = open(CXHomeActivity.class, null);
        // The list fills from an asynchronous reply, so the test polls for a team that is known to
        // play today.
        waitUntil("即时列表", () -> visibleText(a.findViewById(R.id.schedule_list)).contains("利物浦"));
        return a;
    }

    /** 即时列表一组 (0 进行中, 1 未开始) 的比赛 */
    private static List<Integer> ids(FragmentActivity home, int group) {
        RecyclerView list = home.findViewById(R.id.schedule_list);
        List<Integer> ids = new ArrayList<>();
        // The ids come from the adapter's data, not from the views, so both the order and the
        // off-screen rows count. For example, group 0 in the first test is [1005, 1004, 1003].
        for (FScheduleBean b : ((CXFScheduleAllAdapter) list.getAdapter()).getChildListByGroupId(group)) {
            ids.add(b.getGame_id());
        }
        return ids;
    }

    /** 即时列表页的播放器 (进球 mPlayer, 红牌 redCardPlayer) */
    private static Object player(FragmentActivity home, String name) {
        // Searches the child fragments of each top-level fragment and returns the named field of
        // the first CXScheduleAllFragment it finds. The field is null while no player has been
        // created, and the sound test relies on that.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof CXScheduleAllFragment) {
                    return ReflectionHelpers.getField(f, name);
                }
            }
        }
        // Reached only when no attached page holds a CXScheduleAllFragment.
        throw new AssertionError("没有即时列表页");
    }

    @Test
    public void allGamesOfTheDayWithNamesAndPullToRefresh() {
        FragmentActivity home = home();
        String shown = visibleText(home.findViewById(R.id.schedule_list));
        // Passing the shown text as the message prints the whole list when the check fails.
        assertTrue(shown, shown.contains("英超") && shown.contains("山东泰山") && shown.contains("皇家马德里"));
        // This team plays only tomorrow, as the schedule test shows, so it must not appear in
        // today's list.
        assertFalse(shown, shown.contains("曼城"));
        assertEquals("[1005, 1004, 1003]", ids(home, 0).toString());
        assertEquals("[1007]", ids(home, 1).toString());
        // 开赛了 (没有推送): 下拉刷新后在进行中
        synchronized (server.store()) {
            // Only the store changes and nothing is pushed, so the game can reach the in-progress
            // group only through the pull-down refresh that follows.
            server.store().game(1007).addProperty("status", 2);
        }
        pullRefreshLayout(home.findViewById(R.id.refreshLayout), 600);
        // After the refresh, 1007 is in group 0 and group 1 is empty.
        waitUntil("刷新", () -> ids(home, 0).contains(1007) && ids(home, 1).isEmpty());
    }

    @Test
    public void followedGameShowsOnCarePageAndLeavesWhenUnfollowed() {
        // 上次已关注 1004 (山东泰山)
        followedBefore(1004, 2);
        login();
        FragmentActivity home = home();
        // 即时刷新的应答在关注页时才到 (1007 开赛了): 回到即时时重新加载
        synchronized (server.store()) {
            server.store().game(1007).addProperty("status", 2);
        }
        pullRefreshLayout(home.findViewById(R.id.refreshLayout), 600);
        clickTab(home, R.id.score_tab, 3);
        // 关注页在后台建好, 第一次显示时自己加载
        RecyclerView care = home.findViewById(R.id.care_list);
        waitUntil("已关注的", () -> visibleText(care).contains("山东泰山"));
        clickTab(home, R.id.score_tab, 0);
        waitUntil("回到即时, 重新加载", () -> ids(home, 0).contains(1007));
        rowWithText(list(home), "利物浦").findViewById(R.id.icon_care).performClick();
        // 1004 was already followed, and following 1003 from the live list brings the server's
        // count to 2.
        waitUntil("关注", () -> collectedGames() == 2);
        clickTab(home, R.id.score_tab, 3);
        waitUntil("关注列表", () -> visibleText(care).contains("利物浦") && visibleText(care).contains("山东泰山"));
        rowWithText(care, "利物浦").findViewById(R.id.icon_care).performClick();
        // Unfollowing from the care page takes the count back to 1 and removes only 1003's row;
        // 1004 stays.
        waitUntil("取消关注", () -> collectedGames() == 1 && !visibleText(care).contains("利物浦") && visibleText(care).contains("山东泰山"));
    }

    /** 关注页开着时登录: 关注页加载这个用户以前关注的比赛 */
    @Test
    public void loggingInWhileOnTheCarePageShowsTheFollowedGames() {
        // Nothing is logged in yet; the login happens through the login screen while the care page
        // is open.
        followedBefore(1004, 2);
        FragmentActivity home = home();
        clickTab(home, R.id.score_tab, 3);
        // The care list is looked up before the login, so this same view must update once the
        // login succeeds.
        RecyclerView care = home.findViewById(R.id.care_list);
        CXLoginActivity login = open(CXLoginActivity.class, null);
        type(login, R.id.phone_edit, "13800000001");
        type(login, R.id.pwd_edit, "abc123");
        login.findViewById(R.id.login_button).performClick();
        waitUntil("登录后的关注页", () -> visibleText(care).contains("山东泰山"));
    }

    /** 比分首页打开联赛筛选, 等按字母的联赛都到了, 其它标签页 (竞彩, 北单...) 的也回来了 (它们回来时按自己的数据设全选框) */
    static CXSoreGameFilterActivity openLeagueFilter(FragmentActivity home, String leagues) {
        home.findViewById(R.id.score_filter_iv).performClick();
        CXSoreGameFilterActivity filter = openNextActivity(home, CXSoreGameFilterActivity.class);
        RecyclerView letters = filter.findViewById(R.id.recyler_view);
        // Each expected entry is a letter header, a league name and its game count. For example,
        // Z|中超|(2)| means that league has two games.
        waitUntil("联赛", () -> visibleText(letters).equals(leagues));
        // The replies from the other tabs set the select-all box when they arrive, so the test
        // waits for them; otherwise a late reply could undo the clicks that come next.
        waitForLateReplies();
        return filter;
    }

    @Test
    public void filterKeepsOnlyTheChosenLeague() {
        FragmentActivity home = home();
        CXSoreGameFilterActivity filter = openLeagueFilter(home, "X|西甲|(1)|Y|英超|(1)|Z|中超|(2)|");
        RecyclerView letters = filter.findViewById(R.id.recyler_view);
        rowWithText(letters, "西甲").findViewById(R.id.llParent).performClick();
        // These two clicks deselect two leagues holding three games, so only game 1003 is left in
        // progress and the not-started game goes too.
        rowWithText(letters, "中超").findViewById(R.id.llParent).performClick();
        // 全选框 200 毫秒后才跟着变
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        filter.findViewById(R.id.icon_confirm).performClick();
        assertTrue(filter.isFinishing());
        waitUntil("只剩英超", () -> ids(home, 0).toString().equals("[1003]") && ids(home, 1).isEmpty());
    }

    /** 设置里只提醒关注的比赛, 又筛选了联赛: 没关注的比赛进球不提示, 关注的提示 */
    @Test
    public void onlyFollowedGamesAlertWhenSetSo() {
        // Followed-only alerts are switched on through the static flag directly, not through the
        // settings screen.
        CXApplication.myAttention = true;
        followedBefore(1004, 2);
        login();
        FragmentActivity home = home();
        CXSoreGameFilterActivity filter = openLeagueFilter(home, "X|西甲|(1)|Y|英超|(1)|Z|中超|(2)|");
        // Only one league is deselected, so games 1003 and 1004 both stay in the list; of these
        // only 1004 is followed.
        rowWithText(filter.findViewById(R.id.recyler_view), "西甲").findViewById(R.id.llParent).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        filter.findViewById(R.id.icon_confirm).performClick();
        waitForLateReplies();
        // The score is pushed only once the home page has subscribed to live, so the push is not
        // lost.
        waitUntil("首页推送连接", () -> server.subscribers("live") == 1);
        server.pushScore(1003, 2, 0);
        waitUntil("推送的比分", () -> visibleText(rowWithText(list(home), "利物浦")).contains("2 - 0"));
        View goal = home.findViewById(R.id.goal_in);
        // 1003 is not followed, so its score changes but the goal banner does not show.
        assertNotEquals(View.VISIBLE, goal.getVisibility());
        server.pushScore(1004, 1, 0);
        waitUntil("关注的比赛进球", () -> goal.getVisibility() == View.VISIBLE && visibleText(goal).contains("上海海港"));
    }

    @Test
    public void scheduleAndResultsByDate() {
        FragmentActivity home = home();
        clickTab(home, R.id.score_tab, 1);
        CXGameScheduleActivity schedule = openNextActivity(home, CXGameScheduleActivity.class);
        assertEquals("赛程", ((TextView) schedule.findViewById(R.id.activity_title)).getText());
        waitUntil("今天的赛程", () -> visibleText(schedule.findViewById(R.id.game_list)).contains("巴塞罗那"));
        // 明天两场, 各一行
        String tomorrow = pickDayOfWeek(schedule, 1, "上海海港");
        assertTrue(tomorrow, tomorrow.startsWith("2:") && tomorrow.contains("曼城"));
        clickTab(home, R.id.score_tab, 2);
        CXGameScheduleActivity results = openNextActivity(home, CXGameScheduleActivity.class);
        assertEquals("赛果", ((TextView) results.findViewById(R.id.activity_title)).getText());
        waitUntil("今天的赛果", () -> visibleText(results.findViewById(R.id.game_list)).contains("阿森纳"));
        String yesterday = pickDayOfWeek(results, 5, "皇家马德里");
        assertTrue(yesterday, yesterday.startsWith("2:") && yesterday.contains("3 - 3"));
    }

    @Test
    public void scheduleLoadsPagesUntilTheyEnd() {
        // 明天再加 11 场 (共 13 场, 一页 10 场)
        synchronized (server.store()) {
            for (int i = 1; i <= 11; i++) {
                // deepCopy keeps game 1008 unchanged while each copy gets a new id from 1101 to
                // 1111. With the two games already set for tomorrow, that makes 13 games.
                JsonObject g = server.store().game(1008).deepCopy();
                g.addProperty("game_id", 1100 + i);
                server.store().list("fgames").add(g);
            }
        }
        FragmentActivity home = home();
        clickTab(home, R.id.score_tab, 1);
        CXGameScheduleActivity schedule = openNextActivity(home, CXGameScheduleActivity.class);
        waitUntil("今天的赛程", () -> visibleText(schedule.findViewById(R.id.game_list)).contains("巴塞罗那"));
        RecyclerView list = schedule.findViewById(R.id.game_list);
        // The picked day's text starts with its row count: 10 rows here are one full first page,
        // just as "2:" marks two games in the schedule test.
        assertTrue(pickDayOfWeek(schedule, 1, "曼城").startsWith("10:"));
        list.scrollToPosition(9);
        // Scrolling to the last loaded row and pulling up (negative distance) asks for the next
        // page.
        pullRefreshLayout(schedule.findViewById(R.id.refreshLayout), -600);
        // The second page adds the remaining 3 games, making 13.
        waitUntil("第二页", () -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        pullRefreshLayout(schedule.findViewById(R.id.refreshLayout), -600);
        waitForLateReplies();
        // Another load past the last page adds nothing, so the count stays at 13.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void pushedGoalUpdatesTheListAndShowsTheGoal() {
        FragmentActivity home = home();
        RecyclerView list = home.findViewById(R.id.schedule_list);
        waitUntil("首页推送连接", () -> server.subscribers("live") == 1);
        server.pushScore(1003, 2, 0);
        waitUntil("推送的比分", () -> visibleText(rowWithText(list, "利物浦")).contains("2 - 0"));
        View goal = home.findViewById(R.id.goal_in);
        waitUntil("进球提示", () -> goal.getVisibility() == View.VISIBLE);
        // The banner reads the minute, the home team, the two scores and the away team, in that
        // order.
        assertEquals("32'|利物浦|2|-|0|切尔西|", visibleText(goal));
        // The player can report that it is playing only because the media info set in the @Before
        // method gives every source a length.
        assertTrue(((android.media.MediaPlayer) player(home, "mPlayer")).isPlaying());
    }

    /** 数首页推送交给列表的次数 */
    public static class LivePosts {
        int count;

        @Subscribe(tags = @Tag("socket_football"), thread = EventThread.MAIN_THREAD)
        public void onSocket(ArrayList<FScheduleBean> games) {
            count++;
        }
    }

    @Test
    public void twoPushesInARowArePostedOnce() throws InterruptedException {
        FragmentActivity home = home();
        waitUntil("首页推送连接", () -> server.subscribers("live") == 1);
        LivePosts posts = new LivePosts();
        // It is unregistered in finally, so posts made after this test never reach it, even when
        // an assertion fails.
        RxBus.get().register(posts);
        try {
            // 两次推送都到了主线程才有空: 只交出较新的那份, 一次
            server.pushScore(1003, 1, 0);
            server.pushScore(1003, 2, 0);
            // The sleep gives both pushes time to arrive before the waits below let the main
            // thread run, so a count of 1 shows that the older push was not posted.
            Thread.sleep(1000);
            waitUntil("推送的比分", () -> visibleText(rowWithText(list(home), "利物浦")).contains("2 - 0"));
            waitForLateReplies();
            assertEquals(1, posts.count);
        } finally {
            RxBus.get().unregister(posts);
        }
    }

    @Test
    public void pushedStatusMovesGamesAndSoundFollowsTheSettings() {
        CXApplication.musicGoInBallFlag = false;
        FragmentActivity home = home();
        // 完场的离开进行中; 开赛的从未开始移到进行中
        waitUntil("首页推送连接", () -> server.subscribers("live") == 1);
        // Status 8 with "完" ends the game, so 1005 leaves the in-progress group.
        server.pushStatus(1005, 8, "完", "");
        waitUntil("完场", () -> !ids(home, 0).contains(1005));
        // Status 2 moves 1007 from the not-started group into the in-progress group.
        server.pushStatus(1007, 2, "上半场", "1");
        waitUntil("开赛", () -> ids(home, 0).contains(1007) && ids(home, 1).isEmpty());
        // 设置里关了进球声: 有提示, 没声音
        server.pushScore(1004, 1, 0);
        View goal = home.findViewById(R.id.goal_in);
        waitUntil("进球提示", () -> goal.getVisibility() == View.VISIBLE && visibleText(goal).contains("上海海港"));
        // With the goal sound off, no goal player is ever created and the field stays null.
        assertNull(player(home, "mPlayer"));
        // 客队红牌: 行里客队名后一张红牌, 红牌声响
        server.pushCard(1003, false, true);
        // In the away team's row, the card count 1 comes right after the team name, and a red-card
        // player has been created.
        waitUntil("红牌", () -> visibleText(rowWithText(list(home), "切尔西")).contains("|切尔西|1|") && player(home, "redCardPlayer") != null);
    }

    private static RecyclerView list(FragmentActivity home) {
        return home.findViewById(R.id.schedule_list);
    }

    /** 搜索框里输入并点搜索 */
    private static void search(SearchGameActivity a, String key) {
        ((EditText) a.findViewById(R.id.etSearchKey)).setText(key);
        // The search action is called directly with null, the same way the keyboard action would
        // call it.
        a.onSearchAction(null);
    }

    @Test
    public void searchFindsATeamAndShowsNoResultForNonsense() {
        FragmentActivity home = home();
        home.findViewById(R.id.home_search_iv).performClick();
        SearchGameActivity search = openNextActivity(home, SearchGameActivity.class);
        View content = search.findViewById(R.id.flContent);
        waitUntil("热门搜索", () -> visibleText(content).contains("英超") && visibleText(content).contains("皇家马德里"));
        search(search, "曼城");
        waitUntil("找到球队", () -> visibleText(content).contains("球队|曼城|"));
        rowWithText(search.findViewById(R.id.rv_team_league_game), "曼城").performClick();
        RecyclerView games = openNextActivity(search, SearchResultActivity.class).findViewById(R.id.rv_result_game);
        waitUntil("曼城的比赛", () -> visibleText(games).contains("阿森纳") && visibleText(games).contains("切尔西"));
        search(search, "zzzz");
        waitUntil("没有结果", () -> visibleText(content).contains("没有找到"));
        // 清空输入: 回到热门和历史, 历史里是搜过的词
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("");
        // Clearing the input brings back the history, which lists both searched words in the order
        // they were entered.
        waitUntil("搜索历史", () -> visibleText(search.findViewById(R.id.history_flowlayout)).equals("曼城|zzzz|"));
    }

    @Test
    public void followNeedsALogin() {
        // 未登录: 点星去登录, 不发请求
        FragmentActivity home = home();
        rowWithText(list(home), "利物浦").findViewById(R.id.icon_care).performClick();
        // Without a login the click starts the login activity at once, so no poll is needed.
        assertEquals(CXLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // 在别处登录过 (服务器不认这个 login_token): 服务器要求登录, 也去登录
        login();
        synchronized (server.store()) {
            // A login_token in the store that differs from the client's makes the server refuse
            // the follow request.
            server.store().find("users", "id", 1).addProperty("login_token", "elsewhere");
        }
        rowWithText(list(home), "利物浦").findViewById(R.id.icon_care).performClick();
        // peek only checks that an activity was started; the get on the next line consumes it.
        waitUntil("要求登录", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(CXLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Neither click left a game followed on the server.
        assertEquals(0, collectedGames());
    }

    @Test
    public void clearAllEmptiesTheCarePage() {
        login();
        FragmentActivity home = home();
        rowWithText(list(home), "利物浦").findViewById(R.id.icon_care).performClick();
        waitUntil("关注一场", () -> collectedGames() == 1);
        rowWithText(list(home), "山东泰山").findViewById(R.id.icon_care).performClick();
        waitUntil("关注两场", () -> collectedGames() == 2);
        clickTab(home, R.id.score_tab, 3);
        RecyclerView care = home.findViewById(R.id.care_list);
        waitUntil("关注列表", () -> visibleText(care).contains("利物浦") && visibleText(care).contains("山东泰山"));
        // 关注页的其它请求也回来了, 不会晚于清空回来又把行显示出来
        waitForLateReplies();
        // 在即时页清空 (关注页总在第 3 页)
        clickTab(home, R.id.score_tab, 0);
        // The clear button is on the live page, and the confirm dialog that follows is clicked on
        // directly.
        home.findViewById(R.id.clear_care).performClick();
        ((CXMsgDialog) ShadowDialog.getLatestDialog()).getmOkButton().performClick();
        // The care list's grandparent is the care page root, which holds the empty_view.
        View carePage = (View) care.getParent().getParent();
        waitUntil("清空", () -> collectedGames() == 0 && visibleText(carePage.findViewById(R.id.empty_view)).contains("暂无"));
        // The user object in application memory is emptied as well, not only the server's copy.
        assertTrue(CXApplication.getInstance().user.getCollection().isEmpty());
        // 即时列表的星也都灭了
        for (int group = 0; group < 2; group++) {
            for (FScheduleBean b : ((CXFScheduleAllAdapter) list(home).getAdapter()).getChildListByGroupId(group)) {
                // Every game in both groups must have its follow flag cleared, including the two
                // that were followed.
                assertEquals(0, b.getIs_favorite());
            }
        }
    }
}

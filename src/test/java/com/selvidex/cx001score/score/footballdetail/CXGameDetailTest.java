/*
 * Runs the football detail screen under Robolectric against the `server` double. A game is opened
 * either from the home list's live rows or through startAction with only its id, and both paths
 * wait in shown() until the header has a host team name. Tabs are switched by clicking the tab
 * strip and taking the fragment of the expected class; segment and company switches use a
 * recursive text click. Live updates are driven by server.pushText, pushScore and pushStatus once
 * a football subscriber exists, and the store is read only under its lock.
 */
package com.selvidex.cx001score.score.footballdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.webview.X5WebView;
import com.selvidex.cx001score.home.CXHomeActivity;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.score.chatroom.CommonChatRoomFragment;
import com.selvidex.cx001score.score.gambling.OddsPriceChangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * 足球详情: 从启动页的比分列表点一场比赛进入 (不在当天列表里的比赛用 startAction 带 id), 对着服务器替身。
 * 比赛 1003 (利物浦 1-0 切尔西, 上半场 32 分钟) 的数据在 fdetail.json。
 */
@Config(qualifiers = "w360dp-h1600dp")
public class CXGameDetailTest extends CXTestBase {
    @Before
    public void sounds() {
        // 推送的进球也到了启动页的列表, 它放进球声: 替身播放器把声音当作半秒长
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** 从启动页: 比分的即时列表里点 利物浦 - 切尔西 (1003) 那一行 */
    private CXGameDetailActivity openFromList() {
        CXHomeActivity home = open(CXHomeActivity.class, null);
        final RecyclerView list = home.findViewById(R.id.schedule_list);
        waitUntil("即时列表", () -> shows(list, "利物浦"));
        rowWithText(list, "利物浦").performClick();
        // shown() is applied to both entry paths, so every test starts with the header already
        // filled.
        return shown(openNextActivity(home, CXGameDetailActivity.class));
    }

    /** 只带比赛 id 进入 (推荐比赛, 搜索结果的方式), 详情由 live/fDetail 取 */
    private CXGameDetailActivity open(String gameId) {
        Activity from = Robolectric.setupActivity(Activity.class);
        // Only the id is passed; the header stays empty until the detail request returns, which is
        // what shown() waits for.
        CXGameDetailActivity.startAction(from, gameId);
        return shown(openNextActivity(from, CXGameDetailActivity.class));
    }

    private static CXGameDetailActivity shown(final CXGameDetailActivity a) {
        // The wait uses the host team name as its sign that the detail data has reached the
        // header.
        waitUntil("比赛详情", () -> text(a, R.id.host_team_name).length() > 0);
        return a;
    }

    /** 可见的文字含 s */
    private static boolean shows(View root, String s) {
        return visibleText(root).contains(s);
    }

    /** 点详情的页签 title, 返回那一页的视图 */
    private static View tab(CXGameDetailActivity a, String title, Class<? extends Fragment> page) {
        click(a.findViewById(R.id.detail_tab), title);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(page.getSimpleName());
    }

    /** 点 root 里文字为 title 的视图 (页签, 分段标签, 公司名) */
    private static void click(View root, String title) {
        // Unlike the basketball helper, this one never calls idle(); callers follow it with
        // waitUntil, which waits for the result to appear.
        if (root instanceof TextView && title.equals(((TextView) root).getText().toString())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            click(((ViewGroup) root).getChildAt(i), title);
        }
    }

    @Test
    public void headerShowsTheGameAndOpensLiveLinks() {
        final CXGameDetailActivity a = openFromList();
        assertEquals("英超", text(a, R.id.game_title));
        assertEquals("切尔西", text(a, R.id.guest_team_name));
        // The score text keeps two spaces on each side of the dash, and the half-time score
        // appears in parentheses in tvSelftSorce.
        assertEquals("1  -  0", text(a, R.id.game_score));
        assertEquals("(1 - 0)", text(a, R.id.tvSelftSorce));
        assertEquals("32", text(a, R.id.game_status));

        // 登录后点星关注: 记在用户的关注里, 星变成已关注
        login();
        final ImageView star = (ImageView) a.findViewById(R.id.icon_collect);
        star.performClick();
        waitUntil("关注", () -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_collect_checked);
        synchronized (server.store()) {
            // Only entry 0 is checked, which holds 1003 only if user 1 had no earlier follow.
            assertEquals(1003, server.store().find("users", "id", 1).getAsJsonArray("collection").get(0).getAsJsonObject().get("game_id").getAsInt());
        }

        a.findViewById(R.id.vedio_live).performClick();
        final View web = a.findViewById(R.id.web_layout);
        waitUntil("视频直播", () -> web.getVisibility() == View.VISIBLE);
        X5WebView webView = (X5WebView) a.findViewById(R.id.webview);
        assertEquals(server.base() + "files/flive.html", shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
        // The header is hidden while the web page is shown; the back press below must bring it
        // back without finishing the activity.
        assertEquals(View.GONE, a.findViewById(R.id.title_layout).getVisibility());
        // 返回先关掉网页, 头部回来
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_layout).getVisibility());
        assertFalse(a.isFinishing());

        // The animation link uses the same web_layout and webview, only with a different URL.
        a.findViewById(R.id.gif_live).performClick();
        waitUntil("动画直播", () -> web.getVisibility() == View.VISIBLE);
        assertEquals(server.base() + "files/faction.html", shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
    }

    @Test
    public void textLiveAndHeaderFollowTheDetailSocket() {
        final CXGameDetailActivity a = openFromList();
        final View live = tab(a, "直播", CXGameTextLiveFragment.class);
        waitUntil("文字直播", () -> shows(live, "利物浦获得角球"));
        // 控球率是另一个请求 (stat), 可能晚于文字直播到
        waitUntil("控球率", () -> "58".equals(text(live.findViewById(R.id.viewControlRate), R.id.tvLeft)));

        // Pushes are sent only after a football subscriber exists, so they cannot go out before
        // the screen is listening.
        waitUntil("详情订阅", () -> server.subscribers("football") > 0);
        JsonObject row = new JsonObject();
        row.addProperty("position", 2);
        row.addProperty("type", 1);
        row.addProperty("time", "40");
        row.addProperty("data", "进球! 利物浦 1-1 切尔西");
        server.pushText(1003, row);
        waitUntil("推送的文字直播", () -> shows(live, "利物浦 1-1 切尔西"));
        // The old corner-kick line must still be there, so a pushed row is added to the list.
        assertTrue(shows(live, "利物浦获得角球"));
        server.pushScore(1003, 1, 1);
        // pushScore(1003, 1, 1) must reach the header, which formats it as "1  -  1".
        waitUntil("比分", () -> "1  -  1".equals(text(a, R.id.game_score)));

        server.pushStatus(1003, 8, "完", "");
        waitUntil("完场", () -> a.getString(R.string.game_status_over).equals(text(a, R.id.game_status)));
        // A status pushed during the session hides the live-links bar (llVg) just as opening a
        // finished game does.
        assertEquals(View.GONE, a.findViewById(R.id.llVg).getVisibility());
    }

    @Test
    public void lineupShowsEachTeamOnTheCourtAndInTheList() {
        CXGameDetailActivity a = openFromList();
        final View squad = tab(a, "阵容", CxFootballSquadFragment.class);
        waitUntil("主队阵容", () -> shows(squad, "4-3-3") && shows(squad, "萨拉赫"));
        assertTrue(shows(squad, "首发阵容") && shows(squad, "替换阵容") && shows(squad, "努涅斯"));
        // 坐标是球场宽高的百分比: 门将 x 5 站在左边 5% 处
        View court = squad.findViewById(R.id.rlCounrt);
        View keeper = rowWithText((ViewGroup) court, "阿利松");
        // Worked case: on a court 1000 px wide, x 5 puts the keeper's centre at 1000 * 5 / 100 =
        // 50 px, with 1 px allowed for rounding.
        assertEquals(court.getWidth() * 5 / 100, keeper.getLeft() + keeper.getWidth() / 2, 1);

        click(squad.findViewById(R.id.st_info), "切尔西");
        waitUntil("客队阵容", () -> shows(squad, "4-2-3-1") && shows(squad, "帕尔默"));
        // Switching to the away team must also remove the home players, so the court and the list
        // are rebuilt.
        assertFalse(shows(squad, "萨拉赫"));
    }

    @Test
    public void analysisShowsInjuriesHistoryTableAndGoals() {
        CXGameDetailActivity a = openFromList();
        final View analysis = tab(a, "分析", CXGameAnalysisFragment.class);
        waitUntil("伤停", () -> shows(analysis, "阿诺德(后卫)") && shows(analysis, "詹姆斯(后卫)"));

        click(analysis.findViewById(R.id.stl), "交锋");
        // 交锋两场: 2-2 和客场 1-0 赢, 从利物浦看 1 胜 1 平, 进 3 失 2
        waitUntil("交锋", () -> shows(analysis, "近2场战绩，进3球，失2球"));

        click(analysis.findViewById(R.id.stl), "积分");
        waitUntil("积分", () -> shows(analysis, "33%") && shows(analysis, "胜率"));
        click(analysis.findViewById(R.id.stl), "进球分布");
        // 33% must disappear, so the goal distribution replaces the table view instead of adding
        // to it.
        waitUntil("进球分布", () -> !shows(analysis, "33%") && shows(analysis, "总") && shows(analysis, "76-90"));
    }

    @Test
    public void oddsPriceChangeShowsThePickedCompany() {
        CXGameDetailActivity a = openFromList();
        final View odds = tab(a, "指数", CXGameLossPercentFragment.class);
        waitUntil("欧指", () -> shows(odds, "澳门") && shows(odds, "立博") && shows(odds, "3.75"));

        click(odds.findViewById(R.id.stl), "亚指");
        waitUntil("亚指", () -> shows(odds, "主赔") && shows(odds, "0.75"));
        ((RecyclerView) odds.findViewById(R.id.tab_datas)).getChildAt(0).performClick();

        OddsPriceChangeActivity change = openNextActivity(a, OddsPriceChangeActivity.class);
        final View root = change.getWindow().getDecorView();
        assertEquals("亚指赔率变化", text(change, R.id.activity_title));
        waitUntil("澳门的变化", () -> shows(root, "0.92") && shows(root, "0.88") && shows(root, "客赔"));
        // 0.75 is 立博's figure; it must be absent until 立博 is picked, which shows the page lists
        // one company at a time.
        assertFalse(shows(root, "0.75"));

        // tvAddsName holds the company names; clicking one reloads the figures for that company
        // only.
        click(change.findViewById(R.id.tvAddsName), "立博");
        waitUntil("立博的变化", () -> shows(root, "0.75") && shows(root, "0.90"));
        assertFalse(shows(root, "0.92"));
    }

    @Test
    public void reportShowsEachTeamsInformation() {
        CXGameDetailActivity a = openFromList();
        final View info = tab(a, "情报", CXGameInformationFragment.class);
        waitUntil("主队情报", () -> shows(info, "[2]萨拉赫状态出色"));
        assertTrue(shows(info, "[1]阿诺德伤缺") && shows(info, "[1]两队上赛季交手 1 胜 1 平"));

        click(info.findViewById(R.id.st_info), "切尔西");
        waitUntil("客队情报", () -> shows(info, "[2]近 3 轮仅 1 胜"));
        assertFalse(shows(info, "萨拉赫"));
    }

    @Test
    public void chatMessageSentByOneUserIsShown() {
        login();
        CXGameDetailActivity a = openFromList();
        final View chat = tab(a, "聊天", CommonChatRoomFragment.class);
        waitUntil("聊天记录", () -> shows(chat, "今晚利物浦必胜"));
        ((EditText) chat.findViewById(R.id.et_send_common_info)).setText("加油利物浦");
        chat.findViewById(R.id.tv_send).performClick();
        waitUntil("发言", () -> shows(chat, "加油利物浦") && shows(chat, "球迷小王:"));
        // After a successful send the input field is emptied.
        assertEquals("", text(chat, R.id.et_send_common_info));
    }

    @Test
    public void guestsAreSentToLogin() {
        CXGameDetailActivity a = openFromList();
        a.findViewById(R.id.icon_collect).performClick();
        // A guest's follow click starts the login screen.
        openNextActivity(a, CXLoginActivity.class);

        View chat = tab(a, "聊天", CommonChatRoomFragment.class);
        ((EditText) chat.findViewById(R.id.et_send_common_info)).setText("游客发言");
        chat.findViewById(R.id.tv_send).performClick();
        openNextActivity(a, CXLoginActivity.class);
        // When the guest is sent to login, the typed message is kept in the input field.
        assertEquals("游客发言", text(chat, R.id.et_send_common_info));
    }

    @Test
    public void finishedAndUpcomingGames() {
        // 完场: 没有直播入口和关注, 文字直播以结束语开头
        CXGameDetailActivity over = open("1001");
        assertEquals(over.getString(R.string.game_status_over), text(over, R.id.game_status));
        assertEquals(View.GONE, over.findViewById(R.id.llVg).getVisibility());
        assertEquals(View.INVISIBLE, over.findViewById(R.id.icon_collect).getVisibility());
        final View live = tab(over, "直播", CXGameTextLiveFragment.class);
        waitUntil("结束语", () -> shows(live, "本场比赛结束"));

        // 未开赛: 打开在分析页的交锋, 没有阵容, 指数和情报时显示空页
        final CXGameDetailActivity soon = open("1008");
        assertEquals(soon.getString(R.string.game_status_no_open), text(soon, R.id.game_status));
        // The page index is checked before any tab click, so index 4 is the page chosen at launch.
        assertEquals(4, ((ViewPager) soon.findViewById(R.id.game_content_vp)).getCurrentItem());
        final View analysis = tab(soon, "分析", CXGameAnalysisFragment.class);
        waitUntil("交锋", () -> shows(analysis, "历史交锋") && shows(analysis, "2-0"));
        final View odds = tab(soon, "指数", CXGameLossPercentFragment.class);
        final View info = tab(soon, "情报", CXGameInformationFragment.class);
        final View squad = tab(soon, "阵容", CxFootballSquadFragment.class);
        waitUntil("空页", () -> odds.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE
                && info.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE
                && squad.findViewById(R.id.viewEmptyData).getVisibility() == View.VISIBLE);
    }
}

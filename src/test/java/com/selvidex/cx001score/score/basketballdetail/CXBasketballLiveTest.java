/*
 * Opens the basketball detail activity in one of two ways: by tapping a row in the home page's
 * basketball list, or by calling startAction with a bean built from the server's detail object. It
 * then checks the header, each tab page and the socket pushes against the store. The tab helper
 * clicks a title in the tab strip and only then looks for a fragment of the requested class, so
 * the click has to create the page first. The click helper walks the whole view tree and clicks
 * every TextView whose text matches exactly.
 */
package com.selvidex.cx001score.score.basketballdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.webview.X5WebView;
import com.selvidex.cx001score.home.CXHomeActivity;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.score.chatroom.CommonChatRoomFragment;
import com.selvidex.cx001score.score.gambling.OddsPriceChangeActivity;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import cxserver.Rows;

/**
 * 篮球详情: 从启动页的篮球列表点一场比赛打开 (列表用 startAction 带上 BScheduleBean), 对着服务器替身。
 * 比赛 2002 (热火 34-35 凯尔特人, 第二节) 的数据在 bdetail.json。
 */
@Config(qualifiers = "w360dp-h1600dp")
public class CXBasketballLiveTest extends CXTestBase {

    /** 从启动页的比分 tab 切到篮球, 点有 team 的那场 */
    private static CXBasketballLiveActivity fromList(String team) {
        CXHomeActivity home = open(CXHomeActivity.class, null);
        // The basketball list reuses schedule_list, so the football list has to load before
        // switching, or its text could be mistaken for the switched list.
        waitUntil("足球列表", () -> shows(home.findViewById(R.id.schedule_list), "利物浦"));
        ((ViewGroup) home.findViewById(R.id.change_type)).getChildAt(1).performClick();
        RecyclerView list = home.findViewById(R.id.schedule_list);
        waitUntil("篮球列表", () -> shows(list, team));
        rowWithText(list, team).performClick();
        // This picks up the activity that the row click started.
        return openNextActivity(home, CXBasketballLiveActivity.class);
    }

    /** 像列表那样用 startAction 打开一场比赛 (字段同服务器的详情对象) */
    private static CXBasketballLiveActivity open(long gameId) {
        BScheduleBean bean;
        synchronized (server.store()) {
            // Passing false to Rows.detail, the bean gets the server detail object's fields; Gson
            // maps them by name into BScheduleBean, and the conversion happens while the lock is
            // held.
            JsonObject game = Rows.detail(server.store(), server.store().game(gameId), false);
            bean = new Gson().fromJson(game, BScheduleBean.class);
        }
        // Any plain activity can serve as the caller for startAction; the intent it starts is then
        // launched as the detail activity.
        Activity from = Robolectric.setupActivity(Activity.class);
        CXBasketballLiveActivity.startAction(from, bean);
        return openNextActivity(from, CXBasketballLiveActivity.class);
    }

    /** 可见的文字含 s */
    private static boolean shows(View root, String s) {
        return visibleText(root).contains(s);
    }

    /** 点 root 里文字为 title 的视图 (页签, 分段标签) */
    private static void click(View root, String title) {
        // A click happens only when the whole text matches the title, not just part of it, and
        // every matching view in the tree gets clicked.
        if (root instanceof TextView && title.equals(((TextView) root).getText().toString())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            click(((ViewGroup) root).getChildAt(i), title);
        }
        // idle runs after each call, including each recursive one, so what a click sets off has
        // settled before the helper returns.
        idle();
    }

    /** 点详情的页签, 返回那一页的视图 */
    private static View tab(CXBasketballLiveActivity a, String title, Class<? extends Fragment> page) {
        click(a.findViewById(R.id.detail_tab), title);
        // Only the activity's top-level fragments are searched. When none matches, the test fails
        // with the page's class name as the message.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(page.getSimpleName());
    }

    /** 服务器上用户 1 关注了这场篮球 (type 1) */
    private static boolean followed(long gameId) {
        synchronized (server.store()) {
            JsonObject u = server.store().find("users", "id", 1);
            // This is a text search in the JSON array, for a string such as
            // "game_id":2002,"type":1. It therefore needs type to come right after game_id in the
            // stored object.
            return u.has("collection") && u.getAsJsonArray("collection").toString().contains("\"game_id\":" + gameId + ",\"type\":1");
        }
    }

    @Test
    public void liveTabFollowsTheDetailSocket() {
        login();
        CXBasketballLiveActivity a = fromList("热火");
        ImageView star = a.findViewById(R.id.icon_collect);
        star.performClick();
        // Following is confirmed on the server and by the star's drawable, which switches to the
        // checked resource.
        waitUntil("关注", () -> followed(2002) && shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_collect_checked);
        star.performClick();
        waitUntil("取消关注", () -> !followed(2002) && shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_collect_unchecked);
        assertEquals("NBA", text(a, R.id.game_title));
        assertEquals("热火", text(a, R.id.guest_team_name));
        assertEquals("34", text(a, R.id.c_score));
        // The guest's score is in c_score and the home team's in h_score, matching 34-35 with the
        // guest first.
        assertEquals("35", text(a, R.id.h_score));
        assertEquals("第二节 05:12", text(a, R.id.game_status));
        View live = tab(a, "直播", CXBasketballLiveFragment.class);
        View quarters = live.findViewById(R.id.each_quarter_score);
        waitUntil("各节比分和文字直播", () -> shows(quarters, "25") && shows(quarters, "总分") && shows(live, "塔图姆三分命中"));
        // 14 is the home team's second-quarter score only after the change pushed below, so it
        // must not be shown yet.
        assertFalse(shows(quarters, "14"));

        // 第二节主队又得 4 分: 比赛对象改了, 经详情 socket 到头部和各节比分
        waitUntil("详情订阅", () -> server.subscribers("basketball") > 0);
        JsonObject change = new JsonObject();
        change.addProperty("home_score2", 14);
        change.addProperty("home_score_all", 39);
        // The total goes from 35 to 39 as quarter 2 gains 4 points; the change goes out on the
        // detail socket.
        server.change(2002, change);
        waitUntil("推送的比分", () -> "39".equals(text(a, R.id.h_score)) && shows(quarters, "14") && shows(quarters, "39"));
        JsonObject row = new JsonObject();
        row.addProperty("time", "第2节 04:50");
        row.addProperty("score", "34-39");
        row.addProperty("data", "布朗上篮得分");
        server.pushText(2002, row);
        // The pushed row is added to the text feed and the older row is still shown.
        waitUntil("推送的文字直播", () -> shows(live, "布朗上篮得分") && shows(live, "塔图姆三分命中"));

        // 球队统计由球员数据算出: 三分 主 4 个, 客 2 个 (第一行 3分球得分, left 是客队)
        click(live.findViewById(R.id.stl), "球队统计");
        RecyclerView team = live.findViewById(R.id.team_data);
        // The left column of the first row is 6: the away team's 2 three-pointers times 3 points.
        waitUntil("球队统计", () -> shows(team, "篮板") && "6".equals(text(team.getChildAt(0), R.id.left)) && shows(live, "暂停数"));
        // 巴特勒又进一个三分, 由球员数据算出的统计经 socket 推来
        synchronized (server.store()) {
            server.store().obj("bplayers").getAsJsonObject("2002").getAsJsonArray("away")
                    .get(0).getAsJsonObject().addProperty("three_points", "2-3");
        }
        // The first away player's made threes go up by one, so the pushed team stats change the
        // left value from 6 to 9.
        server.pushBasketballStats(2002);
        waitUntil("推送的统计", () -> "9".equals(text(team.getChildAt(0), R.id.left)));

        click(live.findViewById(R.id.stl), "球员统计");
        waitUntil("球员统计", () -> shows(live, "塔图姆") && shows(live, "巴特勒") && shows(live, "6-11"));
    }

    @Test
    public void oddsAnalysisReportAndChatTabs() {
        login();
        CXBasketballLiveActivity a = fromList("热火");
        View odds = tab(a, "指数", CXBasketballOddsFragment.class);
        waitUntil("欧指", () -> shows(odds, "澳门") && shows(odds, "立博") && shows(odds, "2.45"));
        ((RecyclerView) odds.findViewById(R.id.tab_datas)).getChildAt(1).performClick();
        OddsPriceChangeActivity change = openNextActivity(a, OddsPriceChangeActivity.class);
        assertEquals("欧指赔率变化", text(change, R.id.activity_title));
        // The whole window is searched because the value can sit in any list of the screen.
        waitUntil("立博的变化", () -> shows(change.getWindow().getDecorView(), "2.60"));
        // 澳门第一行比下一行: 客胜 (tvOne) 2.45 比 2.35 升, 红; 主胜 (tvTwo) 1.55 比 1.60 降, 绿
        rowWithText(change.findViewById(R.id.tvAddsName), "澳门").findViewById(R.id.tvOddsCompany).performClick();
        idle();
        // Row 0 is the latest value, and its colour comes from comparing it with the row below.
        View first = rowAt(change.findViewById(R.id.rvAddsCompanyData), 0);
        assertEquals("2.45", text(first, R.id.tvOne));
        assertEquals(change.getColor(R.color.color_E74C5B), ((TextView) first.findViewById(R.id.tvOne)).getCurrentTextColor());
        assertEquals(change.getColor(R.color.color_86CA01), ((TextView) first.findViewById(R.id.tvTwo)).getCurrentTextColor());
        click(odds.findViewById(R.id.stl), "让分");
        // The handicap tab shows the line and no longer lists the company that was in the first
        // tab.
        waitUntil("让分", () -> shows(odds, "-4.5") && !shows(odds, "立博"));
        // 让分: 客队 (tvOne) 0.92 比 0.94 降, 绿; 主队 (tvThree) 0.90 比 0.88 升, 红
        ((RecyclerView) odds.findViewById(R.id.tab_datas)).getChildAt(0).performClick();
        OddsPriceChangeActivity handicap = openNextActivity(a, OddsPriceChangeActivity.class);
        View handicapFirst = rowAt(handicap.findViewById(R.id.rvAddsCompanyData), 0);
        assertEquals("0.92", text(handicapFirst, R.id.tvOne));
        assertEquals(handicap.getColor(R.color.color_86CA01), ((TextView) handicapFirst.findViewById(R.id.tvOne)).getCurrentTextColor());
        assertEquals(handicap.getColor(R.color.color_E74C5B), ((TextView) handicapFirst.findViewById(R.id.tvThree)).getCurrentTextColor());

        // 交锋两场都是凯尔特人赢; 凯尔特人近 4 场 2 胜 2 负, 热火近 3 场全负
        View analysis = tab(a, "分析", CXBasketballAnalysisFragment.class);
        // The record text reads "2 wins 2 losses, win rate 50%" for 4 games, that is 2 out of 4.
        waitUntil("分析", () -> shows(analysis, "共2场") && shows(analysis, "近4场战绩,2胜2失,胜率:50%")
                && shows(analysis, "近3场战绩,0胜3失"));
        assertTrue(shows(analysis, "未来三场"));

        View info = tab(a, "情报", CXBasketballInformationFragment.class);
        waitUntil("客队情报", () -> shows(info, "巴特勒状态回升") && shows(info, "两队本赛季第三次交手"));
        // Choosing the home team's segment replaces the guest's information; the guest player's
        // name disappears.
        click(info.findViewById(R.id.st_info), "凯尔特人");
        waitUntil("主队情报", () -> shows(info, "塔图姆近 5 场场均 30 分") && !shows(info, "巴特勒"));

        View chat = tab(a, "聊天", CommonChatRoomFragment.class);
        waitUntil("聊天记录", () -> shows(chat, "绿军今天手感不错"));
        ((EditText) chat.findViewById(R.id.et_send_common_info)).setText("加油绿军");
        chat.findViewById(R.id.tv_send).performClick();
        // The sent message appears with the logged-in user's nickname.
        waitUntil("发言", () -> shows(chat, "加油绿军") && shows(chat, "球迷小王"));
    }

    @Test
    public void finishedAndUpcomingGames() {
        // 完场: 没有关注和直播入口, 不连详情 socket
        CXBasketballLiveActivity over = open(2001);
        // A finished game is opened directly with open, without going through the list.
        assertEquals(over.getString(R.string.game_status_over), text(over, R.id.game_status));
        assertEquals(View.GONE, over.findViewById(R.id.llVg).getVisibility());
        assertEquals(View.INVISIBLE, over.findViewById(R.id.icon_collect).getVisibility());
        View overLive = tab(over, "直播", CXBasketballLiveFragment.class);
        waitUntil("完场的文字直播", () -> shows(overLive, "比赛结束, 湖人 108-105 勇士"));
        // No detail socket subscription exists for the finished game.
        assertEquals(0, server.subscribers("basketball"));

        // 未开赛: 比分和总分为 "-", 没有统计, 指数和情报显示空页
        CXBasketballLiveActivity soon = open(2003);
        assertEquals("-", text(soon, R.id.h_score));
        assertEquals(soon.getString(R.string.game_status_vs), text(soon, R.id.dividing));
        assertEquals(soon.getString(R.string.game_status_no_open), text(soon, R.id.game_status));
        View live = tab(soon, "直播", CXBasketballLiveFragment.class);
        // Before the start the quarter table has the team names and the total column, but no zero
        // scores.
        waitUntil("未开赛的比分表", () -> shows(live, "广东宏远") && shows(live, "总分") && !shows(live.findViewById(R.id.each_quarter_score), "0"));
        // The team stats tab is chosen so that the live page shows its empty view.
        click(live.findViewById(R.id.stl), "球队统计");
        View odds = tab(soon, "指数", CXBasketballOddsFragment.class);
        View info = tab(soon, "情报", CXBasketballInformationFragment.class);
        waitUntil("空页", () -> live.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE
                && odds.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE
                && info.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void guestIsSentToLoginAndAnimationOpensInThePage() {
        synchronized (server.store()) {
            // Setting action to "1" in the store makes the animation entry (llVg) visible, as
            // checked below.
            server.store().game(2002).addProperty("action", "1");
        }
        CXBasketballLiveActivity a = open(2002);
        a.findViewById(R.id.icon_collect).performClick();
        // Nobody has logged in, so clicking the star opens the login screen.
        openNextActivity(a, CXLoginActivity.class);

        assertEquals(View.VISIBLE, a.findViewById(R.id.llVg).getVisibility());
        a.findViewById(R.id.gif_live).performClick();
        View web = a.findViewById(R.id.web_layout);
        waitUntil("动画直播", () -> web.getVisibility() == View.VISIBLE);
        X5WebView webView = a.findViewById(R.id.webview);
        // The animation page loads from the server's files path into the web view behind
        // X5WebView.
        assertEquals(server.base() + "files/baction.html", shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
        // 返回先收起动画 (网页换成空白页, 不再放), 头部回来
        a.onBackPressed();
        assertEquals("about:blank", shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_layout).getVisibility());
        // The first back press only closes the animation and leaves the activity running.
        assertFalse(a.isFinishing());
    }
}

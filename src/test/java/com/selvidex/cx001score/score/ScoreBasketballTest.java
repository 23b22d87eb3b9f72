package com.selvidex.cx001score.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.selvidex.cx001score.score.basketballscore.adapter.CXBScheduleAllAdapter;
import com.selvidex.cx001score.score.controller.CXGameScheduleActivity;
import com.selvidex.cx001score.score.controller.CXSoreGameFilterActivity;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cxserver.Store;

/**
 * 比分首页的篮球: 即时和关注列表, 关注, 筛选, 推送 (J9), 赛程赛果 (J10), 对着服务器替身。
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ScoreBasketballTest extends CXTestBase {

    /** 从启动页开始: 比分 tab 切到篮球, 等到今天的比赛出来 */
    private static FragmentActivity home() {
        FragmentActivity a = Robolectric.buildActivity(CXHomeActivity.class).setup().get();
        waitUntil("足球列表", () -> text(a.findViewById(R.id.schedule_list)).contains("利物浦"));
        ((ViewGroup) a.findViewById(R.id.change_type)).getChildAt(1).performClick();
        waitUntil("篮球列表", () -> text(a.findViewById(R.id.schedule_list)).contains("凯尔特人"));
        return a;
    }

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

    /** 服务器上用户 1 关注的比赛数 */
    private static int collected() {
        synchronized (server.store()) {
            JsonObject u = server.store().find("users", "id", 1);
            return u.has("collection") ? u.getAsJsonArray("collection").size() : 0;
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

    private static View row(RecyclerView list, String what) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(what)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("没有这一行: " + what);
    }

    /** 即时列表一组 (0 进行中, 1 未开始) 的比赛 */
    private static String ids(FragmentActivity home, int group) {
        List<Integer> ids = new ArrayList<>();
        RecyclerView list = home.findViewById(R.id.schedule_list);
        for (BScheduleBean b : ((CXBScheduleAllAdapter) list.getAdapter()).getChildListByGroupId(group)) {
            ids.add(b.getGame_id());
        }
        return ids.toString();
    }

    /** 首页的 tab: 0 即时, 1 赛程, 2 赛果, 3 关注 */
    private static void tab(Activity home, int index) {
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.score_tab)).getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 手指在刷新布局上往下拖 dy */
    private static void pull(View layout, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }

    private static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitUntil("", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void basketballListsFollowAndCarePage() {
        // 上次已关注昨天完场的 2001 (湖人)
        synchronized (server.store()) {
            JsonObject c = new JsonObject();
            c.addProperty("id", 1);
            c.addProperty("game_id", 2001);
            c.addProperty("type", 1);
            server.store().find("users", "id", 1).getAsJsonArray("collection").add(c);
        }
        login();
        FragmentActivity home = home();
        RecyclerView list = home.findViewById(R.id.schedule_list);
        assertEquals("[2002]", ids(home, 0));
        assertEquals("[2003]", ids(home, 1));
        String shown = text(list);
        assertTrue(shown, shown.contains("NBA|") && shown.contains("热火|") && shown.contains("CBA|") && shown.contains("辽宁本钢|"));
        // 进行中: 两节的分和总分
        assertTrue(shown, text(row(list, "凯尔特人")).contains("|25|10|35|"));
        tab(home, 3);
        RecyclerView care = home.findViewById(R.id.care_list);
        pull((View) care.getParent(), 600);
        waitUntil("已关注的", () -> text(care).contains("湖人|"));
        assertTrue(text(care), text(care).contains("完场|") && text(care).contains("|108|"));
        tab(home, 0);
        row(list, "广东宏远").findViewById(R.id.icon_collect).performClick();
        waitUntil("关注", () -> collected() == 2);
        row(list, "凯尔特人").findViewById(R.id.icon_collect).performClick();
        waitUntil("再关注", () -> collected() == 3);
        tab(home, 3);
        waitUntil("关注列表", () -> text(care).contains("广东宏远") && text(care).contains("凯尔特人") && text(care).contains("湖人|"));
        // 关注页上取消: 这一行离开
        row(care, "广东宏远").findViewById(R.id.icon_collect).performClick();
        waitUntil("取消关注", () -> collected() == 2 && !text(care).contains("广东宏远") && text(care).contains("湖人|"));
        // 清空: 关注页空了, 即时列表的星也灭了
        home.findViewById(R.id.clear_care).performClick();
        ((CXMsgDialog) ShadowDialog.getLatestDialog()).getmOkButton().performClick();
        View carePage = (View) care.getParent().getParent();
        waitUntil("清空", () -> collected() == 0 && text(carePage.findViewById(R.id.empty_view)).contains("暂无"));
        for (int group = 0; group < 2; group++) {
            for (BScheduleBean b : ((CXBScheduleAllAdapter) list.getAdapter()).getChildListByGroupId(group)) {
                assertEquals(0, b.getIs_favorite());
            }
        }
    }

    @Test
    public void filterKeepsOnlyTheChosenLeague() {
        FragmentActivity home = home();
        home.findViewById(R.id.score_filter_iv).performClick();
        CXSoreGameFilterActivity filter = next(home, CXSoreGameFilterActivity.class);
        RecyclerView letters = filter.findViewById(R.id.recyler_view);
        waitUntil("联赛", () -> text(letters).equals("C|CBA|(1)|N|NBA|(1)|"));
        row(letters, "CBA").findViewById(R.id.llParent).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        filter.findViewById(R.id.icon_confirm).performClick();
        waitUntil("只剩 NBA", () -> ids(home, 0).equals("[2002]") && ids(home, 1).equals("[]"));
    }

    @Test
    public void pushesUpdateScoresAndMoveGames() {
        FragmentActivity home = home();
        RecyclerView list = home.findViewById(R.id.schedule_list);
        // 切到篮球后推送连接重连, 连好前推的收不到: 推到列表变了为止
        waitUntil("推送的比分", () -> {
            server.pushScore(2002, 40, 38);
            settle();
            return text(row(list, "凯尔特人")).contains("|22|12|38|") && text(row(list, "凯尔特人")).contains("|25|10|40|");
        });
        server.pushStatus(2003, 2, "第一节", "11:20");
        waitUntil("开赛", () -> ids(home, 0).equals("[2002, 2003]") && ids(home, 1).equals("[]"));
        assertTrue(text(row(list, "广东宏远")).contains("第一节 11:20|"));
        server.pushStatus(2002, 10, "完", "");
        waitUntil("完场", () -> ids(home, 0).equals("[2003]"));
        // 没有推送的变化: 下拉刷新后才有
        synchronized (server.store()) {
            server.store().game(2003).addProperty("home_score_all", 9);
        }
        pull((View) list.getParent().getParent(), 600);
        waitUntil("刷新", () -> text(row(list, "广东宏远")).contains("广东宏远|-|-|-|0|9|"));
    }

    @Test
    public void followNeedsALogin() {
        FragmentActivity home = home();
        row(home.findViewById(R.id.schedule_list), "广东宏远").findViewById(R.id.icon_collect).performClick();
        assertEquals(CXLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, collected());
    }

    /** 赛程或赛果界面: 点周选择的一天, 等列表出来 */
    private static String pickDay(CXGameScheduleActivity a, int day, String expect) {
        GridView week = a.findViewById(R.id.week_date);
        week.performItemClick(week.getChildAt(day), day, day);
        RecyclerView list = a.findViewById(R.id.game_list);
        waitUntil(expect, () -> text(list).contains(expect));
        settle();
        return list.getAdapter().getItemCount() + ":" + text(list);
    }

    @Test
    public void basketballScheduleAndResultsByDate() {
        login();
        FragmentActivity home = home();
        tab(home, 1);
        CXGameScheduleActivity schedule = next(home, CXGameScheduleActivity.class);
        RecyclerView games = schedule.findViewById(R.id.game_list);
        waitUntil("今天的赛程", () -> text(games).contains("广东宏远"));
        assertEquals(1, games.getAdapter().getItemCount());
        String tomorrow = pickDay(schedule, 1, "湖人");
        assertTrue(tomorrow, tomorrow.startsWith("1:") && tomorrow.contains("热火"));
        row(games, "湖人").findViewById(R.id.icon_collect).performClick();
        waitUntil("关注明天的比赛", () -> collected() == 1);
        tab(home, 2);
        CXGameScheduleActivity results = next(home, CXGameScheduleActivity.class);
        assertEquals("赛果", ((TextView) results.findViewById(R.id.activity_title)).getText());
        RecyclerView over = results.findViewById(R.id.game_list);
        waitUntil("今天的赛果", () -> text(over).contains("勇士"));
        // 有加时: 四节加加时, 总分
        assertTrue(text(over), text(row(over, "勇士")).contains("|30|21|29|19|12|111|"));
        String yesterday = pickDay(results, 5, "湖人");
        assertTrue(yesterday, yesterday.startsWith("1:") && yesterday.contains("|28|30|26|24|108|"));
    }
}

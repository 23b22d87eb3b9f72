/*
 * Base for Robolectric tests that drive real app screens against a shared in-process server.
 * Seeding helpers change the server store inside a block synchronized on that store, and login
 * also copies the user into the app the way the login screen would. Screens opened through open or
 * launch are recorded so teardown can close them, and navigation helpers take the next started
 * Intent from the Robolectric shadow and build the target screen from it. All waiting goes through
 * waitUntil, which drains the main Looper and polls a condition. visibleText flattens visible
 * TextViews into a pipe-separated string that tests compare against.
 */
package com.selvidex.cx001score;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.my.bean.User;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import cxserver.CxServer;
import cxserver.Store;

/**
 * 测试基类: 服务器替身 (整个 JVM 一个, 端口取系统属性 cx.port) 在 @BeforeClass 里启动,
 * 早于 Robolectric 为每个测试创建 Application (应用的第一个请求);
 * 每个测试之后等还没回来的请求回来, 再还原服务器数据, 清空应用保存的 SharedPreferences 和登录用户, 下一个测试从头开始。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CXTestBase {
    /** 最长等待 */
    private static final long WAIT_MS = 5000;

    /**
     * Assigned in startServer before any test method runs; helpers lock server.store() around
     * every read or write of the store.
     */
    protected static CxServer server;

    /** 测试打开的页面, 测试之后关掉 (解除 RxBus 订阅, 停掉倒计时), 不落到下一个测试里 */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = CxServer.shared();
        // Resetting at class start as well means data left by an earlier class in the same JVM
        // never reaches this class's first test.
        server.reset();
    }

    @After
    public void resetServerAndApp() {
        // 还在路上的应答先回来 (这时登录用户和服务器数据还在), 不落到下一个测试里
        waitForLateReplies();
        // Each screen goes through pause, stop, then destroy; a screen already closed throws, and
        // that is swallowed so the remaining screens still close.
        for (ActivityController<? extends Activity> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // 已经关闭
            }
        }
        // Emptied so the next test never tries to close this test's controllers a second time.
        opened.clear();
        server.reset();
        // getInstance can be null here, so the user is only cleared when an Application instance
        // exists.
        if (CXApplication.getInstance() != null) {
            CXApplication.getInstance().user = null;
        }
        // 设置开关是静态的, 下一个测试的 Application 以它们为缺省值读回设置
        defaultSwitches();
        Context context = RuntimeEnvironment.getApplication();
        String[] prefs = new File(context.getDataDir(), "shared_prefs").list();
        // list() returns null when the shared_prefs folder does not exist yet, in which case there
        // is nothing to delete.
        if (prefs != null) {
            for (String name : prefs) {
                // Each file is one preferences store; stripping ".xml" gives the name
                // deleteSharedPreferences expects, for example user.xml becomes user.
                context.deleteSharedPreferences(name.replace(".xml", ""));
            }
        }
    }

    /** 设置开关还原成声明的值 (新进程里的默认值) */
    protected static void defaultSwitches() {
        CXApplication.musicGoInBallFlag = true;
        CXApplication.goalVabration = true;
        CXApplication.musicRedCardFlag = true;
        CXApplication.redCardVabration = true;
        CXApplication.myAttention = false;
        CXApplication.showTeamRanking = true;
    }

    /** 用户 1 登录 (同登录页): 服务器发 login_token, 应用记下用户 */
    protected static void login() {
        JsonObject user;
        // The lock is held across find, login and Store.open so the user record cannot change
        // between them; rememberUser then runs outside the lock.
        synchronized (server.store()) {
            user = server.store().find("users", "id", 1);
            server.store().login(user);
            user = Store.open(user);
        }
        rememberUser(user);
    }

    /** 应用记下这个用户: CXApplication.user 加保存的 "user" */
    protected static void rememberUser(JsonObject user) {
        // The JsonObject is mapped to User.UserBean with Gson, and that bean's toString form is
        // saved under "user", so the field and the stored copy describe the same user.
        // CXApplication.getInstance() must be non-null here.
        CXApplication.getInstance().user = new Gson().fromJson(user, User.UserBean.class);
        CXAppSharePreference.put(CXApplication.getInstance(), "user", CXApplication.getInstance().user.toString());
    }

    /** 服务器上用户 1 以前就关注了这场比赛 (type 2 足球, 1 篮球) */
    protected static void followedBefore(long gameId, int type) {
        synchronized (server.store()) {
            JsonObject collect = new JsonObject();
            collect.addProperty("id", 1);
            collect.addProperty("game_id", gameId);
            collect.addProperty("type", type);
            // Appends to user 1's existing collection array, so that array must already be
            // present; collectedGames, by contrast, checks for it first.
            server.store().find("users", "id", 1).getAsJsonArray("collection").add(collect);
        }
    }

    /** 服务器发布新版本 1.1.0 (种子里是应用自己的版本 1.0.0) */
    protected static void newVersionOnServer() {
        synchronized (server.store()) {
            // Both fields are set under one lock, so a reader holding the same lock never sees the
            // new version code paired with the old name.
            server.store().obj("setting").addProperty("app_version", 2);
            server.store().obj("setting").addProperty("app_version_name", "1.1.0");
        }
    }

    /** 服务器上用户 1 关注的比赛数 */
    protected static int collectedGames() {
        synchronized (server.store()) {
            JsonObject user = server.store().find("users", "id", 1);
            // A user without a collection field counts as zero rather than failing.
            return user.has("collection") ? user.getAsJsonArray("collection").size() : 0;
        }
    }

    /** 打开一个页面 (intent 可以是 null), 测试之后关掉 */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    protected static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; the
        // controller is kept in opened so teardown can close it, and callers needing lifecycle
        // control use the returned controller.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    /** 回到一个页面 (上面的页面关了) */
    protected static void back(Activity to) {
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == to) {
                // Pausing and resuming the matching controller stands in for returning from a
                // screen on top; the Looper is then drained so onResume work is done.
                c.pause().resume();
            }
        }
        idle();
    }

    /** from 刚启动的页面: 是 type 的话建出来 */
    protected static <T extends Activity> T openNextActivity(Activity from, Class<T> type) {
        return open(type, nextStartedIntent(from, type));
    }

    /** from 刚启动 type 的 Intent, 不是 type 判失败 */
    protected static Intent nextStartedIntent(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent or one naming a different class fails, with the intent printed in the
        // message.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("没有打开 " + type.getSimpleName() + ": " + intent);
        }
        return intent;
    }

    /** 把 from 的结果交给启动它的 to */
    protected static void result(Activity to, Activity from) {
        // Delivers from's result code and data to to as if from had finished, matched by the
        // intent that started from; idle then runs the onActivityResult work.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    protected static void idle() {
        // Runs the main-thread tasks that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 走完 pager 的滑动 (Robolectric 不绘制, 由这里调 computeScroll), 下一帧 pager 移除范围外的页面 */
    protected static void finishScroll(ViewPager pager) {
        // Moving the clock one second means the scroll's end time has passed when computeScroll
        // reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        idle();
    }

    /** 至少再等 300 毫秒, 直到应用没有进行中的请求 (已有 100 毫秒), 晚到的应答或推送也处理完 */
    protected static void waitForLateReplies() {
        // The OkHttp client is reached by reflection through CXHttp's static mInstance; when no
        // instance exists yet, only the time conditions apply.
        CXHttp http = ReflectionHelpers.getStaticField(CXHttp.class, "mInstance");
        OkHttpClient client = http == null ? null : ReflectionHelpers.getField(http, "sOkHttpClient");
        long start = System.currentTimeMillis();
        long[] quietSince = {start};
        waitUntil("进行中的请求", () -> {
            long now = System.currentTimeMillis();
            // Every poll that sees a running call restarts the quiet period. For example, if calls
            // run until 250 ms, quietSince ends near 250 and the wait ends near 350 ms; with no
            // calls it ends at 300 ms. Calls that never stop hit waitUntil's 5 second limit.
            if (client != null && client.dispatcher().runningCallsCount() > 0) {
                quietSince[0] = now;
            }
            return now - start >= 300 && now - quietSince[0] >= 100;
        });
    }

    /**
     * setText fires the field's TextWatchers, but no key events are sent.
     */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** parent 里 id 那个 TextView 的文字 (parent 为 null 时 null) */
    protected static String text(View parent, int id) {
        return parent == null ? null : ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** 看得见的文字, 用 | 隔开 */
    protected static String visibleText(View v) {
        // A null or non-VISIBLE view adds nothing, and neither does any of its subtree, even if
        // its children are visible.
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Any TextView subclass, including EditText and Button, adds its text followed by "|", and
        // its children are never walked.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        // Children are walked in order, so a row holding TextViews A and B gives "A|B|"; a plain
        // View that is not a group gives "".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(visibleText(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** 列表里看得见的文字含有 what 的一行 */
    protected static View rowWithText(ViewGroup list, String what) {
        // Only direct children are tested and the first match wins; the match is a plain
        // substring, so "1|" also matches a row containing "11|".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleText(list.getChildAt(i)).contains(what)) {
                return list.getChildAt(i);
            }
        }
        // When nothing matches, the message shows the whole list's text to show what was there.
        throw new AssertionError("没有这一行: " + what + " 在 " + visibleText(list));
    }

    /** 赛程或赛果界面 (CXGameScheduleActivity): 点周选择的一天, 等列表出来, 回 "行数:文字" */
    protected static String pickDayOfWeek(Activity a, int day, String expect) {
        GridView week = a.findViewById(R.id.week_date);
        // The day index is passed as both position and id to the grid's item click listener.
        week.performItemClick(week.getChildAt(day), day, day);
        RecyclerView list = a.findViewById(R.id.game_list);
        // The list is polled until expect shows up, and then waitForLateReplies lets later replies
        // land before anything is counted.
        waitUntil(expect, () -> visibleText(list).contains(expect));
        waitForLateReplies();
        // The result is the adapter item count, a colon, then the visible text, for example
        // "2:A|B|".
        return list.getAdapter().getItemCount() + ":" + visibleText(list);
    }

    /** 列表第 position 项的 view (没有建出来时 null) */
    protected static View rowAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** 点 tab 布局 (SlidingTabLayout/SegmentTabLayout) 的第 index 个 tab */
    protected static void clickTab(Activity a, int tabLayoutId, int index) {
        ((ViewGroup) ((ViewGroup) a.findViewById(tabLayoutId)).getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    /** 手指在刷新布局上拖 dy (正数下拉刷新, 负数上拉加载更多) */
    protected static void pullRefreshLayout(View layout, float dy) {
        // The Looper is drained first so pending layout work is finished before touching the
        // layout.
        idle();
        // Starting at 100 for a pull-down and 700 for a pull-up keeps the finger inside the layout
        // either way: dy 300 moves 100, 250, 400, while dy -300 moves 700, 550, 400, with events
        // 50 ms apart in event time.
        float y = dy > 0 ? 100 : 700;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    /** 空转主线程 Looper, 直到条件成立; 超过 5 秒判失败 */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            // The condition is checked right after each drain, so a condition that is already true
            // returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed check, so the condition always gets one
            // last try after 5 seconds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("等待超时: " + what);
            }
            try {
                // The 10 ms sleep leaves time for server and network threads to post replies onto
                // the Looper between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of being ignored.
                throw new AssertionError(e);
            }
        }
    }

    /** 点启动页 (CXHomeActivity) 底部的一个 tab (R.id.home_tab_*), 返回那个 tab 的页面 */
    public static Fragment homeTab(Activity home, int tabId) {
        home.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.home_pager);
        // For a FragmentPagerAdapter, instantiateItem finds the fragment already added at that
        // position by its tag instead of creating a second one.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }
}

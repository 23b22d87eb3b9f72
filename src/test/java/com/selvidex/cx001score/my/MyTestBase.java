package com.selvidex.cx001score.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.my.bean.User;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cxserver.Store;

/**
 * 我的: 登录 (同应用自己的登录: CXApplication.user 加保存的 "user"), "我的"页, 跟着界面打开的页面, 对话框
 */
public abstract class MyTestBase extends CXTestBase {
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** 关掉打开过的页面 (解除 RxBus 订阅, 停掉倒计时) */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // 已经关闭
            }
        }
    }

    /** 用户 1 登录: 服务器发 login_token, 应用保存用户 */
    protected static void login() {
        JsonObject user;
        synchronized (server.store()) {
            user = server.store().find("users", "id", 1);
            server.store().login(user);
            user = Store.open(user);
        }
        CXApplication.getInstance().user = new Gson().fromJson(user, User.UserBean.class);
        CXAppSharePreference.put(CXApplication.getInstance(), "user", CXApplication.getInstance().user.toString());
    }

    /** 服务器上用户 1 的字段 */
    protected static String serverUser(String field) {
        synchronized (server.store()) {
            return server.store().find("users", "id", 1).get(field).getAsString();
        }
    }

    /** "我的"页 (首页的"我的" tab) */
    protected AppCompatActivity openMyPage() {
        AppCompatActivity host = open(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CXHomeMyFragment.newInstance()).commitNow();
        return host;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** 点一个 view, 打开它启动的页面 */
    protected <T extends Activity> T clickOpens(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(from, type);
    }

    /** from 启动的下一个页面 */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("没有打开 " + type.getSimpleName() + ": " + intent);
        }
        return open(type, intent);
    }

    /** 回到一个页面 (上面的页面关了) */
    protected void back(Activity to) {
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == to) {
                c.pause().resume();
            }
        }
        idle();
    }

    /** 把 from 的结果交给启动它的 to */
    protected static void result(Activity to, Activity from) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** 最后弹出的对话框 (CXMsgDialog) 点确定 */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        idle();
    }

    /** 最后弹出的菜单 (CXAlertMenuDialog) 点第 position 项 */
    protected static void menu(int position) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview)).performItemClick(null, position, position);
        idle();
    }
}

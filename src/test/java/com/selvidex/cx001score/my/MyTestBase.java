/*
 * Shared helpers for the tests of the My area. Helpers read user 1 on the server, reach the My
 * tab, and follow a click to the activity it starts. They also press the confirm button of the
 * latest dialog or an entry of the latest menu. The click helper here does not idle, so callers
 * idle or wait themselves; confirm, menu and next do idle.
 */
package com.selvidex.cx001score.my;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.home.CXHomeActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 我的: "我的"页, 跟着界面打开的页面, 对话框
 */
public abstract class MyTestBase extends CXTestBase {
    /** 服务器上用户 1 的字段 */
    protected static String serverUser(String field) {
        synchronized (server.store()) {
            // Always reads user 1, whose phone is 13800000001 in these tests, while holding the
            // store lock. A missing field would throw.
            return server.store().find("users", "id", 1).get(field).getAsString();
        }
    }

    /** "我的"页: 从启动页点"我的" tab */
    protected AppCompatActivity openMyPage() {
        // Returns the home activity rather than the fragment, because later steps click its views
        // and follow the pages it starts.
        CXHomeActivity home = open(CXHomeActivity.class, null);
        homeTab(home, R.id.home_tab_my);
        return home;
    }

    /** 点一个 view, 打开它启动的页面 */
    protected <T extends Activity> T clickOpens(Activity from, int id, Class<T> type) {
        // The click must come before next, because next reads the intent that the click started.
        click(from, id);
        return next(from, type);
    }

    /** from 启动的下一个页面 */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // Queued work is run first, so a start that was posted from the click has happened before
        // the intent is read.
        idle();
        return open(type, nextStartedIntent(from, type));
    }

    protected static void click(Activity a, int id) {
        // No idling, unlike the view-based click in CXAccountTest.
        a.findViewById(id).performClick();
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** 最后弹出的对话框 (CXMsgDialog) 点确定 */
    protected static void confirm() {
        // Only the latest dialog is used, so the dialog must be the last one shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        idle();
    }

    /** 最后弹出的菜单 (CXAlertMenuDialog) 点第 position 项 */
    protected static void menu(int position) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview)).performItemClick(null, position, position);
        // performItemClick receives a null view and uses the position as the id too.
        idle();
    }
}

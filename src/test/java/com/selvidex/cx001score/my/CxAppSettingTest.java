/*
 * Drives the settings screens reached from the "my" page and checks what each action leaves
 * behind: static application flags, files in the cache directories, dialogs, toasts, started
 * intents and rows in the server's store. The switch test sets two switches, puts the static flags
 * back to their defaults and reruns the application's onCreate, so the states it then sees must
 * come from what onCreate reads back. The update test runs the update check and waits for it to
 * finish before the "my" page opens, because the version label is read as soon as the page is
 * shown. Feedback is sent only after a login, and the stored text is read back under the store's
 * lock.
 */
package com.selvidex.cx001score.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.home.CXGlobalConfigUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 设置: 提醒开关 (重启后仍在), 清除缓存, 关于我们, 分享, 检查更新; 意见反馈
 */
public class CxAppSettingTest extends MyTestBase {

    /**
     * The cast to CompoundButton works for SwitchButton or any other checkable view; a view of
     * another type fails the test with a ClassCastException.
     */
    private static boolean checked(AppCompatActivity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void switchesStayAfterRestart() {
        AppCompatActivity my = openMyPage();
        // The alert switches open from the goin_ball_music entry, and this is the same activity
        // class that ll_setting opens in the other tests.
        CxAppSettingActivity alerts = clickOpens(my, R.id.goin_ball_music, CxAppSettingActivity.class);
        click(alerts, R.id.accGoalVoice);
        View attention = alerts.findViewById(R.id.sbMyAttention);
        // The invalidation mark is cleared first so that the check after the click sees only the
        // redraw that this click causes, which comes from setChecked calling invalidate.
        shadowOf(attention).clearWasInvalidated();
        click(alerts, R.id.sbMyAttention);
        // 开关画出新的状态
        assertTrue(shadowOf(attention).wasInvalidated());
        // accGoalVoice was on and the click turned the goal sound flag off; sbMyAttention was off
        // and its click turned myAttention on.
        assertFalse(CXApplication.musicGoInBallFlag);
        assertTrue(CXApplication.myAttention);

        // 重启: 静态开关回到默认值, 启动时读回保存的
        defaultSwitches();
        // Because the flags were reset just before, this onCreate can only bring back the changed
        // states by reading what was saved. accRedCardVoice was never touched, so it must still be
        // on.
        CXApplication.getInstance().onCreate();
        CxAppSettingActivity again = clickOpens(my, R.id.goin_ball_music, CxAppSettingActivity.class);
        assertFalse(checked(again, R.id.accGoalVoice));
        assertTrue(checked(again, R.id.sbMyAttention));
        assertTrue(checked(again, R.id.accRedCardVoice));
    }

    @Test
    public void clearCacheAboutUsAndShare() throws IOException {
        // A 2048-byte file goes into both the internal and the external cache directory, so the
        // size shown is above zero before clearing. mkdirs creates either directory if it does not
        // exist yet.
        for (File dir : new File[]{CXApplication.getInstance().getCacheDir(), CXApplication.getInstance().getExternalCacheDir()}) {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "old.jpg"))) {
                out.write(new byte[2048]);
            }
        }
        AppCompatActivity my = openMyPage();
        CxAppSettingActivity settings = clickOpens(my, R.id.ll_setting, CxAppSettingActivity.class);
        // The size is filled in after the screen opens, so the test polls until the label ends in
        // the "Kb" unit.
        waitUntil("缓存大小", () -> text(settings, R.id.cache_size).endsWith("Kb"));

        click(settings, R.id.clean_cache);
        confirm();
        // Once the dialog is confirmed the label reads "0.0Kb" and old.jpg is gone from the
        // internal cache.
        assertEquals("0.0Kb", text(settings, R.id.cache_size));
        assertEquals("清除缓存成功", toast());
        assertFalse(new File(CXApplication.getInstance().getCacheDir(), "old.jpg").exists());

        CXAboutUsActivity about = clickOpens(settings, R.id.about_us, CXAboutUsActivity.class);
        waitUntil("关于我们", () -> text(about, R.id.tvContent).startsWith("CX比分"));

        click(settings, R.id.ll_share_app);
        // This picks the first entry in the share dialog's list. The success toast shows up later,
        // so it is polled.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitUntil("分享成功", () -> "分享成功啦".equals(toast()));
    }

    @Test
    public void checkVersionShowsTheUpdateDialog() {
        // The storage permission is granted before the dialog is confirmed, because the download
        // intent is expected straight after confirm.
        shadowOf(CXApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 服务器发布新版本; 启动时 (首页) 取 common/init 的更新信息
        newVersionOnServer();
        // This is the same update check the home page runs at startup, called here with false. The
        // wait until hasNewVersion is true makes the "my" page show the new version name when it
        // opens.
        CXGlobalConfigUtil.getInstance().checkUpdate(CXApplication.getInstance(), false);
        waitUntil("更新信息", () -> CXGlobalConfigUtil.getInstance().hasNewVersion(CXApplication.getInstance()));
        AppCompatActivity my = openMyPage();
        assertEquals("发现新版本1.1.0", text(my, R.id.version_name));

        click(my, R.id.check_version);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CXAppUpdateDialog);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString().contains("修复已知问题"));
        confirm();
        Intent download = shadowOf(my).getNextStartedActivity();
        // Confirming starts an activity whose data is the apk path under the server's base URL.
        assertEquals(server.base() + "files/cx001score.apk", download.getDataString());
    }

    @Test
    public void feedbackNeedsContentAndContact() {
        login();
        CxAppSettingActivity settings = clickOpens(openMyPage(), R.id.ll_setting, CxAppSettingActivity.class);
        CxFeedbackActivity feedback = clickOpens(settings, R.id.ll_back_fack, CxFeedbackActivity.class);
        type(feedback, R.id.etFeedbackContent, "希望增加网球比分");
        assertFalse(feedback.findViewById(R.id.tvRight).isEnabled());
        type(feedback, R.id.etLinkeType, "  ");
        // The submit button stays disabled while the contact field is empty or holds only spaces,
        // so blank contact text does not count.
        assertFalse(feedback.findViewById(R.id.tvRight).isEnabled());
        type(feedback, R.id.etLinkeType, "wang@example.com");
        click(feedback, R.id.tvRight);
        // The activity finishes only after the server has replied, so isFinishing is polled
        // instead of checked once.
        waitUntil("提交后关闭", feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
        // Like every direct store access in these tests, the read is made while holding the
        // store's monitor.
        synchronized (server.store()) {
            assertEquals("希望增加网球比分", server.store().list("feedbacks").get(0).getAsJsonObject().get("info").getAsString());
        }
    }
}

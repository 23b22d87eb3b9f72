/*
 * Covers the user-info screens reached from the My page. Each edit is checked on the page that
 * made it, in the server's record for user 1 through serverUser, and after going back on the pages
 * that show it. The avatar flow registers a gallery activity and writes a picture, delivers that
 * picture as the picker's result, and waits for the crop page, which uploads on confirm. The phone
 * change checks that a wrong code leaves the server unchanged.
 */
package com.selvidex.cx001score.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用户信息: 昵称, 签名, 性别; 头像 (选图, 裁剪, 上传); 第三方绑定与解绑; 换手机号
 */
public class CXUserInfoTest extends MyTestBase {

    @Test
    public void nicknameSignAndSexShowOnUserInfoAndMyPage() {
        // Every test here starts logged in as user 1.
        login();
        AppCompatActivity my = openMyPage();
        CXUserInfoActivity info = clickOpens(my, R.id.user_icon, CXUserInfoActivity.class);
        assertEquals("球迷小王", text(info, R.id.nickname));

        CXChangeStrInfoActivity edit = clickOpens(info, R.id.nickname, CXChangeStrInfoActivity.class);
        // 原值不能直接保存, 改过才能
        assertFalse(edit.findViewById(R.id.save_button).isEnabled());
        // The surrounding spaces are typed on purpose: the server ends up with the trimmed "老王看球".
        type(edit, R.id.nickname_edit, " 老王看球 ");
        click(edit, R.id.save_button);
        waitUntil("昵称保存", edit::isFinishing);
        assertEquals("老王看球", serverUser("nickname"));

        // The signature is edited in the same activity type and field id as the nickname.
        CXChangeStrInfoActivity sign = clickOpens(info, R.id.user_sign_view, CXChangeStrInfoActivity.class);
        type(sign, R.id.nickname_edit, "只看英超");
        click(sign, R.id.save_button);
        waitUntil("签名保存", sign::isFinishing);
        // After going back, the info page must show both saved values.
        back(info);
        assertEquals("老王看球", text(info, R.id.nickname));
        assertEquals("只看英超", text(info, R.id.user_sign));

        click(info, R.id.sex_view);
        // The second menu entry shows "女" on the page and stores "2" on the server.
        menu(1);
        waitUntil("性别显示女", () -> "女".equals(text(info, R.id.sex)));
        assertEquals("2", serverUser("sex"));

        // The My page shows the new nickname and signature once it is returned to.
        back(my);
        assertEquals("老王看球", text(my, R.id.username));
        assertEquals("只看英超", text(my, R.id.user_signature));
    }

    @Test
    public void avatarPickedCroppedAndUploaded() throws IOException {
        login();
        // The storage permissions are granted first, so the avatar flow does not stop at a
        // permission request.
        shadowOf(CXApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 相册应用, 选中的图片
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = gallery.activityInfo.name = "com.example.gallery";
        shadowOf(CXApplication.getInstance().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        // A 400×400 PNG in the cache directory serves as the picked image.
        File picked = new File(CXApplication.getInstance().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CXUserInfoActivity info = clickOpens(openMyPage(), R.id.user_icon, CXUserInfoActivity.class);
        click(info, R.id.user_icon_view);
        // The second menu entry starts the picker. Its intent is answered with RESULT_OK and the
        // file's Uri as data.
        menu(1);
        Intent pick = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The crop page is started after the result is handled, so the test waits for it instead
        // of reading at once.
        waitUntil("打开裁剪", () -> shadowOf(info).peekNextStartedActivity() != null);
        CXImageCropActivity crop = next(info, CXImageCropActivity.class);
        click(crop, R.id.crop_ok_button);
        waitUntil("上传后关闭", crop::isFinishing);

        String avatar = serverUser("avatar");
        // The uploaded avatar URL lies under the server base, in files/avatar/1_, for user 1. The
        // local user has the same URL.
        assertTrue(avatar, avatar.startsWith(server.base() + "files/avatar/1_"));
        assertEquals(avatar, CXApplication.getInstance().user.getAvatar());
        synchronized (server.store()) {
            // The server's "files" object is keyed by the path relative to the base.
            assertTrue(server.store().obj("files").has(avatar.substring(server.base().length())));
        }
    }

    @Test
    public void thirdPartyAccountsLinkAndUnlink() {
        login();
        CXUserInfoActivity account = clickOpens(openMyPage(), R.id.my_account, CXUserInfoActivity.class);
        // 微信要装了才能绑定
        click(account, R.id.wx_name);
        // WeChat binding stops with a toast at once when the app is not installed.
        assertEquals("未安装该应用", toast());

        click(account, R.id.weibo_name);
        waitUntil("微博已绑定", () -> "已绑定".equals(text(account, R.id.weibo_name)));
        // Binding Weibo sets bang_sina to "1". Clicking the bound entry again asks to unbind,
        // which sets it back to "0".
        assertEquals("1", serverUser("bang_sina"));

        click(account, R.id.weibo_name);
        confirm();
        waitUntil("微博已解绑", () -> "绑定".equals(text(account, R.id.weibo_name)));
        assertEquals("0", serverUser("bang_sina"));
    }

    @Test
    public void newPhoneNeedsTheCodeSentToIt() {
        login();
        CXUserInfoActivity account = clickOpens(openMyPage(), R.id.my_account, CXUserInfoActivity.class);
        CXResetMobileNumActivity reset = clickOpens(account, R.id.reset_mobile_rl, CXResetMobileNumActivity.class);
        // The old phone is user 1's number.
        assertEquals("13800000001", text(reset, R.id.old_phone));

        // A 10-digit new phone keeps the code button disabled.
        type(reset, R.id.new_phone, "1390000000");
        assertFalse(reset.findViewById(R.id.get_code).isEnabled());
        type(reset, R.id.new_phone, "13900000002");
        click(reset, R.id.get_code);
        waitUntil("验证码已发送", () -> server.smsCode("13900000002") != null && text(reset, R.id.get_code).endsWith("s"));
        // During the countdown the button stays disabled.
        assertFalse(reset.findViewById(R.id.get_code).isEnabled());

        // The wrong code is chosen to differ from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        type(reset, R.id.code, "000000".equals(server.smsCode("13900000002")) ? "111111" : "000000");
        click(reset, R.id.save_button);
        waitUntil("验证码错误", () -> "验证码错误".equals(toast()));
        // After the rejected code the server still has the old phone.
        assertEquals("13800000001", serverUser("phone"));

        type(reset, R.id.code, server.smsCode("13900000002"));
        click(reset, R.id.save_button);
        waitUntil("手机号已换", reset::isFinishing);
        assertEquals("13900000002", serverUser("phone"));
        back(account);
        // The account page masks the new phone: 13900000002 shows its first three and last four
        // digits as 139****0002.
        assertEquals("139****0002", text(account, R.id.mobile));
    }

    @Test
    public void logoutFromUserInfo() {
        login();
        AppCompatActivity my = openMyPage();
        CXUserInfoActivity info = clickOpens(my, R.id.user_icon, CXUserInfoActivity.class);
        click(info, R.id.logout);
        confirm();
        waitUntil("退出后关闭", info::isFinishing);
        assertEquals(null, CXApplication.getInstance().user);
        // Logout clears the server's login_token too, not only the local user.
        assertEquals("", serverUser("login_token"));
        back(my);
        // Going back, the My page shows its logged-out block.
        assertTrue(shown(my, R.id.user_unlogin));
    }
}

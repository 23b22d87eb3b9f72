/*
 * Drives the account screens end to end: registration, login and its input rules, password reset,
 * Weibo login with phone binding, and logout. Each test clicks through real activities and then
 * checks the UI, the toasts and the records in server.store(). A click records the next started
 * intent, and next() opens that intent as the following page, so the steps must follow the order
 * in which the app starts pages. Every direct read of server.store() holds the store's monitor.
 * waitUntil bridges the gap while asynchronous server replies arrive.
 */
package com.selvidex.cx001score.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXH5Activity;
import com.selvidex.cx001score.home.CXGlobalConfigUtil;
import com.selvidex.cx001score.home.CXHomeActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 我的: 账号, 对着服务器替身
 */
public class CXAccountTest extends CXTestBase {
    /**
     * Phone of an account that already exists on the server. The tests rely on its password being
     * "abc123" and its nickname "球迷小王", and the register-refusal test relies on the number already
     * being taken.
     */
    private static final String SEED_PHONE = "13800000001";

    /** 新手机号凭替身发的验证码注册, 再登录, 我的页显示昵称, 退出登录 */
    @Test
    public void registerLoginShowsNameOnMyPageAndLogout() {
        // 从启动页点"我的" tab; 启动时服务器的版本就是应用的版本
        ActivityController<CXHomeActivity> host = launch(CXHomeActivity.class, null);
        // homeTab switches to the "my" tab and returns its fragment. Before any login, that page's
        // logged-out block is the visible one.
        View page = homeTab(host.get(), R.id.home_tab_my).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_unlogin).getVisibility());
        // The version row only means something once the startup common/init reply has filled in
        // the server version name, so the test waits for that before reading the row.
        waitUntil("启动的 common/init", () -> CXGlobalConfigUtil.getInstance().getVersionSerName(page.getContext()) != null);
        assertEquals("已是最新版本", text(page, R.id.version_name));
        // 版本行跟着配置库变化 (common/init 给出的新版本)
        newVersionOnServer();
        // After the server publishes 1.1.0, the update check runs again, and the version row on
        // the already open page must change on its own.
        CXGlobalConfigUtil.getInstance().checkUpdate(RuntimeEnvironment.getApplication(), true);
        waitUntil("新版本", () -> text(page, R.id.version_name).equals("发现新版本1.1.0"));

        click(page.findViewById(R.id.user_unlogin_icon));
        CXLoginActivity login = next();
        click(login.findViewById(R.id.register));
        CXUserRegisterActivity register = next();
        type(register, R.id.phone_edit, "13900001234");
        click(register.findViewById(R.id.get_code));
        // Both conditions are needed: the code must exist on the server, and the button must show
        // a countdown whose text ends in "s".
        waitUntil("验证码与倒计时", () -> server.smsCode("13900001234") != null && text(register, R.id.get_code).endsWith("s"));
        // 倒计时中改手机号再改回来: 获取验证码仍不可点
        type(register, R.id.phone_edit, "1390000123");
        type(register, R.id.phone_edit, "13900001234");
        // Trace: "13900001234" becomes the 10-digit "1390000123" and then goes back to 11 digits.
        // A valid number again must still not re-enable the button while the countdown runs.
        assertFalse(register.findViewById(R.id.get_code).isEnabled());
        // 以 0 开头的验证码照原样发送
        String code = server.smsCode("13900001234");
        // Codes are resent until one starts with "0". The store lock is held throughout so that no
        // request interleaves. The last code sent is the one typed, and registration must accept
        // it with its leading zero intact.
        synchronized (server.store()) {
            while (!code.startsWith("0")) {
                code = server.store().sendCode("13900001234");
            }
        }
        type(register, R.id.code_edit, code);
        type(register, R.id.pwd_edit, "secret1");
        click(register.findViewById(R.id.register_button));
        waitUntil("注册成功", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // The login page that opened the register page is the same instance, so it is filled in
        // directly after registration closes.
        type(login, R.id.phone_edit, "13900001234");
        type(login, R.id.pwd_edit, "secret1");
        click(login.findViewById(R.id.login_button));
        waitUntil("登录", login::isFinishing);
        // The host goes through pause and resume before the check. The expected name is "用户"
        // followed by the phone's last four digits: 13900001234 gives "用户1234".
        host.pause().resume();
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_logined).getVisibility());
        assertEquals("用户1234", text(page, R.id.username));
        click(page.findViewById(R.id.my_msg));
        // nextClass only pops the started intent and checks its class; it does not open the
        // message list.
        assertEquals(CXMsgListActivity.class.getName(), nextClass());

        click(page.findViewById(R.id.logout));
        // Logout asks for confirmation in a dialog, and only confirming clears the user.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitUntil("退出登录", () -> page.findViewById(R.id.user_unlogin).getVisibility() == View.VISIBLE);
        assertNull(CXApplication.getInstance().user);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // 未登录时钱包入口先去登录
        click(page.findViewById(R.id.my_wallet));
        // Once logged out, the wallet entry leads to login instead of the wallet.
        assertEquals(CXLoginActivity.class.getName(), nextClass());
    }

    /** 忘记密码, 短信验证码, 设置新密码后可用新密码登录 */
    @Test
    public void forgotPasswordSetsNewOne() {
        // The login page is opened directly. It stays open behind the reset flow and is used again
        // at the end.
        CXLoginActivity login = open(CXLoginActivity.class, null);
        click(login.findViewById(R.id.forget_pwd));
        CXFindPwdActivity find = next();
        type(find, R.id.phone_edit, SEED_PHONE);
        click(find.findViewById(R.id.get_code));
        waitUntil("验证码与倒计时", () -> server.smsCode(SEED_PHONE) != null && text(find, R.id.get_code).endsWith("s"));
        // 倒计时中改手机号再改回来: 获取验证码仍不可点
        type(find, R.id.phone_edit, "1380000000");
        type(find, R.id.phone_edit, SEED_PHONE);
        assertFalse(find.findViewById(R.id.get_code).isEnabled());
        // The reset flow needs the code the server actually sent to the seed phone.
        type(find, R.id.code_edit, server.smsCode(SEED_PHONE));
        click(find.findViewById(R.id.next_button));
        CXSetNewPwdActivity set = next();
        type(set, R.id.pwd_edit, "newpwd9");
        type(set, R.id.pwd_again, "newpwd9");
        click(set.findViewById(R.id.next_button));
        waitUntil("新密码", set::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // A login with the new password proves the server stored it. The nickname check shows it
        // is the same seeded account.
        login(login, SEED_PHONE, "newpwd9");
        waitUntil("登录", login::isFinishing);
        assertEquals("球迷小王", CXApplication.getInstance().user.getNickname());
    }

    /** 微博登录 (替身授权), 新账号绑定新手机: 验证码一步, 设置密码一步 */
    @Test
    public void weiboLoginBindsNewPhoneInTwoSteps() {
        CXLoginActivity login = open(CXLoginActivity.class, null);
        // Weibo authorisation finishes the login page and starts the bind page, because this Weibo
        // identity has no phone yet.
        click(login.findViewById(R.id.login_by_weibo));
        waitUntil("第三方登录", login::isFinishing);
        CXBindMobileActivity bind = next();
        type(bind, R.id.phone_edit, "13700005678");
        click(bind.findViewById(R.id.get_code_step1));
        waitUntil("验证码", () -> server.smsCode("13700005678") != null);
        type(bind, R.id.code_edit, server.smsCode("13700005678"));
        click(bind.findViewById(R.id.next_button));
        // The second step (password) appears inside the same bind activity instead of as a new
        // page.
        waitUntil("第二步", () -> bind.findViewById(R.id.bind_2step).getVisibility() == View.VISIBLE);
        type(bind, R.id.pwd_edit, "bindpw1");
        click(bind.findViewById(R.id.finish_bind));
        waitUntil("绑定", bind::isFinishing);
        assertEquals("13700005678", CXApplication.getInstance().user.getPhone());
        assertEquals("新浪微博用户", CXApplication.getInstance().user.getNickname());

        // 绑定后的手机号和密码也能登录同一个账号
        CXLoginActivity again = open(CXLoginActivity.class, null);
        login(again, "13700005678", "bindpw1");
        waitUntil("手机号登录", again::isFinishing);
        assertEquals("新浪微博用户", CXApplication.getInstance().user.getNickname());
    }

    /** 登录的输入规则 (不合格不发请求), 错误密码显示服务器的提示并留在登录页, 上次登录方式 */
    @Test
    public void loginRulesAndWrongPassword() {
        CXLoginActivity login = open(CXLoginActivity.class, null);
        // A 10-digit phone with a valid password keeps the button disabled. Then a valid phone
        // with a 5-character password does too.
        login(login, "1380000000", "abc123");
        assertFalse(login.findViewById(R.id.login_button).isEnabled());
        type(login, R.id.phone_edit, SEED_PHONE);
        type(login, R.id.pwd_edit, "abc12");
        assertFalse(login.findViewById(R.id.login_button).isEnabled());
        click(login.findViewById(R.id.login_button));
        // Clicking the disabled button must not log in. The seed user's stored token stays empty
        // until the successful login below writes one.
        assertEquals("", seedToken());

        login(login, SEED_PHONE, "wrong1");
        // A wrong password leaves the page open and shows the server's message as a toast.
        waitUntil("错误提示", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(CXApplication.getInstance().user);

        login(login, SEED_PHONE, "abc123");
        waitUntil("登录", login::isFinishing);
        // The local user carries the very token the server stored, so a fresh login page can then
        // show the last login type.
        assertEquals(seedToken(), CXApplication.getInstance().user.getLogin_token());
        CXLoginActivity next = open(CXLoginActivity.class, null);
        assertEquals("上次登录方式：手机号", text(next, R.id.last_login_type));
    }

    /** 注册: 错误验证码与已注册的手机号得到服务器的提示; 协议页 */
    @Test
    public void registerRefusals() {
        CXUserRegisterActivity register = open(CXUserRegisterActivity.class, null);
        click(register.findViewById(R.id.protocol));
        assertEquals(CXH5Activity.class.getName(), nextClass());

        type(register, R.id.phone_edit, SEED_PHONE);
        click(register.findViewById(R.id.get_code));
        waitUntil("验证码", () -> server.smsCode(SEED_PHONE) != null);
        String code = server.smsCode(SEED_PHONE);
        // The wrong code is chosen so that it always differs from the real one: if the real code
        // is 123456 the test sends 654321, otherwise 123456.
        type(register, R.id.code_edit, code.equals("123456") ? "654321" : "123456");
        type(register, R.id.pwd_edit, "secret1");
        click(register.findViewById(R.id.register_button));
        waitUntil("验证码错误", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With the correct code the server still refuses, because the seed phone is already
        // registered, and the page stays open.
        type(register, R.id.code_edit, code);
        click(register.findViewById(R.id.register_button));
        waitUntil("已注册", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    /** 设置新密码: 两个都够六位且相同才可点; 验证码不对时服务器的提示, 页面不关 */
    @Test
    public void setNewPwdButtonAndWrongCode() {
        // The extras carry a code and a phone, as the find-password step would pass them. The
        // server answers "验证码错误" for this code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CXSetNewPwdActivity.class)
                .putExtra("key_code", "000000").putExtra("key_phone", SEED_PHONE);
        CXSetNewPwdActivity set = open(CXSetNewPwdActivity.class, intent);
        View next = set.findViewById(R.id.next_button);
        assertFalse(next.isEnabled());
        // Trace of the button rule: "abcde"/"abcde" (5 characters) is disabled; "abcdef"/"abcdeg"
        // (differ) is disabled; "abcdef"/"abcdef" is enabled.
        type(set, R.id.pwd_edit, "abcde");
        type(set, R.id.pwd_again, "abcde");
        assertFalse(next.isEnabled());
        type(set, R.id.pwd_edit, "abcdef");
        type(set, R.id.pwd_again, "abcdeg");
        assertFalse(next.isEnabled());
        type(set, R.id.pwd_again, "abcdef");
        assertTrue(next.isEnabled());
        // 一致后再改第一个: 不再一致, 不可点
        type(set, R.id.pwd_edit, "abcdefg");
        assertFalse(next.isEnabled());
        type(set, R.id.pwd_edit, "abcdef");
        // Submitting with the rejected code shows the server's toast and keeps the page, so the
        // user can retry.
        click(next);
        waitUntil("验证码错误", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.isFinishing());
    }

    /** 第三方账号绑定已注册的手机: 并入那个账号并登录; 之后再用微博登录直接进入 */
    @Test
    public void weiboBindsExistingPhoneThenLogsStraightIn() {
        CXLoginActivity login = open(CXLoginActivity.class, null);
        click(login.findViewById(R.id.login_by_weibo));
        waitUntil("第三方登录", login::isFinishing);
        CXBindMobileActivity bind = next();
        type(bind, R.id.phone_edit, SEED_PHONE);
        click(bind.findViewById(R.id.get_code_step1));
        waitUntil("验证码", () -> server.smsCode(SEED_PHONE) != null);
        type(bind, R.id.code_edit, server.smsCode(SEED_PHONE));
        click(bind.findViewById(R.id.next_button));
        // Binding a phone that is already registered finishes after the code step alone. There is
        // no password step, and the user becomes the seed account.
        waitUntil("并入已有账号", bind::isFinishing);
        assertEquals("球迷小王", CXApplication.getInstance().user.getNickname());

        // Clearing the local user logs out on the device only; the server-side link to Weibo
        // stays.
        CXApplication.getInstance().user = null;
        CXLoginActivity again = open(CXLoginActivity.class, null);
        click(again.findViewById(R.id.login_by_weibo));
        waitUntil("直接登录", again::isFinishing);
        assertEquals("球迷小王", CXApplication.getInstance().user.getNickname());
        assertEquals(SHARE_MEDIA.SINA, CXApplication.getInstance().currentMEDIA);
        // A direct login starts no further page, in particular no bind page. The queue of started
        // activities is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    private static void login(Activity login, String phone, String pwd) {
        // The shared login steps used by several tests: fill in the phone, then the password, then
        // click.
        type(login, R.id.phone_edit, phone);
        type(login, R.id.pwd_edit, pwd);
        click(login.findViewById(R.id.login_button));
    }

    private static String seedToken() {
        synchronized (server.store()) {
            // Reads the seed user's login_token while holding the store lock.
            return server.store().find("users", "phone", SEED_PHONE).get("login_token").getAsString();
        }
    }

    /** 点击后空转一次主线程 (ButterKnife 的防连点在下一轮才复位) */
    private static void click(View view) {
        // The finally block idles the main looper even if the click throws, so queued work never
        // leaks into the next step.
        try {
            view.performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String nextClass() {
        // This pops the next started intent, so it cannot be read twice. It throws if no activity
        // was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** 上一步打开的页面 */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next() {
        // The class name in the recorded intent decides which activity type is built. The same
        // intent is passed in, so its extras reach the new page.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return open(cls, intent);
        } catch (ClassNotFoundException e) {
            // A missing class turns into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}

/*
 * Drives the login screen: phone-and-password login plus third-party login through the Umeng share
 * SDK. Text watchers keep phoneFlag and pwdFlag current, and setBtnColor enables the login button
 * only while both hold; a click then calls requestLoginApi. A third-party login runs
 * authorization, then loginByOther, then checkBindApi, each started from the previous step's
 * callback, with loginMedia, name, iconUrl and mUser carrying data between them. A successful
 * login stores the login type and user in CXAppSharePreference, sets CXApplication's user, posts
 * "login" on RxBus and finishes; an account with no bound phone goes to CXBindMobileActivity
 * instead.
 */
package com.selvidex.cx001score.my;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.comm.view.CXLoadingDialog;
import com.selvidex.cx001score.my.bean.User;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 用户登录界面
 */
public class CXLoginActivity extends CXBaseActivity {

    /**
     * Starts this screen from any Context with a plain explicit intent and no extras.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, CXLoginActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.phone_edit)
    EditText etPhone;
    /**
     * True only while the phone field holds exactly 11 characters; recomputed on each text change.
     */
    private boolean phoneFlag = false;
    @BindView(R.id.pwd_edit)
    EditText etPwd;
    /**
     * True while the password field holds at least 6 characters.
     */
    private boolean pwdFlag = false;
    @BindView(R.id.activity_title)
    TextView tvTitle;
    @BindView(R.id.login_button)
    Button btnLogin;
    @BindView(R.id.last_login_type)
    TextView tvLastLogin;

    /**
     * Type strings sent to loginByUM and matched again in loginByOther to choose the login_type
     * label to store.
     */
    private static final String TYPE_QQ = "qq";
    private static final String TYPE_WEIXIN = "weixin";
    private static final String TYPE_SINA = "sina";
    /**
     * Label of the previous login, read from the login_type preference; an empty string means none
     * was stored.
     */
    private String lastLoginType;

    /**
     * Created lazily in authorization's onStart and reused; shown during third-party login and
     * dismissed on resume, error, cancel or a loginByOther result.
     */
    CXLoadingDialog loadingDialog = null;

    /**
     * Nickname and avatar URL from the platform profile, kept so checkBindApi can fill them into
     * mUser when the server copy lacks them.
     */
    private String name;
    private String iconUrl;

    /**
     * User returned by loginByOther, later completed and saved by checkBindApi or handed to
     * CXBindMobileActivity.
     */
    private User.UserBean mUser;

    /**
     * Platform of the current third-party login, copied into CXApplication.currentMEDIA once
     * binding is confirmed.
     */
    private SHARE_MEDIA loginMedia;

    @Override
    protected int setLayout() {
        return R.layout.activity_cxlogin;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.login);
        // The button starts disabled; setBtnColor enables it once both flags hold.
        btnLogin.setEnabled(false);
        // initData loads this value with an empty default, so empty hides the label; INVISIBLE
        // keeps its layout space.
        if (lastLoginType.isEmpty()) {
            tvLastLogin.setVisibility(View.INVISIBLE);
        } else {
            tvLastLogin.setVisibility(View.VISIBLE);
            // Inserts the stored label, such as 手机号 after a phone login, into the last_login_type
            // format string.
            String lastLoginText = String.format(getString(R.string.last_login_type), lastLoginType);
            tvLastLogin.setText(lastLoginText);
        }
    }

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        lastLoginType = (String) CXAppSharePreference.get(this, "login_type", "");
    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a loading dialog still showing when the screen returns to the foreground.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.register, R.id.forget_pwd, R.id.login_button,
            R.id.login_by_qq, R.id.login_by_weixin, R.id.login_by_weibo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register:
                // 注册
                CXUserRegisterActivity.startAction(this);
                break;
            case R.id.forget_pwd:
                // 忘记密码
                CXFindPwdActivity.startAction(this);
                break;
            case R.id.login_button:
                // 登录
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the flag check, so it closes even when no request
                // is sent.
                imm.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);
                // Both flags are checked again here, so a click sends the request only when the
                // phone length is 11 and the password length is at least 6.
                if (phoneFlag && pwdFlag) {
                    requestLoginApi();
                }
                break;
            case R.id.login_by_qq:
                // QQ登录
                if (CXApplication.getInstance().getAppIsAvilible("com.tencent.mobileqq")) {
                    // loginMedia is set before the asynchronous authorization because checkBindApi
                    // reads it when binding succeeds.
                    loginMedia = SHARE_MEDIA.QQ;
                    authorization(SHARE_MEDIA.QQ, TYPE_QQ);
                } else {
                    // Shown when the platform's app is not installed; no authorization is
                    // attempted.
                    CXToastUtil.showShortToast("抱歉，您未安装该应用程序......");
                }
                break;
            case R.id.login_by_weixin:
                // 微信登录
                if (CXApplication.getInstance().getAppIsAvilible("com.tencent.mm")) {
                    loginMedia = SHARE_MEDIA.WEIXIN;
                    authorization(SHARE_MEDIA.WEIXIN, TYPE_WEIXIN);
                } else {
                    CXToastUtil.showShortToast("抱歉，您未安装该应用程序......");
                }
                break;
            case R.id.login_by_weibo:
                // 新浪微博登录
                loginMedia = SHARE_MEDIA.SINA;
                // This path has no installation check, so authorization is always attempted.
                authorization(SHARE_MEDIA.SINA, TYPE_SINA);
                break;
        }
    }

    @OnTextChanged(value = R.id.phone_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneTextChanged(Editable s) {
        // Length alone decides: 11 characters set the flag and 10 or 12 clear it; the characters
        // themselves are not checked.
        if (s.toString().length() == 11) {
            phoneFlag = true;
        } else {
            phoneFlag = false;
        }
        // Called after each change so the button follows both flags together.
        setBtnColor();
    }

    @OnTextChanged(value = R.id.pwd_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPwdTextChanged(Editable s) {
        // 6 or more characters set the flag; with 5 the flag clears and setBtnColor disables the
        // button.
        if (s.toString().length() >= 6) {
            pwdFlag = true;
        } else {
            pwdFlag = false;
        }
        setBtnColor();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI, which needs it to complete the platform authorization
        // begun in authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the RxBus registration made in initData.
        RxBus.get().unregister(this);
    }

    @Override
    public void onBackButtonClick(View view) {
        super.onBackButtonClick(view);
        // Hides the keyboard when leaving through the back button.
        CXDeviceUtil.hideSoftInput(this, view);
    }


    /**
     * Keeps the button's enabled state and colors in step with phoneFlag and pwdFlag.
     */
    private void setBtnColor() {
        if (phoneFlag && pwdFlag) {
            btnLogin.setEnabled(true);
            btnLogin.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnLogin.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnLogin.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            btnLogin.setTextColor(getResources().getColor(R.color.color_747474));
            btnLogin.setEnabled(false);
        }
    }

    /**
     * @Description: 判断手机号及密码是否匹配
     */
    private void requestLoginApi() {
        //先清空原有cookie
        CXAppSharePreference.remove(CXLoginActivity.this, "cookie");

        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();

        // The parsed User reaches onHandlerData through CXBaseObserver.
        CXHttp.getInstance().cxapiService.login(phone, pwd)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<User>(this) {

                    @Override
                    public void onHandlerData(User userResp) {
                        // A null user shows a retry toast and keeps the screen open.
                        if (userResp.getUser() != null) {
                            CXToastUtil.showShortToast("登录成功");
                            CXApplication.getInstance().user = userResp.getUser();
                            // Stores the label initView shows on the next visit and the user
                            // string, then posts the "login" event before finishing.
                            CXAppSharePreference.put(CXApplication.getInstance(), "login_type", "手机号");
                            CXAppSharePreference.put(CXApplication.getInstance(), "user", userResp.getUser().toString());
                            RxBus.get().post("login", new Boolean(true));
                            finish();
                        } else {
                            CXToastUtil.showShortToast("获取用户信息失败，请重试");
                        }
                    }
                });
    }

    private void authorization(final SHARE_MEDIA share_media, final String type) {
        // A fresh config with isNeedAuthOnGetUserInfo(true) is applied on every call, before
        // getPlatformInfo, so the setting is in place for this request.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(CXLoginActivity.this).getPlatformInfo(CXLoginActivity.this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                // One dialog is reused across attempts and is not shown twice if onStart repeats.
                if (loadingDialog == null) {
                    loadingDialog = CXLoadingDialog.createLoadingDialog(CXLoginActivity.this);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                Log.e(LOG_TAG, type + "授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Values come from the platform's profile map; a missing key yields null.
                String uid = data.get("uid");
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                Log.e(LOG_TAG, type + "授权完成=" + uid + "  unionid=" + unionid + " openid=" + openid);

                name = data.get("name");
                iconUrl = data.get("iconurl");

                String loginId;
                // unionid wins when non-empty, otherwise uid is used; e.g. unionid null and uid
                // "u1" give loginId "u1", the id later passed to checkBind and
                // CXBindMobileActivity.
                if (!TextUtils.isEmpty(unionid)) {
                    loginId = unionid;
                } else {
                    loginId = uid;
                }

                loginByOther(type, loginId, iconUrl, name);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Error and cancel only close the dialog and log, leaving the user on this screen
                // to try again.
                loadingDialog.dismiss();
                Log.d(LOG_TAG, type + "授权失败" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                loadingDialog.dismiss();
                Log.e(LOG_TAG, type + "授权取消");
            }
        });
    }

    /**
     * Uses CXBaseObserver with false, unlike checkBindApi's true; the dialog from onStart is
     * closed here on failure and after a non-null user.
     */
    private void loginByOther(final String type, final String id, final String icon, final String nickname) {
        CXHttp.getInstance().cxapiService.loginByUM(type, id, icon, nickname)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<User>(this, false) {

                    @Override
                    public void onHandlerData(User userResp) {
                        // The login_type label is stored before the user is checked, mapping each
                        // type string to its display name; an unknown type stores nothing.
                        if (type.equals(TYPE_QQ)) {
                            CXAppSharePreference.put(CXApplication.getInstance(), "login_type", "QQ");
                        } else if (type.equals(TYPE_WEIXIN)) {
                            CXAppSharePreference.put(CXApplication.getInstance(), "login_type", "微信");
                        } else if (type.equals(TYPE_SINA)) {
                            CXAppSharePreference.put(CXApplication.getInstance(), "login_type", "微博");
                        }

                        if (userResp.getUser() != null) {
                            mUser = userResp.getUser();
                            // Status 1 continues to checkBindApi with the same id; status 2 closes
                            // this screen and opens CXBindMobileActivity with the id and user;
                            // other statuses only close the dialog.
                            if (userResp.getStatus() == 1) {
                                checkBindApi(type, id);
                            } else if (userResp.getStatus() == 2) {
                                // 该用户未绑定手机
                                finish();
                                CXBindMobileActivity.startAction(CXLoginActivity.this, id, mUser);
                            }
                            // Runs after either branch starts; for status 1 the checkBind request
                            // is still pending at this point.
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        // Keeps the base failure handling, then closes the login dialog.
                        super.onFailed(e);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 验证绑定的api
     */
    private void checkBindApi(String type, final String id) {
        CXHttp.getInstance().cxapiService.checkBind(id)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this, true) {

                    @Override
                    public void onHandlerData(CXBaseResponse cxBaseResponse) {
                        // Status 1 confirms the binding: an empty server avatar or nickname is
                        // filled from the platform profile kept in authorization, then the user is
                        // saved, announced and made current.
                        switch (cxBaseResponse.getStatus()) {
                            case 1:
                                if (TextUtils.isEmpty(mUser.getAvatar())) {
                                    mUser.setAvatar(iconUrl);
                                }
                                if (TextUtils.isEmpty(mUser.getNickname())) {
                                    mUser.setNickname(name);
                                }

                                // Saved after the fill-in above, so the stored string includes the
                                // platform avatar and nickname where the server had none.
                                CXAppSharePreference.put(CXApplication.getInstance(), "user", mUser.toString());
                                RxBus.get().post("login", new Boolean(true));

                                CXApplication.getInstance().user = mUser;
                                // Records the platform of this session, taken from loginMedia set
                                // in onClick.
                                CXApplication.getInstance().currentMEDIA = loginMedia;

                                finish();
                                break;
                            // Status 2 repeats loginByOther's unbound-phone path; any other status
                            // leaves the screen open.
                            case 2:
                                // 该用户未绑定手机
                                finish();
                                CXBindMobileActivity.startAction(CXLoginActivity.this, id, mUser);
                                break;
                        }
                    }
                });
    }
}

/*
 * Shows the signed-in user's profile, or an account screen for binding WeChat, QQ and Weibo
 * logins, chosen by an int type extra. On every resume, initData copies the application's user
 * into mUser and initView redraws all fields from it. Clicks open menus, dialogs or other screens.
 * Avatar changes pass through a permission check, an image chooser and a crop screen. Sex, bind,
 * unbind and logout requests go through CXHttp and update mUser, the application user and the
 * stored "user" preference. The activity registers on RxBus in onCreate and unregisters in
 * onDestroy, so onAvatarChange only receives events in between.
 */
package com.selvidex.cx001score.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.comm.utils.imagechooser.ImageChooserHelper;
import com.selvidex.cx001score.comm.utils.imagechooser.ImageChooserOption;
import com.selvidex.cx001score.comm.utils.imagechooser.OnImageChoosenListener;
import com.selvidex.cx001score.comm.utils.imagechooser.SimpleOnImageChoosenListener;
import com.selvidex.cx001score.comm.view.CXAlertMenuDialog;
import com.selvidex.cx001score.comm.view.CXLoadingDialog;
import com.selvidex.cx001score.comm.view.CXMsgDialog;
import com.selvidex.cx001score.my.bean.User;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 用户信息
 */
public class CXUserInfoActivity extends CXBaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Extra key that startAction fills with the user, though initData reads the user from
     * CXApplication instead.
     */
    private static final String KEY_USER = "key_user";//参数
    /**
     * Extra key for the page type; initData reads it with a default of 1, so a missing extra gives
     * the full profile page.
     */
    private static final String KEY_TYEP = "key_type";//参数
    /**
     * Platform strings sent to the relation and relieveopenid requests and compared in their
     * callbacks to pick which bind flag to change.
     */
    private static final String TYPE_WEIXIN = "weixin";//微信
    private static final String TYPE_QQ = "qq";//qq
    private static final String TYPE_SINA = "sina";//微博
    /**
     * Request codes passed to EasyPermissions and switched on in onPermissionsGranted and
     * onPermissionsDenied to tell camera requests from album requests.
     */
    private static final int CAMERA_CODE = 0;//摄像头权限码
    private static final int STORE_CODE = 1;//图片存储码
    /**
     * Shown when type is 1 and hidden otherwise; llAcountInfo is its opposite, so exactly one of
     * the two layouts is visible after initView.
     */
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;//完整用户信息布局
    @BindView(R.id.llAcountInfo)
    LinearLayout llAcountInfo;//账号管理布局
    @BindView(R.id.user_icon)
    ImageView ivUserIcon;//用户头像
    @BindView(R.id.nickname)
    TextView tvUserName;//用户昵称
    @BindView(R.id.sex)
    TextView tvSex;//用户性别
    @BindView(R.id.user_sign)
    TextView tvUserSign;//用户签名
    @BindView(R.id.mobile)
    TextView tvMobile;//用户手机号
    /**
     * These three labels double as buttons: initView restyles them and replaces their click
     * listeners on every redraw, depending on the bind flag.
     */
    @BindView(R.id.wx_name)
    TextView tvWXName;//微信绑定状态 带按钮
    @BindView(R.id.qq_name)
    TextView tvQQName;//QQ绑定状态 带按钮
    @BindView(R.id.weibo_name)
    TextView tvWBName;//微博绑定状态 带按钮
    @BindView(R.id.activity_title)
    TextView tvActivityTitle;
    /**
     * Same reference as CXApplication's user after initData; sex, bind and unbind results change
     * it in place and write it back.
     */
    private User.UserBean mUser;//用户实体
    /**
     * Request code used when starting the crop screen from the image chooser listener.
     */
    private static final int REQ_CODE_CROP_HEADER = 3;
    /**
     * Built anew for each camera or album pick and kept so onActivityResult can pass the result
     * back; it stays null until the first pick, hence the null check there.
     */
    private ImageChooserHelper mImageChooserHelper;
    /**
     * Re-read from the intent in each initData call, so it always matches the extra passed to
     * startAction.
     */
    private int type = 1;//页面类型   //1-完整用户信息页面  其他-账号管理页面
    /**
     * Created in the authorization onStart callback and dismissed on auth error or cancel, or when
     * the relation request ends; it is null until the first authorization starts.
     */
    private CXLoadingDialog loadingDialog = null;

    /**
     * 启动方法
     */
    public static void startAction(Context ctx, User.UserBean data, int type) {
        Intent it = new Intent(ctx, CXUserInfoActivity.class);
        it.putExtra(KEY_USER, data);
        it.putExtra(KEY_TYEP, type);
        ctx.startActivity(it);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base onCreate runs first, then registration pairs with the unregister in onDestroy
        // so bus events only reach a live activity.
        super.onCreate(savedInstanceState);
        //监听注册
        RxBus.get().register(this);
    }

    @Override
    protected void onResume() {
        // initData must run before initView because initView reads mUser and type; doing both on
        // each resume picks up changes made to the application's user while another screen was on
        // top.
        super.onResume();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //监听解除注册
        RxBus.get().unregister(this);
    }

    /**
     * 头部留出状态栏高度
     */
    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    /**
     * 设置页面初始布局
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_user_info;
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        // The two layouts swap visibility together; the title text also switches between the
        // profile and account-management strings.
        if (type == 1) {//1-完整用户信息页面  其他-账号管理页面
            tvActivityTitle.setText(R.string.person_info);
            llAcountInfo.setVisibility(View.GONE);
            llUserInfo.setVisibility(View.VISIBLE);
        } else {
            tvActivityTitle.setText(R.string.account_manager);
            llAcountInfo.setVisibility(View.VISIBLE);
            llUserInfo.setVisibility(View.GONE);
        }
        // Empty nickname, unknown sex, or empty sign and phone leave the label untouched, so the
        // view keeps its layout or earlier text.
        CXGlide.getIns(this).loadUserIcon(mUser.getAvatar(), ivUserIcon);
        if (!mUser.getNickname().isEmpty()) {
            tvUserName.setText(mUser.getNickname());
        }
        // Sex codes are 1 for male and 2 for female; any other value, such as 0, sets no text.
        if (mUser.getSex() == 1) {
            tvSex.setText(R.string.man);
        } else if (mUser.getSex() == 2) {
            tvSex.setText(R.string.feman);
        }

        // The checks run left to right. "null".equals is fine on a null sign, the null test comes
        // before isEmpty, and the literal text "null" counts as no signature.
        if (!("null".equals(mUser.getSign()) || mUser.getSign() == null || mUser.getSign().isEmpty())) {
            tvUserSign.setText(mUser.getSign());
        }


        if (!mUser.getPhone().isEmpty()) {
            // Masks the middle digits. For "13812345678" the groups are 138, 1234 and 5678, giving
            // "138****5678". A string without eleven consecutive digits is shown unchanged.
            tvMobile.setText(mUser.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }


        // Only 0 (not bound) and 1 (bound) are handled; any other value leaves the view as it was.
        // A click on a bound platform asks to unbind it, on a not-bound one it binds.
        if (mUser.getBang_weixin() == 1) {// 0表示未绑定，1表示已经绑定,
            tvWXName.setText("已绑定");
            tvWXName.setTextColor(getResources().getColor(R.color.text_tab_home_dark));
            tvWXName.setBackgroundColor(Color.TRANSPARENT);
            tvWXName.setPadding(0, 0, 0, 0);
            tvWXName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showUnbind(TYPE_WEIXIN);
                }
            });
        } else if (mUser.getBang_weixin() == 0) {
            tvWXName.setText("绑定");
            // The unbound label gets 8dp horizontal and 3dp vertical padding plus a bordered
            // background to look like a button. The bound branch resets padding to zero and the
            // background to transparent, because the same view is restyled both ways on later
            // redraws.
            tvWXName.setPadding(CXDeviceUtil.dp2px(getBaseContext(), 8), CXDeviceUtil.dp2px(getBaseContext(), 3), CXDeviceUtil.dp2px(getBaseContext(), 8), CXDeviceUtil.dp2px(getBaseContext(), 3));
            tvWXName.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvWXName.setBackgroundResource(R.drawable.bg_btn_white_storke_red_corner25);

            tvWXName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Authorization only starts when the WeChat package is installed; otherwise a
                    // short "no app" toast is shown.
                    if (CXApplication.getInstance().getAppIsAvilible("com.tencent.mm")) {
                        authorization(SHARE_MEDIA.WEIXIN, TYPE_WEIXIN);
                    } else {
                        CXToastUtil.showShortToast(getString(R.string.no_app));
                    }
                }
            });

        }
        if (mUser.getBang_qq() == 1) {
            tvQQName.setText("已绑定");
            tvQQName.setTextColor(getResources().getColor(R.color.text_tab_home_dark));
            tvQQName.setBackgroundColor(Color.TRANSPARENT);
            tvQQName.setPadding(0, 0, 0, 0);
            tvQQName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showUnbind(TYPE_QQ);
                }
            });
        } else if (mUser.getBang_qq() == 0) {
            tvQQName.setText("绑定");
            tvQQName.setPadding(CXDeviceUtil.dp2px(getBaseContext(), 8), CXDeviceUtil.dp2px(getBaseContext(), 3), CXDeviceUtil.dp2px(getBaseContext(), 8), CXDeviceUtil.dp2px(getBaseContext(), 3));
            tvQQName.setBackgroundResource(R.drawable.bg_btn_white_storke_red_corner25);
            tvQQName.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvQQName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same installed-app check as WeChat, here for the QQ package, before
                    // authorizing.
                    if (CXApplication.getInstance().getAppIsAvilible("com.tencent.mobileqq")) {
                        authorization(SHARE_MEDIA.QQ, TYPE_QQ);
                    } else {
                        CXToastUtil.showShortToast(getString(R.string.no_app));
                    }


                }
            });
        }
        if (mUser.getBang_sina() == 1) {
            tvWBName.setText("已绑定");
            tvWBName.setTextColor(getResources().getColor(R.color.text_tab_home_dark));
            tvWBName.setBackgroundColor(Color.TRANSPARENT);
            tvWBName.setPadding(0, 0, 0, 0);
            tvWBName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showUnbind(TYPE_SINA);
                }
            });
        } else if (mUser.getBang_sina() == 0) {
            tvWBName.setText("绑定");
            tvWBName.setPadding(CXDeviceUtil.dp2px(getBaseContext(), 8), CXDeviceUtil.dp2px(getBaseContext(), 3), CXDeviceUtil.dp2px(getBaseContext(), 8), CXDeviceUtil.dp2px(getBaseContext(), 3));
            tvWBName.setBackgroundResource(R.drawable.bg_btn_white_storke_red_corner25);
            tvWBName.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvWBName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike WeChat and QQ, the Weibo button calls authorization with no
                    // installed-app check first.
                    authorization(SHARE_MEDIA.SINA, TYPE_SINA);

                }
            });
        }
    }


    /**
     * 初始化参数
     */
    @Override
    protected void initData() {
        // Takes the user from the application object rather than the KEY_USER extra, so relation
        // and unbindThirdLogin can change it and redraw.
        mUser = CXApplication.getInstance().user;
        type = getIntent().getIntExtra(KEY_TYEP, 1);
    }

    /**
     * 点击事件监听
     */
    @OnClick({R.id.sex_view, R.id.logout, R.id.user_icon_view, R.id.nickname, R.id.user_sign_view, R.id.reset_mobile_rl})
    public void onClick(View view) {
        // Nickname and signature edits share CXChangeStrInfoActivity, told apart by mode 1 or 2
        // and given the current value. Logout only proceeds when the confirm dialog's OK is
        // pressed.
        switch (view.getId()) {
            case R.id.user_icon_view://更换头像
                this.changeHeader();
                break;
            case R.id.sex_view://更换性别
                this.changeSex();
                break;
            case R.id.nickname://更换昵称
                CXChangeStrInfoActivity.startAction(CXUserInfoActivity.this, 1, mUser.getNickname());
                break;
            case R.id.logout://退出登录
                CXMsgDialog cxMsgDialog = new CXMsgDialog(CXUserInfoActivity.this);
                cxMsgDialog.setCancelButtonVisible(View.VISIBLE);
                cxMsgDialog.setTitleVisible(View.VISIBLE);
                cxMsgDialog.setTitleText(getString(R.string.dialog_prompt));
                cxMsgDialog.show("是否退出登录？", new CXMsgDialog.VZOnOKListener() {
                    @Override
                    public void onOk() {
                        requestLogoutApi();
                    }
                });
                break;
            case R.id.user_sign_view://更换用户签名
                CXChangeStrInfoActivity.startAction(CXUserInfoActivity.this, 2, mUser.getSign());
                break;
            case R.id.reset_mobile_rl://修改手机号
                CXResetMobileNumActivity.startAction(this, mUser.getPhone());
                break;
        }
    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 数据返回监听
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first so third-party authorization callbacks can finish.
        // Only successful camera or album results then reach the chooser helper.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 10000-拍照  10001-相册
            if (requestCode == ImageChooserHelper.ChooserType.TAKE_PICTURE || requestCode == ImageChooserHelper.ChooserType.CHOOSE_PICTURE) {
                if (mImageChooserHelper != null) {
                    // The helper turns the returned data into a path and reports it to
                    // mImageChoosenListener, which opens the crop screen or shows an error toast.
                    mImageChooserHelper.onActivityResult(this, requestCode, data, mImageChoosenListener);
                }
            }
        }
    }

    /**
     * 退出登录
     */
    private void requestLogoutApi() {
        // If a third-party platform was recorded at login, its local authorization is removed
        // before the server logout, with no listener for the result.
        if (CXApplication.getInstance().currentMEDIA != null) {
            UMShareAPI.get(this).deleteOauth(this, CXApplication.getInstance().currentMEDIA, null);
        }
        CXHttp.getInstance()
                .cxapiService
                .logout(CXApplication.getInstance().user.getLogin_token())
                .compose(CXRxSchedulers.<CXBaseResponse>compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this, true) {
                    @Override
                    public void onHandlerData(CXBaseResponse response) {
                        // Only status 1 clears the session: the application user and platform, the
                        // stored "user" preference, then a "login" false event on the bus and
                        // finish. Any other status leaves the user logged in here.
                        if (response.getStatus() == 1) {
                            CXApplication.getInstance().user = null;
                            CXApplication.getInstance().currentMEDIA = null;
                            CXAppSharePreference.remove(CXApplication.getInstance(), "user");
                            CXToastUtil.showShortToast(response.getMsg());
                            RxBus.get().post("login", false);
                            finish();
                        }
                    }

                });
    }



    /**
     * 更换头像
     */
    private void changeHeader() {
        // Menu position 0 is the camera and needs CAMERA plus both storage permissions; position 1
        // is the album and needs only storage.
        CXAlertMenuDialog cxAlertMenuDialog = new CXAlertMenuDialog(this);
        cxAlertMenuDialog.addMenuItem(0, getString(R.string.take_photo));
        cxAlertMenuDialog.addMenuItem(1, getString(R.string.take_from_album));
        cxAlertMenuDialog.setCancelButtonTextColor("#fe7e64");
        cxAlertMenuDialog.setMenuItemTextColor("#fe7e64");
        cxAlertMenuDialog.setOnAlertMenuItemClickListener(new CXAlertMenuDialog.OnAlertMenuItemClickListener() {
            @Override
            public void onAlertMenuItemClick(int position, CXAlertMenuDialog.VZAlertMenuItem item) {
                switch (position) {
                    case 0:
                        String[] perms1 = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        if (EasyPermissions.hasPermissions(CXUserInfoActivity.this, perms1)) {
                            mImageChooserHelper = new ImageChooserHelper(ImageChooserHelper.ChooserType.TAKE_PICTURE, ImageChooserOption.getDefault(CXUserInfoActivity.this));
                            mImageChooserHelper.choose(CXUserInfoActivity.this);
                        } else {
                            // When permissions are missing, the pick does not happen now. It
                            // resumes from onPermissionsGranted after the user grants them under
                            // the same request code.
                            EasyPermissions.requestPermissions(CXUserInfoActivity.this, getString(R.string.str_permission_camera), CAMERA_CODE, perms1);
                        }
                        break;
                    case 1:
                        String[] perms2 = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        if (EasyPermissions.hasPermissions(CXUserInfoActivity.this, perms2)) {
                            mImageChooserHelper = new ImageChooserHelper(ImageChooserHelper.ChooserType.CHOOSE_PICTURE, ImageChooserOption.getDefault(CXUserInfoActivity.this));
                            mImageChooserHelper.choose(CXUserInfoActivity.this);
                        } else {
                            EasyPermissions.requestPermissions(CXUserInfoActivity.this, getString(R.string.str_permission_storage), STORE_CODE, perms2);
                        }
                        break;
                }
            }
        });
        cxAlertMenuDialog.show();
    }

    /**
     * 更换头像监听
     */
    private OnImageChoosenListener mImageChoosenListener = new SimpleOnImageChoosenListener() {
        @Override
        public void onSuccess(String path) {
            super.onSuccess(path);
            // The chosen image goes to the crop screen under REQ_CODE_CROP_HEADER rather than
            // straight to the server.
            startActivityForResult(CXImageCropActivity.getIntent(CXUserInfoActivity.this, path), REQ_CODE_CROP_HEADER);
        }

        @Override
        public void onError(int code) {
            // The error code is the chooser type that failed, so camera and album failures get
            // different toasts; any other code is ignored.
            switch (code) {
                case ImageChooserHelper.ChooserType.TAKE_PICTURE://拍照失败
                    Toast.makeText(CXUserInfoActivity.this, getString(R.string.photograph_error), Toast.LENGTH_SHORT).show();
                    break;
                case ImageChooserHelper.ChooserType.CHOOSE_PICTURE://选择图片失败
                    Toast.makeText(CXUserInfoActivity.this, getString(R.string.choose_image_failed), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 更换用户性别方法
     */
    private void changeSex() {
        CXAlertMenuDialog cxAlertMenuDialog = new CXAlertMenuDialog(this);
        cxAlertMenuDialog.addMenuItem(0, getString(R.string.man));
        cxAlertMenuDialog.addMenuItem(1, getString(R.string.feman));
        cxAlertMenuDialog.setCancelButtonTextColor("#fe7e64");
        cxAlertMenuDialog.setMenuItemTextColor("#fe7e64");
        cxAlertMenuDialog.setOnAlertMenuItemClickListener(new CXAlertMenuDialog.OnAlertMenuItemClickListener() {
            @Override
            public void onAlertMenuItemClick(int position, CXAlertMenuDialog.VZAlertMenuItem item) {
                // Maps menu position to the server's sex code: 0 becomes 1 (male) and 1 becomes 2
                // (female), the same codes initView reads.
                int sex = 0;
                switch (position) {
                    case 0:
                        sex = 1;
                        break;
                    case 1:
                        sex = 2;
                        break;
                }
                updateSexApi(sex);
            }
        });
        cxAlertMenuDialog.show();
    }

    /**
     * 权限同意监听
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The granted list may cover only part of a request. For camera, all three permissions are
        // checked again, so a partial grant opens nothing. The storage case opens the album
        // straight away.
        switch (requestCode) {
            case CAMERA_CODE:
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    break;
                }
                mImageChooserHelper = new ImageChooserHelper(ImageChooserHelper.ChooserType.TAKE_PICTURE, ImageChooserOption.getDefault(CXUserInfoActivity.this));
                mImageChooserHelper.choose(CXUserInfoActivity.this);
                break;
            case STORE_CODE:
                mImageChooserHelper = new ImageChooserHelper(ImageChooserHelper.ChooserType.CHOOSE_PICTURE, ImageChooserOption.getDefault(CXUserInfoActivity.this));
                mImageChooserHelper.choose(CXUserInfoActivity.this);
                break;

        }
    }

    /**
     * 权限拒绝回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case CAMERA_CODE:
                // The settings dialog only appears when some permission is permanently denied. A
                // plain denial does nothing, and the user can try again from the avatar menu.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this)
                            .setTitle(R.string.request_permission)
                            .setRationale(getString(R.string.str_permission_camera))
                            .setPositiveButton(getString(R.string.ok))
                            .setNegativeButton(getString(R.string.cancel))
                            .build().show();
                }
                break;
            case STORE_CODE:
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this)
                            .setTitle(R.string.request_permission)
                            .setRationale(getString(R.string.str_permission_storage))
                            .setPositiveButton(getString(R.string.ok))
                            .setNegativeButton(getString(R.string.cancel))
                            .build().show();
                }
                break;

        }
    }

    /**
     * 监听其他修改地方  更改头像回调
     */
    @Subscribe
    public void onAvatarChange(String mavatr) {
        // Each String event posted on the bus while registered is loaded into the avatar view as
        // the new image source.
        CXGlide.getIns(this).loadUserIcon(mavatr, ivUserIcon);
    }

    /**
     * 更换用户性别请求回调
     */
    private void updateSexApi(final int sex) {
        CXHttp.getInstance()
                .cxapiService
                .updateSex(sex)
                .compose(CXRxSchedulers.<CXBaseResponse>compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(CXUserInfoActivity.this, true) {
                    @Override
                    public void onHandlerData(CXBaseResponse response) {
                        CXApplication.getInstance().user.setSex(sex);
                        // mUser and the sex label change only on status 1, using the same 1/2 to
                        // text mapping as initView.
                        if (response.getStatus() == 1) {
                            mUser.setSex(sex);
                            if (mUser.getSex() == 1) {
                                tvSex.setText(R.string.man);
                            } else if (mUser.getSex() == 2) {
                                tvSex.setText(R.string.feman);
                            }
                        }
                    }
                });
    }

    /**
     * 第三方授权并绑定
     */
    private void authorization(SHARE_MEDIA platform, final String type) {
        // The loading dialog opens in onStart and stays up through onComplete until relation
        // finishes. Error and cancel close it right away.
        UMShareAPI.get(CXUserInfoActivity.this).getPlatformInfo(CXUserInfoActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                loadingDialog = CXLoadingDialog.createLoadingDialog(CXUserInfoActivity.this);
                loadingDialog.show();
                Log.e(LOG_TAG, type + "授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.e(LOG_TAG, type + "授权完成");
                String uid = data.get("uid");
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                String name = data.get("name");
                String iconUrl = data.get("iconurl");

                //调用绑定第三方接口
                String userid = unionid != null ? unionid : uid;
                relation(type, userid, name);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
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
     * 绑定第三方登录账号
     */
    private void relation(final String type, String sessionId, String name) {
        // The platform string, account id and display name go to the server. The loading dialog is
        // closed on failure and on every response, whatever its status.
        CXHttp.getInstance().cxapiService
                .relation(type, sessionId, name)
                .compose(CXRxSchedulers.<CXBaseResponse>compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this, false) {
                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onHandlerData(CXBaseResponse response) {
                        loadingDialog.dismiss();
                        CXToastUtil.showShortToast(response.getMsg());
                        // On status 1 the matching flag becomes 1, mUser is stored back in the
                        // application and in preferences as its toString form, and the redraw
                        // turns the button into a bound label with an unbind handler.
                        if (response.getStatus() == 1) {
                            if (type.equals(TYPE_QQ)) {
                                mUser.setBang_qq(1);
                            } else if (type.equals(TYPE_WEIXIN)) {
                                mUser.setBang_weixin(1);
                            } else if (type.equals(TYPE_SINA)) {
                                mUser.setBang_sina(1);
                            }
                            CXApplication.getInstance().user = mUser;
                            CXAppSharePreference.put(getApplicationContext(), "user", mUser.toString());
                            initData();
                            initView();
                        }
                    }
                });
    }







    /** 弹出解除绑定 */
    private void showUnbind(final String type) {
        // Unbinding only starts when the user presses OK; cancel closes the dialog and changes
        // nothing.
        CXMsgDialog dialog = new CXMsgDialog(this);
        dialog.setCancelButtonVisible(View.VISIBLE);
        dialog.setTitleVisible(View.VISIBLE);
        dialog.setTitleText(getString(R.string.dialog_prompt));
        dialog.show(getString(R.string.dialog_msg_account_unbind), new CXMsgDialog.VZOnOKListener() {
            @Override
            public void onOk() {
                unbindThirdLogin(type);
            }
        });
    }

    /**
     * 解绑第三方账号
     */
    private void unbindThirdLogin(final String type) {
        // Unlike relation, no loading dialog is shown or dismissed here, and only the platform
        // string is sent.
        CXHttp.getInstance()
                .cxapiService
                .relieveopenid(type)
                .compose(CXRxSchedulers.<CXBaseResponse>compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>() {
                    @Override
                    public void onHandlerData(CXBaseResponse response) {
                        if (response.getStatus() != 1) {
                            return;
                        }
                        if (type.equals(TYPE_QQ)) {
                            mUser.setBang_qq(0);
                        } else if (type.equals(TYPE_SINA)) {
                            mUser.setBang_sina(0);
                        } else if (type.equals(TYPE_WEIXIN)) {
                            mUser.setBang_weixin(0);
                        }
                        // The flag is reset to 0 for the matching platform only on status 1.
                        // Only initView is rerun because mUser already holds the
                        // change.
                        CXApplication.getInstance().user = mUser;
                        CXAppSharePreference.put(CXApplication.getInstance(), "user", mUser.toString());
                        initView();

                    }
                });
    }
}

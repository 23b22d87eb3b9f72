/*
 * Shows the "my" tab: it switches between a logged-in and a logged-out panel based on the
 * application-wide user, shows an activity banner when it is enabled, and reports whether a newer
 * app version exists. initParam registers a shared-preference listener, so a changed version code
 * redraws the version row, while onResume redraws the whole panel on every resume after the first.
 * Taps go through one onClick switch, which opens a screen, asks for login first when no user is
 * held, asks for storage permission before the update dialog, or confirms and runs logout. Logout
 * calls the server and, on status 1, clears the user in memory and in preferences, announces it on
 * RxBus and hides the logged-in panel.
 */
package com.selvidex.cx001score.my;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.applibrary.bean.ActivityInfoBeanModel;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.base.CXH5Activity;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.comm.utils.CxGlideLoadUtils;
import com.selvidex.cx001score.comm.view.CXMsgDialog;
import com.selvidex.cx001score.comm.view.CircleImageView;
import com.selvidex.cx001score.home.CXGlobalConfigUtil;
import com.selvidex.cx001score.my.bean.User;
import com.selvidex.cx001score.my.wallet.MyWalletActivity;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.Disposable;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页,我的
 */
public class CXHomeMyFragment extends CXBaseFragment implements EasyPermissions.PermissionCallbacks{

    /**
     * Factory with no arguments; the fragment reads what it shows from CXApplication and
     * CXGlobalConfigUtil rather than from a Bundle.
     */
    public static CXHomeMyFragment newInstance(){
        return new CXHomeMyFragment();
    }

    /**
     * The view fields below are filled by CXHomeMyFragment_ViewBinding from the inflated layout,
     * and its unbind sets them back to null.
     */
    @BindView(R.id.user_unlogin)
    RelativeLayout rlUnLogin;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.user_logined)
    RelativeLayout rlLogined;
    @BindView(R.id.user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.username)
    TextView tvUserName;
    @BindView(R.id.llActivityInfo)
    LinearLayout llActivityInfo;
    @BindView(R.id.ivActivityImage)
    ImageView ivActivityImage;
    @BindView(R.id.user_signature)
    TextView tvUserSignature;
    @BindView(R.id.version_name)
    TextView tvVersion;
    @BindView(R.id.update_flag)
    ImageView ivNewVersion;
    @BindView(R.id.rlUser)
    RelativeLayout rlUser;

    /**
     * Request code sent with the storage permission request and checked in onPermissionsDenied, so
     * the settings dialog opens only for this request.
     */
    private static final int REQ_CODE = 0X04;
    /**
     * Snapshot of the application user taken in initView and passed to CXUserInfoActivity, so it
     * reflects the state at the last refresh.
     */
    private User.UserBean user = null;
    private boolean isFirst = true;//是否第一次进入

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxhome_my;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag and returns. For example, on first showing,
        // isFirst goes from true to false with no refresh; on coming back from login it is false,
        // so initData and initView rerun and pick up a user set in the meantime.
        if (isFirst) {
            isFirst = false;
            return;
        }
        initData();
        initView();
    }

    @Override
    protected void initParam() {
        super.initParam();
        // Hooks mDataChangeListener to the global config preferences, so version changes reach
        // initVersionInfo without waiting for a resume.
        registDataObserver();
    }


    @Override
    protected void initData() {

    }

    /**
     * Rebuilds the panel from current global state and can be called repeatedly; each branch sets
     * every visibility it touches, so an earlier logged-in or logged-out layout is fully replaced.
     */
    @Override
    protected void initView() {
        initVersionInfo();

        user = CXApplication.getInstance().user;
        // With no user only the login prompt shows, and the logout entry is hidden together with
        // the logged-in panel.
        if (user == null) {
            rlLogined.setVisibility(View.GONE);
            rlUnLogin.setVisibility(View.VISIBLE);
            logout.setVisibility(View.GONE);
        } else {
            //已登录
            rlLogined.setVisibility(View.VISIBLE);
            rlUnLogin.setVisibility(View.GONE);
            logout.setVisibility(View.VISIBLE);

            CXGlide.getIns(CXApplication.getInstance()).loadUserIcon(user.getAvatar(), ivUserIcon);
            tvUserName.setText(user.getNickname());

            // The signature is written only when it is neither null nor the literal text "null";
            // otherwise the view keeps whatever text it already had.
            if (user.getSign() != null && !"null".equals(user.getSign())) {
                tvUserSignature.setText(user.getSign());
            }

            user.getSex();
        }


        //设置活动
        ActivityInfoBeanModel.ActivityInfoBean activityInfoBean = CXApplication.getInstance().getActivityInfoBean();
        // The banner shows only when activity info exists and guess_open is exactly 1; a value of
        // 0 or 2, for example, hides it.
        if (activityInfoBean != null && activityInfoBean.getGuess_open()==1){
            llActivityInfo.setVisibility(View.VISIBLE);
            CxGlideLoadUtils.getInstance().glideLoad(this,activityInfoBean.getGuess_img1(),ivActivityImage);
        } else {
            llActivityInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for all bound taps: the binding class routes each listed view here, and the
     * switch picks the case by view id.
     */
    @OnClick({R.id.user_unlogin_icon, R.id.logout, R.id.user_icon
            , R.id.check_version, R.id.my_msg, R.id.my_account, R.id.my_wallet,R.id.goin_ball_music,R.id.ll_setting,R.id.llActivityInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llActivityInfo:
                ActivityInfoBeanModel.ActivityInfoBean activityInfoBean = CXApplication.getInstance().getActivityInfoBean();
                // Opens the guess link in the in-app web page; with no activity info loaded, the
                // tap does nothing.
                if (activityInfoBean!=null){
                    String guess_link = activityInfoBean.getGuess_link();
                    CXH5Activity.loadUrl(getActivity(), guess_link);
                }
                break;
            case R.id.user_unlogin_icon://点击登录
                // setUserVisibleHint(false) is called before opening login, as in the wallet and
                // account cases.
                setUserVisibleHint(false);
                CXLoginActivity.startAction(getContext());
                break;
            case R.id.logout://退出登录
                // Logout asks for confirmation first, and requestLogoutApi runs only from the
                // dialog's OK callback.
                CXMsgDialog msgDialog = new CXMsgDialog(getContext());
                msgDialog.setCancelButtonVisible(View.VISIBLE);
                msgDialog.setTitleVisible(View.VISIBLE);
                msgDialog.setTitleText(getString(R.string.dialog_prompt));
                msgDialog.show("是否退出登录？", new CXMsgDialog.VZOnOKListener() {
                    @Override
                    public void onOk() {
                        requestLogoutApi();
                    }
                });
                break;
            case R.id.user_icon://登录后资料
                CXUserInfoActivity.startAction(getContext(), user,1);
                break;
            case R.id.check_version://检测更新
                //检查读写Sd卡权限
                EasyPermissions.requestPermissions(this, getString(R.string.str_permission_storage), REQ_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.my_msg://消息
                // Messages, wallet and account all send a visitor with no user to login instead
                // and return without opening the requested screen.
                if (CXApplication.getInstance().user == null) {
                    //未登录
                    CXLoginActivity.startAction(getContext());
                    return;
                }
                CXMsgListActivity.startAction(getContext());
                break;
            case R.id.my_wallet://钱包
                if (CXApplication.getInstance().user == null) {
                    setUserVisibleHint(false);
                    CXLoginActivity.startAction(getContext());
                    return;
                }
                startActivity(new Intent(getContext(), MyWalletActivity.class));
                break;
            case R.id.my_account://我的账户
                if (CXApplication.getInstance().user == null) {
                    setUserVisibleHint(false);
                    CXLoginActivity.startAction(getContext());
                    return;
                }
                CXUserInfoActivity.startAction(getContext(), user,0);
                break;
            case R.id.goin_ball_music:
                // Both settings entries open the same activity and differ only in the "type"
                // extra: 1 for this entry and 2 for ll_setting.
                Intent gointent1 = new Intent(getContext(), CxAppSettingActivity.class);
                gointent1.putExtra("type",1);
                startActivity(gointent1);
                break;
            case R.id.ll_setting:
                Intent intent = new Intent(getContext(), CxAppSettingActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
        }
    }

    //退出登录
    private void requestLogoutApi() {
        //友盟注销授权信息
        if (CXApplication.getInstance().currentMEDIA != null) {
            // Revokes the third-party authorization for the media recorded at login, if there is
            // one, before the server logout.
            UMShareAPI.get(getContext()).deleteOauth(getActivity(), CXApplication.getInstance().currentMEDIA, null);
        }
        // A response with a status other than 1 leaves the user, the stored preferences and the
        // views untouched.
        CXHttp.getInstance().cxapiService.logout(CXApplication.getInstance().user.getLogin_token())
                .compose(CXRxSchedulers.<CXBaseResponse>compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(getContext(), true) {
                    @Override
                    public void onHandlerData(CXBaseResponse t) {
                        if (t.getStatus() == 1) {
                            // Clears the login in memory and in stored preferences, then posts
                            // "login" with false on RxBus so other subscribers can react; the
                            // visibility calls below mirror the logged-out branch of initView
                            // without rerunning it.
                            CXApplication.getInstance().user = null;
                            CXApplication.getInstance().currentMEDIA = null;
                            CXAppSharePreference.remove(CXApplication.getInstance(), "user");
                            CXToastUtil.showShortToast(t.getMsg());
                            RxBus.get().post("login", false);

                            rlLogined.setVisibility(View.GONE);
                            rlUnLogin.setVisibility(View.VISIBLE);
                            logout.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Chooses between two texts. With a newer version it shows find_new_edition formatted with the
     * server version name (an empty or null name becomes "") plus the new-version marker;
     * otherwise it shows current_version_is_new with no marker. The version text is visible in
     * both cases.
     */
    public void initVersionInfo() {
        if (CXGlobalConfigUtil.getInstance().hasNewVersion(getContext())) {
            ivNewVersion.setVisibility(View.VISIBLE);
            tvVersion.setVisibility(View.VISIBLE);

            String serName = CXGlobalConfigUtil.getInstance().getVersionSerName(getContext());
            if (TextUtils.isEmpty(serName)) {
                serName = "";
            }

            String version = String.format(getString(R.string.find_new_edition), serName);
            tvVersion.setText(version);
        } else {
            ivNewVersion.setVisibility(View.GONE);
            tvVersion.setVisibility(View.VISIBLE);
            tvVersion.setText(getString(R.string.current_version_is_new));
        }
    }

    private Disposable disposable;


    public void registDataObserver() {
        CXGlobalConfigUtil.getInstance().registGlobalConfigObserver(getContext(), mDataChangeListener);
    }

    public SharedPreferences.OnSharedPreferenceChangeListener mDataChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the "key_version_code" preference triggers a refresh, and other keys are
            // ignored; this runs on every change to the watched preferences, not only while the
            // fragment is visible.
            if (key.equals("key_version_code")) {
                CXHomeMyFragment.this.initVersionInfo();
            }
        }
    };

    /**
     * EasyPermissions检查权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Granting storage does nothing unless a new version exists. mustUpdate is true only when
        // isMustUpdate returns 1; a value of 0, for example, gives an update dialog that does not
        // force the update.
        if (CXGlobalConfigUtil.getInstance().hasNewVersion(getContext())) {
            boolean mustUpdate = 1 == CXGlobalConfigUtil.getInstance().isMustUpdate(getContext());
            CXAppUpdateDialog updateDialog = new CXAppUpdateDialog(getContext(), mustUpdate);
            updateDialog.show(CXGlobalConfigUtil.getInstance().getAppUpdateInfo(getContext()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result is what makes EasyPermissions call back onPermissionsGranted
        // or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQ_CODE) {

            //检查到权限被拒绝，弹出设置中心
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle(R.string.request_permission)
                        .setRationale(getString(R.string.str_permission_storage))
                        .setPositiveButton(getString(R.string.ok))
                        .setNegativeButton(getString(R.string.cancel))
                        .build()
                        .show();

            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }



}

/*
 * Holds process-wide state: the singleton instance, the logged-in user, the activity entry data
 * and the settings flags. onCreate sets the instance first and initialises the global config. It
 * then restores the user from stored JSON and reloads each settings flag from
 * CXAppSharePreference, passing the flag's current value as the default. The static flags are
 * plain fields that other screens read and write directly.
 */
package com.selvidex.cx001score;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cx.applibrary.bean.ActivityInfoBeanModel;
import com.google.gson.Gson;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.home.CXGlobalConfigUtil;
import com.selvidex.cx001score.my.bean.User;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 应用入口：全局单例、登录用户、设置开关
 */
public class CXApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static CXApplication mInstance;

    /**
     * 当前登录用户，未登录为 null；以 json 存在 CXAppSharePreference 的 "user" 下
     */
    public User.UserBean user;

    /**
     * 第三方登录的平台，退出登录时用来取消授权
     */
    public SHARE_MEDIA currentMEDIA;

    /**
     * init/activity 返回的活动入口（竞猜、世界杯）
     */
    private ActivityInfoBeanModel.ActivityInfoBean activityInfoBean;

    /**
     * 用户是否已关闭比分列表上的活动入口
     */
    private boolean ifClosedActivityInfo = false;

    /** 是否显示赔率相关的页面和入口 */
    public static boolean isShowFlag = true;
    /** 是否有虚拟导航栏 */
    public static boolean showNavigationFlag = false;

    /** 消息提醒设置（CxAppSettingActivity），启动时从 CXAppSharePreference 读回 */
    public static boolean musicGoInBallFlag = true;
    /**
     * Vibration on a goal; stored under sp_key_goal_vibration.
     */
    public static boolean goalVabration = true;
    public static boolean musicRedCardFlag = true;
    public static boolean redCardVabration = true;
    /** 只提醒我关注的比赛 */
    public static boolean myAttention = false;
    /** 显示球队排名 */
    public static boolean showTeamRanking = true;

    public static CXApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code run from the following init calls can already use
        // getInstance.
        mInstance = this;

        CXGlobalConfigUtil.getInstance().init(this);

        // 读回上次登录的用户
        String userJson = (String) CXAppSharePreference.get(this, "user", "");
        if (!TextUtils.isEmpty(userJson)) {
            // Left null when nothing is stored, which means not logged in.
            user = new Gson().fromJson(userJson, User.UserBean.class);
        }

        // 读回设置开关，key 与 CxAppSettingActivity 保存时一致
        musicGoInBallFlag = (Boolean) CXAppSharePreference.get(this, "sp_key_goal_voice", musicGoInBallFlag);
        goalVabration = (Boolean) CXAppSharePreference.get(this, "sp_key_goal_vibration", goalVabration);
        musicRedCardFlag = (Boolean) CXAppSharePreference.get(this, "sp_key_red_card_voice", musicRedCardFlag);
        redCardVabration = (Boolean) CXAppSharePreference.get(this, "sp_key_red_card_vibration", redCardVabration);
        myAttention = (Boolean) CXAppSharePreference.get(this, "sp_key_my_sttention", myAttention);
        showTeamRanking = (Boolean) CXAppSharePreference.get(this, "sp_key_show_ranking", showTeamRanking);

        // Looks up the platform's own config_showNavigationBar resource by name. getIdentifier
        // returns 0 when it does not exist, and the flag then stays false.
        int showNavId = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        showNavigationFlag = showNavId > 0 && getResources().getBoolean(showNavId);
    }

    public ActivityInfoBeanModel.ActivityInfoBean getActivityInfoBean() {
        return activityInfoBean;
    }

    public void setActivityInfoBean(ActivityInfoBeanModel.ActivityInfoBean activityInfoBean) {
        this.activityInfoBean = activityInfoBean;
    }

    public boolean isIfClosedActivityInfo() {
        return ifClosedActivityInfo;
    }

    public void setIfClosedActivityInfo(boolean ifClosedActivityInfo) {
        this.ifClosedActivityInfo = ifClosedActivityInfo;
    }

    /**
     * 手机上是否安装了某个应用（如 QQ、微信）
     */
    public boolean getAppIsAvilible(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so
        // reaching return true means it is installed.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 应用是否在前台
     */
    public boolean isForeground(Context context) {
        return CXDeviceUtil.isAppOnForeground(context);
    }
}

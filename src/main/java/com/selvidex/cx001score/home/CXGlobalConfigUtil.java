/*
 * Keeps the app's global configuration in one private SharedPreferences store. It holds the
 * server-reported app version name and code, the update notes, the download URL, a force flag, a
 * data version with a flag saying whether that data needs refreshing, and the time of the last
 * successful fetch. init resets the stored values to defaults whenever the installed version code
 * is higher than the recorded one. checkUpdate fetches fresh values from the server's init call at
 * most once per five minutes unless forced, and also updates the in-memory and stored user and
 * posts a "login" event. The getters, queryGlobalConfig and getAppUpdateInfo read back from the
 * same store, and listeners can be registered to hear its changes.
 */
package com.selvidex.cx001score.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXLogUtils;
import com.selvidex.cx001score.comm.utils.CXManifestUtil;
import com.selvidex.cx001score.my.bean.CommInit;
import com.selvidex.cx001score.my.bean.Config;
import com.selvidex.cx001score.my.bean.User;

/**
 * 全局配置工具类
 */
public class CXGlobalConfigUtil {
    private static final String TAG = "CXGlobalConfigUtil";
    //配置库名称
    private static final String GLOBAL_CONFIG_NAME = "config_global";

    /**
     * Holds the app version code the store was last initialized for; init compares the running
     * version against it.
     */
    private static final String KEY_CONFIG_VERSION = "key_config_version";
    public static final String KEY_VERSION_NAME = "key_version_name";
    public static final String KEY_VERSION_CODE = "key_version_code";
    public static final String KEY_APP_UPDATE_INFO = "key_app_update_info";
    public static final String KEY_VERSION_DOWNLOAD_URL = "key_version_download_url";
    public static final String KEY_APP_IS_FORCE = "key_app_is_force";
    public static final String KEY_LAST_UPDATE_TIME = "key_last_update_time";
    /**
     * Local data version, overwritten by persistantGlobalConfig with the server's value.
     */
    public static final String KEY_F_DATA_VERSION="key_f_data_version";
    /**
     * Set by persistantGlobalConfig to true only when the server's data version is higher than the
     * locally stored one.
     */
    public static final String KEY_IS_UPDATE_F_DATA_VERSION="key_is_update_f_data_version";

    /**
     * Created eagerly and holds no fields of its own, so every caller shares the same prefs store
     * through this instance.
     */
    private static CXGlobalConfigUtil mInstance = new CXGlobalConfigUtil();

    private CXGlobalConfigUtil() {
    }

    public static CXGlobalConfigUtil getInstance() {
        return mInstance;
    }

    /**
     * 初始化配置库
     *
     * @param context
     */
    public void init(Context context) {
        // Example: the store recorded 10 and the app is now 11, so the values are reset. If it is
        // still 11, they are kept. On a fresh install preVersion is 0, so any positive code
        // resets.
        int versionCode = CXManifestUtil.getVersionCode();
        SharedPreferences preferences = getSharePref(context);
        int preVersion = preferences.getInt(KEY_CONFIG_VERSION, 0);
        if (versionCode > preVersion) {
            Log.d(TAG, "配置库的版本号" + preVersion + "<应用程序版本号" + versionCode + ", 初始化配置库为默认值");
            // commit is synchronous, so the reset is on disk before the new version stamp is
            // written and before any getter reads.
            preferences.edit()
                    .putString(KEY_VERSION_NAME, null)
                    .putInt(KEY_VERSION_CODE, 0)
                    .putString(KEY_APP_UPDATE_INFO, null)
                    .putString(KEY_VERSION_DOWNLOAD_URL, null)
                    .putInt(KEY_APP_IS_FORCE, 0)
                    .putLong(KEY_LAST_UPDATE_TIME, 0)
                    .putInt(KEY_F_DATA_VERSION,0)
                    .commit();
        }
        // Written on every call, even when versionCode is lower than the stored one, so a
        // downgrade records the lower code and the next upgrade resets again.
        preferences.edit().putInt(KEY_CONFIG_VERSION, versionCode).commit();
    }

    private SharedPreferences getSharePref(Context context) {
        return context.getSharedPreferences(GLOBAL_CONFIG_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 提供方法直接返回服务器端的更新版本名称
     *
     * @param context
     * @return
     */
    public String getVersionSerName(Context context) {
        return getSharePref(context).getString(KEY_VERSION_NAME, null);
    }

    /**
     * 提供方法直接返回服务器端的更新版本码
     *
     * @param context
     * @return
     */
    public int getVersionSerCode(Context context) {
        return getSharePref(context).getInt(KEY_VERSION_CODE, 0);
    }


    /**
     * 获取更新描述信息
     *
     * @param context
     * @return
     */
    public String getUpdateInfo(Context context) {
        return getSharePref(context).getString(KEY_APP_UPDATE_INFO, null);
    }

    /**
     * 获取应用程序的下载地址
     *
     * @param context
     * @return
     */
    public String getDownloadUrl(Context context) {
        return getSharePref(context).getString(KEY_VERSION_DOWNLOAD_URL, null);
    }

    /**
     * 判断是否需要弹出强制更新框
     *
     * @param context
     * @return
     */
    public int isMustUpdate(Context context) {
        // Returns the raw stored int; getAppUpdateInfo treats only the value 1 as a forced update.
        return getSharePref(context).getInt(KEY_APP_IS_FORCE, 0);
    }
    /**
     * F数据本地数据版本号
     * @param context
     * @return
     */
    public int getFDataVersion(Context context){
        return getSharePref(context).getInt(KEY_F_DATA_VERSION, 0);
    }
    /**
     * 判断是否更新F数据包
     * @param context
     * @return
     */
    public boolean isUpdateFData(Context context){
        // Stays false until a server config has been persisted at least once.
        return getSharePref(context).getBoolean(KEY_IS_UPDATE_F_DATA_VERSION,false);
    }

    /**
     * 判断服务器端版本码是否高于本地版本码
     *
     * @param context
     * @return
     */
    public boolean hasNewVersion(Context context) {
        // Compares against the installed package's versionCode read from PackageManager. Example:
        // server 12 and local 11 gives true.
        int versionSerCode = getVersionSerCode(context);
        int versionLocalCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            versionLocalCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, local is set equal to the server code, so the method
            // returns false.
            versionLocalCode = versionSerCode;
        }
        return versionSerCode > versionLocalCode;
    }

    /**
     * 更新应用程序的版本信息
     *
     * @param context
     * @param config
     */
    public void updateAppInfo(Context context, Config config) {
        // A null config leaves the store untouched. This path writes neither the data version, its
        // flag nor the last update time.
        if (config == null) {
            return;
        }
        getSharePref(context)
                .edit()
                .putString(KEY_VERSION_NAME, config.getApp_version_name())
                .putInt(KEY_VERSION_CODE, config.getApp_version())
                .putString(KEY_APP_UPDATE_INFO, config.getApp_update_info())
                .putString(KEY_VERSION_DOWNLOAD_URL, config.getApp_update_url())
                .putInt(KEY_APP_IS_FORCE, config.getApp_is_force())
                .commit();//同步执行
    }

    /**
     * 检测更新
     *
     * @param checkAlways 是否必须去检查
     */
    public void checkUpdate(final Context applicationContext, boolean checkAlways) {
        SharedPreferences preferences = getSharePref(applicationContext);
        boolean needCheckUpdate = false;
        if (checkAlways) {
            needCheckUpdate = true;
        } else {
            long preTime = preferences.getLong(KEY_LAST_UPDATE_TIME, 0);
            // Example: the last fetch was 2 minutes ago, and 120000 < 300000, so it is skipped.
            // The default of 0 makes the first call always fetch, and abs treats a stored time up
            // to five minutes in the future as recent too.
            if (Math.abs(System.currentTimeMillis() - preTime) < 5 * 60 * 1000) {
                needCheckUpdate = false;
            } else {
                needCheckUpdate = true;
            }
        }
        if (needCheckUpdate) {
            // The request is asynchronous, so checkUpdate returns before onHandlerData runs on the
            // scheduler set by CXRxSchedulers.
            CXHttp.getInstance().cxapiService.init()
                    .compose(CXRxSchedulers.compose())
                    .subscribe(new CXBaseObserver<CommInit>(applicationContext,false) {
                        @Override
                        public void onHandlerData(CommInit data) {

                            // A user in the response is kept in memory and in prefs, and "login"
                            // true is posted. Without one, the user, currentMEDIA and the stored
                            // user are cleared and false is posted.
                            if(data.getUser()!=null){
                                CXApplication.getInstance().user=data.getUser();
                                CXAppSharePreference.put(CXApplication.getInstance(),"user",data.getUser().toString());
                                CXAppSharePreference.put(CXApplication.getInstance(),"user",data.getUser().toString());
                                RxBus.get().post("login",new Boolean(true));
                            }else{
                                CXApplication.getInstance().user=null;
                                CXApplication.getInstance().currentMEDIA=null;
                                CXAppSharePreference.remove(CXApplication.getInstance(),"user");
                                RxBus.get().post("login",Boolean.valueOf(false));
                            }


                            Config config = data.getSetting();
                            CXLogUtils.d(TAG, "配置库接口请求成功\n" + config.toString());
                            // Logged before persistantGlobalConfig overwrites the store, so the
                            // two log lines show the old and new config side by side.
                            CXLogUtils.d(TAG, "old配置库信息\n" + queryGlobalConfig(applicationContext).toString());
                            persistantGlobalConfig(applicationContext, config);
                            // The timestamp is written only here, after the handler has persisted
                            // the data, so the five-minute window restarts only when this handler
                            // runs.
                            getSharePref(applicationContext)
                                    .edit()
                                    .putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())
                                    .commit();
                        }

                    });


            User.UserBean user = CXApplication.getInstance().user;


        } else {
            CXLogUtils.d(TAG, "配置库距离上次更新未超过5分钟，不需要更新");
        }
    }


    /**
     * 返回全局配置库中配置的内容
     *
     * @param context
     * @return
     */
    public Config queryGlobalConfig(Context context) {
        // Builds a new Config from the store each call. Missing keys give null, 0 or false, and
        // unlike getAppUpdateInfo it includes the data version and its update flag.
        Config config = new Config();
        SharedPreferences preferences = getSharePref(context);
        config.setApp_version_name(preferences.getString(KEY_VERSION_NAME, null));
        config.setApp_version(preferences.getInt(KEY_VERSION_CODE, 0));
        config.setApp_update_info(preferences.getString(KEY_APP_UPDATE_INFO, null));
        config.setApp_update_url(preferences.getString(KEY_VERSION_DOWNLOAD_URL, null));
        config.setApp_is_force(preferences.getInt(KEY_APP_IS_FORCE, 0));
        config.setDate_version(preferences.getInt(KEY_F_DATA_VERSION,0));
        config.setUpdateFDate(preferences.getBoolean(KEY_IS_UPDATE_F_DATA_VERSION,false));
        return config;
    }

    /**
     * 持久化全局配置信息库
     *
     * @param context
     * @param config
     */
    private void persistantGlobalConfig(Context context, Config config) {
        SharedPreferences preferences = getSharePref(context);
        // The server's data version must be compared before the write below replaces the stored
        // value; otherwise both sides would be equal. Example: server 5 and stored 3 sets true,
        // while server 3 and stored 3 sets false.
        if(config.getDate_version() > getFDataVersion(context)){
            preferences.edit().putBoolean(KEY_IS_UPDATE_F_DATA_VERSION,true).apply();
        }else{
            preferences.edit().putBoolean(KEY_IS_UPDATE_F_DATA_VERSION,false).apply();
        }
        // apply updates memory at once and writes to disk later. The last update time is left to
        // the caller.
        preferences.edit()
                .putString(KEY_VERSION_NAME, config.getApp_version_name())
                .putInt(KEY_VERSION_CODE, config.getApp_version())
                .putString(KEY_APP_UPDATE_INFO, config.getApp_update_info())
                .putString(KEY_VERSION_DOWNLOAD_URL, config.getApp_update_url())
                .putInt(KEY_APP_IS_FORCE, config.getApp_is_force())
                .putInt(KEY_F_DATA_VERSION,config.getDate_version())
                .apply();//异步执行
    }

    /**
     * 注册配置库变化监听
     *
     * @param context
     * @param listener
     */
    public void registGlobalConfigObserver(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // A null context means the listener is silently not registered.
        if (context == null) {
            return;
        }
        SharedPreferences preferences = getSharePref(context);
        // Fires for every key change in this store, including init resets and checkUpdate writes.
        // Android keeps only a weak reference to the listener, so the caller must hold it.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 当前应用程序更新信息
     */
    public static class CXAppUpdateInfo implements Parcelable {
        private String serAppVersionName;
        private int serAppVersionCode;
        private boolean isForceUpdate;
        private String downloadAppUrl;
        private String releaseNotes;

        public CXAppUpdateInfo() {
        }

        public String getSerAppVersionName() {
            return serAppVersionName;
        }

        public void setSerAppVersionName(String serAppVersionName) {
            this.serAppVersionName = serAppVersionName;
        }

        public int getSerAppVersionCode() {
            return serAppVersionCode;
        }

        public void setSerAppVersionCode(int serAppVersionCode) {
            this.serAppVersionCode = serAppVersionCode;
        }

        public boolean isForceUpdate() {
            return isForceUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            isForceUpdate = forceUpdate;
        }

        public String getDownloadAppUrl() {
            return downloadAppUrl;
        }

        public void setDownloadAppUrl(String downloadAppUrl) {
            this.downloadAppUrl = downloadAppUrl;
        }

        public String getReleaseNotes() {
            return releaseNotes;
        }

        public void setReleaseNotes(String releaseNotes) {
            this.releaseNotes = releaseNotes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.serAppVersionName);
            dest.writeInt(this.serAppVersionCode);
            // The boolean goes as a byte, 1 or 0, and the constructor reads any nonzero byte as
            // true.
            dest.writeByte(this.isForceUpdate ? (byte) 1 : (byte) 0);
            dest.writeString(this.downloadAppUrl);
            dest.writeString(this.releaseNotes);
        }

        /**
         * Fields must be read in exactly the order writeToParcel wrote them, or values land in the
         * wrong fields.
         */
        protected CXAppUpdateInfo(Parcel in) {
            this.serAppVersionName = in.readString();
            this.serAppVersionCode = in.readInt();
            this.isForceUpdate = in.readByte() != 0;
            this.downloadAppUrl = in.readString();
            this.releaseNotes = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
         */
        public static final Creator<CXAppUpdateInfo> CREATOR = new Creator<CXAppUpdateInfo>() {
            @Override
            public CXAppUpdateInfo createFromParcel(Parcel source) {
                return new CXAppUpdateInfo(source);
            }

            @Override
            public CXAppUpdateInfo[] newArray(int size) {
                return new CXAppUpdateInfo[size];
            }
        };
    }

    /**
     * 返回APP的更新信息
     *
     * @param context
     * @return
     */
    public CXAppUpdateInfo getAppUpdateInfo(Context context) {
        CXAppUpdateInfo updateInfo = new CXAppUpdateInfo();
        updateInfo.setDownloadAppUrl(CXGlobalConfigUtil.getInstance().getDownloadUrl(context));
        // Only a stored value of exactly 1 counts as forced; 0, 2 or any other value gives false.
        updateInfo.setForceUpdate(CXGlobalConfigUtil.getInstance().isMustUpdate(context) == 1 ? true : false);
        updateInfo.setReleaseNotes(CXGlobalConfigUtil.getInstance().getUpdateInfo(context));
        updateInfo.setSerAppVersionCode(CXGlobalConfigUtil.getInstance().getVersionSerCode(context));
        updateInfo.setSerAppVersionName(CXGlobalConfigUtil.getInstance().getVersionSerName(context));
        return updateInfo;
    }
}

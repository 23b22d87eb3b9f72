/*
 * Reads the running app's package metadata through the CXApplication singleton: the debuggable
 * flag, the version name, the version code and the UMENG_CHANNEL meta-data value. Each getter
 * starts from a default (false, "1.0.0", 1, "cx_001"). It keeps that default when the singleton is
 * null or when the lookup throws the exception it catches.
 */
package com.selvidex.cx001score.comm.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.selvidex.cx001score.CXApplication;

/**
 * manifest工具类
 */
public class CXManifestUtil {

    /**
     * 获取是否是DEBUG模式
     *
     * @return
     */
    public static boolean isDebuggable() {
        boolean isDebuggable = false;
        if (CXApplication.getInstance() != null) {
            try {
                // FLAG_DEBUGGABLE comes from the installed package's manifest, so it reflects how
                // the APK was built rather than a compile-time constant.
                isDebuggable = 0 != (CXApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isDebuggable;
    }

    /**
     * 获取应用版本号
     *
     * @return
     */
    public static String getVersionName() {
        String versionName = "1.0.0";
        if (CXApplication.getInstance() != null) {
            try {
                versionName = CXApplication.getInstance().getPackageManager()
                        .getPackageInfo(CXApplication.getInstance().getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    /**
     * 获取应用版本序号
     *
     * @return
     */
    public static int getVersionCode() {
        int versionCode = 1;
        if (CXApplication.getInstance() != null) {
            try {
                versionCode = CXApplication.getInstance().getPackageManager()
                        .getPackageInfo(CXApplication.getInstance().getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    /**
     * 获取应用的渠道
     *
     * @return
     */
    public static String getChannel() {
        String channal = "cx_001";
        if (CXApplication.getInstance() != null) {
            try {
                channal = CXApplication.getInstance().getPackageManager().getApplicationInfo(CXApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
                // Bundle.getString returns null when the key is absent, so a build without that
                // meta-data reports the default channel.
                if (channal == null) {
                    channal = "cx_001";
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return channal;
    }
}

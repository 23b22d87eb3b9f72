package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the UMeng share/login SDK (not served by any registry). A plain local sign-in:
 * nothing leaves the device. Authorization always completes, on the main thread, with a profile
 * built here from the chosen platform and the app's package (the same platform gives the same ids).
 */
public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig mConfig = new UMShareConfig();

    private UMShareAPI(Context context) {
        mContext = context;
    }

    public static UMShareAPI get(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new UMShareAPI(app);
        }
        return sInstance;
    }

    /** The profile is built locally, so a fresh authorization and a kept one give the same data. */
    public void setShareConfig(UMShareConfig config) {
        mConfig = config;
    }

    /** Authorizes with the platform and hands its profile to the listener. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        // The activity is ignored and onError or onCancel never follow, whereas the SDK opens the
        // platform's app or page and can report failure or cancel.
        listener.onStart(platform);
        final Map<String, String> data = profileOf(platform);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /** Drops the platform's authorization; the listener may be null. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /** No platform app is ever launched, so no result is waited for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private Map<String, String> profileOf(SHARE_MEDIA platform) {
        // The ids are a name-based UUID of "package/PLATFORM" with hyphens removed, so they stay
        // the same for each app and platform; the SDK returns the ids the platform assigns.
        String id = UUID.nameUUIDFromBytes((mContext.getPackageName() + "/" + platform.name()).getBytes())
                .toString().replace("-", "");
        Map<String, String> data = new HashMap<>();
        data.put("uid", platform.name().toLowerCase(Locale.US) + "_" + id);
        data.put("openid", id);
        // 只有微信返回 unionid
        if (platform == SHARE_MEDIA.WEIXIN) {
            data.put("unionid", "union_" + id);
        }
        data.put("name", platform.showWord + "用户");
        // The gender is fixed here; the SDK returns the one from the user's profile.
        data.put("gender", "男");
        // 头像取应用图标，无需联网
        data.put("iconurl", "android.resource://" + mContext.getPackageName() + "/" + mContext.getApplicationInfo().icon);
        return data;
    }
}

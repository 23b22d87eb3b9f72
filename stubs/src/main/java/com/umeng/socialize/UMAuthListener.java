package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for the UMeng share/login SDK (not served by any registry): the callbacks of a
 * third-party authorization started by {@link UMShareAPI}.
 */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    /** @param data the platform profile: uid, openid, unionid, name, gender, iconurl */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}

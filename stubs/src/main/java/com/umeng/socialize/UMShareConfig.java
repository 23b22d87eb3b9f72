package com.umeng.socialize;

/**
 * Stand-in for the UMeng share/login SDK (not served by any registry): options handed to
 * {@link UMShareAPI#setShareConfig}.
 */
public class UMShareConfig {
    /**
     * Nothing reads this flag in this stub, unlike the SDK, which honors it.
     */
    boolean needAuthOnGetUserInfo;

    /** Asks getPlatformInfo to authorize again even when the platform is already authorized. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}

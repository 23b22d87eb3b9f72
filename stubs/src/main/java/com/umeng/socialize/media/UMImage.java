package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the UMeng share/login SDK (not served by any registry): an image (here a resource)
 * attached to a share.
 */
public class UMImage {
    public final int mResId;

    /**
     * Only a resource id here; the context is ignored. The SDK also takes URLs, files and bitmaps.
     */
    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}

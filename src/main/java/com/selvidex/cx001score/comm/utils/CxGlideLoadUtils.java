package com.selvidex.cx001score.comm.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载网络图片（活动入口图片等）
 */
public class CxGlideLoadUtils {

    private static CxGlideLoadUtils mInstance = new CxGlideLoadUtils();

    private CxGlideLoadUtils() {
    }

    public static CxGlideLoadUtils getInstance() {
        return mInstance;
    }

    public void glideLoad(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void glideLoad(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).into(imageView);
    }
}

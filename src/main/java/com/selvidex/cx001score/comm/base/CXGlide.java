/*
 * Wraps a Glide RequestManager tied to a context or fragment and applies the app's image options.
 * Each getIns call makes a new wrapper, and loads follow the lifecycle of whatever was passed in.
 */
package com.selvidex.cx001score.comm.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.selvidex.cx001score.R;

/**
 * Glide 图片加载：球队图标、用户头像
 */
public class CXGlide {

    private final RequestManager mRequestManager;

    private CXGlide(RequestManager requestManager) {
        mRequestManager = requestManager;
    }

    /**
     * Makes a new wrapper on every call; nothing is cached between calls.
     */
    public static CXGlide getIns(Context context) {
        return new CXGlide(Glide.with(context));
    }

    /**
     * 跟随 fragment 的生命周期
     */
    public static CXGlide getInsByFragment(Fragment fragment) {
        return new CXGlide(Glide.with(fragment));
    }

    /**
     * 球队图标，无图时显示默认队徽
     */
    public void loadTeamImage(String url, ImageView imageView) {
        // The placeholder shows while the image loads, and the error image replaces it when the
        // load fails.
        mRequestManager.load(url)
                .apply(new RequestOptions().placeholder(R.drawable.default_team).error(R.drawable.default_team))
                .into(imageView);
    }

    /**
     * 用户头像，圆形裁剪，无图时显示默认头像
     */
    public void loadUserIcon(String url, ImageView imageView) {
        mRequestManager.load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.default_team).error(R.drawable.default_team))
                .into(imageView);
    }
}

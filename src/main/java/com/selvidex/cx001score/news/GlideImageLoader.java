/*
 * Lets the banner library's ImageLoader hand each image path to Glide, which loads it into the
 * given ImageView.
 */
package com.selvidex.cx001score.news;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader  extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}

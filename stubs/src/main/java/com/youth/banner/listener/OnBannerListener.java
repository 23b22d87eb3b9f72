package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.x (not served for the Support Library): told which image of a Banner was
 * tapped.
 */
public interface OnBannerListener {
    /** @param position the image's index in the list given to setImages */
    void OnBannerClick(int position);
}

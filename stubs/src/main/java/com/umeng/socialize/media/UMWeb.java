package com.umeng.socialize.media;

/**
 * Stand-in for the UMeng share/login SDK (not served by any registry): a web link shared by
 * {@code ShareAction.withMedia}.
 */
public class UMWeb {
    public final String mUrl;
    public String mTitle;
    public String mDescription;
    public UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}

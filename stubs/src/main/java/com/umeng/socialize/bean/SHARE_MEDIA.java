package com.umeng.socialize.bean;

/**
 * Stand-in for the UMeng share/login SDK (not served by any registry): the platforms that share
 * and sign-in name, each with the word the share board shows for it.
 */
public enum SHARE_MEDIA {
    /**
     * Only these platforms exist in this stub; the SDK's enum has many more.
     */
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    SINA("新浪微博"),
    QQ("QQ"),
    QZONE("QQ空间"),
    MORE("更多"),
    SMS("短信"),
    EMAIL("邮件"),
    FLICKR("Flickr"),
    FOURSQUARE("Foursquare"),
    TUMBLR("Tumblr"),
    POCKET("Pocket"),
    PINTEREST("Pinterest"),
    INSTAGRAM("Instagram"),
    GOOGLEPLUS("Google+"),
    YNOTE("有道云笔记"),
    EVERNOTE("印象笔记");

    /** 分享面板上显示的名称 */
    public final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }
}

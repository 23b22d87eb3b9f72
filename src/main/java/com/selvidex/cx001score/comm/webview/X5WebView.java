/*
 * Presets a Tencent X5 WebView so that tapped links load inside the same view and pages can run
 * JavaScript and use DOM storage. Both constructors reach the two-argument one, which installs the
 * client and the settings.
 */
package com.selvidex.cx001score.comm.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯X5内核 WebView，打开 H5 页面与直播视频。
 * JavaScript 开启，页面内的链接在本 WebView 中打开（调用方可用 setWebViewClient 替换）。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl marks the navigation as handled here, so no outside
                // app is offered the link.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}

/*
 * Opens a URL passed in the intent in an X5WebView and shows the page's own title in the title
 * bar. loadUrl is the entry point. The base class runs initData, which reads the URL, before
 * initView loads it.
 */
package com.selvidex.cx001score.comm.base;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.webview.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页页面（竞猜、用户协议等），标题取网页标题
 */
public class CXH5Activity extends CXBaseActivity {

    private static final String KEY_URL = "key_url";

    private TextView tvTitle;
    private X5WebView webView;
    private String mUrl;

    public static void loadUrl(Context context, String url) {
        Intent intent = new Intent(context, CXH5Activity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cx_h5;
    }

    @Override
    protected void initData() {
        // Null when the activity was started without the extra.
        mUrl = getIntent().getStringExtra(KEY_URL);
    }

    @Override
    protected void initView() {
        // 新加的类没有 _ViewBinding，视图直接查找
        tvTitle = findViewById(R.id.activity_title);
        webView = findViewById(R.id.webview);
        // The title comes from the page itself, so the title bar follows navigation within the
        // page.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }
        });
        webView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}

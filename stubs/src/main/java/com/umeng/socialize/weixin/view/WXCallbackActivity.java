package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the UMeng share/login SDK (not served by any registry): the activity WeChat opens
 * to report back. Sign-in and share are handled locally by UMShareAPI, so nothing comes back here:
 * it just closes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

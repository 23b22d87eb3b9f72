/*
 * Inherits all behaviour from Umeng's WXCallbackActivity and adds nothing of its own.
 */
package com.selvidex.cx001score.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}

/*
 * Shows the world cup page in a web view when the fragment's view is first built.
 */
package com.selvidex.cx001score.activity;

import com.cx.applibrary.bean.ActivityInfoBeanModel;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.webview.X5WebView;

/**
 * 首页第5个标签页(世界杯): 在 X5WebView 里打开 init/activity 给出的 world_cup_link
 */
public class CXWorlCupFragment extends CXBaseFragment {

    private X5WebView webView;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxworld_cup;
    }

    @Override
    protected void initView() {
        webView = (X5WebView) mRootView.findViewById(R.id.webview);
        ActivityInfoBeanModel.ActivityInfoBean activityInfoBean = CXApplication.getInstance().getActivityInfoBean();
        // When no activity info has been stored yet, the web view is left blank, since initData
        // loads nothing.
        if (activityInfoBean != null) {
            webView.loadUrl(activityInfoBean.getWorld_cup_link());
        }
    }

    @Override
    protected void initData() {

    }
}

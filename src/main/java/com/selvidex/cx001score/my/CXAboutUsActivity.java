/*
 * Shows a titled screen whose body text comes from one about-us request. The text is taken from
 * the response's msg field rather than from a data payload. The callback writes into tvContent, so
 * the view lookup in initView must be done before the response returns.
 */
package com.selvidex.cx001score.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;

/**
 * 关于我们: 显示 sp/about 返回的文字
 */
public class CXAboutUsActivity extends CXBaseActivity {

    private TextView tvContent;

    /**
     * No new-task flag is added, so the context must be an Activity for startActivity to work on
     * all platform versions.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, CXAboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void initView() {
        TextView titleName = (TextView) findViewById(R.id.activity_title);
        // Fixed text rather than a string resource.
        titleName.setText("关于我们");
        // Kept as a field because the request callback fills it later.
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    protected void initData() {
        CXHttp.getInstance().cxapiService.getAboutUs()
                .compose(CXRxSchedulers.<CXBaseResponse>compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this, true) {
                    @Override
                    public void onHandlerData(CXBaseResponse response) {
                        // 关于我们的文字在 msg 里
                        tvContent.setText(response.getMsg());
                    }
                });
    }
}

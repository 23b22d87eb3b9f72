package com.selvidex.cx001score.comm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cx.applibrary.Utils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新头部. Its text follows the height the refresh layout gives it: shorter than its own
 * 60dp while the list is pulled ("下拉刷新"), taller once pulled far enough to refresh on release
 * ("释放刷新"), and its own height while refreshing ("正在刷新").
 */
public class CxRefreshClassicHeadView extends TextView implements RefreshHeader {

    public static final String TEXT_PULL = "下拉刷新";
    public static final String TEXT_RELEASE = "释放刷新";
    public static final String TEXT_REFRESHING = "正在刷新";

    private int mHeaderHeight;

    public CxRefreshClassicHeadView(Context context) {
        this(context, null);
    }

    public CxRefreshClassicHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) Utils.dp2px(getResources(), 60);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setMinimumHeight(mHeaderHeight);
        setTextColor(Color.GRAY);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setText(TEXT_PULL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h < mHeaderHeight) {
            setText(TEXT_PULL);
        } else if (h > mHeaderHeight) {
            setText(TEXT_RELEASE);
        } else {
            setText(TEXT_REFRESHING);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}

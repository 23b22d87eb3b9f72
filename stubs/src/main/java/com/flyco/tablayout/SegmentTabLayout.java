package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Stand-in for FlycoTabLayout 2.x (not served for the Support Library): a segmented control, one
 * equal-width segment per title in a framed row, the current one filled with the theme's accent
 * colour. Tapping a segment makes it current and reports the tap.
 */
public class SegmentTabLayout extends LinearLayout {
    private final int mColor;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue value = new TypedValue();
        // Only the theme's accent colour (or a fixed fallback) is used; the tl_ XML attributes
        // that FlycoTabLayout reads for colours and sizes are ignored here.
        mColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true) ? value.data : 0xFF3C8CE7;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), mColor);
        frame.setCornerRadius(dp(3));
        setBackground(frame);
        int inset = dp(1);
        setPadding(inset, inset, inset, inset);
    }

    public void setTabData(String[] titles) {
        // An empty array is accepted and leaves no segments, whereas FlycoTabLayout throws
        // IllegalStateException when the titles are null or empty.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setPadding(dp(8), dp(4), dp(8), dp(4));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /** Makes the tab current; the listener is not told. */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    private void onTabClick(int position) {
        if (position != mCurrentTab) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean current = i == mCurrentTab;
            tab.setSelected(current);
            tab.setBackgroundColor(current ? mColor : Color.TRANSPARENT);
            tab.setTextColor(current ? Color.WHITE : mColor);
        }
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}

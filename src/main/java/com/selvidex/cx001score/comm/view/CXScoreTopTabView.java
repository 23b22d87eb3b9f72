package com.selvidex.cx001score.comm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cx.applibrary.Utils;

/**
 * 比分页顶部的足球/篮球切换. Football is selected at first; tapping the other side selects it and
 * reports the change, tapping the selected side does nothing.
 */
public class CXScoreTopTabView extends LinearLayout implements View.OnClickListener {

    private static final int COLOR_SELECTED_TEXT = Color.parseColor("#0b7ee9");

    private TextView tvFootball;
    private TextView tvBasketball;
    private boolean isFoot = true;
    private OnTabChangeListener mListener;

    public CXScoreTopTabView(Context context) {
        this(context, null);
    }

    public CXScoreTopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int stroke = (int) Utils.dp2px(getResources(), 1);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(stroke, Color.WHITE);
        border.setCornerRadius((int) Utils.dp2px(getResources(), 4));
        setBackground(border);
        setPadding(stroke, stroke, stroke, stroke);
        tvFootball = addTab("足球");
        tvBasketball = addTab("篮球");
        showSelected();
    }

    private TextView addTab(String text) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int horizontal = (int) Utils.dp2px(getResources(), 14);
        int vertical = (int) Utils.dp2px(getResources(), 4);
        tab.setPadding(horizontal, vertical, horizontal, vertical);
        tab.setOnClickListener(this);
        addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tab;
    }

    private void showSelected() {
        tvFootball.setSelected(isFoot);
        tvBasketball.setSelected(!isFoot);
        tvFootball.setTextColor(isFoot ? COLOR_SELECTED_TEXT : Color.WHITE);
        tvFootball.setBackgroundColor(isFoot ? Color.WHITE : Color.TRANSPARENT);
        tvBasketball.setTextColor(isFoot ? Color.WHITE : COLOR_SELECTED_TEXT);
        tvBasketball.setBackgroundColor(isFoot ? Color.TRANSPARENT : Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        boolean foot = v == tvFootball;
        if (foot == isFoot) return;
        isFoot = foot;
        showSelected();
        if (mListener != null) {
            mListener.onTabChange(isFoot);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mListener = listener;
    }

    public interface OnTabChangeListener {
        /**
         * isFoot: true when football was chosen, false for basketball.
         */
        void onTabChange(boolean isFoot);
    }
}

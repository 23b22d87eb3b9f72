package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served for the Support Library): the plain footer that
 * SmartRefreshLayout.setRefreshFooter shows below the content while pulling up and loading.
 */
public class ClassicsFooter extends LinearLayout {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        TextView text = new TextView(context);
        // The text is fixed here; the library's ClassicsFooter changes its text with the loading
        // state and shows an arrow or progress.
        text.setText("加载更多");
        addView(text);
    }
}

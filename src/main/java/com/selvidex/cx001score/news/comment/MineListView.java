/*
 * A LinearLayout that builds every child from a MineListAdapter instead of recycling views.
 * setAdapter registers this view as the adapter's change listener and builds the children at once.
 * Each later notifyDataChanged removes them all and builds them again, adding a spacing margin
 * between items.
 */
package com.selvidex.cx001score.news.comment;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.selvidex.cx001score.R;

public class MineListView extends LinearLayout implements MineListAdapter.OnDataChangedListener {
    private static final String TAG = "CommentListView";
    private int              mVerticalSpacing;
    private MineListAdapter mAdapter;

    public MineListView(Context context) {
        this(context, null);
    }

    public MineListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineListView);
        // Reads the first MineListView attribute as a pixel offset, defaulting to 12 px when it is
        // unset.
        mVerticalSpacing = a.getDimensionPixelOffset(0, 12); //默认值在这里设置
        a.recycle();

    }

    public void setAdapter(MineListAdapter adapter) {
        this.mAdapter = adapter;
        this.mAdapter.setOnDataChangedListener(this);
        initChild();
    }

    /**
     * Removes every child and builds one view per item, so each change costs work in proportion to
     * the item count.
     */
    private void initChild() {
        if (mAdapter != null) {
            removeAllViews();
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                View view = mAdapter.getView(this, i, mAdapter.getItem(i));
                //add margin
                if (i != count - 1) {
                    Log.e(TAG, "mVerticalSpacing is " + mVerticalSpacing);
                    // view.getLayoutParams() must not be null, which holds for views inflated with
                    // this view as parent.
                    MarginLayoutParams messageTextViewMlp = new MarginLayoutParams(view.getLayoutParams());
                    messageTextViewMlp.setMargins(0, 0, 0, mVerticalSpacing);
                    view.setLayoutParams(messageTextViewMlp);

                }
                this.addView(view);
            }
        }
    }

    @Override
    public void onChanged() {
        initChild();
    }
}

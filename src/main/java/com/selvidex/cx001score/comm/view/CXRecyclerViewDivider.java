package com.selvidex.cx001score.comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线. orientation is the direction of the line: LinearLayoutManager.HORIZONTAL
 * draws a line under each item (for vertical lists), VERTICAL a line right of each item (for
 * horizontal lists). With a span count the list is a grid and every cell gets the gap under it and
 * on its right.
 */
public class CXRecyclerViewDivider extends RecyclerView.ItemDecoration {

    private int mOrientation;
    private int mDividerHeight;
    private int mSpanCount;
    private Paint mPaint;

    public CXRecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, dividerColor, 0);
    }

    /**
     * spanCount: columns of the grid; 0 for a plain list.
     */
    public CXRecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, int spanCount) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mSpanCount = spanCount;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isGrid() {
        return mSpanCount > 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isGrid()) {
            outRect.set(0, 0, mDividerHeight, mDividerHeight);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (isGrid() || mOrientation == LinearLayoutManager.HORIZONTAL) {
                // 底部横线; in a grid it also covers the corner of the right gap
                c.drawRect(left, bottom, right + (isGrid() ? mDividerHeight : 0), bottom + mDividerHeight, mPaint);
            }
            if (isGrid() || mOrientation != LinearLayoutManager.HORIZONTAL) {
                // 右侧竖线
                c.drawRect(right, top, right + mDividerHeight, bottom, mPaint);
            }
        }
    }
}

/*
 * Every cell view is created and bound up front and placed in nested scroll views, with none
 * recycled, unlike ExcelPanel, which shows its cells through RecyclerViews that reuse cell views
 * as they scroll.
 */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for ExcelPanel (not served for the Support Library): a table with a top header row, a
 * left column and body cells, all from a BaseExcelPanelAdapter. The corner and the left column
 * stay put while the headers and the body scroll sideways together; the left column and the body
 * scroll up and down together. Each column takes the width of its widest cell and each row the
 * height of its tallest one.
 */
public class ExcelPanel extends LinearLayout {
    private final FrameLayout mTopLeft;
    private final LinearLayout mTopRow;
    private final LinearLayout mLeftColumn;
    private final LinearLayout mRows;
    private BaseExcelPanelAdapter<?, ?, ?> mAdapter;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinkedScrollView topScroll = new LinkedScrollView(context);
        LinkedScrollView bodyScroll = new LinkedScrollView(context);
        topScroll.mPartner = bodyScroll;
        bodyScroll.mPartner = topScroll;
        topScroll.setHorizontalScrollBarEnabled(false);

        LinearLayout top = new LinearLayout(context);
        mTopLeft = new FrameLayout(context);
        top.addView(mTopLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTopRow = new LinearLayout(context);
        topScroll.addView(mTopRow);
        top.addView(topScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout body = new LinearLayout(context);
        mLeftColumn = new LinearLayout(context);
        mLeftColumn.setOrientation(VERTICAL);
        body.addView(mLeftColumn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mRows = new LinearLayout(context);
        mRows.setOrientation(VERTICAL);
        bodyScroll.addView(mRows);
        body.addView(bodyScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ScrollView bodyVertical = new ScrollView(context);
        bodyVertical.addView(body);
        addView(bodyVertical, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        if (mAdapter != null) {
            mAdapter.mPanel = null;
        }
        mAdapter = adapter;
        adapter.mPanel = this;
        rebuild();
    }

    /** Drops every cell and creates and binds them again from the adapter's data. */
    void rebuild() {
        mTopLeft.removeAllViews();
        mTopRow.removeAllViews();
        mLeftColumn.removeAllViews();
        mRows.removeAllViews();
        // the corner and the header row stay: their sizes are measured again for the new cells
        mTopLeft.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        mTopLeft.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        mTopRow.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        View corner = mAdapter.onCreateTopLeftView();
        if (corner != null) {
            mTopLeft.addView(corner);
        }
        int columns = mAdapter.getTopCount();
        for (int h = 0; h < columns; h++) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateTopViewHolder(mTopRow, 0);
            mAdapter.onBindTopViewHolder(holder, h);
            mTopRow.addView(holder.itemView);
        }
        for (int v = 0; v < mAdapter.getLeftCount(); v++) {
            RecyclerView.ViewHolder left = mAdapter.onCreateLeftViewHolder(mLeftColumn, 0);
            mAdapter.onBindLeftViewHolder(left, v);
            mLeftColumn.addView(left.itemView);
            LinearLayout row = new LinearLayout(getContext());
            for (int h = 0; h < columns; h++) {
                RecyclerView.ViewHolder cell = mAdapter.onCreateCellViewHolder(row, 0);
                mAdapter.onBindCellViewHolder(cell, v, h);
                row.addView(cell.itemView);
            }
            mRows.addView(row);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (alignCells()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** Sizes the cells of a column, and of a row, alike from their measured sizes; true if any changed. */
    private boolean alignCells() {
        boolean changed = false;
        for (int c = 0; c < mTopRow.getChildCount(); c++) {
            int width = mTopRow.getChildAt(c).getMeasuredWidth();
            for (int r = 0; r < mRows.getChildCount(); r++) {
                width = Math.max(width, ((ViewGroup) mRows.getChildAt(r)).getChildAt(c).getMeasuredWidth());
            }
            changed |= setSize(mTopRow.getChildAt(c), width, -1);
            for (int r = 0; r < mRows.getChildCount(); r++) {
                changed |= setSize(((ViewGroup) mRows.getChildAt(r)).getChildAt(c), width, -1);
            }
        }
        int leftWidth = mTopLeft.getMeasuredWidth();
        for (int r = 0; r < mLeftColumn.getChildCount(); r++) {
            leftWidth = Math.max(leftWidth, mLeftColumn.getChildAt(r).getMeasuredWidth());
        }
        changed |= setSize(mTopLeft, leftWidth, -1);
        for (int r = 0; r < mLeftColumn.getChildCount(); r++) {
            View left = mLeftColumn.getChildAt(r);
            View row = mRows.getChildAt(r);
            int height = Math.max(left.getMeasuredHeight(), row.getMeasuredHeight());
            changed |= setSize(left, leftWidth, height);
            changed |= setSize(row, -1, height);
        }
        int topHeight = Math.max(mTopLeft.getMeasuredHeight(), mTopRow.getMeasuredHeight());
        changed |= setSize(mTopLeft, -1, topHeight);
        changed |= setSize(mTopRow, -1, topHeight);
        return changed;
    }

    private static boolean setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        boolean changed = false;
        if (width >= 0 && params.width != width) {
            params.width = width;
            changed = true;
        }
        if (height >= 0 && params.height != height) {
            params.height = height;
            changed = true;
        }
        return changed;
    }

    /** Scrolls its partner sideways with it: the header row and the body. */
    private static class LinkedScrollView extends HorizontalScrollView {
        LinkedScrollView mPartner;

        LinkedScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (mPartner != null && mPartner.getScrollX() != l) {
                mPartner.scrollTo(l, 0);
            }
        }
    }
}

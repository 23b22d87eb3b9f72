/*
 * Adds the same spacing on all four sides of every RecyclerView item, so edge items sit one space
 * from the list border.
 */
package com.selvidex.cx001score.comm.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CXGridViewDivider extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    private int orientation = -1;

    public CXGridViewDivider(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    public CXGridViewDivider(int orientation, int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 8 each item gets 8 px on every side, so two neighbouring items end up 16 px
        // apart.
        outRect.set(space, space, space, space);
    }
}

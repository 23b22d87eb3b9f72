/*
 * Adds horizontal gaps to cells of the letter-grouped filter grid. The decoration only acts when
 * the list uses a GridLayoutManager with a CXGameLetterFilterGridViewAdapter, and when the cell
 * view carries an Integer tag. The tag is mapped through getGridViewIndex, and the index modulo 3
 * picks the gap: 0 gets right padding, 1 gets left padding, and 2 gets none. For example, index 4
 * gives 1, so the cell gets left padding.
 */
package com.selvidex.cx001score.score.controller;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.adapter.CXGameLetterFilterGridViewAdapter;

/**
 * 分割线
 **/

public class RecyclerSpace extends RecyclerView.ItemDecoration {
    /**
     * Initialized but never read by this class.
     */
    private int firtLetterIndex = 0;
    private Context context;

    public RecyclerSpace(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof CXGameLetterFilterGridViewAdapter) {
            // Views without an Integer tag keep whatever offsets the base call set.
            Integer postion = (Integer) view.getTag();
            if (postion != null) {
                int tmpPosition = ((CXGameLetterFilterGridViewAdapter) adapter)
                        .getGridViewIndex(postion);
                switch (tmpPosition % 3) {
                    case 0:
                        outRect.right = (int) context.getResources().getDimension(R.dimen.filter_cell_padding_right);
                        break;
                    case 1:
                        outRect.left = (int) context.getResources().getDimension(R.dimen.filter_cell_padding_left);
                        break;
                    default:
                        outRect.left = 0;
                        outRect.right = 0;
                        break;
                }
            }
        }
    }
}

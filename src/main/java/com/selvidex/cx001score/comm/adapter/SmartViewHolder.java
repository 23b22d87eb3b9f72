/*
 * Adds nothing to RecyclerView.ViewHolder beyond wrapping the inflated row view.
 */
package com.selvidex.cx001score.comm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of one BaseRecyclerAdapter row; the callers find their views on itemView.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder {

    public SmartViewHolder(View itemView) {
        super(itemView);
    }
}

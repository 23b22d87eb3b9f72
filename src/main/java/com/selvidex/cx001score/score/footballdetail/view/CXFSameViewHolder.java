/*
 * RecyclerView row holder that keeps seven TextViews: time, match, upper, original, lower, score
 * and plate. They are bound from itemView in the constructor, so an adapter can set their text
 * directly.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

public class CXFSameViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.time)
    public TextView tvTime;

    @BindView(R.id.match)
    public TextView tvMatch;

    @BindView(R.id.upper)
    public TextView tvUpper;

    @BindView(R.id.original)
    public TextView tvOriginal;

    @BindView(R.id.lower)
    public TextView tvLower;

    @BindView(R.id.score)
    public TextView tvScore;

    @BindView(R.id.plate)
    public TextView tvPlate;

    public CXFSameViewHolder(View itemView) {
        super(itemView);
        // The seven public fields are null until this call completes.
        ButterKnife.bind(this,itemView);
    }
}

/*
 * RecyclerView row holder that keeps the time, match, left and right TextViews of one item, bound
 * from itemView in the constructor.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

public class CXFHistoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.time)
    public TextView tvTime;
    @BindView(R.id.match)
    public TextView tvMatch;
    @BindView(R.id.left)
    public TextView tvLeft;
    @BindView(R.id.right)
    public TextView tvRight;
    public CXFHistoryViewHolder(View itemView) {
        super(itemView);
        // The four fields are null until this bind runs.
        ButterKnife.bind(this,itemView);
    }
}

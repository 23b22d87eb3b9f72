/*
 * RecyclerView row holder that keeps five TextViews, for time, match, host team, score and guest
 * team, all bound from itemView when the holder is created.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

public class CXFNearViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.time)
    public TextView tvTime;
    @BindView(R.id.match)
    public TextView tvMatch;
    @BindView(R.id.host_team)
    public TextView tvHostTeam;
    @BindView(R.id.score)
    public TextView tvScore;
    @BindView(R.id.guest_team)
    public TextView tvGuestTeam;
    public CXFNearViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means the fields are ready before any adapter writes to them.
        ButterKnife.bind(this,itemView);
    }
}

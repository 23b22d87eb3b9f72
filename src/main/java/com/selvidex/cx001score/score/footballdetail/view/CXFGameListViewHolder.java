/*
 * RecyclerView row holder that keeps the time, match and two team-name TextViews of one item, so
 * an adapter can fill them without repeated lookups.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

public class CXFGameListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.time)
    public TextView tvTime;
    @BindView(R.id.match)
    public TextView tvMatch;
    @BindView(R.id.host_team_name)
    public TextView tvHostTeam;
    @BindView(R.id.guest_team_name)
    public TextView tvGuestTeam;
    public CXFGameListViewHolder(View itemView) {
        super(itemView);
        // Fills the four fields from itemView; they are null before this call.
        ButterKnife.bind(this,itemView);
    }
}

/*
 * Row holder for a RecyclerView list that exposes six public text views for the adapter to fill.
 */
package com.selvidex.cx001score.score.basketballdetail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

public class CXBasketballAgainstVH extends RecyclerView.ViewHolder {
    @BindView(R.id.date)
    public TextView tvDate;
    @BindView(R.id.match)
    public TextView tvMatch;
    @BindView(R.id.host_team_name)
    public TextView tvHostTeam;
    @BindView(R.id.score_against)
    public TextView tvScoreAgainst;
    @BindView(R.id.guest_team_name)
    public TextView tvGuestTeam;
    @BindView(R.id.pankou)
    public TextView tvPanKou;

    public CXBasketballAgainstVH(View itemView) {
        super(itemView);
        // ButterKnife fills every @BindView field during this call, so the fields are usable as
        // soon as construction returns.
        ButterKnife.bind(this, itemView);
    }
}

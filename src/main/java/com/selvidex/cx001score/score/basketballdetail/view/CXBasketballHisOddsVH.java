/*
 * Row holder for a RecyclerView list, exposing seven public text views that an adapter fills for
 * each row.
 */
package com.selvidex.cx001score.score.basketballdetail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

public class CXBasketballHisOddsVH extends RecyclerView.ViewHolder {
    @BindView(R.id.date)
    public TextView tvDate;
    @BindView(R.id.match)
    public TextView tvMatch;
    @BindView(R.id.host_team)
    public TextView tvHostTeam;
    @BindView(R.id.score)
    public TextView tvScore;
    @BindView(R.id.guest_team)
    public TextView tvGuestTeam;
    @BindView(R.id.dividing)
    public TextView tvDividing;
    @BindView(R.id.pankou)
    public TextView tvPankou;

    public CXBasketballHisOddsVH(View itemView) {
        super(itemView);
        // ButterKnife resolves all seven @BindView fields here and throws if the row layout lacks
        // any of the ids.
        ButterKnife.bind(this, itemView);
    }
}

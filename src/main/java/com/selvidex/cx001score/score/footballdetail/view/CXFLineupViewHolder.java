/*
 * RecyclerView row holder that keeps the player_number and player_name TextViews of one item,
 * bound from itemView in the constructor.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

public class CXFLineupViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.player_number)
    public TextView tvPlayerNum;
    @BindView(R.id.player_name)
    public TextView tvPlayerName;

    public CXFLineupViewHolder(View itemView) {
        super(itemView);
        // Both fields stay null until this call returns.
        ButterKnife.bind(this,itemView);
    }
}

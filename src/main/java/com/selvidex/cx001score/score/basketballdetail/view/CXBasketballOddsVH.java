/*
 * Row holder for a RecyclerView list exposing nine public text views: all, win, go, loss and win
 * percent, then big, go2, small and big percent.
 */
package com.selvidex.cx001score.score.basketballdetail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

public class CXBasketballOddsVH extends RecyclerView.ViewHolder {
    @BindView(R.id.all)
    public TextView tvAll;
    @BindView(R.id.win)
    public TextView tvWin;
    /**
     * The field is tvGo1 though its id is go; the second one, tvGo2, uses go2.
     */
    @BindView(R.id.go)
    public TextView tvGo1;
    @BindView(R.id.loss)
    public TextView tvLoss;
    @BindView(R.id.win_percent)
    public TextView tvWinPercent;
    @BindView(R.id.big)
    public TextView tvBig;
    @BindView(R.id.go2)
    public TextView tvGo2;
    @BindView(R.id.small)
    public TextView tvSmall;
    @BindView(R.id.big_percent)
    public TextView tvBigPercent;
    public CXBasketballOddsVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

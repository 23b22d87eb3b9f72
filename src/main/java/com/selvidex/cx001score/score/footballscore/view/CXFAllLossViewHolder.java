/*
 * Holds direct references to the views of one RecyclerView row whose layout shows the host and
 * guest scores in separate views and nine odds values in three groups. The constructor hands the
 * row view to ButterKnife, which finds CXFAllLossViewHolder_ViewBinding by name and runs its
 * constructor to fill every @BindView field by id. Once construction returns, all fields are set
 * and callers can write to them directly.
 */
package com.selvidex.cx001score.score.footballscore.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

public class CXFAllLossViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are public rather than private because ButterKnife assigns them from the
     * binding class, which cannot reach private fields.
     */
    @BindView(R.id.game_name)
    public TextView tvGameName;
    @BindView(R.id.game_time)
    public TextView tvGameTime;
    @BindView(R.id.game_information)
    public TextView tvGameInfo;
    //比赛中本场时间
    @BindView(R.id.gaming_time)
    public TextView tvGamingTime;
    //比赛赛事日期
    @BindView(R.id.game_date)
    public TextView tvGameDate;
    //比赛是否有直播
    @BindView(R.id.icon_gif_live)
    public ImageView ivGifLive;
    @BindView(R.id.icon_vedio_live)
    public ImageView ivVedioLive;
    /**
     * Host and guest scores use two views here, whereas CXFAllViewHolder shows the score in one
     * view.
     */
    @BindView(R.id.host_team_score)
    public TextView tvHostScore;
    @BindView(R.id.guest_team_score)
    public TextView tvGuestScore;
    /**
     * host_team fills tvGameTeamHost and game_team_host fills tvHostName, while CXFAllViewHolder
     * binds game_team_host to a field named tvGameTeamHost, so the same field name points at
     * different ids in the two holders.
     */
    @BindView(R.id.host_team)
    public TextView tvGameTeamHost;
    @BindView(R.id.guest_team)
    public TextView tvGameTeamGuest;
    @BindView(R.id.icon_care)
    public ImageView ivCare;
    @BindView(R.id.score_ban)
    public TextView tvGameScoroBan;
    @BindView(R.id.score_jiao)
    public TextView tvGameScoroJiao;
    /**
     * The nine odds views form three groups of three (no prefix, Hda, Ou), and each suffix 1 to 3
     * maps to the id with the same suffix.
     */
    @BindView(R.id.odds_1)
    public TextView tvOdds1;
    @BindView(R.id.odds_2)
    public TextView tvOdds2;
    @BindView(R.id.odds_3)
    public TextView tvOdds3;
    @BindView(R.id.odds_hda_1)
    public TextView tvOddsHda1;
    @BindView(R.id.odds_hda_2)
    public TextView tvOddsHda2;
    @BindView(R.id.odds_hda_3)
    public TextView tvOddsHda3;
    @BindView(R.id.odds_ou_1)
    public TextView tvOddsOu1;
    @BindView(R.id.odds_ou_2)
    public TextView tvOddsOu2;
    @BindView(R.id.odds_ou_3)
    public TextView tvOddsOu3;
    @BindView(R.id.lineNote)
    public View lineNote;
    @BindView(R.id.tvNote)
    public TextView tvNote;
    @BindView(R.id.tvHostRank)
    public TextView tvHostRank;
    @BindView(R.id.tvGusetRank)
    public TextView tvGusetRank;
    @BindView(R.id.game_team_host)
    public TextView tvHostName;
    @BindView(R.id.game_team_guest)
    public TextView tvGuestName;
    @BindView(R.id.llHostTechnologyData)
    public LinearLayout llHostTechnologyData;
    @BindView(R.id.llGuestTechnologyData)
    public LinearLayout llGuestTechnologyData;

    public CXFAllLossViewHolder(View itemView) {
        super(itemView);
        // Every field stays null until this call completes, and a layout that lacks any bound id
        // makes it throw.
        ButterKnife.bind(this,itemView);
    }
}

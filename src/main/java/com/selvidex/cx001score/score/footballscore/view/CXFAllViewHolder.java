/*
 * Holds direct references to the views of one RecyclerView row whose layout shows the score in a
 * single view and adds four card views, a league rank image and extra text views. As with
 * CXFAllLossViewHolder, the constructor calls ButterKnife.bind, which runs
 * CXFAllViewHolder_ViewBinding to assign every @BindView field. Callers then read and write these
 * public fields directly.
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

/**
 * 全部界面列表项的ViewHolder
 */
public class CXFAllViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivLeagueRank)
    public ImageView ivLeagueRank;
    @BindView(R.id.tvBs)
    public TextView tvBs;
    /**
     * A comment placed between an annotation and its field does not separate them, so the
     * annotation still binds the next declaration.
     */
    @BindView(R.id.game_name)
    //比赛名称
    public TextView tvGameName;
    @BindView(R.id.game_time)
    //比赛时间
    public TextView tvGameTime;
    /**
     * game_information is bound as an ImageView here but as a TextView in CXFAllLossViewHolder, so
     * each holder needs a layout whose game_information view has the matching type, or binding
     * throws.
     */
    @BindView(R.id.game_information)
    //比赛详情
    public ImageView tvGameInfo;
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
    //比分
    @BindView(R.id.game_score)
    public TextView tvGameScore;
    //主队
    @BindView(R.id.game_team_host)
    public TextView tvGameTeamHost;
    //客队
    @BindView(R.id.game_team_guest)
    public TextView tvGameTeamGuest;
    @BindView(R.id.icon_care)
    public ImageView ivCare;
    @BindView(R.id.score_ban)
    public TextView tvGameScoroBan;
    @BindView(R.id.score_jiao)
    public TextView tvGameScoroJiao;
    /**
     * The four card views split by team and by Y or R, and each matches the id of the same name
     * one to one.
     */
    @BindView(R.id.host_y_card)
    public TextView tvHostYCard;
    @BindView(R.id.host_r_card)
    public TextView tvHostRCard;
    @BindView(R.id.guest_y_card)
    public TextView tvGuestYCard;
    @BindView(R.id.guest_r_card)
    public TextView tvGuestRCard;
    @BindView(R.id.tvYapan)
    public TextView tvYapan;
    @BindView(R.id.lineNote)
    public View lineNote;
    @BindView(R.id.tvNote)
    public TextView tvNote;
    @BindView(R.id.tvHostRank)
    public TextView tvHostRank;
    @BindView(R.id.tvGusetRank)
    public TextView tvGusetRank;
    @BindView(R.id.llHostTechnologyData)
    public LinearLayout llHostTechnologyData;
    @BindView(R.id.llGuestTechnologyData)
    public LinearLayout llGuestTechnologyData;
    public CXFAllViewHolder(View itemView) {
        super(itemView);
        // Every field stays null until this returns, and a missing id or a mismatched view type
        // throws here.
        ButterKnife.bind(this,itemView);
    }
}

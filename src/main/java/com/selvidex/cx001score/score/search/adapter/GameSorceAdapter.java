/*
 * Renders the search result rows in a multi-type list of date header rows and football match rows,
 * and the constructor maps each type to its own layout. The constructor also works out once, from
 * the screen width and dimension resources, how wide each team side of a match row may be. convert
 * picks its branch from the row's view type. A match row is first styled by whether the match is
 * in progress, over or not yet started, then gets team names, half-time and corner text, and
 * finally a width cap on each team name based on the data beside it. Tapping a match row opens its
 * detail screen.
 */
package com.selvidex.cx001score.score.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.footballdetail.CXGameDetailActivity;
import com.selvidex.cx001score.score.footballscore.view.CXFAllViewHolder;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;

import java.util.List;

public class GameSorceAdapter extends BaseMultiItemQuickAdapter<GameSorceModelBean, BaseViewHolder> {
    /**
     * Used to launch the detail screen from row clicks.
     */
    private Context context;
    private int allModelAverageWidth = 0, dateModelAverageWidth = 0;

    public GameSorceAdapter(List<GameSorceModelBean> ls, Context context) {
        super(ls);
        this.context = context;
        float screenWithf = CXDeviceUtil.getScreenWidth(context);
        // Per-side width of a match row: the screen width minus the score column and both side
        // margins, halved. Example: a 1080 px screen, a 200 px score column and 30 px margins give
        // (1080 - 200 - 60) / 2 = 410 px.
        allModelAverageWidth = (int) (((screenWithf - context.getResources().getDimension(R.dimen.text_score_with)) - context.getResources().getDimension(R.dimen.public_margin_left_right) * 2) / 2);
        dateModelAverageWidth = (int) (((screenWithf - context.getResources().getDimension(R.dimen.public_margin_left_right) * 2) - 2) / 2 - context.getResources().getDimension(R.dimen.view_space));
        // Each view type is tied to a layout here, and the type ids must match what
        // GameSorceModelBean.getItemType returns.
        addItemType(GameSorceModelBean.DATE_TYPE, R.layout.view_item_title_date);
        addItemType(GameSorceModelBean.FOOTBALL_CONTENT_TYPE, R.layout.item_football_score_all_list);
        addItemType(GameSorceModelBean.BASKETBALL_CONTENT_TYPE, R.layout.item_basketball_score_all_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameSorceModelBean item) {
        switch (helper.getItemViewType()) {
            case GameSorceModelBean.DATE_TYPE:
                // The header date is in seconds and is turned into milliseconds. The text joins
                // the format-14 date with CXDateUtil.getWeek applied to the format-4 date string.
                helper.setText(R.id.tvDate, CXDateUtil.toData((item.getDate() * 1000), 14) + " " + CXDateUtil.getWeek(CXDateUtil.toData((item.getDate() * 1000), 4)));
                // The status shown is the one copied from the match that opened this day group
                // when the list was built.
                helper.setText(R.id.tvGameStatus, CXGameStatusUtil.getFStatusDesc(item.getGameStatus()));
                break;
            case GameSorceModelBean.FOOTBALL_CONTENT_TYPE://足球
                // A new holder wraps the recycled view on every bind, so its child views are
                // looked up again each time.
                CXFAllViewHolder holder = new CXFAllViewHolder(helper.itemView);
                // The listener is replaced on every bind so that a recycled row always opens the
                // match it currently shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//跳转单场比赛
                        CXGameDetailActivity.startAction(context, item.getBean());
                    }
                });
                FScheduleBean data = item.getBean();
                int status = data.getStatus();
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                // The 6 dp top margin is set on every bind so reused views keep the same spacing.
                layoutParams.topMargin = CXDeviceUtil.dp2px(mContext, 6);
                helper.itemView.setLayoutParams(layoutParams);
                String[] yapanArray = data.getOdds_label();
                // Odds text is shown only when the label array has exactly four entries, and then
                // the first three are joined with two spaces; otherwise a dash is shown.
                if (yapanArray != null && yapanArray.length == 4) {
                    holder.tvYapan.setText(yapanArray[0] + "  " + yapanArray[1] + "  " + yapanArray[2]);
                } else {
                    holder.tvYapan.setText("-");
                }
                // The competition supplies a colour resource id, which is resolved through the
                // application resources for the league marker.
                holder.ivLeagueRank.setBackgroundColor(CXApplication.getInstance().getResources().getColor(data.getCom().getColor()));
                String[] bsArray = data.getOdds_da_label();
                if (bsArray != null && bsArray.length == 4) {
                    holder.tvBs.setText(bsArray[0] + "  " + bsArray[1] + "  " + bsArray[2]);
                } else {
                    holder.tvBs.setText("-");
                }
                String homeRank = data.getHome_rank();
                // A rank appears in brackets only when it is non-empty and the global ranking
                // setting is on; otherwise the view is removed from the layout.
                if (!TextUtils.isEmpty(homeRank) && CXApplication.showTeamRanking) {
                    holder.tvHostRank.setVisibility(View.VISIBLE);
                    holder.tvHostRank.setText("[" + homeRank + "]");
                } else {
                    holder.tvHostRank.setVisibility(View.GONE);
                }
                String awayRank = data.getAway_rank();
                if (!TextUtils.isEmpty(awayRank) && CXApplication.showTeamRanking) {
                    holder.tvGusetRank.setVisibility(View.VISIBLE);
                    holder.tvGusetRank.setText("[" + awayRank + "]");
                } else {
                    holder.tvGusetRank.setVisibility(View.GONE);
                }
                String note = data.getNote();
                // A null or empty note hides both the divider line and the note text.
                if (TextUtils.isEmpty(note)) {
                    holder.lineNote.setVisibility(View.GONE);
                    holder.tvNote.setVisibility(View.GONE);
                } else {
                    holder.lineNote.setVisibility(View.VISIBLE);
                    holder.tvNote.setVisibility(View.VISIBLE);
                    holder.tvNote.setText(note);
                }
                // The short competition name is preferred, and the full name is used when the
                // short one is null or empty.
                if (data.getCom().getShort_name_zh() != null && !data.getCom().getShort_name_zh().isEmpty()) {
                    holder.tvGameName.setText(data.getCom().getShort_name_zh());
                } else {
                    holder.tvGameName.setText(data.getCom().getName_zh());
                }
                // Kick-off time; the seconds value is cast to long before the millisecond multiply
                // so it cannot overflow int.
                holder.tvGameTime.setText(CXDateUtil.getTime(((long) data.getDate() * 1000)));
                // Becomes true when any card count is shown or the status is 3, and at the end it
                // decides whether the corner text is visible.
                boolean isJioShow = false;
                // Three styles follow: a match in progress, a finished match, and any other
                // status, which is treated as not started.
                if (CXGameStatusUtil.isFGameOn(status)) {
                    holder.tvGameScore.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
                    holder.tvGameScore.getPaint().setFakeBoldText(false);
                    holder.tvGamingTime.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
                    holder.tvGameName.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
                    holder.tvGamingTime.setText(data.getTime_label());
                    // Live score and time label. Each card counter below is shown only when its
                    // count is non-zero, and showing one sets isJioShow.
                    holder.tvGameScore.setText(data.getHome_score() + " - " + data.getAway_score());
                    if (data.getHome_red_card() != 0) {
                        isJioShow = true;
                        holder.tvHostRCard.setVisibility(View.VISIBLE);
                        holder.tvHostRCard.setText(data.getHome_red_card() + "");
                    } else {
                        holder.tvHostRCard.setVisibility(View.GONE);
                    }
                    if (data.getAway_red_card() != 0) {
                        isJioShow = true;
                        holder.tvGuestRCard.setVisibility(View.VISIBLE);
                        holder.tvGuestRCard.setText(data.getAway_red_card() + "");
                    } else {
                        holder.tvGuestRCard.setVisibility(View.GONE);
                    }

                    if (data.getHome_yellow_card() != 0) {
                        isJioShow = true;
                        holder.tvHostYCard.setVisibility(View.VISIBLE);
                        holder.tvHostYCard.setText(data.getHome_yellow_card() + "");
                    } else {
                        holder.tvHostYCard.setVisibility(View.GONE);
                    }

                    if (data.getAway_yellow_card() != 0) {
                        isJioShow = true;
                        holder.tvGuestYCard.setVisibility(View.VISIBLE);
                        holder.tvGuestYCard.setText(data.getAway_yellow_card() + "");
                    } else {
                        holder.tvGuestYCard.setVisibility(View.GONE);
                    }
                    // The corner text is cleared and hidden here; the status 3 block and the
                    // isJioShow check after the branches set its final state.
                    holder.tvGameScoroJiao.setVisibility(View.INVISIBLE);
                    holder.tvGameScoroJiao.setText("");
                    holder.ivCare.setVisibility(View.VISIBLE);
                    // Live icons: a non-empty live value with action "1" shows both icons, a live
                    // value alone shows only the video icon, action "1" alone shows only the
                    // animated icon, and neither hides both.
                    if ((data.getLive() != null && !data.getLive().isEmpty()) && "1".equals(data.getAction())) {
                        holder.ivVedioLive.setVisibility(View.VISIBLE);
                        holder.ivGifLive.setVisibility(View.VISIBLE);
                    } else {
                        if (data.getLive() != null && !data.getLive().isEmpty()) {
                            holder.ivVedioLive.setVisibility(View.VISIBLE);
                            holder.ivGifLive.setVisibility(View.GONE);
                        } else {
                            if ("1".equals(data.getAction())) {
                                holder.ivVedioLive.setVisibility(View.GONE);
                                holder.ivGifLive.setVisibility(View.VISIBLE);
                            } else {
                                holder.ivVedioLive.setVisibility(View.GONE);
                                holder.ivGifLive.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The info label appears only when report equals 1.
                    if (data.getReport() == 1) {
                        holder.tvGameInfo.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvGameInfo.setVisibility(View.GONE);
                    }
                } else if (CXGameStatusUtil.isFGameOver(status)) {
                    // A finished match shows its final score in the primary colour and the
                    // game-over text, and hides both live icons and the info label. Its card
                    // counts follow the same non-zero rule as a live match.
                    holder.tvGameName.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
                    holder.ivCare.setVisibility(View.INVISIBLE);
                    holder.tvGamingTime.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
                    holder.tvGameScore.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.tvGameScore.setText(data.getHome_score() + " - " + data.getAway_score());
                    holder.tvGamingTime.setText(R.string.game_status_over);
                    if (data.getHome_red_card() != 0) {
                        isJioShow = true;
                        holder.tvHostRCard.setVisibility(View.VISIBLE);
                        holder.tvHostRCard.setText(data.getHome_red_card() + "");
                    } else {
                        holder.tvHostRCard.setVisibility(View.GONE);
                    }
                    if (data.getAway_red_card() != 0) {
                        isJioShow = true;
                        holder.tvGuestRCard.setVisibility(View.VISIBLE);
                        holder.tvGuestRCard.setText(data.getAway_red_card() + "");
                    } else {
                        holder.tvGuestRCard.setVisibility(View.GONE);
                    }

                    if (data.getHome_yellow_card() != 0) {
                        isJioShow = true;
                        holder.tvHostYCard.setVisibility(View.VISIBLE);
                        holder.tvHostYCard.setText(data.getHome_yellow_card() + "");
                    } else {
                        holder.tvHostYCard.setVisibility(View.GONE);
                    }

                    if (data.getAway_yellow_card() != 0) {
                        isJioShow = true;
                        holder.tvGuestYCard.setVisibility(View.VISIBLE);
                        holder.tvGuestYCard.setText(data.getAway_yellow_card() + "");
                    } else {
                        holder.tvGuestYCard.setVisibility(View.GONE);
                    }
                    holder.ivVedioLive.setVisibility(View.GONE);
                    holder.ivGifLive.setVisibility(View.GONE);
                    holder.tvGameInfo.setVisibility(View.GONE);
                    holder.tvGameScoroJiao.setText("");
                } else {//未开始的赛事
                    // A match that has not started shows a dash for the score and hides all card
                    // counters, so isJioShow stays false unless the status is 3.
                    holder.tvGameScore.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    holder.tvGameScore.getPaint().setFakeBoldText(false);
                    holder.tvGamingTime.setTextColor(mContext.getResources().getColor(R.color.text_tab_home_dark));
                    holder.tvGameName.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
                    holder.tvGamingTime.setText("");
                    holder.tvGameScore.setText("-");
                    holder.tvHostYCard.setVisibility(View.GONE);
                    holder.tvHostRCard.setVisibility(View.GONE);
                    holder.tvGuestYCard.setVisibility(View.GONE);
                    holder.tvGuestRCard.setVisibility(View.GONE);
                    holder.tvGameScoroJiao.setVisibility(View.INVISIBLE);
                    holder.tvGameScoroJiao.setText("");
                    holder.ivCare.setVisibility(View.VISIBLE);
                    if ((data.getLive() != null && !data.getLive().isEmpty()) && "1".equals(data.getAction())) {
                        holder.ivVedioLive.setVisibility(View.VISIBLE);
                        holder.ivGifLive.setVisibility(View.VISIBLE);
                    } else {
                        if (data.getLive() != null && !data.getLive().isEmpty()) {
                            holder.ivVedioLive.setVisibility(View.VISIBLE);
                            holder.ivGifLive.setVisibility(View.GONE);
                        } else {
                            if ("1".equals(data.getAction())) {
                                holder.ivVedioLive.setVisibility(View.GONE);
                                holder.ivGifLive.setVisibility(View.VISIBLE);
                            } else {
                                holder.ivVedioLive.setVisibility(View.GONE);
                                holder.ivGifLive.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (data.getReport() == 1) {
                        holder.tvGameInfo.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvGameInfo.setVisibility(View.GONE);
                    }
                }
                // The per-row date is hidden because the header rows carry the date.
                holder.tvGameDate.setVisibility(View.INVISIBLE);
                holder.tvGameTeamHost.setText(data.getHome().getName_zh());
                holder.tvGameTeamGuest.setText(data.getAway().getName_zh());
                // corner and half-time scores are only shown for status 3
                if (status == 3) {
                    // Status 3 forces the corner text visible. A corner count of -1 on either side
                    // gives a blank placeholder instead of the counts, and the half-time score is
                    // shown in brackets.
                    isJioShow = true;
                    if (data.getHome_jiao() != -1 && data.getAway_jiao() != -1) {
                        holder.tvGameScoroJiao.setText("角" + data.getHome_jiao() + "-" + data.getAway_jiao());
                    } else {
                        holder.tvGameScoroJiao.setText(" ");
                    }
                    holder.tvGameScoroBan.setText("(" + data.getHome_half() + "-" + data.getAway_half() + ")");
                    holder.tvGameScoroBan.setVisibility(View.VISIBLE);
                } else {
                    holder.tvGameScoroJiao.setVisibility(View.INVISIBLE);
                    holder.tvGameScoroBan.setVisibility(View.INVISIBLE);
                }
                // Example: a live match whose only card count is a home yellow of 2 sets
                // isJioShow, so the corner view is made visible even though its text was set empty
                // above.
                if (isJioShow) {
                    holder.tvGameScoroJiao.setVisibility(View.VISIBLE);
                } else {
                    holder.tvGameScoroJiao.setVisibility(View.INVISIBLE);
                }
                // Runs after every branch, so the care icon ends hidden on every match row
                // whatever was set above.
                holder.ivCare.setVisibility(View.INVISIBLE);
                // Both technology-data containers are measured with unspecified specs, after all
                // card visibility has been set, so each returns its natural width. Each team name
                // is then capped at the per-side width minus that width. Example: 410 px minus a
                // 120 px container leaves 290 px for the name.
                int codesw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int codesh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                holder.llHostTechnologyData.measure(codesw, codesh);
                int w = holder.llHostTechnologyData.getMeasuredWidth();
                holder.tvGameTeamHost.setMaxWidth(allModelAverageWidth - w);
                holder.llGuestTechnologyData.measure(codesw, codesh);
                int w1 = holder.llGuestTechnologyData.getMeasuredWidth();
                holder.tvGameTeamGuest.setMaxWidth(allModelAverageWidth - w1);
                break;
        }
    }
}

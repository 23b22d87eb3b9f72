/*
 * Binds football schedule items to RecyclerView rows in one of two layouts, chosen once by the
 * constructor's type argument, and lets the user follow or unfollow a match from each row. The
 * constructor works out two half-screen widths that onBindViewHolder later uses to cap team-name
 * widths after measuring the views beside the names. onBindViewHolder fills empty beans in for
 * missing parts, sets text and visibility according to mStatus, and wires the favourite icon and
 * the row tap. A favourite tap goes to one of the two request methods. On success they update the
 * bean, rebind the row, save the user to preferences and post a CollectRxObj under the "care"
 * RxBus tag.
 */
package com.selvidex.cx001score.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXAPIErrorCode;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXLogUtils;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.my.bean.CollectRxObj;
import com.selvidex.cx001score.score.footballscore.view.CXFAllLossViewHolder;
import com.selvidex.cx001score.score.footballscore.view.CXFAllViewHolder;
import com.selvidex.cx001score.score.model.apibean.Collect;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.List;

/**
 * Every row uses the same layout, picked by mType rather than by a per-item view type, and mStatus
 * likewise applies to all rows of one adapter.
 */
public class CXFScheduleListAdapter extends RecyclerView.Adapter {
    /**
     * Accepted values for the constructor's type argument; onCreateViewHolder and onBindViewHolder
     * switch on them.
     */
    public static final int FOOTBALL_ALL = 100;
    public static final int FOOTBALL_ALL_LOSS = 101;
    /**
     * The adapter holds the caller's list itself, so the caller's later edits to it appear after a
     * notify call, and the request callbacks write favourite flags straight into it.
     */
    private List<FScheduleBean> mDatas;
    private OnItemClickListener mItemClickListener;
    private int mStatus;
    private Context mContext;
    private int mType;
    /**
     * Available widths in pixels, computed once from the screen width; the bind code subtracts
     * measured view widths from them to get team-name maximum widths.
     */
    private int allModelAverageWidth = 0;
    private int dateModelAverageWidth = 0;
    public CXFScheduleListAdapter(Context context, List<FScheduleBean> datas, int type, int status, OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        this.mContext = context;
        this.mStatus = status;
        this.mDatas = datas;
        this.mType = type;

        float screenWidth = CXDeviceUtil.getScreenWidth(mContext);
        // Screen width minus the score column and both side margins, halved: with a 1080 screen, a
        // 150 score width and 30 margins, (1080 - 150 - 60) / 2 = 435; the int cast truncates any
        // fraction.
        allModelAverageWidth  = (int) ((screenWidth - context.getResources().getDimension(R.dimen.text_score_with) - 2 * context.getResources().getDimension(R.dimen.public_margin_left_right)) / 2);
        // Screen width minus both margins and 2 more pixels, halved, then less one view_space:
        // with 1080, 30 margins and 20 spacing, (1080 - 60 - 2) / 2 - 20 = 509 - 20 = 489.
        dateModelAverageWidth = (int) ((screenWidth - context.getResources().getDimension(R.dimen.public_margin_left_right) * 2  - 2)/ 2 - context.getResources().getDimension(R.dimen.view_space));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;

        // The layout is chosen by mType, not by viewType; any other mType leaves the holder null.
        switch (mType) {
            case FOOTBALL_ALL:
                // Inflating with attachToRoot false lets RecyclerView add the view itself while
                // the parent still supplies the layout params.
                view = LayoutInflater.from(CXApplication.getInstance()).inflate(R.layout.item_football_score_all_list, parent, false);

                holder = new CXFAllViewHolder(view);
                break;
            case FOOTBALL_ALL_LOSS:
                view = LayoutInflater.from(CXApplication.getInstance()).inflate(R.layout.item_football_score_date_all_list, parent, false);
                holder = new CXFAllLossViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final FScheduleBean schedBean = mDatas.get(position);

        // Missing home, away or league beans are replaced on the list item itself, so the
        // getName_zh and getCom calls below and later binds of this item find an object.
        if (schedBean.getHome() == null){
            schedBean.setHome(new TeamBean());
        }
        if (schedBean.getAway() == null){
            schedBean.setAway(new TeamBean());
        }
        if (schedBean.getCom() == null){
            schedBean.setCom(new LeagueBean());
        }
        switch (mType) {
            case FOOTBALL_ALL:
                CXFAllViewHolder viewHolder = (CXFAllViewHolder) holder;

                if (position == 0) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

                    // Every row gets a 6dp top margin converted to pixels for the screen density;
                    // the params object belongs to the item view, so it is set back to apply it.
                    params.topMargin = CXDeviceUtil.dp2px(mContext, 6);
                    holder.itemView.setLayoutParams(params);
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

                    params.topMargin = CXDeviceUtil.dp2px(mContext, 6);
                    holder.itemView.setLayoutParams(params);
                }

                String[] odds_label = schedBean.getOdds_label();
                // Only an array of exactly four entries is shown, and its first three join with
                // two spaces each: {"a","b","c","d"} gives "a  b  c"; any other length or null
                // shows "-".
                if (odds_label != null && odds_label.length == 4) {
                    viewHolder.tvYapan.setText(odds_label[0] + "  " + odds_label[1] + "  " + odds_label[2]);
                } else {
                    viewHolder.tvYapan.setText("-");
                }

                // The league bean's getColor value is passed to getColor as a color resource id.
                viewHolder.ivLeagueRank.setBackgroundColor(CXApplication.getInstance().getResources().getColor(schedBean.getCom().getColor()));

                String[] odds_da_label = schedBean.getOdds_da_label();
                if (odds_da_label != null && odds_da_label.length == 4) {
                    viewHolder.tvBs.setText(odds_da_label[0] + "  " + odds_da_label[1] + "  " + odds_da_label[2]);
                } else {
                    viewHolder.tvBs.setText("-");
                }

                String home_rank = schedBean.getHome_rank();

                // The rank shows only when it is non-empty and the app-wide showTeamRanking flag
                // is on, wrapped in brackets: "12" becomes "[12]".
                if (!TextUtils.isEmpty(home_rank) && CXApplication.showTeamRanking) {
                    viewHolder.tvHostRank.setVisibility(View.VISIBLE);
                    viewHolder.tvHostRank.setText("[" + home_rank + "]");
                } else {
                    viewHolder.tvHostRank.setVisibility(View.GONE);
                }

                String away_rank = schedBean.getAway_rank();

                if (!TextUtils.isEmpty(away_rank) && CXApplication.showTeamRanking) {
                    viewHolder.tvGusetRank.setVisibility(View.VISIBLE);
                    viewHolder.tvGusetRank.setText("[" + away_rank + "]");
                } else {
                    viewHolder.tvGusetRank.setVisibility(View.GONE);
                }

                String note = schedBean.getNote();

                if (TextUtils.isEmpty(note)) {
                    viewHolder.lineNote.setVisibility(View.GONE);
                    viewHolder.tvNote.setVisibility(View.GONE);
                } else {
                    viewHolder.lineNote.setVisibility(View.VISIBLE);
                    viewHolder.tvNote.setVisibility(View.VISIBLE);
                    viewHolder.tvNote.setText(note);
                }

                // The short league name wins when it is non-null and non-empty; otherwise the full
                // name is used.
                if (schedBean.getCom().getShort_name_zh() != null && !schedBean.getCom().getShort_name_zh().isEmpty()){
                    viewHolder.tvGameName.setText(schedBean.getCom().getShort_name_zh());
                }else{
                    viewHolder.tvGameName.setText(schedBean.getCom().getName_zh());
                }
                // getDate is in seconds; multiplying by the long 1000L keeps the product in long
                // arithmetic, since an int product overflows for any value above 2,147,483
                // seconds.
                viewHolder.tvGameTime.setText(CXDateUtil.getTime(schedBean.getDate() * 1000L));
                // Set true below when any card count is nonzero or mStatus is 3; it then decides
                // the visibility of tvGameScoroJiao after both branches.
                boolean showJiao = false;
                // With mStatus 2 the score shows as "-", every card count is hidden and the
                // favourite icon is visible; with any other status the final score, the
                // game_status_over text and the nonzero card counts are shown and the favourite
                // icon is made invisible.
                if (mStatus == 2) {
                    viewHolder.tvGameScore.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    viewHolder.tvGameScore.getPaint().setFakeBoldText(false);

                    viewHolder.tvGamingTime.setTextColor(mContext.getResources().getColor(R.color.text_tab_home_dark));
                    viewHolder.tvGameName.setTextColor(mContext.getResources().getColor(R.color.text_tab_home_dark));
                    viewHolder.tvGamingTime.setText("");
                    viewHolder.tvGameScore.setText("-");
                    viewHolder.tvHostYCard.setVisibility(View.GONE);
                    viewHolder.tvHostRCard.setVisibility(View.GONE);
                    viewHolder.tvGuestYCard.setVisibility(View.GONE);
                    viewHolder.tvGuestRCard.setVisibility(View.GONE);
                    viewHolder.tvGameScoroJiao.setVisibility(View.INVISIBLE);
                    viewHolder.tvGameScoroJiao.setText("");
                    viewHolder.ivCare.setVisibility(View.VISIBLE);

                    if (mStatus == 3) {
                        viewHolder.ivVedioLive.setVisibility(View.GONE);
                        viewHolder.ivGifLive.setVisibility(View.GONE);
                    } else if(schedBean.getLive() != null && !schedBean.getLive().isEmpty()) {
                        viewHolder.ivVedioLive.setVisibility(View.VISIBLE);
                        viewHolder.ivGifLive.setVisibility(View.GONE);
                    } else if ("1".equals(schedBean.getAction())) {
                        viewHolder.ivVedioLive.setVisibility(View.GONE);
                        viewHolder.ivGifLive.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ivVedioLive.setVisibility(View.GONE);
                        viewHolder.ivGifLive.setVisibility(View.GONE);
                    }
                    if (schedBean.getReport() == 1) {
                        viewHolder.tvGameInfo.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tvGameInfo.setVisibility(View.GONE);
                    }
                 } else {
                    viewHolder.tvGameName.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
                    viewHolder.ivCare.setVisibility(View.INVISIBLE);
                    viewHolder.tvGamingTime.setTextColor(mContext.getResources().getColor(R.color.appThemeColor));
                    viewHolder.tvGameScore.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    // Score text joins both sides with " - ": 2 and 1 give "2 - 1".
                    viewHolder.tvGameScore.setText(schedBean.getHome_score() + " - " + schedBean.getAway_score());
                    viewHolder.tvGamingTime.setText(R.string.game_status_over);

                    // Each card count shows only when nonzero, and any shown count turns showJiao
                    // on.
                    if (schedBean.getHome_red_card() != 0) {
                        viewHolder.tvHostRCard.setVisibility(View.VISIBLE);
                        viewHolder.tvHostRCard.setText(String.valueOf(schedBean.getHome_red_card()));
                        showJiao = true;
                    } else {
                        viewHolder.tvHostRCard.setVisibility(View.GONE);
                    }

                    if (schedBean.getAway_red_card() != 0) {
                        viewHolder.tvGuestRCard.setVisibility(View.VISIBLE);
                        viewHolder.tvGuestRCard.setText(String.valueOf(schedBean.getAway_red_card()));
                        showJiao = true;
                    } else {
                        viewHolder.tvGuestRCard.setVisibility(View.GONE);

                    }

                    if (schedBean.getHome_yellow_card() != 0) {
                        viewHolder.tvHostYCard.setVisibility(View.VISIBLE);
                        viewHolder.tvHostYCard.setText(String.valueOf(schedBean.getHome_yellow_card()));
                        showJiao = true;
                    } else {
                        viewHolder.tvHostYCard.setVisibility(View.GONE);
                    }

                    if (schedBean.getAway_yellow_card() != 0) {
                        viewHolder.tvGuestYCard.setVisibility(View.VISIBLE);
                        viewHolder.tvGuestYCard.setText(String.valueOf(schedBean.getAway_yellow_card()));
                        showJiao = true;
                    } else {
                        viewHolder.tvGuestYCard.setVisibility(View.GONE);
                    }

                    viewHolder.ivVedioLive.setVisibility(View.GONE);
                    viewHolder.ivGifLive.setVisibility(View.GONE);
                    viewHolder.tvGameInfo.setVisibility(View.GONE);
                }
                // A null or empty jc_num is shown as an empty string.
                viewHolder.tvGameDate.setText(TextUtils.isEmpty(schedBean.getJc_num()) ? "" : schedBean.getJc_num());
                viewHolder.tvGameTeamHost.setText(schedBean.getHome().getName_zh());
                viewHolder.tvGameTeamGuest.setText(schedBean.getAway().getName_zh());
                 if (mStatus == 3) {
                    // The text is built only when neither value is -1: 5 and 3 give "角5-3";
                    // otherwise a single space is shown.
                    if (schedBean.getHome_jiao() != -1 && schedBean.getAway_jiao() != -1) {

                        viewHolder.tvGameScoroJiao.setText("角" + schedBean.getHome_jiao() + "-" + schedBean.getAway_jiao());
                    } else {
                        viewHolder.tvGameScoroJiao.setText(" ");
                    }
                    // Half values are wrapped in brackets: 1 and 0 give "(1-0)".
                    viewHolder.tvGameScoroBan.setText("(" + schedBean.getHome_half() + "-" + schedBean.getAway_half() + ")");

                    showJiao = true;
                } else {
                    viewHolder.tvGameScoroJiao.setVisibility(View.INVISIBLE);
                    viewHolder.tvGameScoroBan.setVisibility(View.INVISIBLE);
                }

                if (showJiao) {
                    viewHolder.tvGameScoroJiao.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvGameScoroJiao.setVisibility(View.INVISIBLE);
                }

                //关注比赛
                if (schedBean.getIs_favorite() == 1) {
                    viewHolder.ivCare.setImageResource(R.mipmap.icon_collect_checked);
                } else if (schedBean.getIs_favorite() == 0) {
                    viewHolder.ivCare.setImageResource(R.mipmap.icon_collect_unchecked);
                }
                viewHolder.ivCare.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Without a logged-in user the tap opens the login screen and sends no
                        // request; a favourite value other than 0 or 1 does nothing.
                        if (CXApplication.getInstance().user == null) {
                            CXLoginActivity.startAction(mContext);
                        } else {
                            if (schedBean.getIs_favorite() == 0) {

                                // position and schedBean are the values captured when this row was
                                // bound.
                                requestCollectGameApi(position, schedBean.getGame_id());
                            } else if (schedBean.getIs_favorite() == 1) {
                                requestDelctionGameApi(position, schedBean.getGame_id());
                            }
                        }
                    }
                });
                // UNSPECIFIED specs with size 0 let a view report its natural size, which is
                // needed because the row has not been laid out yet during binding.
                final int widthMore = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int heightMore = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                viewHolder.llHostTechnologyData.measure(widthMore, heightMore);
                int hostWidth = viewHolder.llHostTechnologyData.getMeasuredWidth();

                // The host name may use whatever the average width leaves after the
                // technology-data view: 435 - 90 gives a maximum of 345 pixels.
                viewHolder.tvGameTeamHost.setMaxWidth(allModelAverageWidth - (hostWidth));

                viewHolder.llGuestTechnologyData.measure(widthMore, heightMore);
                int guestWidth = viewHolder.llGuestTechnologyData.getMeasuredWidth();

                viewHolder.tvGameTeamGuest.setMaxWidth(allModelAverageWidth - (guestWidth));

                break;
            case FOOTBALL_ALL_LOSS:
                CXFAllLossViewHolder viewHolderDate = (CXFAllLossViewHolder) holder;

                // This layout shows the note, ranks, league short name, date, report icon, full
                // and half scores and three odds rows; unlike the other layout, the ranks ignore
                // showTeamRanking.
                String noteDate = schedBean.getNote();

                if (TextUtils.isEmpty(noteDate)) {
                    viewHolderDate.lineNote.setVisibility(View.GONE);
                    viewHolderDate.tvNote.setVisibility(View.GONE);
                } else {
                    viewHolderDate.lineNote.setVisibility(View.VISIBLE);
                    viewHolderDate.tvNote.setVisibility(View.VISIBLE);
                    viewHolderDate.tvNote.setText(noteDate);
                }

                String home_rank_date = schedBean.getHome_rank();
                if (TextUtils.isEmpty(home_rank_date)) {
                    viewHolderDate.tvHostRank.setVisibility(View.GONE);
                } else {
                    viewHolderDate.tvHostRank.setVisibility(View.VISIBLE);
                    viewHolderDate.tvHostRank.setText("[" + home_rank_date + "]");
                }
                String away_rank_date = schedBean.getAway_rank();
                if (TextUtils.isEmpty(away_rank_date)) {
                    viewHolderDate.tvGusetRank.setVisibility(View.GONE);
                } else {
                    viewHolderDate.tvGusetRank.setVisibility(View.VISIBLE);
                    viewHolderDate.tvGusetRank.setText("[" + away_rank_date + "]");
                }

                viewHolderDate.tvGameName.setText(schedBean.getCom().getShort_name_zh());

                // The date is converted from seconds to milliseconds the same way as above, and
                // CXDateUtil.toData formats it with mode 3.
                String time = CXDateUtil.toData(schedBean.getDate() * 1000L, 3);
                viewHolderDate.tvGameTime.setText(time);

                if (schedBean.getReport() == 1) {//战报
                    viewHolderDate.tvGameInfo.setVisibility(View.VISIBLE);
                } else { //去掉图标
                    viewHolderDate.tvGameInfo.setVisibility(View.GONE);
                }

                viewHolderDate.tvGameDate.setText(schedBean.getJc_num());
                viewHolderDate.tvGameTeamHost.setText(schedBean.getHome().getName_zh());
                viewHolderDate.tvGameTeamGuest.setText(schedBean.getAway().getName_zh());
                viewHolderDate.tvGuestScore.setText(String.valueOf(schedBean.getAway_score()));
                viewHolderDate.tvHostScore.setText(String.valueOf(schedBean.getHome_score()));

                // Half values get the "半" prefix: 1 and 0 give "半1-0".
                viewHolderDate.tvGameScoroBan.setText("半" + schedBean.getHome_half() + "-" + schedBean.getAway_half());

                // Only mStatus 3 fills this view, with "角 - " when either value is -1; any other
                // status hides it with GONE.
                if (mStatus == 3) {
                    if (schedBean.getHome_jiao() != -1 && schedBean.getAway_jiao() != -1) {
                        viewHolderDate.tvGameScoroJiao.setText("角" + schedBean.getHome_jiao() + "-" + schedBean.getAway_jiao());
                    }else {
                        viewHolderDate.tvGameScoroJiao.setText("角 - ");
                    }
                } else {
                    viewHolderDate.tvGameScoroJiao.setVisibility(View.GONE);
                }

                // A missing odds array, or an index past its end, shows "-". String.valueOf turns
                // a null entry into the text "null".
                String[] odds_labels = schedBean.getOdds_label();
                String odds1 = oddsAt(odds_labels, 0);
                viewHolderDate.tvOdds1.setText(odds1);
                String odds2 = oddsAt(odds_labels, 1);
                viewHolderDate.tvOdds2.setText(odds2);
                String odds3 = oddsAt(odds_labels, 2);
                viewHolderDate.tvOdds3.setText(odds3);


                // The ou array fills the tvOddsHda views and the da array fills the tvOddsOu
                // views, each through oddsAt, so a short or null array shows "-" per missing slot.
                String[] odds_ou_labels = schedBean.getOdds_ou_label();
                String odds_ou_labels_1 = oddsAt(odds_ou_labels, 0);
                viewHolderDate.tvOddsHda1.setText(odds_ou_labels_1);
                String odds_ou_labels_2 = oddsAt(odds_ou_labels, 1);
                viewHolderDate.tvOddsHda2.setText(odds_ou_labels_2);
                String odds_ou_labels_3 = oddsAt(odds_ou_labels, 2);
                viewHolderDate.tvOddsHda3.setText(odds_ou_labels_3);

                String[] odds_da_labels = schedBean.getOdds_da_label();
                String odds_da_labels_1 = oddsAt(odds_da_labels, 0);
                viewHolderDate.tvOddsOu1.setText(odds_da_labels_1);
                String odds_da_labels_2 = oddsAt(odds_da_labels, 1);
                viewHolderDate.tvOddsOu2.setText(odds_da_labels_2);
                String odds_da_labels_3 = oddsAt(odds_da_labels, 2);
                viewHolderDate.tvOddsOu3.setText(odds_da_labels_3);

                //关注比赛
                if (schedBean.getIs_favorite() == 1) {
                    viewHolderDate.ivCare.setImageResource(R.mipmap.icon_collect_checked);
                } else if (schedBean.getIs_favorite() == 0) {
                    viewHolderDate.ivCare.setImageResource(R.mipmap.icon_collect_unchecked);
                }
                viewHolderDate.ivCare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CXApplication.getInstance().user == null) {
                            CXLoginActivity.startAction(mContext);
                        } else {
                            if (schedBean.getIs_favorite() == 0) {
                                requestCollectGameApi(position, schedBean.getGame_id());
                            } else if (schedBean.getIs_favorite() == 1) {
                                requestDelctionGameApi(position, schedBean.getGame_id());
                            }
                        }
                    }
                });

                final int widthMores = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int heightMores = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                viewHolderDate.llHostTechnologyData.measure(widthMores,heightMores);
                int widthHost = viewHolderDate.llHostTechnologyData.getMeasuredWidth();

                viewHolderDate.tvHostScore.measure(widthMores, heightMores);
                // heightHost holds the measured width of tvHostScore, which is also subtracted
                // from the name's room.
                int heightHost = viewHolderDate.tvHostScore.getMeasuredWidth();

                // Both measured widths come off the date-layout average: 489 - 80 - 40 leaves a
                // 369-pixel maximum for the host name.
                viewHolderDate.tvHostName.setMaxWidth(dateModelAverageWidth - widthHost - heightHost);


                viewHolderDate.llGuestTechnologyData.measure(widthMores,heightMores);
                int widthGuest = viewHolderDate.llGuestTechnologyData.getMeasuredWidth();

                viewHolderDate.tvGuestScore.measure(widthMores,heightMores);
                int heightGuest = viewHolderDate.tvGuestScore.getMeasuredWidth();

                viewHolderDate.tvGuestName.setMaxWidth(dateModelAverageWidth - widthGuest - heightGuest);
                break;
        }

        // Every row tap reports the bound position with a gameStatus of 0, whatever the layout or
        // mStatus.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onFItemClick(position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return (mDatas != null ? mDatas.size() : 0);
    }

    /**
     * Returns the entry's text when the index is inside the array: {"0.85","1/1.5","1.05"} with
     * index 1 gives "1/1.5".
     */
    private static String oddsAt(String[] labels, int index) {
        return (labels != null && labels.length > index) ? String.valueOf(labels[index]) : "-";
    }

    /**
     * Host callbacks; in this adapter only onFItemClick is called, from the row tap.
     */
    public interface OnItemClickListener {
        void onFCollectClick(int position);

        void onFItemClick(int position, int gameStatus);
    }

    /**
     * 关注比赛
     */
    private void requestCollectGameApi(final int position, final long game_id) {
        // The request runs through CXRxSchedulers.compose, and onHandlerData receives the parsed
        // Collect result.
        CXHttp.getInstance().cxapiService.collectGame(2, game_id).compose(CXRxSchedulers.<Collect>compose()).subscribe(new CXBaseObserver<Collect>(mContext, false) {
            @Override
            public void onHandlerData(Collect collect) {
                // Status 1 means success: the list item is flagged before notifyItemChanged, so
                // the rebind draws the checked icon from the new value.
                if (collect.getStatus() == 1) {
                    // position is the one captured at tap time, so the list must not have been
                    // reordered while the request was in flight.
                    mDatas.get(position).setIs_favorite(1);

                    notifyItemChanged(position);

                    // The user's collection is replaced with the server's value, and the user's
                    // toString output is stored under the "user" preference key so the change
                    // persists.
                    CXApplication.getInstance().user.setCollection(collect.getCollection());
                    CXAppSharePreference.put(mContext, "user", CXApplication.getInstance().user.toString());

                    CollectRxObj rxObj = new CollectRxObj();

                    rxObj.setIs_favorite(1);
                    rxObj.setGame_id(game_id);
                    rxObj.setType(2);
                    // Other screens that subscribe to the "care" tag receive the game id, the new
                    // favourite value 1 and type 2, and can sync their own state.
                    RxBus.get().post("care", rxObj);
                } else if (collect.getStatus() == CXAPIErrorCode.HTTP_CODE_PLEASE_LOGIN) {
                    CXLoginActivity.startAction(mContext);
                } else {
                    CXLogUtils.e(mContext.getString(R.string.toast_follow_failed));
                }
            }
        });
    }

    /**
     * 取消关注比赛
     */

    private void requestDelctionGameApi(final int position, final long game_id) {
        CXHttp.getInstance().cxapiService.delctionGame(2, game_id).compose(CXRxSchedulers.<Collect>compose()).subscribe(new CXBaseObserver<Collect>(mContext, false) {
            @Override
            public void onHandlerData(Collect collect) {
                // Only status 1 is handled: the flag is cleared to 0, the row rebinds with the
                // unchecked icon, the user is saved again and a "care" event with favourite value
                // 0 is posted; any other status changes nothing.
                if (collect.getStatus() == 1) {
                    mDatas.get(position).setIs_favorite(0);

                    notifyItemChanged(position);

                    CXApplication.getInstance().user.setCollection(collect.getCollection());

                    CXAppSharePreference.put(mContext, "user", CXApplication.getInstance().user.toString());

                    CollectRxObj rxObj = new CollectRxObj();

                    rxObj.setIs_favorite(0);
                    rxObj.setGame_id(game_id);
                    rxObj.setType(2);
                    RxBus.get().post("care", rxObj);
                }
            }
        });
    }
}

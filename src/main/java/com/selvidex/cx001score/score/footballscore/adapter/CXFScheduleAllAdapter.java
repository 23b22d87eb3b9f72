/*
 * Drives a grouped, expandable list of football matches, drawing each FScheduleBean child row in
 * one of two layouts chosen by mType and switched at runtime by changeItemView. Group 0 is treated
 * as in play: its rows show live scores, live icons and a blinking time flag. That flag is driven
 * by timeHandler, which flips ifPant once a second and rebinds group 0 while that group has
 * visible children. Outside care mode, rows in other groups show placeholders instead of scores;
 * in care mode every group other than index 1 shows scores. The star icon sends collect or remove
 * requests, and a successful reply updates the bean, the stored user and listeners on the "care"
 * bus topic.
 */
package com.selvidex.cx001score.score.footballscore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.model.apibean.Collect;
import com.selvidex.cx001score.score.model.bean.ExpandableSched;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CXFScheduleAllAdapter extends GroupedRecyclerViewAdapter {
    /**
     * View type for the single-line row that shows the score, handicap labels and total labels;
     * getChildViewType returns whichever of the two constants mType holds.
     */
    public static final int FOOTBALL_ALL = 100;
    /**
     * View type for the date-mode row with separate home and away score cells and three rows of
     * odds cells; selected by changeItemView(true).
     */
    public static final int FOOTBALL_ALL_LOSS = 101;
    /**
     * Blink phase of the time flag: true hides it and false shows it. Each timer tick flips it
     * before group 0 is rebound.
     */
    private boolean ifPant = true;
    /**
     * Whether the one-second loop should keep running. Binding a blinking group-0 row sets it to
     * start the loop, and each tick recomputes it from the child count of group 0.
     */
    private boolean ifOpenTimer = false;
    /**
     * Groups backing the adapter, held by reference. Each group's own expand flag decides whether
     * its children are counted at all.
     */
    private ArrayList<ExpandableSched> mGroups;
    private int mType;
    /**
     * Care mode: the star is always drawn checked, scores show in every group except 1, and group
     * 2 is labelled as finished.
     */
    private boolean isCare;
    /**
     * Width budget for a team name plus its technical data block in FOOTBALL_ALL rows. It is
     * computed once in the constructor from the screen width.
     */
    private int allModelAverageWidth = 0;
    /**
     * Width budget for FOOTBALL_ALL_LOSS rows, where the name must also leave room for its score
     * cell.
     */
    private int dateModelAverageWidth = 0;

    /**
     * Handler created with no Looper argument, so it runs on the Looper of the thread that
     * constructs the adapter. Message 0 is its only use.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ifPant = !ifPant;
            // Read before the refresh. It is 0 when group 0 is collapsed, so collapsing that group
            // ends the loop.
            int ingCount = getChildrenCount(0);
            refreshIngGameData();
            // The reschedule decision uses the flag from before this tick. When group 0 has just
            // emptied, one more tick is still posted, and that tick finds the flag cleared and
            // stops.
            if (ifOpenTimer) {
                timeHandler.sendEmptyMessageDelayed(0, 1000);
            }
            // Any child in group 0 keeps the loop alive, whether or not it blinks.
            if (ingCount > 0) {
                ifOpenTimer = true;
            } else {
                ifOpenTimer = false;
            }
        }
    };

    public CXFScheduleAllAdapter(Context context, ArrayList<ExpandableSched> groups, int type, boolean isCare) {
        super(context);
        this.mType = type;
        this.mGroups = groups;
        this.isCare = isCare;
        float screenWidth = CXDeviceUtil.getScreenWidth(context);
        // Example with a screen width of 1080 px, text_score_with 120, public_margin_left_right 30
        // and view_space 10: allModelAverageWidth = (1080 - 120 - 60) / 2 = 450 and
        // dateModelAverageWidth = (1080 - 60 - 2) / 2 - 10 = 499, both truncated to int.
        allModelAverageWidth = (int) ((screenWidth - context.getResources().getDimension(R.dimen
                .text_score_with) - context.getResources().getDimension(R.dimen
                .public_margin_left_right) * 2) / 2);
        dateModelAverageWidth = (int) ((screenWidth - context.getResources().getDimension(R.dimen
                .public_margin_left_right) * 2 - 2.0F) / 2 - context.getResources()
                .getDimension(R.dimen.view_space));
    }

    /**
     * Clears the loop flag, so a tick already queued does not post another one.
     */
    public void setIfOpenTimer() {
        this.ifOpenTimer = false;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report no children, which is how expand and collapse hide rows. A null
        // children list also counts as empty.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<FScheduleBean> children = mGroups.get(groupPosition).getChildren();
        return children != null ? children.size() : 0;
    }

    /**
     * Headers and footers are switched off here, so the 0 layouts returned below are never
     * inflated.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        // Maps the current view type to a layout; any other value yields 0.
        if (viewType == FOOTBALL_ALL) {
            return R.layout.item_football_score_all_list;
        } else if (viewType == FOOTBALL_ALL_LOSS) {
            return R.layout.item_football_score_date_all_list;
        }
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // Reads the bean straight from mGroups. Missing team or league objects are replaced with
        // empty ones on the bean itself, so the chained getters below need no null checks and
        // later binds reuse those objects.
        final FScheduleBean bean = getChildListByGroupId(groupPosition).get(childPosition);
        if (bean.getHome() == null) {
            bean.setHome(new TeamBean());
        }

        if (bean.getCom() == null) {
            bean.setCom(new LeagueBean());
        }
        if (bean.getAway() == null) {
            bean.setAway(new TeamBean());
        }

        String hostRank = bean.getHome_rank();
        // The rank shows in brackets, e.g. "3" gives "[3]", only when it is non-empty and the
        // app-wide ranking switch is on. Otherwise the view is GONE and the name takes its space.
        if (!TextUtils.isEmpty(hostRank) && CXApplication.showTeamRanking) {
            holder.get(R.id.tvHostRank).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvHostRank, "[" + hostRank + "]");
        } else {
            holder.get(R.id.tvHostRank).setVisibility(View.GONE);
        }
        String guestRank = bean.getAway_rank();
        if (!TextUtils.isEmpty(guestRank) && CXApplication.showTeamRanking) {
            holder.get(R.id.tvGusetRank).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvGusetRank, "[" + guestRank + "]");
        } else {
            holder.get(R.id.tvGusetRank).setVisibility(View.GONE);
        }

        String note = bean.getNote();
        // The note divider and the note text hide together when the note is null or empty.
        if (TextUtils.isEmpty(note)) {
            holder.get(R.id.lineNote).setVisibility(View.GONE);
            holder.get(R.id.tvNote).setVisibility(View.GONE);
        } else {
            holder.get(R.id.lineNote).setVisibility(View.VISIBLE);
            holder.get(R.id.tvNote).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvNote, note);
        }

        // The league's getColor value is passed to Resources.getColor, so it must be a colour
        // resource id rather than an ARGB value.
        holder.setBackgroundColor(R.id.ivLeagueRank, CXApplication.getInstance().getResources().getColor(bean.getCom().getColor()));

        // In care mode the icon is checked regardless of is_favorite. Outside it, is_favorite
        // values other than 0 and 1 leave whatever icon the reused view last had.
        if (isCare) {
            holder.setImageResource(R.id.icon_care, R.mipmap.icon_collect_checked);
        } else {
            if (bean.getIs_favorite() == 1) {
                holder.setImageResource(R.id.icon_care, R.mipmap.icon_collect_checked);
            } else if (bean.getIs_favorite() == 0) {
                holder.setImageResource(R.id.icon_care, R.mipmap.icon_collect_unchecked);
            }
        }
        // The bean travels on the view tag, so a click reads the bean of the latest bind. The
        // group and child positions are the ones captured in that same bind.
        holder.get(R.id.icon_care).setTag(bean);
        holder.get(R.id.icon_care).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FScheduleBean bean = (FScheduleBean) v.getTag();
                if (CXApplication.getInstance().user == null) {
                    CXLoginActivity.startAction(mContext);
                } else if (bean.getIs_favorite() == 0) {
                    requestCollectGameApi(groupPosition, childPosition, bean.getGame_id());
                } else {
                    requestDelctionGameApi(groupPosition, childPosition, bean.getGame_id());
                }
            }
        });

        holder.setText(R.id.game_name, bean.getCom().getShort_name_zh());// 联赛名
        // The date is in seconds. Multiplying by 1000L makes the product a long in milliseconds,
        // so it cannot overflow int.
        holder.setText(R.id.game_time, CXDateUtil.getTime(bean.getDate() * 1000L));// 开赛时间

        // INVISIBLE rather than GONE keeps the icon's space, so the rows stay aligned.
        if (bean.getReport() == 1) {// 是否有赛事情报
            holder.get(R.id.game_information).setVisibility(View.VISIBLE);
        } else {
            holder.get(R.id.game_information).setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.game_date, TextUtils.isEmpty(bean.getJc_num()) ? "" : bean.getJc_num() + "");//赛事序号
        holder.setText(R.id.game_team_host, bean.getHome().getName_zh());// 主队名
        holder.setText(R.id.game_team_guest, bean.getAway().getName_zh());// 客队名

        // Only group-0 rows whose status CXGameStatusUtil marks as blinking flash. Their
        // visibility follows ifPant, which changes once per tick.
        if (groupPosition == 0 && CXGameStatusUtil.isFBlink(bean.getStatus())) {
            TextView v = (TextView) holder.get(R.id.time_flag);
            if (ifPant) {
                v.setVisibility(View.INVISIBLE);
            } else {
                v.setVisibility(View.VISIBLE);
            }

            // The first blinking row bound while the loop is off starts it. removeMessages runs
            // first so that only one tick is ever pending.
            if (!ifOpenTimer) {
                ifOpenTimer = true;
                timeHandler.removeMessages(0);
                timeHandler.sendEmptyMessageDelayed(0, 1000);
            }

            // Flashing rows are kept out of the recycle pool. Every other bind turns recycling
            // back on, because the holder may earlier have shown a flashing row.
            holder.setIsRecyclable(false);
        } else {
            holder.setIsRecyclable(true);
        }
        switch (mType) {
            case FOOTBALL_ALL:
                // Shows the first three entries of a label array only when it has exactly four;
                // e.g. {"a","b","c","d"} gives "a  b  c". A null array or any other length shows
                // "-".
                String[] odds_labels = bean.getOdds_label();
                if (odds_labels != null && odds_labels.length == 4) {
                    holder.setText(R.id.tvYapan, odds_labels[0] + "  " + odds_labels[1] + "  " +
                            odds_labels[2]);
                } else {
                    holder.setText(R.id.tvYapan, "-");
                }

                String[] bs_labels = bean.getOdds_da_label();
                if (bs_labels != null && bs_labels.length == 4) {
                    holder.setText(R.id.tvBs, bs_labels[0] + "  " + bs_labels[1] + "  " +
                            bs_labels[2]);
                } else {
                    holder.setText(R.id.tvBs, "-");
                }

                // 判断比分是否是暂无
                if (isCare && groupPosition != 1 || !isCare && groupPosition == 0) {
                    // Reached in care mode for every group except 1, and outside care mode only
                    // for group 0. Every other row takes the placeholder branch below.
                    holder.setText(R.id.game_score, bean.getHome_score() + " - " + bean.getAway_score());// 比分
                    holder.setTextColor(R.id.game_score, mContext.getResources().getColor(R.color
                            .appThemeColor));

                    // Fake bold is set on both branches because the TextView may last have been
                    // bound through the other branch.
                    TextPaint paint = ((TextView) holder.get(R.id.game_score)).getPaint();
                    paint.setFakeBoldText(false);

                    // A card count of 0 hides its badge, so only non-zero counts appear.
                    if (bean.getHome_red_card() != 0) {
                        holder.get(R.id.host_r_card).setVisibility(View.VISIBLE);
                        holder.setText(R.id.host_r_card, String.valueOf(bean.getHome_red_card()));//红牌
                    } else {
                        holder.get(R.id.host_r_card).setVisibility(View.GONE);
                    }
                    if (bean.getAway_red_card() != 0) {
                        holder.get(R.id.guest_r_card).setVisibility(View.VISIBLE);
                        holder.setText(R.id.guest_r_card, String.valueOf(bean.getAway_red_card()));//红牌
                    } else {
                        holder.get(R.id.guest_r_card).setVisibility(View.GONE);
                    }
                    if (bean.getHome_yellow_card() != 0) {
                        holder.get(R.id.host_y_card).setVisibility(View.VISIBLE);
                        holder.setText(R.id.host_y_card, String.valueOf(bean.getHome_yellow_card()));//黄牌
                    } else {
                        holder.get(R.id.host_y_card).setVisibility(View.GONE);
                    }
                    if (bean.getAway_yellow_card() != 0) {
                        holder.get(R.id.guest_y_card).setVisibility(View.VISIBLE);
                        holder.setText(R.id.guest_y_card, String.valueOf(bean.getAway_yellow_card()));//黄牌
                    } else {
                        holder.get(R.id.guest_y_card).setVisibility(View.GONE);
                    }

                    holder.get(R.id.score_jiao).setVisibility(View.VISIBLE);//角球数

                    // A corner count of -1 on either side means no data and leaves the text empty;
                    // e.g. 5 and 2 give "角5-2".
                    if (bean.getHome_jiao() != -1 && bean.getAway_jiao() != -1) {
                        holder.setText(R.id.score_jiao, "角" + bean.getHome_jiao() + "-" + bean.getAway_jiao() + "");
                    } else {
                        holder.setText(R.id.score_jiao, "");
                    }

                    holder.get(R.id.score_ban).setVisibility(View.VISIBLE);//半场比分
                    // Half-time scores in brackets, e.g. 1 and 0 give "(1-0)".
                    holder.setText(R.id.score_ban, "(" + bean.getHome_half() + "-" + bean.getAway_half() + ")");//半场比分

                    holder.setTextColor(R.id.game_name, mContext.getResources().getColor(R.color.appThemeColor));
                } else {
                    // Resets every element the score branch may have set, since holders are reused
                    // between rows of different groups.
                    holder.setText(R.id.game_score, "-");// 比分

                    TextPaint paint = ((TextView) holder.get(R.id.game_score)).getPaint();
                    paint.setFakeBoldText(true);//暂无比分 加粗

                    holder.setTextColor(R.id.game_score, mContext.getResources().getColor(R.color.color_666666));// 默认是深灰色
                    holder.setTextColor(R.id.game_name, mContext.getResources().getColor(R.color.text_tab_home_dark));// 默认是深灰色

                    // The half-time and corner views keep their space when hidden; the card badges
                    // collapse.
                    holder.get(R.id.score_ban).setVisibility(View.INVISIBLE);
                    holder.get(R.id.score_jiao).setVisibility(View.INVISIBLE);
                    holder.get(R.id.host_y_card).setVisibility(View.GONE);
                    holder.get(R.id.host_r_card).setVisibility(View.GONE);
                    holder.get(R.id.guest_y_card).setVisibility(View.GONE);
                    holder.get(R.id.guest_r_card).setVisibility(View.GONE);
                }
                //防止队名被技术指标内容挤扁
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // Measuring with UNSPECIFIED gives the data block's natural width, and the name
                // gets what is left of allModelAverageWidth. E.g. 450 minus a 120 px block leaves
                // a 330 px maximum, so a long name shrinks instead of pushing the data.
                LinearLayout ll1 = (LinearLayout) holder.get(R.id.llHostTechnologyData);
                ll1.measure(w, h);
                int width = ll1.getMeasuredWidth();
                ((TextView) holder.get(R.id.game_team_host)).setMaxWidth(allModelAverageWidth - width);
                LinearLayout ll2 = (LinearLayout) holder.get(R.id.llGuestTechnologyData);
                ll2.measure(w, h);
                int width1 = ll2.getMeasuredWidth();
                ((TextView) holder.get(R.id.game_team_guest)).setMaxWidth(allModelAverageWidth - width1);

                break;
            case FOOTBALL_ALL_LOSS:
                boolean isFengPan = false;
                // In date mode only group 0 shows real scores, in and out of care mode. Other
                // groups get a dash in both score cells, and all extras are hidden.
                if (groupPosition != 0) {
                    holder.get(R.id.host_y_card).setVisibility(View.GONE);
                    holder.get(R.id.host_r_card).setVisibility(View.GONE);
                    holder.get(R.id.guest_y_card).setVisibility(View.GONE);
                    holder.get(R.id.guest_r_card).setVisibility(View.GONE);
                    holder.get(R.id.score_ban).setVisibility(View.INVISIBLE);
                    holder.get(R.id.score_jiao).setVisibility(View.INVISIBLE);
                    holder.setText(R.id.host_team_score, "-");// 比分
                    holder.setText(R.id.guest_team_score, "-");// 比分
                    holder.setTextColor(R.id.guest_team_score, mContext.getResources().getColor(R.color.tab_text_black));
                    holder.setTextColor(R.id.host_team_score, mContext.getResources().getColor(R.color.tab_text_black));
                } else {
                    holder.setText(R.id.host_team_score, bean.getHome_score() + "");// 比分
                    holder.setText(R.id.guest_team_score, bean.getAway_score() + "");// 比分
                    holder.setTextColor(R.id.host_team_score, mContext.getResources().getColor(R.color.appThemeColor));
                    holder.setTextColor(R.id.guest_team_score, mContext.getResources().getColor(R.color.appThemeColor));

                    holder.get(R.id.score_ban).setVisibility(View.VISIBLE);//半场比分
                    holder.get(R.id.score_jiao).setVisibility(View.VISIBLE);//角球数
                    // In date mode the half-time score uses a prefix instead of brackets, e.g. 2
                    // and 1 give "半2-1".
                    holder.setText(R.id.score_ban, "半" + bean.getHome_half() + "-" + bean.getAway_half());//半场比分
                    if (bean.getHome_jiao() != -1 && bean.getAway_jiao() != -1) {
                        holder.setText(R.id.score_jiao, "角" + bean.getHome_jiao() + "-" + bean.getAway_jiao() + "");
                    } else {
                        holder.setText(R.id.score_jiao, "");
                    }

                    if (bean.getHome_red_card() != 0) {
                        holder.get(R.id.host_r_card).setVisibility(View.VISIBLE);
                        holder.setText(R.id.host_r_card, String.valueOf(bean.getHome_red_card()));//红牌
                    } else {
                        holder.get(R.id.host_r_card).setVisibility(View.GONE);
                    }
                    if (bean.getAway_red_card() != 0) {
                        holder.get(R.id.guest_r_card).setVisibility(View.VISIBLE);
                        holder.setText(R.id.guest_r_card, String.valueOf(bean.getAway_red_card()));//红牌
                    } else {
                        holder.get(R.id.guest_r_card).setVisibility(View.GONE);
                    }
                    if (bean.getHome_yellow_card() != 0) {
                        holder.get(R.id.host_y_card).setVisibility(View.VISIBLE);
                        holder.setText(R.id.host_y_card, String.valueOf(bean.getHome_yellow_card()));//黄牌
                    } else {
                        holder.get(R.id.host_y_card).setVisibility(View.GONE);
                    }
                    if (bean.getAway_yellow_card() != 0) {
                        holder.get(R.id.guest_y_card).setVisibility(View.VISIBLE);
                        holder.setText(R.id.guest_y_card, String.valueOf(bean.getAway_yellow_card()));//黄牌
                    } else {
                        holder.get(R.id.guest_y_card).setVisibility(View.GONE);
                    }
                }

                //防止技术指标内容把队名挤压成一字并且把比分也遮住
                int w1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // 占位置前先measure一下
                LinearLayout ll_1 = (LinearLayout) holder.get(R.id.llHostTechnologyData);
                ll_1.measure(w1, h1);
                int width_1 = ll_1.getMeasuredWidth();
                // The score cell is measured after its text was set above, so its width matches
                // this row's score. Both widths come off the budget, e.g. 499 - 100 - 40 = 359 px
                // for the name.
                TextView tvHostScore = (TextView) holder.get(R.id.host_team_score);
                tvHostScore.measure(w1, h1);
                int sWidth = tvHostScore.getMeasuredWidth();
                ((TextView) holder.get(R.id.game_team_host)).setMaxWidth(dateModelAverageWidth - width_1 - sWidth);


                LinearLayout ll_2 = (LinearLayout) holder.get(R.id.llGuestTechnologyData);
                ll_2.measure(w1, h1);
                int width_2 = ll_2.getMeasuredWidth();
                TextView tvGuestScore = (TextView) holder.get(R.id.guest_team_score);
                tvGuestScore.measure(w1, h1);
                int GuestScore = tvGuestScore.getMeasuredWidth();
                ((TextView) holder.get(R.id.game_team_guest)).setMaxWidth(dateModelAverageWidth - width_2 - GuestScore);

                // Index 3 of the label array is read as a closed-market flag, where "1" shows 封盘
                // in the middle cell. Otherwise every "0" entry is replaced with "" in the array
                // returned by the getter. A null array or one shorter than four falls back to
                // three dashes, and index 3 is never read for that fallback.
                String[] labels_hda = bean.getOdds_label();
                if (labels_hda != null && labels_hda.length >= 4) {
                    boolean isOddFengpan_1 = "1".equals(labels_hda[3]);
                    if (isOddFengpan_1) {
                        isFengPan = true;
                    } else {
                        for (int i = 0; i < labels_hda.length; i++) {
                            if ("0".equals(labels_hda[i])) {
                                labels_hda[i] = "";
                            }
                        }
                    }
                } else {
                    labels_hda = new String[]{"—", "—", "—"};
                }

                // A closed market blanks the outer cells and puts the closed text in the middle
                // cell.
                if (isFengPan) {
                    ((TextView) holder.get(R.id.odds_1)).setText("");
                    ((TextView) holder.get(R.id.odds_2)).setText("封盘");
                    ((TextView) holder.get(R.id.odds_3)).setText("");
                } else {
                    // Each cell starts with a bar and two spaces. The span from index 0 to 1
                    // colours only the bar, so the label keeps the view's own text colour.
                    SpannableString ss_1 = new SpannableString("|  " + labels_hda[0]); // 创建SpannableString并设置文本
                    ss_1.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b9")), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置前景颜色范围
                    ((TextView) holder.get(R.id.odds_1)).setText(ss_1);

                    SpannableString ss_2 = new SpannableString("|  " + labels_hda[1]); // 创建SpannableString并设置文本
                    ss_2.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b9")), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置前景颜色范围
                    ((TextView) holder.get(R.id.odds_2)).setText(ss_2);

                    SpannableString ss_3 = new SpannableString("|  " + labels_hda[2]); // 创建SpannableString并设置文本
                    ss_3.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b9")), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置前景颜色范围
                    ((TextView) holder.get(R.id.odds_3)).setText(ss_3);
                }

                boolean isOddFengpan_2 = false;
                // The middle row of cells (odds_hda_*) is fed by getOdds_ou_label and follows the
                // first row's rules. Index 3 equal to "1" closes it; otherwise "0" entries become
                // "" in place; a null or short array gives three dashes.
                String[] labels_hda_2 = bean.getOdds_ou_label();
                if (labels_hda_2 != null && labels_hda_2.length >= 4) {
                    isOddFengpan_2 = "1".equals(labels_hda_2[3]);
                    if (!isOddFengpan_2) {
                        for (int i = 0; i < labels_hda_2.length; i++) {
                            if ("0".equals(labels_hda_2[i])) {
                                labels_hda_2[i] = "";
                            }
                        }
                    }
                } else {
                    labels_hda_2 = new String[]{"—", "—", "—"};
                }

                if (isOddFengpan_2) {
                    ((TextView) holder.get(R.id.odds_hda_1)).setText("");
                    ((TextView) holder.get(R.id.odds_hda_2)).setText("封盘");
                    ((TextView) holder.get(R.id.odds_hda_3)).setText("");
                } else {
                    SpannableString ss_1 = new SpannableString("|  " + labels_hda_2[0]); // 创建SpannableString并设置文本
                    ss_1.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b9")), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置前景颜色范围
                    ((TextView) holder.get(R.id.odds_hda_1)).setText(ss_1);

                    SpannableString ss_2 = new SpannableString("|  " + labels_hda_2[1]); // 创建SpannableString并设置文本
                    ss_2.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b9")), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置前景颜色范围
                    ((TextView) holder.get(R.id.odds_hda_2)).setText(ss_2);

                    SpannableString ss_3 = new SpannableString("|  " + labels_hda_2[2]); // 创建SpannableString并设置文本
                    ss_3.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b9")), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置前景颜色范围
                    ((TextView) holder.get(R.id.odds_hda_3)).setText(ss_3);
                }

                boolean isOddFengpan_3 = false;
                // The last row (odds_ou_*) is fed by getOdds_da_label, the same array FOOTBALL_ALL
                // shows in tvBs, under the same rules.
                String[] labels_hda_3 = bean.getOdds_da_label();
                if (labels_hda_3 != null && labels_hda_3.length >= 4) {
                    isOddFengpan_3 = "1".equals(labels_hda_3[3]);
                    if (!isOddFengpan_3) {
                        for (int i = 0; i < labels_hda_3.length; i++) {
                            if ("0".equals(labels_hda_3[i])) {
                                labels_hda_3[i] = "";
                            }
                        }
                    }
                } else {
                    labels_hda_3 = new String[]{"—", "—", "—"};
                }

                if (isOddFengpan_3) {
                    ((TextView) holder.get(R.id.odds_ou_1)).setText("");
                    ((TextView) holder.get(R.id.odds_ou_2)).setText("封盘");
                    ((TextView) holder.get(R.id.odds_ou_3)).setText("");
                } else {
                    SpannableString ss_1 = new SpannableString("|  " + labels_hda_3[0]); // 创建SpannableString并设置文本
                    ss_1.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b9")), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置前景颜色范围
                    ((TextView) holder.get(R.id.odds_ou_1)).setText(ss_1);

                    SpannableString ss_2 = new SpannableString("|  " + labels_hda_3[1]); // 创建SpannableString并设置文本
                    ss_2.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b9")), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置前景颜色范围
                    ((TextView) holder.get(R.id.odds_ou_2)).setText(ss_2);

                    SpannableString ss_3 = new SpannableString("|  " + labels_hda_3[2]); // 创建SpannableString并设置文本
                    ss_3.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b9")), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置前景颜色范围
                    ((TextView) holder.get(R.id.odds_ou_3)).setText(ss_3);
                }


                break;
        }
        // The live icons and stage text are set after the layout-specific part, so they apply to
        // both view types.
        if (groupPosition == 0) {// 直播状态
            //有直播数据显示视频图标，否则有动画时显示演出图标

            /***********************赛况直播显示标记START******************************/
            boolean isVedio = bean.getLive() != null && !bean.getLive().isEmpty();
            // The video icon wins when the live list is non-empty. Otherwise the animation icon
            // shows when action is exactly "1", and both are hidden in any other case, so the two
            // never show together.
            boolean isPerformance = "1".equals(bean.getAction());
            if (isVedio) {
                holder.get(R.id.icon_vedio_live).setVisibility(View.VISIBLE);
                holder.get(R.id.icon_gif_live).setVisibility(View.GONE);
            } else if (isPerformance) {
                holder.get(R.id.icon_gif_live).setVisibility(View.VISIBLE);
                holder.get(R.id.icon_vedio_live).setVisibility(View.GONE);
            } else {
                holder.get(R.id.icon_gif_live).setVisibility(View.GONE);
                holder.get(R.id.icon_vedio_live).setVisibility(View.GONE);
            }
            /***********************赛况直播显示标记 END******************************/

            holder.setText(R.id.gaming_time, bean.getTime_label());// 赛事阶段
            // Group 0 shows the bean's time label, the match stage, in the theme colour, as is the
            // league name.
            holder.setTextColor(R.id.gaming_time, mContext.getResources().getColor(R.color
                    .appThemeColor));
            holder.setTextColor(R.id.game_name, mContext.getResources().getColor(R.color
                    .appThemeColor));

        } else {
            //非进行中的分组隐藏闪烁标记
            holder.get(R.id.time_flag).setVisibility(View.GONE);

            // The league name ends up dark in every group but 0, even where the score branch above
            // coloured it with the theme colour.
            holder.setTextColor(R.id.game_name, mContext.getResources().getColor(R.color
                    .text_tab_home_dark));//默认深灰

            // In care mode group 2 hides both live icons and shows the finished-status string in
            // the theme colour instead of a stage.
            if (isCare && groupPosition == 2) {
                holder.get(R.id.icon_gif_live).setVisibility(View.GONE);//演出图标
                holder.get(R.id.icon_vedio_live).setVisibility(View.GONE);//演出视频图标
                holder.setText(R.id.gaming_time, R.string.game_status_over);
                holder.get(R.id.icon_gif_live).setVisibility(View.GONE);//演出图标
                holder.get(R.id.icon_vedio_live).setVisibility(View.GONE);//演出视频图标
                holder.setTextColor(R.id.gaming_time, mContext.getResources().getColor(R
                        .color.appThemeColor));
            } else {
                /***********************赛况直播显示标记START******************************/
                boolean isVedio = bean.getLive() != null && !bean.getLive().isEmpty();
                boolean isPerformance = "1".equals(bean.getAction());
                if (isVedio) {
                    holder.get(R.id.icon_vedio_live).setVisibility(View.VISIBLE);
                    holder.get(R.id.icon_gif_live).setVisibility(View.GONE);
                } else if (isPerformance) {
                    holder.get(R.id.icon_gif_live).setVisibility(View.VISIBLE);
                    holder.get(R.id.icon_vedio_live).setVisibility(View.GONE);
                } else {
                    holder.get(R.id.icon_gif_live).setVisibility(View.GONE);
                    holder.get(R.id.icon_vedio_live).setVisibility(View.GONE);
                }
                /***********************赛况直播显示标记END******************************/

                holder.setText(R.id.gaming_time, "");
                // Outside that case, non-live groups keep the live icons by the same rule but
                // leave the stage text empty.
                holder.setTextColor(R.id.gaming_time, mContext.getResources().getColor(R.color
                        .color_666666));//默认深灰
            }
        }

    }

    /**
     * Returns the raw children list, ignoring the expand flag. It may be null for a group whose
     * count was reported as 0.
     */
    public List<FScheduleBean> getChildListByGroupId(int groupPosition) {
        return mGroups.get(groupPosition).getChildren();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        ((RecyclerView.LayoutParams) params).topMargin = CXDeviceUtil.dp2px(mContext, 6);
        holder.itemView.setLayoutParams(params);

    }

    /**
     * Rebinds all of group 0, so flashing rows pick up the new ifPant phase along with any changed
     * live data.
     */
    public void refreshIngGameData() {
        changeChildren(0);
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // Every child shares one view type, so changing mType needs a full data-set refresh to
        // swap the layouts.
        return mType;
    }

    /**
     * 返回指定{@code groupPosition}对应的组的展开/收起状态
     *
     * @param groupPosition 组的索引
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    /**
     * 展开指定{@code groupPosition}对应的组（不执行动画）
     *
     * @param groupPosition 组的索引
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开指定{@code groupPosition}对应的组
     *
     * @param groupPosition 组的索引
     * @param animate       是否执行添加动画
     */
    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before insertChildren, so getChildrenCount already reports the new count
        // when the insertion is announced. Without animation, changeDataSet rebinds everything.
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            insertChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    /**
     * 收起指定{@code groupPosition}对应的组（不执行动画）
     *
     * @param groupPosition 组的索引
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 收起指定{@code groupPosition}对应的组
     *
     * @param groupPosition 组的索引
     * @param animate       是否执行操作动画
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // Cleared first in the same order as expanding; without animation the whole data set is
        // refreshed.
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            removeChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only delegates to the base class; nothing is released here.
        super.onViewRecycled(holder);
    }

    public void changeItemView(Boolean isDateMode) {
        // The Boolean is unboxed, so passing null throws NullPointerException. The full refresh
        // rebinds every row with the newly chosen layout.
        if (isDateMode) {
            mType = FOOTBALL_ALL_LOSS;
        } else {
            mType = FOOTBALL_ALL;
        }
        changeDataSet();
    }

    /**
     * 关注赛程 request
     */
    private void requestCollectGameApi(final int groupPosition, final int position, final long game_id) {
        // Sends type 2 with the game id, the same type value later posted on the bus. The response
        // is observed with the schedulers from CXRxSchedulers.
        CXHttp.getInstance().cxapiService.collectGame(2, game_id)
                .compose(CXRxSchedulers.<Collect>compose())
                .subscribe(new CXBaseObserver<Collect>(mContext, false) {
                    @Override
                    public void onHandlerData(Collect apiModel) {
                        // Status 1 is success. The bean at the group and child positions captured
                        // at bind time is marked collected and that single child is rebound.
                        if (apiModel.getStatus() == 1) {
                            getChildListByGroupId(groupPosition).get(position).setIs_favorite(1);
                            changeChild(groupPosition, position);
                            // The server's collection value replaces the user's own. The user's
                            // toString form is then saved under "user" in shared preferences.
                            CXApplication.getInstance().user.setCollection(apiModel.getCollection());
                            CXAppSharePreference.put(mContext, "user", CXApplication.getInstance().user.toString());
                            CollectRxObj obj = new CollectRxObj();
                            obj.setIs_favorite(1);
                            obj.setGame_id(game_id);
                            obj.setType(2);
                            // Subscribers to the "care" topic receive the game id, the new
                            // favourite state 1 and type 2, so other lists can mirror the change.
                            RxBus.get().post("care", obj);
                        } else if (apiModel.getStatus() == CXAPIErrorCode.HTTP_CODE_PLEASE_LOGIN) {
                            //登录失效
                            CXLoginActivity.startAction(mContext);
                        } else {
                            // Any other status is only logged with the failure text, leaving the
                            // bean and the icon unchanged.
                            CXLogUtils.e(mContext.getString(R.string.toast_follow_failed));
                        }
                    }
                });
    }

    /**
     * Mirror of the collect request with favourite state 0. Only status 1 is handled; any other
     * reply leaves the row, the stored user and the bus untouched.
     */
    private void requestDelctionGameApi(final int groupPosition, final int position, final long game_id) {
        CXHttp.getInstance().cxapiService.delctionGame(2, game_id)
                .compose(CXRxSchedulers.<Collect>compose())
                .subscribe(new CXBaseObserver<Collect>(mContext, false) {
                    @Override
                    public void onHandlerData(Collect apiModel) {
                        if (apiModel.getStatus() == 1) {
                            getChildListByGroupId(groupPosition).get(position).setIs_favorite(0);
                            changeChild(groupPosition, position);
                            CXApplication.getInstance().user.setCollection(apiModel.getCollection());
                            CXAppSharePreference.put(mContext, "user", CXApplication.getInstance().user.toString());
                            CollectRxObj obj = new CollectRxObj();
                            obj.setIs_favorite(0);
                            obj.setGame_id(game_id);
                            obj.setType(2);
                            RxBus.get().post("care", obj);
                        }
                    }
                });
    }
}

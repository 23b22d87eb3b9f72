/*
 * Binds the rows of a football match-analysis list into a RecyclerView: section titles with a
 * toggle button, head-to-head results, recent games with a handicap outcome, upcoming games with a
 * day gap, win/draw/loss rings and team descriptions. The constructor maps each item type to a
 * layout, and convert fills the views of one row by switching on that type. Two toggle flags come
 * in through the constructor and are only reported back, each tap inverting one, through
 * FunctionCallBack. The detail match from setSched must be set before any recent-game row is
 * bound, because that case reads its team ids.
 */
package com.selvidex.cx001score.score.footballdetail.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.applibrary.widget.circlepcrogress.CircleProgressBar;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.score.footballdetail.model.AnalysisTeamDataBean;
import com.selvidex.cx001score.score.footballdetail.model.RecentGameMultiItem;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.List;

public class CXRecentGameAdapter extends BaseMultiItemQuickAdapter<RecentGameMultiItem, BaseViewHolder> {
    /**
     * Both flags are set only in the constructor; a toggle tap reports them with one inverted but
     * never stores the new value here.
     */
    private boolean homeAwaySameFlag;
    private boolean sameHomeAwayFlag;
    private Context context;
    /**
     * Match shown by the detail page, used to find which team a recent-game row belongs to; it
     * stays null until setSched is called.
     */
    private FScheduleBean sched;

    /**
     * Optional; while null, taps on a title's function button do nothing.
     */
    private FunctionCallBack functionCallBack;

    public CXRecentGameAdapter(List<RecentGameMultiItem> data, boolean homeAwaySameFlag, boolean sameHomeAwayFlag, Context context) {
        super(data);
        this.context = context;
        this.homeAwaySameFlag = homeAwaySameFlag;
        this.sameHomeAwayFlag = sameHomeAwayFlag;
        // Each item type must be registered here to get a layout. RECENT_GAME_TEXT_TITLE and
        // FUTURE_GAME_TITLE share one layout, and HISTORY_BATTLE_SUB_TITLE,
        // RECENT_GAME_TEXT_TITLE, EMPTY_VIEW and LINE_CODE have no case in convert, so they show
        // their layout unchanged.
        addItemType(RecentGameMultiItem.BIG_TITLE, R.layout.big_title_recycle_item);
        addItemType(RecentGameMultiItem.HISTORY_BATTLE_SUB_TITLE, R.layout.history_battle_title2_recycle_item);
        addItemType(RecentGameMultiItem.HISTORY_BATTLE_TEXT, R.layout.history_battle_recycle_item);
        addItemType(RecentGameMultiItem.RECENT_GAME_SUB_TITLE, R.layout.recent_game_title_recycle_item_left);
        addItemType(RecentGameMultiItem.RECENT_GAME_TEXT, R.layout.recent_game_recycle_item);
        addItemType(RecentGameMultiItem.RECENT_GAME_TEXT_TITLE, R.layout.recent_game_recycle_title_item);
        addItemType(RecentGameMultiItem.HISTORY_BAR_VIEW, R.layout.history_bar_c_recycle_item);
        addItemType(RecentGameMultiItem.ENTRY_TEAM_DESC_CODE, R.layout.view_item_team_desc);
        addItemType(RecentGameMultiItem.FUTURE_GAME_VIEW, R.layout.recent_future_game_recycle_item);
        addItemType(RecentGameMultiItem.FUTURE_GAME_TITLE, R.layout.recent_game_recycle_title_item);
        addItemType(RecentGameMultiItem.EMPTY_VIEW, R.layout.view_item_empty_data_msg);
        addItemType(RecentGameMultiItem.LINE_CODE, R.layout.view_item_line);
    }

    public void setFunctionCallBack(FunctionCallBack functionCallBack) {
        this.functionCallBack = functionCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecentGameMultiItem item) {
        // Missing league and team beans are replaced on the item itself with empty ones, so the
        // getters called in the cases below do not hit null.
        if (item.getCom() == null)
            item.setCom(new LeagueBean());
        if (item.getAway() == null)
            item.setAway(new TeamBean());
        if (item.getHome() == null)
            item.setHome(new TeamBean());
        switch (helper.getItemViewType()) {
            case RecentGameMultiItem.BIG_TITLE:
                helper.setText(R.id.tv_big_title, item.getTitleName());
                // setGone(id, false) hides the view, so the divider above a title is hidden only
                // for the first row of the list.
                if (helper.getLayoutPosition() == 0) {
                    helper.setGone(R.id.lineView, false);
                } else {
                    helper.setGone(R.id.lineView, true);
                }

                // The function button shows only when the item has a function name; functionFlag
                // picks the red-on-white highlighted look or the gray one.
                if (TextUtils.isEmpty(item.getFunctionName())) {
                    helper.setVisible(R.id.tvFunction, false);
                } else {
                    helper.setVisible(R.id.tvFunction, true);
                    helper.setText(R.id.tvFunction, item.getFunctionName());
                    if (item.isFunctionFlag()) {
                        helper.setBackgroundRes(R.id.tvFunction, R.drawable.bg_a_card_red);
                        helper.setTextColor(R.id.tvFunction, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundRes(R.id.tvFunction, R.drawable.bg_a_card_gray_t);
                        helper.setTextColor(R.id.tvFunction, context.getResources().getColor(R.color.color_666666));
                    }

                    TextView tvFunction = helper.getView(R.id.tvFunction);
                    // The click listener is attached only when the check flag is set, matching the
                    // focusable state.
                    tvFunction.setFocusable(item.isFunctionCheckFlag());
                    if (item.isFunctionCheckFlag()) {
                        tvFunction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (functionCallBack != null) {
                                    // Type 1 inverts the first flag and type 2 the second; other
                                    // types send nothing. Example: flags (false, true) with type 1
                                    // call functionAction(true, true).
                                    switch (item.getFunctionType()) {
                                        case 1:
                                            functionCallBack.functionAction(!homeAwaySameFlag, sameHomeAwayFlag);
                                            break;
                                        case 2:
                                            functionCallBack.functionAction(homeAwaySameFlag, !sameHomeAwayFlag);
                                            break;
                                    }
                                }
                            }
                        });
                    }
                }
                break;

            case RecentGameMultiItem.HISTORY_BATTLE_TEXT:
                // The item date is in seconds; multiplying by 1000L gives milliseconds as a long,
                // which CXDateUtil formats twice, with patterns 18 and 12, on two lines.
                long showTime = item.getDate() * 1000L;
                String dateString = CXDateUtil.toData(showTime, 18);
                String dateString2 = CXDateUtil.toData(showTime, 12);
                helper.setText(R.id.time, dateString + "\n" + dateString2);
                helper.setText(R.id.match, item.getCom().getShort_name_zh());
                int home_score = item.getHome_score();
                int away_score = item.getAway_score();

                String hName = item.getHome().getName_zh() + " ";
                String aName = " " + item.getAway().getName_zh();

                // The leading empty string makes this string concatenation rather than integer
                // addition: scores 2 and 1 give "2-1".
                String center = "" + home_score + "-" + away_score;

                helper.setText(R.id.left, hName);
                helper.setText(R.id.center, center);
                helper.setText(R.id.right, aName);
                break;

            case RecentGameMultiItem.RECENT_GAME_SUB_TITLE:
                CXGlide.getIns(helper.itemView.getContext()).loadTeamImage(item.getTitleLogo(), (ImageView) helper.getView(R.id.team_icon));
                helper.setText(R.id.team_name, item.getTitleName());
                break;

            case RecentGameMultiItem.RECENT_GAME_TEXT:
                long showTime14 = item.getDate() * 1000L;
                String dateString14 = CXDateUtil.toData(showTime14, 19);
                // Uses the competition's short name and falls back to the full name when the short
                // one is empty.
                helper.setText(R.id.timeMatch, TextUtils.isEmpty(item.getCom().getShort_name_zh()) ? item.getCom().getName_zh() : item.getCom().getShort_name_zh());
                helper.setText(R.id.timeMatchDate, dateString14);
                helper.setText(R.id.host_team, item.getHome().getName_zh());
                helper.setText(R.id.guest_team, item.getAway().getName_zh());
                int teamsType1 = item.getgHType();//1是主队，2是客队，其他是中立
                // A row of a neutral type leaves TeamId at 0. With type 1 or 2, sched must already
                // be set or this line throws.
                int TeamId = 0;//详情页对应球队的id
                if (teamsType1 == 1) {
                    TeamId = sched.getHome().getTeam_id();
                } else if (teamsType1 == 2) {
                    TeamId = sched.getAway().getTeam_id();
                }

                int mScore = 0;
                int jScore = 0;
                // mScore is the detail team's goals in that game and jScore the opponent's,
                // whichever side it played on. Example: team 7 away in a 1-3 game gives mScore 3,
                // jScore 1. If neither side matches TeamId, both stay 0.
                if (item.getHome().getTeam_id() == TeamId) {
                    mScore = item.getHome_score();
                    jScore = item.getAway_score();
                } else if (item.getAway().getTeam_id() == TeamId) {
                    mScore = item.getAway_score();
                    jScore = item.getHome_score();
                }

                // Draw is blue, win red, loss green; the three tests cover every pair, so the old
                // background of a reused view is always replaced.
                if (mScore == jScore) {
                    helper.setBackgroundRes(R.id.score, R.drawable.bg_a_card_blue);
                } else if (mScore > jScore) {
                    helper.setBackgroundRes(R.id.score, R.drawable.bg_a_card_red);
                } else if (mScore < jScore) {
                    helper.setBackgroundRes(R.id.score, R.drawable.bg_a_card_green);
                }
                // The score text keeps home-away order even when the detail team played away; only
                // the color reflects its result.
                helper.setText(R.id.score, item.getHome_score() + "-" + item.getAway_score());
                helper.setText(R.id.scoreSelf, "(" + item.getHome_half() + "-" + item.getAway_half() + ")");

                /******************** 盘路结果*********************/
                String[] oddsList = item.getOdds_label_before();
                // Odds are used only when the label array has exactly four entries; entry 1 is the
                // handicap line and must parse as a float, or parseFloat throws
                // NumberFormatException.
                if (oddsList != null && oddsList.length == 4) {
                    String ODDS = oddsList[1];
                    float oddsF = Float.parseFloat(ODDS);//盘路
                    int res_type = -1;//盘路结果 1-赢，2-输，3-走
                    int gHMainTeam = item.getHome().getTeam_id();//主队id
                    int gHDonSomeTeam = item.getAway().getTeam_id();//客队id

                    int hTid = sched.getHome().getTeam_id();//主队详情球队id
                    int aTid = sched.getAway().getTeam_id();//客队详情球队id

                    int hScore = item.getHome_score();
                    int aScore = item.getAway_score();

                    if (hScore - oddsF > aScore) {
                        res_type = 1;
                    } else if (hScore - oddsF == aScore) {
                        res_type = 3;//走
                    } else if (hScore - oddsF < aScore) {
                        res_type = 2;
                    }

                    // The home-side result is swapped (win to loss, loss to win) when the detail
                    // team was not the home side of that game; a push stays as it is. Both
                    // branches compare against the game's home team id.
                    if (teamsType1 == 1) {//主队
                        if (hTid != gHMainTeam) {
                            if (res_type == 1)
                                res_type = 2;
                            else if (res_type == 2)
                                res_type = 1;
                        }
                    } else if (teamsType1 == 2) {//客队
                        if (aTid != gHMainTeam) {
                            if (res_type == 1)
                                res_type = 2;
                            else if (res_type == 2)
                                res_type = 1;
                        }
                    }

                    // If no result was set, zhr stays empty and the text color is left as it was.
                    String zhr = "";
                    if (res_type == 1) {//赢
                        zhr = "赢";
                        helper.setTextColor(R.id.tvPanlu, context.getResources().getColor(R.color.appThemeColor));
                    } else if (res_type == 2) {//输
                        zhr = "输";
                        helper.setTextColor(R.id.tvPanlu, context.getResources().getColor(R.color.color_03c288));
                    } else if (res_type == 3) {//走
                        zhr = "走";
                        helper.setTextColor(R.id.tvPanlu, context.getResources().getColor(R.color.color_3bb8fe));
                    }

                    // Shows the handicap line above its result, e.g. "0.5\n赢".
                    helper.setText(R.id.tvPanlu, ODDS + "\n" + zhr);
                } else {
                    // The dash branch also resets the text color, so a recycled view does not keep
                    // the win, loss or push color from an earlier row.
                    helper.setText(R.id.tvPanlu, "-");
                    helper.setTextColor(R.id.tvPanlu, context.getResources().getColor(R.color.dark_black));
                }

                break;

            case RecentGameMultiItem.FUTURE_GAME_VIEW:
                long showTime8 = item.getDate() * 1000L;
                String dateString8 = CXDateUtil.toData(showTime8, 19);
                helper.setText(R.id.timeMatch, TextUtils.isEmpty(item.getCom().getShort_name_zh()) ? item.getCom().getName_zh() : item.getCom().getShort_name_zh());
                helper.setText(R.id.timeMatchDate, dateString8);
                helper.setText(R.id.host_team, item.getHome().getName_zh());
                helper.setText(R.id.guest_team, item.getAway().getName_zh());
                // Current time is formatted with pattern 4 and parsed back into a timestamp, and
                // the day distance to the match is measured from that value; 0 shows "当日",
                // anything else "N天".
                long currentTime = CXDateUtil.toTimestamp(CXDateUtil.toData(System.currentTimeMillis(), 4), 4);
                int days = CXDateUtil.getDistaceDay(currentTime, showTime8);
                if (days == 0) {
                    helper.setText(R.id.tvPanlu, "当日");
                } else
                    helper.setText(R.id.tvPanlu, days + "天");
                break;

            case RecentGameMultiItem.FUTURE_GAME_TITLE:
                // This title reuses the recent-game title layout, hiding its score header and
                // relabeling the last column.
                helper.setVisible(R.id.score, false);
                helper.setText(R.id.tvPanlu, "间隔");
                break;

            case RecentGameMultiItem.HISTORY_BAR_VIEW:
                // This row type needs a non-null analysis bean; its win, draw and loss counts
                // drive the three rings.
                AnalysisTeamDataBean analysisTeamDataBean = item.getAnalysisTeamDataBean();

                CircleProgressBar circleProgressBarLast = helper.getView(R.id.donut_progress_one);

                boolean emptyFlag = false;
                // When all three counts are zero every ring shows a gray "-"; otherwise a zero
                // count shows "0" with no animation.
                if (analysisTeamDataBean.getWinInt() == 0
                        && analysisTeamDataBean.getPingInt() == 0
                        && analysisTeamDataBean.getLostInt() == 0)
                    emptyFlag = true;

                //胜场
                if (analysisTeamDataBean.getWinInt() > 0) {
                    circleProgressBarLast.setText("" + analysisTeamDataBean.getWinInt());
                    circleProgressBarLast.setProgressTextColor(context.getResources().getColor(R.color.color_ff7f65));

                    // Animates the ring's "progress" property, found by name through its setter,
                    // from 0 to the bar value for status 1 over 1000 ms, slowing towards the end.
                    ObjectAnimator progressAnim = new ObjectAnimator();
                    progressAnim.setFloatValues(0, analysisTeamDataBean.getBarValueByStatus(1));
                    progressAnim.setDuration(1000);
                    progressAnim.setInterpolator(new DecelerateInterpolator());
                    progressAnim.setPropertyName("progress");
                    progressAnim.setTarget(circleProgressBarLast);
                    progressAnim.start();
                } else {
                    if (emptyFlag) {
                        circleProgressBarLast.setText("-");
                        circleProgressBarLast.setProgressTextColor(context.getResources().getColor(R.color.color_b5b5b9));
                    } else
                        circleProgressBarLast.setText("" + analysisTeamDataBean.getWinInt());
                }

                //平场
                CircleProgressBar circleProgressBarLast2 = helper.getView(R.id.donut_progress_two);
                // Same pattern for draws, using status 2 and the blue text color.
                if (analysisTeamDataBean.getPingInt() > 0) {
                    circleProgressBarLast2.setText("" + analysisTeamDataBean.getPingInt());
                    circleProgressBarLast2.setProgressTextColor(context.getResources().getColor(R.color.color_3bb8fe));

                    ObjectAnimator progressAnim = new ObjectAnimator();
                    progressAnim.setFloatValues(0, analysisTeamDataBean.getBarValueByStatus(2));
                    progressAnim.setDuration(1000);
                    progressAnim.setInterpolator(new DecelerateInterpolator());
                    progressAnim.setPropertyName("progress");
                    progressAnim.setTarget(circleProgressBarLast2);
                    progressAnim.start();
                } else {
                    if (emptyFlag) {
                        circleProgressBarLast2.setText("-");
                        circleProgressBarLast2.setProgressTextColor(context.getResources().getColor(R.color.color_b5b5b9));
                    } else
                        circleProgressBarLast2.setText("" + analysisTeamDataBean.getPingInt());
                }

                //负场
                CircleProgressBar circleProgressBarLast3 = helper.getView(R.id.donut_progress_three);
                // Same pattern for losses, using status 3 and the green text color.
                if (analysisTeamDataBean.getLostInt() > 0) {
                    circleProgressBarLast3.setText("" + analysisTeamDataBean.getLostInt());
                    circleProgressBarLast3.setProgressTextColor(context.getResources().getColor(R.color.color_03c288));

                    ObjectAnimator progressAnim = new ObjectAnimator();
                    progressAnim.setFloatValues(0, analysisTeamDataBean.getBarValueByStatus(3));
                    progressAnim.setDuration(1000);
                    progressAnim.setInterpolator(new DecelerateInterpolator());
                    progressAnim.setPropertyName("progress");
                    progressAnim.setTarget(circleProgressBarLast3);
                    progressAnim.start();
                } else {
                    if (emptyFlag) {
                        circleProgressBarLast3.setText("-");
                        circleProgressBarLast3.setProgressTextColor(context.getResources().getColor(R.color.color_b5b5b9));
                    } else
                        circleProgressBarLast3.setText("" + analysisTeamDataBean.getLostInt());
                }
                break;

            case RecentGameMultiItem.ENTRY_TEAM_DESC_CODE:
                // Type 0 shows the first description text; any other type shows
                // getTeamAnalysisDescOne.
                if (item.getAnalysisTeamDataBean().getType() == 0) {
                    helper.setText(R.id.tv_team_desc, item.getAnalysisTeamDataBean().getTeamAnalysisDesc());
                } else {
                    helper.setText(R.id.tv_team_desc, item.getAnalysisTeamDataBean().getTeamAnalysisDescOne());
                }
                break;
        }
    }

    /**
     * Must be called before recent-game rows are bound; a new value is used only by rows bound
     * after the call.
     */
    public void setSched(FScheduleBean sched) {
        this.sched = sched;
    }

    /**
     * 比赛统计类型的切换点击事件callback
     */
    public interface FunctionCallBack {
        /**
         * Receives both toggle flags, exactly one of them inverted according to the tapped title's
         * function type.
         */
        void functionAction(boolean homeSame, boolean awaySame);
    }
}

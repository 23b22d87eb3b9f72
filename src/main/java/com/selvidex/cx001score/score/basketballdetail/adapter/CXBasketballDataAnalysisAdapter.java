/*
 * Binds a mixed list of basketball analysis rows into one RecyclerView: section titles with an
 * optional toggle button, team headers, text descriptions, a head-to-head summary card, past
 * results and upcoming fixtures. The constructor pairs each row type with a layout, and convert
 * fills the inflated row from its item according to getItemType. Past-result rows read the team
 * ids of the BScheduleBean given through setSchedBean, so it must be set before those rows are
 * bound. A toggle click goes out through FunctionCallBack with one of the two constructor flags
 * inverted, and the adapter does not store the new state.
 */
package com.selvidex.cx001score.score.basketballdetail.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.applibrary.widget.progressbar.RoundCornerProgressBar;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.score.basketballdetail.model.BasketBallHistoryDataBean;
import com.selvidex.cx001score.score.basketballdetail.model.BbGameDataAnalysisMultiItem;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.bean.LeagueBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Row types that have no case in convert, such as the title, future title, empty and line rows,
 * are shown just as their layouts inflate.
 */
public class CXBasketballDataAnalysisAdapter extends BaseMultiItemQuickAdapter<BbGameDataAnalysisMultiItem, BaseViewHolder> {

    private List<BbGameDataAnalysisMultiItem> dataList;
    /**
     * Toggle states the adapter was built with. They are only read to work out the pair sent
     * through FunctionCallBack and are never changed here.
     */
    private boolean homeAwaySameFlag,sameHomeAwayFlag;
    private Context context;
    private FunctionCallBack functionCallBack;
    /**
     * The current match. Its home and away team ids are the reference side for past-result rows,
     * which dereference it directly, so it must be non-null before such a row binds.
     */
    private BScheduleBean schedBean;

    public void setSchedBean(BScheduleBean schedBean) {
        this.schedBean = schedBean;
    }

    /**
     * Receives the full pair of toggle states that a title button asks for, and exactly one of the
     * two differs from the constructor values.
     */
    public interface FunctionCallBack{
        void functionAction(boolean homeAwaySame,boolean sameHomeAway);
    }

    public void setFunctionCallBack(FunctionCallBack functionCallBack) {
        this.functionCallBack = functionCallBack;
    }

    public CXBasketballDataAnalysisAdapter(List<BbGameDataAnalysisMultiItem> data,
                                           boolean homeAwaySameFlag,
                                           boolean sameHomeAwayFlag,
                                           Context context) {
        super(data);
        this.dataList = data;
        this.context = context;
        this.homeAwaySameFlag = homeAwaySameFlag;
        this.sameHomeAwayFlag = sameHomeAwayFlag;
        // Each addItemType call pairs a row type constant with the layout inflated for rows of
        // that type.
        addItemType(BbGameDataAnalysisMultiItem.BIG_TITLE, R.layout.big_title_recycle_item);

        addItemType(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TEAM_DATA_TYPE, R.layout.recent_game_title_recycle_item_left);
        addItemType(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_DATA_DESC_TYPE, R.layout.view_item_team_desc);

        addItemType(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE, R.layout.item_view_basketball_game_team_analydata_t);
        addItemType(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_ITEM_TYPE, R.layout.item_view_basketball_game_team_analydata_content);

        addItemType(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_FUTURE_TYPE, R.layout.item_view_basketball_game_team_future_t);
        addItemType(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_FUTURE_ITEM_TYPE, R.layout.item_view_basketball_game_team_future_content);
        addItemType(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_EMPTY_TYPE, R.layout.view_item_empty_data_msg);

        addItemType(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TEAM_ANALY_DATA_TYPE, R.layout.item_view_basketball_game_team_history_data_analysis);

        addItemType(BbGameDataAnalysisMultiItem.BASKETBALL_GAME_LINE_TYPE,R.layout.view_item_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, BbGameDataAnalysisMultiItem item) {
        // Missing league and team beans are replaced with empty ones on the item itself, so the
        // name and id getters further down never start from a null bean.
        if (item.getCom() == null) item.setCom(new LeagueBean());
        if (item.getAway() == null) item.setAway(new TeamBean());
        if (item.getHome() == null) item.setHome(new TeamBean());

        switch (item.getItemType()){
            case BbGameDataAnalysisMultiItem.BASKETBALL_GAME_DATA_DESC_TYPE:
                BasketBallHistoryDataBean ballHistoryDataBean = item.getBasketBallHistoryDataBean();
                helper.setText(R.id.tv_team_desc,ballHistoryDataBean.getTeamAnalysisDesc());
                break;
            case BbGameDataAnalysisMultiItem.BIG_TITLE:
                helper.setText(R.id.tv_big_title,item.getTitleName());
                // The separator above a title is hidden only when the title is the first row of
                // the list.
                if (helper.getLayoutPosition() == 0) {
                    helper.setVisible(R.id.lineView,false);
                }else {
                    helper.setVisible(R.id.lineView,true);
                }
                // With no function name the toggle is only hidden, and its styling and listener
                // stay as they were.
                if (TextUtils.isEmpty(item.getFunctionName())){
                    helper.setVisible(R.id.tvFunction,false);
                }else {
                    helper.setVisible(R.id.tvFunction,true);
                    helper.setText(R.id.tvFunction, item.getFunctionName());

                    TextView tvFunction = (TextView) helper.getView(R.id.tvFunction);
                    // functionFlag only picks the look: a red card with white text when set, a
                    // grey card with grey text when not.
                    if (item.isFunctionFlag()){
                        helper.setBackgroundRes(R.id.tvFunction,R.drawable.bg_a_card_red);
                        helper.setTextColor(R.id.tvFunction,context.getResources().getColor(R.color.white));
                    }else {
                        helper.setBackgroundRes(R.id.tvFunction,R.drawable.bg_a_card_gray_t);
                        helper.setTextColor(R.id.tvFunction,context.getResources().getColor(R.color.color_666666));
                    }

                    // functionCheckFlag decides whether the button responds at all.
                    tvFunction.setFocusable(item.isFunctionCheckFlag());
                    if (item.isFunctionCheckFlag()){
                        // Type 1 asks for homeAwaySameFlag inverted and type 2 for
                        // sameHomeAwayFlag inverted; any other type sends nothing. For example, an
                        // adapter built with (false, true) sends (true, true) on a type 1 click.
                        tvFunction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (functionCallBack != null){
                                    int functionType = item.getFunctionType();
                                    if (functionType == 1){
                                        functionCallBack.functionAction(!homeAwaySameFlag,sameHomeAwayFlag);
                                    }else if (functionType == 2){
                                        functionCallBack.functionAction(homeAwaySameFlag,!sameHomeAwayFlag);
                                    }
                                }
                            }
                        });
                    }else {
                        // Rows are recycled, so a listener left by an earlier clickable binding
                        // must be removed. Clickable is cleared after that because setting a
                        // listener turns clickability on.
                        tvFunction.setOnClickListener(null);
                        tvFunction.setClickable(false);
                    }
                }

                break;
            case BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TEAM_ANALY_DATA_TYPE:
                BasketBallHistoryDataBean sixGameData = item.getBasketBallHistoryDataBean();
                // 设置头像
                CXGlide.getIns(helper.itemView.getContext()).loadTeamImage(sixGameData.getGuestTeamLog(), (ImageView) helper.getView(R.id.ivGuestTeamImage));
                CXGlide.getIns(helper.itemView.getContext()).loadTeamImage(sixGameData.getHostTeamLog(), (ImageView) helper.getView(R.id.ivHostTeamImage));
                // With no games, placeholder texts and a grey bar are shown. The method then
                // returns before any animation or any division by the win total.
                if (sixGameData.getSize() == 0){
                    helper.setText(R.id.tvGuestWinDesc,"-胜");
                    helper.setText(R.id.tvHostWinDesc,"-胜");
                    helper.setText(R.id.tvGameSize,"");

                    helper.setTextColor(R.id.tvHostWinDesc,context.getResources().getColor(R.color.color_b5b5b9));

                    helper.setText(R.id.tvGuestAvgScore,"-分");
                    helper.setText(R.id.tvHostAvgScore,"-分");

                    RoundCornerProgressBar rpbCerter = (RoundCornerProgressBar) helper.getView(R.id.rpbCerter);
                    rpbCerter.setProgressBackgroundColor(context.getResources().getColor(R.color.color_e7e7e7));
                    return;
                }
                // 设置多少胜
                String guestWinDesc = sixGameData.getGuestWinNum() + "胜";
                String hostWinDesc = sixGameData.getHostWinNum() + "胜";
                // 总场次
                String sizeDesc = "共" + sixGameData.getSize() + "场";

                // Each win text ends in one character, and the span enlarges everything before it
                // to 1.2 times, so in "3胜" only the 3 is larger.
                TextView tvGuestWinDesc = (TextView) helper.getView(R.id.tvGuestWinDesc);
                SpannableString guestSpan = new SpannableString(guestWinDesc);
                guestSpan.setSpan(new RelativeSizeSpan(1.2f),0,guestWinDesc.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvGuestWinDesc.setText(guestSpan);

                TextView tvHostWinDesc = (TextView) helper.getView(R.id.tvHostWinDesc);
                SpannableString hostSpan = new SpannableString(hostWinDesc);
                hostSpan.setSpan(new RelativeSizeSpan(1.2f),0,hostWinDesc.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvHostWinDesc.setText(hostSpan);
                // 总场次
                helper.setText(R.id.tvGameSize,sizeDesc);

                // 平均得分
                DecimalFormat decimalFormat = new DecimalFormat("0.0");//格式化小数
                // The "0.0" pattern keeps one decimal place, so 98.46 becomes "98.5".
                String guestAvgScore = decimalFormat.format(sixGameData.getAvgGusetScore());
                String hostAvgScore = decimalFormat.format(sixGameData.getAvgHostScore());
                String guestAvg = "场均：" + guestAvgScore +"分";
                String hostAvg = "场均：" + hostAvgScore +"分";
                // 客队平均得分
                TextView tvGuestAvgScore = (TextView) helper.getView(R.id.tvGuestAvgScore);
                // The prefix "场均：" is three characters long, so the colour span from 3 to length +
                // 3 covers just the number: in "场均：98.5分" it covers "98.5".
                SpannableString guestAvgSpan = new SpannableString(guestAvg);
                guestAvgSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#333e4b")),3,guestAvgScore.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvGuestAvgScore.setText(guestAvgSpan);
                // 主队平均得分
                TextView tvHostAvgScore = (TextView) helper.getView(R.id.tvHostAvgScore);
                SpannableString hostAvgSpan = new SpannableString(hostAvg);
                hostAvgSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#333e4b")),3,hostAvgScore.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvHostAvgScore.setText(hostAvgSpan);

                RoundCornerProgressBar rpbCerter = (RoundCornerProgressBar) helper.getView(R.id.rpbCerter);
                // The filled part of the bar uses one colour over a background of the other, so
                // the length of the fill shows the guest share computed below.
                rpbCerter.setProgressColor(CXApplication.getInstance().getResources().getColor(R.color.color_55a7de));
                rpbCerter.setProgressBackgroundColor(CXApplication.getInstance().getResources().getColor(R.color.color_f36376));
                // 计算客队胜场
                float guestWinNum = Float.parseFloat("" + sixGameData.getGuestWinNum());
                float hostWinNum = Float.parseFloat("" + sixGameData.getHostWinNum());
                // 设置百分比
                float winPro = guestWinNum / (guestWinNum + hostWinNum);
                int pro = (int)( winPro * 100);

                // The bar animates from 0 to that percentage over one second with deceleration.
                // ObjectAnimator calls the target's progress setter by name on each frame, so the
                // bar needs a setter that takes a float.
                ObjectAnimator objectAnimator = new ObjectAnimator();
                objectAnimator.setFloatValues(0,pro);
                objectAnimator.setDuration(1000);
                objectAnimator.setInterpolator(new DecelerateInterpolator());
                objectAnimator.setPropertyName("progress");
                objectAnimator.setTarget(rpbCerter);
                objectAnimator.start();
                break;
            case BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TEAM_DATA_TYPE:
                CXGlide.getIns(helper.itemView.getContext())
                        .loadTeamImage(item.getTitleLogo(), (ImageView) helper.getView(R.id.team_icon));
                helper.setText(R.id.team_name, item.getTitleName());
                break;
            case BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_FUTURE_ITEM_TYPE:
                //比赛日期
                long date = item.getDate() * 1000L;
                String dateString = CXDateUtil.toData(date, 19);
                helper.setText(R.id.tvGameDate, dateString);

                //联赛
                String leagueName = TextUtils.isEmpty(item.getCom().getShort_name_zh()) ? item.getCom().getName_zh() : item.getCom().getShort_name_zh();
                helper.setText(R.id.tvGameName, leagueName);

                //主客队
                helper.setText(R.id.host_team, item.getHome().getName_zh());
                helper.setText(R.id.guest_team, item.getAway().getName_zh());

                long nowTime = System.currentTimeMillis();
                // The current time is formatted and parsed back with the same CXDateUtil pattern
                // code before the day distance to the fixture is taken. A distance of 0 shows
                // "当日", and any other n shows n followed by "天".
                String todayDate = CXDateUtil.toData(nowTime,4);

                long startTimeLong = CXDateUtil.toTimestamp(todayDate,4);

                int dis = CXDateUtil.getDistaceDay(startTimeLong,date);
                if (dis == 0){
                    helper.setText(R.id.tvSpace,"当日");
                }else {
                    helper.setText(R.id.tvSpace,dis + "天");
                }
                break;
            case BbGameDataAnalysisMultiItem.BASKETBALL_GAME_TITLE_ITEM_TYPE:
                //比赛日期
                long l = item.getDate() * 1000L;
                String s1 = CXDateUtil.toData(l, 19);

                //联赛
                String name = TextUtils.isEmpty(item.getCom().getShort_name_zh()) ? item.getCom().getName_zh() : item.getCom().getShort_name_zh();
                helper.setText(R.id.tvGameName, name);
                helper.setText(R.id.tvGameNameDate, s1);

                //主客队
                helper.setText(R.id.host_team, item.getHome().getName_zh());
                helper.setText(R.id.guest_team, item.getAway().getName_zh());

                //全场比分
                helper.setText(R.id.score, item.getAway_score_all() + "-" + item.getHome_score_all());
                // 首先判断主客队
                int homeTeamId = 0;
                // gHType says which side of the current match this past game belongs to: 1 takes
                // the match's home team id, 2 takes its away team id, and any other value leaves
                // 0.
                int int_hType = item.getgHType();
                int hostTeamScore = 0;
                int guestTeamScore = 0;
                if (int_hType == 1){
                    // 主队
                    homeTeamId = schedBean.getHome().getTeam_id();
                }else if (int_hType == 2){
                    // 客队
                    homeTeamId = schedBean.getAway().getTeam_id();
                }
                // Scores are turned to the side of that reference team, whichever side it played
                // in the past game. If neither team id matches, both scores stay 0 and the tie
                // background is used.
                if (item.getHome().getTeam_id() == homeTeamId){
                    hostTeamScore = item.getHome_score_all();
                    guestTeamScore = item.getAway_score_all();
                }else if (item.getAway().getTeam_id() == homeTeamId){
                    hostTeamScore = item.getAway_score_all();
                    guestTeamScore = item.getHome_score_all();
                }
                // A tie, a win or a loss for the reference team gives a blue, red or green
                // background.
                if (hostTeamScore == guestTeamScore){
                    helper.setBackgroundRes(R.id.score,R.drawable.bg_a_card_blue);
                }else if (hostTeamScore > guestTeamScore){
                    // 赢了，红色
                    helper.setBackgroundRes(R.id.score,R.drawable.bg_a_card_red);
                }else if (hostTeamScore < guestTeamScore){
                    // 绿色
                    helper.setBackgroundRes(R.id.score,R.drawable.bg_a_card_green);
                }

                //让球
                List<String> oddsBefore = item.getOdds_label_before();
                // The handicap line is used only when the list has exactly four entries, and it is
                // read from index 1. A non-numeric entry makes parseFloat throw
                // NumberFormatException.
                if (oddsBefore != null && oddsBefore.size() == 4) {
                    float orgRQSFrom = Float.parseFloat(oddsBefore.get(1));
                    int homeTeamId1 = item.getHome().getTeam_id();
                    int awayTeamId1 = item.getAway().getTeam_id();
                    int matchHomeTeamId = schedBean.getHome().getTeam_id();
                    int matchAwayTeamId = schedBean.getAway().getTeam_id();

                    // 按客队角度计算让分结果
                    int winType = -1;
                    if ((item.getAway_score_all() - orgRQSFrom) > item.getHome_score_all()){
                        winType = 1;
                    }else if ((item.getAway_score_all() - orgRQSFrom) < item.getHome_score_all()){
                        winType = 2;
                    }
                    String resultStr = "";
                    int_hType = item.getgHType();
                    // The result is flipped when the reference team was not the away team of the
                    // past game, so it reads from the reference team's side. A push (-1) is never
                    // flipped.
                    if (int_hType == 1){
                        // 主队
                        if (matchHomeTeamId != awayTeamId1){
                            if (winType == 1){
                                winType = 2;
                            }else if (winType == 2){
                                winType = 1;
                            }
                        }
                    }else if (int_hType == 2){
                        // 客队
                        if (matchAwayTeamId != awayTeamId1){
                            if (winType == 1){
                                winType = 2;
                            }else if (winType == 2){
                                winType = 1;
                            }
                        }
                    }
                    // 1 shows "赢" in the theme colour and 2 shows "输" in green. A push shows the
                    // line followed by an empty result.
                    if (winType == 1){
                        resultStr = "赢";
                        helper.setTextColor(R.id.tvLetPoints,context.getResources().getColor(R.color.appThemeColor));
                    }else if (winType == 2){
                        resultStr = "输";
                        helper.setTextColor(R.id.tvLetPoints,context.getResources().getColor(R.color.color_03c288));
                    }
                    helper.setText(R.id.tvLetPoints, oddsBefore.get(1) + "\n" + resultStr);

                } else {
                    helper.setText(R.id.tvLetPoints, "-");
                    helper.setTextColor(R.id.tvLetPoints,context.getResources().getColor(R.color.color_666666));
                }

                //大小分
                List<String> datxs = item.getOdds_label_da_before();
                // The total needs the same four-entry list with the line at index 1. A total
                // strictly above the line shows "大" in the theme colour; otherwise it shows "小" in
                // green, so an equal total gives "小". For example, 108 + 102 = 210 against 205.5
                // gives "大".
                if (datxs != null && datxs.size() == 4) {
                    float dxf = Float.parseFloat(datxs.get(1));

                    float dxTotalScore = item.getAway_score_all() + item.getHome_score_all();
                    if (dxTotalScore > dxf){
                        helper.setTextColor(R.id.tvTotalScore,context.getResources().getColor(R.color.appThemeColor));
                        helper.setText(R.id.tvTotalScore,dxf + "\n" + "大");
                    }else {
                        helper.setTextColor(R.id.tvTotalScore,context.getResources().getColor(R.color.color_03c288));
                        helper.setText(R.id.tvTotalScore,dxf + "\n" + "小");
                    }
                } else {
                    helper.setText(R.id.tvTotalScore, "-");
                    helper.setTextColor(R.id.tvTotalScore,context.getResources().getColor(R.color.dark_black));
                }

                break;
            default:
                break;
        }
    }
}

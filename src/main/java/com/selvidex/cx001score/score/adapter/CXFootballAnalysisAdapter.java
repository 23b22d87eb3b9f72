/*
 * Binds one of four football analysis lists into a RecyclerView: head-to-head history, recent
 * games, same-odds results or upcoming games. The constructor picks the list and fixes
 * analysisType once. That value then drives onCreateViewHolder, onBindViewHolder and getItemCount
 * alike, so every row of one adapter uses the same layout and holder class. Binding formats each
 * date, fills the holder's text views and colours the side or result that concerns mName. It calls
 * resetTextColor first so recycled rows don't keep a previous row's colours.
 */
package com.selvidex.cx001score.score.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FGameAnasysis;
import com.selvidex.cx001score.score.footballdetail.view.CXFGameListViewHolder;
import com.selvidex.cx001score.score.footballdetail.view.CXFHistoryViewHolder;
import com.selvidex.cx001score.score.footballdetail.view.CXFNearViewHolder;
import com.selvidex.cx001score.score.footballdetail.view.CXFSameViewHolder;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;

import java.util.List;

public class CXFootballAnalysisAdapter extends RecyclerView.Adapter {

    /**
     * Only the list matching analysisType is set; the other three stay null, which getItemCount
     * treats as empty.
     */
    private List<FGameAnasysis> mOddsList;
    private List<FGameAnasysis> mFutureList;
    private List<FScheduleBean> mMetList;
    private List<FScheduleBean> mGameList;
    /**
     * Team name compared with each row's home and away names to decide which side to colour; it
     * must not be null, since binding calls mName.equals on it.
     */
    private String mName;

    private int analysisType = 0;
    /**
     * Values of the constructor's type argument; each one selects a list field, a layout and a
     * holder class.
     */
    private final static int HISTORY_MET = 0;
    private final static int NEAR_GAME = 1;
    private final static int SAMEODDS_ANALYSIS = 2;
    private final static int AFTER_GAME_LIST = 3;

    //type 指的是分析类型的分类
    public CXFootballAnalysisAdapter(List list, int type ,String pName) {
        // The raw List is stored unchecked, so its elements must match the field's type or the
        // cast fails later in onBindViewHolder: FScheduleBean for history and recent games,
        // FGameAnasysis for the other two. An unknown type leaves every list null, so the adapter
        // shows nothing.
        switch (type){
            case HISTORY_MET:
                mMetList = list;
                break;
            case NEAR_GAME:
                mGameList = list;
                break;
            case SAMEODDS_ANALYSIS:
                mOddsList = list;
                break;
            case AFTER_GAME_LIST:
                mFutureList = list;
                break;
        }
        analysisType = type;
        mName = pName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // viewType is ignored, because the layout depends only on analysisType. A type outside the
        // four constants would return null, but getItemCount is 0 then, so no holder is requested.
        switch (analysisType){
            case HISTORY_MET:
                // Inflating with a null parent means layout parameters declared on the item's root
                // view are not applied, and the application context supplies the theme.
                view = LayoutInflater.from(CXApplication.getInstance()).inflate(R.layout.item_football_analysis_history, null, false);
                holder = new CXFHistoryViewHolder(view);
                break;
            case NEAR_GAME:
                view = LayoutInflater.from(CXApplication.getInstance()).inflate(R.layout.item_football_analysis_near, null, false);
                holder = new CXFNearViewHolder(view);
                break;
            case SAMEODDS_ANALYSIS:
                view = LayoutInflater.from(CXApplication.getInstance()).inflate(R.layout.item_football_analysis_samedata, null, false);
                holder = new CXFSameViewHolder(view);
                break;
            case AFTER_GAME_LIST:
                view = LayoutInflater.from(CXApplication.getInstance()).inflate(R.layout.item_football_analysis_gamelist, null, false);
                holder = new CXFGameListViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (analysisType) {
            case HISTORY_MET:
                CXFHistoryViewHolder historyHolder = (CXFHistoryViewHolder) holder;
                FScheduleBean metBean = mMetList.get(position);
                // The stored date is multiplied by 1000 as a long before formatting; the L keeps a
                // value such as 1500000000 from overflowing int. The first two characters of the
                // formatted string are then dropped, and every branch repeats these steps.
                String time = CXDateUtil.getDate(metBean.getDate()*1000L);
                time = time.substring(2);
                historyHolder.tvTime.setText(time);
                historyHolder.tvMatch.setText(metBean.getCom().getShort_name_zh());
                int hostScore = metBean.getHome_score();
                int guestScore = metBean.getAway_score();
                String str1 = metBean.getHome().getName_zh()+" "+hostScore;
                String str2 = guestScore+" "+metBean.getAway().getName_zh();
                SpannableStringBuilder builder = new SpannableStringBuilder(str1);
                SpannableStringBuilder builder2 = new SpannableStringBuilder(str2);
                // Both views go back to their layout colour before any new colour is applied. The
                // draw branch below calls setTextColor on the whole view, and without this reset a
                // recycled row would keep that colour.
                resetTextColor(historyHolder.tvLeft);
                resetTextColor(historyHolder.tvRight);
                // Only the side whose name equals mName gets a span, and the span bounds differ
                // between the loss and win branches for the home side.
                if (hostScore < guestScore) {//胜负
                    if (mName.equals(metBean.getHome().getName_zh())) {
                        //绿色
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4fbc61"));
                        // The span ends before the score digits, so the name and the separating
                        // space are coloured. For example, with str1 = "Alpha 3" and score 3 the
                        // span runs from 0 to 7 - 1 = 6, covering "Alpha ".
                        builder.setSpan(foregroundColorSpan, 0, str1.length() - (hostScore + "").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (mName.equals(metBean.getAway().getName_zh())) {
                        //红色
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fe7e64"));
                        // The span starts after the score and space: for str2 = "2 Beta" it runs
                        // from 6 - 4 = 2 to 6, covering just "Beta".
                        builder2.setSpan(foregroundColorSpan, str2.length() - metBean.getAway().getName_zh().length(), str2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                } else if (hostScore > guestScore) {//胜负
                    if (mName.equals(metBean.getHome().getName_zh())) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fe7e64"));
                        // Here the span is only the name's length, so for "Alpha 3" it covers 0 to
                        // 5 and leaves the space uncoloured.
                        builder.setSpan(foregroundColorSpan, 0, metBean.getHome().getName_zh().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (mName.equals(metBean.getAway().getName_zh())) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4fbc61"));
                        builder2.setSpan(foregroundColorSpan, str2.length() - metBean.getAway().getName_zh().length(), str2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                } else {
                    // A draw colours a whole view instead of a span; when mName matches neither
                    // team, the right view is coloured.
                    if (mName.equals(metBean.getHome().getName_zh())) {
                        historyHolder.tvLeft.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_blue));
                    } else {
                        historyHolder.tvRight.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_blue));
                    }
                }
                historyHolder.tvLeft.setText(builder);
                historyHolder.tvRight.setText(builder2);
                break;
            case NEAR_GAME://最近赛事
                CXFNearViewHolder nearViewHolder = (CXFNearViewHolder) holder;
                FScheduleBean gameBean = mGameList.get(position);
                String time2 = CXDateUtil.getDate(gameBean.getDate()*1000L);
                time2 = time2.substring(2);
                nearViewHolder.tvTime.setText(time2);
                nearViewHolder.tvMatch.setText(gameBean.getCom().getShort_name_zh());
                nearViewHolder.tvHostTeam.setText(gameBean.getHome().getName_zh());
                nearViewHolder.tvGuestTeam.setText(gameBean.getAway().getName_zh());
                resetTextColor(nearViewHolder.tvHostTeam);
                resetTextColor(nearViewHolder.tvGuestTeam);
                // These three score checks are independent and exactly one matches. The host view
                // is coloured when its text equals mName; otherwise the guest view is coloured,
                // whether or not the guest name equals mName.
                if (gameBean.getHome_score() > gameBean.getAway_score()) {//主队获胜
                    if (mName.equals(nearViewHolder.tvHostTeam.getText())) {
                        nearViewHolder.tvHostTeam.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_red));
                    } else {
                        nearViewHolder.tvGuestTeam.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_green));
                    }
                }
                if (gameBean.getHome_score() < gameBean.getAway_score()) {//客队获胜
                    if (mName.equals(nearViewHolder.tvHostTeam.getText())) {
                        nearViewHolder.tvHostTeam.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_green));
                    } else {
                        nearViewHolder.tvGuestTeam.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_red));
                    }
                }
                if (gameBean.getHome_score() == gameBean.getAway_score()) {//平局
                    if (mName.equals(nearViewHolder.tvHostTeam.getText())) {
                        nearViewHolder.tvHostTeam.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_blue));
                    } else {
                        nearViewHolder.tvGuestTeam.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_blue));
                    }
                }
                // For scores 2 and 1 this produces "(2 - 1)".
                String str3 = "(" + gameBean.getHome_score() + " - " + gameBean.getAway_score() + ")";
                nearViewHolder.tvScore.setText(str3);
                break;
            case SAMEODDS_ANALYSIS://相同赔率事件
                CXFSameViewHolder sameHolder = (CXFSameViewHolder) holder;
                FGameAnasysis gameAnasysis = mOddsList.get(position);
                String time3 = CXDateUtil.getDate(gameAnasysis.getDate()*1000L);
                time3 = time3.substring(2);
                sameHolder.tvTime.setText(time3);
                sameHolder.tvMatch.setText(gameAnasysis.getCom());
                // odds_label needs at least three entries. Index 0 goes to tvUpper, 2 to
                // tvOriginal and 1 to tvLower, and the empty-string concatenation turns each entry
                // into text whatever its type.
                sameHolder.tvUpper.setText(""+gameAnasysis.getOdds_label().get(0));
                sameHolder.tvOriginal.setText(""+gameAnasysis.getOdds_label().get(2));
                sameHolder.tvLower.setText(""+gameAnasysis.getOdds_label().get(1));
                // Joins the first two score_all_label entries, so 1 and 0 give "1-0"; the list
                // needs at least two entries.
                String score = String.format("%s-%s",gameAnasysis.getScore_all_label().get(0),gameAnasysis.getScore_all_label().get(1));
                sameHolder.tvScore.setText(score);
                sameHolder.tvPlate.setText(gameAnasysis.getPan_label());
                // Only these three labels set a colour. Putting the literal first means a null
                // label matches none of them instead of throwing.
                if ("走".equals(gameAnasysis.getPan_label())) {
                    sameHolder.tvPlate.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_blue));
                }else if ("赢".equals(gameAnasysis.getPan_label())) {
                    sameHolder.tvPlate.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_red));
                }else if("输".equals(gameAnasysis.getPan_label())){
                    sameHolder.tvPlate.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_green));
                }
                break;
            case AFTER_GAME_LIST://后续赛事列表
                CXFGameListViewHolder gameAfterHolder = (CXFGameListViewHolder) holder;
                FGameAnasysis fGameAnasysis = mFutureList.get(position);
                String time4 = CXDateUtil.getDate(fGameAnasysis.getDate()*1000L);
                time4 = time4.substring(2);
                gameAfterHolder.tvTime.setText(time4);
                gameAfterHolder.tvMatch.setText(fGameAnasysis.getCom());
                gameAfterHolder.tvHostTeam.setText(fGameAnasysis.getHteam());
                gameAfterHolder.tvGuestTeam.setText(fGameAnasysis.getCteam());
                resetTextColor(gameAfterHolder.tvHostTeam);
                resetTextColor(gameAfterHolder.tvGuestTeam);
                // Both checks run, so every team view whose text equals mName is coloured
                // game_red.
                if (mName.equals(gameAfterHolder.tvHostTeam.getText())) {
                    gameAfterHolder.tvHostTeam.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_red));
                }
                if (mName.equals(gameAfterHolder.tvGuestTeam.getText())) {
                    gameAfterHolder.tvGuestTeam.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.game_red));
                }
                break;
        }
    }

    // Remembers the layout's text colour on first bind and restores it on later binds.
    private static void resetTextColor(TextView tv) {
        // The first bind captures the colour state from the layout, before any setTextColor, so
        // later binds can restore it. This relies on the view's tag being free: any other tag
        // object means nothing is restored.
        Object tag = tv.getTag();
        if (tag == null) {
            tv.setTag(tv.getTextColors());
        } else if (tag instanceof ColorStateList) {
            tv.setTextColor((ColorStateList) tag);
        }
    }

    @Override
    public int getItemCount() {
        // Each count follows the same type switch as binding, and a null list counts as zero.
        switch (analysisType) {
            case HISTORY_MET:
                return mMetList != null ? mMetList.size() : 0;
            case NEAR_GAME:
                return mGameList != null ? mGameList.size() : 0;
            case SAMEODDS_ANALYSIS:
                return mOddsList != null ? mOddsList.size() : 0;
            case AFTER_GAME_LIST:
                return mFutureList!= null ? mFutureList.size() : 0;
        }
        return 0;
    }
}

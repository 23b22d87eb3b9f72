/*
 * Shows recommended games as rows, each with both team logos and names, the scores, the
 * competition name and the date, and opens the game detail screen when a row is tapped. Data
 * arrives only through setNewList, which swaps in the list and redraws every row. Each row is
 * inflated from one layout, sized to half the screen width and filled by the holder's initData.
 * The click handler finds its game through the position stored in the row's tag.
 */
package com.selvidex.cx001score.news;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.news.bean.NewsList;
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.footballdetail.CXGameDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CxNewsRecommendGameAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setNewList stores the caller's list in place
     * of this one.
     */
    private List<NewsList.RecommendGameBean> hotgame;

    public CxNewsRecommendGameAdapter(final Context context) {
        this.context = context;
        this.hotgame = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the inflater does not apply the root's layout attributes
        // from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.view_news_recommend_game, null);
        NewsRecommendGameViewHold newsRecommendGameViewHold = new NewsRecommendGameViewHold(view);
        return newsRecommendGameViewHold;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof NewsRecommendGameViewHold) {
            NewsRecommendGameViewHold newsRecommendGameViewHold = (NewsRecommendGameViewHold) viewHolder;
            NewsList.RecommendGameBean recommendGameBean = hotgame.get(i);
            // The position is kept on the row itself, so the listener reads it when the click
            // happens rather than when the row is bound.
            newsRecommendGameViewHold.itemView.setTag(i);
            newsRecommendGameViewHold.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    // The bean is fetched from hotgame at click time, so after setNewList the tag
                    // is resolved against the new list, and its numeric id is turned into a string
                    // by concatenation.
                    CXGameDetailActivity.startAction(context, "" + hotgame.get(tag).getGame_id());
                }
            });
            newsRecommendGameViewHold.initData(recommendGameBean);
        }
    }

    @Override
    public int getItemCount() {
        return hotgame.size();
    }

    /**
     * data must be non-null, because getItemCount calls size on it during the next layout.
     */
    public void setNewList(List<NewsList.RecommendGameBean> data) {
        this.hotgame = data;
        notifyDataSetChanged();

    }


    /**
     * Inner class, so it can use the adapter's context for the screen width and image loading; its
     * fields are filled by ButterKnife.bind through the generated ViewBinding.
     */
    class NewsRecommendGameViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.llParent)
        LinearLayout llParent;
        @BindView(R.id.ivHostImage)
        ImageView ivHostImage;
        @BindView(R.id.ivHostName)
        TextView ivHostName;
        @BindView(R.id.ivHostScore)
        TextView ivHostScore;
        @BindView(R.id.ivGuestImage)
        ImageView ivGuestImage;
        @BindView(R.id.ivGuestName)
        TextView ivGuestName;
        @BindView(R.id.ivGuestScore)
        TextView ivGuestScore;
        @BindView(R.id.tvComName)
        TextView tvComName;
        @BindView(R.id.tvGameDate)
        TextView tvGameDate;

        public NewsRecommendGameViewHold(View view) {
            super(view);
            ButterKnife.bind(this, view);

            int width = CXDeviceUtil.getScreenWidth(context);
            // The cast requires llParent to sit inside a LinearLayout in the row layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llParent.getLayoutParams();
            // Integer division gives half the screen: 1080 px gives 540, and 1081 px also gives
            // 540.
            layoutParams.width = width / 2;
            llParent.setLayoutParams(layoutParams);


        }


        public void initData(NewsList.RecommendGameBean data) {
            CXGlide.getIns(context).loadTeamImage(data.getHome().getLogo(), ivHostImage);
            CXGlide.getIns(context).loadTeamImage(data.getAway().getLogo(), ivGuestImage);
            ivHostName.setText(data.getHome().getName_zh());
            ivGuestName.setText(data.getAway().getName_zh());
            // Scores appear in dark grey only when isFGameOn accepts the status; otherwise both
            // sides show "-" in light grey. Each branch sets both text and colour because recycled
            // holders keep the values of the previous row.
            if (CXGameStatusUtil.isFGameOn(data.getStatus())) {
                ivHostScore.setText("" + data.getHome_score());
                ivGuestScore.setText("" + data.getAway_score());
                ivGuestScore.setTextColor(Color.parseColor("#444444"));
                ivHostScore.setTextColor(Color.parseColor("#444444"));
            } else {
                ivHostScore.setText("-");
                ivGuestScore.setText("-");
                ivGuestScore.setTextColor(Color.parseColor("#b5b5b9"));
                ivHostScore.setTextColor(Color.parseColor("#b5b5b9"));
            }
            // Uses the competition's short name and falls back to the full name when the short one
            // is null or empty.
            String comName = TextUtils.isEmpty(data.getCom().getShort_name_zh()) ? data.getCom().getName_zh() : data.getCom().getShort_name_zh();
            tvComName.setText(comName);
            // The long literal makes the product long, so a value such as 1600000000 times 1000
            // does not overflow int before it reaches toData.
            String mGameHoldDate = CXDateUtil.toData(data.getDate() * 1000l, 20);
            tvGameDate.setText(mGameHoldDate);
        }
    }


}

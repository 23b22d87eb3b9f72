/*
 * Renders a league standings table as a multi-type list: a team header with logo and name, a
 * column heading row and rows of one team's record. Heading and data rows share one layout.
 * convert recolours the heading row and shows its divider, and fills each data row with played,
 * won, drawn, lost, goals for and against, difference, points, position and a win rate computed
 * here.
 */
package com.selvidex.cx001score.score.footballdetail.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.score.footballdetail.model.LeagueScoreMultiItem;

import java.text.DecimalFormat;
import java.util.List;

public class CXLeaguaeScoreAdapter extends BaseMultiItemQuickAdapter<LeagueScoreMultiItem, BaseViewHolder> {


    /**
     * Used only to read the heading text color.
     */
    private Context context;

    public CXLeaguaeScoreAdapter(List<LeagueScoreMultiItem> data , Context context) {
        super(data);
        this.context = context;
        addItemType(LeagueScoreMultiItem.TEAM_TITLE,R.layout.recent_game_title_recycle_item_left);
        addItemType(LeagueScoreMultiItem.SUBTITLE,R.layout.league_score_recycle_item);
        addItemType(LeagueScoreMultiItem.TEXT,R.layout.league_score_recycle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeagueScoreMultiItem item) {


        switch (item.getItemType()){


            case LeagueScoreMultiItem.TEAM_TITLE:
                //球队头像
                CXGlide.getIns(helper.itemView.getContext())
                        .loadTeamImage(item.getTitleLogo(), (ImageView) helper.getView(R.id.team_icon));
                helper.setText(R.id.team_name, item.getTitleName());
                break;

            case LeagueScoreMultiItem.SUBTITLE:

                // Heading rows recolour all eleven text views and show viewLine without setting
                // any text.
                int color = context.getResources().getColor(R.color.color_b5b5b9);
                helper.setTextColor(R.id.tv_name,color);
                helper.setTextColor(R.id.tv_count,color);
                helper.setTextColor(R.id.tv_win_num,color);
                helper.setTextColor(R.id.tv_drawn_num,color);
                helper.setTextColor(R.id.tv_lose_num,color);
                helper.setTextColor(R.id.tv_goal_in_num,color);
                helper.setTextColor(R.id.tv_goal_lost_num,color);
                helper.setTextColor(R.id.tv_win_x,color);
                helper.setTextColor(R.id.tv_score_x,color);
                helper.setTextColor(R.id.tv_team_ranke,color);
                helper.setTextColor(R.id.tv_team_winranke,color);
                helper.setVisible(R.id.viewLine,true);
                break;

            case LeagueScoreMultiItem.TEXT:
                // Data rows hide the divider, since a holder reused from a heading row would still
                // show it.
                helper.setVisible(R.id.viewLine,false);
                // Each value is turned into text by string concatenation before it is set.
                helper.setText(R.id.tv_name,""+item.getTitleName());
                helper.setText(R.id.tv_count, ""+item.getPlayed());
                helper.setText(R.id.tv_win_num, ""+item.getWon());
                helper.setText(R.id.tv_drawn_num, ""+item.getDrawn());
                helper.setText(R.id.tv_lose_num, ""+item.getLost());
                helper.setText(R.id.tv_goal_in_num, ""+item.getGoals());
                helper.setText(R.id.tv_goal_lost_num, ""+item.getAgainst());
                helper.setText(R.id.tv_win_x, ""+item.getDiff());
                helper.setText(R.id.tv_score_x, ""+item.getPts());
                helper.setText(R.id.tv_team_ranke,""+item.getPosition());
                // Won and played are cast to float so won divided by played keeps its fraction
                // instead of truncating.
                float g = (float) item.getWon();
                float l = (float) item.getPlayed();
                // no games played yet counts as a 0% win rate
                float div = l > 0 ? g / l : 0f;
                // The 0% pattern multiplies by 100 and rounds half-even to a whole percent: 7 of
                // 10 gives 70%, 2 of 3 gives 67%, and 1 of 8 (12.5%) gives 12%.
                DecimalFormat df1 = new DecimalFormat("0%");
                String winRate1 = df1.format(div);
                helper.setText(R.id.tv_team_winranke, winRate1);


                break;

            default:
                break;
        }

    }

}

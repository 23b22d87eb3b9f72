/*
 * Renders a goal-distribution table as a multi-type list: a team header with logo and name, a
 * column heading row and data rows, all taken from GoalDistributionMultiItem entries. The
 * constructor maps each item type to a layout, and convert fills each recycled holder according to
 * its item's type.
 */
package com.selvidex.cx001score.score.footballdetail.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.score.footballdetail.model.GoalDistributionMultiItem;

import java.util.List;

public class CXGoalDistributionAdapter extends BaseMultiItemQuickAdapter<GoalDistributionMultiItem, BaseViewHolder> {

    /**
     * Used only to read the heading text color.
     */
    private Context context;

    public CXGoalDistributionAdapter(List<GoalDistributionMultiItem> data , Context context) {
        super(data);
        this.context = context;
        addItemType(GoalDistributionMultiItem.TEAM_TITLE,R.layout.recent_game_title_recycle_item_left);
        addItemType(GoalDistributionMultiItem.TABLE_TITLE,R.layout.goal_distribution_recycle_item);
        // Heading and data rows share one layout, so convert has to set the divider's visibility
        // for both of them.
        addItemType(GoalDistributionMultiItem.TABLE_TEXT,R.layout.goal_distribution_recycle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoalDistributionMultiItem item) {

        switch (item.getItemType()){

            case GoalDistributionMultiItem.TEAM_TITLE:
                //球队头像
                CXGlide.getIns(helper.itemView.getContext())
                        .loadTeamImage(item.getTitleLogo(), (ImageView) helper.getView(R.id.team_icon));
                helper.setText(R.id.team_name, item.getTitleName());
                break;

            case GoalDistributionMultiItem.TABLE_TITLE:
                // Heading rows only recolour the seven text views and show vLine; their text is
                // not set here.
                int color = context.getResources().getColor(R.color.color_b5b5b9);
                helper.setTextColor(R.id.tv_name,color);
                helper.setTextColor(R.id.tv_column_1,color);
                helper.setTextColor(R.id.tv_column_2,color);
                helper.setTextColor(R.id.tv_column_3,color);
                helper.setTextColor(R.id.tv_column_4,color);
                helper.setTextColor(R.id.tv_column_5,color);
                helper.setTextColor(R.id.tv_column_6,color);
                helper.setVisible(R.id.vLine,true);
                break;

            case GoalDistributionMultiItem.TABLE_TEXT:
                // Data rows hide the divider explicitly, since a holder reused from a heading row
                // would still show it.
                helper.setVisible(R.id.vLine,false);
                // getData() must hold at least seven entries, each a CharSequence: index 0 fills
                // the name column and indices 1 to 6 fill columns 1 to 6, and fewer entries throw
                // IndexOutOfBoundsException.
                helper.setText(R.id.tv_name,(CharSequence) item.getData().get(0));
                helper.setText(R.id.tv_column_1,(CharSequence) item.getData().get(1));
                helper.setText(R.id.tv_column_2,(CharSequence) item.getData().get(2));
                helper.setText(R.id.tv_column_3,(CharSequence) item.getData().get(3));
                helper.setText(R.id.tv_column_4,(CharSequence) item.getData().get(4));
                helper.setText(R.id.tv_column_5,(CharSequence) item.getData().get(5));
                helper.setText(R.id.tv_column_6,(CharSequence) item.getData().get(6));

                break;

            default:
                break;
        }


    }


}

/*
 * Shows a competition's group stage as a mixed list of group headers, standings title and rows,
 * schedule title and rows, and an empty-data row, each type with its own layout. Standings and
 * match rows look up team details by id in teamList, and get null when no team matches. Each bound
 * group header is recorded in lettersList. Tapping its toggle flips that item's lookIntegralInfor
 * flag and hands lettersList to the callback.
 */
package com.selvidex.cx001score.datas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.datas.viewhold.RankIntegeraViewHolder;
import com.selvidex.cx001score.datas.viewhold.ScheduleInfoViewHolder;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.ArrayList;
import java.util.List;

public class DataScheduleIntegralAdapter extends BaseMultiItemQuickAdapter<DataScheduleIntegralMultiItem, BaseViewHolder> {

    private Context context;
    /**
     * Used only for team lookups by id; when it is null, every lookup returns null.
     */
    private List<TeamBean> teamList;
    /**
     * Group header items seen during binding, passed to the callback on each toggle tap.
     */
    private List<DataScheduleIntegralMultiItem> lettersList;

    private CallBack callBack;

    public DataScheduleIntegralAdapter(List<TeamBean> teamList, List<DataScheduleIntegralMultiItem> data,Context context) {
        super(data);
        this.context = context;
        this.teamList = teamList;
        lettersList = new ArrayList<>();
        addItemType(DataScheduleIntegralMultiItem.GROUP_TITLE_TYPE, R.layout.view_cx_data_game_group_title);
        addItemType(DataScheduleIntegralMultiItem.RANK_TITLE_TYPE, R.layout.view_cx_data_game_rank_title);
        addItemType(DataScheduleIntegralMultiItem.RANK_TITLE_CONTENT_TYPE, R.layout.view_cx_data_game_rank_title_content);
        addItemType(DataScheduleIntegralMultiItem.SCHEDULE_TITLE_TYPE, R.layout.view_cx_data_game_title);
        addItemType(DataScheduleIntegralMultiItem.SCHEDULE_TITLE_CONTENT_TYPE, R.layout.view_cx_data_game_title_content);
        addItemType(DataScheduleIntegralMultiItem.EMPTY_TYPE, R.layout.view_item_empty_data_msg);
    }

    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DataScheduleIntegralMultiItem item) {

        // Title and empty types have no case here, so their layouts are shown without any data
        // set.
        switch (helper.getItemViewType()) {
            case DataScheduleIntegralMultiItem.GROUP_TITLE_TYPE:

                // The label is the group letter followed by the Chinese word for group; for
                // example, "A" becomes "A组".
                helper.setText(R.id.tvLetters,item.getLetters() +"组");

                final TextView tvLookIntegral = helper.getView(R.id.tvLookIntegral);
                // When toggled on, the label reads "back to schedule" in grey; otherwise it reads
                // "view standings" in white on red.
                if (item.isLookIntegralInfor()){
                    tvLookIntegral.setText("返回赛程");
                    tvLookIntegral.setBackgroundResource(R.drawable.icon_data_integral_gray);
                    tvLookIntegral.setTextColor(context.getResources().getColor(R.color.color_848484));
                }else{
                    tvLookIntegral.setText("查看积分");
                    tvLookIntegral.setBackgroundResource(R.mipmap.icon_data_integral_red);
                    tvLookIntegral.setTextColor(context.getResources().getColor(R.color.white));
                }

                // Keeps each bound group once and drops groups no longer in the adapter data.
                // The callback gets the groups bound so far.
                lettersList.retainAll(getData());
                if (!lettersList.contains(item)) {
                    lettersList.add(item);
                }

                // Nothing is refreshed here. The label changes only when the row is bound again
                // after the callback updates the data.
                tvLookIntegral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setLookIntegralInfor(!item.isLookIntegralInfor());
                        if (callBack != null){
                            callBack.integralScheduleAction(lettersList);
                        }
                    }
                });
                break;

            case DataScheduleIntegralMultiItem.RANK_TITLE_CONTENT_TYPE:
                //排名
                RankIntegeraViewHolder viewHolder = new RankIntegeraViewHolder(helper.itemView);

                if (item.getIntegralBean() != null){
                    //查询队伍信息
                    TeamBean teamBean = queryTeamBean(item.getIntegralBean().getTeam_id());
                    viewHolder.loadData(item.getIntegralBean(),teamBean);
                }
                break;
            case DataScheduleIntegralMultiItem.SCHEDULE_TITLE_CONTENT_TYPE:
                //赛程

                ScheduleInfoViewHolder scheduleInfoViewHolder = new ScheduleInfoViewHolder(helper.itemView);

                if (item.getMatchesBean() != null){
                    int homeID = item.getMatchesBean().getHome_id();
                    int awayID = item.getMatchesBean().getAway_id();

                    // Home and away teams are found separately; either can be null without
                    // affecting the other.
                    TeamBean homeBean = queryTeamBean(homeID);
                    TeamBean awayTeam =  queryTeamBean(awayID);

                    scheduleInfoViewHolder.loadData(item.getMatchesBean(),homeBean,awayTeam);
                }
                break;
        }
    }

    /**
     * Linear search that returns the first team whose id matches. It returns null when teamList is
     * null or has no match.
     */
    private TeamBean queryTeamBean(int id){

        if (teamList != null){
            for (TeamBean bean : teamList){
                if (bean.getTeam_id() == id){
                    return bean;
                }
            }
        }
        return null;
    }

    public interface CallBack{

        public void integralScheduleAction(List<DataScheduleIntegralMultiItem> list);
    }

}

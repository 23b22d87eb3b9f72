/*
 * Binds a team's lineup to a RecyclerView with two row kinds. Type 1 rows show a section title,
 * and type 2 rows show one player with name, shirt number and a strip of match incidents. The base
 * adapter calls convert for each visible row, and convert branches on the item's type. The isHost
 * flag, fixed at construction, picks the number badge background for every player row, so a home
 * lineup and an away lineup each need their own adapter instance.
 */
package com.selvidex.cx001score.score.footballdetail.lineup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FteamPlayerSquadBean;

import java.util.List;

public class FootballPlayerLineupDataAdapter extends BaseMultiItemQuickAdapter<FootballSquadInfoAdapterBean, BaseViewHolder> {

    private Context context;
    private boolean isHost;   //true 主队  false 客队,颜色不同

    public FootballPlayerLineupDataAdapter(List<FootballSquadInfoAdapterBean> data, Context context, boolean isHost) {
        super(data);
        this.context = context;
        this.isHost = isHost;
        // Item types 1 and 2 must match what getItemType returns for the beans in data; each type
        // maps to its own layout.
        addItemType(1, R.layout.big_title_recycle_item);
        addItemType(2, R.layout.view_football_team_player_action);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballSquadInfoAdapterBean item) {
        final int viewType = item.getItemType();
        if (viewType == 1) {
            // On this BaseViewHolder, setGone with false collapses the divider so it takes no
            // space, while setVisible with false below hides tvFunction but keeps its space.
            helper.setGone(R.id.lineView, false);
            helper.setText(R.id.tv_big_title, item.getTitleName());
            helper.setVisible(R.id.tvFunction, false);
        } else if (viewType == 2) {
            helper.setText(R.id.tvTeamPlayerName, item.getName());
            helper.setText(R.id.tvPlayerNumber, item.getShirt_number() + "");

            helper.setBackgroundRes(R.id.tvPlayerNumber, isHost ? R.drawable.bg_item_host_player_number : R.drawable.bg_item_guest_player_number);

            final LinearLayout llAction = (LinearLayout) helper.getView(R.id.llAction);
            // Rows are recycled, so the previous player's incident views are cleared first;
            // otherwise icons from earlier bindings would pile up.
            llAction.removeAllViews();
            List<FteamPlayerSquadBean.TeamPlayerIncidentsInfor> actionList = item.getIncidents();
            for (int i = 0; i < actionList.size(); i++) {
                final FteamPlayerSquadBean.TeamPlayerIncidentsInfor dataBean = actionList.get(i);
                final int type = dataBean.getType();
                // Only incident types that the status util accepts are drawn, each as a freshly
                // inflated view whose text is the minute plus an apostrophe, e.g. minute 67 shows
                // 67'.
                if (CXGameStatusUtil.statisticalTeamTechnologyStatusByType(type)) {
                    //有效数据
                    final View childView = LayoutInflater.from(context).inflate(R.layout.view_football_team_player_action_txt, null);
                    final ImageView ivAction = (ImageView) childView.findViewById(R.id.ivAction);
                    final TextView tvActionName = (TextView) childView.findViewById(R.id.tvActionName);
                    tvActionName.setText(dataBean.getMinute() + "'");
                    // Types 1, 2, 3, 4, 8 and 9 each get their own icon; any other accepted type
                    // shows only the minute, since the new view has no background set.
                    if (type == 1) {
                        ivAction.setBackgroundResource(R.mipmap.icon_jinqiu);
                    } else if (type == 2) {
                        ivAction.setBackgroundResource(R.mipmap.icon_jiaoqiu);
                    } else if (type == 3) {
                        ivAction.setBackgroundResource(R.mipmap.icon_huangpai);
                    } else if (type == 4) {
                        ivAction.setBackgroundResource(R.mipmap.icon_hongpai);
                    } else if (type == 8) {
                        ivAction.setBackgroundResource(R.mipmap.icon_dianqiu);
                    } else if (type == 9) {
                        ivAction.setBackgroundResource(R.mipmap.icon_huanren);
                    }
                    llAction.addView(childView);
                }
            }
        }
    }
}

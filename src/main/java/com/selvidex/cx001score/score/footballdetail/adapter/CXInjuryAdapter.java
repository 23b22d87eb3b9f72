/*
 * Renders one team's injury rows as a multi-type list: a team header with logo and name, a heading
 * row and one row per player. Heading and data rows share one layout. convert shrinks heading rows
 * to 26dp and recolours their text, and fills each data row with the player and position, the
 * reason, the start and return dates, and the missed match count.
 */
package com.selvidex.cx001score.score.footballdetail.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.score.footballdetail.model.InjuryMultiItem;

import java.util.List;

public class CXInjuryAdapter extends BaseMultiItemQuickAdapter<InjuryMultiItem, BaseViewHolder> {

    public CXInjuryAdapter(List<InjuryMultiItem> data) {
        super(data);
        addItemType(InjuryMultiItem.TEAM_TITLE,R.layout.recent_game_title_recycle_item);
        addItemType(InjuryMultiItem.TABLE_TEXT,R.layout.f_analysis_injury_recycle_view);
        addItemType(InjuryMultiItem.TABLE_TITLE,R.layout.f_analysis_injury_recycle_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, InjuryMultiItem item) {

        switch (item.getItemType()){
            //队名
            case InjuryMultiItem.TEAM_TITLE:
                //球队头像
                CXGlide.getIns(helper.itemView.getContext())
                        .loadTeamImage(item.getTitleLogo(),(ImageView) helper.getView(R.id.team_icon));
                helper.setText(R.id.team_name,item.getTitleName());
                break;

            //标题
            case InjuryMultiItem.TABLE_TITLE:
                // The holder's existing layout params are changed in place and set back so the
                // 26dp height, converted to pixels for the device, takes effect.
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                layoutParams.height = CXDeviceUtil.dp2px(helper.itemView.getContext(), 26);
                helper.itemView.setLayoutParams(layoutParams);

                // All five heading columns get the same fixed color parsed from a hex string.
                helper.setTextColor(R.id.tv_player_name, Color.parseColor("#8e949d"));
                helper.setTextColor(R.id.tv_reason,Color.parseColor("#8e949d"));
                helper.setTextColor(R.id.tv_start_time,Color.parseColor("#8e949d"));
                helper.setTextColor(R.id.tv_back_time,Color.parseColor("#8e949d"));
                helper.setTextColor(R.id.tv_game_num,Color.parseColor("#8e949d"));
                break;

            case InjuryMultiItem.TABLE_TEXT:

                // Name and position are joined as name(position), so name A with position B shows
                // A(B).
                helper.setText(R.id.tv_player_name,item.getName()+"("+item.getPosition()+")");

                helper.setText(R.id.tv_reason, item.getReason());
                // Times arrive in seconds and are scaled to milliseconds for CXDateUtil.getDate,
                // so 1,600,000,000 becomes 1,600,000,000,000 ms; a zero or negative time shows 未知
                // (unknown) instead, and the return time below follows the same rule.
                if (item.getStart_time() > 0L) {
                    helper.setText(R.id.tv_start_time, CXDateUtil.getDate(item.getStart_time() * 1000L));
                } else {
                    helper.setText(R.id.tv_start_time, "未知");
                }
                if (item.getEnd_time() > 0L){
                    helper.setText(R.id.tv_back_time, CXDateUtil.getDate(item.getEnd_time() * 1000L));
                }else {
                    helper.setText(R.id.tv_back_time, "未知");
                }

                // The missed match count is shown as text through string concatenation.
                helper.setText(R.id.tv_game_num, item.getMissed_matches()+"");

                break;

            default:
                break;
        }

    }
}

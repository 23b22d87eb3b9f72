/*
 * Backs a grid of leagues on the game filter screen, where each cell shows a league's name and
 * count and a checked or unchecked look. A boolean array mirrors each LeagueBean's checkStatus,
 * where 1 means checked, and getView refreshes it from the beans on every draw. choiceState
 * toggles one cell and changeState checks or clears all; both write through to the beans and
 * redraw. After a toggle the owning activity is told, 200 ms later, whether all, none or some
 * leagues are checked. getCheckedObj turns the checked leagues into a comma-separated id string.
 */
package com.selvidex.cx001score.score.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.controller.CXSoreGameFilterActivity;
import com.selvidex.cx001score.score.model.bean.LeagueBean;

import java.util.List;

public class CXGameFilterGridViewAdapter extends BaseAdapter {
    private List<LeagueBean> mGameTypes;
    /**
     * Indexed like mGameTypes and null when the list is null, so the toggle methods and
     * getCheckedObj need a non-null list.
     */
    private boolean[] isCheck;
    private CXSoreGameFilterActivity mActivity;

    public CXGameFilterGridViewAdapter(CXSoreGameFilterActivity activity , List<LeagueBean> gameTypes) {
        this.mGameTypes = gameTypes;
        this.mActivity = activity;
        // Only a checkStatus of exactly 1 starts checked; any other value starts unchecked.
        if (mGameTypes != null) {
            isCheck = new boolean[gameTypes.size()];
            for (int i = 0; i < mGameTypes.size(); i++) {
                LeagueBean leagueBean = gameTypes.get(i);
                if (leagueBean.getCheckStatus() == 1) {
                    isCheck[i] = true;
                }else {
                    isCheck[i] = false;
                }
            }
        }
    }

    public List<LeagueBean> getmGameTypes() {
        return mGameTypes;
    }

    @Override
    public int getCount() {
        return mGameTypes != null ? mGameTypes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mGameTypes != null ? mGameTypes.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mGameTypes != null ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        // Reuses the holder stored in the recycled view's tag, so findViewById runs only when a
        // cell is first inflated.
        if (convertView == null) {
            convertView = View.inflate(CXApplication.getInstance(), R.layout.item_game_filter_gridview, null);
            holder = new GridViewHolder();
            holder.item = (TextView) convertView.findViewById(R.id.textView);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            holder.llParent = (LinearLayout) convertView.findViewById(R.id.llParent);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        LeagueBean gameType = mGameTypes.get(position);
        // Prefers the short name and falls back to the full name when it is empty; the short name
        // must not be null.
        if (!gameType.getShort_name_zh().isEmpty()) {
            holder.item.setText(gameType.getShort_name_zh());
        }else {
            holder.item.setText(gameType.getName_zh());
        }

        holder.tvNumber.setText(" ("+gameType.getCount()+")");

        // The bean, not isCheck, decides the look, and isCheck is overwritten to match, so bean
        // changes made elsewhere show up on the next redraw.
        if (Integer.valueOf(gameType.getCheckStatus()) == 1) {
            isCheck[position] = true;
                holder.item.setTextColor(Color.parseColor("#f06354"));
                holder.tvNumber.setTextColor(Color.parseColor("#f06354"));
                holder.llParent.setBackgroundResource(R.drawable.shouye_shaixuankuang_checked);

        } else {
            isCheck[position] = false;
                holder.item.setTextColor(Color.parseColor("#747474"));
                holder.tvNumber.setTextColor(Color.parseColor("#747474"));
                holder.llParent.setBackgroundResource(R.drawable.shouye_shaixuankuang_nochecked);
        }
        return convertView;
    }

    static class GridViewHolder {
        TextView item;
        TextView tvNumber;
        LinearLayout llParent;
    }

    /**
     * Flips one cell, writes 1 or 0 to its bean, then scans the whole array. After checking, all
     * checked posts changeCheckBox(1); after unchecking, none checked posts 2; a mixed state posts
     * 0 either way. These codes differ from changeState's, where 0 clears and 1 checks all.
     */
    public void choiceState(int position) {
        isCheck[position] = !isCheck[position];
        if(isCheck[position]){
            mGameTypes.get(position).setCheckStatus(1);
            boolean isAllTrue = true;
            for(int i = 0;i<mGameTypes.size();i++){
                if(!isCheck[i]){
                    isAllTrue = false;
                    break;
                }
            }
            if (isAllTrue) {
                // The callback runs on the checkBox's message queue 200 ms later, so it follows
                // the notifyDataSetChanged call at the end of this method.
                mActivity.checkBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.changeCheckBox(1);
                    }
                },200);
            }else {
                mActivity.checkBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.changeCheckBox(0);
                    }
                }, 200);
            }
        }else{
            mGameTypes.get(position).setCheckStatus(0);
            boolean isNoChecked = true;
            for(int i = 0;i<mGameTypes.size();i++){
                if(isCheck[i]){
                    isNoChecked = false;
                    break;
                }
            }
            if (isNoChecked) {
                mActivity.checkBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.changeCheckBox(2);
                    }
                }, 200);
            }else {
                mActivity.checkBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.changeCheckBox(0);
                    }
                }, 200);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 0 clears every cell and 1 checks every cell, setting each bean's status to match; any other
     * value only redraws. The activity's checkbox is not called back here.
     */
    public void changeState(int state){
        if(state == 0){//全不选
            for(int i = 0;i<mGameTypes.size();i++){
                isCheck[i]=false;
                if (isCheck[i]) {
                    mGameTypes.get(i).setCheckStatus(1);
                } else {
                    mGameTypes.get(i).setCheckStatus(0);
                }
            }
        }else if(state ==1){//全选
            for(int i = 0;i<mGameTypes.size();i++){
                isCheck[i]=true;
                if (isCheck[i]) {
                    mGameTypes.get(i).setCheckStatus(1);
                } else {
                    mGameTypes.get(i).setCheckStatus(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends each checked league's com_id and a comma, then drops the final comma: ids 5 and 9
     * give "5,9," and then "5,9". With nothing checked the builder stays empty and "" is returned.
     */
    public String getCheckedObj(){
        StringBuilder sb = new StringBuilder();
        for(int i = 0;i<isCheck.length;i++){
            if(isCheck[i]){
                sb.append(mGameTypes.get(i).getCom_id());
                sb.append(",");
            }
        }
        if(sb.length()>=2){
            return sb.substring(0,sb.length()-1);
        }
        return "";
    }

}

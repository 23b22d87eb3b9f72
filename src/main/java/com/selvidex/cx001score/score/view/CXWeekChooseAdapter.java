/*
 * Feeds a seven-column week strip. Each CXDateBean becomes either a single "today" cell or a cell
 * showing a day number and a weekday character. The selected position is drawn white on a
 * highlight background and every other cell is black on white. The owning view calls setSelected
 * to move the highlight, which stores the index and redraws through notifyDataSetChanged.
 * getItemViewType and getViewTypeCount keep the two cell layouts in separate recycling pools, so
 * getView can cast a recycled view's tag to the holder for its own type.
 */
package com.selvidex.cx001score.score.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;

import java.util.List;

public class CXWeekChooseAdapter extends BaseAdapter {

    /**
     * These type codes are read from CXDateBean.getType() and are also returned as view-type ids
     * by getItemViewType, so they must stay within 0 to getViewTypeCount() minus 1.
     */
    public static final int DATA_TYPE_TODAY = 0;
    public static final int DATA_TYPE_COMM = 1;

    private List<CXDateBean> mDates;

    /**
     * Index of the highlighted cell; a value that matches no position, such as -100, leaves every
     * cell unhighlighted.
     */
    private int selectedPosition = 0;

    public CXWeekChooseAdapter(List<CXDateBean> dates) {
        mDates = dates;
    }

    @Override
    public int getCount() {
        // The count is fixed at seven, one per grid column, so mDates must hold at least seven
        // entries for getView and getItem to stay in range.
        return 7;
    }

    @Override
    public Object getItem(int position) {
        return mDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mDates.get(position).getType()) {
            case DATA_TYPE_COMM:

                OtherDayViewHolder otherDayViewHolder = null;

                // Child lookups happen only when a new view is inflated; a recycled view brings
                // its holder in the tag, which avoids repeated findViewById calls.
                if (convertView == null) {
                    convertView = View.inflate(CXApplication.getInstance(), R.layout.item_week_date_choose_comm, null);
                    otherDayViewHolder = new OtherDayViewHolder();
                    otherDayViewHolder.date = convertView.findViewById(R.id.date);
                    otherDayViewHolder.week = convertView.findViewById(R.id.week_string);
                    otherDayViewHolder.llView = convertView.findViewById(R.id.ll_view);
                    convertView.setTag(otherDayViewHolder);
                } else {
                    otherDayViewHolder = (OtherDayViewHolder) convertView.getTag();
                }

                // Takes the characters at indexes 8 and 9 of the date string and the second
                // character of the week string, so both strings must be at least that long.
                otherDayViewHolder.date.setText(mDates.get(position).getDate().substring(8, 10));

                otherDayViewHolder.week.setText(mDates.get(position).getWeek().substring(1, 2));

                if (selectedPosition == position) {
                    otherDayViewHolder.date.setTextColor(Color.WHITE);
                    otherDayViewHolder.week.setTextColor(Color.WHITE);
                    otherDayViewHolder.llView.setBackgroundResource(R.drawable.bg_week_today);
                } else {
                    otherDayViewHolder.date.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.tab_text_black));
                    otherDayViewHolder.week.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.tab_text_black));
                    otherDayViewHolder.llView.setBackgroundColor(Color.WHITE);
                }

                break;
            case DATA_TYPE_TODAY:

                TodayViewHolder todayViewHolder = null;

                if (convertView == null) {
                    convertView = View.inflate(CXApplication.getInstance(), R.layout.item_week_date_choose_today, null);
                    todayViewHolder = new TodayViewHolder();
                    todayViewHolder.today = convertView.findViewById(R.id.week_today);
                    convertView.setTag(todayViewHolder);
                } else {
                    todayViewHolder = (TodayViewHolder) convertView.getTag();
                }

                if (selectedPosition == position) {
                    todayViewHolder.today.setTextColor(Color.WHITE);
                    todayViewHolder.today.setBackgroundResource(R.drawable.bg_week_today);
                } else {
                    todayViewHolder.today.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.tab_text_black));
                    todayViewHolder.today.setBackgroundColor(Color.WHITE);
                }


                break;
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than today falls back to the common layout.
        if (mDates.get(position).getType() == DATA_TYPE_TODAY) {
            return DATA_TYPE_TODAY;
        } else {
            return DATA_TYPE_COMM;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Called by CXWeekChooseView on each tap, on construction and when a date is selected by
     * string.
     */
    public void setSelected(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 其它日期
     */
    static class OtherDayViewHolder {

        TextView date;

        TextView week;

        LinearLayout llView;

    }

    /**
     * 今天
     */
    static class TodayViewHolder {

        TextView today;

    }

}

/*
 * GridView that shows seven date cells and tracks which one the user picked. Construction reads
 * the todayPosition attribute, then initLayout builds the date list from CXDateUtil, attaches a
 * CXWeekChooseAdapter and preselects the cell at todayPosition. Taps go through onItemClick, which
 * records the date, notifies the registered listener and moves the adapter's highlight.
 * setSelectDate highlights a cell by matching a date string instead.
 */
package com.selvidex.cx001score.score.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXDateUtil;

import java.util.List;

public class CXWeekChooseView extends GridView implements AdapterView.OnItemClickListener{

    private CXWeekChooseAdapter adapter;

    /**
     * 0 时向后取七天，否则向前取七天
     */
    private int todayPosition = 0;

    private List<CXDateBean> mDates;

    private OnCXWeekItemClickListener mListener;

    /**
     * Last date chosen by a tap. It starts as the first list entry even when another cell is
     * preselected, and setSelectDate leaves it unchanged.
     */
    private CXDateBean curDate;

    public CXDateBean getCurDate() {
        return curDate;
    }

    public CXWeekChooseView(Context context) {
        this(context,null);
    }

    public CXWeekChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CXWeekChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context,attrs,defStyleAttr);
        initLayout();
    }

    public void setListener(OnCXWeekItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // A listener must be set through setListener before the first tap, because it is called
        // here without a check.
        curDate = mDates.get(position);

        mListener.onCXWeekItemClick(curDate);

        adapter.setSelected(position);

    }

    /**
     * 设置选中日期
     */
    public void setSelectDate(String dateToday) {

        // Clearing first means that when no entry's date equals the given string, no cell stays
        // highlighted.
        clearSelect();

        for (int i =0;i < mDates.size();i++) {
            if (dateToday.equals(mDates.get(i).getDate())) {
                adapter.setSelected(i);
                break;
            }
        }

    }

    private void clearSelect() {
        adapter.setSelected(-100);
    }

    /**
     * 初始化属性
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CXWeekChooseView, defStyleAttr, 0);

        int indexCount = typedArray.getIndexCount();

        for (int i = 0;i < indexCount;i++) {

            int index = typedArray.getIndex(i);

            // Only index 0 is handled, the first attribute in the CXWeekChooseView styleable; any
            // other attribute is ignored.
            switch (index) {
                case 0:

                    todayPosition = typedArray.getInteger(index,0);

                    break;
            }

        }

        typedArray.recycle();
    }

    private void initLayout() {

        setNumColumns(7);

        if (todayPosition == 0) {
            mDates = CXDateUtil.getNear7Day(1);
        } else {
            mDates = CXDateUtil.getNear7Day(-1);
        }


        curDate = mDates.get(0);
        adapter = new CXWeekChooseAdapter(mDates);
        setAdapter(adapter);
        setOnItemClickListener(this);

        // Preselects the cell whose index equals todayPosition, for example 0 for the first cell
        // or 6 for the last.
        adapter.setSelected(todayPosition);

    }

    public interface OnCXWeekItemClickListener {
        public void onCXWeekItemClick(CXDateBean curDate);
    }

    /**
     * Rebuilds the date list and creates a new adapter, so any earlier selection is replaced by
     * the cell at the new todayPosition.
     */
    public void setTodayPosition(int todayPosition) {
        this.todayPosition = todayPosition;
        initLayout();
    }

}

/*
 * Shows leagues in a RecyclerView where rows with a non-empty listdir become upper-cased letter
 * headers and all other rows become selectable cells. Selection is kept in two places: the isCheck
 * array and each bean's checkStatus. onBindViewHolder copies checkStatus into isCheck, while
 * choiceState and changeState update both and then call notifyDataSetChanged. After each toggle,
 * choiceState posts a call to the activity's changeCheckBox 200 ms later, passing 1 when every
 * cell is checked, 2 when none is, and 0 otherwise. getCheckedObj joins the com_id values of the
 * checked rows into a comma-separated string.
 */
package com.selvidex.cx001score.score.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.score.controller.CXSoreGameFilterActivity;
import com.selvidex.cx001score.score.model.bean.LeagueBean;

import java.util.List;

/**
 * 字母分组adapter
 */
public class CXGameLetterFilterGridViewAdapter extends RecyclerView.Adapter {

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int ITEM_TYPE_CONTENT = 1000;//内容
    public static final int ITEM_TYPE_TOP = 1001;//字母

    private List<LeagueBean> dataList;//选择列表数据
    /**
     * One flag per dataList position, header rows included, sized once in the constructor from the
     * list passed in.
     */
    private boolean isCheck[];
    int withLength;

    private CXSoreGameFilterActivity activity;
    private OnItemClickListener onItemClickListener;

    public CXGameLetterFilterGridViewAdapter(CXSoreGameFilterActivity activity, List<LeagueBean> dataList, OnItemClickListener onItemClickListener) {
        this.dataList = dataList;
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
        // A third of the screen width left after subtracting filter_cell_lr_space, in integer
        // pixels; e.g. a 1080 px screen with a 60 px space gives 1020 / 3 = 340.
        withLength = (int) (CXDeviceUtil.getScreenWidth(activity) - activity.getResources().getDimension(R.dimen.filter_cell_lr_space)) / 3;

        // isCheck is only created for a non-null list; each flag is seeded from checkStatus, where
        // only 1 counts as checked.
        if (dataList != null) {
            isCheck = new boolean[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getCheckStatus() == 1) {
                    isCheck[i] = true;
                } else {
                    isCheck[i] = false;
                }
            }
        }
    }

    /**
     * 获取数据源
     */
    public List<LeagueBean> getDataList() {
        return this.dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a header exactly when its listdir is non-empty, and the header's letter is
        // taken from that same value.
        if (!TextUtils.isEmpty(dataList.get(position).getListdir())) {
            return ITEM_TYPE_TOP;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case ITEM_TYPE_TOP:
                view = View.inflate(CXApplication.getInstance(), R.layout.item_game_filter_title, null);
                viewHolder = new TitelViewHolder(view);
                break;
            // Any view type other than ITEM_TYPE_TOP gets a filter cell.
            default:
                view = View.inflate(CXApplication.getInstance(), R.layout.item_game_filter_gridview, null);
                viewHolder = new FilterContent(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LeagueBean data = dataList.get(position);
        if (holder instanceof FilterContent) {
            FilterContent content = (FilterContent) holder;
            // The row index is stored as a tag here and on llParent, so the click handler can read
            // it back without keeping a reference to the holder.
            holder.itemView.setTag(position);

            // The short Chinese name is preferred; the full name is used only when the short one
            // is empty.
            if (!TextUtils.isEmpty(data.getShort_name_zh())) {
                content.textView.setText(data.getShort_name_zh());
            } else {
                content.textView.setText(data.getName_zh());
            }


            // The count is wrapped in parentheses, e.g. a count of 12 shows "(12)".
            content.tvNumber.setText("(" + data.getCount() + ")");

            // checkStatus is re-read on every bind and overwrites isCheck, so the bean decides the
            // drawn state. A value of 1 gives the first text color and the checked frame; anything
            // else gives the second color and the unchecked frame.
            if (Integer.valueOf(data.getCheckStatus()) == 1) {
                isCheck[position] = true;
                content.textView.setTextColor(Color.parseColor("#f06354"));
                content.tvNumber.setTextColor(Color.parseColor("#f06354"));
                content.llParent.setBackgroundResource(R.drawable.shouye_shaixuankuang_checked);
            } else {
                isCheck[position] = false;
                content.textView.setTextColor(Color.parseColor("#b5b5b9"));
                content.tvNumber.setTextColor(Color.parseColor("#b5b5b9"));
                content.llParent.setBackgroundResource(R.drawable.shouye_shaixuankuang_nochecked);
            }

            content.llParent.setTag(position);
            // The listener sends the position recorded at the last bind, read from the clicked
            // view's tag.
            content.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        int tag = (int) view.getTag();
                        onItemClickListener.onItemClick(tag);
                    }
                }
            });
        } else if (holder instanceof TitelViewHolder) {
            TitelViewHolder titleHolder = (TitelViewHolder) holder;
            titleHolder.tvZimu.setText(data.getListdir().toUpperCase());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleHolder.tvZimu.getLayoutParams();
            // Every header except the first gets the cell top margin, so the list starts flush at
            // the top; every header gets the same bottom margin.
            if (position != 0) {
                params.topMargin = (int) activity.getResources().getDimension(R.dimen.filter_cell_margin_top_bottom);
            } else {
                params.topMargin = 0;
            }
            params.bottomMargin = (int) activity.getResources().getDimension(R.dimen.filter_cell_margin_top_bottom);
            titleHolder.tvZimu.setLayoutParams(params);
        }
    }

    public int getGridViewIndex(int position) {
        return dataList.get(position).getGridViewIndex();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class FilterContent extends RecyclerView.ViewHolder {
        @BindView(R.id.llParent)
        LinearLayout llParent;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.tvNumber)
        TextView tvNumber;

        public FilterContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TitelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvZimu)
        TextView tvZimu;

        public TitelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row index of a tapped cell, taken from the cell's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Flips the flag at position and mirrors it into checkStatus. It then scans only cell rows
     * (empty listdir) to work out the overall state that is reported to the activity.
     */
    public void choiceState(int position) {
        isCheck[position] = !isCheck[position];
        if (isCheck[position] == true) {
            dataList.get(position).setCheckStatus(1);
            // Looks for any unchecked cell; finding none means this check made every cell checked.
            boolean isAllChoiced = true;
            for (int i = 0; i < dataList.size(); i++) {
                LeagueBean data = dataList.get(i);
                if (TextUtils.isEmpty(data.getListdir())) {
                    if (data.getCheckStatus() == 0) {
                        isAllChoiced = false;
                        break;
                    }
                }
            }

            if (isAllChoiced == true) {
                // The call is posted on checkBox's queue and runs on the UI thread 200 ms later; 1
                // reports that all cells are checked, and 0 reports a mixed state.
                activity.checkBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.changeCheckBox(1);
                    }
                }, 200);
            } else {
                activity.checkBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.changeCheckBox(0);
                    }
                }, 200);
            }
            // Redraws every row, since onBindViewHolder reads checkStatus again.
            notifyDataSetChanged();
        } else {
            dataList.get(position).setCheckStatus(0);
            // Looks for any checked cell; finding none means this uncheck cleared the last one,
            // which is reported as 2.
            boolean isAllChoiced = true;
            for (int i = 0; i < dataList.size(); i++) {
                LeagueBean data = dataList.get(i);
                if (TextUtils.isEmpty(data.getListdir())) {
                    if (data.getCheckStatus() == 1) {
                        isAllChoiced = false;
                        break;
                    }
                }
            }
            if (isAllChoiced == true) {
                activity.checkBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.changeCheckBox(2);
                    }
                }, 200);
            } else {
                activity.checkBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.changeCheckBox(0);
                    }
                }, 200);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Type 0 clears every flag and type 1 sets every flag, header rows included, and each writes
     * the same value to checkStatus as 0 or 1. Any other type changes nothing but still redraws.
     */
    public void changeState(int type) {
        if (type == 0) {
            for (int i = 0; i < dataList.size(); i++) {
                isCheck[i] = false;
                if (isCheck[i] == true) {
                    dataList.get(i).setCheckStatus(1);
                } else {
                    dataList.get(i).setCheckStatus(0);
                }
            }
        } else if (type == 1) {
            for (int i = 0; i < dataList.size(); i++) {
                isCheck[i] = true;
                if (isCheck[i] == true) {
                    dataList.get(i).setCheckStatus(1);
                } else {
                    dataList.get(i).setCheckStatus(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    //取已选id字符串
    public String getCheckedObj() {
        // Adds only checked rows whose com_id is above 0, each followed by a comma, and then cuts
        // off the trailing comma. E.g. ids 5 and 12 give "5,12"; with no match the result is an
        // empty string.
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < isCheck.length; i++) {
            if (isCheck[i]) {
                if (dataList.get(i).getCom_id() > 0) {
                    str.append(dataList.get(i).getCom_id());
                    str.append(",");
                }
            }
        }
        // A single id already has length 2 with its comma, e.g. "5," becomes "5".
        if (str.length() >= 2) {
            return str.substring(0, str.length() - 1);
        } else {
            return "";
        }
    }
}

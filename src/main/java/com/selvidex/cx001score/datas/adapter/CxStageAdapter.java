/*
 * Lists competition stages as tappable rows, drawing the selected one in red and marking the
 * current one with an icon. Callers fill it through addNewList and set the starting selection
 * through setCurrentSelectedIndex. Tapping a different row moves the selection flags between
 * beans, redraws, and reports the tapped bean's index to the callback.
 */
package com.selvidex.cx001score.datas.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

import java.util.ArrayList;
import java.util.List;

public class CxStageAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<StageAdapterBean> list;
    /**
     * Compared with each bean's getIndex on tap, and also used as a list position to unmark the
     * old row. It starts at 0 until it is set.
     */
    private int currentSelectedIndex;
    private AdapterActionCallBack callBack;


    public CxStageAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Changes neither any bean's selected flag nor the rows; the highlight comes only from the
     * beans' own flags.
     */
    public void setCurrentSelectedIndex(int currentSelectedIndex) {
        this.currentSelectedIndex = currentSelectedIndex;
    }

    /**
     * Copies the given items into the adapter's own list, replacing earlier ones, then redraws all
     * rows.
     */
    public void addNewList(List<StageAdapterBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setCallBack(AdapterActionCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_item_game_stage, parent, false);
        return new StageVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StageVH) {
            StageVH stageVH = (StageVH) holder;
            final StageAdapterBean bean = list.get(position);

            stageVH.tvStageName.setText(bean.getName());
            // INVISIBLE keeps the icon's space in the row when the stage is not the current one.
            if (bean.isCurrentFlag()) {
                stageVH.ivCurrent.setVisibility(View.VISIBLE);
            } else {
                stageVH.ivCurrent.setVisibility(View.INVISIBLE);
            }

            if (bean.isSelected()) {
                stageVH.tvStageName.setBackgroundResource(R.drawable.icon_data_round_red);
                stageVH.tvStageName.setTextColor(context.getResources().getColor(R.color.color_ff5c3f));
            } else {
                stageVH.tvStageName.setBackgroundResource(R.drawable.icon_data_round_white);
                stageVH.tvStageName.setTextColor(context.getResources().getColor(R.color.color_666666));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected stage does nothing. Example: with the selection at 0,
                    // tapping the bean with index 2 unmarks list[0], marks the tapped bean,
                    // redraws, sets the selection to 2 and passes 2 to the callback. The old bean
                    // is unmarked only when the stored index is below the list size.
                    if (bean.getIndex() != currentSelectedIndex) {
                        int size = list.size();
                        if (currentSelectedIndex < size) {
                            StageAdapterBean stage = list.get(currentSelectedIndex);
                            stage.setSelected(false);
                        }
                        bean.setSelected(true);

                        notifyDataSetChanged();

                        currentSelectedIndex = bean.getIndex();

                        if (null != callBack) {
                            callBack.onClickItemAction(currentSelectedIndex);
                        }
                    }


                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class StageVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tvStageName)
        TextView tvStageName;
        @BindView(R.id.ivCurrent)
        ImageView ivCurrent;

        public StageVH(View itemView) {
            super(itemView);
            // Fills the annotated fields when the holder is created, so onBindViewHolder can use
            // them directly.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AdapterActionCallBack {
        void onClickItemAction(int currentIndex);
    }

}

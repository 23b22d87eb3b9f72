/*
 * Supplies an ExcelPanel table of strings about injured players: a header row across the top, a
 * column down the left, body cells and a fixed top-left corner. Each region inflates its own cell
 * layout, but all wrap it in CellHolder, which looks up tvName and the cell container. Bind
 * methods fetch their text from the base adapter by index and leave the cell untouched when the
 * holder is of another class or the text is null.
 */
package com.selvidex.cx001score.score.footballdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

import com.selvidex.cx001score.R;

public class TeamInjuredInfoAdapter extends BaseExcelPanelAdapter<String, String, String> {
    private Context context;

    public TeamInjuredInfoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the layout parameters from the cell
        // XML.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.injured_name_normal_cell, parent, false);
        return new CellHolder(itemView);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int vi, int hi) {
        // Body text comes from the base adapter at index pair (vi, hi); only body cells also keep
        // their text as a tag on the container.
        String text = this.getMajorItem(vi, hi);
        if (holder != null && holder instanceof CellHolder && text != null) {
            CellHolder hd = (CellHolder) holder;
            hd.cellContainer.setTag(text);
            hd.tvName.setText(text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.injured_name_title_cell, parent, false);
        return new CellHolder(itemView);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int hi) {
        String text = this.getTopItem(hi);
        if (holder != null && holder instanceof CellHolder && text != null) {
            CellHolder hd = (CellHolder) holder;
            hd.tvName.setText(text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.injured_name_normal_cell_left, parent, false);
        return new CellHolder(itemView);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int vi) {
        String text = this.getLeftItem(vi);
        if (holder != null && holder instanceof CellHolder && text != null) {
            CellHolder hd = (CellHolder) holder;
            hd.tvName.setText(text);
        }
    }

    @Override
    public View onCreateTopLeftView() {
        // The corner view is inflated with no parent and labeled from a string resource rather
        // than adapter data.
        View view = LayoutInflater.from(context).inflate(R.layout.injured_name_top_cell_left, null);
        TextView tv = (TextView) view.findViewById(R.id.tvName);
        tv.setText(R.string.analysis_player_postion);
        return view;
    }

    /**
     * Every cell layout is expected to contain tvName; cellContainer is used only when body cells
     * are bound.
     */
    static class CellHolder extends RecyclerView.ViewHolder {

        public final TextView tvName;
        public final LinearLayout cellContainer;

        public CellHolder(View itemView) {
            super(itemView);
            this.tvName = (TextView) itemView.findViewById(R.id.tvName);
            this.cellContainer = (LinearLayout) itemView.findViewById(R.id.pms_cell_container);
        }
    }
}

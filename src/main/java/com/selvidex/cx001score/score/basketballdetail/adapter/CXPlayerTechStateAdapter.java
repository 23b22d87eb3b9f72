/*
 * Feeds a spreadsheet-style table of player statistics through the excel-panel base adapter, whose
 * type parameters make the top header items and the body cells plain strings and the left column
 * items CxTeamBbPlayerBean. Each area has a create method that inflates a layout and sets fixed
 * styling, and a bind method that reads the item for its position from the base class and fills
 * the text. All three areas share CellHolder, and each bind returns early when the holder is not a
 * CellHolder or the item is null. The top-left corner is a fixed label built once in
 * onCreateTopLeftView.
 */
package com.selvidex.cx001score.score.basketballdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

import com.selvidex.cx001score.R;

public class CXPlayerTechStateAdapter extends BaseExcelPanelAdapter<String, CxTeamBbPlayerBean, String> {
    /**
     * Kept to read color resources and to inflate the corner view, which gets no parent.
     */
    private Context context;

    public CXPlayerTechStateAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_name_normal_cell, parent, false);
        CellHolder cellHolder = new CellHolder(inflate);
        // Body cells use one fixed text color and hide their bottom line at creation, so binding
        // never has to reset them.
        cellHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_444444));
        cellHolder.bottom_line.setVisibility(View.INVISIBLE);
        return cellHolder;
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int vPosition, int hPosition) {
        // vPosition selects the row and hPosition the column within the body data held by the base
        // class.
        String majorItem = getMajorItem(vPosition, hPosition);

        if (holder == null || !(holder instanceof CellHolder) || majorItem == null)
            return;
        CellHolder cellHolder = ((CellHolder) holder);

        // The text is also stored as the container's tag, so code holding the view can read the
        // cell value back.
        cellHolder.cellContainer.setTag(majorItem);
        cellHolder.tvName.setText(majorItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_name_normal_cell, parent, false);
        CellHolder cellHolder = new CellHolder(inflate);
        // Header cells keep their bottom line and get a lighter text color than body cells.
        cellHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_b5b5b9));
        return cellHolder;
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int hPosition) {
        String topItem = getTopItem(hPosition);
        if (holder == null || !(holder instanceof CellHolder) || topItem == null)
            return;
        CellHolder cellHolder = ((CellHolder) holder);
        cellHolder.tvName.setText(topItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_name_normal_cell_left, parent, false);
        return new CellHolder(inflate);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int hPosition) {
        // Despite its name, hPosition here indexes the left column's rows.
        CxTeamBbPlayerBean leftItem = getLeftItem(hPosition);
        if (holder == null || !(holder instanceof CellHolder) || leftItem == null)
            return;
        CellHolder cellHolder = ((CellHolder) holder);
        cellHolder.tvName.setText(leftItem.getPlayerName());
        // theFirst must be non-null here; exactly "0" gives the dark color, and any other value,
        // including an empty string, gives the grey one.
        if (leftItem.getTheFirst().equals("0")) {
            cellHolder.tvName.setTextColor(context.getResources().getColor(R.color.dark_black));
        } else {
            cellHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_b5b5b9));
        }
    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated with a null root, so the layout's own root layout parameters are not applied;
        // the base class places the returned view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.player_name_normal_cell_left_top, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tvName);
        textView.setTextColor(context.getResources().getColor(R.color.color_b5b5b9));
        // Fixed corner label meaning "player".
        textView.setText("球员");
        return inflate;
    }


    /**
     * Static so it holds no reference to the adapter; all three layouts must contain tvName, and
     * cellContainer and bottom_line are looked up the same way.
     */
    static class CellHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final LinearLayout cellContainer;
        public final View bottom_line;

        public CellHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            // cellContainer and bottom_line are used without null checks in the body-cell paths,
            // so the body layout must contain both ids.
            cellContainer = (LinearLayout) itemView.findViewById(R.id.pms_cell_container);
            bottom_line = itemView.findViewById(R.id.bottom_line);
        }
    }

}

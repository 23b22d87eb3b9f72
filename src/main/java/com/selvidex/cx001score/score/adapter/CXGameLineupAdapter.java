/*
 * Lists lineup players, showing each player's number and name in a CXFLineupViewHolder. The row
 * layout is chosen once by the type passed to the constructor, not per row: 0 for host starters, 1
 * for guest starters, and 2 for alternates.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FLineup;
import com.selvidex.cx001score.score.footballdetail.view.CXFLineupViewHolder;

import java.util.List;

public class CXGameLineupAdapter extends RecyclerView.Adapter {
    private List<FLineup.LineupBean> datas;
    private int type;

    public CXGameLineupAdapter(List<FLineup.LineupBean> datas, int type) {
        this.datas = datas;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(CXApplication.getInstance());
        View view = null;
        switch (type) {
            case 0:
                view = inflater.inflate(R.layout.item_game_host_starting_lineup, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_game_guest_starting_lineup, parent, false);
                break;
            case 2:
                // Alternates are inflated without a parent, so the layout params set on the XML
                // root are not applied, unlike the other two cases.
                view = View.inflate(CXApplication.getInstance(), R.layout.item_game_alternate_lineup, null);
                break;
            default:
                break;
        }
        return new CXFLineupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FLineup.LineupBean bean = datas.get(position);
        CXFLineupViewHolder viewHolder = (CXFLineupViewHolder) holder;
        // Concatenating with an empty string turns the number into text before it is shown.
        viewHolder.tvPlayerNum.setText(bean.getNum()+"");
        viewHolder.tvPlayerName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return datas != null ? datas.size() : 0;
    }
}

/*
 * Supplies one team's row of score cells to a GridView, one cell per string: empty strings leave a
 * blank cell, "-" is drawn lighter, and any other text is drawn in the normal colour.
 */
package com.selvidex.cx001score.score.basketballscore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvidex.cx001score.R;

import java.util.List;

public class CxBasketballScoreAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;

    public CxBasketballScoreAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getCount() {
        // The lists built by CXBScheduleAllAdapter always hold five entries, so each grid shows
        // five cells.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new cell inflates the layout once and caches its views in the tag; recycled cells
        // reuse the cached views.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_text, null);
            holder.text = (TextView) view.findViewById(R.id.text);
            holder.lineV = view.findViewById(R.id.lineV);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Concatenating with "" turns the item into a String, so a null entry would show as
        // "null".
        String item = getItem(i)+"";
        // INVISIBLE keeps the cell's width, so the cells after a blank stay aligned with the other
        // team's row.
        if(TextUtils.isEmpty(item)){
            holder.lineV.setVisibility(View.INVISIBLE);
            holder.text.setVisibility(View.INVISIBLE);
        }else{
            holder.lineV.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.VISIBLE);
        }
        if("-".equals(item)){
            holder.text.setTextColor(context.getResources().getColor(R.color.color_b5b5b9));
        }else{
            holder.text.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
        holder.text.setText(item);
        return view;
    }

    public class ViewHolder {
        TextView text;
        View lineV;
    }
}

/*
 * Shows match statistics as RecyclerView rows, one row for each FStatBean in the list passed to
 * the constructor. Every row uses a single layout, and TechnicalVH binds its views.
 * onBindViewHolder fills the home and away numbers and the comparison view from the bean at that
 * position.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.footballdetail.model.apibean.FStat;
import com.selvidex.cx001score.score.footballdetail.view.CXContrastView;

import java.util.List;

/**
 * 技术统计
 */
public class CXGameTechnicalAdapter extends RecyclerView.Adapter {

    private List<FStat.FStatBean> datas;

    public CXGameTechnicalAdapter(List<FStat.FStatBean> datas) {
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the application context. The parent only supplies layout params, and
        // attachToRoot is false so the RecyclerView attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(CXApplication.getInstance());
        View view = inflater.inflate(R.layout.item_technical_statistics, parent, false);
        return new TechnicalVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TechnicalVH vh = (TechnicalVH) holder;
        FStat.FStatBean bean = datas.get(position);
        vh.contrastView.setViewData(bean.getStatus(), bean.getHome(), bean.getAway());
        // Concatenating with an empty string turns the values into text before setText.
        vh.tvHostNum.setText(bean.getHome() + "");
        vh.tvGuestNum.setText(bean.getAway() + "");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return datas != null ? datas.size() : 0;
    }


    static class TechnicalVH extends RecyclerView.ViewHolder {

        @BindView(R.id.host_num)
        TextView tvHostNum;

        @BindView(R.id.guest_num)
        TextView tvGuestNum;

        @BindView(R.id.contrast)
        CXContrastView contrastView;

        public TechnicalVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

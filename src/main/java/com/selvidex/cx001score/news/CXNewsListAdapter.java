/*
 * Displays news items in a RecyclerView, with one row for each element of the list passed to the
 * constructor. The adapter stores that list reference as given, so the caller changes the list in
 * place and then calls notifyDataSetChanged. Each holder binds its views through ButterKnife.
 * onBindViewHolder fills in the image, title, top label and time, and routes row taps to the
 * OnItemClickListener as a position.
 */
package com.selvidex.cx001score.news;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.news.bean.NewsList;

import java.util.List;

public class CXNewsListAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<NewsList.ListBean> datas;

    private OnItemClickListener mListener;

    public CXNewsListAdapter(Context mContext, List<NewsList.ListBean> datas, OnItemClickListener mListener) {
        this.mContext = mContext;
        this.datas = datas;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot set to false, so the row gets the parent's
        // layout params while RecyclerView adds it itself.
        View view = LayoutInflater.from(CXApplication.getInstance()).inflate(R.layout.item_news_list,parent,false);
        return new NewsListVH(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NewsList.ListBean bean = datas.get(position);
        NewsListVH vh = (NewsListVH) holder;
        // Expects getImage() to be non-null. For an empty string it loads null so that a recycled
        // row drops its previous picture, and it then shows a light grey background instead.
        if (!bean.getImage().isEmpty()){
            Glide.with(mContext).load(bean.getImage()).into(vh.ivNew);
        }else{
            Glide.with(mContext).load((String) null).into(vh.ivNew);
            vh.ivNew.setBackgroundColor(Color.parseColor("#f3f3f3"));}
        vh.tvNewTitle.setText(bean.getTitle());
        // Only a recommend value of exactly 1 shows the top label. Both branches set visibility
        // because holders are recycled from other rows.
        if (bean.getRecommend() == 1) {
            vh.tvTop.setVisibility(View.VISIBLE);
        } else {
            vh.tvTop.setVisibility(View.GONE);
        }
        vh.tvTime.setText(bean.getTime_label());
        // The listener captures the position at bind time and does nothing if no listener was
        // supplied.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener!=null)
                    mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas != null ? datas.size() : 0;
    }

    public interface OnItemClickListener {

        void onItemClick(int pos);
    }

    class NewsListVH extends RecyclerView.ViewHolder {
        @BindView(R.id.news_title)
        TextView tvNewTitle;
        @BindView(R.id.top)
        TextView tvTop;
        @BindView(R.id.time)
        TextView tvTime;
        @BindView(R.id.imageView)
        ImageView ivNew;

        public NewsListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}

/*
 * Shows news comments in a list with one CommentViewHolder per entry and gives every holder the
 * same click listener. addNewDataList replaces the contents and addMoreNewDataList appends to
 * them; both copy the entries into the adapter's own list and redraw every row. Only the last row
 * hides its divider.
 */
package com.selvidex.cx001score.news.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selvidex.cx001score.news.bean.NewsDetail;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentViewHolder> {
    private CommentViewHolder.OnCommentClickListener mListener;
    private List<NewsDetail.RepeatBean> mCommentList = new ArrayList<>();


    public CommentListAdapter(CommentViewHolder.OnCommentClickListener listener) {
        mListener = listener;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent);
    }

    /**
     * list must be non-null, since addAll throws on null.
     */
    public void addNewDataList(List<NewsDetail.RepeatBean> list) {
        mCommentList.clear();
        mCommentList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        if (mCommentList != null && mCommentList.size() > position) {
            holder.setData(mCommentList.get(position));

            holder.setmListener(mListener);
            // Visibility is set on every bind because holders are recycled. After an append, the
            // previous last row is rebound and shows its divider again.
            if (position == getItemCount() - 1) {
                holder.getvLine().setVisibility(View.INVISIBLE);
            } else {
                holder.getvLine().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mCommentList != null && mCommentList.size() > 0) {
            return mCommentList.size();
        } else {
            return 0;
        }
    }

    public void addMoreNewDataList(List<NewsDetail.RepeatBean> list) {

        mCommentList.addAll(list);
        notifyDataSetChanged();
    }
}

/*
 * Base adapter that inflates the same layout for every row and hands each row's item to the
 * subclass. Its private list is the only data source: refresh empties and refills it, then reports
 * a full change.
 */
package com.selvidex.cx001score.comm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用列表适配器: one item layout for every row, the rows bound by the subclass from a list that
 * refresh replaces.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int mLayoutId;
    private final List<T> mList = new ArrayList<>();

    public BaseRecyclerAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        // Looks up the item at this position so subclasses bind from a typed model rather than an
        // index.
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 替换全部数据并刷新列表
     */
    public void refresh(Collection<T> collection) {
        mList.clear();
        // The elements are copied into the adapter's own list, so later changes to the passed
        // collection do not reach it. An empty collection clears the list.
        mList.addAll(collection);
        notifyDataSetChanged();
    }
}

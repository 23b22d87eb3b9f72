package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for FlowLayout (com.zhy, not served for the Support Library): the tags of a
 * TagFlowLayout, one view per item from getView.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    /**
     * Changes to the list appear only after a new setAdapter; the library adds notifyDataChanged.
     */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        this(Arrays.asList(datas));
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

/*
 * Supplies rows to a MineListView. It holds a list, reports the list's size and items, and builds
 * each row through the abstract getView. notifyDataChanged asks the registered view, if any, to
 * rebuild every child.
 */
package com.selvidex.cx001score.news.comment;

import android.view.View;

import java.util.Arrays;
import java.util.List;

public abstract class MineListAdapter<T> {
    private OnDataChangedListener mOnDataChangedListener;
    private List<T> mData;

    public MineListAdapter(List<T> mData) {
        this.mData = mData;
    }

    public MineListAdapter(T[] data) {
        // Arrays.asList returns a fixed-size list backed by the given array.
        this.mData = Arrays.asList(data);
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        mOnDataChangedListener = onDataChangedListener;
    }

    public int getCount() {
        // A null list counts as empty, while getItem has no such guard.
        return mData == null ? 0 : mData.size();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(MineListView parent, int position, T itemData);

    interface OnDataChangedListener {
        void onChanged();
    }
}

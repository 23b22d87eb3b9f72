/*
 * Backs a dialog list of strings, highlighting the row whose position equals the chosen index and
 * passing a flag to each row about showing a button. Rows are built by DialogViewHolder, which is
 * given this adapter, and onRepeatClick and onTipOffClick pass straight on to the listener set at
 * construction. setData and changeChoose both redraw every row.
 */
package com.selvidex.cx001score.news.comment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

public class CommentDialogAdapter extends RecyclerView.Adapter<DialogViewHolder> {
    private List<String> mInfoList;
    private boolean mShowBt;
    /**
     * The highlighted row's position; a value outside 0 to size-1, such as -1, highlights no row.
     */
    private int mChoosedIndex;
    private OnDialogItemClickListener listener;
    private static final String TAG = "CommentDialogAdapter";

    public CommentDialogAdapter(List<String> infoList, boolean showBt, int choosedIndex, OnDialogItemClickListener l) {
        // infoList must be non-null, because toString is called on it before it is stored.
        Log.d(TAG, "infoList is " + infoList.toString());
        mInfoList = infoList;
        mShowBt = showBt;
        mChoosedIndex = choosedIndex;
        this.listener = l;
    }

    public void setData(List<String> infoList, boolean showBt, int choosedIndex) {
        Log.d(TAG, "infoList is " + infoList.toString());
        mInfoList = infoList;
        mShowBt = showBt;
        mChoosedIndex = choosedIndex;
        notifyDataSetChanged();
    }

    public void changeChoose(int mSelectPos) {
        mChoosedIndex = mSelectPos;
        notifyDataSetChanged();
    }

    @Override
    public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogViewHolder(parent, this);
    }

    @Override
    public void onBindViewHolder(DialogViewHolder holder, int position) {
        // The bounds check means a position past the list is left unbound instead of throwing.
        if (mInfoList != null && mInfoList.size() > position) {
            holder.setData(mInfoList.get(position), mShowBt, mChoosedIndex == position);

        }
    }

    @Override
    public int getItemCount() {
        if (mInfoList != null) {
            return mInfoList.size();
        } else {
            return 0;
        }
    }

    /**
     * listener is not null-checked, so it must have been supplied before either forwarding method
     * is called.
     */
    public void onRepeatClick() {
        listener.onRepeatClick();
    }

    public void onTipOffClick(String s) {
        listener.onTipOffClick(s);
    }

    public interface OnDialogItemClickListener {
        void onRepeatClick();

        void onTipOffClick(String s);
    }
}

package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Stand-in for GroupedRecyclerViewAdapter (not served for the Support Library): a RecyclerView
 * adapter over groups, each an optional header row, its child rows and an optional footer row, all
 * in one list. Subclasses hold the data and say how many groups and children there are; the
 * change/insert/remove calls tell the list which rows of a group changed after the data did.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0x00100601;
    private static final int TYPE_FOOTER = 0x00100602;
    private static final int TYPE_CHILD = 0x00100603;
    /** locate 的结果里表示头部、尾部行的 child 值 */
    private static final int HEADER = -1;
    private static final int FOOTER = -2;

    protected Context mContext;
    private OnChildClickListener mOnChildClickListener;
    /** 最近一次 getItemCount 时各组的子项数：收起后移除子项时要用旧的数目 */
    private int[] mChildCounts = new int[0];

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** The view type of a child row, handed to getChildLayout; all children share one by default. */
    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int groupCount = getGroupCount();
        mChildCounts = new int[groupCount];
        int count = 0;
        for (int g = 0; g < groupCount; g++) {
            mChildCounts[g] = getChildrenCount(g);
            count += groupSize(g, mChildCounts[g]);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            return place[1] == HEADER ? TYPE_HEADER : TYPE_FOOTER;
        }
        return getChildViewType(place[0], place[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[1] == HEADER) {
            onBindHeaderViewHolder((BaseViewHolder) holder, place[0]);
        } else if (place[1] == FOOTER) {
            onBindFooterViewHolder((BaseViewHolder) holder, place[0]);
        } else {
            // Set before onBindChildViewHolder, so a row's own click handling there wins.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (mOnChildClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        int[] clicked = locate(adapterPosition);
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, (BaseViewHolder) holder, clicked[0], clicked[1]);
                    }
                }
            });
            onBindChildViewHolder((BaseViewHolder) holder, place[0], place[1]);
        }
    }

    /** Redraws every row after any change of the data. */
    public void changeDataSet() {
        notifyDataSetChanged();
    }

    public void changeChild(int groupPosition, int childPosition) {
        notifyItemChanged(firstChildPosition(groupPosition) + childPosition);
    }

    public void changeChildren(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            notifyItemRangeChanged(firstChildPosition(groupPosition), count);
        }
    }

    /** The group's children were added (e.g. it was expanded). */
    public void insertChildren(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            notifyItemRangeInserted(firstChildPosition(groupPosition), count);
        }
    }

    /** The group's children, as many as the list last showed, are gone (e.g. it was collapsed). */
    public void removeChildren(int groupPosition) {
        int count = groupPosition < mChildCounts.length ? mChildCounts[groupPosition] : 0;
        if (count > 0) {
            notifyItemRangeRemoved(firstChildPosition(groupPosition), count);
        }
    }

    /** The child row was removed; the subclass's data must no longer hold it. */
    public void removeChild(int groupPosition, int childPosition) {
        notifyItemRemoved(firstChildPosition(groupPosition) + childPosition);
    }

    private int groupSize(int groupPosition, int childCount) {
        return (hasHeader(groupPosition) ? 1 : 0) + childCount + (hasFooter(groupPosition) ? 1 : 0);
    }

    private int firstChildPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += groupSize(g, getChildrenCount(g));
        }
        return position + (hasHeader(groupPosition) ? 1 : 0);
    }

    /** {group, child}, child being HEADER or FOOTER for those rows. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            if (hasHeader(g)) {
                if (position == 0) {
                    return new int[]{g, HEADER};
                }
                position--;
            }
            int childCount = getChildrenCount(g);
            if (position < childCount) {
                return new int[]{g, position};
            }
            position -= childCount;
            if (hasFooter(g)) {
                if (position == 0) {
                    return new int[]{g, FOOTER};
                }
                position--;
            }
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}

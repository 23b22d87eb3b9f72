package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for ExcelPanel (not served for the Support Library): the data and the cell views of an
 * ExcelPanel table. T is a top header item (one per column), L a left column item (one per row)
 * and M a body cell (majorData.get(row).get(column)). Subclasses create and bind the holders of the
 * three kinds of cell and the top-left corner; setAllData redraws the panel the adapter is set on.
 */
public abstract class BaseExcelPanelAdapter<T, L, M> {
    private List<L> mLeftData;
    private List<T> mTopData;
    private List<List<M>> mMajorData;
    /** The panel showing this adapter, told when the data changes. */
    ExcelPanel mPanel;

    public BaseExcelPanelAdapter(Context context) {
    }

    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        mLeftData = leftData;
        mTopData = topData;
        mMajorData = majorData;
        if (mPanel != null) {
            mPanel.rebuild();
        }
    }

    public T getTopItem(int hPosition) {
        return mTopData.get(hPosition);
    }

    public L getLeftItem(int vPosition) {
        return mLeftData.get(vPosition);
    }

    public M getMajorItem(int vPosition, int hPosition) {
        return mMajorData.get(vPosition).get(hPosition);
    }

    int getTopCount() {
        return mTopData == null ? 0 : mTopData.size();
    }

    int getLeftCount() {
        return mLeftData == null ? 0 : mLeftData.size();
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int vPosition, int hPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int hPosition);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int vPosition);

    /** The corner above the left column and left of the top headers. */
    public abstract View onCreateTopLeftView();
}

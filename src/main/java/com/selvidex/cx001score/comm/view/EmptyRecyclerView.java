/*
 * Shows a separate empty-state view in place of the list whenever the adapter has zero items, and
 * shows the list again once items exist. One shared observer is moved from the old adapter to the
 * new one in setAdapter. Every change it hears, plus setAdapter and setEmptyView themselves, ends
 * in checkIfEmpty. Because each setter re-checks, the two can be called in either order.
 */
package com.selvidex.cx001score.comm.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows the view given to setEmptyView instead of itself while its adapter has
 * no items. Without an empty view it behaves as a plain RecyclerView.
 */
public class EmptyRecyclerView extends RecyclerView {

    /**
     * Held by reference only; this class never adds it to the view hierarchy, so the caller must
     * place it in the layout.
     */
    private View mEmptyView;

    /**
     * A single instance is shared across adapters so it can be unregistered from the old one. Only
     * change, insert and remove are overridden; item-range changes and moves keep the same count,
     * so they need no re-check.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Read before super.setAdapter replaces it; otherwise the old adapter would keep calling
        // back into this view.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        // Covers an adapter that is already empty or already full before any notification fires.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // Does nothing while either is null, so both views keep their last visibility; after
        // setAdapter(null), for example, the list stays hidden if it was hidden.
        if (mEmptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            mEmptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}

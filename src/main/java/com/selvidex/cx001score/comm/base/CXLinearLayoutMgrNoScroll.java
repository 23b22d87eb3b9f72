/*
 * Only vertical scrolling is switched off; layout and everything else stay as in
 * LinearLayoutManager.
 */
package com.selvidex.cx001score.comm.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager that does not scroll, for lists placed inside an outer scrolling
 * view: the outer view scrolls and the list shows all of its rows.
 */
public class CXLinearLayoutMgrNoScroll extends LinearLayoutManager {

    public CXLinearLayoutMgrNoScroll(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false makes RecyclerView ignore vertical drags and flings on this list.
        return false;
    }
}

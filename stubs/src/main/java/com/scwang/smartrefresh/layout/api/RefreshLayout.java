package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served for the Support Library): the refresh layout as
 * the listeners and the views typed by this interface see it. SmartRefreshLayout implements it.
 */
public interface RefreshLayout {
    /**
     * Returns void in this stub; SmartRefreshLayout's setters return the layout so calls can be
     * chained.
     */
    void setRefreshHeader(RefreshHeader header);

    void setOnRefreshListener(OnRefreshListener listener);

    /** Shows the header and calls the refresh listener, as a pull would. */
    void autoRefresh();

    /** Ends the refresh and hides the header. */
    void finishRefresh();
}

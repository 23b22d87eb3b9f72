package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served for the Support Library): the header that
 * {@code SmartRefreshLayout.setRefreshHeader} shows above the content while pulling and refreshing.
 */
public interface RefreshHeader {
    /** The view shown above the content. */
    View getView();
}

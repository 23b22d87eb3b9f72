/*
 * Connects the fragment's view fields to the views in its inflated layout and later clears them.
 * The constructor looks up each field by its id under source, and each required lookup throws if
 * the view is absent or, for the typed ones, of another class, naming the field in the message.
 * unbind nulls every field and the stored target so the views are not held afterwards; a second
 * unbind throws IllegalStateException.
 */
package com.selvidex.cx001score.score.footballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CxFootballSquadFragment_ViewBinding implements Unbinder {
    private CxFootballSquadFragment target;

    @UiThread
    public CxFootballSquadFragment_ViewBinding(CxFootballSquadFragment target, View source) {
        this.target = target;

        target.rvGameInfo = Utils.findRequiredViewAsType(source, R.id.game_info, "field 'rvGameInfo'", RecyclerView.class);
        target.stInfo = Utils.findRequiredViewAsType(source, R.id.st_info, "field 'stInfo'", SegmentTabLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.viewCounrt = Utils.findRequiredView(source, R.id.viewCounrt, "field 'viewCounrt'");
        target.layoutEmptyData = Utils.findRequiredView(source, R.id.viewEmptyData, "field 'layoutEmptyData'");
        target.llParentView = Utils.findRequiredViewAsType(source, R.id.llParentView, "field 'llParentView'", LinearLayout.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CxFootballSquadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.rvGameInfo = null;
        target.stInfo = null;
        target.mRefreshLayout = null;
        target.viewCounrt = null;
        target.layoutEmptyData = null;
        target.llParentView = null;
        target.llParent = null;
    }
}

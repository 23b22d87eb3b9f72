/*
 * Looks up the five views that CXGameInformationFragment uses in its inflated layout and assigns
 * them to the fragment's fields, then sets those fields back to null when unbind is called. The
 * constructor is marked to run on the UI thread with the layout's root view as source. unbind
 * works only once: it clears target, so a second call finds it null and throws.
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

public class CXGameInformationFragment_ViewBinding implements Unbinder {
  private CXGameInformationFragment target;

  @UiThread
  public CXGameInformationFragment_ViewBinding(CXGameInformationFragment target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, when the id is absent from source or
    // the view there has a different class.
    target.rvGameInfo = Utils.findRequiredViewAsType(source, R.id.game_info, "field 'rvGameInfo'", RecyclerView.class);
    target.stInfo = Utils.findRequiredViewAsType(source, R.id.st_info, "field 'stInfo'", SegmentTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'vEmpty'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGameInfo = null;
    target.stInfo = null;
    target.mRefreshLayout = null;
    target.vEmpty = null;
    target.llParent = null;
  }
}

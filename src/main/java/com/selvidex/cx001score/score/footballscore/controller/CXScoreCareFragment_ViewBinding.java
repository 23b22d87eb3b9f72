/*
 * Fills the fragment's three view fields from the inflated layout by id, and clears them again
 * when unbound.
 */
package com.selvidex.cx001score.score.footballscore.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CXScoreCareFragment_ViewBinding implements Unbinder {
  private CXScoreCareFragment target;

  @UiThread
  public CXScoreCareFragment_ViewBinding(CXScoreCareFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rvSchedList = Utils.findRequiredViewAsType(source, R.id.care_list, "field 'rvSchedList'", RecyclerView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'vEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXScoreCareFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvSchedList = null;
    target.vEmpty = null;
  }
}

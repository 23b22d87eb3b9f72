/*
 * Binds the fragment's five view fields to views looked up by id in the inflated layout, and sets
 * them to null again on unbind. Each lookup uses findRequiredViewAsType, which throws if a view
 * with that id is missing.
 */
package com.selvidex.cx001score.score.basketballscore.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CXBasketballAllFragment_ViewBinding implements Unbinder {
  private CXBasketballAllFragment target;

  @UiThread
  public CXBasketballAllFragment_ViewBinding(CXBasketballAllFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvSchedList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'rvSchedList'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.ivActivityImage = Utils.findRequiredViewAsType(source, R.id.ivActivityImage, "field 'ivActivityImage'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballAllFragment target = this.target;
    // Unbind works once; target is set to null just after this, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment keeps no references to views after unbind.
    target.refreshLayout = null;
    target.rvSchedList = null;
    target.header = null;
    target.ivActivityImage = null;
    target.emptyView = null;
  }
}

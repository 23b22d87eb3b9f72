/*
 * Binds a CXScheduleAllFragment to its layout. The constructor finds each required view in source
 * by id, stores it in the fragment's field, and wires ivActivityImage and ivClose to the
 * fragment's onClickAction through debouncing listeners. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may be called only once.
 */
package com.selvidex.cx001score.score.footballscore.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.view.CXGoalInView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CXScheduleAllFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  private CXScheduleAllFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivActivityImageView;

  private View ivCloseView;

  @UiThread
  public CXScheduleAllFragment_ViewBinding(final CXScheduleAllFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rvSchedList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'rvSchedList'", RecyclerView.class);
    target.cxGoalInView = Utils.findRequiredViewAsType(source, R.id.goal_in, "field 'cxGoalInView'", CXGoalInView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    // Looked up once as a plain View, then cast for the field and reused for the click listener.
    view = Utils.findRequiredView(source, R.id.ivActivityImage, "field 'ivActivityImage' and method 'onClickAction'");
    target.ivActivityImage = Utils.castView(view, R.id.ivActivityImage, "field 'ivActivityImage'", ImageView.class);
    ivActivityImageView = view;
    // The debouncing listener drops rapid repeated clicks before it calls onClickAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.flParent, "field 'flParent'", FrameLayout.class);
    // ivClose has no field on the fragment; only its listener is bound, and the view is kept in
    // ivCloseView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickAction'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CXScheduleAllFragment target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvSchedList = null;
    target.cxGoalInView = null;
    target.header = null;
    target.ivActivityImage = null;
    target.emptyView = null;
    target.flParent = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the anonymous click handlers.
    ivActivityImageView.setOnClickListener(null);
    ivActivityImageView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

/*
 * Links CxDataIntegralListFragment's list and empty-view fields to views in the layout by id, and
 * clears them again on unbind.
 */
package com.selvidex.cx001score.datas.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CxDataIntegralListFragment_ViewBinding implements Unbinder {
  private CxDataIntegralListFragment target;

  /**
   * Each lookup throws if its id is missing. The empty view is only required to be a View, while
   * the list must be a RecyclerView.
   */
  @UiThread
  public CxDataIntegralListFragment_ViewBinding(CxDataIntegralListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.datas_list, "field 'rvList'", RecyclerView.class);
    target.test_comment_empty = Utils.findRequiredView(source, R.id.test_comment_empty, "field 'test_comment_empty'");
  }

  /**
   * Nulls both view fields. A second call throws because the target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CxDataIntegralListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.test_comment_empty = null;
  }
}

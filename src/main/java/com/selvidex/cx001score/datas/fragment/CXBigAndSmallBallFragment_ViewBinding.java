/*
 * Links CXBigAndSmallBallFragment's rvList and test_comment_empty fields to views under the given
 * root, and later clears them. The constructor requires both ids to exist in source, and unbind
 * nulls the fields so the fragment stops referencing the old views.
 */
package com.selvidex.cx001score.datas.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXBigAndSmallBallFragment_ViewBinding implements Unbinder {
  private CXBigAndSmallBallFragment target;

  @UiThread
  public CXBigAndSmallBallFragment_ViewBinding(CXBigAndSmallBallFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.datas_list, "field 'rvList'", RecyclerView.class);
    target.test_comment_empty = Utils.findRequiredView(source, R.id.test_comment_empty, "field 'test_comment_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBigAndSmallBallFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.test_comment_empty = null;
  }
}

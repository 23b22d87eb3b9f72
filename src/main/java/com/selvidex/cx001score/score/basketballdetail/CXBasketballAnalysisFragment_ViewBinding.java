/*
 * Binds the fragment's four annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Every lookup is required, so a missing or wrongly typed view fails
 * at bind time with the field's name in the message.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CXBasketballAnalysisFragment_ViewBinding implements Unbinder {
  private CXBasketballAnalysisFragment target;

  @UiThread
  public CXBasketballAnalysisFragment_ViewBinding(CXBasketballAnalysisFragment target,
      View source) {
    this.target = target;

    target.rvCNearGame = Utils.findRequiredViewAsType(source, R.id.rv_recent_game, "field 'rvCNearGame'", RecyclerView.class);
    target.viewNoNet = Utils.findRequiredView(source, R.id.view_no_net, "field 'viewNoNet'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballAnalysisFragment target = this.target;
    // A second unbind is rejected. The target is cleared before the fields, so the binding no
    // longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCNearGame = null;
    target.viewNoNet = null;
    target.refreshLayout = null;
    target.llParent = null;
  }
}

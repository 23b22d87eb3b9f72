/*
 * Binds and unbinds the nine text-view fields of CXBasketballOddsVH. The constructor resolves each
 * one by id within the row view, and unbind clears them in the same order.
 */
package com.selvidex.cx001score.score.basketballdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXBasketballOddsVH_ViewBinding implements Unbinder {
  private CXBasketballOddsVH target;

  @UiThread
  public CXBasketballOddsVH_ViewBinding(CXBasketballOddsVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView; the
    // quoted field name only labels that error.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.all, "field 'tvAll'", TextView.class);
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.win, "field 'tvWin'", TextView.class);
    // This is the one field whose name differs from its id: tvGo1 takes go, while tvGo2 takes go2.
    target.tvGo1 = Utils.findRequiredViewAsType(source, R.id.go, "field 'tvGo1'", TextView.class);
    target.tvLoss = Utils.findRequiredViewAsType(source, R.id.loss, "field 'tvLoss'", TextView.class);
    target.tvWinPercent = Utils.findRequiredViewAsType(source, R.id.win_percent, "field 'tvWinPercent'", TextView.class);
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.big, "field 'tvBig'", TextView.class);
    target.tvGo2 = Utils.findRequiredViewAsType(source, R.id.go2, "field 'tvGo2'", TextView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.small, "field 'tvSmall'", TextView.class);
    target.tvBigPercent = Utils.findRequiredViewAsType(source, R.id.big_percent, "field 'tvBigPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballOddsVH target = this.target;
    // Clearing target before the fields means a second unbind throws here rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvWin = null;
    target.tvGo1 = null;
    target.tvLoss = null;
    target.tvWinPercent = null;
    target.tvBig = null;
    target.tvGo2 = null;
    target.tvSmall = null;
    target.tvBigPercent = null;
  }
}

/*
 * Looks up the quarter title view and the two score TextViews of a QuarterVH by id in its row view
 * and assigns them to the holder's fields, and unbind clears those fields and drops the holder.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.selvidex.cx001score.score.basketballdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXBasketballEachQuarterAdpter$QuarterVH_ViewBinding implements Unbinder {
  private CXBasketballEachQuarterAdpter.QuarterVH target;

  @UiThread
  public CXBasketballEachQuarterAdpter$QuarterVH_ViewBinding(
      CXBasketballEachQuarterAdpter.QuarterVH target, View source) {
    this.target = target;

    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.quarter, "field 'tvQuarter'", TextView.class);
    target.tvHostScore = Utils.findRequiredViewAsType(source, R.id.host_score, "field 'tvHostScore'", TextView.class);
    target.tvGuestScore = Utils.findRequiredViewAsType(source, R.id.guest_score, "field 'tvGuestScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballEachQuarterAdpter.QuarterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuarter = null;
    target.tvHostScore = null;
    target.tvGuestScore = null;
  }
}

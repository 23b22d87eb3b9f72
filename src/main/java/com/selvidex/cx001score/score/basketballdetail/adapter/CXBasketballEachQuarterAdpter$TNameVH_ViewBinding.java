/*
 * Fills a TNameVH's host and guest team TextViews from its row view by id, and unbind sets them
 * back to null. Binding throws if a required view is missing, and unbind throws
 * IllegalStateException on a second call because the first call clears the target.
 */
package com.selvidex.cx001score.score.basketballdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXBasketballEachQuarterAdpter$TNameVH_ViewBinding implements Unbinder {
  private CXBasketballEachQuarterAdpter.TNameVH target;

  @UiThread
  public CXBasketballEachQuarterAdpter$TNameVH_ViewBinding(
      CXBasketballEachQuarterAdpter.TNameVH target, View source) {
    this.target = target;

    target.tvHostTeam = Utils.findRequiredViewAsType(source, R.id.host_team, "field 'tvHostTeam'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.guest_team, "field 'tvGuestTeam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballEachQuarterAdpter.TNameVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHostTeam = null;
    target.tvGuestTeam = null;
  }
}

/*
 * Binds and unbinds the seven text-view fields of CXBasketballHisOddsVH, resolving each one by id
 * under the row view and nulling them all in unbind.
 */
package com.selvidex.cx001score.score.basketballdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXBasketballHisOddsVH_ViewBinding implements Unbinder {
  private CXBasketballHisOddsVH target;

  @UiThread
  public CXBasketballHisOddsVH_ViewBinding(CXBasketballHisOddsVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView; the quoted
    // field name only labels that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.match, "field 'tvMatch'", TextView.class);
    // Uses the host_team and guest_team ids, not the host_team_name and guest_team_name ids that
    // CXBasketballAgainstVH binds.
    target.tvHostTeam = Utils.findRequiredViewAsType(source, R.id.host_team, "field 'tvHostTeam'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'tvScore'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.guest_team, "field 'tvGuestTeam'", TextView.class);
    target.tvDividing = Utils.findRequiredViewAsType(source, R.id.dividing, "field 'tvDividing'", TextView.class);
    target.tvPankou = Utils.findRequiredViewAsType(source, R.id.pankou, "field 'tvPankou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballHisOddsVH target = this.target;
    // Only the first unbind succeeds; it nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvMatch = null;
    target.tvHostTeam = null;
    target.tvScore = null;
    target.tvGuestTeam = null;
    target.tvDividing = null;
    target.tvPankou = null;
  }
}

/*
 * Binds and unbinds the six text-view fields of CXBasketballAgainstVH. The constructor looks each
 * one up by id in the row view, and unbind clears them so the holder no longer references those
 * views.
 */
package com.selvidex.cx001score.score.basketballdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXBasketballAgainstVH_ViewBinding implements Unbinder {
  private CXBasketballAgainstVH target;

  @UiThread
  public CXBasketballAgainstVH_ViewBinding(CXBasketballAgainstVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the found view is not a TextView; the
    // quoted field name is used only in that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.match, "field 'tvMatch'", TextView.class);
    target.tvHostTeam = Utils.findRequiredViewAsType(source, R.id.host_team_name, "field 'tvHostTeam'", TextView.class);
    target.tvScoreAgainst = Utils.findRequiredViewAsType(source, R.id.score_against, "field 'tvScoreAgainst'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.guest_team_name, "field 'tvGuestTeam'", TextView.class);
    target.tvPanKou = Utils.findRequiredViewAsType(source, R.id.pankou, "field 'tvPanKou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballAgainstVH target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvMatch = null;
    target.tvHostTeam = null;
    target.tvScoreAgainst = null;
    target.tvGuestTeam = null;
    target.tvPanKou = null;
  }
}

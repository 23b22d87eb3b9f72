/*
 * Butter Knife binding for CXFNearViewHolder. The constructor copies the time, match, host_team,
 * score and guest_team TextViews from the row view into the holder. unbind sets all five to null,
 * so the holder no longer refers to those views.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXFNearViewHolder_ViewBinding implements Unbinder {
  private CXFNearViewHolder target;

  @UiThread
  public CXFNearViewHolder_ViewBinding(CXFNearViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so the row layout
    // must contain all five.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.match, "field 'tvMatch'", TextView.class);
    target.tvHostTeam = Utils.findRequiredViewAsType(source, R.id.host_team, "field 'tvHostTeam'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'tvScore'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.guest_team, "field 'tvGuestTeam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXFNearViewHolder target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMatch = null;
    target.tvHostTeam = null;
    target.tvScore = null;
    target.tvGuestTeam = null;
  }
}

/*
 * Butter Knife binding that ButterKnife.bind creates for CXFGameListViewHolder. It finds the time,
 * match, host_team_name and guest_team_name TextViews in the row view and assigns them to the
 * holder's public fields.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXFGameListViewHolder_ViewBinding implements Unbinder {
  private CXFGameListViewHolder target;

  @UiThread
  public CXFGameListViewHolder_ViewBinding(CXFGameListViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view that is not a TextView stops
    // binding with an error naming the field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.match, "field 'tvMatch'", TextView.class);
    target.tvHostTeam = Utils.findRequiredViewAsType(source, R.id.host_team_name, "field 'tvHostTeam'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.guest_team_name, "field 'tvGuestTeam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXFGameListViewHolder target = this.target;
    // unbind works only once: target is dropped first, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMatch = null;
    target.tvHostTeam = null;
    target.tvGuestTeam = null;
  }
}

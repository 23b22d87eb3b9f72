/*
 * Binder that sets the six TextView fields of ScheduleInfoViewHolder from a row view by id and
 * clears them on unbind. Every view is required and cast to TextView, so a missing id or a view of
 * a different class fails here during binding.
 */
package com.selvidex.cx001score.datas.viewhold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class ScheduleInfoViewHolder_ViewBinding implements Unbinder {
  private ScheduleInfoViewHolder target;

  @UiThread
  public ScheduleInfoViewHolder_ViewBinding(ScheduleInfoViewHolder target, View source) {
    this.target = target;

    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tvGameDate, "field 'tvGameDate'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tvStatusDesc, "field 'tvStatusDesc'", TextView.class);
    target.tvLeftTeamName = Utils.findRequiredViewAsType(source, R.id.tvLeftTeamName, "field 'tvLeftTeamName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvRightTeamName = Utils.findRequiredViewAsType(source, R.id.tvRightTeamName, "field 'tvRightTeamName'", TextView.class);
    target.tvHalfScore = Utils.findRequiredViewAsType(source, R.id.tvHalfScore, "field 'tvHalfScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleInfoViewHolder target = this.target;
    // A second unbind throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six references are dropped so the holder no longer keeps the row's views reachable.
    target.tvGameDate = null;
    target.tvStatusDesc = null;
    target.tvLeftTeamName = null;
    target.tvScore = null;
    target.tvRightTeamName = null;
    target.tvHalfScore = null;
  }
}

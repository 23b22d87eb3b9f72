/*
 * Finds the team icon and team name views of a news child-title row by the team_icon and team_name
 * ids, stores them into the holder, and sets them back to null in unbind. Each lookup throws if
 * the view is missing or of another type.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameNewsAdapter$CTitleVH_ViewBinding implements Unbinder {
  private CXGameNewsAdapter.CTitleVH target;

  @UiThread
  public CXGameNewsAdapter$CTitleVH_ViewBinding(CXGameNewsAdapter.CTitleVH target, View source) {
    this.target = target;

    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.team_icon, "field 'ivTeamIcon'", ImageView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'tvTeam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameNewsAdapter.CTitleVH target = this.target;
    // After the first unbind, target is null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamIcon = null;
    target.tvTeam = null;
  }
}

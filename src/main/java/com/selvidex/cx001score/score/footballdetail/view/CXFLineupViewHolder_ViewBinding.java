/*
 * Butter Knife binding for CXFLineupViewHolder. The constructor assigns the player_number and
 * player_name TextViews from the row view, and unbind sets them back to null.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXFLineupViewHolder_ViewBinding implements Unbinder {
  private CXFLineupViewHolder target;

  @UiThread
  public CXFLineupViewHolder_ViewBinding(CXFLineupViewHolder target, View source) {
    this.target = target;

    // These are required, typed lookups: a missing id or a view that is not a TextView throws,
    // with the field name in the message.
    target.tvPlayerNum = Utils.findRequiredViewAsType(source, R.id.player_number, "field 'tvPlayerNum'", TextView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'tvPlayerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXFLineupViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerNum = null;
    target.tvPlayerName = null;
  }
}

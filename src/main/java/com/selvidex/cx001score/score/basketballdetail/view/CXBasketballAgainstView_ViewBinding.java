/*
 * Binds and unbinds the seven child-view fields of CXBasketballAgainstView, looking each one up by
 * id under a source view and clearing them all in unbind.
 */
package com.selvidex.cx001score.score.basketballdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXBasketballAgainstView_ViewBinding implements Unbinder {
  private CXBasketballAgainstView target;

  @UiThread
  public CXBasketballAgainstView_ViewBinding(CXBasketballAgainstView target) {
    // The view inflates its layout into itself, so the target doubles as the root to search.
    this(target, target);
  }

  @UiThread
  public CXBasketballAgainstView_ViewBinding(CXBasketballAgainstView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has the wrong type.
    target.tvHostWinData = Utils.findRequiredViewAsType(source, R.id.host_win_num, "field 'tvHostWinData'", TextView.class);
    target.tvGuestWinData = Utils.findRequiredViewAsType(source, R.id.guest_win_num, "field 'tvGuestWinData'", TextView.class);
    target.tvHostAverage = Utils.findRequiredViewAsType(source, R.id.host_average, "field 'tvHostAverage'", TextView.class);
    target.tvGuestAverage = Utils.findRequiredViewAsType(source, R.id.guest_average, "field 'tvGuestAverage'", TextView.class);
    target.tvCountGames = Utils.findRequiredViewAsType(source, R.id.count_games, "field 'tvCountGames'", TextView.class);
    // The two bar views are kept as plain View, so they are found without a type check.
    target.viewHostWin = Utils.findRequiredView(source, R.id.host_win_view, "field 'viewHostWin'");
    target.viewGuestWin = Utils.findRequiredView(source, R.id.guest_win_view, "field 'viewGuestWin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballAgainstView target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHostWinData = null;
    target.tvGuestWinData = null;
    target.tvHostAverage = null;
    target.tvGuestAverage = null;
    target.tvCountGames = null;
    target.viewHostWin = null;
    target.viewGuestWin = null;
  }
}

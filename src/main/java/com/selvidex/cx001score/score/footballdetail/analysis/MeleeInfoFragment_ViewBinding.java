/*
 * Binds a fragment's refresh layout and recent-game list to views looked up by id under a given
 * root, and clears both fields on unbind. The constructor must run before unbind, and unbind may
 * run only once per binding.
 */
package com.selvidex.cx001score.score.footballdetail.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeleeInfoFragment_ViewBinding implements Unbinder {
  private MeleeInfoFragment target;

  @UiThread
  public MeleeInfoFragment_ViewBinding(MeleeInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvRecentGame = Utils.findRequiredViewAsType(source, R.id.rv_recent_game, "field 'rvRecentGame'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeleeInfoFragment target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail fast instead of touching the
    // fragment again.
    this.target = null;

    target.refreshLayout = null;
    target.rvRecentGame = null;
  }
}

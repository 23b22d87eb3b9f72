/*
 * Binds the six views of the line-up screen onto CXGameLineupFragment's fields and sets them to
 * null in unbind: the four player lists, the data container and the empty layout. target is kept
 * only so that unbind can reach the fragment. unbind clears it, so a second call throws instead of
 * clearing twice.
 */
package com.selvidex.cx001score.score.footballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameLineupFragment_ViewBinding implements Unbinder {
  private CXGameLineupFragment target;

  @UiThread
  public CXGameLineupFragment_ViewBinding(CXGameLineupFragment target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, if the id is missing from source or holds a view of
    // another class, so the layout must contain all six ids.
    target.rvHostStartingLineup = Utils.findRequiredViewAsType(source, R.id.host_starting_lineup, "field 'rvHostStartingLineup'", RecyclerView.class);
    target.rvGuestStartingLineup = Utils.findRequiredViewAsType(source, R.id.guest_starting_lineup, "field 'rvGuestStartingLineup'", RecyclerView.class);
    target.rvHostAlternateLineup = Utils.findRequiredViewAsType(source, R.id.host_alternate_lineup, "field 'rvHostAlternateLineup'", RecyclerView.class);
    target.rvGuestAlternateLineup = Utils.findRequiredViewAsType(source, R.id.guest_alternate_lineup, "field 'rvGuestAlternateLineup'", RecyclerView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'llData'", LinearLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'vEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameLineupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHostStartingLineup = null;
    target.rvGuestStartingLineup = null;
    target.rvHostAlternateLineup = null;
    target.rvGuestAlternateLineup = null;
    target.llData = null;
    target.vEmpty = null;
  }
}

/*
 * Connects the seven text views of the football odds row holder to the views of an inflated row,
 * and disconnects them on unbind. It uses the same id set as the four-value basketball holder. The
 * football row layout therefore needs item_1 and the up and down views for columns 2 to 4.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameOddsAdapter$FOddsVH_ViewBinding implements Unbinder {
  private CXGameOddsAdapter.FOddsVH target;

  @UiThread
  public CXGameOddsAdapter$FOddsVH_ViewBinding(CXGameOddsAdapter.FOddsVH target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails while the holder is
    // being created, not later during binding.
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.item_1, "field 'tvItem1'", TextView.class);
    target.tvItem2Up = Utils.findRequiredViewAsType(source, R.id.item_2_up, "field 'tvItem2Up'", TextView.class);
    target.tvItem2Down = Utils.findRequiredViewAsType(source, R.id.item_2_down, "field 'tvItem2Down'", TextView.class);
    target.tvItem3Up = Utils.findRequiredViewAsType(source, R.id.item_3_up, "field 'tvItem3Up'", TextView.class);
    target.tvItem3Down = Utils.findRequiredViewAsType(source, R.id.item_3_down, "field 'tvItem3Down'", TextView.class);
    target.tvItem4Up = Utils.findRequiredViewAsType(source, R.id.item_4_up, "field 'tvItem4Up'", TextView.class);
    target.tvItem4Down = Utils.findRequiredViewAsType(source, R.id.item_4_down, "field 'tvItem4Down'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameOddsAdapter.FOddsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is nulled before the fields are cleared. A repeated call then hits the
    // guard above and throws instead of clearing twice.
    this.target = null;

    target.tvItem1 = null;
    target.tvItem2Up = null;
    target.tvItem2Down = null;
    target.tvItem3Up = null;
    target.tvItem3Down = null;
    target.tvItem4Up = null;
    target.tvItem4Down = null;
  }
}

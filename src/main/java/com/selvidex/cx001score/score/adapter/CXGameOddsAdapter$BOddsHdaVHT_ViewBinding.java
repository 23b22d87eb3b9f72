/*
 * Connects the five text views of the three-value odds row holder to the matching views of an
 * inflated row, and releases them again. The constructor fills each holder field from the row view
 * by id. unbind clears those fields and the stored holder, so it must follow construction.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameOddsAdapter$BOddsHdaVHT_ViewBinding implements Unbinder {
  private CXGameOddsAdapter.BOddsHdaVHT target;

  @UiThread
  public CXGameOddsAdapter$BOddsHdaVHT_ViewBinding(CXGameOddsAdapter.BOddsHdaVHT target, View source) {
    this.target = target;

    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.item_1, "field 'tvItem1'", TextView.class);
    target.tvItem2Up = Utils.findRequiredViewAsType(source, R.id.item_2_up, "field 'tvItem2Up'", TextView.class);
    target.tvItem2Down = Utils.findRequiredViewAsType(source, R.id.item_2_down, "field 'tvItem2Down'", TextView.class);
    target.tvItem3Up = Utils.findRequiredViewAsType(source, R.id.item_3_up, "field 'tvItem3Up'", TextView.class);
    target.tvItem3Down = Utils.findRequiredViewAsType(source, R.id.item_3_down, "field 'tvItem3Down'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameOddsAdapter.BOddsHdaVHT target = this.target;
    // A second call finds target already null and throws, so each binding object can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem1 = null;
    target.tvItem2Up = null;
    target.tvItem2Down = null;
    target.tvItem3Up = null;
    target.tvItem3Down = null;
  }
}

/*
 * Connects the seven text views of the four-value odds row holder to an inflated row, and clears
 * them on unbind. The holder has a name cell plus three upper and lower pairs. Both basketball
 * modes that use this holder depend on these ids, so any layout inflated for it must contain all
 * seven.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameOddsAdapter$BOddsHdaVH_ViewBinding implements Unbinder {
  private CXGameOddsAdapter.BOddsHdaVH target;

  @UiThread
  public CXGameOddsAdapter$BOddsHdaVH_ViewBinding(CXGameOddsAdapter.BOddsHdaVH target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this lookup throw instead of leaving the field null,
    // so the row layout's ids must match these.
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
    CXGameOddsAdapter.BOddsHdaVH target = this.target;
    // The guard turns a repeated unbind into an exception. Dropping target first means the holder
    // is no longer reachable through this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

/*
 * Finds the letter text view of a title row in the inflated layout, stores it into the holder, and
 * sets it back to null in unbind. The lookup throws if the id is missing or the view is not a
 * TextView.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameLetterFilterGridViewAdapter$TitelViewHolder_ViewBinding implements Unbinder {
  private CXGameLetterFilterGridViewAdapter.TitelViewHolder target;

  @UiThread
  public CXGameLetterFilterGridViewAdapter$TitelViewHolder_ViewBinding(CXGameLetterFilterGridViewAdapter.TitelViewHolder target, View source) {
    this.target = target;

    target.tvZimu = Utils.findRequiredViewAsType(source, R.id.tvZimu, "field 'tvZimu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameLetterFilterGridViewAdapter.TitelViewHolder target = this.target;
    // After the first unbind, target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZimu = null;
  }
}

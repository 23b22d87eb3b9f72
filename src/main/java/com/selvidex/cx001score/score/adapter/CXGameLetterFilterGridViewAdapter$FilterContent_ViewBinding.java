/*
 * Looks up the three views of a filter cell in the inflated item layout and stores them into the
 * holder's fields, then sets them back to null in unbind. Each lookup throws if the id is missing
 * or the view is of the wrong type.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameLetterFilterGridViewAdapter$FilterContent_ViewBinding implements Unbinder {
  private CXGameLetterFilterGridViewAdapter.FilterContent target;

  @UiThread
  public CXGameLetterFilterGridViewAdapter$FilterContent_ViewBinding(CXGameLetterFilterGridViewAdapter.FilterContent target, View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameLetterFilterGridViewAdapter.FilterContent target = this.target;
    // After the first unbind, target is null, so a second unbind throws; each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.textView = null;
    target.tvNumber = null;
  }
}

/*
 * Finds the content text and the divider view of a news content row and sets both back to null in
 * unbind. The divider, line, is looked up as a plain View, so no type check is made for it.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameNewsAdapter$ContentVH_ViewBinding implements Unbinder {
  private CXGameNewsAdapter.ContentVH target;

  @UiThread
  public CXGameNewsAdapter$ContentVH_ViewBinding(CXGameNewsAdapter.ContentVH target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameNewsAdapter.ContentVH target = this.target;
    // After the first unbind, target is null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.line = null;
  }
}

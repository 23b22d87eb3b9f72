/*
 * Butter Knife binding for CXContrastView. The constructor looks up text_title, left and right in
 * the source view and stores them in the view's fields, and unbind clears those fields again.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXContrastView_ViewBinding implements Unbinder {
  private CXContrastView target;

  @UiThread
  public CXContrastView_ViewBinding(CXContrastView target) {
    // The view itself is the source in which the three ids are looked up.
    this(target, target);
  }

  @UiThread
  public CXContrastView_ViewBinding(CXContrastView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
    target.leftBar = Utils.findRequiredView(source, R.id.left, "field 'leftBar'");
    target.rightBar = Utils.findRequiredView(source, R.id.right, "field 'rightBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CXContrastView target = this.target;
    // A second unbind throws here, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftBar = null;
    target.rightBar = null;
  }
}

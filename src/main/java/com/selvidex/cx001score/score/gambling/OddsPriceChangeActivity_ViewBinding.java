/*
 * Connects OddsPriceChangeActivity's four view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view; unbind can run once
 * per binding.
 */
package com.selvidex.cx001score.score.gambling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class OddsPriceChangeActivity_ViewBinding implements Unbinder {
  private OddsPriceChangeActivity target;

  @UiThread
  public OddsPriceChangeActivity_ViewBinding(OddsPriceChangeActivity target) {
    // Searches the whole window through the decor view, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OddsPriceChangeActivity_ViewBinding(OddsPriceChangeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvAddsName = Utils.findRequiredViewAsType(source, R.id.tvAddsName, "field 'tvAddsName'", RecyclerView.class);
    target.rvAddsCompanyData = Utils.findRequiredViewAsType(source, R.id.rvAddsCompanyData, "field 'rvAddsCompanyData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsPriceChangeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityTitle = null;
    target.llTitle = null;
    target.tvAddsName = null;
    target.rvAddsCompanyData = null;
  }
}

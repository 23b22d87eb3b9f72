/*
 * Finds the title text and icon views of a news title row, stores them into the holder, and sets
 * them back to null in unbind. Each lookup throws if the view is missing or has the wrong type.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameNewsAdapter$TitleVH_ViewBinding implements Unbinder {
  private CXGameNewsAdapter.TitleVH target;

  @UiThread
  public CXGameNewsAdapter$TitleVH_ViewBinding(CXGameNewsAdapter.TitleVH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameNewsAdapter.TitleVH target = this.target;
    // After the first unbind, target is null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
  }
}

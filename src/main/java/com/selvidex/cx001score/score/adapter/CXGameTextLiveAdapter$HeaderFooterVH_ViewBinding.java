/*
 * Finds the single message text view of a text-live summary row and stores it on the holder.
 * unbind drops the reference again and may run only once.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameTextLiveAdapter$HeaderFooterVH_ViewBinding implements Unbinder {
  private CXGameTextLiveAdapter.HeaderFooterVH target;

  @UiThread
  public CXGameTextLiveAdapter$HeaderFooterVH_ViewBinding(CXGameTextLiveAdapter.HeaderFooterVH target,
      View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameTextLiveAdapter.HeaderFooterVH target = this.target;
    // After the first unbind target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
  }
}

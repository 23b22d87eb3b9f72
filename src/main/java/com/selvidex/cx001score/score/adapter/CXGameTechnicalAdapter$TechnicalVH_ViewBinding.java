/*
 * Binds the three views of a technical-statistics row to the fields of its holder, and clears them
 * in unbind. The constructor looks up each id in the given row view and stores it on the holder;
 * unbind may run only once per binding.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.footballdetail.view.CXContrastView;

public class CXGameTechnicalAdapter$TechnicalVH_ViewBinding implements Unbinder {
  private CXGameTechnicalAdapter.TechnicalVH target;

  @UiThread
  public CXGameTechnicalAdapter$TechnicalVH_ViewBinding(CXGameTechnicalAdapter.TechnicalVH target,
      View source) {
    this.target = target;

    target.tvHostNum = Utils.findRequiredViewAsType(source, R.id.host_num, "field 'tvHostNum'", TextView.class);
    target.tvGuestNum = Utils.findRequiredViewAsType(source, R.id.guest_num, "field 'tvGuestNum'", TextView.class);
    target.contrastView = Utils.findRequiredViewAsType(source, R.id.contrast, "field 'contrastView'", CXContrastView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameTechnicalAdapter.TechnicalVH target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHostNum = null;
    target.tvGuestNum = null;
    target.contrastView = null;
  }
}

/*
 * Connects a stage row holder's name text and current-stage icon to views inside the row view,
 * then sets both to null on unbind. Calling unbind twice throws IllegalStateException because the
 * target reference is cleared the first time.
 */
package com.selvidex.cx001score.datas.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CxStageAdapter$StageVH_ViewBinding implements Unbinder {
  private CxStageAdapter.StageVH target;

  @UiThread
  public CxStageAdapter$StageVH_ViewBinding(CxStageAdapter.StageVH target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes construction fail, and the error names the
    // field.
    target.tvStageName = Utils.findRequiredViewAsType(source, R.id.tvStageName, "field 'tvStageName'", TextView.class);
    target.ivCurrent = Utils.findRequiredViewAsType(source, R.id.ivCurrent, "field 'ivCurrent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CxStageAdapter.StageVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStageName = null;
    target.ivCurrent = null;
  }
}

/*
 * Binds the five views of one team-statistics row holder and releases them again. The constructor
 * looks up each id under the given source view and writes the result straight into the holder's
 * package-visible fields, so the holder's field names and types must match the ones used here.
 * unbind can run only once: it takes the stored target, nulls it, then clears every bound field,
 * and a second call throws because the target is already null.
 */
package com.selvidex.cx001score.score.basketballdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cx.applibrary.widget.progressbar.RoundCornerProgressBar;
import com.selvidex.cx001score.R;

public class CXBasketballTechStatAdapter$TeamTechVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in the constructor and cleared in unbind; null after the first
   * unbind.
   */
  private CXBasketballTechStatAdapter.TeamTechVH target;

  @UiThread
  public CXBasketballTechStatAdapter$TeamTechVH_ViewBinding(CXBasketballTechStatAdapter.TeamTechVH target,
      View source) {
    this.target = target;

    // Each quoted field name is only used in the error that the required-view lookup raises when
    // an id is missing or has the wrong type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.left, "field 'tvLeft'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'tvRight'", TextView.class);
    target.rpbCerter = Utils.findRequiredViewAsType(source, R.id.rpbCerter, "field 'rpbCerter'", RoundCornerProgressBar.class);
    // vLine is bound as a plain View because the adapter only toggles its visibility.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballTechStatAdapter.TeamTechVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind throw instead of
    // silently nulling again.
    this.target = null;

    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.rpbCerter = null;
    target.vLine = null;
  }
}

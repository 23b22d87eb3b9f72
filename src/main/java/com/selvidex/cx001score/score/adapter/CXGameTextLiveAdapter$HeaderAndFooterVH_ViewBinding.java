/*
 * Binds the icon and divider views of a text-live header or footer row to its holder, and releases
 * them in unbind. The divider is looked up as a plain View, so no type check is applied to it.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameTextLiveAdapter$HeaderAndFooterVH_ViewBinding implements Unbinder {
  private CXGameTextLiveAdapter.HeaderAndFooterVH target;

  @UiThread
  public CXGameTextLiveAdapter$HeaderAndFooterVH_ViewBinding(
      CXGameTextLiveAdapter.HeaderAndFooterVH target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'ivIcon'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.mid_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameTextLiveAdapter.HeaderAndFooterVH target = this.target;
    // Rejects a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.vLine = null;
  }
}

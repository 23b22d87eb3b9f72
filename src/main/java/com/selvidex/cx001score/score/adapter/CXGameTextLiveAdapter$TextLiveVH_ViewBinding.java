/*
 * Binds the message text, the centre marker and the time container of a text-live event row to its
 * holder, and clears them in unbind. Left and right event layouts share this holder, so both must
 * contain all three ids.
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

public class CXGameTextLiveAdapter$TextLiveVH_ViewBinding implements Unbinder {
  private CXGameTextLiveAdapter.TextLiveVH target;

  @UiThread
  public CXGameTextLiveAdapter$TextLiveVH_ViewBinding(CXGameTextLiveAdapter.TextLiveVH target,
      View source) {
    this.target = target;

    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    // The centre marker is looked up as a TextView because the adapter sets both a background and
    // text on it.
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.ivCenter, "field 'ivCenter'", TextView.class);
    target.gameTime = Utils.findRequiredViewAsType(source, R.id.game_time, "field 'gameTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameTextLiveAdapter.TextLiveVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
    target.ivCenter = null;
    target.gameTime = null;
  }
}

/*
 * Connects the season screen's list and title views to the activity's fields, and clears them
 * again on unbind. The one-argument constructor looks the views up in the activity's window decor
 * view. findRequiredViewAsType fails when an id is missing or has the wrong view type.
 */
package com.selvidex.cx001score.datas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXDatasGameSelectionActivity_ViewBinding implements Unbinder {
  private CXDatasGameSelectionActivity target;

  @UiThread
  public CXDatasGameSelectionActivity_ViewBinding(CXDatasGameSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXDatasGameSelectionActivity_ViewBinding(CXDatasGameSelectionActivity target,
      View source) {
    this.target = target;

    target.rvGameList = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'rvGameList'", RecyclerView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.game_title, "field 'tvGameTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXDatasGameSelectionActivity target = this.target;
    // unbind can succeed only once, because target is nulled right after this check and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGameList = null;
    target.tvGameTitle = null;
  }
}

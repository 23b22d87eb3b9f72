/*
 * Connects each annotated view field of CXGameTextLiveFragment to its view in the inflated layout,
 * and clears those fields again. The constructor looks up every id in source and fails if a
 * required view is missing or has the wrong type; unbind nulls every field and can run only once.
 */
package com.selvidex.cx001score.score.footballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CXGameTextLiveFragment_ViewBinding implements Unbinder {
  private CXGameTextLiveFragment target;

  @UiThread
  public CXGameTextLiveFragment_ViewBinding(CXGameTextLiveFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing.
    target.gameEvents = Utils.findRequiredViewAsType(source, R.id.game_events, "field 'gameEvents'", RecyclerView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvGusetName = Utils.findRequiredViewAsType(source, R.id.tv_guset_name, "field 'tvGusetName'", TextView.class);
    target.viewDataAnalysis = Utils.findRequiredView(source, R.id.view_data_analysis, "field 'viewDataAnalysis'");
    target.viewFootballGameScale = Utils.findRequiredView(source, R.id.viewFootballGameScale, "field 'viewFootballGameScale'");
    target.viewNoNet = Utils.findRequiredView(source, R.id.view_no_net, "field 'viewNoNet'");
    target.dataView = Utils.findRequiredView(source, R.id.data_view, "field 'dataView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.flParent, "field 'flParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameTextLiveFragment target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameEvents = null;
    target.tvHostName = null;
    target.tvGusetName = null;
    target.viewDataAnalysis = null;
    target.viewFootballGameScale = null;
    target.viewNoNet = null;
    target.dataView = null;
    target.refreshLayout = null;
    target.flParent = null;
  }
}

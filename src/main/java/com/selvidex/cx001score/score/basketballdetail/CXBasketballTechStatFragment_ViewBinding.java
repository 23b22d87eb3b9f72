/*
 * Binds the fragment's annotated view fields from its inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and assigns the result; a missing view or a
 * wrong type makes the lookup throw, with a message naming the field. unbind sets every field to
 * null and works only once.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CXBasketballTechStatFragment_ViewBinding implements Unbinder {
  private CXBasketballTechStatFragment target;

  @UiThread
  public CXBasketballTechStatFragment_ViewBinding(CXBasketballTechStatFragment target,
      View source) {
    this.target = target;

    // The quoted field name is what the error reports when this id is absent from the layout.
    target.rvTeamData = Utils.findRequiredViewAsType(source, R.id.team_data, "field 'rvTeamData'", RecyclerView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guset_name, "field 'tvGuestName'", TextView.class);
    target.viewFangui = Utils.findRequiredView(source, R.id.viewFangui, "field 'viewFangui'");
    target.viewPause = Utils.findRequiredView(source, R.id.viewPause, "field 'viewPause'");
    target.viewNoNet = Utils.findRequiredView(source, R.id.view_no_net, "field 'viewNoNet'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.dataView = Utils.findRequiredView(source, R.id.data_view, "field 'dataView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballTechStatFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeamData = null;
    target.tvHostName = null;
    target.tvGuestName = null;
    target.viewFangui = null;
    target.viewPause = null;
    target.viewNoNet = null;
    target.empty_view = null;
    target.dataView = null;
    target.refreshLayout = null;
  }
}

/*
 * Binds the InjuredInfoFragment view fields to views in an inflated layout and later clears them.
 * The constructor looks up each id in source and assigns the typed view to the target's field.
 * unbind nulls those fields and drops the target, so a second unbind throws.
 */
package com.selvidex.cx001score.score.footballdetail.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InjuredInfoFragment_ViewBinding implements Unbinder {
  private InjuredInfoFragment target;

  @UiThread
  public InjuredInfoFragment_ViewBinding(InjuredInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view is not of the given class, so the layout must contain every one of these ids.
    target.llHostTem = Utils.findRequiredViewAsType(source, R.id.llHostTem, "field 'llHostTem'", LinearLayout.class);
    target.ivHostImage = Utils.findRequiredViewAsType(source, R.id.iv_host_image, "field 'ivHostImage'", ImageView.class);
    target.tvHostTeamName = Utils.findRequiredViewAsType(source, R.id.tv_host_team_name, "field 'tvHostTeamName'", TextView.class);
    target.epHostTeamInfo = Utils.findRequiredViewAsType(source, R.id.ep_host_team_info, "field 'epHostTeamInfo'", ExcelPanel.class);
    target.llGuestTeam = Utils.findRequiredViewAsType(source, R.id.llGuestTeam, "field 'llGuestTeam'", LinearLayout.class);
    target.ivgusteImage = Utils.findRequiredViewAsType(source, R.id.iv_guste_image, "field 'ivgusteImage'", ImageView.class);
    target.tvgusteTeamName = Utils.findRequiredViewAsType(source, R.id.tv_guste_team_name, "field 'tvgusteTeamName'", TextView.class);
    target.epgusteTeamInfo = Utils.findRequiredViewAsType(source, R.id.ep_guste_team_info, "field 'epgusteTeamInfo'", ExcelPanel.class);
    target.llParentView = Utils.findRequiredViewAsType(source, R.id.llParentView, "field 'llParentView'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Looked up as a plain View because the fragment declares this field as View and only changes
    // its visibility.
    target.layoutEmptyData = Utils.findRequiredView(source, R.id.viewEmptyData, "field 'layoutEmptyData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InjuredInfoFragment target = this.target;
    // Guards against unbinding twice: the first call clears target, so any repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that touches these view fields sees null.
    target.llHostTem = null;
    target.ivHostImage = null;
    target.tvHostTeamName = null;
    target.epHostTeamInfo = null;
    target.llGuestTeam = null;
    target.ivgusteImage = null;
    target.tvgusteTeamName = null;
    target.epgusteTeamInfo = null;
    target.llParentView = null;
    target.mRefreshLayout = null;
    target.layoutEmptyData = null;
  }
}

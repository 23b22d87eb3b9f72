/*
 * Connects the player statistics fragment's view fields to the views with matching ids inside the
 * given root view, and clears them again in unbind.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CXBasketballPlayerStatisticsFragment_ViewBinding implements Unbinder {
  private CXBasketballPlayerStatisticsFragment target;

  @UiThread
  public CXBasketballPlayerStatisticsFragment_ViewBinding(CXBasketballPlayerStatisticsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong view type, so a
    // layout that drops or changes one of these ids fails here at bind time.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.h_icon, "field 'ivHome'", ImageView.class);
    target.tvHName = Utils.findRequiredViewAsType(source, R.id.h_name, "field 'tvHName'", TextView.class);
    target.ivGuest = Utils.findRequiredViewAsType(source, R.id.c_icon, "field 'ivGuest'", ImageView.class);
    target.tvCName = Utils.findRequiredViewAsType(source, R.id.c_name, "field 'tvCName'", TextView.class);
    target.epScrollViewAwway = Utils.findRequiredViewAsType(source, R.id.ep_scrollview_away, "field 'epScrollViewAwway'", ExcelPanel.class);
    target.epScrollViewHome = Utils.findRequiredViewAsType(source, R.id.ep_scrollview_home, "field 'epScrollViewHome'", ExcelPanel.class);
    target.viewNoNet = Utils.findRequiredView(source, R.id.view_no_net, "field 'viewNoNet'");
    target.dataView = Utils.findRequiredView(source, R.id.data_view, "field 'dataView'");
    target.viewEmptyData = Utils.findRequiredView(source, R.id.empty_view, "field 'viewEmptyData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballPlayerStatisticsFragment target = this.target;
    // A second unbind throws because target is cleared on the first call; every field is then
    // nulled so the fragment holds no views once its view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHName = null;
    target.ivGuest = null;
    target.tvCName = null;
    target.epScrollViewAwway = null;
    target.epScrollViewHome = null;
    target.viewNoNet = null;
    target.dataView = null;
    target.viewEmptyData = null;
    target.refreshLayout = null;
  }
}

/*
 * Connects CXBasketballOddsFragment to its layout by looking up seven views by id and assigning
 * each to the matching fragment field. A lookup fails with the field name in the message if the
 * view is missing or has the wrong type, so the layout must contain every id listed. unbind drops
 * the target and nulls all seven fields, so the fragment stops holding its views.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CXBasketballOddsFragment_ViewBinding implements Unbinder {
  private CXBasketballOddsFragment target;

  @UiThread
  public CXBasketballOddsFragment_ViewBinding(CXBasketballOddsFragment target, View source) {
    this.target = target;

    // These lookups all happen here, so the fragment fields are set before initView or any other
    // code reads them.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.stl, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.llOtherTitle = Utils.findRequiredViewAsType(source, R.id.other_title_ll, "field 'llOtherTitle'", LinearLayout.class);
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.tab_datas, "field 'rvDatas'", RecyclerView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'vEmpty'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballOddsFragment target = this.target;
    // Clearing target before the fields makes any later unbind call throw, so each binding may be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.llOtherTitle = null;
    target.rvDatas = null;
    target.vEmpty = null;
    target.mRefreshLayout = null;
    target.llData = null;
    target.rlParent = null;
  }
}

/*
 * Looks up the five views of CXBasketballInformationFragment by id in the inflated layout and
 * assigns them to its fields, casting each to the field's type. unbind sets those fields back to
 * null. findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CXBasketballInformationFragment_ViewBinding implements Unbinder {
  private CXBasketballInformationFragment target;

  @UiThread
  public CXBasketballInformationFragment_ViewBinding(CXBasketballInformationFragment target,
      View source) {
    this.target = target;

    target.rvGameInfo = Utils.findRequiredViewAsType(source, R.id.game_info, "field 'rvGameInfo'", RecyclerView.class);
    target.stInfo = Utils.findRequiredViewAsType(source, R.id.st_info, "field 'stInfo'", SegmentTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llInfoClassify = Utils.findRequiredViewAsType(source, R.id.ll_info_classify, "field 'llInfoClassify'", LinearLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'vEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballInformationFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGameInfo = null;
    target.stInfo = null;
    target.mRefreshLayout = null;
    target.llInfoClassify = null;
    target.vEmpty = null;
  }
}

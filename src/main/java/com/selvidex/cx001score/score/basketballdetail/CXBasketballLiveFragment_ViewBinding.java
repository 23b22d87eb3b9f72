/*
 * Connects CXBasketballLiveFragment to its layout by looking up three views by id and storing them
 * in the fragment's fields. Each lookup fails with the field name in the message if the view is
 * missing or has the wrong type. unbind nulls those fields so the fragment no longer holds views,
 * and it may run only once per binding.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.flyco.tablayout.SegmentTabLayout;

public class CXBasketballLiveFragment_ViewBinding implements Unbinder {
  private CXBasketballLiveFragment target;

  @UiThread
  public CXBasketballLiveFragment_ViewBinding(CXBasketballLiveFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stl, "field 'tabLayout'", SegmentTabLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'fragmentContainer'", FrameLayout.class);
    target.rvEachQuarter = Utils.findRequiredViewAsType(source, R.id.each_quarter_score, "field 'rvEachQuarter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballLiveFragment target = this.target;
    // A second unbind call finds target already null and throws, so the owner must call unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.fragmentContainer = null;
    target.rvEachQuarter = null;
  }
}

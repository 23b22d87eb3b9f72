/*
 * Binds the fragment's refresh layout, list and empty container to their fields by view id, and
 * releases them again. The constructor looks up each required view under the given root, and the
 * lookup fails if one is missing or has the wrong type. unbind nulls the three fields and throws
 * if it is called a second time.
 */
package com.selvidex.cx001score.score.basketballscore.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CXBasketballCareFragment_ViewBinding implements Unbinder {
  private CXBasketballCareFragment target;

  @UiThread
  public CXBasketballCareFragment_ViewBinding(CXBasketballCareFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvSchedList = Utils.findRequiredViewAsType(source, R.id.care_list, "field 'rvSchedList'", RecyclerView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'vEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballCareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvSchedList = null;
    target.vEmpty = null;
  }
}

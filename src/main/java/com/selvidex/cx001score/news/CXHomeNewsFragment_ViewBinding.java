/*
 * Connects the news fragment's tab strip, pager, no-network view and title layout to its fields
 * from a given root view, and clears them on unbind.
 */
package com.selvidex.cx001score.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CXHomeNewsFragment_ViewBinding implements Unbinder {
  private CXHomeNewsFragment target;

  @UiThread
  public CXHomeNewsFragment_ViewBinding(CXHomeNewsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.news_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpNews = Utils.findRequiredViewAsType(source, R.id.news_vp, "field 'vpNews'", ViewPager.class);
    // Uses findRequiredView with no cast because noView is declared as a plain View.
    target.noView = Utils.findRequiredView(source, R.id.view_no_net, "field 'noView'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXHomeNewsFragment target = this.target;
    // target is nulled next, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpNews = null;
    target.noView = null;
    target.rlTitle = null;
  }
}

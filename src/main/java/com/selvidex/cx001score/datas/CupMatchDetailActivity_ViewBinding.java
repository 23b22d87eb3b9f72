/*
 * Connects CupMatchDetailActivity's tab strip, pager and title fields to views in a view tree, and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as
 * that tree, so the activity's layout must already be set.
 */
package com.selvidex.cx001score.datas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CupMatchDetailActivity_ViewBinding implements Unbinder {
  private CupMatchDetailActivity target;

  @UiThread
  public CupMatchDetailActivity_ViewBinding(CupMatchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CupMatchDetailActivity_ViewBinding(CupMatchDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.detail_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.data_vp, "field 'viewPager'", ViewPager.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CupMatchDetailActivity target = this.target;
    // Because target is cleared on the first unbind, a second unbind throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvActivityTitle = null;
  }
}

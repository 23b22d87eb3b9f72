/*
 * Connects the data home fragment's tab bar, ViewPager and title bar to its fields, and nulls them
 * on unbind. Each lookup fails when the id is missing or the view has another type.
 */
package com.selvidex.cx001score.datas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CXHomeDatasFragment_ViewBinding implements Unbinder {
  private CXHomeDatasFragment target;

  @UiThread
  public CXHomeDatasFragment_ViewBinding(CXHomeDatasFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.data_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.data_vp, "field 'viewPager'", ViewPager.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXHomeDatasFragment target = this.target;
    // unbind works only once; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rlTitle = null;
  }
}

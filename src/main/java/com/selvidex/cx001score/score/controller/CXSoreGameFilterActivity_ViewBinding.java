/*
 * Connects the filter activity's view fields to views found by id, and routes confirm clicks to
 * its onClick. The one-argument constructor searches the window's decor view, and the two-argument
 * one takes any root view. Each lookup fails with a message naming the field if the view is
 * missing or of another type. unbind clears every field and detaches the click listener; a second
 * call throws IllegalStateException.
 */
package com.selvidex.cx001score.score.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CXSoreGameFilterActivity_ViewBinding implements Unbinder {
  private CXSoreGameFilterActivity target;

  /**
   * The confirm view, kept so unbind can remove its click listener.
   */
  private View view2131296561;

  @UiThread
  public CXSoreGameFilterActivity_ViewBinding(CXSoreGameFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXSoreGameFilterActivity_ViewBinding(final CXSoreGameFilterActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.game_filter_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'checkBox'", AppCompatCheckBox.class);
    // One lookup serves both the iconConfirm field and the click target, hence the combined
    // description in the error text.
    view = Utils.findRequiredView(source, R.id.icon_confirm, "field 'iconConfirm' and method 'onClick'");
    target.iconConfirm = Utils.castView(view, R.id.icon_confirm, "field 'iconConfirm'", TextView.class);
    view2131296561 = view;
    // The debouncing listener ignores rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXSoreGameFilterActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.checkBox = null;
    target.iconConfirm = null;
    target.tvActivityTitle = null;
    target.tvDesc = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}

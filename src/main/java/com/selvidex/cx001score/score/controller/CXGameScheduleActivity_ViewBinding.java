/*
 * Sets the activity's view fields from the layout by id and wires the date-picker icon's click to
 * openDatePickDialog. unbind nulls all of those fields and detaches that click listener.
 */
package com.selvidex.cx001score.score.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.view.EmptyRecyclerView;
import com.selvidex.cx001score.score.view.CXWeekChooseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CXGameScheduleActivity_ViewBinding implements Unbinder {
  private CXGameScheduleActivity target;

  /**
   * Kept so unbind can remove the click listener from the picker icon.
   */
  private View view2131296765;

  @UiThread
  public CXGameScheduleActivity_ViewBinding(CXGameScheduleActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXGameScheduleActivity_ViewBinding(final CXGameScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.weekChooseView = Utils.findRequiredViewAsType(source, R.id.week_date, "field 'weekChooseView'", CXWeekChooseView.class);
    // One lookup serves both the ivOpenDatePick field and the click handler.
    view = Utils.findRequiredView(source, R.id.open_date_pick, "field 'ivOpenDatePick' and method 'openDatePickDialog'");
    target.ivOpenDatePick = Utils.castView(view, R.id.open_date_pick, "field 'ivOpenDatePick'", ImageView.class);
    view2131296765 = view;
    // Clicks go through a debouncing listener, so a rapid second tap is dropped before
    // openDatePickDialog runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePickDialog();
      }
    });
    target.rvGameList = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'rvGameList'", EmptyRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvTitle'", TextView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'vEmpty'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llRightFunction = Utils.findRequiredViewAsType(source, R.id.llRightFunction, "field 'llRightFunction'", LinearLayout.class);
    target.ivRightFunction = Utils.findRequiredViewAsType(source, R.id.ivRightFunction, "field 'ivRightFunction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameScheduleActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekChooseView = null;
    target.ivOpenDatePick = null;
    target.rvGameList = null;
    target.tvTitle = null;
    target.vEmpty = null;
    target.mRefreshLayout = null;
    target.llRightFunction = null;
    target.ivRightFunction = null;

    // Detaching the listener stops the view from keeping a reference to the activity after unbind.
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}

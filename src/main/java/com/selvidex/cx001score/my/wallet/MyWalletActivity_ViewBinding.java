/*
 * Connects MyWalletActivity's annotated view fields to the views with matching ids in its layout,
 * and sends taps on the withdraw button to the activity's onClick through a debouncing listener.
 * unbind reverses this.
 */
package com.selvidex.cx001score.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View btJustGetMoneyView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the activity's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails immediately if no view has this id or the view is of another type.
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_just_get_money, "field 'btJustGetMoney' and method 'onClick'");
    target.btJustGetMoney = Utils.castView(view, R.id.bt_just_get_money, "field 'btJustGetMoney'", TextView.class);
    // Kept so unbind can remove the listener it attaches below.
    btJustGetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityTitle = null;
    target.rvList = null;
    target.srl = null;
    target.tvCashBalance = null;
    target.btJustGetMoney = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    btJustGetMoneyView.setOnClickListener(null);
    btJustGetMoneyView = null;
  }
}

/*
 * Connects the TextViews of the wallet detail screen to the matching fields of
 * WalletDetailActivity and clears them again. The one-argument constructor uses the activity
 * window's decor view as the lookup root and passes it to the two-argument constructor, which
 * fills each field from the layout. unbind nulls the same fields and drops the target, so each
 * binding can be unbound only once.
 */
package com.selvidex.cx001score.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws an exception naming the quoted field if the ID
    // is missing from the source view or the view is not a TextView.
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
    target.tvTradeRemarks = Utils.findRequiredViewAsType(source, R.id.tv_trade_remarks, "field 'tvTradeRemarks'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailActivity target = this.target;
    // Because target is cleared just below, a second unbind call lands here and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityTitle = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvTradeNo = null;
    target.tvTradeRemarks = null;
    target.tvStatus = null;
  }
}

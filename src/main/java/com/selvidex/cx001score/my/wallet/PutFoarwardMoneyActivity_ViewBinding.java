/*
 * Connects PutFoarwardMoneyActivity's annotated fields to the views with matching ids in its
 * layout. Taps on both the next button and the fill-all link go to the activity's single onClick
 * through debouncing listeners. unbind clears the fields and detaches both listeners.
 */
package com.selvidex.cx001score.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class PutFoarwardMoneyActivity_ViewBinding implements Unbinder {
  private PutFoarwardMoneyActivity target;

  private View nextButtonView;

  private View tvAllGetMoneyView;

  @UiThread
  public PutFoarwardMoneyActivity_ViewBinding(PutFoarwardMoneyActivity target) {
    // Uses the activity's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutFoarwardMoneyActivity_ViewBinding(final PutFoarwardMoneyActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails immediately if no view has this id or the view is of another type.
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    target.etMoeny = Utils.findRequiredViewAsType(source, R.id.et_moeny, "field 'etMoeny'", EditText.class);
    target.tvAvailableBanlance = Utils.findRequiredViewAsType(source, R.id.tv_available_banlance, "field 'tvAvailableBanlance'", TextView.class);
    target.etEpayAccount = Utils.findRequiredViewAsType(source, R.id.et_epay_account, "field 'etEpayAccount'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    // The view is kept so unbind can later remove the listener attached just below.
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local variable is reused for the second clickable view, and its own field keeps the
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_all_get_money, "field 'tvAllGetMoney' and method 'onClick'");
    target.tvAllGetMoney = Utils.castView(view, R.id.tv_all_get_money, "field 'tvAllGetMoney'", TextView.class);
    tvAllGetMoneyView = view;
    // Both listeners call the same onClick, which branches on the view's id.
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
    PutFoarwardMoneyActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityTitle = null;
    target.etMoeny = null;
    target.tvAvailableBanlance = null;
    target.etEpayAccount = null;
    target.etRealName = null;
    target.nextButton = null;
    target.tvAllGetMoney = null;

    // Both listeners are removed so neither view keeps a reference back to the activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    tvAllGetMoneyView.setOnClickListener(null);
    tvAllGetMoneyView = null;
  }
}

/*
 * Connects CXLoginActivity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each required view, fills the five view fields, attaches text watchers that
 * forward afterTextChanged to onPhoneTextChanged and onPwdTextChanged, and attaches click
 * listeners that all call onClick. It keeps every view that got a listener so unbind can detach
 * each one and clear the activity's fields. unbind may run only once; a second call throws.
 */
package com.selvidex.cx001score.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXLoginActivity_ViewBinding implements Unbinder {
  private CXLoginActivity target;

  /**
   * Each View field keeps a view that received a listener so unbind can remove it; the TextWatcher
   * fields keep the exact watcher instance, since removeTextChangedListener needs that same
   * object.
   */
  private View view2131296689;

  private TextWatcher view2131296780TextWatcher;
  private View view2131296780;

  private TextWatcher view2131296793TextWatcher;
  private View view2131296793;

  private View view2131296801;

  private View view2131296478;

  private View view2131296690;

  private View view2131296692;

  private View view2131296691;

  @UiThread
  public CXLoginActivity_ViewBinding(CXLoginActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXLoginActivity_ViewBinding(final CXLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, putting the quoted field and method names
    // into the error message.
    view = Utils.findRequiredView(source, R.id.phone_edit, "field 'etPhone' and method 'onPhoneTextChanged'");
    // castView checks the view's type and fails with the quoted field name if it is not an
    // EditText.
    target.etPhone = Utils.castView(view, R.id.phone_edit, "field 'etPhone'", EditText.class);
    view2131296780 = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on the
    // activity's handlers; the other two methods stay empty.
    view2131296780TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPhoneTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296780TextWatcher);
    view = Utils.findRequiredView(source, R.id.pwd_edit, "field 'etPwd' and method 'onPwdTextChanged'");
    target.etPwd = Utils.castView(view, R.id.pwd_edit, "field 'etPwd'", EditText.class);
    view2131296793 = view;
    view2131296793TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPwdTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296793TextWatcher);
    // Views without listeners are only assigned, so unbind just nulls their fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.login_button, "field 'btnLogin'", Button.class);
    view2131296689 = view;
    // Every clickable view forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLastLogin = Utils.findRequiredViewAsType(source, R.id.last_login_type, "field 'tvLastLogin'", TextView.class);
    // These views have no field in the activity; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onClick'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_qq, "method 'onClick'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_weixin, "method 'onClick'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_weibo, "method 'onClick'");
    view2131296691 = view;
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
    CXLoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.etPhone = null;
    target.etPwd = null;
    target.tvTitle = null;
    target.btnLogin = null;
    target.tvLastLogin = null;

    ((TextView) view2131296780).removeTextChangedListener(view2131296780TextWatcher);
    view2131296780TextWatcher = null;
    view2131296780 = null;
    ((TextView) view2131296793).removeTextChangedListener(view2131296793TextWatcher);
    view2131296793TextWatcher = null;
    view2131296793 = null;
    // Each kept view loses its click listener before its reference is cleared, as the two watchers
    // above were removed with their stored instances.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}

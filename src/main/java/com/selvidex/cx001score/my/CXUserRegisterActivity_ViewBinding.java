/*
 * Connects CXUserRegisterActivity to its layout. The constructor finds each view and stores it in
 * the activity's fields. It routes the get-code, register and protocol clicks to the activity's
 * onClick, and hangs a text watcher on each of the three edit fields that forwards only the
 * after-change event to the matching activity handler. The views and watchers are also kept in
 * this object's own fields, because unbind needs the same instances to detach them. unbind must
 * run once, after the constructor.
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

public class CXUserRegisterActivity_ViewBinding implements Unbinder {
  private CXUserRegisterActivity target;

  private View getCodeView;

  /**
   * Watcher instances are kept beside their views because removeTextChangedListener needs the
   * exact object that was added.
   */
  private View phoneEditView;

  private TextWatcher phoneEditWatcher;

  private View codeEditView;

  private TextWatcher codeEditWatcher;

  private View pwdEditView;

  private TextWatcher pwdEditWatcher;

  private View registerButtonView;

  private View protocolView;

  @UiThread
  public CXUserRegisterActivity_ViewBinding(CXUserRegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXUserRegisterActivity_ViewBinding(final CXUserRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    // Found once and used both as the tvGetCode field and as a click target. The required lookup
    // fails with an exception if the id is absent or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_edit, "field 'etPhone' and method 'onPhoneTextChanged'");
    target.etPhone = Utils.castView(view, R.id.phone_edit, "field 'etPhone'", EditText.class);
    phoneEditView = view;
    // Only afterTextChanged forwards, matching the handler's AFTER_TEXT_CHANGED callback; the
    // other two methods are left empty.
    phoneEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(phoneEditWatcher);
    // Same pattern as the phone field: the cast to TextView is what gives access to
    // addTextChangedListener.
    view = Utils.findRequiredView(source, R.id.code_edit, "field 'etCode' and method 'onCodeTextChanged'");
    target.etCode = Utils.castView(view, R.id.code_edit, "field 'etCode'", EditText.class);
    codeEditView = view;
    codeEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onCodeTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(codeEditWatcher);
    view = Utils.findRequiredView(source, R.id.pwd_edit, "field 'etPwd' and method 'onPwdTextChanged'");
    target.etPwd = Utils.castView(view, R.id.pwd_edit, "field 'etPwd'", EditText.class);
    pwdEditView = view;
    pwdEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPwdTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(pwdEditWatcher);
    view = Utils.findRequiredView(source, R.id.register_button, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.register_button, "field 'btnRegister'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // protocol has no field on the activity; its view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.protocol, "method 'onClick'");
    protocolView = view;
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
    CXUserRegisterActivity target = this.target;
    // Throws on a second call, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityTitle = null;
    target.tvGetCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.btnRegister = null;

    // Removing each listener and watcher stops the views from calling into an activity that may
    // already be gone.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    ((TextView) phoneEditView).removeTextChangedListener(phoneEditWatcher);
    phoneEditWatcher = null;
    phoneEditView = null;
    ((TextView) codeEditView).removeTextChangedListener(codeEditWatcher);
    codeEditWatcher = null;
    codeEditView = null;
    ((TextView) pwdEditView).removeTextChangedListener(pwdEditWatcher);
    pwdEditWatcher = null;
    pwdEditView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}

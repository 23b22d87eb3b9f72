/*
 * Wires the phone-change activity to its layout. It looks up the title, the get-code text, both
 * phone fields, the save button and the code field by id, and assigns five of them to the
 * activity's fields. It attaches click listeners and text watchers that forward to the activity's
 * handlers. Each view that gets a listener is kept in a field here, so unbind can detach exactly
 * what was attached. The code field is looked up only to attach its watcher; no activity field
 * receives it.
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

public class CXResetMobileNumActivity_ViewBinding implements Unbinder {
  private CXResetMobileNumActivity target;

  private View getCodeView;
  private TextWatcher oldPhoneWatcher;
  private View oldPhoneView;
  private TextWatcher newPhoneWatcher;
  private View newPhoneView;
  private View saveButtonView;
  private TextWatcher codeWatcher;
  private View codeView;

  @UiThread
  public CXResetMobileNumActivity_ViewBinding(CXResetMobileNumActivity target) {
    // Uses the decor view as the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXResetMobileNumActivity_ViewBinding(final CXResetMobileNumActivity target, View source) {
    this.target = target;

    View view;
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    // Looked up as a plain View first because this one view is both a field and a click source;
    // castView then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick once. The activity's onClick switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_phone, "field 'etOldPhone' and method 'onOldPhoneTextChanged'");
    target.etOldPhone = Utils.castView(view, R.id.old_phone, "field 'etOldPhone'", EditText.class);
    oldPhoneView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback the activity's
    // handlers ask for; the other two callbacks are left empty.
    oldPhoneWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onOldPhoneTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(oldPhoneWatcher);
    // Same pattern as the old-number field, forwarding to onPhoneTextChanged, which also controls
    // the get-code button.
    view = Utils.findRequiredView(source, R.id.new_phone, "field 'etNewPhone' and method 'onPhoneTextChanged'");
    target.etNewPhone = Utils.castView(view, R.id.new_phone, "field 'etNewPhone'", EditText.class);
    newPhoneView = view;
    newPhoneWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(newPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.save_button, "field 'btnSave'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field has no activity field, so codeView is its only reference and unbind needs it
    // to remove the watcher.
    view = Utils.findRequiredView(source, R.id.code, "method 'onCodeTextChanged'");
    codeWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onCodeTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(codeWatcher);
    codeView = view;
  }

  @Override
  @CallSuper
  public void unbind() {
    CXResetMobileNumActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvActivityTitle = null;
    target.tvGetCode = null;
    target.etOldPhone = null;
    target.etNewPhone = null;
    target.btnSave = null;

    // Listeners are removed through the views kept in this binding, because the activity's fields
    // were already set to null above.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    ((TextView) oldPhoneView).removeTextChangedListener(oldPhoneWatcher);
    oldPhoneWatcher = null;
    oldPhoneView = null;
    ((TextView) newPhoneView).removeTextChangedListener(newPhoneWatcher);
    newPhoneWatcher = null;
    newPhoneView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    ((TextView) codeView).removeTextChangedListener(codeWatcher);
    codeWatcher = null;
    codeView = null;
  }
}

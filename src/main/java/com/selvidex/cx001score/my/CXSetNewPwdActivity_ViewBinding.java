/*
 * Wires the new-password activity to its layout. It looks up the title, both password fields and
 * the next button by id and stores them in the activity. Watchers on the two fields forward each
 * finished edit to the matching handler, and a click listener on the button calls onClick. The
 * views that get listeners are kept here so unbind can detach those listeners after clearing the
 * activity's fields.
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

public class CXSetNewPwdActivity_ViewBinding implements Unbinder {
  private CXSetNewPwdActivity target;

  private TextWatcher pwdWatcher;
  private View pwdView;
  private TextWatcher pwdAgainWatcher;
  private View pwdAgainView;
  private View nextButtonView;

  @UiThread
  public CXSetNewPwdActivity_ViewBinding(CXSetNewPwdActivity target) {
    // Uses the decor view as the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXSetNewPwdActivity_ViewBinding(final CXSetNewPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    // Looked up as a plain View first because this field is both an activity field and a watcher
    // source; castView then checks it is an EditText.
    view = Utils.findRequiredView(source, R.id.pwd_edit, "field 'etPwd' and method 'onPwdTextChanged'");
    target.etPwd = Utils.castView(view, R.id.pwd_edit, "field 'etPwd'", EditText.class);
    pwdView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback the handlers ask
    // for.
    pwdWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onPwdTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(pwdWatcher);
    view = Utils.findRequiredView(source, R.id.pwd_again, "field 'etPwdAgain' and method 'onPwdAgainTextChanged'");
    target.etPwdAgain = Utils.castView(view, R.id.pwd_again, "field 'etPwdAgain'", EditText.class);
    pwdAgainView = view;
    pwdAgainWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onPwdAgainTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(pwdAgainWatcher);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.next_button, "field 'btnNext'", Button.class);
    nextButtonView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
    // double tap sends one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CXSetNewPwdActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's fields are cleared first; the listeners are then removed through the views
    // kept in this binding.
    target.tvActivityTitle = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.btnNext = null;

    ((TextView) pwdView).removeTextChangedListener(pwdWatcher);
    pwdWatcher = null;
    pwdView = null;
    ((TextView) pwdAgainView).removeTextChangedListener(pwdAgainWatcher);
    pwdAgainWatcher = null;
    pwdAgainView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}

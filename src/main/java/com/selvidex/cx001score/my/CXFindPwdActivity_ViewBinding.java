/*
 * Connects CXFindPwdActivity to its layout. It fills the title, phone, code, get-code and next
 * fields from the root view. It sends each finished edit of the phone field to onPhoneTextChanged
 * and each finished edit of the code field to onCodeTextChanged. Debounced taps on both buttons go
 * to the single onClick(View). Each view that gets a listener is kept in a field so unbind can
 * remove that exact watcher or listener, and unbind can run only once.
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

public class CXFindPwdActivity_ViewBinding implements Unbinder {
  private CXFindPwdActivity target;

  private View view2131296499;

  private View view2131296780;

  private TextWatcher view2131296780TextWatcher;

  private View view2131296369;

  private TextWatcher view2131296369TextWatcher;

  private View view2131296740;

  @UiThread
  public CXFindPwdActivity_ViewBinding(CXFindPwdActivity target) {
    // The decor view is the search root, so every bound id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXFindPwdActivity_ViewBinding(final CXFindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    // The same lookup result serves as the bound field and as the stored view that the watcher is
    // later removed from.
    view = Utils.findRequiredView(source, R.id.phone_edit, "field 'etPhone' and method 'onPhoneTextChanged'");
    target.etPhone = Utils.castView(view, R.id.phone_edit, "field 'etPhone'", EditText.class);
    view2131296780 = view;
    // Only afterTextChanged forwards; the activity recomputes its flags from the full text each
    // time.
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
    view = Utils.findRequiredView(source, R.id.code_edit, "field 'etCode' and method 'onCodeTextChanged'");
    target.etCode = Utils.castView(view, R.id.code_edit, "field 'etCode'", EditText.class);
    view2131296369 = view;
    view2131296369TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCodeTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296369TextWatcher);
    // Both buttons pass the tapped view, because onClick tells get-code from next by its id.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.get_code, "field 'tvGetCode'", TextView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.next_button, "field 'btnNext'", Button.class);
    view2131296740 = view;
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
    CXFindPwdActivity target = this.target;
    // Throws on a second unbind rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared before the listeners are removed; the removal uses
    // this object's own view references.
    target.tvActivityTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnNext = null;

    ((TextView) view2131296780).removeTextChangedListener(view2131296780TextWatcher);
    view2131296780TextWatcher = null;
    view2131296780 = null;

    ((TextView) view2131296369).removeTextChangedListener(view2131296369TextWatcher);
    view2131296369TextWatcher = null;
    view2131296369 = null;

    // Clearing the click listeners stops a tap after unbind from calling onClick on the released
    // activity.
    view2131296499.setOnClickListener(null);
    view2131296499 = null;

    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}

/*
 * Wires a CXChangeStrInfoActivity to its layout. It fills the activity's title, hint, nickname
 * edit and save button fields from the given root view. It forwards each finished edit of the
 * nickname text to onPwdTextChanged and each debounced save tap to onClick. The view and watcher
 * references kept in fields let unbind detach exactly the watcher and click listener added here,
 * and unbind may run only once.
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

public class CXChangeStrInfoActivity_ViewBinding implements Unbinder {
  private CXChangeStrInfoActivity target;

  private View view2131296742;

  private TextWatcher view2131296742TextWatcher;

  private View view2131296843;

  @UiThread
  public CXChangeStrInfoActivity_ViewBinding(CXChangeStrInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id bound below must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXChangeStrInfoActivity_ViewBinding(final CXChangeStrInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.text2, "field 'tvHint'", TextView.class);
    // findRequiredView throws with the quoted field description if the id is absent, so a missing
    // view fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.nickname_edit, "field 'etNickName' and method 'onPwdTextChanged'");
    target.etNickName = Utils.castView(view, R.id.nickname_edit, "field 'etNickName'", EditText.class);
    view2131296742 = view;
    // Only afterTextChanged does any work, so the activity receives the whole Editable once per
    // change.
    view2131296742TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296742TextWatcher);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.save_button, "field 'btnSave'", Button.class);
    view2131296843 = view;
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
    CXChangeStrInfoActivity target = this.target;
    // A second unbind call throws here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityTitle = null;
    target.tvHint = null;
    target.etNickName = null;
    target.btnSave = null;

    ((TextView) view2131296742).removeTextChangedListener(view2131296742TextWatcher);
    // Clearing these fields after removing the watcher leaves this object holding no views.
    view2131296742TextWatcher = null;
    view2131296742 = null;

    // Removing the click listener stops a later tap from calling onClick on a released activity.
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
  }
}

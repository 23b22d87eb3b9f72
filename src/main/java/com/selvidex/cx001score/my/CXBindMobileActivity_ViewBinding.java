/*
 * Connects CXBindMobileActivity's annotated fields and handlers to its views. The constructor
 * looks up each id in the source view and assigns the typed view to the target field. It then
 * attaches a TextWatcher or click listener that forwards to the activity's handler, and keeps each
 * listened-to view and watcher in a field so unbind can detach exactly what was attached. unbind
 * clears the target fields and listeners and may run only once per binding.
 */
package com.selvidex.cx001score.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXBindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private CXBindMobileActivity target;

  /**
   * Holds the phone_edit view and its watcher so unbind can remove that watcher. The code_edit and
   * pwd_edit pairs follow the same scheme, while the three button fields keep only the view so
   * unbind can clear its click listener.
   */
  private View view2131296780;
  private TextWatcher view2131296780TextWatcher;

  private View view2131296369;
  private TextWatcher view2131296369TextWatcher;

  private View view2131296500;

  private View view2131296740;

  private View view2131296793;
  private TextWatcher view2131296793TextWatcher;

  private View view2131296467;

  @UiThread
  public CXBindMobileActivity_ViewBinding(CXBindMobileActivity target) {
    // With no source given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXBindMobileActivity_ViewBinding(final CXBindMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout change fails here rather than as a later
    // null.
    target.llStep1 = Utils.findRequiredViewAsType(source, R.id.bind_1step, "field 'llStep1'", LinearLayout.class);
    target.llStep2 = Utils.findRequiredViewAsType(source, R.id.bind_2step, "field 'llStep2'", LinearLayout.class);
    // The description names both the field and the handler, so a failed lookup reports every
    // binding that depends on this view.
    view = Utils.findRequiredView(source, R.id.phone_edit, "field 'etPhone' and method 'onPhoneTextChanged'");
    target.etPhone = Utils.castView(view, R.id.phone_edit, "field 'etPhone'", EditText.class);
    view2131296780 = view;
    view2131296780TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback the activity
      // requests; the other two callbacks are left empty.
      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296780TextWatcher);
    view = Utils.findRequiredView(source, R.id.code_edit, "field 'etCode' and method 'onCodeTextChanged'");
    target.etCode = Utils.castView(view, R.id.code_edit, "field 'etCode'", EditText.class);
    view2131296369 = view;
    view2131296369TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296369TextWatcher);
    view = Utils.findRequiredView(source, R.id.get_code_step1, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.get_code_step1, "field 'tvGetCode'", TextView.class);
    view2131296500 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap calls onClick once.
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
    view = Utils.findRequiredView(source, R.id.pwd_edit, "field 'etPwd' and method 'onPwdTextChanged'");
    target.etPwd = Utils.castView(view, R.id.pwd_edit, "field 'etPwd'", EditText.class);
    view2131296793 = view;
    view2131296793TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296793TextWatcher);
    view = Utils.findRequiredView(source, R.id.finish_bind, "field 'btnFinishBind' and method 'onClick'");
    target.btnFinishBind = Utils.castView(view, R.id.finish_bind, "field 'btnFinishBind'", Button.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound as a field only; with no listener, unbind just nulls it.
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBindMobileActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStep1 = null;
    target.llStep2 = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnNext = null;
    target.etPwd = null;
    target.btnFinishBind = null;
    target.tvActivityTitle = null;

    ((TextView) view2131296780).removeTextChangedListener(view2131296780TextWatcher);
    // The watcher has just been removed from the view; dropping these references releases both the
    // view and the watcher that captured the activity.
    view2131296780TextWatcher = null;
    view2131296780 = null;
    ((TextView) view2131296369).removeTextChangedListener(view2131296369TextWatcher);
    view2131296369TextWatcher = null;
    view2131296369 = null;
    // Clearing the listener releases the anonymous listener, which holds the activity as target.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    ((TextView) view2131296793).removeTextChangedListener(view2131296793TextWatcher);
    view2131296793TextWatcher = null;
    view2131296793 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
  }
}

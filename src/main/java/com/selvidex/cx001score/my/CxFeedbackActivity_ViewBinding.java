package com.selvidex.cx001score.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

/**
 * Binds CxFeedbackActivity's title, both input fields and the submit label by id under a root
 * view, and clears them in unbind. The submit label is looked up once and used both as a field and
 * as the click source, routed through a debouncing listener to onClick.
 */
public class CxFeedbackActivity_ViewBinding implements Unbinder {
  private CxFeedbackActivity target;

  private View view2131297039;

  @UiThread
  public CxFeedbackActivity_ViewBinding(CxFeedbackActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CxFeedbackActivity_ViewBinding(final CxFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.etFeedbackContent, "field 'etFeedbackContent'", EditText.class);
    target.etLinkeType = Utils.findRequiredViewAsType(source, R.id.etLinkeType, "field 'etLinkeType'", EditText.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CxFeedbackActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etFeedbackContent = null;
    target.etLinkeType = null;
    target.titleName = null;

    // Detaching the listener stops further clicks from reaching the activity.
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
  }
}

/*
 * Connects the country screen's title, grid, header image and name views to the activity's fields.
 * It also attaches a debounced click listener to the view with id test, which calls the activity's
 * OnClick. The one-argument constructor searches the activity's decor view. unbind clears the
 * fields, removes the listener, and may be called only once.
 */
package com.selvidex.cx001score.datas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.view.CircleImageView;

public class ContryGameDateActivity_ViewBinding implements Unbinder {
  private ContryGameDateActivity target;

  private View viewTest;

  @UiThread
  public ContryGameDateActivity_ViewBinding(ContryGameDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContryGameDateActivity_ViewBinding(final ContryGameDateActivity target, View source) {
    this.target = target;

    View view;
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.datas_list, "field 'rvGrid'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // This view is only wired for the click, not stored in an activity field. It is kept in
    // viewTest so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.test, "method 'OnClick'");
    viewTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContryGameDateActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityTitle = null;
    target.rvGrid = null;
    target.ivImage = null;
    target.tvName = null;

    // Removing the listener drops the view's reference to the activity.
    viewTest.setOnClickListener(null);
    viewTest = null;
  }
}

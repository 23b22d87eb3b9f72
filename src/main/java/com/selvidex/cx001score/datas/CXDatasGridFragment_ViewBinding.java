/*
 * Connects the grid fragment's list, its two tab views and its empty placeholder to the fragment's
 * fields. Clicks on both tabs go to the fragment's onClick through DebouncingOnClickListener,
 * which filters rapid repeated clicks. Each tab view is also kept in its own field so unbind can
 * remove its listener.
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

public class CXDatasGridFragment_ViewBinding implements Unbinder {
  private CXDatasGridFragment target;

  private View viewTvLeft;

  private View viewTvRight;

  @UiThread
  public CXDatasGridFragment_ViewBinding(final CXDatasGridFragment target, View source) {
    this.target = target;

    View view;
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.datas_list, "field 'rvGrid'", RecyclerView.class);
    // The tab is looked up once, then cast for the field and given the click listener. The
    // description string names both uses for the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The placeholder is bound as a plain View, because the fragment only toggles its visibility.
    target.test_comment_empty = Utils.findRequiredView(source, R.id.test_comment_empty, "field 'test_comment_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CXDatasGridFragment target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGrid = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.test_comment_empty = null;

    // Listeners are removed so the tab views no longer hold a reference to the fragment after
    // unbinding.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}

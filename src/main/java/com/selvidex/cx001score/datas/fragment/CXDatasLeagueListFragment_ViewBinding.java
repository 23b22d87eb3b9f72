/*
 * Links CXDatasLeagueListFragment's view fields to views in the layout by id and routes clicks on
 * llMoreAction to llRightFunction. unbind undoes both.
 */
package com.selvidex.cx001score.datas.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXDatasLeagueListFragment_ViewBinding implements Unbinder {
  private CXDatasLeagueListFragment target;

  private View llMoreActionView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type. A single view is used
   * both as the llMoreAction field and as the click source.
   */
  @UiThread
  public CXDatasLeagueListFragment_ViewBinding(final CXDatasLeagueListFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'rvDatas'", RecyclerView.class);
    target.rvStage = Utils.findRequiredViewAsType(source, R.id.rv_stage, "field 'rvStage'", RecyclerView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.ivRightArrow, "field 'ivRightArrow'", ImageView.class);
    target.tvCurrentDesc = Utils.findRequiredViewAsType(source, R.id.tvCurrentDesc, "field 'tvCurrentDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMoreAction, "field 'llMoreAction' and method 'llRightFunction'");
    target.llMoreAction = Utils.castView(view, R.id.llMoreAction, "field 'llMoreAction'", LinearLayout.class);
    llMoreActionView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps flips the strip only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llRightFunction();
      }
    });
  }

  /**
   * Nulls the fields and removes the click listener through the stored llMoreActionView, because
   * the target's own field is cleared too. A second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CXDatasLeagueListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDatas = null;
    target.rvStage = null;
    target.ivRightArrow = null;
    target.tvCurrentDesc = null;
    target.llMoreAction = null;

    llMoreActionView.setOnClickListener(null);
    llMoreActionView = null;
  }
}

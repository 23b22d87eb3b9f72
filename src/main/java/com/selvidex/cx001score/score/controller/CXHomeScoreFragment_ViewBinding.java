/*
 * Wires the fragment's views and click handlers on construction and releases them in unbind. Each
 * required view is looked up in the source view and cast to its field type. The four clickable
 * views get debouncing listeners that forward to changeFootballData, filterGame, searchGame and
 * clearAllCare, and they are kept in fields so unbind can detach them. unbind nulls the target's
 * view fields, removes the listeners, and throws if it is called twice.
 */
package com.selvidex.cx001score.score.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.view.CXNoSlidableViewPager;
import com.selvidex.cx001score.comm.view.CXScoreTopTabView;
import com.flyco.tablayout.SlidingTabLayout;

public class CXHomeScoreFragment_ViewBinding implements Unbinder {
  private CXHomeScoreFragment target;

  private View view2131296854;

  private View view2131296856;

  private View view2131296532;

  private View view2131296365;

  @UiThread
  public CXHomeScoreFragment_ViewBinding(final CXHomeScoreFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field name when the id is missing or the view has another
    // type.
    target.tabType = Utils.findRequiredViewAsType(source, R.id.change_type, "field 'tabType'", CXScoreTopTabView.class);
    target.tlGameState = Utils.findRequiredViewAsType(source, R.id.score_tab, "field 'tlGameState'", SlidingTabLayout.class);
    target.vpGameContent = Utils.findRequiredViewAsType(source, R.id.score_content_vp, "field 'vpGameContent'", CXNoSlidableViewPager.class);
    view = Utils.findRequiredView(source, R.id.score_change_iv, "field 'ivChangeFootball' and method 'changeFootballData'");
    target.ivChangeFootball = Utils.castView(view, R.id.score_change_iv, "field 'ivChangeFootball'", ImageView.class);
    view2131296854 = view;
    // The debouncing listener ignores a click that comes too soon after another, so a double tap
    // does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFootballData();
      }
    });
    view = Utils.findRequiredView(source, R.id.score_filter_iv, "field 'ivFilterGame' and method 'filterGame'");
    target.ivFilterGame = Utils.castView(view, R.id.score_filter_iv, "field 'ivFilterGame'", ImageView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_iv, "field 'home_search_iv' and method 'searchGame'");
    target.home_search_iv = Utils.castView(view, R.id.home_search_iv, "field 'home_search_iv'", ImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchGame();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // clear_care binds only a click method, so no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.clear_care, "method 'clearAllCare'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllCare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CXHomeScoreFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabType = null;
    target.tlGameState = null;
    target.vpGameContent = null;
    target.ivChangeFootball = null;
    target.ivFilterGame = null;
    target.home_search_iv = null;
    target.rlTitle = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}

/*
 * Binds the four annotated views of SearchResultActivity and later releases them. The one-argument
 * constructor looks the views up from the window's decor view, and each lookup throws if the id is
 * missing or has another type. unbind clears the activity's fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.selvidex.cx001score.score.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvTitle'", TextView.class);
    target.rvResultGame = Utils.findRequiredViewAsType(source, R.id.rv_result_game, "field 'rvResultGame'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'vEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Clearing target first marks the binding as released, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvResultGame = null;
    target.mRefreshLayout = null;
    target.vEmpty = null;
  }
}

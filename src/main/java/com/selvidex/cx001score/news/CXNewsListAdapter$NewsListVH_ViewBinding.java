/*
 * Looks up the four views of one news list row under the row's root view and stores them in the
 * view holder's fields, then clears those fields again on unbind. No click listeners are set here;
 * the adapter attaches the row click itself. Because unbind clears the target reference before
 * anything else, a second call throws IllegalStateException instead of nulling fields twice.
 */
package com.selvidex.cx001score.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXNewsListAdapter$NewsListVH_ViewBinding implements Unbinder {
  /**
   * View holder being filled; it is null once unbind has run.
   */
  private CXNewsListAdapter.NewsListVH target;

  @UiThread
  public CXNewsListAdapter$NewsListVH_ViewBinding(CXNewsListAdapter.NewsListVH target,
      View source) {
    this.target = target;

    target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'tvNewTitle'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'tvTop'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'ivNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXNewsListAdapter.NewsListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewTitle = null;
    target.tvTop = null;
    target.tvTime = null;
    target.ivNew = null;
  }
}

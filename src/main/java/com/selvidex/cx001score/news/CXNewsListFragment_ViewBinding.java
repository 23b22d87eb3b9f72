/*
 * Binds six views of the news list fragment's layout to its fields, looking each one up under the
 * given source root and casting it to the field's type. No click listeners are attached, so unbind
 * only nulls the fields, which stops the fragment from referencing views after they are gone. It
 * clears the target reference first, so a second unbind throws IllegalStateException.
 */
package com.selvidex.cx001score.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CXNewsListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; it is null after unbind.
   */
  private CXNewsListFragment target;

  @UiThread
  public CXNewsListFragment_ViewBinding(CXNewsListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'rvNews'", RecyclerView.class);
    target.rvRecommendGame = Utils.findRequiredViewAsType(source, R.id.rv_recommend_game, "field 'rvRecommendGame'", RecyclerView.class);
    target.ivGrayLine = Utils.findRequiredViewAsType(source, R.id.ivGrayLine, "field 'ivGrayLine'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Bound as a plain View with no cast, because the fragment only toggles its visibility.
    target.test_comment_empty = Utils.findRequiredView(source, R.id.test_comment_empty, "field 'test_comment_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CXNewsListFragment target = this.target;
    // Prevents a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvNews = null;
    target.rvRecommendGame = null;
    target.ivGrayLine = null;
    target.banner = null;
    target.test_comment_empty = null;
  }
}

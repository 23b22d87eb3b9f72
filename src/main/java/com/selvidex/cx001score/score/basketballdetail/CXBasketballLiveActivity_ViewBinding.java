/*
 * Connects CXBasketballLiveActivity's fields to views in its layout by id, casting each to the
 * field's type. It also wires clicks: the collect icon and the video-live and gif-live views call
 * the activity's onClick, and the activity image view calls onClickAction. The four views carrying
 * listeners are kept in fields so unbind can detach those listeners. unbind nulls every bound
 * field and listener reference, and calling it a second time throws.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.view.CircleImageView;
import com.selvidex.cx001score.comm.webview.X5WebView;
import com.flyco.tablayout.SlidingTabLayout;

public class CXBasketballLiveActivity_ViewBinding implements Unbinder {
  private CXBasketballLiveActivity target;

  private View iconCollectView;
  private View vedioLiveView;
  private View gifLiveView;
  private View activityImageView;

  @UiThread
  public CXBasketballLiveActivity_ViewBinding(CXBasketballLiveActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXBasketballLiveActivity_ViewBinding(final CXBasketballLiveActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.detail_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.game_content_vp, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.game_title, "field 'tvTitle'", TextView.class);
    target.game_date = Utils.findRequiredViewAsType(source, R.id.game_date, "field 'game_date'", TextView.class);
    // The view is looked up once and both cast into the field and given a listener; keeping it in
    // iconCollectView lets unbind remove the listener later.
    view = Utils.findRequiredView(source, R.id.icon_collect, "field 'ivCollecte' and method 'onClick'");
    target.ivCollecte = Utils.castView(view, R.id.icon_collect, "field 'ivCollecte'", ImageView.class);
    iconCollectView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHost = Utils.findRequiredViewAsType(source, R.id.icon_host_team, "field 'ivHost'", CircleImageView.class);
    target.ivGuest = Utils.findRequiredViewAsType(source, R.id.icon_guest_team, "field 'ivGuest'", CircleImageView.class);
    target.tvHScore = Utils.findRequiredViewAsType(source, R.id.h_score, "field 'tvHScore'", TextView.class);
    target.tvCScore = Utils.findRequiredViewAsType(source, R.id.c_score, "field 'tvCScore'", TextView.class);
    target.tvHTeamName = Utils.findRequiredViewAsType(source, R.id.host_team_name, "field 'tvHTeamName'", TextView.class);
    target.tvCTeamName = Utils.findRequiredViewAsType(source, R.id.guest_team_name, "field 'tvCTeamName'", TextView.class);
    target.tvGameStatus = Utils.findRequiredViewAsType(source, R.id.game_status, "field 'tvGameStatus'", TextView.class);
    target.llVg = Utils.findRequiredViewAsType(source, R.id.llVg, "field 'llVg'", LinearLayout.class);
    // Video-live, gif-live and collect all call the same onClick with the clicked view, so the
    // activity must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.vedio_live, "field 'tvVedioLive' and method 'onClick'");
    target.tvVedioLive = Utils.castView(view, R.id.vedio_live, "field 'tvVedioLive'", ImageView.class);
    vedioLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_live, "field 'tvGifLive' and method 'onClick'");
    target.tvGifLive = Utils.castView(view, R.id.gif_live, "field 'tvGifLive'", ImageView.class);
    gifLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'rlTitle'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // vWeb and rootView are stored as plain View, with no type check beyond the lookup.
    target.vWeb = Utils.findRequiredView(source, R.id.web_layout, "field 'vWeb'");
    target.dividing = Utils.findRequiredViewAsType(source, R.id.dividing, "field 'dividing'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.clRootView, "field 'rootView'");
    // ivActivityImage has no field in the activity, only a click handler, so activityImageView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ivActivityImage, "method 'onClickAction'");
    activityImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CXBasketballLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.game_date = null;
    target.ivCollecte = null;
    target.ivHost = null;
    target.ivGuest = null;
    target.tvHScore = null;
    target.tvCScore = null;
    target.tvHTeamName = null;
    target.tvCTeamName = null;
    target.tvGameStatus = null;
    target.llVg = null;
    target.tvVedioLive = null;
    target.tvGifLive = null;
    target.rlTitle = null;
    target.webView = null;
    target.progressBar = null;
    target.vWeb = null;
    target.dividing = null;
    target.rootView = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    iconCollectView.setOnClickListener(null);
    iconCollectView = null;
    vedioLiveView.setOnClickListener(null);
    vedioLiveView = null;
    gifLiveView.setOnClickListener(null);
    gifLiveView = null;
    activityImageView.setOnClickListener(null);
    activityImageView = null;
  }
}

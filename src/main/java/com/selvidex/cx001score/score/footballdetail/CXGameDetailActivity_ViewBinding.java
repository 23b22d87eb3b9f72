/*
 * Connects the views of the match detail screen to CXGameDetailActivity's fields and wires its
 * click handlers. Each id is looked up under a root view and cast to the field's type; a missing
 * or mistyped view makes the constructor throw. Four views get click listeners that forward to the
 * activity: collect, live video and live animation go to onClick, and the activity image goes to
 * onClickAction. unbind undoes all of this exactly once.
 */
package com.selvidex.cx001score.score.footballdetail;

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

public class CXGameDetailActivity_ViewBinding implements Unbinder {
    private CXGameDetailActivity target;

    /**
     * These four references exist only so that unbind can remove the click listeners again; the
     * activity's own fields are nulled at that point and cannot be used for it.
     */
    private View viewIconCollect;

    private View viewActivityImage;

    private View viewVedioLive;

    private View viewGifLive;

    /**
     * With no root given, the window's decor view is used, so the lookup covers the activity's
     * whole content, including the toolbar and app bar.
     */
    @UiThread
    public CXGameDetailActivity_ViewBinding(CXGameDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it and call its
     * handlers.
     */
    @UiThread
    public CXGameDetailActivity_ViewBinding(final CXGameDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'",
                Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'",
                AppBarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.detail_tab, "field 'tabLayout'",
                SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.game_content_vp, "field 'viewPager'",
                ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.game_title, "field 'tvTitle'",
                TextView.class);
        target.game_date = Utils.findRequiredViewAsType(source, R.id.game_date, "field 'game_date'",
                TextView.class);
        target.ivHost = Utils.findRequiredViewAsType(source, R.id.icon_host_team, "field 'ivHost'",
                CircleImageView.class);
        target.ivGuest = Utils.findRequiredViewAsType(source, R.id.icon_guest_team, "field 'ivGuest'",
                CircleImageView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.game_score, "field 'tvScore'",
                TextView.class);
        View view;
        // A clickable view is fetched once as a plain View to register its listener, then cast for
        // the field, so both share the same instance; the message names both uses to help with
        // failures.
        view = Utils.findRequiredView(source, R.id.icon_collect, "field 'ivCollect' and method 'onClick'");
        target.ivCollect = Utils.castView(view, R.id.icon_collect, "field 'ivCollect'",
                ImageView.class);
        viewIconCollect = view;
        // Every tap goes through DebouncingOnClickListener before reaching the activity, and
        // onClick receives the tapped view, so it must tell collect, live video and live animation
        // apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvGameStatus = Utils.findRequiredViewAsType(source, R.id.game_status, "field 'tvGameStatus'",
                TextView.class);
        target.tvHTeamName = Utils.findRequiredViewAsType(source, R.id.host_team_name, "field 'tvHTeamName'",
                TextView.class);
        target.tvCTeamName = Utils.findRequiredViewAsType(source, R.id.guest_team_name, "field 'tvCTeamName'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.vedio_live, "field 'tvVedioLive' and method 'onClick'");
        target.tvVedioLive = Utils.castView(view, R.id.vedio_live, "field 'tvVedioLive'",
                ImageView.class);
        viewVedioLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_live, "field 'tvGifLive' and method 'onClick'");
        target.tvGifLive = Utils.castView(view, R.id.gif_live, "field 'tvGifLive'",
                ImageView.class);
        viewGifLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'rlTitle'",
                RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'",
                X5WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
                ProgressBar.class);
        target.timeFlag = Utils.findRequiredViewAsType(source, R.id.time_flag, "field 'timeFlag'",
                TextView.class);
        target.vWeb = Utils.findRequiredView(source, R.id.web_layout, "field 'vWeb'");
        // Unlike the other three clickable views, this image is routed to a separate handler,
        // onClickAction.
        view = Utils.findRequiredView(source, R.id.ivActivityImage, "field 'ivActivityImage' " +
                "and method 'onClickAction'");
        target.ivActivityImage = Utils.castView(view, R.id.ivActivityImage, "field 'ivActivityImage'",
                ImageView.class);
        viewActivityImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickAction(clicked);
            }
        });
        target.tvSelftSorce = Utils.findRequiredViewAsType(source, R.id.tvSelftSorce, "field 'tvSelftSorce'",
                TextView.class);
        target.llVg = Utils.findRequiredViewAsType(source, R.id.llVg, "field 'llVg'",
                LinearLayout.class);
        target.llGame = Utils.findRequiredViewAsType(source, R.id.llGame, "field 'llGame'",
                LinearLayout.class);
        target.rootView = Utils.findRequiredView(source, R.id.clRootView, "field 'rootView'");
        target.llConment = Utils.findRequiredViewAsType(source, R.id.llConment, "field 'llConment'", LinearLayout.class);
    }

    /**
     * The target is nulled first, so calling unbind a second time throws IllegalStateException
     * rather than clearing the fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        CXGameDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.appBarLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvTitle = null;
        target.game_date = null;
        target.ivHost = null;
        target.ivGuest = null;
        target.tvScore = null;
        target.ivCollect = null;
        target.tvGameStatus = null;
        target.tvHTeamName = null;
        target.tvCTeamName = null;
        target.tvVedioLive = null;
        target.tvGifLive = null;
        target.rlTitle = null;
        target.webView = null;
        target.progressBar = null;
        target.timeFlag = null;
        target.vWeb = null;
        target.ivActivityImage = null;
        target.tvSelftSorce = null;
        target.llVg = null;
        target.llGame = null;
        target.rootView = null;
        target.llConment = null;

        // Each listener holds a reference to the activity through the captured target, so it is
        // removed from its view before the reference is dropped. This keeps the views from holding
        // the activity after unbind.
        viewIconCollect.setOnClickListener(null);
        viewIconCollect = null;
        viewVedioLive.setOnClickListener(null);
        viewVedioLive = null;
        viewGifLive.setOnClickListener(null);
        viewGifLive = null;
        viewActivityImage.setOnClickListener(null);
        viewActivityImage = null;
    }
}

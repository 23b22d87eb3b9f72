/*
 * Connects CXUserInfoActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and attaches click listeners that all forward to the activity's single
 * onClick method. It also keeps the clicked views in its own fields. unbind later reverses this:
 * it nulls the activity's view fields and detaches every listener. The constructor must therefore
 * run first, and unbind may run only once.
 */
package com.selvidex.cx001score.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXUserInfoActivity_ViewBinding implements Unbinder {
  private CXUserInfoActivity target;

  /**
   * These views are kept here only so unbind can detach their click listeners. user_icon_view,
   * user_sign_view, reset_mobile_rl, logout and sex_view are click targets with no matching field
   * on the activity.
   */
  private View nicknameView;

  private View userIconContainer;

  private View userSignContainer;

  private View resetMobileView;

  private View logoutView;

  private View sexContainer;

  @UiThread
  public CXUserInfoActivity_ViewBinding(CXUserInfoActivity target) {
    // Searches the window's decor view, so every id must already be in the content set on the
    // activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXUserInfoActivity_ViewBinding(final CXUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from the source hierarchy
    // or the view is not of the given class. A layout change therefore shows up at bind time
    // rather than as a null later on.
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    target.llAcountInfo = Utils.findRequiredViewAsType(source, R.id.llAcountInfo, "field 'llAcountInfo'", LinearLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'ivUserIcon'", ImageView.class);
    // The nickname view is both a field and a click target, so it is found once, then cast and
    // stored in both places.
    view = Utils.findRequiredView(source, R.id.nickname, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = Utils.castView(view, R.id.nickname, "field 'tvUserName'", TextView.class);
    nicknameView = view;
    // Every listener in this constructor calls the same target.onClick, which must tell the views
    // apart by id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'tvSex'", TextView.class);
    target.tvUserSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'tvUserSign'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'tvMobile'", TextView.class);
    target.tvWXName = Utils.findRequiredViewAsType(source, R.id.wx_name, "field 'tvWXName'", TextView.class);
    target.tvQQName = Utils.findRequiredViewAsType(source, R.id.qq_name, "field 'tvQQName'", TextView.class);
    target.tvWBName = Utils.findRequiredViewAsType(source, R.id.weibo_name, "field 'tvWBName'", TextView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_icon_view, "method 'onClick'");
    userIconContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sign_view, "method 'onClick'");
    userSignContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_mobile_rl, "method 'onClick'");
    resetMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_view, "method 'onClick'");
    sexContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CXUserInfoActivity target = this.target;
    // A second unbind, or one after clearing, throws here. Nulling target before anything else is
    // what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUserInfo = null;
    target.llAcountInfo = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvSex = null;
    target.tvUserSign = null;
    target.tvMobile = null;
    target.tvWXName = null;
    target.tvQQName = null;
    target.tvWBName = null;
    target.tvActivityTitle = null;

    // Detaching listeners drops the anonymous listeners' reference to the activity, and nulling
    // the view fields lets the views be released.
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    userIconContainer.setOnClickListener(null);
    userIconContainer = null;
    userSignContainer.setOnClickListener(null);
    userSignContainer = null;
    resetMobileView.setOnClickListener(null);
    resetMobileView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    sexContainer.setOnClickListener(null);
    sexContainer = null;
  }
}

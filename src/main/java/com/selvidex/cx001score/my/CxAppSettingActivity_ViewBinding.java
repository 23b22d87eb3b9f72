package com.selvidex.cx001score.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.applibrary.widget.SwitchButton;
import com.selvidex.cx001score.R;

/**
 * Connects CxAppSettingActivity's annotated fields and click handler to views found by id under a
 * root view, and undoes that in unbind. Each lookup is required, so a missing id or a view of the
 * wrong class makes construction fail with a message naming the field or method. All four
 * clickable views route to the activity's single onClick through debouncing listeners, which
 * ignore further clicks until a posted reset runs. The views are kept in fields so unbind can
 * remove those listeners.
 */
public class CxAppSettingActivity_ViewBinding implements Unbinder {
  private CxAppSettingActivity target;

  private View view2131296364;

  private View view2131296680;

  private View view2131296282;

  private View view2131296674;

  @UiThread
  public CxAppSettingActivity_ViewBinding(CxAppSettingActivity target) {
    // Uses the activity window's decor view as the root, so every bound id must be somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CxAppSettingActivity_ViewBinding(final CxAppSettingActivity target, View source) {
    this.target = target;

    View view;
    // All fields are filled before any click listener is set, so a failed field lookup leaves no
    // listeners attached.
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'tvActivityTitle'", TextView.class);
    target.accGoalVoice = Utils.findRequiredViewAsType(source, R.id.accGoalVoice, "field 'accGoalVoice'", AppCompatCheckBox.class);
    target.accGoalTankuangVibrarion = Utils.findRequiredViewAsType(source, R.id.accGoalTankuangVibrarion, "field 'accGoalTankuangVibrarion'", AppCompatCheckBox.class);
    target.accRedCardVoice = Utils.findRequiredViewAsType(source, R.id.accRedCardVoice, "field 'accRedCardVoice'", AppCompatCheckBox.class);
    target.accRedCardVibration = Utils.findRequiredViewAsType(source, R.id.accRedCardVibration, "field 'accRedCardVibration'", AppCompatCheckBox.class);
    target.sbMyAttention = Utils.findRequiredViewAsType(source, R.id.sbMyAttention, "field 'sbMyAttention'", SwitchButton.class);
    target.sbShowRankings = Utils.findRequiredViewAsType(source, R.id.sbShowRankings, "field 'sbShowRankings'", SwitchButton.class);
    target.my_msg = Utils.findRequiredViewAsType(source, R.id.my_msg, "field 'my_msg'", LinearLayout.class);
    target.llAppSetting = Utils.findRequiredViewAsType(source, R.id.ll_app_setting, "field 'llAppSetting'", LinearLayout.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean_cache, "method 'onClick'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_app, "method 'onClick'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_fack, "method 'onClick'");
    view2131296674 = view;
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
    CxAppSettingActivity target = this.target;
    // A second unbind throws instead of clearing again, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; after this point they are
    // null and must not be used.
    target.tvActivityTitle = null;
    target.accGoalVoice = null;
    target.accGoalTankuangVibrarion = null;
    target.accRedCardVoice = null;
    target.accRedCardVibration = null;
    target.sbMyAttention = null;
    target.sbShowRankings = null;
    target.my_msg = null;
    target.llAppSetting = null;
    target.tvCacheSize = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}

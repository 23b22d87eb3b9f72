/*
 * ButterKnife binder that fills CxLetBallFragment's rvList and empty-state view from the inflated
 * layout and clears them again on unbind. A missing view id makes the constructor fail, and the
 * error names the quoted field.
 */
package com.selvidex.cx001score.datas.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CxLetBallFragment_ViewBinding implements Unbinder {
  private CxLetBallFragment target;

  @UiThread
  public CxLetBallFragment_ViewBinding(CxLetBallFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.datas_list, "field 'rvList'", RecyclerView.class);
    target.test_comment_empty = Utils.findRequiredView(source, R.id.test_comment_empty, "field 'test_comment_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CxLetBallFragment target = this.target;
    // unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.test_comment_empty = null;
  }
}

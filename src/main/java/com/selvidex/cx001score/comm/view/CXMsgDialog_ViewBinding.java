package com.selvidex.cx001score.comm.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

/**
 * ButterKnife.bind(dialog) 找到的绑定: 对话框 dialog_msg 布局里的标题、消息和两个按钮
 */
public class CXMsgDialog_ViewBinding implements Unbinder {
  private CXMsgDialog target;

  @UiThread
  public CXMsgDialog_ViewBinding(CXMsgDialog target, View source) {
    this.target = target;

    target.mTitleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'mTitleDivider'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mMsgView = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'mMsgView'", TextView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'mCancelButton'", TextView.class);
    target.mButtonDivider = Utils.findRequiredView(source, R.id.dialog_button_divider, "field 'mButtonDivider'");
    target.mOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'mOkButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXMsgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleDivider = null;
    target.mTitleView = null;
    target.mMsgView = null;
    target.mCancelButton = null;
    target.mButtonDivider = null;
    target.mOkButton = null;
  }
}

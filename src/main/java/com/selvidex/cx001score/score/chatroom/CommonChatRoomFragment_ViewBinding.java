/*
 * Connects CommonChatRoomFragment's annotated fields to views in its layout and routes taps on
 * tv_send to its onClickListener. The constructor looks each view up in source by id, so a missing
 * id or a view of the wrong type fails with an exception when binding. unbind clears every bound
 * field and removes the click listener, and calling it a second time throws.
 */
package com.selvidex.cx001score.score.chatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CommonChatRoomFragment_ViewBinding implements Unbinder {
  private CommonChatRoomFragment target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View tvSendView;

  @UiThread
  public CommonChatRoomFragment_ViewBinding(final CommonChatRoomFragment target, View source) {
    this.target = target;

    View view;
    target.commonList = Utils.findRequiredViewAsType(source, R.id.common_list, "field 'commonList'", RecyclerView.class);
    target.etSendCommonInfo = Utils.findRequiredViewAsType(source, R.id.et_send_common_info, "field 'etSendCommonInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClickListener'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.viewNoNet = Utils.findRequiredView(source, R.id.view_no_net, "field 'viewNoNet'");
    target.dataView = Utils.findRequiredView(source, R.id.data_view, "field 'dataView'");
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonChatRoomFragment target = this.target;
    // A null target marks this binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonList = null;
    target.etSendCommonInfo = null;
    target.tvSend = null;
    target.llBottom = null;
    target.viewNoNet = null;
    target.dataView = null;
    target.ns = null;

    // Removing the listener stops later taps from reaching a fragment whose fields are now null.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}

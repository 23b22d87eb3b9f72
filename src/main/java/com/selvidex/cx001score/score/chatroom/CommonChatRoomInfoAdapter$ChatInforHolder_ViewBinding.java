/*
 * Wires the three views of one chat row into a ChatInforHolder and later clears them. The
 * constructor finds each id under the row view and stores it in the holder's fields; unbind drops
 * the holder and nulls those fields.
 */
package com.selvidex.cx001score.score.chatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CommonChatRoomInfoAdapter$ChatInforHolder_ViewBinding implements Unbinder {
  private CommonChatRoomInfoAdapter.ChatInforHolder target;

  @UiThread
  public CommonChatRoomInfoAdapter$ChatInforHolder_ViewBinding(
      CommonChatRoomInfoAdapter.ChatInforHolder target, View source) {
    this.target = target;

    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonChatRoomInfoAdapter.ChatInforHolder target = this.target;
    // A second unbind call throws here because the first one already nulled target. The local copy
    // still lets the fields be cleared after the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthor = null;
    target.tvMessage = null;
    target.ivHeadImage = null;
  }
}

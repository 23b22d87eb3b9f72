/*
 * Connects the message-list activity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields. unbind clears those fields so the activity no longer holds
 * its views. The constructor needs the activity's content to be in place first, because a required
 * lookup fails when the id is not found.
 */
package com.selvidex.cx001score.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.view.CXSwipeRecyclerView;

public class CXMsgListActivity_ViewBinding implements Unbinder {
  private CXMsgListActivity target;

  @UiThread
  public CXMsgListActivity_ViewBinding(CXMsgListActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXMsgListActivity_ViewBinding(CXMsgListActivity target, View source) {
    this.target = target;

    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'rvMsgList'", CXSwipeRecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'titleName'", TextView.class);
    // Not cast to a particular class, so any view with this id is accepted.
    target.test_comment_empty = Utils.findRequiredView(source, R.id.test_comment_empty, "field 'test_comment_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CXMsgListActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvMsgList = null;
    target.tvRight = null;
    target.titleName = null;
    target.test_comment_empty = null;
  }
}

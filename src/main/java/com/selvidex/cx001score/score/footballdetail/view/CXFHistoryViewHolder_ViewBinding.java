/*
 * Butter Knife binding for CXFHistoryViewHolder. It finds the time, match, left and right
 * TextViews in the row view and assigns them to the holder, and unbind clears them.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXFHistoryViewHolder_ViewBinding implements Unbinder {
  private CXFHistoryViewHolder target;

  @UiThread
  public CXFHistoryViewHolder_ViewBinding(CXFHistoryViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, at any of these ids makes the lookup throw
    // with the field named in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.match, "field 'tvMatch'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXFHistoryViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMatch = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}

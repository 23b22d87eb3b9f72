/*
 * Binds a DialogViewHolder with ButterKnife. Three fields are looked up by id, and the whole item
 * view gets a debounced listener that calls onViewClicked. Only the item view is kept, so unbind
 * can detach its listener after clearing the fields. Calling unbind twice throws
 * IllegalStateException.
 */
package com.selvidex.cx001score.news.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class DialogViewHolder_ViewBinding implements Unbinder {
  private DialogViewHolder target;
  private View commentDialogItemView;

  @UiThread
  public DialogViewHolder_ViewBinding(final DialogViewHolder target, View source) {
    this.target = target;

    View view;
    target.commentDialogChoosed = Utils.findRequiredViewAsType(source, R.id.comment_dialog_choosed, "field 'commentDialogChoosed'", ImageView.class);
    target.commentDialogText = Utils.findRequiredViewAsType(source, R.id.comment_dialog_text, "field 'commentDialogText'", TextView.class);
    target.commentDialogDivider = Utils.findRequiredView(source, R.id.comment_dialog_divider, "field 'commentDialogDivider'");
    // The item view is needed only for the click method, so it is kept here rather than stored on
    // the holder.
    view = Utils.findRequiredView(source, R.id.comment_dialog_item_View, "method 'onViewClicked'");
    commentDialogItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentDialogChoosed = null;
    target.commentDialogText = null;
    target.commentDialogDivider = null;

    // Removing the listener stops the item view from keeping the holder alive.
    commentDialogItemView.setOnClickListener(null);
    commentDialogItemView = null;
  }
}

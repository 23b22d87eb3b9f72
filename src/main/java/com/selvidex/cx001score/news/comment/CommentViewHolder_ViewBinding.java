/*
 * Connects a CommentViewHolder to its inflated row with ButterKnife. The constructor looks up each
 * required view by id, stores it in the holder's fields and attaches debounced click listeners to
 * three views, all forwarding to onViewClicked. Those three views are kept so unbind can detach
 * their listeners. unbind clears the holder's fields and listeners and can run once; a second call
 * throws IllegalStateException.
 */
package com.selvidex.cx001score.news.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.view.CircleImageView;

public class CommentViewHolder_ViewBinding implements Unbinder {
  private CommentViewHolder target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View zanImgView;
  private View commentItemView;
  private View detailReplyView;

  @UiThread
  public CommentViewHolder_ViewBinding(final CommentViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.commentHeaderIcon = Utils.findRequiredViewAsType(source, R.id.comment_header_icon, "field 'commentHeaderIcon'", CircleImageView.class);
    target.commentHeaderName = Utils.findRequiredViewAsType(source, R.id.comment_header_name, "field 'commentHeaderName'", TextView.class);
    target.commentHeaderTime = Utils.findRequiredViewAsType(source, R.id.comment_header_time, "field 'commentHeaderTime'", TextView.class);
    target.commentHeaderZanCount = Utils.findRequiredViewAsType(source, R.id.comment_header_zan_count, "field 'commentHeaderZanCount'", TextView.class);
    // Clickable views are looked up once as plain Views and then cast, so one lookup serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.comment_header_zan_img, "field 'commentHeaderZanImg' and method 'onViewClicked'");
    target.commentHeaderZanImg = Utils.castView(view, R.id.comment_header_zan_img, "field 'commentHeaderZanImg'", ImageView.class);
    zanImgView = view;
    // DebouncingOnClickListener ignores further taps until the first one has been handled, so a
    // quick double tap on the like icon gives one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commentHeaderZan = Utils.findRequiredViewAsType(source, R.id.comment_header_zan, "field 'commentHeaderZan'", LinearLayout.class);
    target.commentHeaderView = Utils.findRequiredViewAsType(source, R.id.comment_header_view, "field 'commentHeaderView'", RelativeLayout.class);
    target.commentContentText = Utils.findRequiredViewAsType(source, R.id.comment_content_text, "field 'commentContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_comment_reply, "field 'detailCommentReply' and method 'onViewClicked'");
    target.detailCommentReply = Utils.castView(view, R.id.detail_comment_reply, "field 'detailCommentReply'", MineListView.class);
    detailReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commentContentView = Utils.findRequiredViewAsType(source, R.id.comment_content_view, "field 'commentContentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_item_view, "field 'commentItemView' and method 'onViewClicked'");
    target.commentItemView = Utils.castView(view, R.id.comment_item_view, "field 'commentItemView'", LinearLayout.class);
    commentItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vLine is stored as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewHolder target = this.target;
    // target is cleared first, so a repeated unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentHeaderIcon = null;
    target.commentHeaderName = null;
    target.commentHeaderTime = null;
    target.commentHeaderZanCount = null;
    target.commentHeaderZanImg = null;
    target.commentHeaderZan = null;
    target.commentHeaderView = null;
    target.commentContentText = null;
    target.detailCommentReply = null;
    target.commentContentView = null;
    target.commentItemView = null;
    target.vLine = null;

    // Detaching the listeners stops the views from holding a reference back to the holder.
    zanImgView.setOnClickListener(null);
    zanImgView = null;
    detailReplyView.setOnClickListener(null);
    detailReplyView = null;
    commentItemView.setOnClickListener(null);
    commentItemView = null;
  }
}

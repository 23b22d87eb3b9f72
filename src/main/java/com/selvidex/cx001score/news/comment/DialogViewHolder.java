/*
 * Shows one option in the comment options dialog and acts on taps. setData draws the text and an
 * optional check mark, and shows a divider on every row except the last. A tap compares the row's
 * text with two fixed labels. One label calls the adapter's onRepeatClick, and the other replaces
 * the adapter's items with the repost_list reasons. Any other text marks that row chosen and
 * forwards it through onTipOffClick.
 */
package com.selvidex.cx001score.news.comment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvidex.cx001score.R;

import java.util.Arrays;

public class DialogViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "DialogViewHolder";

    @BindView(R.id.comment_dialog_choosed)
    ImageView commentDialogChoosed;
    @BindView(R.id.comment_dialog_text)
    TextView commentDialogText;
    @BindView(R.id.comment_dialog_divider)
    View commentDialogDivider;

    /**
     * The owning adapter, which supplies the item count and the list swaps and receives the click
     * callbacks.
     */
    private CommentDialogAdapter mCommentDialogAdapter;

    public DialogViewHolder(View itemView) {
        super(itemView);
    }

    public DialogViewHolder(ViewGroup parent, CommentDialogAdapter commentDialogAdapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_detail_comment_dialog_item, parent, false));
        ButterKnife.bind(this, itemView);
        mCommentDialogAdapter = commentDialogAdapter;
    }

    /**
     * hasChosen decides whether the mark is shown at all, and isChoosed picks the selected or
     * unselected image.
     */
    public void setData(String content, boolean hasChosen, boolean isChoosed) {
        commentDialogText.setText(content);
        if (hasChosen) {
            commentDialogChoosed.setVisibility(View.VISIBLE);
            if (isChoosed) {
                commentDialogChoosed.setImageResource(R.drawable.xuanzhong);
            } else {
                commentDialogChoosed.setImageResource(R.drawable.weixuanzhong);
            }
        } else {
            commentDialogChoosed.setVisibility(View.GONE);
        }

        // 重置分割线
        int size = mCommentDialogAdapter.getItemCount();
        // Example: with 3 items, positions 0 and 1 keep the divider and position 2 hides it.
        if (getAdapterPosition() == (size - 1)) {
            commentDialogDivider.setVisibility(View.GONE);
        } else {
            commentDialogDivider.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.comment_dialog_item_View)
    public void onViewClicked() {
        // Empty text leaves repeat as an empty string, which matches neither label and falls to
        // the last branch.
        String repeat = "";
        if (!TextUtils.isEmpty(commentDialogText.getText())) {
            repeat = commentDialogText.getText().toString();
        }
        if ("回复".equals(repeat)) {
            mCommentDialogAdapter.onRepeatClick();
        } else if ("举报".equals(repeat)) {
            if (mCommentDialogAdapter != null) {
                String[] repost = itemView.getContext().getResources().getStringArray(R.array.repost_list);
                mCommentDialogAdapter.setData(Arrays.asList(repost), true, -1);
            }
        } else {
            if (mCommentDialogAdapter != null) {
                // The selection moves to this row before the callback runs, and the callback then
                // dismisses the dialog through CommentViewHolder.
                mCommentDialogAdapter.changeChoose(getAdapterPosition());
                mCommentDialogAdapter.onTipOffClick(repeat);
            }
        }
    }
}

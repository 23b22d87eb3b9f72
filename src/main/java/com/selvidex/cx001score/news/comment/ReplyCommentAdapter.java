/*
 * Turns a comment's list of reply beans into rows for MineListView. getCount limits the list size
 * to MAX_COMMENT_LINES. getView asks getViewTypeByPosition which layout to inflate: a reply row
 * filled through CommentTextView, or a footer whose text includes the full list size. The
 * listeners on the reply rows only log taps.
 */
package com.selvidex.cx001score.news.comment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.news.bean.NewsDetail;

import java.util.List;

public class ReplyCommentAdapter extends MineListAdapter<NewsDetail.AtreviewsBean> {
    private static final String TAG = "CommentListAdapter";
    private static final int ITEM_TYPE = 0;
    private static final int FOOTER_TYPE = 1;
    private static final int OTHER_TYPE = -1;
    private static final int MAX_COMMENT_LINES = Integer.MAX_VALUE;
    private Context mContext;
    /**
     * The same list reference that is passed to the superclass, and getCount and getView read it
     * here.
     */
    private List<NewsDetail.AtreviewsBean> mCommentList;

    public ReplyCommentAdapter(Context context, List<NewsDetail.AtreviewsBean> commentList) {
        super(commentList);
        this.mContext = context;
        this.mCommentList = commentList;
    }

    @Override
    public int getCount() {
        if (mCommentList == null) {
            return 0;
        }
        int rawCount = mCommentList.size();
        // Example: 5 replies return 5, and only a list longer than MAX_COMMENT_LINES would be cut
        // to that constant.
        return rawCount > MAX_COMMENT_LINES ? MAX_COMMENT_LINES : rawCount;
    }

    @Override
    public View getView(MineListView parent, final int position, NewsDetail.AtreviewsBean item) {
        // A type other than item or footer leaves view null, and null is returned.
        View view = null;
        Log.e(TAG, "getView position is " + position);
        int type = getViewTypeByPosition(position);
        switch (type) {
            case ITEM_TYPE:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_detail_comment_reply_item, parent, false);
                CommentTextView commentTextView = (CommentTextView) view.findViewById(R.id.reply_comment_item);
                // Reads the bean by position from mCommentList rather than from the item argument,
                // and both come from the same list.
                commentTextView.setData(mCommentList.get(position));
                commentTextView.setOnCommentListener(new CommentTextView.onCommentListener() {
                    @Override
                    public void onNickNameClick(int commentIndex) {
                        Log.d(TAG, "onNickNameClick come in " + commentIndex);
                    }

                    @Override
                    public void onToNickNameClick(int commentIndex) {
                        Log.d(TAG, "onToNickNameClick come in " + commentIndex);
                    }

                    @Override
                    public void onOtherClick() {
                        Log.d(TAG, "mItemViewHolder.mCommentView onClick come in");
                    }
                });
                break;
            case FOOTER_TYPE:
                view = LayoutInflater.from(mContext).inflate(R.layout.news_detail_comment_reply_item_footer, parent, false);
                ((TextView) view.findViewById(R.id.reply_comment_footer)).setText("查看" + mCommentList.size() + "条评论");
                break;
            default:
                Log.e(TAG, "position is " + position);
        }

        return view;
    }

    /**
     * Positions below Integer.MAX_VALUE map to the item layout, Integer.MAX_VALUE exactly maps to
     * the footer, and anything else maps to OTHER_TYPE.
     */
    private int getViewTypeByPosition(int position) {
        if (position < Integer.MAX_VALUE) {
            return ITEM_TYPE;
        } else if (position == Integer.MAX_VALUE) {
            return FOOTER_TYPE;
        } else {
            return OTHER_TYPE;
        }
    }

}

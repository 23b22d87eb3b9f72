/*
 * Renders one comment reply as a single spanned line made of the author's nickname, a full-width
 * colon and the comment text, each with its own colour and size. The nickname is a clickable span
 * that reports onNickNameClick, and a tap elsewhere on the view reports onOtherClick. Colours and
 * sizes come from styled attributes with defaults, and setData rebuilds the text for each comment.
 * The nickname span sets isNickNameClick, and the view's own click listener checks and clears it,
 * so a nickname tap does not also report onOtherClick.
 */
package com.selvidex.cx001score.news.comment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.news.bean.NewsDetail;

public class CommentTextView extends AppCompatTextView {
    /**
     * Inserted between the author and the replied-to name, but only when that name is non-empty.
     */
    private String mTalkStr = "回复";
    private onCommentListener mListener;
    /**
     * Set by a nickname span click and cleared by the next view click, which is then swallowed.
     */
    private boolean isNickNameClick = false;
    private NewsDetail.AtreviewsBean mCommentInfo;
    private int mCommendNameColor;
    private int mCommendColor;

    public String getTalkStr() {
        return mTalkStr;
    }

    public CommentTextView setTalkStr(String talkStr) {
        mTalkStr = talkStr;
        return this;
    }

    private static final String TAG = "CommentTextView";


    public int getCommendNameColor() {
        return mCommendNameColor;
    }

    public CommentTextView setCommendNameColor(int commendNameColor) {
        mCommendNameColor = commendNameColor;
        return this;
    }

    public int getCommendColor() {
        return mCommendColor;
    }

    public CommentTextView setCommendColor(int commendColor) {
        mCommendColor = commendColor;
        return this;
    }

    private int mCommendNameSize;
    private int mCommendSize;

    public CommentTextView(Context context) {
        this(context, null);

    }

    public CommentTextView setOnCommentListener(onCommentListener l) {
        mListener = l;
        return this;

    }

    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values are read by position within R.styleable.CommentTextView, so indices 0 to 3 must
        // match the order of that declaration. The default sizes of 26 and 28 are pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommentTextView);
        mCommendNameColor = typedArray.getColor(1, getResources().getColor(R.color.reply_name));
        mCommendColor = typedArray.getColor(0, getResources().getColor(R.color.reply_text));
        mCommendNameSize = typedArray.getDimensionPixelSize(2, 26);
        mCommendSize = typedArray.getDimensionPixelSize(3, 28);
        // 注意需要回收TypedArray
        typedArray.recycle();
    }

    public void setData(NewsDetail.AtreviewsBean commentInfo) {
        mCommentInfo = commentInfo;
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the press colour on the tapped span.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        SpannableString str = getCommentString();
        setText(str);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNickNameClick) {
                    isNickNameClick = false;
                    return;
                }
                if (mListener != null) {
                    mListener.onOtherClick();
                }
            }
        });

    }

    private SpannableString getCommentString() {

        // Each part defaults to empty, so a comment with no user still builds a line.
        String nickName = "";
        // the name of the user being replied to is never shown
        final String toNickName = "";
        String commendText = "";

        if (mCommentInfo.getUser() != null) {
            nickName = mCommentInfo.getUser().getNickname();
        }
        commendText = mCommentInfo.getInfo();
        if (mCommentInfo.getAtuser() != null) {
            mCommentInfo.getAtuser().getNickname();
        }


        Log.d(TAG, "nickName is " + nickName + " toNickName is  commendText is " + commendText);


        // With nickname "Ann" and info "hi" the text becomes "Ann：hi"; without a nickname it is
        // just "hi" with no colon.
        String prefix = "";
        if (!TextUtils.isEmpty(nickName)) {
            prefix = nickName;
        }
        if (!TextUtils.isEmpty(toNickName)) {
            prefix += mTalkStr + toNickName;
        }
        if (!TextUtils.isEmpty(prefix)) {
            commendText = prefix + "：" + commendText;
        }


        SpannableString spannableString = new SpannableString(commendText);
        int start = 0;
        int end = 0;
        // The nickname span covers 0 up to its length, for example 0 to 3 for "Ann", so end then
        // points at the colon.
        if (!TextUtils.isEmpty(nickName)) {
            end = nickName.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(mCommendNameColor);
                }

                @Override
                public void onClick(View widget) {
                    isNickNameClick = true;
                    if (mListener != null) {
                        // The position reported is always 0.
                        mListener.onNickNameClick(0);
                    }
                }

            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(mCommendNameSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Skipped while toNickName is empty. If it were used with a three-letter nickname, the
        // two-character connector and a three-letter name, start would be 5 and end 8.
        if (!TextUtils.isEmpty(toNickName)) {
            start = end + mTalkStr.length();
            end = start + toNickName.length();
            spannableString.setSpan(new ForegroundColorSpan(mCommendColor), start, commendText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(mCommendSize), start, commendText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(mCommendNameColor);
                }

                @Override
                public void onClick(View widget) {
                    isNickNameClick = true;

                    if (mListener != null) {
                        mListener.onToNickNameClick(0);
                    }
                }


            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(mCommendNameSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // The text style begins at end. That is 0 when there is no nickname, so the whole line
        // takes the text colour and size; with a nickname, the colon is styled as text too.
        spannableString.setSpan(new ForegroundColorSpan(mCommendColor), end, commendText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(mCommendSize), end, commendText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public interface onCommentListener {
        void onNickNameClick(int position);

        void onToNickNameClick(int position);

        void onOtherClick();

    }

}

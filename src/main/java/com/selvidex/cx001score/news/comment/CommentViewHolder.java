/*
 * Renders one news comment row in a RecyclerView and turns taps on it into callbacks. The parent
 * constructor inflates the row and binds its views. setData then fills the avatar, name, time,
 * like count, text and nested reply list from a RepeatBean, and keeps that bean for later clicks.
 * Tapping the like icon checks login, plays an animation, raises the shown count and reports
 * through OnCommentClickListener. Tapping the row opens an options dialog whose list adapter calls
 * back into onRepeatClick or onTipOffClick, and setmListener must be called before any of these
 * paths reach the listener.
 */
package com.selvidex.cx001score.news.comment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.comm.view.CircleImageView;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.news.bean.NewsDetail;

import java.util.Arrays;

public class CommentViewHolder extends RecyclerView.ViewHolder implements CommentDialogAdapter.OnDialogItemClickListener {

    private static final String TAG = "CommentViewHolder";

    @BindView(R.id.comment_header_icon)
    CircleImageView commentHeaderIcon;
    @BindView(R.id.comment_header_name)
    TextView commentHeaderName;
    @BindView(R.id.comment_header_time)
    TextView commentHeaderTime;
    @BindView(R.id.comment_header_zan_count)
    TextView commentHeaderZanCount;
    @BindView(R.id.comment_header_zan_img)
    ImageView commentHeaderZanImg;
    @BindView(R.id.comment_header_zan)
    LinearLayout commentHeaderZan;
    @BindView(R.id.comment_header_view)
    RelativeLayout commentHeaderView;
    @BindView(R.id.comment_content_text)
    TextView commentContentText;
    @BindView(R.id.detail_comment_reply)
    MineListView detailCommentReply;
    @BindView(R.id.comment_content_view)
    LinearLayout commentContentView;
    @BindView(R.id.comment_item_view)
    LinearLayout commentItemView;
    @BindView(R.id.vLine)
    View vLine;

    /**
     * Created on the first row tap and reused for every later tap on this holder, so the dialog
     * layout and the comment_list strings load only once.
     */
    private Dialog mDialog;
    private CommentDialogAdapter mDialogAdapter;
    private String[] mInfoList;
    /**
     * The comment bound last by setData. The like and dialog callbacks act on this bean, and the
     * like path changes its is_good value.
     */
    private NewsDetail.RepeatBean bean;
    private OnCommentClickListener mListener;

    public void setmListener(OnCommentClickListener Listener) {
        mListener = Listener;
    }

    public CommentViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates item_comment_list without attaching it, because RecyclerView attaches rows itself,
     * then binds the annotated fields and click handlers to itemView. The single-View constructor
     * binds nothing, so its fields stay null.
     */
    public CommentViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list, parent, false));
        Log.d(TAG, "CommentViewHolder create ");
        ButterKnife.bind(this, itemView);
    }

    /**
     * Lets the owning adapter hide or show this row's divider for each position.
     */
    public View getvLine() {
        return vLine;
    }

    public void setData(NewsDetail.RepeatBean bean) {
        this.bean = bean;
        Log.d(TAG, "CommentViewHolder setData come in ");
        if (bean.getUser() != null)
            CXGlide.getIns(itemView.getContext()).loadUserIcon(bean.getUser().getAvatar(), commentHeaderIcon);
        else
            commentHeaderIcon.setImageResource(R.drawable.default_team);
        // Comments without a user show a fixed guest label and the layout's default avatar.
        String nickName = bean.getUser() == null ? "游客" : bean.getUser().getNickname();
        // Parses create_time into a timestamp and formats it again with CXDateUtil, so the stored
        // string is shown in display form.
        long time = CXDateUtil.toTimestamp(bean.getCreate_time(), 1);
        commentHeaderTime.setText(CXDateUtil.toData(time, 2));
        // The count is written as bare digits because the like click parses this text back into an
        // int.
        commentHeaderZanCount.setText(bean.getGood_num() + "");
        commentHeaderName.setText(nickName);
        commentContentText.setText(bean.getInfo());
        // Holders are recycled, so each bind gives the nested MineListView a new
        // ReplyCommentAdapter. An empty reply list hides the view instead, and getAtreviews must
        // not return null here.
        if (!bean.getAtreviews().isEmpty()) {
            ReplyCommentAdapter adapter = new ReplyCommentAdapter(itemView.getContext(), bean.getAtreviews());
            detailCommentReply.setAdapter(adapter);
            detailCommentReply.setVisibility(View.VISIBLE);
        } else {
            detailCommentReply.setVisibility(View.GONE);
        }
        // A value of 1 shows the lit icon, and any other value shows the unlit one.
        if (bean.getIs_good() == 1) {
            commentHeaderZanImg.setImageResource(R.mipmap.ic_zan_light);
        } else {
            commentHeaderZanImg.setImageResource(R.mipmap.dianzan);
        }
    }

    private Context getContext() {
        if (itemView != null) {
            return itemView.getContext();
        }
        return null;
    }

    /**
     * Opens the options dialog for the bound comment, creating it on first use.
     */
    private void showCommentDialog() {
        if (this.mDialog == null) {
            this.mDialog = new Dialog(getContext(), R.style.MyDialog);
            this.mDialog.setCanceledOnTouchOutside(true);
            this.mDialog.setCancelable(true);
            this.mDialog.setContentView(R.layout.news_detail_comment_dialog);
            mInfoList = getContext().getResources().getStringArray(R.array.comment_list);
        }
        // A fresh adapter over the same strings is installed on every open. Choosing the report
        // option in DialogViewHolder swaps the adapter's items for the report reasons, and
        // rebuilding here returns the dialog to its top-level list.
        RecyclerView contentView = (RecyclerView) mDialog.findViewById(R.id.dialog_content);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDialogAdapter = new CommentDialogAdapter(Arrays.asList(mInfoList), false, 0, this);
        contentView.setAdapter(mDialogAdapter);
        this.mDialog.show();
    }

    @OnClick({R.id.comment_header_zan_img, R.id.comment_item_view, R.id.detail_comment_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_header_zan_img:
                // A guest is sent to login and the like is not applied.
                if (CXApplication.getInstance().user == null) {
                    CXLoginActivity.startAction(getContext());
                    break;
                }
                // Only an unliked comment (is_good 0) can be liked, and a second tap shows a toast
                // instead.
                if (bean.getIs_good() == 0) {
                    // Shrinks the icon to 80% on both axes. When that ends, the listener swaps in
                    // the lit image and scales the icon back to full size.
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(commentHeaderZanImg, "scaleX", 0.8f);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(commentHeaderZanImg, "scaleY", 0.8f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animatorY, animatorX);
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            commentHeaderZanImg.setImageResource(R.mipmap.ic_zan_light);
                            commentHeaderZanImg.animate().scaleX(1).scaleY(1);
                            commentHeaderZanImg.setTag(100);
                        }
                    });
                    // Example: the text "7" becomes "8". The bean is marked liked before the
                    // listener runs, so the next tap reaches the toast branch and a rebind shows
                    // the lit icon.
                    int count = Integer.valueOf(commentHeaderZanCount.getText().toString());
                    commentHeaderZanCount.setText("" + (count + 1));
                    bean.setIs_good(1);
                    mListener.onZan(bean);
                } else {
                    CXToastUtil.showShortToast("不能重复操作！");
                }
                break;
            case R.id.comment_item_view:
                Log.d(TAG, "onViewClicked comment_item_view");
                showCommentDialog();
                break;
            // Taps on the reply list are consumed here and do nothing.
            case R.id.detail_comment_reply:
                break;
        }
    }

    /**
     * Called by the dialog adapter when reply is chosen. mDialog is set because this path starts
     * inside the dialog, which closes before the login check whatever its outcome.
     */
    @Override
    public void onRepeatClick() {
        mDialog.dismiss();
        if (CXApplication.getInstance().user == null) {
            CXLoginActivity.startAction(getContext());
        } else {
            mListener.onRepeat(bean);
        }
    }

    /**
     * Follows the same flow as onRepeatClick and forwards the chosen report text with the bean.
     */
    @Override
    public void onTipOffClick(String text) {
        mDialog.dismiss();
        if (CXApplication.getInstance().user == null) {
            CXLoginActivity.startAction(getContext());
        } else {
            mListener.onTipOff(bean, text);
        }
    }

    /**
     * Each method receives the bean the row was last bound to, and onTipOff also gets the text of
     * the chosen report option.
     */
    public interface OnCommentClickListener {
        void onZan(NewsDetail.RepeatBean bean);

        void onRepeat(NewsDetail.RepeatBean bean);

        void onTipOff(NewsDetail.RepeatBean bean, String content);
    }
}

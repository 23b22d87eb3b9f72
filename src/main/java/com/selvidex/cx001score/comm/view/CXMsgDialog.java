/*
 * Message dialog whose views are bound with ButterKnife after the content view is set, starting
 * with only the message and the OK button visible. The show overloads fill in the button texts and
 * message, attach click handlers that dismiss the dialog and then call the given listener, and
 * display it. The other setters and the view getters let callers change texts, visibility and
 * spans before showing.
 */
package com.selvidex.cx001score.comm.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;

public class CXMsgDialog extends Dialog {

    @BindView(R.id.title_divider)
    View mTitleDivider;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.dialog_msg)
    TextView mMsgView;
    @BindView(R.id.dialog_cancel)
    TextView mCancelButton;
    @BindView(R.id.dialog_button_divider)
    View mButtonDivider;
    @BindView(R.id.dialog_confirm)
    TextView mOkButton;

    public CXMsgDialog(Context context) {
        super(context, R.style.CXBaseDialogTheme_Transparent);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // the content view; a subclass can override setDialogLayout to supply another layout with
        // the same ids.
        setDialogLayout();
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // The back key closes the dialog, but a tap outside it does not.
        setCancelable(true);
        initDialog();
    }

    public void setDialogLayout(){
        setContentView(R.layout.dialog_msg);
    }

    private void initDialog(){
        mTitleView.setVisibility(View.GONE);
        mTitleDivider.setVisibility(View.GONE);
        mCancelButton.setVisibility(View.GONE);
        mButtonDivider.setVisibility(View.GONE);
    }

    /**
     * Any value other than View.VISIBLE hides both the cancel button and the divider between the
     * buttons.
     */
    public void setCancelButtonVisible(int visible){
        if (visible == View.VISIBLE){
            mCancelButton.setVisibility(View.VISIBLE);
            mButtonDivider.setVisibility(View.VISIBLE);
        }else {
            mCancelButton.setVisibility(View.GONE);
            mButtonDivider.setVisibility(View.GONE);
        }
    }

    public void setTitleVisible(int visible){
        mTitleView.setVisibility(visible);
    }

    public void setTitleDividerVisible(int visible){
        mTitleDivider.setVisibility(visible);
    }

    public void setTitleText(String title){
        mTitleView.setText(title);
    }

    public void setCancelButtonText(String cancelBtn){
        mCancelButton.setText(cancelBtn);
    }

    public void setOKButtonText(String okBtn){
        mOkButton.setText(okBtn);
    }

    public void setMessage(String msg) {
        mMsgView.setText(msg);
    }

    public void setMessage(SpannableString msg) {
        mMsgView.setText(msg);
    }

    /**
     * Appends to the current text instead of replacing it; the movement method lets clickable
     * spans react to taps, and the transparent highlight hides the tap highlight.
     */
    public void setMessage(SpannableString msg, MovementMethod method) {
        mMsgView.setHighlightColor(Color.TRANSPARENT);
        mMsgView.append(msg);
        mMsgView.setMovementMethod(method);
    }

    public void setMessage(SpannableStringBuilder msg, MovementMethod method) {
        mMsgView.setHighlightColor(Color.TRANSPARENT);
        mMsgView.append(msg);
        mMsgView.setMovementMethod(method);
    }

    /**
     * The cancel button stays hidden after initDialog unless setCancelButtonVisible shows it, so
     * its text and listener only matter then; a null listener means a tap just dismisses.
     */
    public void show(String cancle, String ok, String msg,
                     final VZOnCancelListener cancelListener, final VZOnOKListener okListener) {
        setCancelButtonText(cancle);
        setOKButtonText(ok);
        mMsgView.setText(msg);

        mCancelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
                if(cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        mOkButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
                if(okListener != null) {
                    okListener.onOk();
                }
            }
        });
        show();
    }

    /**
     * The message comes first here, while the five-argument overload takes the cancel text first;
     * the cancel text comes from R.string.cancel.
     */
    public void show(String msg, String ok, final VZOnOKListener okListener) {
        show(getContext().getString(R.string.cancel), ok, msg, null, okListener);
    }
    public void show(String msg, final VZOnOKListener okListener) {
        show(msg,getContext().getString(R.string.ok),okListener);
    }

    /**
     * Chains to show with the R.string.ok text and a null listener, so both buttons only dismiss.
     */
    public void show(String msg) {
        show(msg,null);
    }

    public TextView getmMsgView() {
        return mMsgView;
    }

    public TextView getmOkButton() {
        return mOkButton;
    }

    public View getmButtonDivider() {
        return mButtonDivider;
    }

    public TextView getmCancelButton() {
        return mCancelButton;
    }

    public interface VZOnCancelListener {
        void onCancel();
    }

    public interface VZOnOKListener {
        void onOk();
    }
}

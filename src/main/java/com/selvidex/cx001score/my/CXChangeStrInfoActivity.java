/*
 * Lets the user edit either the nickname or the signature in one text field, chosen by the
 * KEY_TYPE extra, with the current value passed as the signKey extra. initData reads both extras
 * and prefills the field. initView sets the title, hint and a 20-character limit for the chosen
 * type, and the text watcher enables save whenever the field is non-empty. Saving sends the
 * trimmed text to the matching update call; on status 1 it copies the text into the app's current
 * user and closes.
 */
package com.selvidex.cx001score.my;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXToastUtil;

public class CXChangeStrInfoActivity extends CXBaseActivity {

    @BindView(R.id.activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.nickname_edit)
    EditText etNickName;
    @BindView(R.id.save_button)
    Button btnSave;
    @BindView(R.id.text2)
    TextView tvHint;
    /**
     * The value to prefill; the extra is named signKey even when the nickname is being edited.
     */
    private String signKeyStr;

    /**
     * Stays 0 unless the intent carries KEY_TYPE. 0 matches neither VIEW_TYPE constant, so
     * initView and onClick then do nothing.
     */
    private int mViewType = 0;
    public static final int VIEW_TYPE_NAME = 1; //昵称
    public static final int VIEW_TYPE_SIGN = 2; //签名
    public static final String KEY_TYPE = "key_type";

    public static void startAction(Context context, int type, String signKey) {
        Intent intent = new Intent(context, CXChangeStrInfoActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra("signKey", signKey);

        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxchange_nickname;
    }

    @OnTextChanged(value = R.id.nickname_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPwdTextChanged(Editable editable) {
        // Any non-empty text enables save, including text of only spaces, which onClick trims to
        // an empty string before sending.
        if (editable.toString().length() > 0) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            btnSave.setEnabled(false);
            btnSave.setBackgroundColor(getResources().getColor(R.color.btn_gray));

        }

    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void initView() {
        // Reads mViewType as set by initData. Both types cap input at 20 characters; only the
        // signature type changes the hint and the helper text.
        switch (mViewType) {
            case VIEW_TYPE_NAME:
                tvActivityTitle.setText(R.string.change_nickname);
                etNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                break;
            case VIEW_TYPE_SIGN:
                tvActivityTitle.setText(R.string.change_sign);
                etNickName.setHint(R.string.please_input_sign);
                etNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                tvHint.setText(R.string.sign_hint);
                break;
        }
    }

    @Override
    protected void initData() {
        mViewType = getIntent().getIntExtra(KEY_TYPE, 0);
        signKeyStr = getIntent().getStringExtra("signKey");
        // Skips the prefill when the extra is missing, empty or the literal text null. Setting the
        // text fires onPwdTextChanged, which enables save for non-empty text, so save is disabled
        // again afterwards and stays off until the user edits the value.
        if (!TextUtils.isEmpty(signKeyStr) && !"null".equals(signKeyStr)) {
            etNickName.setText(signKeyStr);
            etNickName.setSelection(signKeyStr.length());
            btnSave.setEnabled(false);
            btnSave.setBackgroundColor(getResources().getColor(R.color.btn_gray));
        }
    }

    @OnClick(R.id.save_button)
    public void onClick() {
        // The trimmed text is what gets sent; an unknown type sends nothing.
        String info = etNickName.getText().toString().trim();
        switch (mViewType) {
            case VIEW_TYPE_NAME:
                updateNickname(info);
                break;
            case VIEW_TYPE_SIGN:
                updateSign(info);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving so it is not left open over the previous screen.
        CXDeviceUtil.hideSoftInput(CXChangeStrInfoActivity.this, etNickName);
        super.onBackPressed();
    }

    @Override
    public void onBackButtonClick(View v) {

        CXDeviceUtil.hideSoftInput(CXChangeStrInfoActivity.this, etNickName);
        super.onBackButtonClick(v);
    }

    @Override
    protected void onStop() {
        CXDeviceUtil.hideSoftInput(CXChangeStrInfoActivity.this, etNickName);
        super.onStop();
    }

    private void updateSign(final String info) {
        CXHttp.getInstance().cxapiService.updateSign(info).compose(CXRxSchedulers.<CXBaseResponse>compose()).subscribe(new CXBaseObserver<CXBaseResponse>(this, true) {
            @Override
            public void onHandlerData(CXBaseResponse cxBaseResponse) {
                // The server message is shown for every response. Only status 1 updates the
                // in-memory user and closes; any other status keeps the screen open for another
                // try. info is final so the callback can read it after the request returns.
                CXToastUtil.showShortToast(cxBaseResponse.getMsg());
                if (cxBaseResponse.getStatus() == 1) {
                    CXApplication.getInstance().user.setSign(info);
                    finish();
                }
            }
        });
    }

    private void updateNickname(final String info) {
        CXHttp.getInstance().cxapiService.updateNickname(info).compose(CXRxSchedulers.<CXBaseResponse>compose()).subscribe(new CXBaseObserver<CXBaseResponse>(this, true) {
            @Override
            public void onHandlerData(CXBaseResponse cxBaseResponse) {
                CXToastUtil.showShortToast(cxBaseResponse.getMsg());
                if (cxBaseResponse.getStatus() == 1) {
                    // As in updateSign, the app's current user must already be set; it gets the
                    // new nickname only on status 1.
                    CXApplication.getInstance().user.setNickname(info);
                    finish();
                }
            }
        });
    }

}

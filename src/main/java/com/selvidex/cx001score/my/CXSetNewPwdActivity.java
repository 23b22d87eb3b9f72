/*
 * Lets the user set a new password. The code and phone number arrive in the start intent and are
 * sent to resetPwd together with both password fields. Two text watchers compute pwdFlag and
 * pwdAgainFlag, and setBtnColor enables the next button only when both are true. A response with
 * status 1 closes the screen.
 */
package com.selvidex.cx001score.my;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXToastUtil;

/**
 * 设置新密码
 */
public class CXSetNewPwdActivity extends CXBaseActivity {
    private static final String KEY_CODE = "key_code";
    private static final String KEY_PHONE = "key_phone";
    @BindView(R.id.activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.pwd_edit)
    EditText etPwd;
    @BindView(R.id.pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.next_button)
    Button btnNext;
    private String code;
    private String phone;
    private boolean pwdFlag;
    private boolean pwdAgainFlag;

    /**
     * The code and phone passed here are read back in initData and used only when sending the
     * reset request.
     */
    public static void startAction(Context context,String code,String phone) {
        Intent intent = new Intent(context, CXSetNewPwdActivity.class);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvActivityTitle.setText(R.string.set_new_pwd);
    }

    @Override
    protected void initData() {
        code=getIntent().getStringExtra(KEY_CODE);
        phone=getIntent().getStringExtra(KEY_PHONE);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxset_newpwd;
    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @OnTextChanged(value = {R.id.pwd_edit},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPwdTextChanged(Editable editable) {
        // Length is taken on the untrimmed text, so spaces count toward the six characters.
        if (editable.toString().length() >= 6) {
            pwdFlag = true;
        } else {
            pwdFlag = false;
        }
        // Re-checks the confirmation against the changed first field, since that change can create
        // or break a match. For example, "abcdef" in both fields matches, and adding "g" to the
        // first clears pwdAgainFlag. That call also runs setBtnColor.
        onPwdAgainTextChanged(etPwdAgain.getText());
    }


    @OnTextChanged(value = {R.id.pwd_again},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPwdAgainTextChanged(Editable editable) {
        String pwd = editable.toString();
        // The first field is compared after trimming, so its trailing spaces do not block a match.
        String pwdOne = etPwd.getText().toString().trim();
        // Both tests must pass: a six-character confirmation that differs, or a matching pair
        // shorter than six, leaves the flag false.
        if (pwd.length() >= 6 && pwd.equals(pwdOne)) {
            pwdAgainFlag = true;
        } else {
            pwdAgainFlag = false;
        }
        setBtnColor();
    }

    @OnClick(R.id.next_button)
    public void onClick() {
        requestModifyPwdApi();
    }

    private void requestModifyPwdApi() {
        // Both entries are trimmed before sending.
        String pwd=etPwd.getText().toString().trim();
        String pwdAgain=etPwdAgain.getText().toString().trim();
        CXHttp.getInstance().cxapiService.resetPwd(phone,code,pwd,pwdAgain)
                .compose(CXRxSchedulers.<CXBaseResponse>compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this,true) {
                    @Override
                    public void onHandlerData(CXBaseResponse cxBaseResponse) {
                        CXToastUtil.showShortToast(cxBaseResponse.getMsg());
                        // Only status 1 closes the screen; any other status just shows the
                        // message.
                        if (cxBaseResponse.getStatus()==1){
                            finish();
                        }
                    }
                });
    }


    private void setBtnColor() {
        // Both flags are set by the watchers above, so the button follows the latest text in both
        // fields.
        if (pwdFlag && pwdAgainFlag) {
            btnNext.setEnabled(true);
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnNext.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnNext.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            btnNext.setTextColor(getResources().getColor(R.color.color_747474));
            btnNext.setEnabled(false);
        }
    }
}

/*
 * Registration screen. Three text callbacks track whether the phone has 11 characters, the code
 * has 6 and the password has at least 6, and setBtnColor enables the register button only when all
 * three hold. Tapping get-code with an 11-character phone requests a code; once the response is
 * handled, a 60-second countdown starts, and its disposable is shared through a static field with
 * the phone callback and onDestroy. Tapping register checks for empty fields, then the flags,
 * before sending the register request, and the activity finishes once that reply is handled.
 */
package com.selvidex.cx001score.my;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.base.CXH5Activity;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 注册页面
 */
public class CXUserRegisterActivity extends CXBaseActivity {

    @BindView(R.id.activity_title) TextView tvActivityTitle;
    @BindView(R.id.get_code) TextView tvGetCode;
    @BindView(R.id.phone_edit) EditText etPhone;
    @BindView(R.id.code_edit) EditText etCode;
    @BindView(R.id.pwd_edit) EditText etPwd;
    @BindView(R.id.register_button) Button btnRegister;

    /**
     * Validity flags updated by the three text callbacks and read by setBtnColor and onClick. All
     * start false, so the register button starts disabled.
     */
    private boolean phoneFlag = false,pwdFlag = false,codeFlag = false;
    private Observable<Long> timer = null;
    /**
     * Static, so it outlives a single instance. It holds the running countdown, and while it is
     * not disposed the phone callback will not re-enable the code button.
     */
    private static Disposable mDisposable;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, CXUserRegisterActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxuser_register;
    }

    @Override
    protected void initView() {
        tvActivityTitle.setText(R.string.register);
        // Both buttons start disabled; only the text callbacks and the end of the countdown enable
        // them later.
        btnRegister.setEnabled(false);
        tvGetCode.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @OnClick({R.id.register_button,R.id.get_code,R.id.protocol})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.register_button:
                // checkEmpty passes only when all three fields have text, and the flags then add
                // the length rules. For example, a 5-character code passes checkEmpty but leaves
                // codeFlag false, so the toast is shown.
                if(checkEmpty()){
                    if(codeFlag && phoneFlag && pwdFlag){
                        requestRegisterApi();
                    }else{
                        CXToastUtil.showShortToast("请核对输入信息！");
                    }
                }
                break;
            case R.id.get_code:
                String phoneCode = etPhone.getText().toString();
                // Only the length is checked, so any 11 characters are sent. Shorter or longer
                // input is ignored without a message.
                if(phoneCode.length() == 11){
                    requestSendCodeApi(phoneCode);
                }
                break;
            case R.id.protocol:
                CXH5Activity.loadUrl(this,"https://app.sports.example/sp/agreement?token=AGREEMENT_TOKEN");
                break;
            default:
                break;
        }
    }

    /**
     * 非空检查
     */
    private boolean checkEmpty() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String password = etPwd.getText().toString();

        boolean hasEmpty = false;
        // Fields are checked in the order phone, code, password. Only the first empty one sets the
        // hint, so one toast names one field.
        int hint = 0;
        if (TextUtils.isEmpty(phone)) {
            hasEmpty = false;
            hint = R.string.toast_check_phone_number;
        }else if (TextUtils.isEmpty(code)) {
            hasEmpty = false;
            hint = R.string.toast_check_phone_code;
        }else if (TextUtils.isEmpty(password)) {
            hasEmpty = false;
            hint = R.string.toast_check_user_pwd;
        }else {
            hasEmpty = true;
        }

        if (!hasEmpty) {
            CXToastUtil.showShortToast(getString(hint));
        }

        // Returns true when all three fields have text, and false after showing the toast.
        return hasEmpty;
    }

    @OnTextChanged(value = R.id.phone_edit,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneTextChanged(Editable s){
        // At 11 characters, and with no countdown running, the code button is enabled and switched
        // to the red style. The else branch only clears phoneFlag and leaves the button's state as
        // it is.
        if(s.toString().length() == 11){
            if(mDisposable == null || mDisposable.isDisposed()){
                tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_red_corner25);
                tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvGetCode.setEnabled(true);
            }
            phoneFlag = true;
        }else{
            phoneFlag = false;
        }
        setBtnColor();
    }

    @OnTextChanged(value = R.id.code_edit,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCodeTextChanged(Editable s){
        // Exactly 6 characters; typing a seventh clears the flag again.
        if(s.toString().length() == 6){
            codeFlag = true;
        }else{
            codeFlag = false;
        }
        setBtnColor();
    }

    @OnTextChanged(value = R.id.pwd_edit,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPwdTextChanged(Editable s){
        // At least 6 characters, with no upper limit.
        if(s.toString().length() >= 6){
            pwdFlag = true;
        }else{
            pwdFlag = false;
        }
        setBtnColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so its observer no longer touches this activity's views
        // after destruction.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * 设置按钮颜色
     */
    private void setBtnColor(){
        // Recomputed from all three flags on every keystroke, so the button state always matches
        // the latest edit in any field.
        if(codeFlag && phoneFlag && pwdFlag){
            btnRegister.setEnabled(true);
            btnRegister.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnRegister.setTextColor(getResources().getColor(R.color.white));
        }else{
            btnRegister.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            btnRegister.setTextColor(getResources().getColor(R.color.color_747474));
            btnRegister.setEnabled(false);
        }
    }
    /*
     * 验证码倒计时
     */
    private void getCodeTimer(){
        // 倒计时 60 s
        timer = Observable.interval(0, 1, TimeUnit.SECONDS);
        // interval(0, 1 s) fires at once and then every second. take(61) keeps counts 0 through
        // 60, which map to 60 down to 0, so the label reads 60s first and 0s last before
        // onComplete, about 60 seconds in all.
        timer.take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long count) throws Exception {
                        // 剩余秒数
                        return 60 - count;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Stored so onPhoneTextChanged and onDestroy can see the countdown. The
                        // button is disabled and greyed before the first tick.
                        mDisposable = disposable;
                        tvGetCode.setEnabled(false);
                        tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_gray_corner25);
                        tvGetCode.setTextColor(getResources().getColor(R.color.text_tab_home_dark));

                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Runs on the main thread because of observeOn, so the label can be set
                        // directly.
                        tvGetCode.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        mDisposable.dispose();
                    }

                    @Override
                    public void onComplete() {
                        // Leaving mDisposable disposed lets onPhoneTextChanged enable the button
                        // again on a later edit.
                        mDisposable.dispose();
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setEnabled(true);
                        tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_red_corner25);
                        tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                });
    }
    /*
     * 发送验证码
     */
    private void requestSendCodeApi(String phone) {
        CXHttp.getInstance().cxapiService.getPhoneCode(phone)
                .compose(CXRxSchedulers.<CXBaseResponse>compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this) {
                    @Override
                    public void onHandlerData(CXBaseResponse baseResponse) {
                        CXToastUtil.showShortToast(baseResponse.getMsg());
                        // The countdown starts only inside onHandlerData, so the code button stays
                        // enabled while the request is in flight.
                        getCodeTimer();
                    }
                });
    }
    /*
     * 注册
     */
    private void requestRegisterApi(){
        // The code is sent as typed, trimmed, so leading zeros and any other characters are kept.
        String code = etCode.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // A fixed value passed with every register request.
        int type = 1;
        CXHttp.getInstance().cxapiService.register(code,type,phone,pwd)
                .compose(CXRxSchedulers.<CXBaseResponse>compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this,true) {
                    @Override
                    public void onHandlerData(CXBaseResponse baseResponse) {
                        CXToastUtil.showShortToast("注册成功");
                        // Closes this screen once onHandlerData has run for the register reply.
                        finish();
                    }
                });
    }
}

/*
 * Runs the forgot-password screen. The user enters an 11-character phone number, requests a code
 * from the server, then types a 6-character code; on a valid pair the activity passes both to
 * CXSetNewPwdActivity and closes. The text-change callbacks keep phoneFlag and codeFlag current,
 * and setBtnColor turns them into the enabled state and colors of the next button. A successful
 * send-code response starts a 60-second countdown on the get-code view. Its Disposable is held in
 * a static field so that onClick, onPhoneTextChanged and onDestroy can see or stop it.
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
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Description:忘记密码页面
 */
public class CXFindPwdActivity extends CXBaseActivity {
    @BindView(R.id.activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.phone_edit)
    EditText etPhone;
    @BindView(R.id.code_edit)
    EditText etCode;
    @BindView(R.id.get_code)
    TextView tvGetCode;
    @BindView(R.id.next_button)
    Button btnNext;

    /**
     * Static, so it is shared by every instance of this activity; onPhoneTextChanged reads it to
     * decide whether a countdown is still running.
     */
    private static Disposable mDisposable;
    private Observable<Long> timer=null;
    private boolean phoneFlag=false;//电话号码是否合法
    private boolean codeFlag=false;//验证码是否合法
    /**
     * Only used to prefill the phone field in initView, so that field starts empty.
     */
    private String phone="";

    public static void startAction(Context context) {
        Intent intent = new Intent(context, CXFindPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxfind_pwd;
    }



    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvActivityTitle.setText(R.string.find_pwd);
        // Both controls start disabled; the text callbacks enable them once the input lengths
        // match.
        btnNext.setEnabled(false);
        tvGetCode.setEnabled(false);
        etPhone.setText(phone);
    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update this activity's views after it is
        // destroyed.
        cancleTimer();
    }

    @OnClick({R.id.get_code, R.id.next_button})
    public void onClick(View view) {
        // Read before the switch so both branches use the current text; the phone is passed on
        // untrimmed while the code is trimmed.
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.get_code:
                // Only exactly 11 characters sends a request; any other length is ignored without
                // feedback.
                if(phone.length()==11){
                    requestSendCodeApi(phone);
                }
                break;
            case R.id.next_button:
                // Checks only that both fields are non-empty; the 11- and 6-character rules come
                // from the next button staying disabled until both flags are set.
                if(checkInputContent()){
                    cancleTimer();
                    String code = etCode.getText().toString().trim();
                    CXSetNewPwdActivity.startAction(this,code,phone);
                    finish();
                }
                break;
        }
    }

    /**
     * Does nothing when no countdown was started or it has already ended.
     */
    private void cancleTimer(){
        if(mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    /**
     * 检查手机号和验证码是否为空
     *
     * @return true检查通过，否则false
     */
    private boolean checkInputContent() {
        String username = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(code)) {
            return false;
        } else {
            return true;
        }
    }

    @OnTextChanged(value = {
                            R.id.code_edit
                            }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCodeTextChanged(Editable s) {
        String code = s.toString();
        // Exactly six characters counts as a valid code; five or seven, for example, clear the
        // flag and disable the next button.
        if(code.length()==6){
            codeFlag=true;
        }else{
            codeFlag=false;
        }
        setBtnColor();
    }

    @OnTextChanged(value = {
            R.id.phone_edit
    }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneTextChanged(Editable s) {
        String phone = s.toString();
        if(phone.length()==11){
            // The get-code view is re-enabled only when no countdown is running, so typing during
            // a countdown leaves it disabled.
            if(mDisposable==null||mDisposable.isDisposed()){
                tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_red_corner25);
                tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvGetCode.setEnabled(true);
            }
            phoneFlag=true;
        }else{
            phoneFlag=false;
        }
        setBtnColor();
    }

    private void setBtnColor(){
        // Both flags must be true; a change to either field recomputes this.
        if(codeFlag&&phoneFlag){
            btnNext.setEnabled(true);
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnNext.setTextColor(getResources().getColor(R.color.white));
        }else{
            btnNext.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            btnNext.setTextColor(getResources().getColor(R.color.color_747474));
            btnNext.setEnabled(false);
        }
    }


    /**
     * The countdown starts only when CXBaseObserver passes the response to onHandlerData.
     */
    private void requestSendCodeApi(String phone){
        CXHttp.getInstance().cxapiService.forgetpwd(phone)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this) {
                    @Override
                    public void onHandlerData(CXBaseResponse response) {
                        getCodeTimer();
                    }
                });
    }

    /**
     * 获取验证码倒计时
     */
    private void getCodeTimer(){
        // Emits 0, 1, 2 and so on, the first value immediately and then one per second.
        timer=Observable.interval(0,1,TimeUnit.SECONDS);
        // The 61 values 0 through 60 map to 60 down to 0, so the label shows 60s first and 0s
        // about sixty seconds later, before onComplete resets it.
        timer.take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60-aLong;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                //每次观察者订阅时执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        tvGetCode.setEnabled(false);
                        tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_gray_corner25);
                        tvGetCode.setTextColor(getResources().getColor(R.color.text_tab_home_dark));
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so cancleTimer and onPhoneTextChanged can see this countdown.
                        mDisposable=d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvGetCode.setText(aLong+"s");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error the label keeps its last countdown value and the view stays
                        // disabled, since only onComplete restores them.
                        mDisposable.dispose();
                    }

                    @Override
                    public void onComplete() {
                        mDisposable.dispose();
                        // Restores the label text and the red styling that onPhoneTextChanged also
                        // applies, so a new code can be requested.
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setEnabled(true);
                        tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_red_corner25);
                        tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                });
    }
}

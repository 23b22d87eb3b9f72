/*
 * Lets the user change the account's phone number. The old number arrives in the start intent, a
 * code is requested for the new number, and the old number, new number and code are sent together.
 * Three text watchers keep oldPhone, newPhone and code trimmed and set oldFlag, newFlag and
 * codeFlag. Each watcher calls setBtnColor, so saving is enabled only when all three flags are
 * true. A code response starts a countdown whose subscription is kept in mDisposable, and the
 * new-number watcher checks it before re-enabling the get-code button.
 */
package com.selvidex.cx001score.my;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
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
 * 修改手机号
 */
public class CXResetMobileNumActivity extends CXBaseActivity {

    @BindView(R.id.activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.get_code)
    TextView tvGetCode;
    @BindView(R.id.old_phone)
    EditText etOldPhone;
    @BindView(R.id.new_phone)
    EditText etNewPhone;
    @BindView(R.id.save_button)
    Button btnSave;
    boolean codeFlag;

    private static final String KEY_OLD_PHONE = "key_old_phone";
    String oldPhone = "";
    String newPhone = "";
    String code = "";
    boolean oldFlag;
    boolean newFlag;

    /**
     * The number passed here is read back by initData under the same key.
     */
    public static void startAction(Context context, String oldPhone) {
        Intent intent = new Intent(context, CXResetMobileNumActivity.class);
        intent.putExtra(KEY_OLD_PHONE, oldPhone);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvActivityTitle.setText(R.string.reset_mobile);
        // Pre-fills the field with the passed number; later edits replace oldPhone through
        // onOldPhoneTextChanged.
        etOldPhone.setText(oldPhone);
    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the starter left out the extra, and that null replaces
        // the empty-string default.
        oldPhone = getIntent().getStringExtra(KEY_OLD_PHONE);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxreset_mobilenum;
    }

    @OnTextChanged(value = {R.id.new_phone},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneTextChanged(Editable editable) {
        // The trimmed text is both checked and sent, so " 12345678901 " counts as 11 characters.
        newPhone = editable.toString().trim();
        if (newPhone.length() == 11) {
            newFlag = true;
            // The get-code button is usable only while the new number has exactly 11 characters
            // and no countdown is running; 10 or 12 disable it.
            if (mDisposable == null || mDisposable.isDisposed()) {
                tvGetCode.setEnabled(true);
                tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_red_corner25);
                tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } else {
            // Leaving 11 characters disables the button even while a countdown is running.
            newFlag = false;
            tvGetCode.setEnabled(false);
            tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_gray_corner25);
            tvGetCode.setTextColor(getResources().getColor(R.color.text_tab_home_dark));
        }
        setBtnColor();
    }

    @OnTextChanged(value = {R.id.old_phone},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onOldPhoneTextChanged(Editable editable) {
        oldPhone = editable.toString().trim();
        // Only the length is tested here, so any 11 characters set oldFlag.
        if (oldPhone.length() == 11) {
            oldFlag = true;
        } else {
            oldFlag = false;
        }
        setBtnColor();
    }

    @OnTextChanged(value = {R.id.code},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCodeTextChanged(Editable editable) {
        code = editable.toString().trim();
        // Four or more characters count as a full code; there is no upper bound here.
        if (code.length() >= 4) {
            codeFlag = true;
        } else {
            codeFlag = false;
        }
        setBtnColor();
    }

    /**
     * Static, so it is shared by every instance of this activity; onDestroy stops it and
     * onPhoneTextChanged reads it.
     */
    private static Disposable mDisposable;//计时器对象

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its callbacks no longer change this activity's views after
        // destroy.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @OnClick({R.id.get_code, R.id.save_button})
    public void onClick(View view) {
        // Both buttons share this handler, and the view id picks which request is sent.
        switch (view.getId()) {
            case R.id.get_code:
                requestSendCodeApi(newPhone);
                break;
            case R.id.save_button:
                requestChangePhone();
                break;
        }
    }

    private Observable<Long> timer = null;

    private void getCodeTimer() {
        // interval emits 0, 1, 2 and so on each second, starting with no delay.
        timer = Observable.interval(0, 1, TimeUnit.SECONDS);
        // take(61) keeps ticks 0 to 60, and map turns them into 60 down to 0, so the label reads
        // 60s first and 0s last before onComplete.
        timer.take(61).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return 60 - aLong;
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the subscription starts, before the first tick, so the button
                        // is already disabled while the countdown runs.
                        tvGetCode.setEnabled(false);
                        tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_gray_corner25);
                        tvGetCode.setTextColor(getResources().getColor(R.color.text_tab_home_dark));
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onPhoneTextChanged can tell a running countdown from a finished
                        // one, and so onDestroy can stop it.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvGetCode.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mDisposable.dispose();
                    }

                    @Override
                    public void onComplete() {
                        // Disposing explicitly makes isDisposed() true, which the new-number
                        // watcher treats as "no countdown running".
                        mDisposable.dispose();
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setEnabled(true);
                        tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_red_corner25);
                        tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                });
    }

    private void requestSendCodeApi(String phone) {
        // The countdown starts from onHandlerData right after the server message is shown; there
        // is no status check here, unlike requestChangePhone.
        CXHttp.getInstance().cxapiService.getPhoneCode(phone)
                .compose(CXRxSchedulers.<CXBaseResponse>compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(CXResetMobileNumActivity.this) {
                    @Override
                    public void onHandlerData(CXBaseResponse cxBaseResponse) {
                        CXToastUtil.showShortToast(cxBaseResponse.getMsg());
                        getCodeTimer();
                    }
                });
    }

    private void requestChangePhone() {
        CXHttp.getInstance().cxapiService.updatePhone(oldPhone, newPhone, code)
                .compose(CXRxSchedulers.<CXBaseResponse>compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(CXResetMobileNumActivity.this, true) {
                    @Override
                    public void onHandlerData(CXBaseResponse cxBaseResponse) {
                        CXToastUtil.showShortToast(cxBaseResponse.getMsg());
                        // Only status 1 updates the cached user's phone and closes the screen; any
                        // other status shows the message and leaves the user on this page.
                        if (cxBaseResponse.getStatus() == 1) {
                            CXApplication.getInstance().user.setPhone(newPhone);
                            finish();
                        }
                    }
                });
    }

    private void setBtnColor() {
        // Called by all three watchers with the latest flags. For example, an 11-character old
        // number, an 11-character new number and a 3-character code keep the button disabled until
        // a fourth code character is typed.
        if (codeFlag && oldFlag && newFlag) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnSave.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnSave.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            btnSave.setTextColor(getResources().getColor(R.color.color_747474));
            btnSave.setEnabled(false);
        }
    }

}

/*
 * Walks the user through linking a phone number to the account named by the openid extra, using
 * two panels. In the first panel the user enters a phone and an SMS code. A send-code request
 * starts a shared 60-second countdown on the get-code label, and next asks the server whether the
 * account exists: it either logs the user in and closes, or reveals the second panel. In the
 * second panel the user sets a password; the bind call then updates the passed-in user, posts a
 * login event on RxBus and closes. Text watchers keep codeFlag and phoneFlag current, and these
 * flags decide which buttons are enabled.
 */
package com.selvidex.cx001score.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.my.bean.User;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CXBindMobileActivity extends CXBaseActivity {

    @BindView(R.id.bind_1step)
    LinearLayout llStep1;
    @BindView(R.id.bind_2step)
    LinearLayout llStep2;

    @BindView(R.id.phone_edit)
    EditText etPhone;
    @BindView(R.id.code_edit)
    EditText etCode;
    @BindView(R.id.get_code_step1)
    TextView tvGetCode;
    @BindView(R.id.next_button)
    Button btnNext;

    @BindView(R.id.pwd_edit)
    EditText etPwd;
    @BindView(R.id.finish_bind)
    Button btnFinishBind;
    @BindView(R.id.activity_title) TextView tvActivityTitle;


    /**
     * Latest untrimmed text of the phone and code fields as the watchers saw it; checkPhoneApi
     * overwrites phone with a trimmed copy, and bindPhoneApi sends both fields.
     */
    private String phone = "";
    private String code = "";
    /**
     * Set from the intent in initData and sent with both the account check and the bind call; null
     * if the extra was absent.
     */
    private String openid = "";


    /**
     * codeFlag is true once the code field holds at least 4 characters and gates both the next
     * button and, in the second panel, the finish button.
     */
    private boolean codeFlag = false;
    private boolean phoneFlag = false;


    /**
     * Static, so it outlives any one instance. It holds the current countdown's subscription, and
     * a non-null, undisposed value means the countdown is still running, which keeps get-code
     * disabled.
     */
    static private Disposable mDisposable;
    private Observable<Long> timer = null;

    private static final String KEY_OPENID = "key_openid";
    private static final String KEY_USER = "key_user";
    private User.UserBean mUser;

    /**
     * initData reads both extras back under the same keys, the user with getParcelableExtra;
     * bindPhoneApi later changes that user object, so it must be supplied.
     */
    public static void startAction(Context context, String openid, User.UserBean user) {
        Intent intent = new Intent(context, CXBindMobileActivity.class);
        intent.putExtra(KEY_OPENID, openid);
        intent.putExtra(KEY_USER, user);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxbind_mobile;
    }

    @OnTextChanged(value = R.id.phone_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneTextChanged(Editable editable) {
        phone = editable.toString();
        // Only an exact length of 11 enables get-code, and not while its countdown runs. Other
        // lengths clear phoneFlag, which gates only the next button, not get-code.
        if (phone.length() == 11) {
            phoneFlag = true;
            if (mDisposable == null || mDisposable.isDisposed()) {
                tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_red_corner25);
                tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvGetCode.setEnabled(true);
            }
        } else phoneFlag = false;
        setBtnNextColor();
    }

    @OnTextChanged(value = R.id.code_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCodeTextChanged(Editable editable) {
        code = editable.toString();
        // Four or more characters count as a code: 123 leaves codeFlag false, 1234 sets it.
        if (code.length() >= 4) {
            codeFlag = true;
        } else codeFlag = false;
        setBtnNextColor();
    }

    @OnTextChanged(value = R.id.pwd_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPwdTextChanged(Editable editable) {

        // The password needs at least 6 characters and codeFlag must still hold from the first
        // panel; codeFlag is only re-evaluated when the code field changes, which the second panel
        // does not show.
        if (editable.toString().length() >= 6 && codeFlag) {
            btnFinishBind.setEnabled(true);
            btnFinishBind.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            btnFinishBind.setEnabled(false);
            btnFinishBind.setBackgroundColor(getResources().getColor(R.color.btn_gray));

        }

    }

    @OnClick({R.id.get_code_step1, R.id.next_button, R.id.finish_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_step1:
                requestSendCodeApi(phone);
                break;
            case R.id.next_button:
                checkPhoneApi();
                break;
            case R.id.finish_bind:
                bindPhoneApi();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Stopping the countdown keeps its callbacks from touching tvGetCode after the activity is
        // gone, and leaves the static field reporting disposed for the next instance.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void initView() {
        tvActivityTitle.setText("绑定手机");
    }

    @Override
    public void onBackButtonClick(View v) {
        CXDeviceUtil.hideSoftInput(CXBindMobileActivity.this, etPhone);
        super.onBackButtonClick(v);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the two first-panel fields are covered; the password field is not.
        CXDeviceUtil.hideSoftInput(CXBindMobileActivity.this, etPhone);
        CXDeviceUtil.hideSoftInput(CXBindMobileActivity.this, etCode);
    }

    @Override
    protected void initData() {
        openid = getIntent().getStringExtra(KEY_OPENID);
        mUser = getIntent().getParcelableExtra(KEY_USER);

    }

    /**
     * Next is enabled only when both flags hold; an 11-character phone with a 3-character code
     * keeps it gray and disabled.
     */
    private void setBtnNextColor() {
        if (codeFlag && phoneFlag) {
            btnNext.setEnabled(true);
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnNext.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnNext.setBackgroundColor(getResources().getColor(R.color.btn_gray));
            btnNext.setTextColor(getResources().getColor(R.color.color_747474));
            btnNext.setEnabled(false);
        }
    }

    private void checkPhoneApi() {
        // Stores the trimmed phone, which bindPhoneApi later sends; the code sent here is a
        // trimmed local copy that shadows the code field.
        phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        CXHttp.getInstance().cxapiService.checkAcctExist(phone, code, openid).compose(CXRxSchedulers.<User>compose()).subscribe(new CXBaseObserver<User>(this, true) {
            @Override
            public void onHandlerData(User userResponse) {
                // Status 1: the returned user becomes the app's current user, its string form is
                // saved under the user key, and the screen closes. Status 2: the password panel is
                // shown. Any other status leaves the screen unchanged.
                if (userResponse.getStatus() == 1) {
                    CXToastUtil.showShortToast("登录成功");
                    CXApplication.getInstance().user = userResponse.getUser();
                    CXAppSharePreference.put(CXApplication.getInstance(), "user", userResponse.getUser().toString());
                    finish();
                } else if (userResponse.getStatus() == 2) {
                    llStep1.setVisibility(View.GONE);
                    llStep2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getCodeTimer() {
        // interval(0, 1, SECONDS) emits 0, 1, 2 ... starting at once; take(61) keeps 0 through 60,
        // and the map turns these into 60 down to 0. The label therefore shows 60s immediately and
        // 0s about a minute later, then onComplete restores it.
        timer = Observable.interval(0, 1, TimeUnit.SECONDS);
        timer.take(61).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return 60 - aLong;
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Get-code is disabled as soon as the countdown is subscribed, before the first
                // tick arrives.
                tvGetCode.setEnabled(false);
                tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_gray_corner25);
                tvGetCode.setTextColor(getResources().getColor(R.color.text_tab_home_dark));
            }
        }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Publishing the subscription in the static field is what onPhoneTextChanged
                // checks and onDestroy disposes.
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                tvGetCode.setText(aLong + "s");

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On error the label keeps its last count and stays disabled until the phone field
                // is edited back to 11 characters.
                mDisposable.dispose();

            }

            @Override
            public void onComplete() {
                // Disposing explicitly makes isDisposed() true, so onPhoneTextChanged sees no
                // running countdown and may re-enable the button.
                mDisposable.dispose();
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
                tvGetCode.setBackgroundResource(R.drawable.bg_btn_white_storke_red_corner25);
                tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
    }

    private void requestSendCodeApi(String phoneNo) {
        CXHttp.getInstance().cxapiService.getPhoneCode(phoneNo).compose(CXRxSchedulers.<CXBaseResponse>compose()).subscribe(new CXBaseObserver<CXBaseResponse>(this) {
            @Override
            public void onHandlerData(CXBaseResponse cxBaseResponse) {
                // The countdown starts only when onHandlerData receives the send-code response.
                getCodeTimer();
            }
        });
    }


    private void bindPhoneApi() {
        String pwd = etPwd.getText().toString().trim();
        // Uses the phone stored by checkPhoneApi and the code field last set by onCodeTextChanged.
        CXHttp.getInstance().cxapiService.register3(code, 1, phone, pwd, openid).compose(CXRxSchedulers.<CXBaseResponse>compose()).subscribe(new CXBaseObserver<CXBaseResponse>(this, true) {
            @Override
            public void onHandlerData(CXBaseResponse response) {
                // The user gets the new phone, is saved and becomes the app's current user before
                // the login event is posted, so anything reacting to that event reads the updated
                // user.
                mUser.setPhone(phone);
                CXAppSharePreference.put(CXApplication.getInstance(), "user", mUser.toString());
                CXApplication.getInstance().user = mUser;
                CXToastUtil.showShortToast(response.getMsg());
                RxBus.get().post("login", new Boolean(true));
                finish();
            }
        });
    }

}

/*
 * Withdrawal form. It shows the available balance string received as "dataOne", then takes an
 * amount, a payment account and a real name. An input filter limits the amount to two decimal
 * places, and the amount text size changes between an empty and a filled field. Submitting runs
 * checkInputData and then the withdraw request. On status 1 it sets result 1001 and finishes,
 * which makes MyWalletActivity reload. Both the hardware back key and the title back button go
 * through backAction, which asks for confirmation whenever any field holds text.
 */
package com.selvidex.cx001score.my.wallet;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.comm.utils.ValidatorUtil;
import com.selvidex.cx001score.comm.view.CXMsgDialog;

/**
 * @className: PutFoarwardMoneyActivity
 * @packageName: com.selvidex.cx001score.my.wallet
 * @description:提现
 */
public class PutFoarwardMoneyActivity extends CXBaseActivity {

    @BindView(R.id.activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.et_moeny)
    EditText etMoeny;
    @BindView(R.id.tv_available_banlance)
    TextView tvAvailableBanlance;
    @BindView(R.id.et_epay_account)
    EditText etEpayAccount;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.next_button)
    Button nextButton;
    @BindView(R.id.tv_all_get_money)
    TextView tvAllGetMoney;

    //金额输入框是否有内容，用于切换字号
    private boolean hasMoney = false;
    /**
     * Set once the withdrawal succeeds; backAction then returns 1001 instead of asking for
     * confirmation.
     */
    private boolean isSuccess = false;

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void initView() {

        String getMoney = getIntent().getStringExtra("dataOne");
        tvAvailableBanlance.setText(getResources().getString(R.string.wallet_current_account_money) + getMoney);
        // "0.00" is the exact text MyWalletActivity shows for a zero balance, so the fill-all link
        // is hidden in that case.
        if ("0.00".equals(getMoney)) {
            tvAllGetMoney.setVisibility(View.INVISIBLE);
        } else {
            tvAllGetMoney.setVisibility(View.VISIBLE);
        }

        checkEnabled();
        etMoeny.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // hasMoney changes the text size only on the switch between empty and non-empty,
                // not on every keystroke.
                if (s.toString().length() > 0) {
                    if (!hasMoney) {
                        hasMoney = !hasMoney;
                        etMoeny.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_8));
                    }
                } else {
                    if (hasMoney) {
                        hasMoney = !hasMoney;
                        etMoeny.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_4));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnabled();
            }
        });

        //只允许输入非负两位小数
        etMoeny.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the typed text and returning "" rejects it. Typing "." into
                // an empty field becomes "0.".
                if (source.equals(".") && dest.toString().length() == 0) {//特判输入框为空时输入.返回0.
                    return "0.";
                }
                // The substring starts at the dot, so "12.34" gives ".34", which has length 3.
                // Once two decimals exist, any further input is rejected.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String str = dest.toString().substring(index);
                    if (str.length() == 3) {
                        return "";
                    }
                }
                return null;

            }
        }});


        etEpayAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnabled();
            }
        });

        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnabled();
            }
        });
    }

    @Override
    protected void initData() {

        tvActivityTitle.setText(R.string.wallet_putforward_money);
    }

    @OnClick({R.id.next_button, R.id.tv_all_get_money})
    public void onClick(View view) {

        // The next button and the fill-all link share this handler, told apart by view id.
        if (view.getId() == R.id.next_button) {

            //提现操作
            if (checkInputData()) {

                // Read only after checkInputData has passed, so the amount is known to be
                // non-empty and parses as a double.
                String money = etMoeny.getText().toString();
                String epayAccount = etEpayAccount.getText().toString();
                String realName = etRealName.getText().toString();

                CXHttp.getInstance()
                        .cxapiService
                        .withdraw(Double.parseDouble(money), realName, epayAccount)
                        .compose(CXRxSchedulers.<CXBaseResponse>compose())
                        .subscribe(new CXBaseObserver<CXBaseResponse>(this, true) {
                            @Override
                            public void onHandlerData(CXBaseResponse bean) {
                                if (bean != null) {
                                    // This code treats status 1 as success.
                                    if (bean.getStatus() == 1) {
                                        isSuccess = true;
                                        CXToastUtil.showShortToast(getString(R.string.wallet_toast_success_please_waite));
                                        // Result 1001 makes MyWalletActivity reset to page 1 and
                                        // reload its balance and list.
                                        setResult(1001);
                                        finish();
                                    } else {
                                        // On any other status the server's message is shown and
                                        // the form stays open for correction.
                                        CXToastUtil.showShortToast(bean.getMsg());
                                    }
                                }
                            }
                        });
            }
        } else if (view.getId() == R.id.tv_all_get_money) {

            // Fills the amount field with the full balance text from the extra and puts the cursor
            // at its end.
            String money = getIntent().getStringExtra("dataOne");
            if (!money.equals("0")) {

                String ms = (int) Double.parseDouble(money) + "";
                etMoeny.setText(money);
                etMoeny.setSelection(money.length());
            }
        }
    }

    @Override
    public void onBackPressed() {
        backAction();
    }

    @Override
    public void onBackButtonClick(View view) {
        backAction();
    }

    /**
     * @methodName: backAction
     * @description: 返回事件
     */
    private void backAction(){

        if (isSuccess) {
            setResult(1001);
            finish();
        } else {
            String money = etMoeny.getText().toString().trim();
            String account = etEpayAccount.getText().toString().trim();
            String realName = etRealName.getText().toString().trim();

            // The screen closes at once only when all three trimmed fields are empty. Otherwise a
            // dialog appears, and the screen finishes only if the user confirms.
            if (TextUtils.isEmpty(money) && TextUtils.isEmpty(account) && TextUtils.isEmpty(realName)) {
                finish();
            } else {

                CXMsgDialog dialog = new CXMsgDialog(this);
                dialog.setCancelButtonVisible(View.VISIBLE);
                dialog.setTitleVisible(View.VISIBLE);
                dialog.setTitleText(getString(R.string.dialog_prompt));
                dialog.show(getString(R.string.dialog_msg_give_up_money), new CXMsgDialog.VZOnOKListener() {
                    @Override
                    public void onOk() {
                        finish();
                    }
                });
            }
        }
    }
    @Override
    protected int setLayout() {
        return R.layout.activity_put_forward_money;
    }

    /**
     * @methodName: checkInputData
     * @description: 检测提交信息
     */
    private boolean checkInputData() {
        // Checks run in a fixed order, and only the message of the first failure is shown: at
        // least two of the three fields empty, amount empty, amount above the balance, amount
        // zero, account empty, account neither a mobile number nor an email, name empty.
        String money = etMoeny.getText().toString();
        String epayAccount = etEpayAccount.getText().toString();

        // An empty amount stays 0 and is never parsed. The empty case is caught by the earlier
        // checks before the zero check.
        double inputMoney = 0;
        if (!TextUtils.isEmpty(money)) {
            inputMoney = Double.parseDouble(money);
        }

        String serviceMoney = getIntent().getStringExtra("dataOne");
        // An empty balance extra leaves this at 0, so any positive amount fails the balance check.
        // For example, amount "50" against balance "30.00" shows the too-large message.
        double keyongjine = 0;
        if (!TextUtils.isEmpty(serviceMoney)) {
            keyongjine = Double.parseDouble(serviceMoney);
        }

        String realName = etRealName.getText().toString();
        //提示信息
        boolean isSucess = false;
        String tips = "";
        // True when two or more of the three fields are empty, which gets one general message
        // instead of a message for each field.
        if ((TextUtils.isEmpty(money) && TextUtils.isEmpty(epayAccount))
                || (TextUtils.isEmpty(money) && TextUtils.isEmpty(realName))
                || (TextUtils.isEmpty(epayAccount) && TextUtils.isEmpty(realName))) {
            isSucess = false;
            tips = getString(R.string.wallet_toast_input_info_no_null);
        } else if (TextUtils.isEmpty(money)) {
            isSucess = false;
            tips = getString(R.string.wallet_toast_money_no_null);
        } else if (inputMoney > keyongjine) {
            isSucess = false;
            tips = getString(R.string.wallet_toast_money_big_account_money);
        } else if (inputMoney == 0) {
            isSucess = false;
            tips = getString(R.string.wallet_toast_money_big_ten);
        } else if (TextUtils.isEmpty(epayAccount)) {
            isSucess = false;
            tips = getString(R.string.wallet_toast_epay_account_no_null);
        } else if (!ValidatorUtil.isMobile(epayAccount) && !ValidatorUtil.isEmail(epayAccount)) {
            isSucess = false;
            tips = getString(R.string.wallet_toast_get_money_account);
        } else if (TextUtils.isEmpty(realName)) {
            isSucess = false;
            tips = getString(R.string.wallet_toast_reale_name_no_null);
        } else {
            isSucess = true;
        }

        if (!isSucess) {
            CXToastUtil.showShortToast(tips);
        }
        return isSucess;
    }

    private void checkEnabled() {

        String money = etMoeny.getText().toString();
        String epayAccount = etEpayAccount.getText().toString();
        String realName = etRealName.getText().toString();
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(epayAccount) || TextUtils.isEmpty(realName)) {

        } else {

            if (ValidatorUtil.isMobile(epayAccount) || ValidatorUtil.isEmail(epayAccount)) {

            }
        }
    }
}

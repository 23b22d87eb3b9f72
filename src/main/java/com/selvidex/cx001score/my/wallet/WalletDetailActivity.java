/*
 * Shows a single account record passed from MyWalletActivity as the Parcelable extra "dataOne".
 * initData copies its type, status, signed amount, time, serial number and remark into the bound
 * text views.
 */
package com.selvidex.cx001score.my.wallet;

import android.widget.TextView;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.my.wallet.bean.WalletDetailBean;

/**
 * @className: WalletDetailActivity
 * @packageName: com.selvidex.cx001score.my.wallet
 * @description:账户详情
 */
public class WalletDetailActivity extends CXBaseActivity {

    @BindView(R.id.activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_trade_no)
    TextView tvTradeNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_trade_remarks)
    TextView tvTradeRemarks;

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void initView() {
        tvActivityTitle.setText(R.string.wallet_account_detail_info);
    }

    @Override
    protected void initData() {

        // This is the record MyWalletActivity puts in the intent when a list row is tapped.
        WalletDetailBean.WalletDetailListBean dataOne = getIntent().getParcelableExtra("dataOne");

        int lx = dataOne.getType();
        tvType.setText(dataOne.getType_intro());

        int status = dataOne.getStatus();
        tvStatus.setText(dataOne.getStatus_intro());

        // Type 2 gets a minus sign and the outgoing-amount label; every other type gets a plus
        // sign and the incoming label.
        if (lx == 2) {
            tvMoney.setText("-" + dataOne.getAmount());
            tvName.setText("出账金额");
        } else {
            tvMoney.setText("+" + dataOne.getAmount());
            tvName.setText("入账金额");
        }
        tvTime.setText(dataOne.getCreate_time());

        // For type 4 the refund serial number is shown in place of the ordinary serial number.
        if (lx == 4) {
            tvTradeNo.setText(dataOne.getRefund_serial_no());
        } else {
            tvTradeNo.setText(dataOne.getSerial_no());
        }
        tvTradeRemarks.setText(dataOne.getRemark());
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_wallet_detail;
    }
}

/*
 * Shows the wallet's cash balance and a paged list of account records fetched from the finance
 * endpoint. initData loads page 1 with a loading dialog, the pull-up load-more listener fetches
 * the following pages, and a successful withdrawal in PutFoarwardMoneyActivity (result 1001 for
 * request 1000) resets to page 1 and reloads. currentPageIndex is the state shared by these
 * requests: it names the page to fetch next and advances only while the response says more pages
 * remain. Tapping a row opens WalletDetailActivity with that record, and the withdraw button
 * passes the displayed balance text along.
 */
package com.selvidex.cx001score.my.wallet;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.http.CXAPIErrorCode;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.my.adapter.AccountDetailItemAdapter;
import com.selvidex.cx001score.my.wallet.bean.WalletDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @className: MyWalletActivity
 * @packageName: com.selvidex.cx001score.my.wallet
 * @description:我的钱包
 */
public class MyWalletActivity extends CXBaseActivity {

    /**
     * Next page to request, starting at 1; advanced in sendRequest's callback and reset to 1 after
     * a withdrawal.
     */
    private int currentPageIndex = 1;
    @BindView(R.id.activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_cash_balance)
    TextView tvCashBalance;
    @BindView(R.id.bt_just_get_money)
    TextView btJustGetMoney;
    private AccountDetailItemAdapter accountDetailItemAdapter;

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void initView() {
        tvActivityTitle.setText(R.string.wallet_my_wallet);
        tvCashBalance.setText("0.00");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                sendRequest(false);
            }
        });
    }

    @Override
    protected void initData() {
        sendRequest(true);
    }

    /**
     * isShowDialog is handed to the observer to control the loading dialog; only the first load
     * passes true, while load-more and the post-withdrawal reload pass false.
     */
    public void sendRequest(final boolean isShowDialog) {
        // Saved before the request because the callback may increment currentPageIndex; the
        // callback uses it to choose between replacing and appending rows.
        final int requestedPage = currentPageIndex;
        CXHttp.getInstance()
                .cxapiService
                .sendFinanceRequest(currentPageIndex)
                .compose(CXRxSchedulers.<WalletDetailBean>compose())
                .subscribe(new CXBaseObserver<WalletDetailBean>(this, isShowDialog) {
                    @Override
                    public void onHandlerData(WalletDetailBean bean) {

                        // A login-required status opens the login screen and returns before the
                        // balance or list is touched.
                        if (bean.getStatus() == CXAPIErrorCode.HTTP_CODE_PLEASE_LOGIN) {
                            CXLoginActivity.startAction(MyWalletActivity.this);
                            return;
                        }
                        List<WalletDetailBean.WalletDetailListBean> list = null;
                        if (bean != null && bean.getData() != null) {

                            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                list = bean.getData().getList();
                            }
                            // The shown balance is the sum of the finance balance and money
                            // strings, e.g. "12.5" + "3" gives 15.5, formatted as "15.50". Zero
                            // gets the literal "0.00" because the pattern "#.00" prints no leading
                            // zero (0.5 would show as ".50").
                            double money = Double.parseDouble(bean.getData().getFinance().getBalance()) +
                                    Double.parseDouble(bean.getData().getFinance().getMoney());
                            if (money == 0) {
                                tvCashBalance.setText("0.00");
                            } else {
                                DecimalFormat df = new DecimalFormat("#.00");
                                tvCashBalance.setText(df.format(money));
                            }

                            //下一页请求参数
                            WalletDetailBean.WalletModelBean walletModelBean = bean.getData();
                            // When the response's page value equals the page just requested,
                            // load-more is turned off; otherwise the index advances. With a page
                            // value of 3, requests go 1→2 and 2→3, and the third request stops
                            // further loading.
                            if (currentPageIndex == walletModelBean.getPage()) {
                                srl.setEnableLoadMore(false);
                            } else {
                                srl.setEnableLoadMore(true);
                                currentPageIndex++;
                            }
                        }
                        // The first response creates the adapter and attaches it; every later
                        // response updates the existing adapter instead.
                        if (accountDetailItemAdapter == null) {
                            accountDetailItemAdapter = new AccountDetailItemAdapter(itemClickListener);
                            if (list != null && list.size() > 0) {
                                accountDetailItemAdapter.setListData(list);
                            }
                            rvList.setAdapter(accountDetailItemAdapter);
                        } else {
                            // This check runs after the increment above, so it sees the index of
                            // the next page. A first page (a reload after a withdrawal) replaces
                            // the rows; later pages are appended.
                            if (currentPageIndex > 1) {
                                // Ends the load-more animation that SmartRefreshLayout started for
                                // the pull-up.
                                srl.finishLoadmore();
                            }
                            if (list != null && list.size() > 0) {
                                if (requestedPage == 1) {
                                    accountDetailItemAdapter.setNewListData(list);
                                } else {
                                    accountDetailItemAdapter.setListData(list);
                                }
                                // Runs after both the replace and the append path, so the list
                                // redraws with the new rows.
                                accountDetailItemAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_wallet;
    }

    /**
     * The balance text is sent as "dataOne"; PutFoarwardMoneyActivity shows it and uses it as the
     * upper limit for the amount.
     */
    @OnClick(R.id.bt_just_get_money)
    public void onClick(View view) {
        String lxje = tvCashBalance.getText().toString();
        Intent intent = new Intent(MyWalletActivity.this, PutFoarwardMoneyActivity.class);
        intent.putExtra("dataOne", lxje);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PutFoarwardMoneyActivity returns 1001 after a successful withdrawal. Resetting to page 1
        // makes the response replace the rows rather than append them.
        if (requestCode == 1000 && resultCode == 1001) {
            currentPageIndex = 1;
            sendRequest(false);
        }
    }


    /**
     * The position indexes the adapter's current list; the record travels as the Parcelable extra
     * "dataOne" that WalletDetailActivity reads.
     */
    private AccountDetailItemAdapter.OnItemClickListener itemClickListener = new AccountDetailItemAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            List<WalletDetailBean.WalletDetailListBean> wData = accountDetailItemAdapter.getAdapterListData();
            if (wData != null) {
                WalletDetailBean.WalletDetailListBean walletDetailListBean = wData.get(position);
                Intent intent = new Intent(MyWalletActivity.this, WalletDetailActivity.class);
                intent.putExtra("dataOne", walletDetailListBean);
                startActivity(intent);
            }
        }
    };
}

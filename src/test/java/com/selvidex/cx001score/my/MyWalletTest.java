/*
 * Checks the wallet for user 1: balance, paged details loaded by a pull-up, a detail page, and a
 * withdrawal. A withdrawal over the balance is refused locally. A valid one is stored by the
 * server, and when its result returns, the wallet reloads its first page. pullUp fakes the finger
 * gesture on the refresh layout.
 */
package com.selvidex.cx001score.my;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.my.wallet.MyWalletActivity;
import com.selvidex.cx001score.my.wallet.PutFoarwardMoneyActivity;
import com.selvidex.cx001score.my.wallet.WalletDetailActivity;

import org.junit.Test;

/**
 * 钱包: 余额, 明细分页, 明细详情, 提现 (页面自己的检查, 服务器记账后钱包重新加载)
 */
public class MyWalletTest extends MyTestBase {

    /** 列表滚到底后上拉加载更多 */
    private static void pullUp(View srl, RecyclerView list) {
        // The list is scrolled to its last item and laid out, so the refresh layout treats the
        // pull as load-more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // The touches run at times 0 to 3 ms with y falling by 100 each step: y, y-100, y-200,
        // y-300, an upward drag.
        float y = srl.getHeight() - 10;
        // 第一次移动被拦下开始拖动, 第二次拖出距离, 松手加载
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            srl.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 10, y - 100 * i, 0));
        }
    }

    @Test
    public void balancePagedDetailsAndWithdrawal() {
        login();
        MyWalletActivity wallet = clickOpens(openMyPage(), R.id.my_wallet, MyWalletActivity.class);
        RecyclerView list = wallet.findViewById(R.id.rvList);
        // The opening balance is 15.50, and the first page holds 5 entries.
        waitUntil("余额", () -> "15.50".equals(text(wallet, R.id.tv_cash_balance)));
        assertEquals(5, list.getAdapter().getItemCount());

        pullUp(wallet.findViewById(R.id.srl), list);
        // The second page adds one entry, 6 in all. Pulling again adds nothing, since that was the
        // last page.
        waitUntil("第二页", () -> list.getAdapter().getItemCount() == 6);
        pullUp(wallet.findViewById(R.id.srl), list);
        idle();
        assertEquals(6, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        idle();
        // Back at the top, the newest entry is a -2.50 withdrawal. Its detail page shows the
        // failed status.
        assertEquals("-2.50", text(rowAt(list, 0), R.id.tvMoney));
        rowAt(list, 0).performClick();
        WalletDetailActivity detail = next(wallet, WalletDetailActivity.class);
        assertEquals("提现失败", text(detail, R.id.tv_status));
        assertEquals("-2.50", text(detail, R.id.tv_money));

        PutFoarwardMoneyActivity put = clickOpens(wallet, R.id.bt_just_get_money, PutFoarwardMoneyActivity.class);
        type(put, R.id.et_moeny, "20");
        type(put, R.id.et_epay_account, "13800000001");
        type(put, R.id.et_real_name, "王小明");
        click(put, R.id.next_button);
        // 20 is more than the 15.50 balance, so the page refuses with a toast before any request.
        assertEquals("提现金额不能大于可用余额", toast());
        idle();

        type(put, R.id.et_moeny, "5.5");
        click(put, R.id.next_button);
        waitUntil("提现提交", put::isFinishing);
        JsonObject row;
        synchronized (server.store()) {
            // The new withdrawal is the seventh wallet record, at index 6. Its amount is stored as
            // "5.50" from the typed "5.5".
            row = server.store().list("wallet").get(6).getAsJsonObject();
            assertEquals("7.00", server.store().find("finances", "user_id", 1).get("balance").getAsString());
        }
        assertEquals("5.50", row.get("amount").getAsString());
        assertEquals("王小明", row.getAsJsonObject("gathering_account").get("real_name").getAsString());
        assertEquals("13800000001", row.getAsJsonObject("gathering_account").get("account").getAsString());

        // 钱包重新加载第一页
        result(wallet, put);
        waitUntil("新余额", () -> "10.00".equals(text(wallet, R.id.tv_cash_balance)));
        assertEquals(5, list.getAdapter().getItemCount());
        // After the reload, the newest row is -5.50 and pending.
        assertEquals("-5.50", text(rowAt(list, 0), R.id.tvMoney));
        assertEquals("待提现", text(rowAt(list, 0), R.id.tv_order_status));
    }
}

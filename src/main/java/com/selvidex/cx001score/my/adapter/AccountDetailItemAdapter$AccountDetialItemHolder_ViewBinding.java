/*
 * Connects the holder's fields to views in an inflated row and sends clicks on the root layout to
 * the holder's onItemClick; unbind undoes both. The constructor looks up each id in source and
 * throws if a view is absent or of the wrong type. It keeps the clicked view in rootView so that
 * unbind can remove its listener later. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.selvidex.cx001score.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class AccountDetailItemAdapter$AccountDetialItemHolder_ViewBinding implements Unbinder {
    private AccountDetailItemAdapter.AccountDetialItemHolder target;

    private View rootView;

    @UiThread
    public AccountDetailItemAdapter$AccountDetialItemHolder_ViewBinding(final AccountDetailItemAdapter.AccountDetialItemHolder target, View source) {
        this.target = target;

        View view;
        // One view fills the field and also takes the click listener, so it is looked up once and
        // the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.rootView, "field 'rootViewParen' and method 'onItemClick'");
        target.rootViewParen = Utils.castView(view, R.id.rootView, "field 'rootViewParen'", RelativeLayout.class);
        rootView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
        // onItemClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClick(clicked);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvTradeDate = Utils.findRequiredViewAsType(source, R.id.tvTradeDate, "field 'tvTradeDate'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountDetailItemAdapter.AccountDetialItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.rootViewParen = null;
        target.tvMoney = null;
        target.tvTradeDate = null;
        target.tvName = null;
        target.tvOrderStatus = null;

        // Removing the listener also drops the anonymous listener's reference to target.
        rootView.setOnClickListener(null);
        rootView = null;

    }

}

/*
 * Connects HotOrHistoryInfoFragment to its inflated layout. The constructor looks up each
 * annotated view by id, stores it in the fragment's field, and routes clicks on the history header
 * and the clear button to the fragment's onClick. unbind reverses this by nulling the fields and
 * detaching both listeners, and it may run only once.
 */
package com.selvidex.cx001score.score.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HotOrHistoryInfoFragment_ViewBinding implements Unbinder {
    private HotOrHistoryInfoFragment target;

    private View view2131296658;
    private View view2131296557;

    @UiThread
    public HotOrHistoryInfoFragment_ViewBinding(final HotOrHistoryInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has the wrong type, so the layout and fields must stay in step.
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
        target.hotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'hotFlowLayout'", TagFlowLayout.class);
        // The header row is both a bound field and a click target, so it is looked up once, then
        // cast, and the reference is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.llHistorySearch, "field 'llHistorySearch' and method 'onClick'");
        target.llHistorySearch = Utils.castView(view, R.id.llHistorySearch, "field 'llHistorySearch'", LinearLayout.class);
        view2131296658 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'historyFlowLayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.ibClear, "method 'onClick'");
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotOrHistoryInfoFragment target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHot = null;
        target.hotFlowLayout = null;
        target.llHistorySearch = null;
        target.historyFlowLayout = null;

        // Clearing the listeners stops the views from holding the fragment through these anonymous
        // callbacks.
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
    }
}

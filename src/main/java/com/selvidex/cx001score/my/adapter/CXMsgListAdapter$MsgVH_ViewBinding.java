/*
 * Fills the message row holder's four TextView fields from the row view and clears them again on
 * unbind. Each lookup throws if its id is missing or the view is not a TextView. The delete view
 * gets no listener here; the adapter sets one when it binds the row.
 */
package com.selvidex.cx001score.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXMsgListAdapter$MsgVH_ViewBinding implements Unbinder {
    private CXMsgListAdapter.MsgVH target;

    @UiThread
    public CXMsgListAdapter$MsgVH_ViewBinding(CXMsgListAdapter.MsgVH target, View source) {
        this.target = target;

        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'tvMsgTitle'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.delete_menu, "field 'btnDelete'", TextView.class);
        target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.msg_time, "field 'tvMsgTime'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'tvMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CXMsgListAdapter.MsgVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.tvMsgTitle = null;
        target.btnDelete = null;
        target.tvMsgTime = null;
        target.tvMsg = null;

    }

}

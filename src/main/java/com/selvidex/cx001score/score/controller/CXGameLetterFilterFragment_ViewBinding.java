/*
 * Butter Knife binding for CXGameLetterFilterFragment. The constructor looks up the RecyclerView,
 * the empty view and the IndexBar in the inflated layout and assigns them to the fragment's
 * fields, failing if any id is missing. unbind drops the fragment reference and nulls all three
 * fields.
 */
package com.selvidex.cx001score.score.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cx.applibrary.widget.IndexBar;
import com.selvidex.cx001score.R;

public class CXGameLetterFilterFragment_ViewBinding implements Unbinder {
    private CXGameLetterFilterFragment target;

    @UiThread
    public CXGameLetterFilterFragment_ViewBinding(CXGameLetterFilterFragment target, View source) {
        this.target = target;

        target.rvLetterFilter = Utils.findRequiredViewAsType(source, R.id.recyler_view, "field 'rvLetterFilter'", RecyclerView.class);
        target.vEmpty = Utils.findRequiredView(source, R.id.empty_view, "field 'vEmpty'");
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CXGameLetterFilterFragment target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvLetterFilter = null;
        target.vEmpty = null;
        target.indexBar = null;
    }
}

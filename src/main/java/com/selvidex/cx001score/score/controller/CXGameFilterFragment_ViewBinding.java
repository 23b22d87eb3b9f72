/*
 * Butter Knife binding for CXGameFilterFragment. The constructor finds the grid and the empty view
 * in the inflated layout and stores them in the fragment's fields, failing if either id is
 * missing; unbind clears them again.
 */
package com.selvidex.cx001score.score.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;

public class CXGameFilterFragment_ViewBinding implements Unbinder {
    private CXGameFilterFragment target;

    @UiThread
    public CXGameFilterFragment_ViewBinding(CXGameFilterFragment target, View source) {
        this.target = target;

        target.gvGameType = Utils.findRequiredViewAsType(source, R.id.game_grid_view, "field 'gvGameType'", GridView.class);
        target.vEmpty = Utils.findRequiredView(source, R.id.empty_view, "field 'vEmpty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CXGameFilterFragment target = this.target;
        // A second unbind throws, because target is cleared below on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gvGameType = null;
        target.vEmpty = null;
    }
}

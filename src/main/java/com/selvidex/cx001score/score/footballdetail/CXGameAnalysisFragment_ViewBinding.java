/*
 * Connects the four views of the analysis layout to CXGameAnalysisFragment's fields by id, and
 * releases them on unbind. The constructor throws if an id is missing or the view has the wrong
 * type.
 */
package com.selvidex.cx001score.score.footballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.flyco.tablayout.SegmentTabLayout;

public class CXGameAnalysisFragment_ViewBinding implements Unbinder
{
    private CXGameAnalysisFragment target;

    @UiThread
    public CXGameAnalysisFragment_ViewBinding(CXGameAnalysisFragment target, View source)
    {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stl, "field 'tabLayout'", SegmentTabLayout.class);
        target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
        target.viewNoNet = Utils.findRequiredView(source, R.id.view_no_net, "field 'viewNoNet'");
        target.dataView = Utils.findRequiredView(source, R.id.data_view, "field 'dataView'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CXGameAnalysisFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the null check
        // above and throws instead of running twice.
        this.target = null;

        target.tabLayout = null;
        target.flChange = null;
        target.viewNoNet = null;
        target.dataView = null;
    }
}

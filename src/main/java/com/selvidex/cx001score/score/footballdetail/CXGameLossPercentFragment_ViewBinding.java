/*
 * Attaches the eleven views of the odds screen to CXGameLossPercentFragment: the category tabs,
 * four header cells, the odds list, the header row, the data and empty containers, the refresh
 * layout and the root layout. The constructor is marked to run on the UI thread with the inflated
 * layout as source. unbind sets every one of these fields to null and clears target, so calling it
 * a second time throws.
 */
package com.selvidex.cx001score.score.footballdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvidex.cx001score.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CXGameLossPercentFragment_ViewBinding implements Unbinder {
  private CXGameLossPercentFragment target;

  @UiThread
  public CXGameLossPercentFragment_ViewBinding(CXGameLossPercentFragment target, View source) {
    this.target = target;

    // Each field is resolved with findRequiredViewAsType, which fails with a message naming the
    // field when the id is missing or the view has a different class. The strings passed here
    // serve only as that message.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.stl, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.tvColumn1 = Utils.findRequiredViewAsType(source, R.id.column_1, "field 'tvColumn1'", TextView.class);
    target.tvColumn2 = Utils.findRequiredViewAsType(source, R.id.column_2, "field 'tvColumn2'", TextView.class);
    target.tvColumn3 = Utils.findRequiredViewAsType(source, R.id.column_3, "field 'tvColumn3'", TextView.class);
    target.tvColumn4 = Utils.findRequiredViewAsType(source, R.id.column_4, "field 'tvColumn4'", TextView.class);
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.tab_datas, "field 'rvDatas'", RecyclerView.class);
    target.llTableTitle = Utils.findRequiredViewAsType(source, R.id.llTableTitle, "field 'llTableTitle'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'vEmpty'", LinearLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGameLossPercentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above turns any later unbind into an
    // exception.
    this.target = null;

    target.segmentTabLayout = null;
    target.tvColumn1 = null;
    target.tvColumn2 = null;
    target.tvColumn3 = null;
    target.tvColumn4 = null;
    target.rvDatas = null;
    target.llTableTitle = null;
    target.llData = null;
    target.mRefreshLayout = null;
    target.vEmpty = null;
    target.rlParent = null;
  }
}

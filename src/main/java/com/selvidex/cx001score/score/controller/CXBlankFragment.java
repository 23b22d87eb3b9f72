/*
 * Supplies a fixed layout id to the base fragment and leaves its view and data hooks empty, so it
 * holds no state and loads nothing.
 */
package com.selvidex.cx001score.score.controller;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;

/**
 * 比分首页"赛程""赛果"两个 tab 的空白页, 点击 tab 时打开 CXGameScheduleActivity
 */
public class CXBlankFragment extends CXBaseFragment {

    /**
     * Returns a fresh instance with no arguments bundle.
     */
    public static CXBlankFragment newInstance() {
        return new CXBlankFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxblank;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}

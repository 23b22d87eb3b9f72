/*
 * Fragment that only inflates the search no-result layout, with no view or data setup of its own;
 * callers build it through newInstance.
 */
package com.selvidex.cx001score.score.search.fragment;

import android.os.Bundle;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;

/**
 * 搜索无结果页
 */
public class NoResultFragment extends CXBaseFragment {

    /**
     * The value is stored in the arguments Bundle under "analysisType", so it is restored along
     * with the arguments when the fragment is recreated.
     */
    public static NoResultFragment newInstance(int analysisType) {
        NoResultFragment f = new NoResultFragment();
        Bundle b = new Bundle();
        b.putInt("analysisType", analysisType);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_search_no_result;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}

/*
 * Serves CXBaseFragment pages from a list, with titles from a parallel array, both supplied by the
 * caller. notifyDataSetChanged(List) swaps the page list and refreshes the pager.
 */
package com.selvidex.cx001score.score.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selvidex.cx001score.comm.base.CXBaseFragment;

import java.util.List;

/**
 * Fragment适配
 */
public class CXScoreFragmentAdapter extends FragmentStatePagerAdapter {

    private List<CXBaseFragment> fragmentList;

    private String[] mTitles;

    public CXScoreFragmentAdapter(FragmentManager fm, List<CXBaseFragment> fragmentList, String[] mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or out-of-range title gives an empty string instead of an exception.
        return mTitles != null && mTitles.length > position ? mTitles[position] : "";
    }

    @Override
    public CXBaseFragment getItem(int position) {
        // Returns null for a position past the end of the list.
        return fragmentList != null && fragmentList.size() > position ? fragmentList.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    public void notifyDataSetChanged(List<CXBaseFragment> fragmentList) {
        this.fragmentList = fragmentList;
        super.notifyDataSetChanged();
    }

    // 刷新时重建所有页面
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and re-request each page after every notify, so a
        // swapped list takes effect even at unchanged positions.
        return POSITION_NONE;
    }
}

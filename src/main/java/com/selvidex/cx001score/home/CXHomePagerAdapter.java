/*
 * Supplies a home-screen ViewPager with five fragment pages chosen by position 0 to 4, creating a
 * new fragment whenever the pager asks for a page it has not built yet.
 */
package com.selvidex.cx001score.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.selvidex.cx001score.activity.CXWorlCupFragment;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.datas.CXHomeDatasFragment;
import com.selvidex.cx001score.my.CXHomeMyFragment;
import com.selvidex.cx001score.news.CXHomeNewsFragment;
import com.selvidex.cx001score.score.controller.CXHomeScoreFragment;

public class CXHomePagerAdapter extends FragmentPagerAdapter {

    public CXHomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
        // that position, so a fresh instance here is expected.
        CXBaseFragment fragment = null;
        switch (position){
            case 0:{
                fragment = new CXHomeScoreFragment();
                break;
            }
            case 1:{
                fragment = new CXHomeNewsFragment();
                break;
            }
            case 2:{
                fragment = new CXHomeDatasFragment();
                break;
            }
            case 3:{
                fragment = new CXHomeMyFragment();
                break;
            }
            case 4:{
                fragment = new CXWorlCupFragment();
                break;
            }
            default:{
                // Any position outside 0 to 4 throws; getCount keeps the pager from asking for
                // one.
                throw  new RuntimeException("no fragment match the index "+position);
            }

        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates, and the base class detaches the fragment rather than removing it.
        super.destroyItem(container, position, object);
    }

    /**
     * Must equal the number of cases in getItem, or the pager hits the exception.
     */
    public static final int COUNT = 5;
    @Override
    public int getCount() {
        return COUNT;
    }
}

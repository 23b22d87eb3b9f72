package com.selvidex.cx001score.comm.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose finger swiping can be switched off; setCurrentItem still changes the page.
 */
public class CXNoSlidableViewPager extends ViewPager {

    private boolean isCanScroll = true;

    public CXNoSlidableViewPager(Context context) {
        super(context);
    }

    public CXNoSlidableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false: the pager ignores swipes and leaves the touches to its pages.
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}

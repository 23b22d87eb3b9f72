package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout 2.x (not served for the Support Library): told when the user taps a
 * tab of SlidingTabLayout or SegmentTabLayout.
 */
public interface OnTabSelectListener {
    /** A tab other than the current one was tapped; it is now the current tab. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}

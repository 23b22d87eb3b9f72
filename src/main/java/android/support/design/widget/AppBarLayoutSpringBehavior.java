/*
 * Reports the app bar's movement and nested flings to one SpringOffsetCallback, set through
 * setSpringOffsetCallback. Offset changes that go through setTopAndBottomOffset are turned into a
 * pixel difference from the previous offset before the superclass applies the new one. Fling
 * velocity is passed on before the superclass handles the fling.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * AppBarLayout behavior of the game detail screens (set as the app bar's layout_behavior). It
 * tells its callback how far the app bar has just moved, so the chat input below can follow it,
 * and passes on the speed of a fling that reaches the app bar.
 */
public class AppBarLayoutSpringBehavior extends AppBarLayout.Behavior {

    /**
     * Null until setSpringOffsetCallback is called, and both hooks skip the callback while it is
     * null.
     */
    private SpringOffsetCallback mSpringOffsetCallback;

    public AppBarLayoutSpringBehavior() {
    }

    public AppBarLayoutSpringBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpringOffsetCallback(SpringOffsetCallback springOffsetCallback) {
        mSpringOffsetCallback = springOffsetCallback;
    }

    @Override
    public boolean setTopAndBottomOffset(int offset) {
        // Positive while collapsing (the offset falls), negative while expanding.
        int slide = getTopAndBottomOffset() - offset;
        // The old offset has to be read before the superclass stores the new one, or the slide
        // would always be zero. For example, moving from 0 to -40 gives a slide of 40.
        boolean changed = super.setTopAndBottomOffset(offset);
        // A zero slide, such as a repeated call with the same offset, is not reported.
        if (slide != 0 && mSpringOffsetCallback != null) {
            mSpringOffsetCallback.slideOffset(slide);
        }
        return changed;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                 float velocityX, float velocityY, boolean consumed) {
        if (mSpringOffsetCallback != null) {
            // Reported before the superclass handles the fling, whether or not the fling was
            // consumed. The cast drops the fractional part of the velocity.
            mSpringOffsetCallback.springCallback((int) velocityY);
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    public interface SpringOffsetCallback {
        /**
         * slideOffset: pixels the app bar has just moved up (collapsed); negative when it moved
         * down.
         */
        void slideOffset(int slideOffset);

        void springCallback(int velocityY);
    }
}

package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served for the Support Library): a layout around one
 * content view, its XML child. Pulling the content down past the header's height refreshes, pulling
 * it up at its end loads more, and autoRefresh starts a refresh from code. The header sits above the
 * content and the footer below it; they show while pulled, refreshing or loading, until the finish
 * calls put the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View mContent;
    private View mHeader;
    private View mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    /** 手指拖动中：mPullDown 为下拉，否则上拉；mDragOffset 是内容的偏移（下拉为正，上拉为负） */
    private boolean mDragging;
    private boolean mPullDown;
    private int mDragOffset;
    private float mDownY;
    private final int mTouchSlop;
    /** 没有头部或底部高度时触发所需的拖动距离 */
    private final int mMinTrigger;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes such as srlEnableLoadMore are not read here, unlike SmartRefreshLayout;
        // every setting comes from the setters.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinTrigger = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first XML child is used, and it is taken as the content; SmartRefreshLayout
        // also accepts a header and a footer declared as children, which here would be mistaken
        // for the content or left unlaid.
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    @Override
    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header.getView();
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Off: pulling up no longer loads more. */
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * Posted to this view, so the listener called is the one set by then: the screens call this
     * before setOnRefreshListener. Ignored while a refresh or a load is running.
     */
    @Override
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
        requestLayout();
    }

    /** A failed refresh ends the same way; the header has nothing to say about it. */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    public void finishLoadMore() {
        mLoading = false;
        requestLayout();
    }

    /** The older spelling of finishLoadMore. */
    public void finishLoadmore() {
        finishLoadMore();
    }

    private void startRefresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        requestLayout();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        requestLayout();
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            startDragIfPossible(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    startDragIfPossible(dy);
                }
                if (mDragging) {
                    // 阻尼：内容只跟手指走一半
                    mDragOffset = (int) (mPullDown ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (released && mPullDown && mDragOffset >= triggerHeight(mHeader)) {
                        startRefresh();
                    } else if (released && !mPullDown && -mDragOffset >= triggerHeight(mFooter)) {
                        startLoadMore();
                    }
                    mDragOffset = 0;
                    requestLayout();
                }
                return true;
        }
        return true;
    }

    private void startDragIfPossible(float dy) {
        if (mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop) {
            return;
        }
        mPullDown = dy > 0;
        if (mPullDown) {
            mDragging = mRefreshListener != null && !canScroll(mContent, -1);
        } else {
            // Loading more starts only from an upward pull here; SmartRefreshLayout by default
            // also starts it by itself once the list is scrolled to its end.
            mDragging = mEnableLoadMore && mLoadMoreListener != null && !canScroll(mContent, 1);
        }
        mDragOffset = 0;
    }

    /** Whether the view, or a view inside it, can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int triggerHeight(View view) {
        // With no header or footer set, a fixed 60dp pull triggers and nothing is shown above or
        // below, whereas SmartRefreshLayout supplies a default header and footer.
        return view != null && view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : mMinTrigger;
    }

    private static int height(View view) {
        return view == null ? 0 : view.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeader != null) {
            measureChild(mHeader, widthMeasureSpec, unspecified);
        }
        if (mFooter != null) {
            measureChild(mFooter, widthMeasureSpec, unspecified);
        }
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int offset = mDragging ? mDragOffset : mRefreshing ? height(mHeader) : mLoading ? -height(mFooter) : 0;
        if (mContent != null) {
            mContent.layout(0, offset, width, offset + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            mHeader.layout(0, offset - mHeader.getMeasuredHeight(), width, offset);
        }
        if (mFooter != null) {
            int top = b - t + offset;
            mFooter.layout(0, top, width, top + mFooter.getMeasuredHeight());
        }
    }
}

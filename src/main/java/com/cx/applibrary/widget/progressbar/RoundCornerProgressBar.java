/*
 * Draws a horizontal, pill-shaped progress bar whose corner radius is half its height. onDraw
 * paints the full background shape first, then reuses the same rect with its right edge pulled in
 * to paint the filled part. The setters only store a value and invalidate.
 */
package com.cx.applibrary.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cx.applibrary.Utils;

/**
 * 圆角进度条: a horizontal bar with round ends. The progress (0 to 100) fills it from the left in
 * the progress colour over the background colour.
 */
public class RoundCornerProgressBar extends View {

    private static final float MAX = 100f;

    private float mProgress;
    private int mProgressColor = Color.parseColor("#55a7de");
    private int mBackgroundColor = Color.parseColor("#e7e7e7");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public RoundCornerProgressBar(Context context) {
        super(context);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Also the "progress" property that ObjectAnimator animates.
     */
    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        mBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Utils.dp2px(getResources(), 6);
        // Width follows the parent's measure spec; height defaults to 6dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(mBackgroundColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // Progress is clamped to 0..100 and scaled to 0..1. For example, progress 40 on a 300px
        // bar fills up to x = 120. Negative progress draws no fill.
        float ratio = Math.max(0, Math.min(MAX, mProgress)) / MAX;
        if (ratio > 0) {
            // mRect is reused, so the background has to be drawn before its right edge is moved
            // here.
            mRect.right = getWidth() * ratio;
            mPaint.setColor(mProgressColor);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}

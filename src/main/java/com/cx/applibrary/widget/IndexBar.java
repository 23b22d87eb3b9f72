/*
 * Draws a vertical column of letters, A to Z unless setLetters replaces them, and turns touches
 * into letter picks. onMeasure asks for a fixed 16dp per letter. Drawing and touch handling
 * instead split the real laid-out height evenly through cellHeight, so the drawn cells and the
 * touch cells always match. mLastIndex is the touch state shared across events: it stops repeat
 * reports within one gesture and is reset when the gesture ends.
 */
package com.cx.applibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.cx.applibrary.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字母索引条: the letters stacked in equal cells from top to bottom. Touching or sliding over a
 * letter reports it once to the listener, with its index.
 */
public class IndexBar extends View {

    private List<String> mLetters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Preferred cell height in pixels, used only for measuring; the real cell size comes from
     * cellHeight.
     */
    private int mCellHeight;
    /**
     * Index last reported in the current gesture, or -1 between gestures, so the first touch of a
     * gesture always reports.
     */
    private int mLastIndex = -1;
    private OnLetterChangeListener mListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCellHeight = (int) Utils.dp2px(getResources(), 16);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The caller's list is kept as is, not copied. requestLayout is needed because the measured
     * height depends on the letter count.
     */
    public void setLetters(List<String> letters) {
        mLetters = letters;
        requestLayout();
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) Utils.dp2px(getResources(), 20) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(mCellHeight * mLetters.size() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float cellHeight() {
        // Inner height divided by the letter count; for example, 416px with 26 letters gives 16px
        // cells. It returns zero for an empty list instead of dividing by zero.
        return mLetters.isEmpty() ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            // Baseline so that the letter is centred in its cell.
            float y = getPaddingTop() + cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mLetters.get(i), x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellHeight();
                // With no letters or no height, the event is still consumed but nothing is
                // reported.
                if (cell <= 0) return true;
                // For example, with 16px cells and no top padding, a touch at y = 40 gives index 2
                // (C). Touches above or below the bar are clamped to the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(mLetters.size() - 1, index));
                if (index != mLastIndex) {
                    mLastIndex = index;
                    if (mListener != null) {
                        mListener.onLetterChange(index, mLetters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared so that touching the same letter again in a new gesture is reported
                // again.
                mLastIndex = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnLetterChangeListener {
        void onLetterChange(int index, String letter);
    }
}

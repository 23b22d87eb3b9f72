/*
 * Draws a circular progress ring sized to the smaller side of the view. Each setter stores one
 * value and invalidates. onDraw derives all geometry from the current size and paints a full
 * background circle, then the gradient arc over it, then the centred text. Progress is stored
 * unclamped and limited to -100..100 only when drawn.
 */
package com.cx.applibrary.widget.circlepcrogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cx.applibrary.Utils;

/**
 * 圆环进度: a ring in the background colour with an arc from 12 o'clock for the progress (0 to
 * 100), shaded from the start to the end colour. A negative progress draws the arc anticlockwise.
 * An optional text is drawn in the middle.
 */
public class CircleProgressBar extends View {

    /**
     * Progress value of a full circle.
     */
    private static final float MAX = 100f;

    /**
     * Raw value as set; it may lie outside -100..100 and is clamped only in onDraw.
     */
    private float mProgress;
    /**
     * Start and end colours are equal by default, so the arc looks single-coloured until one of
     * them is changed.
     */
    private int mStartColor = Color.parseColor("#f36376");
    private int mEndColor = Color.parseColor("#f36376");
    private int mBackgroundColor = Color.parseColor("#e7e7e7");
    private String mText;
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Matrix mMatrix = new Matrix();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /**
     * Also the "progress" property that ObjectAnimator animates.
     */
    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressStartColor(int color) {
        mStartColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        mEndColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        mBackgroundColor = color;
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Utils.dp2px(getResources(), 60);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float diameter = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the diameter, and the radius is pulled in by half the stroke so
        // the ring stays inside the view. For example, a 180px view gives an 18px stroke and an
        // 81px radius.
        float stroke = diameter / 10f;
        float radius = (diameter - stroke) / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mRingPaint.setStrokeWidth(stroke);

        // The shared paint may still hold the gradient from the previous frame, which would
        // otherwise cover the background colour.
        mRingPaint.setShader(null);
        mRingPaint.setColor(mBackgroundColor);
        canvas.drawCircle(cx, cy, radius, mRingPaint);

        // For example, progress 25 gives 90 degrees, -50 gives -180 (drawn anticlockwise), and 150
        // is clamped to 360.
        float sweep = 360f * Math.max(-MAX, Math.min(MAX, mProgress)) / MAX;
        if (sweep != 0) {
            // Rebuilt on every draw because it depends on the current centre and colours.
            SweepGradient gradient = new SweepGradient(cx, cy, mStartColor, mEndColor);
            // The gradient starts at 3 o'clock; turned to start with the arc at 12 o'clock.
            mMatrix.setRotate(-90, cx, cy);
            gradient.setLocalMatrix(mMatrix);
            mRingPaint.setShader(gradient);
            // A start angle of -90 is 12 o'clock, and useCenter false draws only the arc rather
            // than a wedge.
            canvas.drawArc(mRect, -90, sweep, false, mRingPaint);
        }

        if (mText != null) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // The baseline is chosen so that the text's ascent-to-descent box is centred on cy.
            canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }
}

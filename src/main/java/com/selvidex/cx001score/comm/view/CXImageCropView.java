/*
 * Image view that lets the user drag and pinch-zoom a bitmap under a fixed crop frame centred in
 * the view, then cut that frame out as a new bitmap. Touch events update a shared transform
 * matrix, the overlay darkens everything outside the frame on every draw, and getCropImage copies
 * the frame's pixels from the view's drawing cache. The frame size comes from layout attributes or
 * the setters and must be non-zero before a crop.
 */
package com.selvidex.cx001score.comm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;

public class CXImageCropView extends AppCompatImageView implements View.OnTouchListener {
	private static final String TAG = "VZImageCropView2";

	/**
	 * matrix is the live transform; savedMatrix holds it as of the last touch-down or pinch start,
	 * and each move rebuilds matrix from it.
	 */
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();

	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private int mode = NONE;

	private PointF start = new PointF();
	private PointF mid = new PointF();
	/**
	 * Finger distance when the pinch started, used as the denominator of the zoom factor.
	 */
	private float oldDist = 1f;

	private Paint mPaint;
	private int mCameraWidth;

	public void setCameraWidth(int cameraWidth) {
		this.mCameraWidth = cameraWidth;
	}

	public void setCameraHeight(int cameraHeight) {
		this.mCameraHeight = cameraHeight;
	}

	private int mCameraHeight;
	private int mOverlayColor = 0xaa000000;

	public CXImageCropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Reads the frame height, width and overlay colour from the CropImageView attributes by
		// index, defaulting to 0, 0 and a translucent black; the array is recycled even if a read
		// throws.
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.CropImageView);
		try {
			mCameraWidth = array.getDimensionPixelSize(
					1, 0);
			mCameraHeight = array.getDimensionPixelSize(
					0, 0);
			mOverlayColor = array.getColor(
					2, 0xaa000000);
		} finally {
			array.recycle();
		}
		mPaint = new Paint();
		setOnTouchListener(this);

	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		if (bitmap != null) {
			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();
			int screenWidth = CXDeviceUtil.getScreenWidth(getContext());
			int screenHeight = CXDeviceUtil.getScreenHeight(getContext());
			// Centres the bitmap on the screen, not the view, by posting a translation onto the
			// current matrix; a 600x400 bitmap on a 1080x1920 screen moves by (240, 760).
			matrix.postTranslate(screenWidth / 2 - bitmapWidth / 2,
					screenHeight / 2 - bitmapHeight / 2);
			setImageMatrix(matrix);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// 手指压下屏幕
		case MotionEvent.ACTION_DOWN:
			// 记录触摸点坐标
			savedMatrix.set(matrix);// 设置初始图片的矩阵
			start.set(event.getX(), event.getY());
			Log.d(TAG, "mode=DRAG");
			mode = DRAG;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			Log.d(TAG, "oldDist=" + oldDist);
			// A pinch that starts with fingers 10 px or less apart is ignored, which keeps the
			// later ratio from dividing by a near-zero distance.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				midPoint(mid, event); // 中心点
				mode = ZOOM;
				Log.d(TAG, "mode=ZOOM");
			}
			break;
		// 手指离开屏幕
		case MotionEvent.ACTION_POINTER_UP:// 有手指离开屏幕，但屏幕还有触点
		case MotionEvent.ACTION_UP:
			// Lifting any finger ends the gesture, so a finger left on screen does not drag until
			// it is pressed again.
			mode = NONE;
			Log.d(TAG, "mode=NONE");
			break;

		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) { // 拖拽
				// 根据当前触点坐标与手指按下时坐标，计算出拖动距离
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY()
						- start.y);
			} else if (mode == ZOOM) { // 缩放
				float newDist = spacing(event);
				Log.d(TAG, "newDist=" + newDist);
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					// Fingers moving from 100 px to 150 px apart give a factor of 1.5, applied
					// about the midpoint recorded when the pinch began.
					float tScale = (newDist / oldDist);
					matrix.postScale(tScale, tScale, mid.x, mid.y);
				}
			}
			break;
		}

		view.setImageMatrix(matrix);
		return true;
	}

	/**
	 * 两点的距离
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * 两点的中点
	 */
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawCamera(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void drawCamera(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		mPaint.setColor(mOverlayColor);
		int l = getCameraLeft();
		int t = getCameraTop();
		int r = getCameraRight();
		int b = getCameraBottom();

		// Four rectangles cover the view outside the frame: a full-width top band, left and right
		// bands beside the frame, and a full-width bottom band; for a 1080x1920 view and a 600x600
		// frame the clear area runs from (240, 660) to (840, 1260).
		canvas.drawRect(0, 0, w, t, mPaint);
		canvas.drawRect(0, t, l, b, mPaint);
		canvas.drawRect(r, t, w, b, mPaint);
		canvas.drawRect(0, b, w, h, mPaint);
	}

	public int getCameraLeft() {
		return getWidth() / 2 - mCameraWidth / 2;
	}

	public int getCameraTop() {
		return getHeight() / 2 - mCameraHeight / 2;
	}

	public int getCameraRight() {
		return (getWidth() / 2 + mCameraWidth / 2);
	}

	public int getCameraBottom() {
		return (getHeight() / 2 + mCameraHeight / 2);
	}

	public Bitmap getCropImage() {
		if (mCameraWidth == 0 || mCameraHeight == 0) {
			throw new IllegalArgumentException(
					"you must set cameraWidth and cameraHeight before getCropImage");
		}
		// The crop is taken in view coordinates from the frame's left and top, so it holds what is
		// drawn inside the frame; the overlay lies outside that area.
		return Bitmap.createBitmap(getDrawingCacheBitmap(), getCameraLeft(),
				getCameraTop(), mCameraWidth, mCameraHeight);
	}

	private Bitmap getDrawingCacheBitmap() {
		setDrawingCacheEnabled(true);
		buildDrawingCache();
		return getDrawingCache();
	}
}

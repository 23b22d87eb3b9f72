/*
 * Custom RelativeLayout that shows a title over two horizontal bars whose widths give the ratio of
 * a left count to a right count. The constructors inflate the layout and bind the three child
 * views. setViewData must run after that, because it writes the title, colours and bar widths
 * through those views. Two non-zero counts split 120dp by ratio; if either count is zero, both
 * bars become equal halves of 240dp and each zero side is greyed.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;

/**
 * @Package com.selvidex.cx001score.score.footballdetail.view
 * @describe 对比柱子
 **/
public class CXContrastView extends RelativeLayout {

    @BindView(R.id.text_title)
    TextView tvTitle;
    @BindView(R.id.left)
    View leftBar;
    @BindView(R.id.right)
    View rightBar;

    private int mLeftNum = 1;
    private int mRightNum = 1;

    private String mTitle = "";

    private int width = 0;
    private int height = 0;

    public CXContrastView(Context context) {
        this(context, null);
    }

    public CXContrastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CXContrastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as root makes the layout's views children of this view, so the bind that
     * follows can find them.
     */
    private void initView(Context context) {
        View rootView = inflate(context, R.layout.view_contrast_football, this);
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
    }

    public void setViewData(String mTitle, int mLeftNum, int mRightNum) {
        this.mTitle = mTitle;
        this.mLeftNum = mLeftNum;
        this.mRightNum = mRightNum;
        int maxDp = 240;
        if (this.mLeftNum == 0 && this.mRightNum == 0) {
            leftBar.setBackgroundColor(Color.parseColor("#f3f3f3"));
            rightBar.setBackgroundColor(Color.parseColor("#f3f3f3"));
            this.mLeftNum = 1;
            this.mRightNum = 1;
        } else if (this.mLeftNum == 0) {
            this.mLeftNum = this.mRightNum;
            leftBar.setBackgroundColor(Color.parseColor("#f3f3f3"));
        } else if (this.mRightNum == 0) {
            this.mRightNum = this.mLeftNum;
            rightBar.setBackgroundColor(Color.parseColor("#f3f3f3"));
        } else {
            maxDp = 120;
        }
        tvTitle.setText(this.mTitle);
        // After the branches above, the sum is zero only when two non-zero counts cancel, such as
        // 2 and -2; the guard then divides by 1.
        int alLeftRightNum = (this.mLeftNum + this.mRightNum == 0) ? 1 : this.mLeftNum + this.mRightNum;
        RelativeLayout.LayoutParams leftParams = (LayoutParams) leftBar.getLayoutParams();
        // Multiplying before dividing keeps integer precision. With left 3, right 1 and P =
        // dp2px(120), the widths are 3P/4 and P/4, truncated to whole pixels.
        leftParams.width = (CXDeviceUtil.dp2px(getContext(), maxDp) * this.mLeftNum / alLeftRightNum) ;
        leftBar.setLayoutParams(leftParams);
        RelativeLayout.LayoutParams rightParams = (LayoutParams) rightBar.getLayoutParams();
        rightParams.width = (CXDeviceUtil.dp2px(getContext(),maxDp) * this.mRightNum / alLeftRightNum);
        rightBar.setLayoutParams(rightParams);
    }

    /**
     * Utility to return a default size. Uses the supplied size if the
     * MeasureSpec imposed no constraints. Will get larger if allowed
     * by the MeasureSpec.
     *
     * @param size     Default size for this view
     * @param measureSpec Constraints imposed by the parent
     * @return The size this view should be.
     */
    public static int getDefaultSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Size 100 with UNSPECIFIED returns 100. AT_MOST and EXACTLY both return the spec size, so
        // AT_MOST 50 returns 50 even though it is below the default.
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

}

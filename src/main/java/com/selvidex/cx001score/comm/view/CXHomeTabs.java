/*
 * Bottom tab bar for the home screen that inflates a layout holding a radio group of five tab
 * buttons and listens to each button's checked state. A checked change is mapped from the button's
 * view id to one of the ID_ constants and passed to the registered listener, while setChecked goes
 * the other way, from a constant to a button. The world cup tab can be hidden or given check-state
 * images at run time. The listener must be set before a tab is checked, or that change is not
 * reported.
 */
package com.selvidex.cx001score.comm.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXLogUtils;

/**
 * 首页的tab
 */

public class CXHomeTabs extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "CXHomeTabs";

    /**
     * Tab ids used both by setChecked and in onTabChanged callbacks; they are not view ids.
     */
    public static final int ID_SCORE = 0;
    public static final int ID_NEWS = 1;
    public static final int ID_DATAS = 2;
    public static final int ID_MY = 3;
    public static final int ID_WORLD_CUP = 4;

    private RadioGroup mTabGroup;
    private RadioButton mScoreRadioButton;
    private RadioButton mNewsRadioButton;
    private RadioButton mDatasRadioButton;
    private RadioButton mMyRadioButton;
    private RadioButton mWorldCupRadioButton;

    private CXOnHomeTabChangedListener mListener;


    public CXHomeTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as root, so the tab layout becomes a child of this
        // RelativeLayout and the findViewById calls below can reach its buttons.
        LayoutInflater.from(context).inflate(R.layout.tabs_home_bottom, this);
        mTabGroup = (RadioGroup) findViewById(R.id.tabs);
        mScoreRadioButton = (RadioButton) findViewById(R.id.home_tab_score);
        mNewsRadioButton = (RadioButton) findViewById(R.id.home_tab_news);
        mWorldCupRadioButton = (RadioButton) findViewById(R.id.home_tab_world_cup);
        mDatasRadioButton = (RadioButton) findViewById(R.id.home_tab_datas);
        mMyRadioButton = (RadioButton) findViewById(R.id.home_tab_my);

        mScoreRadioButton.setOnCheckedChangeListener(this);
        mNewsRadioButton.setOnCheckedChangeListener(this);
        mWorldCupRadioButton.setOnCheckedChangeListener(this);
        mDatasRadioButton.setOnCheckedChangeListener(this);
        mMyRadioButton.setOnCheckedChangeListener(this);
    }


    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setVisibilityWorldCupActivity(int visibility) {
        mWorldCupRadioButton.setVisibility(visibility);
    }

    public void loadWorldCupTabImage(Drawable mUncheckedDrawable, Drawable mCheckedDrawable){
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The checked state is added first because a StateListDrawable uses the first state that
        // matches, and the empty state set matches every state; in the other order the checked
        // image would never show.
        stateListDrawable.addState(new int[] { android.R.attr.state_checked }, mCheckedDrawable);
        stateListDrawable.addState(new int[] {}, mUncheckedDrawable);
        // setCompoundDrawables draws with the bounds as given, so they are set here from the
        // unchecked image's minimum size, and both images are drawn at that size above the text.
        stateListDrawable.setBounds(0, 0, mUncheckedDrawable.getMinimumWidth(), mUncheckedDrawable.getMinimumHeight());
        mWorldCupRadioButton.setCompoundDrawables(null, stateListDrawable, null, null);
    }

    /**
     * An id outside the five constants is ignored; checking a button that is already checked fires
     * no change event, so the listener is not called again.
     */
    public void setChecked(int id) {
        switch (id) {
            case ID_SCORE:
                mScoreRadioButton.setChecked(true);
                break;
            case ID_NEWS:
                mNewsRadioButton.setChecked(true);
                break;
            case ID_DATAS:
                mDatasRadioButton.setChecked(true);
                break;
            case ID_MY:
                mMyRadioButton.setChecked(true);
                break;
            case ID_WORLD_CUP:
                mWorldCupRadioButton.setChecked(true);
                break;
        }
    }

    public void setOnTabChangedListener(CXOnHomeTabChangedListener l) {
        mListener = l;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A switch calls this for the button being unchecked as well; only the newly checked one
        // is reported.
        if (isChecked && mListener != null) {
            CXLogUtils.d(TAG, "radiobutton checked change, isChecked="
                    + isChecked);
            switch (buttonView.getId()) {
                case R.id.home_tab_datas:
                    mListener.onTabChanged(ID_DATAS);
                    break;
                case R.id.home_tab_my:
                    mListener.onTabChanged(ID_MY);
                    break;

                case R.id.home_tab_news:
                    mListener.onTabChanged(ID_NEWS);
                    break;

                case R.id.home_tab_score:
                    mListener.onTabChanged(ID_SCORE);
                    break;

                case R.id.home_tab_world_cup:
                    mListener.onTabChanged(ID_WORLD_CUP);
                    break;
            }
        }
    }

    public interface CXOnHomeTabChangedListener {
        public void onTabChanged(int id);
    }

}

/*
 * Compound view that inflates a goal-notice layout into itself and fills its text fields from a
 * GoalIn bean. Every constructor funnels into the three-argument one, which calls init to inflate
 * the layout and cache the five TextViews. setViewData then copies the host and guest names, both
 * scores and the time flag into those fields, so it relies on construction having finished.
 */
package com.selvidex.cx001score.score.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.footballscore.bean.GoalIn;

public class CXGoalInView extends RelativeLayout {

    private TextView tvHostScore;
    private TextView tvGuestScore;
    private TextView tvTimeFlag;
    private TextView tvHostName;
    private TextView tvGuestName;

    public CXGoalInView(Context context) {
        this(context, null);
    }

    public CXGoalInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CXGoalInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout to this RelativeLayout, so the
        // returned view is this view and the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_cx_goal_in,this);
        tvHostName = view.findViewById(R.id.host_team);
        tvGuestName = view.findViewById(R.id.guest_team);
        tvHostScore = view.findViewById(R.id.host_score);
        tvGuestScore = view.findViewById(R.id.guest_score);
        tvTimeFlag = view.findViewById(R.id.tvTimeFlag);
    }

    /**
     * 设置视图
     */
    public void setViewData(GoalIn goalIn) {
        tvHostName.setText(goalIn.getHostName());
        tvGuestName.setText(goalIn.getGuestName());
        tvHostScore.setText(goalIn.getHostScore());
        tvGuestScore.setText(goalIn.getGuestScore());
        // An apostrophe is appended to the time flag, so a flag of 45 shows as 45'.
        tvTimeFlag.setText(goalIn.getTimeFlag() + "'");
    }

    /**
     * 谁进球
     */
    private void setWhoGoalIn(boolean who) {

    }

    /**
     * 进球动画
     */
    public void runGoal() {

    }
}

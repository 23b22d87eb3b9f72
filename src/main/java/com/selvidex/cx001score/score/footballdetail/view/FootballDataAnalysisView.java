/*
 * Fills a match-statistics panel from one FStatDataBean. The constructor looks up every widget
 * once. loadDataUi then fills each statistic section that is present: three ring charts with home
 * and away counts, two horizontal bars with counts, and three text-only counters. The
 * animaitonFlag field, set through setAnimaitonFlag, decides whether each chart animates from zero
 * to its value or jumps straight to it. The flag therefore has to be set before loadDataUi runs.
 */
package com.selvidex.cx001score.score.footballdetail.view;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.cx.applibrary.widget.circlepcrogress.CircleProgressBar;
import com.cx.applibrary.widget.progressbar.RoundCornerProgressBar;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.model.live.FStatSocketBean;

/**
 * 描述：足球数据分析视图
 *
 */

public class FootballDataAnalysisView {
    /**
     * Each of the three ring panels is a container view holding a CircleProgressBar, a title and a
     * left/right number pair, and all three containers use the same child ids.
     */
    private View viewAttack;
    private CircleProgressBar dpAttack;
    private TextView tvAttackTitle;
    private TextView tvAttackLeft;
    private TextView tvAttackRight;

    private View viewDangerousAttack;
    private CircleProgressBar dpDangerousAttack;
    private TextView tvDangerousAttackTitle;
    private TextView tvDangerousAttackLeft;
    private TextView tvDangerousAttackRight;

    private View viewControlRate;
    private CircleProgressBar dpControlRate;
    private TextView tvControlRateTitle;
    private TextView tvControlRateLeft;
    private TextView tvControlRateRight;

    /**
     * Each horizontal bar sits between a host count on its left and a guest count on its right.
     */
    private TextView tvHostShotDoor;
    private RoundCornerProgressBar rpbOne;
    private TextView tvGuestShotDoor;

    private TextView tvHostJectionValve;
    private RoundCornerProgressBar rpbTwo;
    private TextView tvGuestJectionValve;

    /**
     * These six counters are text only and have no chart.
     */
    private TextView tvHostJiaoqiu;
    private TextView tvHostHongpai;
    private TextView tvHostHuangpai;

    private TextView tvGuestJiaoqiu;
    private TextView tvGuestHongpai;
    private TextView tvGuestHuangpai;

    /**
     * Defaults to false, so charts jump to their values unless setAnimaitonFlag(true) was called
     * before loadDataUi.
     */
    private boolean animaitonFlag;

    /**
     * The root view must contain all the ids below, or findViewById returns null and the next call
     * on that widget throws. The children of the ring panels are found inside their own container
     * because the three containers share ids; a lookup on the root would return the first match
     * each time.
     */
    public FootballDataAnalysisView(View view){
        viewAttack=view.findViewById(R.id.viewAttack);
        dpAttack=viewAttack.findViewById(R.id.donut_progress);
        tvAttackTitle=viewAttack.findViewById(R.id.titleName);
        // Titles are set only here, so later loadDataUi calls change only numbers and progress.
        tvAttackTitle.setText(R.string.txt_football_attack);
        tvAttackLeft=viewAttack.findViewById(R.id.tvLeft);
        tvAttackRight=viewAttack.findViewById(R.id.tvRight);

        viewDangerousAttack=view.findViewById(R.id.viewDangerousAttack);
        dpDangerousAttack=viewDangerousAttack.findViewById(R.id.donut_progress);
        tvDangerousAttackTitle=viewDangerousAttack.findViewById(R.id.titleName);
        tvDangerousAttackTitle.setText(R.string.txt_football_dangerous_attack);
        tvDangerousAttackLeft=viewDangerousAttack.findViewById(R.id.tvLeft);
        tvDangerousAttackRight=viewDangerousAttack.findViewById(R.id.tvRight);

        viewControlRate=view.findViewById(R.id.viewControlRate);
        dpControlRate=viewControlRate.findViewById(R.id.donut_progress);
        tvControlRateTitle=viewControlRate.findViewById(R.id.titleName);
        tvControlRateTitle.setText(R.string.txt_football_control_rate);
        tvControlRateLeft=viewControlRate.findViewById(R.id.tvLeft);
        tvControlRateRight=viewControlRate.findViewById(R.id.tvRight);

        tvHostShotDoor=view.findViewById(R.id.tvHostShotDoor);
        rpbOne=view.findViewById(R.id.rpbOne);
        tvGuestShotDoor=view.findViewById(R.id.tvGuestShotDoor);

        tvHostJectionValve=view.findViewById(R.id.tvHostJectionValve);
        rpbTwo=view.findViewById(R.id.rpbTwo);
        tvGuestJectionValve=view.findViewById(R.id.tvGuestJectionValve);

        tvHostJiaoqiu=view.findViewById(R.id.tvHostJiaoqiu);
        tvHostHongpai=view.findViewById(R.id.tvHostHongpai);
        tvHostHuangpai=view.findViewById(R.id.tvHostHuangpai);

        tvGuestJiaoqiu=view.findViewById(R.id.tvGuestJiaoqiu);
        tvGuestHongpai=view.findViewById(R.id.tvGuestHongpai);
        tvGuestHuangpai=view.findViewById(R.id.tvGuestHuangpai);
    }

    /**
     * A null data object is ignored. Each section is filled only when its FStatBean is non-null,
     * so a missing section keeps whatever the widgets showed from an earlier call.
     */
    public void loadDataUi(FStatSocketBean.FStatDataBean data) {
        if (data == null) return;
        /**
         * 进攻
         */
        FStatSocketBean.FStatBean attack = data.getAttack();
        if (attack != null) {
            // Appending "" makes the argument a String, so the CharSequence overload of setText is
            // used; an int passed directly would be read as a string resource id.
            tvAttackLeft.setText(attack.getHome() + "");
            tvAttackRight.setText(attack.getAway() + "");
            // The home_rate string is parsed, divided by 100, multiplied by 100 and truncated, so
            // "62.5" gives 62. A null or non-numeric home_rate throws out of loadDataUi, and the
            // sections after it are not filled.
            int attack_rate = (int) (Float.parseFloat(attack.getHome_rate()) / 100 * 100);
            // The ring colours are reapplied on every call, using resources taken from the
            // application instance rather than from the view.
            dpAttack.setProgressBackgroundColor(CXApplication.getInstance().getResources().getColor(R.color.color_55a7de));
            dpAttack.setProgressStartColor(CXApplication.getInstance().getResources().getColor(R.color.color_f36376));
            dpAttack.setProgressEndColor(CXApplication.getInstance().getResources().getColor(R.color.color_f36376));
            // A new ObjectAnimator drives the "progress" property, which it resolves by reflection
            // to the ring's setProgress setter, over 1000 ms with easing that slows near the end.
            if(animaitonFlag) {
                ObjectAnimator animator = new ObjectAnimator();
                // The ring receives the negated rate: 62 animates from 0 to -62. Each call
                // restarts from 0, so a refresh with the flag on redraws the ring from empty.
                animator.setFloatValues(0, -attack_rate);
                animator.setDuration(1000);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setPropertyName("progress");
                animator.setTarget(dpAttack);
                animator.start();
            }else{
                // Without animation, the same negated value is applied at once.
                dpAttack.setProgress(-attack_rate);
            }
        }
        /**
         * 危险进攻
         */
        FStatSocketBean.FStatBean danger_attack = data.getDanger_attack();
        if (danger_attack != null) {
            dpDangerousAttack.setProgressBackgroundColor(CXApplication.getInstance().getResources().getColor(R.color.color_55a7de));
            dpDangerousAttack.setProgressStartColor(CXApplication.getInstance().getResources().getColor(R.color.color_f36376));
            dpDangerousAttack.setProgressEndColor(CXApplication.getInstance().getResources().getColor(R.color.color_f36376));
            tvDangerousAttackLeft.setText(danger_attack.getHome() + "");
            tvDangerousAttackRight.setText(danger_attack.getAway() + "");
            // Same conversion as for attack: "40" gives 40, and the ring is set to -40.
            int danger_attack_rate = (int) (Float.parseFloat(danger_attack.getHome_rate()) / 100 * 100);
            if(animaitonFlag) {
                ObjectAnimator animator = new ObjectAnimator();
                animator.setFloatValues(0, -danger_attack_rate);
                animator.setDuration(1000);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setPropertyName("progress");
                animator.setTarget(dpDangerousAttack);
                animator.start();
            }else {
                dpDangerousAttack.setProgress(-danger_attack_rate);
            }
        }
        /**
         * 控球率
         */
        FStatSocketBean.FStatBean control_rate = data.getControl_rate();
        if (control_rate != null) {
            dpControlRate.setProgressBackgroundColor(CXApplication.getInstance().getResources().getColor(R.color.color_55a7de));
            dpControlRate.setProgressStartColor(CXApplication.getInstance().getResources().getColor(R.color.color_f36376));
            dpControlRate.setProgressEndColor(CXApplication.getInstance().getResources().getColor(R.color.color_f36376));
            tvControlRateLeft.setText(control_rate.getHome() + "");
            tvControlRateRight.setText(control_rate.getAway() + "");
            // Same conversion again; the control-rate ring also receives the negated value.
            int control_rate_progress = (int) (Float.parseFloat(control_rate.getHome_rate()) / 100 * 100);
            if(animaitonFlag) {
                ObjectAnimator animator = new ObjectAnimator();
                animator.setFloatValues(0, -control_rate_progress);
                animator.setDuration(1000);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setPropertyName("progress");
                animator.setTarget(dpControlRate);
                animator.start();
            }else {
                dpControlRate.setProgress(-control_rate_progress);
            }
        }
        /**
         * 射门
         */
        FStatSocketBean.FStatBean shoot = data.getShoot();
        if (shoot != null) {
            tvHostShotDoor.setText(shoot.getHome() + "");
            tvGuestShotDoor.setText(shoot.getAway() + "");
            rpbOne.setProgressColor(CXApplication.getInstance().getResources().getColor(R.color.color_f36376));
            rpbOne.setProgressBackgroundColor(CXApplication.getInstance().getResources().getColor(R.color.color_55a7de));
            // Same truncated percentage, but the bar receives it positive, so "55.8" gives
            // progress 55.
            int shoot_rate = (int) (Float.parseFloat(shoot.getHome_rate()) / 100 * 100);
            if(animaitonFlag) {
                ObjectAnimator animator = new ObjectAnimator();
                animator.setFloatValues(0, shoot_rate);
                animator.setDuration(1000);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setPropertyName("progress");
                animator.setTarget(rpbOne);
                animator.start();
            }else {
                rpbOne.setProgress(shoot_rate);
            }
        }
        /**
         * 射正
         */
        FStatSocketBean.FStatBean shoot_wide = data.getShoot_wide();
        // The second bar and its two counts come from the shoot_wide section.
        if (shoot_wide != null) {
            rpbTwo.setProgressColor(CXApplication.getInstance().getResources().getColor(R.color.color_f36376));
            rpbTwo.setProgressBackgroundColor(CXApplication.getInstance().getResources().getColor(R.color.color_55a7de));
            tvHostJectionValve.setText(shoot_wide.getHome() + "");
            tvGuestJectionValve.setText(shoot_wide.getAway() + "");
            int shoot_wide_rate = (int) (Float.parseFloat(shoot_wide.getHome_rate()) / 100 * 100);
            if(animaitonFlag) {
                ObjectAnimator animator = new ObjectAnimator();
                animator.setFloatValues(0, shoot_wide_rate);
                animator.setDuration(1000);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setPropertyName("progress");
                animator.setTarget(rpbTwo);
                animator.start();
            }else {
                rpbTwo.setProgress(shoot_wide_rate);
            }
        }
        /**
         * 角球
         */
        FStatSocketBean.FStatBean corner = data.getCorner();
        // Corners and both card counts only update text; a null section leaves its two labels
        // unchanged.
        if (corner != null) {
            tvHostJiaoqiu.setText(corner.getHome() + "");
            tvGuestJiaoqiu.setText(corner.getAway() + "");
        }
        /**
         * 黄牌
         */
        FStatSocketBean.FStatBean yellow_card = data.getYellow_card();
        if (yellow_card != null) {
            tvHostHuangpai.setText(yellow_card.getHome() + "");
            tvGuestHuangpai.setText(yellow_card.getAway() + "");
        }
        /**
         * 红牌
         */
        FStatSocketBean.FStatBean red_card = data.getRed_card();
        if (red_card != null) {
            tvHostHongpai.setText(red_card.getHome() + "");
            tvGuestHongpai.setText(red_card.getAway() + "");
        }
    }
    /**
     * Only loadDataUi calls made after this see the new value; animators that are already running
     * keep going.
     */
    public void setAnimaitonFlag(boolean animaitonFlag) {
        this.animaitonFlag = animaitonFlag;
    }

}

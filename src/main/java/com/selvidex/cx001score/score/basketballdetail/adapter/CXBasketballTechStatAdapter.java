/*
 * Shows one row per StatusBean of a basketball team comparison: the away value on the left, the
 * label in the middle, the home value on the right, and a rounded progress bar for the left side's
 * share. onBindViewHolder takes the bar percentage from the bean's rate when it is positive, and
 * otherwise computes it from the two text values. The animationFlag set through setAnimationFlag
 * decides, at each bind, whether the bar jumps to its value or animates there from 0. The list
 * passed to the constructor is kept as is, so later changes to it show up on the next bind.
 */
package com.selvidex.cx001score.score.basketballdetail.adapter;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cx.applibrary.widget.progressbar.RoundCornerProgressBar;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.basketballdetail.apibean.StatusBean;

import java.util.List;

/**
 * 描述: 篮球比赛技术统计适配器
 */
public class CXBasketballTechStatAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and exposed through getTechDatas; may be null, which getItemCount treats
     * as empty.
     */
    private List<StatusBean> techDatas;

    /**
     * Read on every bind, so a change only affects rows bound after it.
     */
    private boolean animationFlag;

    public CXBasketballTechStatAdapter(List datas) {
        this.techDatas = datas;
    }

    public List<StatusBean> getTechDatas() {
        return techDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application instance as the context rather than the parent's context.
        View v = LayoutInflater.from(CXApplication.getInstance())
                .inflate(R.layout.item_b_team_data, parent, false);

        return new TeamTechVH(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusBean item = techDatas.get(position);
        TeamTechVH techVH = (TeamTechVH) holder;
        techVH.tvLeft.setText(item.getAway());
        techVH.tvCenter.setText(item.getStatus());
        techVH.tvRight.setText(item.getHome());

        // flag decides whether the divider under this row is shown; GONE removes its space from
        // the layout.
        if (item.isFlag()) {
            techVH.vLine.setVisibility(View.VISIBLE);
        } else {
            techVH.vLine.setVisibility(View.GONE);
        }

        // A positive rate takes priority over the text values; zero or negative falls through to
        // the computation from away and home.
        float leftRate = item.getRate();
        if (leftRate > 0) {
            if (!animationFlag) {
                // Dividing by 100 and multiplying by 100 leaves the value, and the int cast
                // truncates it, so a rate of 37.6 gives 37.
                int rate = (int) (leftRate / 100.0f * 100);
                techVH.rpbCerter.setProgress(rate);
            } else {
                int rate = (int) (leftRate / 100.0f * 100);
                // The animator drives the bar's "progress" property from 0 to rate over 1000 ms,
                // slowing down near the end, so the bar's class must offer a matching setProgress
                // for a float.
                ObjectAnimator anim2 = new ObjectAnimator();
                anim2.setFloatValues(0, rate);
                anim2.setDuration(1000);
                anim2.setInterpolator(new DecelerateInterpolator());
                anim2.setPropertyName("progress");
                anim2.setTarget(techVH.rpbCerter);
                anim2.start();
            }
        } else {
            if (TextUtils.isEmpty(item.getAway()) && TextUtils.isEmpty(item.getHome())) {
                // With both sides empty there is nothing to split, so the bar is filled
                // completely.
                techVH.rpbCerter.setProgress(100);
            } else {
                // Here at least one side is non-empty. An empty side counts as zero, and a
                // non-empty side must be numeric, since parseFloat throws NumberFormatException
                // otherwise.
                float away = TextUtils.isEmpty(item.getAway()) ? 0 : Float.parseFloat(item.getAway());
                float home = TextUtils.isEmpty(item.getHome()) ? 0 : Float.parseFloat(item.getHome());
                float all = away + home;
                // Away share of the total, truncated: away "30" and home "20" give all 50 and rate
                // 60. If both parse to 0, 0/0 is NaN and the int cast yields 0.
                int rate = (int) (away / all * 100);
                if (!animationFlag) {
                    techVH.rpbCerter.setProgress(rate);
                } else {
                    ObjectAnimator anim2 = new ObjectAnimator();
                    anim2.setFloatValues(0, rate);
                    anim2.setDuration(1000);
                    anim2.setInterpolator(new DecelerateInterpolator());
                    anim2.setPropertyName("progress");
                    anim2.setTarget(techVH.rpbCerter);
                    anim2.start();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return null != techDatas ? techDatas.size() : 0;
    }

    /**
     * Inner holder whose fields are filled by ButterKnife through the generated binding class.
     */
    class TeamTechVH extends RecyclerView.ViewHolder {
        @BindView(R.id.left)
        TextView tvLeft;

        @BindView(R.id.center)
        TextView tvCenter;

        @BindView(R.id.right)
        TextView tvRight;

        @BindView(R.id.rpbCerter)
        RoundCornerProgressBar rpbCerter;

        @BindView(R.id.vLine)
        View vLine;

        public TeamTechVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setAnimationFlag(boolean flag) {
        this.animationFlag = flag;
    }
}

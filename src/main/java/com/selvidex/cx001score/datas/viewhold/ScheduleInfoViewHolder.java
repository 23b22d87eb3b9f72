/*
 * Fills one fixture row in a schedule list. It shows the kickoff date and time, a status text from
 * CXGameStatusUtil, both team names, the full-time score with each side's goals coloured, and the
 * half-time score. A match that has not started and has no goals shows a dash instead of "0 - 0".
 */
package com.selvidex.cx001score.datas.viewhold;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.datas.bean.MatchesBean;
import com.selvidex.cx001score.score.comm.CXGameStatusUtil;
import com.selvidex.cx001score.score.model.bean.TeamBean;

public class ScheduleInfoViewHolder {

    @BindView(R.id.tvGameDate)
    TextView tvGameDate;
    @BindView(R.id.tvStatusDesc)
    TextView tvStatusDesc;
    @BindView(R.id.tvLeftTeamName)
    TextView tvLeftTeamName;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvRightTeamName)
    TextView tvRightTeamName;
    @BindView(R.id.tvHalfScore)
    TextView tvHalfScore;

    /**
     * Views are bound once here, so the holder is created with the row view it will later fill.
     */
    public ScheduleInfoViewHolder(View convertView) {
        ButterKnife.bind(this, convertView);
    }

    /**
     * leftTeam and rightTeam are dereferenced without checks, so both must be non-null; the home
     * score is printed first, next to leftTeam.
     */
    public void loadData(MatchesBean matchesBean, TeamBean leftTeam, TeamBean rightTeam) {
        //设置比赛时间
        String timeData = CXDateUtil.toData(matchesBean.getDate() * 1000L, 19);
        // The date is in seconds; multiplying by the long 1000L gives milliseconds in long
        // arithmetic, so large second values do not overflow int.
        String timeShort = CXDateUtil.toData(matchesBean.getDate() * 1000L, 3);
        tvGameDate.setText(timeData + "\n" + timeShort);
        //比赛状态描述
        int status = matchesBean.getStatus();
        tvStatusDesc.setText(CXGameStatusUtil.getFStatusDesc(status));
        //设置左右队名
        tvLeftTeamName.setText(leftTeam.getName_zh());
        tvRightTeamName.setText(rightTeam.getName_zh());
        // The dash appears only when both goals are zero and the status counts as not started; a
        // 0-0 match already under way still shows "0 - 0".
        if (matchesBean.getHome_score() == 0 && matchesBean.getAway_score() == 0 && CXGameStatusUtil.isFGameNoOpen(status)) {
            //未开始比赛
            tvScore.setText("  -  ");
        } else {
            //已经开始比赛
            String strScore = matchesBean.getHome_score() + " - " + matchesBean.getAway_score();
            SpannableString spannableString = new SpannableString(strScore);
            int leftLen = (matchesBean.getHome_score() + "").length();
            int rightLen = (matchesBean.getAway_score() + "").length();
            // Only the digits are coloured, not the " - " separator; for 10 and 2, the text "10 -
            // 2" gets spans 0..2 and 5..6.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5c3f")), 0, leftLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5c3f")), strScore.length() - rightLen, strScore.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScore.setText(spannableString);
        }
        // Half-time uses the same not-started rule, but its score text gets no colouring.
        if (matchesBean.getAway_half() == 0 && matchesBean.getHome_half() == 0 && CXGameStatusUtil.isFGameNoOpen(status)) {
            //未开始比赛
            tvHalfScore.setText("  -  ");
        } else {
            //已经开始比赛
            String strScore = matchesBean.getHome_half() + " - " + matchesBean.getAway_half();
            tvHalfScore.setText(strScore);
        }
    }
}

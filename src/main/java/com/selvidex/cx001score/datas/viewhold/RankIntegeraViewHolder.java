/*
 * Binds one row of a league points table. The constructor has ButterKnife look up the row's views,
 * and loadData fills them from an IntegralBean plus the matching TeamBean. Numbers are turned into
 * text by string concatenation, and goals for and goals against share one cell.
 */
package com.selvidex.cx001score.datas.viewhold;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.datas.bean.IntegralBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

public class RankIntegeraViewHolder {

    @BindView(R.id.tvRank)
    TextView tvRank;
    /**
     * The field named tvTeamImage holds the team logo ImageView, bound to ivTeamImageRank.
     */
    @BindView(R.id.ivTeamImageRank)
    ImageView tvTeamImage;
    @BindView(R.id.tvTeamNameRank)
    TextView tvTeamName;
    @BindView(R.id.tvSai)
    TextView tvSai;
    @BindView(R.id.tvSheng)
    TextView tvSheng;
    @BindView(R.id.tvPing)
    TextView tvPing;
    @BindView(R.id.tvFu)
    TextView tvFu;
    @BindView(R.id.tvDeShi)
    TextView tvDeShi;
    @BindView(R.id.tvJifen)
    TextView tvJifen;

    /**
     * Binding happens once here, so the holder must be built on the inflated row view that it will
     * later fill.
     */
    public RankIntegeraViewHolder(View convertView) {
        ButterKnife.bind(this, convertView);
    }

    public void loadData(IntegralBean integralBean, TeamBean teamBean) {
        tvRank.setText(integralBean.getPosition() + "");
        // When no team is given, the logo and name views are left as they are rather than cleared.
        if (teamBean != null) {
            CXGlide.getIns(CXApplication.getInstance()).loadTeamImage(teamBean.getLogo(), tvTeamImage);
            tvTeamName.setText(teamBean.getName_zh());
        }
        if (TextUtils.isEmpty(integralBean.getTotal() + "")) {
            tvSai.setText("-");
        } else {
            tvSai.setText(integralBean.getTotal() + "");
        }
        if (TextUtils.isEmpty(integralBean.getWon() + "")) {
            tvSheng.setText("-");
        } else {
            tvSheng.setText(integralBean.getWon() + "");
        }
        if (TextUtils.isEmpty(integralBean.getDraw() + "")) {
            tvPing.setText("-");
        } else {
            tvPing.setText(integralBean.getDraw() + "");
        }
        if (TextUtils.isEmpty(integralBean.getLoss() + "")) {
            tvFu.setText("-");
        } else {
            tvFu.setText(integralBean.getLoss() + "");
        }

        if (TextUtils.isEmpty(integralBean.getPoints() + "")) {
            tvJifen.setText("-");
        } else {
            tvJifen.setText(integralBean.getPoints() + "");
        }
        // Goals for and against are joined with a slash, e.g. goals 12 and goals_against 5 give
        // "12/5".
        if (!TextUtils.isEmpty(integralBean.getGoals() + "") || !TextUtils.isEmpty(integralBean.getGoals_against() + "")) {
            tvDeShi.setText(integralBean.getGoals() + "/" + integralBean.getGoals_against());
        } else {
            tvDeShi.setText("-");
        }


    }
}

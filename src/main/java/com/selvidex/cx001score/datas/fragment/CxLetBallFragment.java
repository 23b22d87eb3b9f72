/*
 * Shows one league's handicap table as rows of a vertical RecyclerView, built from a
 * LeagueDataModle passed in through fragment arguments. initParam reads the model back, and
 * initView turns its odds list into rows. For each OddsBean row, its team_id is looked up in the
 * same model's team list to get a logo and Chinese name; if no team matches, the row falls back to
 * its own team name and a default image. The list and an empty-state view swap visibility by row
 * count. initView dereferences the model that initParam stores, so initParam has to run first.
 */
package com.selvidex.cx001score.datas.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.adapter.BaseRecyclerAdapter;
import com.selvidex.cx001score.comm.adapter.SmartViewHolder;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.datas.bean.LeagueDataModle;
import com.selvidex.cx001score.datas.bean.OddsBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.List;

public class CxLetBallFragment extends CXBaseFragment {


    @BindView(R.id.datas_list) RecyclerView rvList;//赛事列表


    /**
     * Placeholder shown instead of rvList when there are no odds rows; handlerEmptyView keeps
     * exactly one of the two visible.
     */
    @BindView(R.id.test_comment_empty) View test_comment_empty;
    /**
     * Bundle key shared by getInstance, which writes the model, and initParam, which reads it
     * back.
     */
    private static final String LIST_BEAN = "list_bean";
    /**
     * Set from the arguments in initParam; supplies both the rows (getOdds) and the lookup table
     * for team details (getTeams).
     */
    private LeagueDataModle odssDaList;


    /**
     * The model is kept as a Parcelable under LIST_BEAN in the arguments Bundle rather than in a
     * field, so it is still there when the platform recreates the fragment.
     */
    public static CxLetBallFragment getInstance(LeagueDataModle LeagueDataModle) {
        CxLetBallFragment cxDatasJingcaiFragment = new CxLetBallFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(LIST_BEAN, LeagueDataModle);
        cxDatasJingcaiFragment.setArguments(bundle);

        return cxDatasJingcaiFragment;

    }

    @Override
    protected void initData() {


    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxdatas_letball;
    }

    @Override
    protected void initView() {
        // A null odds list and an empty one both end up showing the empty view; only a non-empty
        // list gets a layout manager and adapter.
        if (odssDaList.getOdds() != null) {
            int size = odssDaList.getOdds().size();
            handlerEmptyView(size);
            if (size > 0) {
                rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                // Each row looks up its views by id in this item layout, so the ids below must
                // exist in view_cx_data_game_let_ball_title_content.
                BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<OddsBean>(R.layout.view_cx_data_game_let_ball_title_content) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, OddsBean model, int position) {
                        ImageView ivTeamImage = holder.itemView.findViewById(R.id.ivTeamImageLetBall);
                        TextView tvTeamName = holder.itemView.findViewById(R.id.tvTeamNameLetBall);
                        TextView tvSai = holder.itemView.findViewById(R.id.tvSai);
                        TextView tvShang = holder.itemView.findViewById(R.id.tvShang);
                        TextView tvPing = holder.itemView.findViewById(R.id.tvPing);
                        TextView tvXia = holder.itemView.findViewById(R.id.tvXia);
                        TextView tvYing = holder.itemView.findViewById(R.id.tvYing);
                        TextView tvZou = holder.itemView.findViewById(R.id.tvZou);
                        TextView tvShu = holder.itemView.findViewById(R.id.tvShu);
                        TextView tvJinSheng = holder.itemView.findViewById(R.id.tvJinSheng);
                        int team_id = model.getTeam_id();
                        // Team details come from the league's own team list; when no team has this
                        // id, the row keeps the name carried by the odds entry and the bundled
                        // default logo.
                        TeamBean teamBean = queryTeamBean(team_id);
                        if (teamBean != null) {
                            CXGlide.getIns(CXApplication.getInstance()).loadTeamImage(teamBean.getLogo(), ivTeamImage);
                            tvTeamName.setText(teamBean.getName_zh());
                        } else {
                            tvTeamName.setText(model.getTeam_name());
                            ivTeamImage.setImageResource(R.drawable.default_team);
                        }
                        // Every statistic below follows the same rule: TextUtils.isEmpty treats
                        // null and "" alike, and either case prints "-", so no column is left
                        // blank; e.g. games_win "" shows "-", while "7" shows "7".
                        if (TextUtils.isEmpty(model.getGames())) {
                            tvSai.setText("-");
                        } else {
                            tvSai.setText(model.getGames());
                        }
                        if (TextUtils.isEmpty(model.getGames_up())) {
                            tvShang.setText("-");
                        } else {
                            tvShang.setText(model.getGames_up());
                        }
                        if (TextUtils.isEmpty(model.getGames_drew())) {
                            tvPing.setText("-");
                        } else {
                            tvPing.setText(model.getGames_drew());
                        }
                        if (TextUtils.isEmpty(model.getGames_down())) {
                            tvXia.setText("-");
                        } else {
                            tvXia.setText(model.getGames_down());
                        }
                        if (TextUtils.isEmpty(model.getGames_win())) {
                            tvYing.setText("-");
                        } else {
                            tvYing.setText(model.getGames_win());
                        }
                        if (TextUtils.isEmpty(model.getGames_run())) {
                            tvZou.setText("-");
                        } else {
                            tvZou.setText(model.getGames_run());
                        }
                        if (TextUtils.isEmpty(model.getGames_lost())) {
                            tvShu.setText("-");
                        } else {
                            tvShu.setText(model.getGames_lost());
                        }
                        if (TextUtils.isEmpty(model.getGames_net())) {
                            tvJinSheng.setText("-");
                        } else {
                            tvJinSheng.setText(model.getGames_net());
                        }
                    }
                };
                rvList.setAdapter(baseRecyclerAdapter);

                // Rows are handed over only after the adapter is attached, as the full odds list
                // in its given order.
                baseRecyclerAdapter.refresh(odssDaList.getOdds());
            }
        } else {
            handlerEmptyView(0);
        }
    }

    /**
     * Linear scan of the model's teams that returns the first entry whose team_id matches, or null
     * when the model is absent or nothing matches; it runs once per bound row, so its cost grows
     * with team count times rows shown.
     */
    private TeamBean queryTeamBean(int team_id) {
        if (odssDaList != null) {
            List<TeamBean> teams = odssDaList.getTeams();
            for (TeamBean teamBean : teams) {
                if (teamBean.getTeam_id() == team_id) {
                    return teamBean;
                }
            }
        }
        return null;
    }

    @Override
    protected void initParam() {
        super.initParam();
        // Reads back the Parcelable that getInstance stored under LIST_BEAN; the fragment must
        // have been given arguments, as getInstance does.
        odssDaList = getArguments().getParcelable(LIST_BEAN);
    }

    /**
     * Any size above zero shows the list and hides the placeholder, while zero or less does the
     * reverse; e.g. size 3 shows the list, and size 0 shows the empty view.
     */
    public void handlerEmptyView(int size) {
        if (size > 0) {
            test_comment_empty.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        } else {
            test_comment_empty.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }

    }
}

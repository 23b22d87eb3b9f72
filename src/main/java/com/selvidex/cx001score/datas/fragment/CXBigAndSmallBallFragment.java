/*
 * Shows per-team goal_big, goal_run and goal_small counts for one league as a list, with an empty
 * view as a fallback. getInstance packs a LeagueDataModle into the arguments Bundle, initParam
 * unpacks it into odssDaList, and initView then either shows the empty view or builds an adapter.
 * That adapter's rows combine each OdssDaBean with the matching TeamBean from the same model. Each
 * count is shown as text and is also turned by rate into a percentage of games played.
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
import com.selvidex.cx001score.datas.bean.OdssDaBean;
import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.text.DecimalFormat;
import java.util.Iterator;

public class CXBigAndSmallBallFragment extends CXBaseFragment {

    @BindView(R.id.test_comment_empty)
    View test_comment_empty;

    @BindView(R.id.datas_list)
    RecyclerView rvList;

    private static final String LIST_BEAN = "list_bean";
    /**
     * Set only in initParam from the arguments; initView and queryTeamBean both read it, so it
     * must be filled before the view is built.
     */
    private LeagueDataModle odssDaList;

    /**
     * 获取带联赛数据的Fragment实例对象
     */
    public static CXBigAndSmallBallFragment getInstance(LeagueDataModle odssDaList) {
        CXBigAndSmallBallFragment datasFragment = new CXBigAndSmallBallFragment();
        Bundle bundle = new Bundle();
        // Keeping the model in the arguments rather than only in a field lets the framework
        // restore it when it recreates the fragment.
        bundle.putParcelable(LIST_BEAN, odssDaList);
        datasFragment.setArguments(bundle);
        return datasFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxdatas_big_small_ball;
    }

    @Override
    protected void initParam() {
        super.initParam();
        // Reads back the Parcelable that getInstance stored under LIST_BEAN.
        odssDaList = getArguments().getParcelable(LIST_BEAN);
    }

    @Override
    protected void initView() {

        // A null list and an empty list both end in the empty view; the RecyclerView gets a layout
        // manager and an adapter only when there is at least one row.
        if (odssDaList.getOdss_da() != null) {
            int size = odssDaList.getOdss_da().size();
            handlerEmptyView(size);
            if (size > 0) {
                rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                BaseRecyclerAdapter<OdssDaBean> adapter = new BaseRecyclerAdapter<OdssDaBean>(R.layout.view_cx_data_game_big_small_title_content) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, OdssDaBean model, int position) {
                        ImageView tvTeamImage = (ImageView) holder.itemView.findViewById(R.id.tvTeamImage);
                        TextView tvTeamName = (TextView) holder.itemView.findViewById(R.id.tvTeamName);
                        TextView tvSai = (TextView) holder.itemView.findViewById(R.id.tvSai);
                        TextView tvBig = (TextView) holder.itemView.findViewById(R.id.tvBig);
                        TextView tvZou = (TextView) holder.itemView.findViewById(R.id.tvZou);
                        TextView tvSamll = (TextView) holder.itemView.findViewById(R.id.tvSmall);
                        TextView tvBigRate = (TextView) holder.itemView.findViewById(R.id.tvBigRate);
                        TextView tvZouRate = (TextView) holder.itemView.findViewById(R.id.tvZouRate);
                        TextView tvSmallRate = (TextView) holder.itemView.findViewById(R.id.tvSmallRate);

                        int team_id = model.getTeam_id();
                        // Uses the logo and name_zh of the model's matching team when there is
                        // one; otherwise it falls back to the row's own team_name and the
                        // default_team drawable.
                        TeamBean teamBean = queryTeamBean(team_id);
                        if (teamBean != null) {
                            CXGlide.getIns(CXApplication.getInstance()).loadTeamImage(teamBean.getLogo(), tvTeamImage);
                            tvTeamName.setText(teamBean.getName_zh());
                        } else {
                            tvTeamName.setText(model.getTeam_name());
                            tvTeamImage.setImageResource(R.drawable.default_team);
                        }
                        // An empty count shows "-" so the cell is not left blank.
                        if (TextUtils.isEmpty(model.getGames())) {
                            tvSai.setText("-");
                        } else {
                            tvSai.setText(model.getGames());
                        }
                        if (TextUtils.isEmpty(model.getGoal_big())) {
                            tvBig.setText("-");
                        } else {
                            tvBig.setText(model.getGoal_big());
                        }
                        if (TextUtils.isEmpty(model.getGoal_run())) {
                            tvZou.setText("-");
                        } else {
                            tvZou.setText(model.getGoal_run());
                        }

                        if (TextUtils.isEmpty(model.getGoal_small())) {
                            tvSamll.setText("-");
                        } else {
                            tvSamll.setText(model.getGoal_small());
                        }
                        // The pattern 0% multiplies by 100 and rounds to a whole percent. For
                        // example, goal_big "6" over games "10" gives 0.6, which is shown as
                        // "60%".
                        DecimalFormat fnum = new DecimalFormat("0%");
                        float bigRate = rate(model.getGoal_big(), model.getGames());
                        // rate returns 0 for a missing count, missing games or zero games, so
                        // those rows show "0%".
                        if (bigRate == 0) {
                            tvBigRate.setText("0%");
                        } else {
                            tvBigRate.setText(fnum.format(bigRate));
                        }
                        float smallRate = rate(model.getGoal_small(), model.getGames());
                        if (smallRate == 0) {
                            tvSmallRate.setText("0%");
                        } else {
                            tvSmallRate.setText(fnum.format(smallRate));
                        }
                        float zouRate = rate(model.getGoal_run(), model.getGames());
                        if (zouRate == 0) {
                            tvZouRate.setText("0%");
                        } else {
                            tvZouRate.setText(fnum.format(zouRate));
                        }

                    }
                };
                rvList.setAdapter(adapter);
                // Supplies the OdssDaBean rows to the adapter set just above.
                adapter.refresh(odssDaList.getOdss_da());
            }
        } else {
            handlerEmptyView(0);
        }
    }

    // 空值或零场次时比例按0处理
    private static float rate(String count, String games) {
        if (TextUtils.isEmpty(count) || TextUtils.isEmpty(games)) {
            return 0f;
        }
        // Parses games first so that a zero total returns 0 without dividing. Both strings must be
        // numeric for parseFloat; for example, count "3" and games "12" give 0.25.
        float total = Float.parseFloat(games);
        return total == 0 ? 0f : Float.parseFloat(count) / total;
    }

    /**
     * Scans the model's teams in order and returns the first TeamBean whose team_id is equal. It
     * returns null when none matches or no model is set.
     */
    private TeamBean queryTeamBean(int team_id) {
        if (odssDaList != null) {
            for (TeamBean teamBean : odssDaList.getTeams()) {
                if (teamBean.getTeam_id() == team_id) {
                    return teamBean;
                }
            }
        }
        return null;
    }

    /**
     * Nothing is loaded here, because all data arrives through the arguments in initParam.
     */
    @Override
    protected void initData() {

    }

    /**
     * Keeps exactly one of the two views visible: any positive size shows the list, and zero or
     * less shows the empty view.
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

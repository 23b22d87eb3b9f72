/*
 * Shows the seasons of a parcelled league model as a list and returns the id of the tapped season
 * to the screen that opened it. startAction packs the model and the currently selected season id
 * into a bundle stored under "bundleData", then starts this screen for a result. initData unpacks
 * both values into fields, and initView builds the list, marking the row whose id matches.
 * initView reads listSeason, so it relies on initData having run first.
 */
package com.selvidex.cx001score.datas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.adapter.BaseRecyclerAdapter;
import com.selvidex.cx001score.comm.adapter.SmartViewHolder;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.datas.bean.LeagueDataModle;
import com.selvidex.cx001score.datas.bean.SeasonBean;

public class CXDatasGameSelectionActivity extends CXBaseActivity{
    @BindView(R.id.game_list)
    RecyclerView rvGameList;
    @BindView(R.id.game_title)
    TextView tvGameTitle;
    /**
     * League model taken from the launch bundle; its season list fills the rows. It stays null
     * until initData runs.
     */
    private LeagueDataModle listSeason;
    /**
     * Id of the season shown as selected; each row's id is compared with it to pick that row's
     * button background.
     */
    private int currentSeasonId;
    private static final String PARAM_KEY_COUNTRY = "PARAM_KEY_COUNTRY";
    private static final String PARAM_KEY_ID = "seasonId";

    /**
     * The caller receives the chosen id in onActivityResult, with request code 1000 and result
     * code 1001. Both keys and "bundleData" must match what initData reads.
     */
    public static void startAction(Activity activity, LeagueDataModle datas, int currentId) {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(PARAM_KEY_COUNTRY,datas);
        mBundle.putInt(PARAM_KEY_ID,currentId);
        Intent intent = new Intent(activity,CXDatasGameSelectionActivity.class);
        intent.putExtra("bundleData",mBundle);
        activity.startActivityForResult(intent,1000);
    }
    @Override
    protected void initView() {
        rvGameList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        BaseRecyclerAdapter<SeasonBean> adapter = new BaseRecyclerAdapter<SeasonBean>(R.layout.item_data_competition_season) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SeasonBean bean, int position) {
                ImageView ivButton = holder.itemView.findViewById(R.id.ivButton);
                TextView tvText = holder.itemView.findViewById(R.id.tvName);
                tvText.setText(bean.getSeason());
                // Only a row whose id equals currentSeasonId gets the red checked background. The
                // else branch is needed because a recycled holder would otherwise keep a checked
                // background from an earlier row.
                if(currentSeasonId == bean.getId()) {
                    ivButton.setBackgroundResource(R.drawable.bg_red_circular_checked);
                }else {
                    ivButton.setBackgroundResource(R.drawable.bg_gray_circular_nochecked);
                }
                // Only the button image is clickable, not the whole row. For example, tapping the
                // button of season id 42 returns result 1001 with "data" = 42 and closes the
                // screen.
                ivButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("data",bean.getId());
                        setResult(1001,intent);
                        finish();
                    }
                });
            }
        };
        rvGameList.setAdapter(adapter);
        // listSeason must already be set by initData, or this call fails on null.
        adapter.refresh(listSeason.getSeason());
    }

    @Override
    protected void initData() {
        tvGameTitle.setText("赛季选择");
        // This key must match startAction. A launch without the bundle leaves bundle null, and the
        // next line then fails.
        Bundle bundle = getIntent().getBundleExtra("bundleData");
        listSeason = bundle.getParcelable(PARAM_KEY_COUNTRY);
        currentSeasonId = bundle.getInt(PARAM_KEY_ID);
    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxdatas_gameselection;
    }
}

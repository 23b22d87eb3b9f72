/*
 * Shows one home-data category as a four-column grid and switches between its country list and its
 * zone list with two tab text views. getInstance puts a HomeGameDataBean into the fragment
 * arguments, and initParam reads it back. initView sets up the grid and shows countries first;
 * onClick restyles the tabs and builds a new adapter for the chosen list. A missing or empty list
 * hides the grid and shows the placeholder instead. Tapping a country opens
 * ContryGameDateActivity, and tapping a zone league opens CupMatchDetailActivity, each with the
 * bean in a bundle.
 */
package com.selvidex.cx001score.datas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.adapter.BaseRecyclerAdapter;
import com.selvidex.cx001score.comm.adapter.SmartViewHolder;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.view.CXRecyclerViewDivider;
import com.selvidex.cx001score.datas.bean.CountryLeagueBean;
import com.selvidex.cx001score.datas.bean.HomeGameDataBean;
import com.selvidex.cx001score.score.model.bean.LeagueBean;

public class CXDatasGridFragment extends CXBaseFragment {

    private static final String LIST_BEAN = "list_bean";
    @BindView(R.id.datas_list)
    RecyclerView rvGrid;
    /**
     * Category read from the arguments in initParam. Both load methods check it for null before
     * use.
     */
    HomeGameDataBean homeGameDataBean;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Placeholder shown in place of the grid when the selected list is missing or empty.
     */
    @BindView(R.id.test_comment_empty)
    View test_comment_empty;

    /**
     * The fragment must keep these arguments, because initParam reads LIST_BEAN back from them.
     */
    public static CXDatasGridFragment getInstance(HomeGameDataBean listBean) {
        CXDatasGridFragment grid = new CXDatasGridFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(LIST_BEAN,listBean);
        grid.setArguments(bundle);
        return grid;
    }

    @Override
    protected void initParam() {
        super.initParam();
        homeGameDataBean = getArguments().getParcelable(LIST_BEAN);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxdatas_list;
    }

    @Override
    protected void initData() {
        // This only styles the tabs with the left one selected. The country data itself is loaded
        // by initView.
        tableAction(tvLeft,true);
        tableAction(tvRight,false);
    }

    @OnClick({R.id.tvRight, R.id.tvLeft})
    public void onClick(View view) {
        // Each click builds a fresh adapter, so the two lists share no adapter state. Tapping the
        // tab that is already selected rebuilds the same list.
        switch (view.getId()) {
            case R.id.tvLeft:
                tableAction(tvLeft,true);
                tableAction(tvRight,false);
                loadCountryData();
                break;
            case R.id.tvRight:
                tableAction(tvLeft,false);
                tableAction(tvRight,true);
                loadLeagueData();
                break;
        }
    }

    @Override
    protected void initView() {
        rvGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvGrid.addItemDecoration(new CXRecyclerViewDivider(getContext(), 0,
                CXDeviceUtil.dp2px(getContext(),4),getResources().getColor(R.color.color_f5f5f5),4));
        loadCountryData();
    }
    private void loadCountryData() {
        // The grid is shown only when the bean exists and its country list has at least one entry.
        // handlerEmptyView gets 1 as a flag here, not the real count.
        if (homeGameDataBean != null && homeGameDataBean.getCountry() != null && homeGameDataBean.getCountry().size() > 0){
            handlerEmptyView(1);
            BaseRecyclerAdapter<CountryLeagueBean> adapter = new BaseRecyclerAdapter<CountryLeagueBean>(R.layout.item_data_country_league) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, CountryLeagueBean bean, int position) {
                    ImageView ivImage = holder.itemView.findViewById(R.id.iv_image);
                    TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                    tvName.setText(bean.getName_zh());
                    CXGlide.getIns(CXApplication.getInstance()).loadTeamImage(bean.getLogo(),ivImage);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "dataCountry" and "dataOne" must match the keys that
                            // ContryGameDateActivity.initView reads.
                            Bundle dataBundle = new Bundle();
                            dataBundle.putParcelable("dataCountry",bean);
                            Intent intent1 = new Intent(getContext(), ContryGameDateActivity.class);
                            intent1.putExtra("dataOne",dataBundle);
                            startActivity(intent1);
                        }
                    });
                }
            };
            rvGrid.setAdapter(adapter);
            adapter.refresh(homeGameDataBean.getCountry());
        }else {
            handlerEmptyView(0);
        }

    }

    private void loadLeagueData() {
        if (homeGameDataBean != null && homeGameDataBean.getZone() != null && homeGameDataBean.getZone().size() > 0){
            handlerEmptyView(1);
            BaseRecyclerAdapter<LeagueBean> adapter = new BaseRecyclerAdapter<LeagueBean>(R.layout.item_data_country_league) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, LeagueBean bean, int position) {
                    ImageView ivImage = holder.itemView.findViewById(R.id.iv_image);
                    TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                    // The short name is used when present. When it is null or empty, the full name
                    // is shown, since TextUtils.isEmpty is true in both cases.
                    if (TextUtils.isEmpty(bean.getShort_name_zh())){
                        tvName.setText(bean.getName_zh());
                    }else {
                        tvName.setText(bean.getShort_name_zh());
                    }
                    CXGlide.getIns(CXApplication.getInstance()).loadTeamImage(bean.getLogo(),ivImage);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // These keys ("data" inside "dataBundle") are the same ones
                            // ContryGameDateActivity uses when it opens CupMatchDetailActivity.
                            Bundle dataBundle = new Bundle();
                            dataBundle.putParcelable("data",bean);
                            Intent intent1 = new Intent(getContext(), CupMatchDetailActivity.class);
                            intent1.putExtra("dataBundle",dataBundle);
                            startActivity(intent1);
                        }
                    });
                }
            };
            rvGrid.setAdapter(adapter);
            adapter.refresh(homeGameDataBean.getZone());
        }else {
            handlerEmptyView(0);
        }
    }
    /**
     * true gives a red background with white text, and false gives a white background with grey
     * text. Every caller sets one tab true and the other false, so exactly one tab looks selected.
     */
    private void tableAction(TextView tv, boolean action){
        if(action){
            tv.setBackgroundResource(R.mipmap.bg_red_diamond);
            tv.setTextColor(getResources().getColor(R.color.white));
        }else {
            tv.setBackgroundResource(R.mipmap.bg_white_diamond);
            tv.setTextColor(getResources().getColor(R.color.color_c6c6c6));
        }
    }

    /**
     * Any positive size shows the grid and hides the placeholder; zero or a negative value does
     * the reverse. For example, handlerEmptyView(1) makes rvGrid visible.
     */
    public void handlerEmptyView(int size) {
        if (size > 0) {
            test_comment_empty.setVisibility(View.GONE);
            rvGrid.setVisibility(View.VISIBLE);
        } else {
            test_comment_empty.setVisibility(View.VISIBLE);
            rvGrid.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows one country's leagues. It reads the CountryLeagueBean passed by the grid fragment's
 * country click, shows the country's name and logo in the header, and lists the country's
 * competitions in a two-column grid. Tapping a league opens CupMatchDetailActivity with the
 * LeagueBean in a bundle. All setup happens in initView.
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
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.view.CXRecyclerViewDivider;
import com.selvidex.cx001score.comm.view.CircleImageView;
import com.selvidex.cx001score.datas.bean.CountryLeagueBean;
import com.selvidex.cx001score.score.model.bean.LeagueBean;

public class ContryGameDateActivity extends CXBaseActivity {
    @BindView(R.id.activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.datas_list)
    RecyclerView rvGrid;
    @BindView(R.id.ivImage)
    CircleImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void initView() {
        tvActivityTitle.setText("数据");
        // This needs the "dataOne" bundle and its "dataCountry" bean; both are used below without
        // null checks.
        Bundle bundle = getIntent().getBundleExtra("dataOne");
        CountryLeagueBean countryLeagueBean = bundle.getParcelable("dataCountry");
        tvName.setText(countryLeagueBean.getName_zh());
        CXGlide.getIns(CXApplication.getInstance()).loadTeamImage(countryLeagueBean.getLogo(),ivImage);
        // Two columns here, while the country and zone grid in CXDatasGridFragment uses four.
        rvGrid.setLayoutManager(new GridLayoutManager(this, 2));
        rvGrid.addItemDecoration(new CXRecyclerViewDivider(this, 0,
                CXDeviceUtil.dp2px(this,4),getResources().getColor(R.color.color_f5f5f5),4));
        BaseRecyclerAdapter<LeagueBean> adapter = new BaseRecyclerAdapter<LeagueBean>(R.layout.item_data_league) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LeagueBean bean, int position) {
                ImageView ivImage = holder.itemView.findViewById(R.id.iv_image);
                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                // The short name is shown when present; when it is null or empty, the full name is
                // used instead.
                if (TextUtils.isEmpty(bean.getShort_name_zh())){
                    tvName.setText(bean.getName_zh());
                }else {
                    tvName.setText(bean.getShort_name_zh());
                }
                CXGlide.getIns(CXApplication.getInstance()).loadTeamImage(bean.getLogo(),ivImage);
                // The listener is set again on every bind, replacing the holder's earlier one, so
                // a tap always carries the bean of the row now shown.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle dataBundle = new Bundle();
                        dataBundle.putParcelable("data",bean);
                        Intent intent1 = new Intent(ContryGameDateActivity.this, CupMatchDetailActivity.class);
                        intent1.putExtra("dataBundle",dataBundle);
                        startActivity(intent1);
                    }
                });
            }
        };
        rvGrid.setAdapter(adapter);
        // The grid is filled from getComs. This screen has no empty-state view, so an empty list
        // just shows an empty grid.
        adapter.refresh(countryLeagueBean.getComs());
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_contry_game_date;
    }
    @OnClick(R.id.test)
    public void OnClick(View view){

    }
}

/*
 * Shows one company's odds history next to a list of all companies, so that picking a company
 * swaps the odds table. initData reads the chosen company, the title, typeIndex and gameType from
 * the intent. initView needs those fields already set: it builds the column header, loads the
 * company list from OddsCompanyDataManager and fills both RecyclerViews. The two adapters share
 * one set of wrapped company beans. The click listener refills the right-hand list in place rather
 * than replacing its adapter.
 */
package com.selvidex.cx001score.score.gambling;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.score.model.bean.Odds;
import com.selvidex.cx001score.score.model.bean.OddsCompanyInfoModelAdapterBean;

import java.util.ArrayList;
import java.util.List;

public class OddsPriceChangeActivity extends CXBaseActivity {

    @BindView(R.id.activity_title)
    TextView tvActivityTitle;

    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvAddsName)
    RecyclerView tvAddsName;
    @BindView(R.id.rvAddsCompanyData)
    RecyclerView rvAddsCompanyData;

    private Odds.OddsBean bean;

    /**
     * oddsCompanyAdapter drives the company list in tvAddsName; oddsCompanyAdapterD drives the
     * odds rows in rvAddsCompanyData, and its data list is rewritten on every company click.
     */
    private OddsCompanyAdapter oddsCompanyAdapter, oddsCompanyAdapterD;
    /**
     * Position of the intent's company within the manager's list; it stays 0 when no id matches,
     * so the first company's rows are shown.
     */
    private int index = 0;
    /**
     * Set from the "dataThree" extra, defaulting to 0, which matches neither constant below, so no
     * header branch runs.
     */
    private int gameType = 0;
    public static final int FOOTBALL_GAME_TYPE = 1;
    public static final int BASKETBALL_GAME_TYPE = 2;

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_odds_price_change;
    }

    /**
     * Set from the "dataTwo" extra; 0, 1 and 2 pick the header variant and are also passed to
     * dataListToOddsDataList to shape the rows.
     */
    private int typeIndex;

    @Override
    protected void initView() {

        // Clears any earlier header so a second call to initView does not stack headers.
        llTitle.removeAllViews();
        View titleView = null;

        // Football uses a separate header layout per typeIndex, while basketball shares one layout
        // and only relabels its three columns.
        if (gameType == FOOTBALL_GAME_TYPE) {
            if (typeIndex == 0) {
                titleView = LayoutInflater.from(this).inflate(R.layout.view_item_odds_peilv_data_ou, null);
            } else if (typeIndex == 1) {
                titleView = LayoutInflater.from(this).inflate(R.layout.view_item_odds_peilv_data_as, null);
            } else if (typeIndex == 2) {
                titleView = LayoutInflater.from(this).inflate(R.layout.view_item_odds_peilv_data_bs, null);
            }
        } else if (gameType == BASKETBALL_GAME_TYPE) {
            titleView = LayoutInflater.from(this).inflate(R.layout.view_item_odds_peilv_data_bb, null);
            TextView tvOne = titleView.findViewById(R.id.tvOne);
            TextView tvTwo = titleView.findViewById(R.id.tvTwo);
            TextView tvThree = titleView.findViewById(R.id.tvThree);

            if (typeIndex == 0) {
                tvOne.setText("客胜");
                tvTwo.setText("主胜");
                tvThree.setText("返还率");
            } else if (typeIndex == 1) {
                tvOne.setText("客队");
                tvTwo.setText("盘口");
                tvThree.setText("主队");
            } else if (typeIndex == 2) {
                tvOne.setText("大球");
                tvTwo.setText("盘口");
                tvThree.setText("小球");
            }
        }
        llTitle.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        tvAddsName.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAddsCompanyData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        List<OddsCompanyInfoModelAdapterBean> adapterBeanList = new ArrayList<>();

        // Each company entry is wrapped as a company-name row carrying its raw data lists, so a
        // click can later rebuild the odds rows from that bean.
        List<Odds.OddsBean> beanList = OddsCompanyDataManager.getInstance().getOddsCompanyDataList();
        for (int i = 0, len = beanList.size(); i < len; i++) {
            // This local shadows the field, so the intent's company is reached through this.bean.
            Odds.OddsBean bean = beanList.get(i);
            List<List<String>> dataList = bean.getData();

            OddsCompanyInfoModelAdapterBean info = new OddsCompanyInfoModelAdapterBean(OddsCompanyInfoModelAdapterBean.ODDS_TABLE_COMANY_NAME_CODE);
            info.addDataList(dataList);
            info.setCompany(bean.getCompany());
            adapterBeanList.add(info);
            // Companies are compared by id, and a later match overwrites index: for ids [3, 7, 7]
            // with target 7, index ends at 2.
            if (bean.getCompany().getCompany_id() == this.bean.getCompany().getCompany_id()) {
                index = i;
            }
        }

        oddsCompanyAdapter = new OddsCompanyAdapter(adapterBeanList, this);
        // Hands the initially chosen company to the list adapter before the list is shown.
        oddsCompanyAdapter.setCompanyBean(this.bean.getCompany());
        tvAddsName.setAdapter(oddsCompanyAdapter);
        oddsCompanyAdapter.setOnItemListener(listener);

        // The right-hand rows come from the matched company; an empty manager list makes
        // get(index) throw IndexOutOfBoundsException.
        oddsCompanyAdapterD = new OddsCompanyAdapter(adapterBeanList.get(index).dataListToOddsDataList(typeIndex, gameType), this);
        rvAddsCompanyData.setAdapter(oddsCompanyAdapterD);
    }

    @Override
    protected void initData() {
        // Extra keys: "data" is the serialized company bean, "dataOne" the title, "dataTwo"
        // typeIndex and "dataThree" gameType.
        bean = (Odds.OddsBean) getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("dataOne");
        tvActivityTitle.setText(title);
        typeIndex = getIntent().getIntExtra("dataTwo", 0);
        gameType = getIntent().getIntExtra("dataThree", 0);
    }

    /**
     * On a company click, marks that company as selected, then clears and refills the existing row
     * adapter's data using the current typeIndex and gameType, and redraws both lists.
     */
    private OddsCompanyAdapter.OnItemListener listener = new OddsCompanyAdapter.OnItemListener() {
        @Override
        public void onItemClickDataCallBlackOddsCompanyInfoModelAdapterBean(OddsCompanyInfoModelAdapterBean bean) {
            oddsCompanyAdapter.setCompanyBean(bean.getCompany());
            oddsCompanyAdapter.notifyDataSetChanged();
            oddsCompanyAdapterD.getData().clear();
            oddsCompanyAdapterD.getData().addAll(bean.dataListToOddsDataList(typeIndex, gameType));
            oddsCompanyAdapterD.notifyDataSetChanged();

        }
    };
}

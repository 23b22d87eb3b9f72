/*
 * Shows the matches found for one search entry passed in the launching intent, in a
 * pull-to-refresh list. initView reads the entry, wires the refresh header and footer, and calls
 * autoRefresh, which fires the refresh listener and so sendSearch; every later pull repeats the
 * same query. sendSearch turns the returned schedule list into one flat list of date header rows
 * and match rows and hands it to a new GameSorceAdapter. A header goes before the first match and
 * wherever the calendar day changes. Errors and empty results hide the list and fill the empty
 * container through showMsgView.
 */
package com.selvidex.cx001score.score.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.search.adapter.GameSorceAdapter;
import com.selvidex.cx001score.score.search.adapter.GameSorceModelBean;
import com.selvidex.cx001score.score.search.bean.HotSearchBean;
import com.selvidex.cx001score.score.search.bean.SearchFootballSchedule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends CXBaseActivity {
    @BindView(R.id.activity_title)
    TextView tvTitle;
    @BindView(R.id.rv_result_game)
    RecyclerView rvResultGame;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout vEmpty;
    @Override
    protected int setLayout() {
        return R.layout.activity_search_game_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void initView() {
        // The search entry must be present under the "dataOne" extra; the refresh listener below
        // captures this same object, so each refresh resends its name, type and belonged id.
        HotSearchBean bean = getIntent().getParcelableExtra("dataOne");
        tvTitle.setText(bean.getName());
        rvResultGame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CxRefreshClassicHeadView headView = new CxRefreshClassicHeadView(this);
        mRefreshLayout.setRefreshHeader(headView);
        ClassicsFooter footer = new ClassicsFooter(this);
        mRefreshLayout.setRefreshFooter(footer);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendSearch(bean);
            }
        });
        // Starts the first load: auto refresh invokes the listener above, which calls sendSearch,
        // and the header keeps spinning until one of the two callbacks calls finishRefresh.
        mRefreshLayout.autoRefresh();

        if (CXApplication.showNavigationFlag) {
            // The cast requires the list's parent to be a FrameLayout. When the app flag is set, a
            // bottom margin equal to the navigation bar height keeps the last rows out from under
            // the bar.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rvResultGame.getLayoutParams();
            layoutParams.bottomMargin = CXDeviceUtil.getNavigationBarHeight(ContextUtil.getContext());
            rvResultGame.setLayoutParams(layoutParams);
        }
    }

    private void sendSearch(HotSearchBean bean) {
        CXHttp.getInstance().cxapiService.getFSearchGameData(bean.getName(),bean.getType(),bean.getBelonged_id()).compose(CXRxSchedulers.compose()).subscribe(new CXBaseObserver<SearchFootballSchedule>(this, false) {
            @Override
            public void onError(Throwable e) {
                // Base handling runs first, then the spinner is stopped so a failed request does
                // not leave the refresh header running.
                super.onError(e);
                mRefreshLayout.finishRefresh();
                vEmpty.setVisibility(View.VISIBLE);
                rvResultGame.setVisibility(View.GONE);
                showMsgView();
            }

            @Override
            public void onHandlerData(SearchFootballSchedule responseBean) {
                mRefreshLayout.finishRefresh();
                // Any status other than 1 only stops the spinner; the list and the empty view keep
                // whatever state the previous load left them in.
                if (responseBean.getStatus() == 1) {
                    List<FScheduleBean> itemData = responseBean.getList();
                    List<GameSorceModelBean> lsData = new ArrayList<>();
                    int contentNum = 0;
                    if ((contentNum = itemData.size()) > 0) {
                        vEmpty.setVisibility(View.GONE);
                        rvResultGame.setVisibility(View.VISIBLE);
                        for (int i = 0; i < contentNum; i++) {
                            FScheduleBean bean = itemData.get(i);
                            if ((i - 1 < contentNum) || (i - 1 < 0)) {
                                // The first match always gets a date header, which copies that
                                // match's date and status.
                                if (i - 1 < 0) {
                                    GameSorceModelBean bbdata = new GameSorceModelBean(GameSorceModelBean.DATE_TYPE);
                                    bbdata.setGameStatus(bean.getStatus());
                                    bbdata.setDate(bean.getDate());
                                    lsData.add(bbdata);
                                } else {
                                    // insert a date header whenever the day changes
                                    if (!CXDateUtil.toData(((long) bean.getDate() * 1000), 4).equals(CXDateUtil.toData(((long) itemData.get(i - 1).getDate() * 1000), 4))) {
                                        // Dates are in seconds and are cast to long before
                                        // multiplying by 1000, because a value such as
                                        // 1,700,000,000 times 1000 would overflow int.
                                        GameSorceModelBean bbdata = new GameSorceModelBean(GameSorceModelBean.DATE_TYPE);
                                        bbdata.setGameStatus(bean.getStatus());
                                        bbdata.setDate(bean.getDate());
                                        lsData.add(bbdata);
                                    }
                                }

                            }
                            // Every match adds one content row after any header. Example: matches
                            // on day A, day A and day B give header, match, match, header, match,
                            // which is five rows.
                            GameSorceModelBean data = new GameSorceModelBean(GameSorceModelBean.FOOTBALL_CONTENT_TYPE);
                            data.setBean(bean);
                            lsData.add(data);
                        }
                        // A fresh adapter is built for each successful load, so a refresh replaces
                        // the previous rows instead of appending to them.
                        GameSorceAdapter adapter=new GameSorceAdapter(lsData, SearchResultActivity.this);
                        rvResultGame.setAdapter(adapter);
                    } else {
                        vEmpty.setVisibility(View.VISIBLE);
                        rvResultGame.setVisibility(View.GONE);
                        showMsgView();
                    }
                }
            }
        });
    }

    /**
     * Shared by the error path and the empty-result path. Old children are removed first so
     * repeated calls do not stack layouts. The empty-data layout is used when ifHaveNet() returns
     * true and the no-network layout otherwise, and the null check skips everything once the
     * binding is cleared.
     */
    private void showMsgView() {
        if (vEmpty != null) {
            rvResultGame.setVisibility(View.GONE);
            vEmpty.setVisibility(View.VISIBLE);
            vEmpty.removeAllViews();
            if (ifHaveNet()) {
                vEmpty.addView(LayoutInflater.from(this).inflate(R.layout.layout_empty_data, null));
            } else {
                vEmpty.addView(LayoutInflater.from(this).inflate(R.layout.layout_no_net_data, null));
            }
        }
    }
}

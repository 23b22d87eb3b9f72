/*
 * Shows a date-filtered, paged list of F or B games, picked by the gameType extra, with the status
 * extra choosing the title and the allowed date range. A date comes from the week strip or the
 * picker dialog, and a filter comes back from the filter screen. Each change clears the list and
 * sets page back to 1, then autoRefresh drives the refresh listener into requestApi. Each response
 * appends to the list for the current gameType, moves page forward and redraws the adapter. RxBus
 * events for "care" and "login" patch a row's favorite flag or reload the list, while the activity
 * is registered between onCreate and onDestroy.
 */
package com.selvidex.cx001score.score.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXDateUtil;
import com.selvidex.cx001score.comm.view.CXRecyclerViewDivider;
import com.selvidex.cx001score.comm.view.CxRefreshClassicHeadView;
import com.selvidex.cx001score.comm.view.EmptyRecyclerView;
import com.selvidex.cx001score.my.bean.CollectRxObj;
import com.selvidex.cx001score.score.adapter.CXBScheduleListAdapter;
import com.selvidex.cx001score.score.adapter.CXFScheduleListAdapter;
import com.selvidex.cx001score.score.basketballdetail.CXBasketballLiveActivity;
import com.selvidex.cx001score.score.footballdetail.CXGameDetailActivity;
import com.selvidex.cx001score.score.model.apibean.BScoreSchedule;
import com.selvidex.cx001score.score.model.apibean.FScoreSchedule;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;
import com.selvidex.cx001score.score.view.CXDateBean;
import com.selvidex.cx001score.score.view.CXWeekChooseView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CXGameScheduleActivity extends CXBaseActivity implements DatePickerDialog.OnDateSetListener, CXFScheduleListAdapter.OnItemClickListener, CXBScheduleListAdapter.OnItemClickListener {

    /**
     * Intent extra keys written by startAction and read back in initData; both default to 0 when
     * absent.
     */
    private static final String PARAM_KEY_STATUS = "param_key_status";
    private static final String PARAM_KEY_GAMETYPE = "param_key_gametype";

    @BindView(R.id.week_date)
    CXWeekChooseView weekChooseView;
    @BindView(R.id.open_date_pick)
    ImageView ivOpenDatePick;
    @BindView(R.id.game_list)
    EmptyRecyclerView rvGameList;
    @BindView(R.id.activity_title)
    TextView tvTitle;
    @BindView(R.id.empty_view)
    LinearLayout vEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.llRightFunction)
    LinearLayout llRightFunction;
    @BindView(R.id.ivRightFunction)
    ImageView ivRightFunction;

    /**
     * Backing lists are handed to the adapters in initData and changed in place, so a notify call
     * on the adapter is enough to redraw them.
     */
    private List<FScheduleBean> fScheduleBean = new ArrayList<>();
    private List<BScheduleBean> bLiveSchedule = new ArrayList<>();
    private CXFScheduleListAdapter fListAdapter;
    private CXBScheduleListAdapter bListAdapter;

    private DatePickerDialog dpd;
    /**
     * Selected day as the string CXDateUtil and CXDateBean produce; it is compared with equals to
     * skip reloading the same day.
     */
    private String curDate;
    /**
     * Filter ids returned by the filter screen and sent with every request; empty until a filter
     * result arrives.
     */
    private String mComIds = "";
    /**
     * Next page to request: reset to 1 on refresh or when the list is cleared, and raised by one
     * only after a non-empty response.
     */
    private int page = 1;
    private int status;
    private int gameType;
    /**
     * True while the picker dialog is on screen, so a second tap cannot show it twice; cleared on
     * dismiss and on date set.
     */
    private boolean isDataShow = false;


    /**
     * Puts both ints into the intent, so initData can pick the list type and the date limits.
     */
    public static void startAction(Context context, int status, int gameType) {
        Intent intent = new Intent(context, CXGameScheduleActivity.class);
        intent.putExtra(PARAM_KEY_STATUS, status);
        intent.putExtra(PARAM_KEY_GAMETYPE, gameType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe methods below receive events; onDestroy undoes it so
        // the bus stops calling into this activity.
        RxBus.get().register(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxgame_schedule;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {
            @Tag("care")
    }, thread = EventThread.MAIN_THREAD)
    public void onCare(CollectRxObj rxObj) {
        // Finds the row whose game id matches the event, updates only its favorite flag and
        // redraws only that position; the loop stops at the first match.
        switch (gameType) {
            case 0:
                for (int i = 0; i < fScheduleBean.size(); i++) {
                    if (fScheduleBean.get(i).getGame_id() == rxObj.getGame_id()) {
                        fScheduleBean.get(i).setIs_favorite(rxObj.getIs_favorite());
                        fListAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
            case 1:
                for (int i = 0; i < bLiveSchedule.size(); i++) {
                    if (bLiveSchedule.get(i).getGame_id() == rxObj.getGame_id()) {
                        bLiveSchedule.get(i).setIs_favorite(rxObj.getIs_favorite());
                        bListAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
        }
    }

    @Subscribe(tags = {
            @Tag("login")
    }, thread = EventThread.MAIN_THREAD)
    public void onLogin(Boolean login) {
        // A successful login reloads with the current page, date and filter, without the loading
        // view.
        if (login) {

            requestApi(false);
        }
    }


    @OnClick(R.id.open_date_pick)
    public void openDatePickDialog() {
        // Ignores the tap while the dialog is already showing.
        if (isDataShow) {
            return;
        }
        Calendar temp = CXDateUtil.setDateStr(curDate);

        // The dialog is built once and reused; later opens only re-initialize it to the current
        // date.
        if (dpd == null) {
            dpd = DatePickerDialog.newInstance(CXGameScheduleActivity.this, temp.get(Calendar.YEAR), temp.get(Calendar.MONTH), temp.get(Calendar.DAY_OF_MONTH));
            dpd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isDataShow = false;
                }
            });
        } else {
            dpd.initialize(CXGameScheduleActivity.this, temp.get(Calendar.YEAR), temp.get(Calendar.MONTH), temp.get(Calendar.DAY_OF_MONTH));
        }
        dpd.dismissOnPause(true);
        dpd.showYearPickerFirst(false);
        dpd.setCancelColor(getResources().getColor(R.color.dark_black));
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        Calendar cur = Calendar.getInstance();
        // Status 3 lists results, so only today or earlier can be picked; any other status allows
        // only today or later.
        if (status == 3) {
            dpd.setMaxDate(cur);
        } else {
            dpd.setMinDate(cur);
        }
        dpd.show(getFragmentManager(), "Datepickerdialog");
        isDataShow = true;

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        isDataShow = false;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        // Nothing happens if the same day is picked again. Otherwise the list is cleared, the week
        // strip is moved to the new day, and autoRefresh fires onRefresh, which resets page and
        // fetches.
        if (!CXDateUtil.getDate(calendar.getTimeInMillis()).equals(curDate)) {
            initList();
            curDate = CXDateUtil.getDate(calendar.getTimeInMillis());
            weekChooseView.setSelectDate(curDate);
            mRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void onFItemClick(int position, int status) {
        // Guards against a click position that is beyond the list, for example after the list was
        // cleared.
        if (position < fScheduleBean.size()) {
            CXGameDetailActivity.startAction(this, fScheduleBean.get(position));
        }
    }

    @Override
    public void onBItemClick(int position, int status) {
        if (position < bLiveSchedule.size()) {
            CXBasketballLiveActivity.startAction(this, bLiveSchedule.get(position));
        }
    }


    @Override
    public void onFCollectClick(int position) {

    }

    @Override
    public void onBCollectClick(int position) {

    }

    @Override
    public void onFunctionClick(View v) {
        // The filter screen returns its choice through onActivityResult with request code 1 and
        // the "checked" extra.
        CXSoreGameFilterActivity.starActionForResult(this, gameType, status, mComIds, curDate);
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.game_schedule);
        llRightFunction.setVisibility(View.VISIBLE);
        ivRightFunction.setImageResource(R.mipmap.ic_score_loudou);
        // Status 3 swaps the title for results and passes 6 to the week strip's today position;
        // status 2 keeps the schedule title.
        switch (status) {
            case 2:
                tvTitle.setText(R.string.game_schedule);
                break;
            case 3:
                tvTitle.setText(R.string.game_result);
                weekChooseView.setTodayPosition(6);
                break;
        }
        weekChooseView.setListener(new CXWeekChooseView.OnCXWeekItemClickListener() {
            @Override
            public void onCXWeekItemClick(CXDateBean cal) {
                // Taps on the day already selected are ignored; a new day clears the list before
                // autoRefresh fetches it.
                if (!cal.getDate().equals(curDate)) {
                    initList();
                    curDate = cal.getDate();
                    mRefreshLayout.autoRefresh();
                }
            }
        });

        rvGameList.setLayoutManager(new LinearLayoutManager(CXGameScheduleActivity.this, LinearLayoutManager.VERTICAL, false));

        final CxRefreshClassicHeadView header = new CxRefreshClassicHeadView(this);
        mRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        mRefreshLayout.setRefreshFooter(footer);

        rvGameList.addItemDecoration(new CXRecyclerViewDivider(CXGameScheduleActivity.this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.line_divider_border)));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts again at page 1; the first non-empty response then
                // replaces the list instead of appending.
                page = 1;
                requestApi(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, which was already raised past the last page
                // shown.
                requestApi(false);
            }
        });
    }

    @Override
    protected void initData() {
        status = getIntent().getIntExtra(PARAM_KEY_STATUS, 0);
        gameType = getIntent().getIntExtra(PARAM_KEY_GAMETYPE, 0);
        // The starting date is whatever day the week strip reports as current.
        curDate = weekChooseView.getCurDate().getDate();
        switch (gameType) {
            case 0:
                // Only the adapter for the chosen gameType is created; the other adapter field
                // stays null.
                fListAdapter = new CXFScheduleListAdapter(CXGameScheduleActivity.this, fScheduleBean, 100, status, this);
                rvGameList.setAdapter(fListAdapter);
                break;
            case 1:
                bListAdapter = new CXBScheduleListAdapter(CXGameScheduleActivity.this, bLiveSchedule, status, this);
                rvGameList.setAdapter(bListAdapter);
                break;
        }
        // Triggers the refresh listener, so the first page loads as soon as the data is set up.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the list, stores the ids picked in the filter screen and reloads page 1 for the
        // current date.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            initList();
            mComIds = data.getStringExtra("checked");
            requestApi(false);
        }
    }

    /**
     * Routes a fetch for curDate to the request method that matches gameType; other values fetch
     * nothing.
     */
    private void requestApi(boolean showLoadingView) {
        switch (gameType) {
            case 0:
                requestFLiveScheduleApi(curDate, showLoadingView);
                break;
            case 1:
                requestBLiveSchedApi(curDate, showLoadingView);
                break;
        }
    }

    private void refreshListView() {
        switch (gameType) {
            case 0:
                fListAdapter.notifyDataSetChanged();
                break;
            case 1:
                bListAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void requestFLiveScheduleApi(String date, boolean showLoadingView) {
        CXHttp.getInstance().cxapiService.getFSchedule(status, date, page, mComIds).compose(CXRxSchedulers.<FScoreSchedule>compose())
                .subscribe(new CXBaseObserver<FScoreSchedule>(this, showLoadingView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both indicators are stopped because this response may answer either a
                        // refresh or a load-more.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                        }
                        // The error view only replaces the list when there is nothing already
                        // shown.
                        if (fListAdapter.getItemCount() == 0) {
                            showMsgView();
                        }
                    }

                    @Override
                    public void onHandlerData(FScoreSchedule scoreFLiveScheduleResp) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                        }
                        List<FScheduleBean> scheduleBean = scoreFLiveScheduleResp.getList();
                        // An empty page shows the empty view only on page 1; on later pages the
                        // list is kept and page is not raised, so the next load-more asks for the
                        // same page again.
                        if (scoreFLiveScheduleResp.getList() == null || scoreFLiveScheduleResp.getList().isEmpty()) {
                            if (page <= 1) {
                                showMsgView();
                            }
                        } else {
                            vEmpty.setVisibility(View.GONE);
                            rvGameList.setVisibility(View.VISIBLE);
                            // Page 1 replaces the old rows. Example: refresh sends page 1 and gets
                            // 20 rows, so the list is cleared, page becomes 2 and the 20 rows are
                            // added; load-more then sends page 2 and appends.
                            if (page == 1) {
                                fScheduleBean.clear();
                            }
                            page++;
                        }
                        // Non-null rows are appended after the empty check above.
                        if (scheduleBean != null) {
                            fScheduleBean.addAll(scheduleBean);
                        }

                        refreshListView();
                    }
                });
    }

    private void requestBLiveSchedApi(String date, boolean showLoadingView) {
        CXHttp.getInstance().cxapiService.getBLiveSched(status, date, page, mComIds).compose(CXRxSchedulers.<BScoreSchedule>compose())
                .subscribe(new CXBaseObserver<BScoreSchedule>(this, showLoadingView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                        }
                        // Same as the F path: the error view is shown only when the B list has
                        // nothing to show.
                        if (bListAdapter.getItemCount() == 0) {
                            showMsgView();
                        }
                    }

                    @Override
                    public void onHandlerData(BScoreSchedule scoreBLiveScheduleResp) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                        }

                        List<BScheduleBean> schedBeans = scoreBLiveScheduleResp.getList();
                        // Same paging rule as the F request: an empty page shows the empty view
                        // only on page 1 and leaves page unchanged.
                        if (scoreBLiveScheduleResp.getList() == null || scoreBLiveScheduleResp.getList().isEmpty()) {
                            if (page <= 1) {
                                showMsgView();
                            }
                        } else {
                            vEmpty.setVisibility(View.GONE);
                            rvGameList.setVisibility(View.VISIBLE);
                            if (page == 1) {
                                bLiveSchedule.clear();
                            }
                            page++;
                        }
                        if (schedBeans != null) {
                            bLiveSchedule.addAll(schedBeans);
                        }
                        refreshListView();
                    }
                });
    }

    private void showMsgView() {
        // vEmpty is null once the view bindings are cleared, so a late response does nothing here.
        if (vEmpty != null) {
            rvGameList.setVisibility(View.GONE);
            vEmpty.setVisibility(View.VISIBLE);
            vEmpty.removeAllViews();
            // The empty view shows the no-data layout when ifHaveNet reports a network, and the
            // no-network layout otherwise.
            if (ifHaveNet()) {
                vEmpty.addView(LayoutInflater.from(this).inflate(R.layout.layout_empty_data, null));
            } else {
                vEmpty.addView(LayoutInflater.from(this).inflate(R.layout.layout_no_net_data, null));
            }
        }
    }

    private void initList() {
        // Resets paging and empties only the list for the current gameType, redrawing it at once
        // so old rows vanish before the new fetch returns.
        page = 1;
        switch (gameType) {
            case 0:
                fScheduleBean.clear();
                fListAdapter.notifyDataSetChanged();
                break;
            case 1:
                bLiveSchedule.clear();
                bListAdapter.notifyDataSetChanged();
                break;
        }
    }

}

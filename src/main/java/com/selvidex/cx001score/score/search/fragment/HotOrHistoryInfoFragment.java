/*
 * Shows two tag clouds on the search screen: past queries read from shared preferences and hot
 * searches fetched from the server. History is stored as one comma-separated string under
 * "game_search_history_key". Its tags send the chosen text back to the host SearchGameActivity,
 * while hot tags open SearchResultActivity directly with a HotSearchBean under "dataOne". Both
 * clouds load once in initParam, and the clear handler wipes the stored string and hides the
 * history views.
 */
package com.selvidex.cx001score.score.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXAppSharePreference;
import com.selvidex.cx001score.score.search.SearchGameActivity;
import com.selvidex.cx001score.score.search.SearchResultActivity;
import com.selvidex.cx001score.score.search.bean.HotSearchBean;
import com.selvidex.cx001score.score.search.bean.HotSearchModelBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HotOrHistoryInfoFragment extends CXBaseFragment {

    @BindView(R.id.tvHot)
    TextView tvHot;
    @BindView(R.id.hot_flowlayout)
    TagFlowLayout hotFlowLayout;
    @BindView(R.id.history_flowlayout)
    TagFlowLayout historyFlowLayout;
    @BindView(R.id.llHistorySearch)
    LinearLayout llHistorySearch;

    public static HotOrHistoryInfoFragment newInstance(int analysisType) {
        HotOrHistoryInfoFragment f = new HotOrHistoryInfoFragment();
        Bundle b = new Bundle();
        b.putInt("analysisType", analysisType);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_search_hot_history_info;
    }

    @Override
    protected void initParam() {
        super.initParam();

        // History is read synchronously from preferences, and the hot request is then started. The
        // two fill separate views.
        loadHistorySearch();
        sendHot();
    }

    //历史搜索
    public void loadHistorySearch() {
        // A missing key returns the default empty string, so a first run and a cleared history
        // both take the hidden branch.
        String historySearch = (String) CXAppSharePreference.get(CXApplication.getInstance(), "game_search_history_key", "");
        if (TextUtils.isEmpty(historySearch)) {
            llHistorySearch.setVisibility(View.GONE);
            historyFlowLayout.setVisibility(View.GONE);
        } else {
            llHistorySearch.setVisibility(View.VISIBLE);
            historyFlowLayout.setVisibility(View.VISIBLE);

            final LayoutInflater mInflater = LayoutInflater.from(getActivity());
            // For example, a stored value "a,b" gives two tags, "a" and "b", and tag positions
            // index straight into this array. String.split drops trailing empty pieces, so "a,b,"
            // also gives two.
            final String[] mValss = historySearch.split(",");

            // Each call installs a fresh adapter and listener, so calling this again after the
            // stored history changes redraws the whole cloud.
            historyFlowLayout.setAdapter(new TagAdapter<String>(mValss) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.view_item_text_msg,
                            historyFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            // The click casts the host to SearchGameActivity, so this fragment must live in that
            // activity or the cast throws ClassCastException. Returning true marks the click as
            // handled.
            historyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    ((SearchGameActivity) getActivity()).historySearch(mValss[position]);
                    return true;
                }
            });
        }
    }

    //热搜
    private void sendHot() {
        // The request goes through CXRxSchedulers.compose, and its data reaches onHandlerData,
        // which is the only place the hot tags are built.
        CXHttp.getInstance().getCxApiService()
                .getFHotSearchData()
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<HotSearchModelBean>(getContext(), true) {
                    @Override
                    public void onHandlerData(final HotSearchModelBean hotSearchModel) {
                        // The same list backs both the labels and the click handler, so a tag's
                        // position maps directly to the bean that is sent on.
                        final List<HotSearchBean> list = hotSearchModel.getList();

                        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
                        hotFlowLayout.setAdapter(new TagAdapter<HotSearchBean>(list) {
                            @Override
                            public View getView(FlowLayout parent, int position, HotSearchBean s) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.view_item_text_msg,
                                        hotFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        hotFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                HotSearchBean hotSearchBean = list.get(position);
                                Intent intent = new Intent(getContext(), SearchResultActivity.class);
                                // This uses the same extra key as SearchResultAdapter, so
                                // SearchResultActivity receives a HotSearchBean from either path.
                                intent.putExtra("dataOne", hotSearchBean);
                                startActivity(intent);
                                return true;
                            }
                        });
                    }
                });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both the clear button and the history header row are wired to this method, so tapping either
     * one erases the history.
     */
    @OnClick({R.id.ibClear, R.id.llHistorySearch})
    public void onClick(View view) {
        llHistorySearch.setVisibility(View.GONE);
        historyFlowLayout.setVisibility(View.GONE);

        // Writing an empty string makes the next loadHistorySearch call take its hidden branch.
        CXAppSharePreference.put(CXApplication.getInstance(), "game_search_history_key", "");
    }
}

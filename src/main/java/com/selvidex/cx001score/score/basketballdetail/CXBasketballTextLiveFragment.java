/*
 * Lists basketball play-by-play lines for one game, each row showing time, score and message. The
 * game and an optional list height arrive through the arguments. initView sizes the list, attaches
 * the adapter and then fires one request. That response and any later push both go through
 * loadNewBTextLive. It refills the shared feedBeans list, refreshes the adapter and toggles the
 * empty label. The adapter reads feedBeans directly, so the list may only change on the main
 * thread and must be followed by notifyDataSetChanged.
 */
package com.selvidex.cx001score.score.basketballdetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTextLive;
import com.selvidex.cx001score.score.basketballdetail.apibean.BTextLiveModelBean;
import com.selvidex.cx001score.score.model.bean.BScheduleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球文字直播: 打开时请求一次, 之后由 socket 推送的整表替换
 */
public class CXBasketballTextLiveFragment extends CXBaseFragment {

    private RecyclerView rvTextLive;
    private TextView tvEmpty;

    private BScheduleBean sched;
    /**
     * 父容器测量后的高度, 列表在这个高度内滚动
     */
    private int height;
    /**
     * Read by the adapter on every bind; it is never replaced, only cleared and refilled.
     */
    private List<BTextLive.TextFeedBean> feedBeans = new ArrayList<>();
    /**
     * Null until initView runs; loadNewBTextLive uses that to drop data that arrives before the
     * views exist.
     */
    private TextLiveAdapter adapter;

    /**
     * Keys written here must match those read in initParam; a height of 0 or less leaves the
     * layout's own height.
     */
    public static CXBasketballTextLiveFragment newInstance(BScheduleBean sched, int height) {
        CXBasketballTextLiveFragment fragment = new CXBasketballTextLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_sched", sched);
        bundle.putInt("key_height", height);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cxbasketball_textlive;
    }

    @Override
    protected void initParam() {
        // getArguments is null if the fragment was created without newInstance, so this line would
        // throw then.
        sched = getArguments().getParcelable("key_sched");
        // getInt returns 0 when the key is missing, which initView treats as no height.
        height = getArguments().getInt("key_height");
    }

    @Override
    protected void initView() {
        rvTextLive = mRootView.findViewById(R.id.rv_text_live);
        tvEmpty = mRootView.findViewById(R.id.tv_text_live_empty);
        // Only positive values apply, e.g. 600 sets the list to 600 px, while 0 keeps the XML
        // height.
        if (height > 0) {
            rvTextLive.getLayoutParams().height = height;
        }
        rvTextLive.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TextLiveAdapter();
        rvTextLive.setAdapter(adapter);
        // Sent after the adapter is set, so the response always finds adapter non-null.
        requestTextLiveApi();
    }

    @Override
    protected void initData() {
    }

    private void requestTextLiveApi() {
        // sched must be non-null; its game id is turned into text by string concatenation.
        CXHttp.getInstance().cxapiService.sendBTextLiveRequest("basketball", "broadcast", sched.getGame_id() + "")
                .compose(CXRxSchedulers.<BTextLiveModelBean>compose())
                .subscribe(new CXBaseObserver<BTextLiveModelBean>(getContext(), false) {
                    @Override
                    public void onHandlerData(BTextLiveModelBean modelBean) {
                        loadNewBTextLive(modelBean.getData());
                    }
                });
    }

    /**
     * 用新数据替换整个列表, 视图未创建时忽略
     */
    public void loadNewBTextLive(List<BTextLive.TextFeedBean> list) {
        // Guards calls made before initView, such as an early push; that data is dropped, not
        // queued.
        if (adapter == null) {
            return;
        }
        // Clearing first makes each call a replacement rather than an append; a null list empties
        // the table.
        feedBeans.clear();
        if (list != null) {
            feedBeans.addAll(list);
        }
        // Must follow the change to feedBeans before the next layout pass, or the adapter would
        // read a size that no longer matches.
        adapter.notifyDataSetChanged();
        // Toggled here rather than by an observer, so any other change to feedBeans must update
        // the label too.
        tvEmpty.setVisibility(feedBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class TextLiveAdapter extends RecyclerView.Adapter<TextLiveVH> {

        @Override
        public TextLiveVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basketball_textlive, parent, false);
            return new TextLiveVH(view);
        }

        @Override
        public void onBindViewHolder(TextLiveVH holder, int position) {
            // Always in range, because getItemCount returns feedBeans.size().
            BTextLive.TextFeedBean bean = feedBeans.get(position);
            // A null field shows as empty text, since setText(null) clears the view.
            holder.tvTime.setText(bean.getTime());
            holder.tvScore.setText(bean.getScore());
            holder.tvMsg.setText(bean.getData());
        }

        @Override
        public int getItemCount() {
            return feedBeans.size();
        }
    }

    /**
     * Static so it holds no reference to the fragment; view lookups happen once per holder, not on
     * every bind.
     */
    static class TextLiveVH extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvScore;
        TextView tvMsg;

        TextLiveVH(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_text_live_time);
            tvScore = view.findViewById(R.id.tv_text_live_score);
            tvMsg = view.findViewById(R.id.tv_text_live_msg);
        }
    }
}

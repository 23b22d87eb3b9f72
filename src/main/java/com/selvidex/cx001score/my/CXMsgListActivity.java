/*
 * Shows the user's messages in a swipe list, with per-item delete and a clear-all action on the
 * title bar's right text. initData builds msgList and the adapter around that same list, then
 * requestMyMsgApi loads messages into it. The adapter calls ondeleteMsg with a position, and the
 * message leaves msgList only after the server confirms. When the list is empty, the clear-all
 * text is hidden and the empty view replaces the list; clear-all first asks for confirmation in a
 * dialog.
 */
package com.selvidex.cx001score.my;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseActivity;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.comm.view.CXMsgDialog;
import com.selvidex.cx001score.comm.view.CXSwipeRecyclerView;
import com.selvidex.cx001score.my.adapter.CXMsgListAdapter;
import com.selvidex.cx001score.my.bean.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表界面
 */
public class CXMsgListActivity extends CXBaseActivity implements CXMsgListAdapter.OnDeleteMsgListener {

    /**
     * Starts this screen from any Context with a plain explicit intent and no extras.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, CXMsgListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cxmsg_list;
    }

    @Override
    protected void initImmersionBar() {
        statusTitleFullAction();
    }

    @BindView(R.id.activity_title)
    TextView titleName;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.msg_list)
    CXSwipeRecyclerView rvMsgList;
    @BindView(R.id.test_comment_empty)
    View test_comment_empty;

    /**
     * Page sent to getMyMsg as a string, e.g. 1 becomes "1".
     */
    private int page = 1;
    /**
     * Shared with the adapter, so a change here followed by a notify call updates the list view.
     */
    private List<Message.MessageBean> msgList;
    private CXMsgListAdapter adapter;

    @Override
    protected void initView() {
        rvMsgList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        titleName.setText(R.string.my_msg);
        tvRight.setText(R.string.clear_all);
    }

    @Override
    protected void initData() {
        // The list is created before the adapter, which receives this same instance.
        msgList = new ArrayList<>();
        adapter = new CXMsgListAdapter(msgList, this);
        rvMsgList.setAdapter(adapter);

        requestMyMsgApi();
    }

    @Override
    public void ondeleteMsg(final int position) {
        // position indexes msgList as it stood when delete was triggered. The same message is
        // looked up again and removed on success.
        final Message.MessageBean msg = msgList.get(position);
        String msgId = String.valueOf(msg.getId());
        CXHttp.getInstance().cxapiService.deleteSingleMsg(msgId)
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this) {

                    @Override
                    public void onHandlerData(CXBaseResponse cxBaseResponse) {
                        // Only status 1 changes the list; other statuses leave the item in place.
                        if (cxBaseResponse.getStatus() == 1) {
                            CXToastUtil.showShortToast(cxBaseResponse.getMsg());
                            // A -1 from indexOf means the message is already gone, so nothing is
                            // removed and no other row is touched.
                            int index = msgList.indexOf(msg);
                            if (index >= 0) {
                                msgList.remove(index);
                                adapter.notifyItemRemoved(index);
                            }
                            // After the last item goes, the screen switches to the empty state and
                            // hides clear-all.
                            if (msgList.size() == 0) {
                                tvRight.setVisibility(View.INVISIBLE);
                                test_comment_empty.setVisibility(View.VISIBLE);
                                rvMsgList.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onFunctionClick(View view) {
        // A new dialog is built per tap, and clearAllMsgApi runs only from its OK button.
        CXMsgDialog dialog = new CXMsgDialog(this);
        dialog.setTitleText(getString(R.string.dialog_prompt));
        dialog.setTitleVisible(View.VISIBLE);
        dialog.setCancelButtonVisible(View.VISIBLE);
        dialog.show(getString(R.string.dialog_msg_clear_all), new CXMsgDialog.VZOnOKListener() {
            @Override
            public void onOk() {
                clearAllMsgApi();
            }
        });
    }

    /**
     * 请求我的消息列表的api
     */
    private void requestMyMsgApi() {
        // Results are appended to msgList rather than replacing it.
        CXHttp.getInstance().cxapiService.getMyMsg(page + "")
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<Message>(this, true) {

                    @Override
                    public void onHandlerData(Message messageResp) {
                        // A null or empty list shows the empty view and hides clear-all; e.g. a
                        // response with 0 items leaves msgList empty.
                        if (messageResp.getList() != null && messageResp.getList().size() > 0) {
                            msgList.addAll(messageResp.getList());
                            adapter.notifyDataSetChanged();
                            test_comment_empty.setVisibility(View.GONE);
                            rvMsgList.setVisibility(View.VISIBLE);
                        } else {
                            tvRight.setVisibility(View.INVISIBLE);
                            test_comment_empty.setVisibility(View.VISIBLE);
                            rvMsgList.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 删除我的全部消息api
     */
    private void clearAllMsgApi() {
        // Returns without a request when nothing is loaded, so clear-all on an empty screen does
        // nothing.
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        CXHttp.getInstance().cxapiService.clearAllMsg()
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CXBaseResponse>(this, true) {

                    @Override
                    public void onHandlerData(CXBaseResponse cxBaseResponse) {
                        // Other statuses leave the screen as it was.
                        if (cxBaseResponse.getStatus() == 1) {
                            CXToastUtil.showShortToast("已清空消息！");
                            tvRight.setVisibility(View.INVISIBLE);
                            test_comment_empty.setVisibility(View.VISIBLE);
                            rvMsgList.setVisibility(View.GONE);
                        }
                    }
                });
    }
}

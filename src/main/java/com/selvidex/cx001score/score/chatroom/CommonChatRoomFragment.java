/*
 * Shows a match's public chat room. When the network is available it opens an
 * EchoWebSocketListener for the game id and type from the arguments, and each batch it delivers is
 * appended to the RecyclerView, which then scrolls to the last entry. Most of the rest keeps the
 * input bar llBottom in place by setting its bottom margin: initData derives the starting margin
 * from the status and navigation bar heights read in initParam, changeLlbottomMarginBottom and
 * setLLbottomMargin move it later, and on devices with a navigation bar, keyboard show and hide
 * shift it by navigationHeight. Sending needs a logged-in user.
 */
package com.selvidex.cx001score.score.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXBaseFragment;
import com.selvidex.cx001score.comm.utils.CXDeviceUtil;
import com.selvidex.cx001score.comm.utils.CXNetUtil;
import com.selvidex.cx001score.comm.utils.CXToastUtil;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.my.bean.User;
import com.selvidex.cx001score.score.chatroom.bean.ChatRoomInfoBean;

import java.util.List;

/**
 * description：比赛公共聊天室
 */
public class CommonChatRoomFragment extends CXBaseFragment {
    @BindView(R.id.common_list)
    RecyclerView commonList;
    @BindView(R.id.et_send_common_info)
    EditText etSendCommonInfo;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * -1 until initParam reads it; sendSpeakMessage maps 1 to football and 0 to basketball.
     */
    private int gameType = -1;
    private long gameId;
    private User.UserBean mUser;
    private CommonChatRoomInfoAdapter adapter;
    /**
     * Stays null when initData found no network, and onStart, sending and onDestroy then skip the
     * socket.
     */
    private EchoWebSocketListener listener;
    @BindView(R.id.view_no_net)
    View viewNoNet;
    @BindView(R.id.data_view)
    View dataView;
    /**
     * Copies CXApplication.showNavigationFlag; navigationHeight stays 0 unless it is true.
     */
    private boolean hasNavigationBar = false;
    private int statusBarHeight = 0;
    private int navigationHeight = 0;
    /**
     * Set once the input gains focus; until then the layout listener ignores layout passes.
     */
    private boolean init = false;
    /**
     * The last margin recorded by initData, changeLlbottomMarginBottom or by setLLbottomMargin with
     * flag true. It starts as the initData margin, which a keyboard close restores before any slide.
     */
    private int currentSlide;
    /**
     * True while the keyboard shift is not applied; false after the layout listener has subtracted
     * navigationHeight, so the subtraction happens only once per keyboard opening.
     */
    private boolean softInputFlag = true;
    @BindView(R.id.ns)
    NestedScrollView ns;

    /**
     * Restores the recorded margin after closeSoftInputAction, once the keyboard has had 300 ms to
     * close; currentSlide is read when the message is handled, not when it is sent.
     */
    private Handler keyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setLLbottomMargin(currentSlide,false);
        }
    };


    public CommonChatRoomFragment() {

    }

    /**
     * The values stored here are read back by initParam under the same keys.
     */
    public static CommonChatRoomFragment newInstance(long gameId, int gameType) {
        CommonChatRoomFragment fragment = new CommonChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("key_game_id", gameId);
        bundle.putInt("key_game_type", gameType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        if (ifHaveNet()) {
            connect();
            viewNoNet.setVisibility(View.GONE);
            dataView.setVisibility(View.VISIBLE);
        } else {
            viewNoNet.setVisibility(View.VISIBLE);
            dataView.setVisibility(View.GONE);

        }
        // Example: parent 300 px, toolbar 100 px and status bar 24 px give 176; a 48 px navigation
        // bar makes it 224. The float difference is truncated to int before the status bar height
        // is subtracted.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBottom.getLayoutParams();
        int navigationMargin=(int) (getResources().getDimension(R.dimen.detail_parent_height)-getResources().getDimension(R.dimen.detail_toolbar_height))-statusBarHeight;
        layoutParams.bottomMargin =hasNavigationBar?navigationMargin+navigationHeight:navigationMargin;
        currentSlide = layoutParams.bottomMargin;
        llBottom.setLayoutParams(layoutParams);

        //判断是否有虚拟按键并且用户没有更换显示虚拟按键的方式，来监听键盘的弹出事件
        if (CXApplication.showNavigationFlag){
            etSendCommonInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Only gaining focus arms the listener; losing focus never clears init.
                    if (hasFocus){
                        init=true;
                    }
                }
            });

            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (init){
                        // Keyboard open: the margin shrinks by navigationHeight once, and the flag
                        // stops later layout passes from subtracting again.
                        if (CXDeviceUtil.isKeyboardShown(getContext(),etSendCommonInfo.getRootView())){
                            if (softInputFlag){
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBottom.getLayoutParams();
                                layoutParams.bottomMargin =layoutParams.bottomMargin-navigationHeight;;
                                llBottom.setLayoutParams(layoutParams);
                                softInputFlag=false;
                            }
                        }else {
                            if (!softInputFlag){
                                // Keyboard closed after a shift: the margin goes back to
                                // currentSlide rather than having navigationHeight added back.
                                setLLbottomMargin(currentSlide,false);
                                softInputFlag=true;
                            }
                        }

                    }

                }
            });
        }

        ns.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch down on the scroll view closes the keyboard; returning false leaves the
                // touch for the view to scroll.
                if (event.getAction()== MotionEvent.ACTION_DOWN){
                    closeSoftInputAction();
                }
                return false;
            }
        });
    }


    /**
     * Moves the bar by a slide amount. A positive slide lowers the margin, floored at
     * navigationHeight with a navigation bar or at 0 without one; a negative slide raises it,
     * capped at the initData margin. Example: margin 200 and slide 50 give 150; with a 48 px bar,
     * slide 180 gives 20, raised to 48; margin 100 and slide -80 give 180, cut to a 176 cap. A
     * zero slide changes nothing. The result is recorded as currentSlide and returned.
     */
    public int changeLlbottomMarginBottom(int currentSlide) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBottom.getLayoutParams();
        if (currentSlide>0){
            int margin=layoutParams.bottomMargin-currentSlide;
            if (hasNavigationBar){
                margin=margin<=navigationHeight?navigationHeight:margin;
            }else {
                margin=margin<=0?0:margin;
            }
            layoutParams.bottomMargin =margin;
            llBottom.setLayoutParams(layoutParams);
        }else if (currentSlide<0){
            int navigationMargin=(int) (getResources().getDimension(R.dimen.detail_parent_height)-getResources().getDimension(R.dimen.detail_toolbar_height))-statusBarHeight;
            int maxMargin=hasNavigationBar?navigationMargin+navigationHeight:navigationMargin;
            int margin=layoutParams.bottomMargin-currentSlide;
            margin=margin>maxMargin?maxMargin:margin;
            layoutParams.bottomMargin =margin;
            llBottom.setLayoutParams(layoutParams);
        }
        this.currentSlide=layoutParams.bottomMargin;
        return layoutParams.bottomMargin;
    }

    /**
     * Sets the margin directly; only with flag true does it become the value that a keyboard close
     * restores. keyHandler and the layout listener pass false, restoring without recording.
     */
    public void setLLbottomMargin(int bottomMargin, boolean flag) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBottom.getLayoutParams();
        layoutParams.bottomMargin =bottomMargin;
        llBottom.setLayoutParams(layoutParams);
        if (flag){
            this.currentSlide = layoutParams.bottomMargin;
        }
    }

    private void connect() {

        // A logged-out user connects with an empty user id.
        mUser = CXApplication.getInstance().user;
        String userId = "";
        if (mUser != null) {
            userId = "" + mUser.getId();
        }
        listener = new EchoWebSocketListener(getContext());
        listener.setUserId(userId);
        listener.setGameId(gameId, gameType);
        listener.setChatInforListener(new ChatInforListener() {
            @Override
            public void loginList(List<ChatRoomInfoBean> chatRoomInfoBeanList) {
                // Appends, redraws and scrolls to the last item so the newest message is visible.
                adapter.addNewListDataNoRefresh(chatRoomInfoBeanList);
                adapter.notifyDataSetChanged();
                commonList.scrollToPosition(adapter.getItemCount() - 1);

            }

            @Override
            public void obtainChatInfoList(List<ChatRoomInfoBean> chatRoomInfoBeanList) {
                adapter.addNewListDataNoRefresh(chatRoomInfoBeanList);
                adapter.notifyDataSetChanged();
                commonList.scrollToPosition(adapter.getItemCount() - 1);
            }
        });

        listener.run();
    }

    @Override
    protected void initParam() {
        // Reads the values newInstance stored; the margin arithmetic in initData needs the bar
        // heights set here first.
        gameId = getArguments().getLong("key_game_id");
        gameType = getArguments().getInt("key_game_type");
        hasNavigationBar = CXApplication.showNavigationFlag;
        if (hasNavigationBar){
            // Measured only when the bar is shown, otherwise left at 0.
            navigationHeight = CXDeviceUtil.getNavigationBarHeight(getContext());
        }
        statusBarHeight = CXDeviceUtil.getStatusBarHeight(getContext());
    }

    /**
     * True when every bit of flag is already set in the window flags, because OR-ing flag into the
     * remaining bits reproduces flags only then. Example: flags 1010 and flag 0010 give 0010|1000
     * = 1010, so true; flag 0100 gives 0100|1010 = 1110, so false.
     */
    public  boolean existFlag(int flag)   {
        WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
        return (wl.flags == (  flag|wl.flags& (~flag)));
    }

    @Override
    protected void initView() {
        adapter = new CommonChatRoomInfoAdapter();
        commonList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        commonList.setAdapter(adapter);
    }

    @OnClick({R.id.tv_send})
    public void onClickListener(View view) {
        // Without a network the tap is ignored with no message.
        if (!CXNetUtil.isNetworkAvailable()){
            return;
        }
        // The user is read again on each tap because it can change after connect ran.
        mUser = CXApplication.getInstance().user;
        if (mUser != null) {
            String speakMsg = etSendCommonInfo.getText().toString();
            if (!TextUtils.isEmpty(speakMsg)) {
                sendSpeakMessage(speakMsg);
            } else {
                CXToastUtil.getInstance(getContext());
                CXToastUtil.showLongToast(getString(R.string.please_input_speak_msg));
            }
        } else {
            // No user: the login screen opens instead of sending.
            startActivity(new Intent(getContext(), CXLoginActivity.class));
        }
    }

    /**
     * Does nothing until connect has created the listener. Otherwise it authenticates again with
     * the current user id, empty when logged out, and empties the adapter's list without notifying
     * it, so the list is redrawn only by the next chat callback.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            mUser = CXApplication.getInstance().user;
            String userId = "";
            if (mUser != null) {
                userId = "" + mUser.getId();
            }
            listener.authLoginAction(userId);
            if (adapter!=null){
                adapter.getDataList().clear();
            }
        }
    }

    /**
     * Acts only while the keyboard shift is applied. The flag is reset first so the layout
     * listener's close branch does not restore as well; keyHandler restores currentSlide 300 ms
     * later.
     */
    public  void  closeSoftInputAction(){
        if (!softInputFlag){
            softInputFlag=true;
            View view = getActivity().getWindow().peekDecorView();
            CXDeviceUtil.hideSoftInput(getContext(), view);
            keyHandler.sendEmptyMessageDelayed(0,300);
        }
    }


    /**
     * Requires mUser to be non-null, which onClickListener checks. The text goes out only if a
     * socket listener exists, but the input is cleared and the keyboard hidden either way.
     */
    public void sendSpeakMessage(String speakMsg) {
        long userId = mUser.getId();
        long matchId=gameId;
        String userName = mUser.getNickname();
        String ip = CXNetUtil.getIPAddress(getContext());
        String type=gameType==1?"football":(gameType==0?"basketball":"");
        if (listener != null) {
            listener.sendUserSayContent(speakMsg);
        }
        etSendCommonInfo.setText("");
        CXDeviceUtil.hideSoftInput(getContext(), etSendCommonInfo);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_commonchat_room;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The socket is closed only when the fragment is destroyed, not when it stops.
        if (listener != null) {
            listener.closedSocket();
        }
    }
}

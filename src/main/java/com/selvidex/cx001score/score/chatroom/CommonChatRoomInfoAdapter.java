/*
 * Shows chat messages in a RecyclerView, one row per ChatRoomInfoBean held in an internal list.
 * Callers append beans through the add methods. Each bound row goes through
 * ChatInforHolder.loadData, which fills the author label, the HTML message text and the avatar. It
 * colours the author differently when the sender is the logged-in user.
 */
package com.selvidex.cx001score.score.chatroom;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.comm.base.CXGlide;
import com.selvidex.cx001score.score.chatroom.bean.ChatRoomInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CommonChatRoomInfoAdapter extends RecyclerView.Adapter {

    /**
     * Grows by appends only and is never cleared here. Row positions are indexes into this list.
     */
    private List<ChatRoomInfoBean> dataList = new ArrayList<>();

    public List<ChatRoomInfoBean> getDataList() {
        // Returns the adapter's own list object, so changes made through it reach the rows only
        // after a notify call.
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context rather than the parent's context, so the row does
        // not pick up the parent's theme. attachToRoot is false because RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(CXApplication.getInstance()).inflate(R.layout.item_common_chatroom_view, parent, false);
        ChatInforHolder chatInforHolder = new ChatInforHolder(view);
        return chatInforHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChatInforHolder) {
            ChatInforHolder newHolder = (ChatInforHolder) holder;
            ChatRoomInfoBean chatRoomInfoBean = dataList.get(position);
            newHolder.loadData(chatRoomInfoBean);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void addNewListData(List<ChatRoomInfoBean> datas) {
        dataList.addAll(datas);
        // Rebinds every visible row rather than reporting the inserted range.
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying the RecyclerView, so the new rows appear only after a later notify
     * call.
     */
    public void addNewListDataNoRefresh(List<ChatRoomInfoBean> datas) {
        dataList.addAll(datas);
    }

    public void addOneBean(ChatRoomInfoBean bean) {
        dataList.add(bean);
        notifyDataSetChanged();
    }


    class ChatInforHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAuthor)
        TextView tvAuthor;

        @BindView(R.id.tvMessage)
        TextView tvMessage;

        @BindView(R.id.ivHeadImage)
        ImageView ivHeadImage;

        public ChatInforHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadData(ChatRoomInfoBean bean) {
            // The sender's nickname gets a trailing colon, so "Tom" is shown as "Tom:".
            String userName = bean.getUser().getNickname() + ":";
            String content = bean.getContent();
            tvAuthor.setText(userName);
            // The content is parsed as HTML, so tags in a message are rendered as formatting, not
            // shown as text.
            tvMessage.setText(Html.fromHtml(content));

            String headImageUrl = bean.getUser().getAvatar();
            CXGlide.getIns(CXApplication.getInstance()).loadTeamImage(headImageUrl,ivHeadImage);

            long user_id = bean.getUser_id();

            // The theme colour is used only when a user is logged in and their id equals the
            // message's user_id. Every other case, including no logged-in user, falls back to
            // color_72c7fe.
            if(CXApplication.getInstance().user != null){
                //比较user_id和当前用户id
                if(CXApplication.getInstance().user.getId() == user_id){  //自己
                    tvAuthor.setTextColor( CXApplication.getInstance().getResources().getColor(R.color.appThemeColor));
                }  else { //其他人
                    tvAuthor.setTextColor( CXApplication.getInstance().getResources().getColor(R.color.color_72c7fe));
                }
            } else {
                tvAuthor.setTextColor( CXApplication.getInstance().getResources().getColor(R.color.color_72c7fe));
            }
        }
    }
}

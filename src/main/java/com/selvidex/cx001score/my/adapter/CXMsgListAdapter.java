/*
 * Lists messages in a RecyclerView, one row per MessageBean, with a delete control on each row.
 * The list is held by reference and not copied. The adapter never changes the list itself; it only
 * reports the tapped row's position through OnDeleteMsgListener. A null list shows no rows.
 */
package com.selvidex.cx001score.my.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.my.bean.Message;

import java.util.List;

public class CXMsgListAdapter extends RecyclerView.Adapter<CXMsgListAdapter.MsgVH>{

    /**
     * Shared with the caller, so changes made there show up on the next count or bind.
     */
    private List<Message.MessageBean> msgs;

    private OnDeleteMsgListener mListener;

    public CXMsgListAdapter(List<Message.MessageBean> msgs,OnDeleteMsgListener mListener){
        this.msgs = msgs;
        this.mListener = mListener;
    }

    @Override
    public MsgVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; with attachToRoot false, RecyclerView
        // attaches the view itself.
        LayoutInflater inflater = LayoutInflater.from(CXApplication.getInstance());
        View view = inflater.inflate(R.layout.item_msg_list, parent, false);
        MsgVH vh = new MsgVH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MsgVH vh, int position) {
        // Expects msgs to be non-null here; when it is null, getItemCount returns 0 and no bind is
        // requested.
        Message.MessageBean bean = msgs.get(position);
        vh.tvMsg.setText(bean.getContent());
        vh.tvMsgTime.setText(bean.getCreate_time());
        vh.tvMsgTitle.setText(bean.getTitle());

        // The listener gets the row's current position (rows below a removed one move up without
        // a new bind). mListener must be non-null, or a click throws.
        vh.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.ondeleteMsg(vh.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return msgs!=null?msgs.size():0;
    }

    class MsgVH extends RecyclerView.ViewHolder{

        @BindView(R.id.msg_title)
        TextView tvMsgTitle;

        @BindView(R.id.delete_menu)
        TextView btnDelete;

        @BindView(R.id.msg_time)
        TextView tvMsgTime;

        @BindView(R.id.msg)
        TextView tvMsg;

        public MsgVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the row's adapter position, which is RecyclerView.NO_POSITION (-1) if the row is no
     * longer bound to a position.
     */
    public interface OnDeleteMsgListener{
        void ondeleteMsg(int position);
    }

}

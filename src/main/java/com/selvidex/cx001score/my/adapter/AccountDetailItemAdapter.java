/*
 * Shows wallet detail rows in a RecyclerView, one per WalletDetailListBean, or a single empty-data
 * placeholder while no list has been supplied. setListData appends rows and setNewListData
 * replaces them; neither notifies the RecyclerView, so the caller must request a refresh
 * afterwards. getItemViewType and getItemCount both depend on whether list is null: null gives one
 * row of type 1, and onCreateViewHolder inflates the empty layout for it. Each bound row stores
 * its position as a tag on its root layout, and a click reads the tag back and passes it to the
 * listener given at construction.
 */
package com.selvidex.cx001score.my.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.my.wallet.bean.WalletDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailItemAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until the first setListData or setNewListData call, and that null state is what
     * selects the placeholder row.
     */
    private List<WalletDetailBean.WalletDetailListBean> list;

    /**
     * May be null, in which case row clicks do nothing.
     */
    private OnItemClickListener itemClickListener;

    public AccountDetailItemAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Appends to the current rows, so 10 existing rows plus 10 new ones give 20. The argument must
     * be non-null, because addAll throws on null.
     */
    public void setListData(List<WalletDetailBean.WalletDetailListBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }

        this.list.addAll(list);
    }

    /**
     * Clears the existing list in place, so anyone holding the list returned by getAdapterListData
     * sees the new rows.
     */
    public void setNewListData(List<WalletDetailBean.WalletDetailListBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list.clear();
        }

        this.list.addAll(list);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(CXApplication.getInstance());

        View view;
        // getItemViewType returns 1 only when list is null; every other type gets the wallet item
        // layout.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.layout_empty_data, parent, false);
            return new EmptyItemHolder(view);
        } else {
            view = inflater.inflate(R.layout.view_item_wallet_detail, parent, false);
            return new AccountDetialItemHolder(view);
        }



    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof AccountDetialItemHolder) {
            AccountDetialItemHolder holder = (AccountDetialItemHolder) holder1;
            // The position is stored as a boxed Integer tag so the click handler, which is wired
            // once per holder, reads the position from the row's latest bind.
            holder.rootViewParen.setTag(position);
            WalletDetailBean.WalletDetailListBean bean = list.get(position);
            holder.tvTradeDate.setText(bean.getUpdate_time());
            int type = bean.getType(); //2是提现
            holder.tvName.setText(bean.getTitle());
            // Type 2 puts "-" before the amount and any other type puts "+"; for example, amount
            // 50 with type 2 shows "-50".
            if (type == 2) {
                holder.tvMoney.setText("-" +bean.getAmount());
            } else {
                holder.tvMoney.setText("+" +bean.getAmount());
            }

            bean.getStatus();

            holder.tvOrderStatus.setText(bean.getStatus_intro());

            // The status text is drawn in one fixed color, whatever the status is.
            holder.tvOrderStatus.setTextColor(CXApplication.getInstance().getResources().getColor(R.color.color_b5b5b9));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (list == null) {
            return 1;
        }
        // The default type is 0, which sends every data row to the else branch in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as one placeholder row, but an empty non-null list gives zero rows
        // and shows no placeholder.
        return list == null ? 1 : list.size();
    }

    /**
     * Returns the live list rather than a copy, or null before any data has been set.
     */
    public List<WalletDetailBean.WalletDetailListBean> getAdapterListData() {
        return list;
    }


    class EmptyItemHolder extends RecyclerView.ViewHolder {

        public EmptyItemHolder(View view) {
            super(view);
        }
    }

    class AccountDetialItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rootView)
        RelativeLayout rootViewParen;

        @BindView(R.id.tvMoney)
        TextView tvMoney;

        @BindView(R.id.tvTradeDate)
        TextView tvTradeDate;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;


        @OnClick(R.id.rootView)
        public void onItemClick(View view) {

            if (itemClickListener != null) {
                // Unboxes the tag that onBindViewHolder set on this view.
                int position = (int) view.getTag();
                itemClickListener.onItemClick(position);

            }
        }


        public AccountDetialItemHolder(View view) {
            super(view);
            // Fills the @BindView fields and wires onItemClick to the root layout.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the bound position of the row that was clicked.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}

/*
 * Models a paged wallet-detail response: an outer status, then a data object with total, page, the
 * entry list and account information. Each entry and its payout account implement Parcelable so
 * they can be passed between Android components. writeToParcel and the Parcel constructor of each
 * class must keep the same field order, and each static CREATOR rebuilds instances through that
 * constructor.
 */
package com.selvidex.cx001score.my.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WalletDetailBean {

    /**
     * Belongs to the wrapper; it is separate from the status code of each list entry.
     */
    private int status;
    private WalletModelBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public WalletModelBean getData() {
        return data;
    }

    public void setData(WalletModelBean data) {
        this.data = data;
    }

    /**
     * Holds one page of results; total and page default to 0, and list and finance stay null until
     * set.
     */
    public static class WalletModelBean {

        private int total;
        private int page;
        private List<WalletDetailListBean> list;

        private UserAccountInfoBean finance;//账户信息

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Returns the stored list itself, so changes made by the caller also change this bean.
         */
        public List<WalletDetailListBean> getList() {
            return list;
        }

        public void setList(List<WalletDetailListBean> list) {
            this.list = list;
        }

        public UserAccountInfoBean getFinance() {
            return finance;
        }

        public void setFinance(UserAccountInfoBean finance) {
            this.finance = finance;
        }
    }

    /**
     * A single wallet transaction; type and status are numeric codes that WalletUtil turns into
     * names, and amount is a String, so any parsing or formatting is left to the caller.
     */
    public static class WalletDetailListBean implements Parcelable {

        private int id;
        private long user_id;
        private int type;
        private String amount;
        private String serial_no;
        private int payment_type;
        private String payment_no;
        private String refund_serial_no;
        private int status;
        private String status_intro;
        private String title;//佣金到账、充值、提现
        private String type_intro;//佣金到账、充值、提现
        /**
         * Written with writeParcelable, which also accepts null, so an entry with no payout
         * account round-trips as null.
         */
        private  Gatheringbean gathering_account;
        private String remark;
        private String create_time;
        private String update_time;

        /**
         * 1充值|2提现|3活动佣金|4退款
         *
         * @return 类型
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSerial_no() {
            return serial_no;
        }

        public void setSerial_no(String serial_no) {
            this.serial_no = serial_no;
        }

        public int getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(int payment_type) {
            this.payment_type = payment_type;
        }

        public String getPayment_no() {
            return payment_no;
        }

        public void setPayment_no(String payment_no) {
            this.payment_no = payment_no;
        }

        public String getRefund_serial_no() {
            return refund_serial_no;
        }

        public void setRefund_serial_no(String refund_serial_no) {
            this.refund_serial_no = refund_serial_no;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Gatheringbean getGathering_account() {
            return gathering_account;
        }

        public void setGathering_account(Gatheringbean gathering_account) {
            this.gathering_account = gathering_account;
        }

        public String getStatus_intro() {
            return status_intro;
        }

        public void setStatus_intro(String status_intro) {
            this.status_intro = status_intro;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType_intro() {
            return type_intro;
        }

        public void setType_intro(String type_intro) {
            this.type_intro = type_intro;
        }

        /**
         * Needed next to the protected Parcel constructor so that instances can still be built
         * empty and filled through the setters.
         */
        public WalletDetailListBean() {
        }


        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields go out in a fixed order that the Parcel constructor reads back one for one.
            // status_intro sits after create_time, not beside status, and the reader does the
            // same. Any new field must take the same position in both methods, or later values
            // shift into the wrong fields.
            dest.writeInt(this.id);
            dest.writeLong(this.user_id);
            dest.writeInt(this.type);
            dest.writeString(this.amount);
            dest.writeString(this.serial_no);
            dest.writeInt(this.payment_type);
            dest.writeString(this.payment_no);
            dest.writeString(this.refund_serial_no);
            dest.writeInt(this.status);
            dest.writeString(this.title);
            dest.writeString(this.type_intro);
            // writeParcelable records the class name before the contents, so the reader can
            // rebuild a Gatheringbean.
            dest.writeParcelable(this.gathering_account, flags);
            dest.writeString(this.remark);
            dest.writeString(this.create_time);
            dest.writeString(this.status_intro);
            dest.writeString(this.update_time);
        }

        /**
         * Mirrors writeToParcel step for step; reading an int where a String was written would
         * return wrong values, not fail cleanly.
         */
        protected WalletDetailListBean(Parcel in) {
            this.id = in.readInt();
            this.user_id = in.readLong();
            this.type = in.readInt();
            this.amount = in.readString();
            this.serial_no = in.readString();
            this.payment_type = in.readInt();
            this.payment_no = in.readString();
            this.refund_serial_no = in.readString();
            this.status = in.readInt();
            this.title = in.readString();
            this.type_intro = in.readString();
            // Gatheringbean's class loader is passed so readParcelable can load the class named in
            // the parcel.
            this.gathering_account = in.readParcelable(Gatheringbean.class.getClassLoader());
            this.remark = in.readString();
            this.create_time = in.readString();
            this.status_intro = in.readString();
            this.update_time = in.readString();
        }

        /**
         * Must be a public static final field named CREATOR; Android looks it up by that name when
         * unparcelling this type.
         */
        public static final Creator<WalletDetailListBean> CREATOR = new Creator<WalletDetailListBean>() {


            @Override
            public WalletDetailListBean createFromParcel(Parcel source) {
                return new WalletDetailListBean(source);
            }

            @Override
            public WalletDetailListBean[] newArray(int size) {
                // Returns an array of nulls of the given size, which the platform fills when
                // reading typed arrays.
                return new WalletDetailListBean[size];
            }

        };
    }


    /**
     * Payout account of an entry: two strings, real_name and account, parcelled in that order.
     */
    public static class Gatheringbean implements Parcelable {

        private String real_name;
        private String account;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public Gatheringbean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Read back in the same order in the Parcel constructor below.
            dest.writeString(this.real_name);
            dest.writeString(this.account);
        }

        protected Gatheringbean(Parcel in) {
            this.real_name = in.readString();
            this.account = in.readString();
        }

        public static final Creator<Gatheringbean> CREATOR = new Creator<Gatheringbean>() {


            @Override
            public Gatheringbean createFromParcel(Parcel source) {
                return new Gatheringbean(source);
            }

            @Override
            public Gatheringbean[] newArray(int size) {
                return new Gatheringbean[size];
            }

        };
    }
}

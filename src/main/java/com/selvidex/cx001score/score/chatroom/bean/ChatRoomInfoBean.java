/*
 * Holds one chat-room message: the sender's id, a client id, the content, a time value and the
 * sender's user record. The adapter reads these to draw a row. The bean is Parcelable so it can be
 * passed in Android Parcels, such as Intent extras or a Bundle.
 */
package com.selvidex.cx001score.score.chatroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvidex.cx001score.my.bean.User;

/**
 * 聊天室信息类
 */
public class ChatRoomInfoBean implements Parcelable {
    /**
     * Compared against the logged-in user's id to decide how the author name is coloured.
     */
    private long user_id;
    private String client_id;
    /**
     * Shown as HTML by the adapter.
     */
    private String content;
    private long time;
    private User.UserBean user;


    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public User.UserBean getUser() {
        return user;
    }

    public void setUser(User.UserBean user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (long, string, string, long, parcelable) must match the read order in
        // the Parcel constructor exactly, or fields are read back shifted.
        dest.writeLong(this.user_id);
        dest.writeString(this.client_id);
        dest.writeString(this.content);
        dest.writeLong(this.time);
        // A null user is written as null and read back as null.
        dest.writeParcelable(this.user,flags);
    }

    public ChatRoomInfoBean() {
    }

    protected ChatRoomInfoBean(Parcel in) {
        this.user_id = in.readLong();
        this.client_id = in.readString();
        this.content = in.readString();
        this.time = in.readLong();
        // UserBean's own class loader is needed so the Parcel can find its CREATOR.
        this.user  = in.readParcelable(User.UserBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild beans and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ChatRoomInfoBean> CREATOR = new Parcelable.Creator<ChatRoomInfoBean>() {
        @Override
        public ChatRoomInfoBean createFromParcel(Parcel source) {
            return new ChatRoomInfoBean(source);
        }

        @Override
        public ChatRoomInfoBean[] newArray(int size) {
            return new ChatRoomInfoBean[size];
        }
    };
}

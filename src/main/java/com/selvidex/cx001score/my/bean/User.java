// account/login, account/openid, account/isexist 的应答; UserBean 也是 common/init 的 user
package com.selvidex.cx001score.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 登录应答: status 与登录用户
 */
public class User {

    /**
     * Stored as sent; this class gives it no meaning.
     */
    private int status;
    /**
     * Null unless the response includes a user object.
     */
    private UserBean user;

    public int getStatus() {
        return status;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * 用户信息. toString 给出 JSON, 保存在 preferences 的 "user" 里; Intent 里以 Parcelable 传递
     */
    public static class UserBean implements Parcelable {
        /**
         * Carried as a long through both the Parcel and the stored JSON.
         */
        private long id;
        private String nickname;
        private String avatar;
        private String sign;
        private int sex;//1男 2女
        private String phone;
        /**
         * Has no setter, so it changes only when the bean is rebuilt from a response, a Parcel or
         * stored JSON.
         */
        private String login_token;
        private int bang_weixin;//0未绑定 1已绑定
        /**
         * Stored as an int flag, like bang_weixin.
         */
        private int bang_qq;
        private int bang_sina;
        /**
         * Elements must stay Parcelable, since writeTypedList and CollectBean.CREATOR carry them.
         */
        private List<CollectBean> collection;//关注的赛事

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLogin_token() {
            return login_token;
        }

        public int getBang_weixin() {
            return bang_weixin;
        }

        public void setBang_weixin(int bang_weixin) {
            this.bang_weixin = bang_weixin;
        }

        public int getBang_qq() {
            return bang_qq;
        }

        public void setBang_qq(int bang_qq) {
            this.bang_qq = bang_qq;
        }

        public int getBang_sina() {
            return bang_sina;
        }

        public void setBang_sina(int bang_sina) {
            this.bang_sina = bang_sina;
        }

        public List<CollectBean> getCollection() {
            return collection;
        }

        public void setCollection(List<CollectBean> collection) {
            this.collection = collection;
        }

        /**
         * 是否已关注该赛事, type 与 CollectBean.type 相同(1篮球 2足球)
         */
        public boolean checkIFCollectionByGameId(long gameId, int type) {
            // A null list means nothing is followed, so the answer is false rather than an
            // exception.
            if (collection == null) {
                return false;
            }
            // Linear scan in which both id and type must match, e.g. gameId 5 with type 2 misses
            // an entry with game_id 5 and type 1. With duplicates, the first match returns.
            for (CollectBean bean : collection) {
                if (bean.getGame_id() == gameId && bean.getType() == type) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Declared explicitly because the Parcel constructor would otherwise remove the default
         * one.
         */
        public UserBean() {
        }

        /**
         * A new Gson is built on each call, and every non-transient field is included, login_token
         * and collection among them, so the stored copy holds the whole bean.
         */
        @Override
        public String toString() {
            // 保存到本地的 JSON
            return new Gson().toJson(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order here and read order in the Parcel constructor must match field for field,
         * including long for id and int for the flags; reordering one side shifts every later
         * value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.nickname);
            dest.writeString(this.avatar);
            dest.writeString(this.sign);
            dest.writeInt(this.sex);
            dest.writeString(this.phone);
            dest.writeString(this.login_token);
            dest.writeInt(this.bang_weixin);
            dest.writeInt(this.bang_qq);
            dest.writeInt(this.bang_sina);
            // A null list is written as a marker and createTypedArrayList reads it back as null,
            // so an unset collection stays null after passing through an Intent.
            dest.writeTypedList(this.collection);
        }

        protected UserBean(Parcel in) {
            this.id = in.readLong();
            this.nickname = in.readString();
            this.avatar = in.readString();
            this.sign = in.readString();
            this.sex = in.readInt();
            this.phone = in.readString();
            this.login_token = in.readString();
            this.bang_weixin = in.readInt();
            this.bang_qq = in.readInt();
            this.bang_sina = in.readInt();
            // Each element is rebuilt by CollectBean.CREATOR, which must read what CollectBean's
            // own writeToParcel wrote.
            this.collection = in.createTypedArrayList(CollectBean.CREATOR);
        }

        /**
         * Lets Intent extras and Bundles rebuild a UserBean; newArray returns an array of nulls.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }
}

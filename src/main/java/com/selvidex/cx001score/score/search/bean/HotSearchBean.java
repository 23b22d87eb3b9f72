/*
 * One hot-search entry that can be passed between components as a Parcelable; writeToParcel and
 * the Parcel constructor must handle name, type and belonged_id in the same order.
 */
package com.selvidex.cx001score.score.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * data/getHotSearch: 一条热搜 (球队或联赛). Parcelable: 通过 Intent 传给 SearchResultActivity
 */
public class HotSearchBean implements Parcelable {

    private String name;
    //1 球队, 2 联赛
    private int type;
    //球队或联赛 id
    private int belonged_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBelonged_id() {
        return belonged_id;
    }

    public void setBelonged_id(int belonged_id) {
        this.belonged_id = belonged_id;
    }

    public HotSearchBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the right flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reading constructor: string, int, int. A new field must go
        // at the same position in both.
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.belonged_id);
    }

    protected HotSearchBean(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.belonged_id = in.readInt();
    }

    /**
     * Android looks up CREATOR by this exact name to rebuild instances.
     */
    public static final Creator<HotSearchBean> CREATOR = new Creator<HotSearchBean>() {
        @Override
        public HotSearchBean createFromParcel(Parcel source) {
            return new HotSearchBean(source);
        }

        @Override
        public HotSearchBean[] newArray(int size) {
            return new HotSearchBean[size];
        }
    };
}

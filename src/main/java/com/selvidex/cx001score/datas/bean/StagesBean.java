// data/getSeasonDetail 应答里的 stages
package com.selvidex.cx001score.datas.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 赛季的一个阶段: 联赛的轮数 round_count, 杯赛分组的组名 group(如 "A")
 */
public class StagesBean implements Parcelable {

    private int id;
    private String name_zh;
    /**
     * Zero when the response has no value for it.
     */
    private int round_count;
    private List<String> group;

    public int getId() {
        return id;
    }

    public String getName_zh() {
        return name_zh;
    }

    public int getRound_count() {
        return round_count;
    }

    public List<String> getGroup() {
        return group;
    }

    /**
     * 是否分组
     */
    public boolean hasGroupData() {
        // Treats null and an empty list alike, so callers can branch on this instead of
        // null-checking getGroup.
        return group != null && !group.isEmpty();
    }

    /**
     * Declared explicitly because the Parcel constructor would otherwise hide the default one.
     */
    public StagesBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name_zh);
        dest.writeInt(this.round_count);
        // A null list is written as a marker, and createStringArrayList reads it back as null, so
        // hasGroupData gives the same answer after a round trip.
        dest.writeStringList(this.group);
    }

    /**
     * Reads in the same order and types as writeToParcel writes; the two must change together.
     */
    protected StagesBean(Parcel in) {
        this.id = in.readInt();
        this.name_zh = in.readString();
        this.round_count = in.readInt();
        this.group = in.createStringArrayList();
    }

    public static final Creator<StagesBean> CREATOR = new Creator<StagesBean>() {
        @Override
        public StagesBean createFromParcel(Parcel source) {
            return new StagesBean(source);
        }

        @Override
        public StagesBean[] newArray(int size) {
            return new StagesBean[size];
        }
    };
}

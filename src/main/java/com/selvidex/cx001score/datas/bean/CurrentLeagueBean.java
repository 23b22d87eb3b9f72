// data/getSeasonDetail 应答里的 com_2
package com.selvidex.cx001score.datas.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当前赛事: type 1联赛 2杯赛; 当前赛季 season_id, 联赛进行到的 round, 杯赛进行到的 stage_id
 */
public class CurrentLeagueBean implements Parcelable {

    /**
     * Decides which of round and stage_id is meaningful: 1 uses round, 2 uses stage_id.
     */
    private int type;
    private String name_zh;
    private String short_name_zh;
    private int season_id;
    private int round;
    private int stage_id;

    public int getType() {
        return type;
    }

    public String getName_zh() {
        return name_zh;
    }

    public String getShort_name_zh() {
        return short_name_zh;
    }

    public int getSeason_id() {
        return season_id;
    }

    public int getRound() {
        return round;
    }

    public int getStage_id() {
        return stage_id;
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes the default one.
     */
    public CurrentLeagueBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in declaration order, and the Parcel constructor must read them back in
     * exactly the same order and types; adding a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name_zh);
        dest.writeString(this.short_name_zh);
        dest.writeInt(this.season_id);
        dest.writeInt(this.round);
        dest.writeInt(this.stage_id);
    }

    /**
     * A missing or reordered read here would shift every later value, e.g. swapping round and
     * stage_id would silently exchange them.
     */
    protected CurrentLeagueBean(Parcel in) {
        this.type = in.readInt();
        this.name_zh = in.readString();
        this.short_name_zh = in.readString();
        this.season_id = in.readInt();
        this.round = in.readInt();
        this.stage_id = in.readInt();
    }

    /**
     * Lets a Bundle or Intent rebuild the bean; newArray only allocates, leaving null entries.
     */
    public static final Creator<CurrentLeagueBean> CREATOR = new Creator<CurrentLeagueBean>() {
        @Override
        public CurrentLeagueBean createFromParcel(Parcel source) {
            return new CurrentLeagueBean(source);
        }

        @Override
        public CurrentLeagueBean[] newArray(int size) {
            return new CurrentLeagueBean[size];
        }
    };
}

/*
 * Holds a season's numeric id and its label and carries them between Android components through a
 * Parcel. writeToParcel writes the id and then the label, the Parcel constructor reads them back
 * in that same order, and CREATOR calls that constructor so the framework can rebuild instances.
 */
package com.selvidex.cx001score.datas.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SeasonBean implements Parcelable {

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    private int id;
    private String season;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.season);
    }

    public SeasonBean() {
    }

    /**
     * Reads in the same order that writeToParcel writes, so any change to one side must be made to
     * the other.
     */
    protected SeasonBean(Parcel in) {
        this.id = in.readInt();
        this.season = in.readString();
    }

    public static final Parcelable.Creator<SeasonBean> CREATOR = new Parcelable.Creator<SeasonBean>() {
        @Override
        public SeasonBean createFromParcel(Parcel source) {
            return new SeasonBean(source);
        }

        @Override
        public SeasonBean[] newArray(int size) {
            return new SeasonBean[size];
        }
    };
}

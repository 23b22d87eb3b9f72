/*
 * Holds one grouping with a zone_id, a country_id, a name_zh, a logo and a nested list of
 * LeagueBean entries, and lets Android pass it between components as a Parcel. writeToParcel and
 * the Parcel constructor work as a pair: the constructor must read zone_id, country_id, name_zh,
 * logo and coms in exactly the order they were written, because a Parcel carries no field names.
 * CREATOR is the entry point the framework uses to rebuild instances.
 */
package com.selvidex.cx001score.datas.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvidex.cx001score.score.model.bean.LeagueBean;

import java.util.List;

public class CountryLeagueBean implements Parcelable {

    private int zone_id;
    private int country_id;
    private String name_zh;
    private String logo;
    /**
     * Entries are written and rebuilt through LeagueBean.CREATOR, so LeagueBean's own write and
     * read order must also match for this list to survive a round trip.
     */
    private List<LeagueBean> coms;

    public int getZone_id() {
        return zone_id;
    }

    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<LeagueBean> getComs() {
        return coms;
    }

    public void setComs(List<LeagueBean> coms) {
        this.coms = coms;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.zone_id);
        dest.writeInt(this.country_id);
        dest.writeString(this.name_zh);
        dest.writeString(this.logo);
        // A null coms list is written as a -1 count, and createTypedArrayList then returns null
        // rather than an empty list.
        dest.writeTypedList(this.coms);
    }

    public CountryLeagueBean() {
    }

    protected CountryLeagueBean(Parcel in) {
        this.zone_id = in.readInt();
        this.country_id = in.readInt();
        this.name_zh = in.readString();
        this.logo = in.readString();
        this.coms = in.createTypedArrayList(LeagueBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryLeagueBean> CREATOR = new Creator<CountryLeagueBean>() {
        @Override
        public CountryLeagueBean createFromParcel(Parcel source) {
            return new CountryLeagueBean(source);
        }

        @Override
        public CountryLeagueBean[] newArray(int size) {
            return new CountryLeagueBean[size];
        }
    };
}

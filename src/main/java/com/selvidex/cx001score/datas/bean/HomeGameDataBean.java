/*
 * Bundles a zone id and name with two nested lists, LeagueBean items under zone and
 * CountryLeagueBean groupings under country, and parcels the whole tree. Writing country calls
 * each CountryLeagueBean's writeToParcel, which in turn writes its own LeagueBean list, so one
 * writeToParcel call walks three levels of objects.
 */
package com.selvidex.cx001score.datas.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvidex.cx001score.score.model.bean.LeagueBean;

import java.util.List;

public class HomeGameDataBean implements Parcelable {

    private int zone_id;
    private String name_zh;
    private List<LeagueBean> zone;
    private List<CountryLeagueBean> country;

    public int getZone_id() {
        return zone_id;
    }

    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public List<LeagueBean> getZone() {
        return zone;
    }

    public void setZone(List<LeagueBean> zone) {
        this.zone = zone;
    }

    public List<CountryLeagueBean> getCountry() {
        return country;
    }

    public void setCountry(List<CountryLeagueBean> country) {
        this.country = country;
    }

    public HomeGameDataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.zone_id);
        dest.writeString(this.name_zh);
        dest.writeTypedList(this.zone);
        dest.writeTypedList(this.country);
    }

    /**
     * Reads in the same sequence writeToParcel uses: the int, the string, then the zone list
     * before the country list. Swapping the two typed-list reads would hand LeagueBean data to
     * CountryLeagueBean.CREATOR.
     */
    protected HomeGameDataBean(Parcel in) {
        this.zone_id = in.readInt();
        this.name_zh = in.readString();
        this.zone = in.createTypedArrayList(LeagueBean.CREATOR);
        this.country = in.createTypedArrayList(CountryLeagueBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this public static field by name to rebuild the object, and newArray
     * lets it allocate a typed array when a HomeGameDataBean[] is unparcelled.
     */
    public static final Creator<HomeGameDataBean> CREATOR = new Creator<HomeGameDataBean>() {
        @Override
        public HomeGameDataBean createFromParcel(Parcel source) {
            return new HomeGameDataBean(source);
        }

        @Override
        public HomeGameDataBean[] newArray(int size) {
            return new HomeGameDataBean[size];
        }
    };
}

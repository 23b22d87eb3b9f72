/*
 * Holds the ids, Chinese and English names, dates, season, logo and display state of one league
 * entry, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same sixteen fields in the same order, because a Parcel carries no field
 * names. A bean flagged with onlyId can later be filled in from a complete bean through
 * supplementMissDataFiled. getColor maps the level to a color resource id for display.
 */
package com.selvidex.cx001score.score.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvidex.cx001score.R;

public class LeagueBean implements Parcelable{

    private int com_id;
    private int zone_id;
    private int country_id;
    private int type;

    private String name_zh;
    private String short_name_zh;

    private String name_en;
    private String short_name_en;

    private int start_date;
    private int end_date;
    private int is_hot;
    private String season;
    private String logo;
    /**
     * Starts at -1, which matches no case in getColor, so a bean whose level was never set or read
     * from a parcel gets the white resource.
     */
    private int level = -1;

    /**
     * listdir, count, gridViewIndex and onlyId are not written to the parcel. A copy rebuilt from
     * a Parcel has them at their Java defaults: null, 0, 0 and false.
     */
    private String listdir;
    private int count;
    private int gridViewIndex;
    /**
     * supplementMissDataFiled sets this back to false. Nothing in this class sets it to true.
     */
    private boolean onlyId = false;
    public int getGridViewIndex() {
        return gridViewIndex;
    }

    public void setGridViewIndex(int gridViewIndex) {
        this.gridViewIndex = gridViewIndex;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getListdir() {
        return listdir;
    }

    public void setListdir(String listdir) {
        this.listdir = listdir;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isOnlyId() {
        return onlyId;
    }

    public void setOnlyId(boolean onlyId) {
        this.onlyId = onlyId;
    }

    public int getSeason_id() {
        return season_id;
    }

    public void setSeason_id(int season_id) {
        this.season_id = season_id;
    }

    private int season_id;

    public LeagueBean() {
    }

    public int getCom_id() {
        return com_id;
    }

    public void setCom_id(int com_id) {
        this.com_id = com_id;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getShort_name_zh() {
        return short_name_zh;
    }

    public void setShort_name_zh(String short_name_zh) {
        this.short_name_zh = short_name_zh;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getShort_name_en() {
        return short_name_en;
    }

    public void setShort_name_en(String short_name_en) {
        this.short_name_en = short_name_en;
    }

    public int getStart_date() {
        return start_date;
    }

    public void setStart_date(int start_date) {
        this.start_date = start_date;
    }

    public int getEnd_date() {
        return end_date;
    }

    public void setEnd_date(int end_date) {
        this.end_date = end_date;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    private int checkStatus = 0;//0 :不选中   1：选中

    @Override
    public int describeContents() {
        // Returns 0 because no field written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay identical to the read order in LeagueBean(Parcel). A field
        // added or moved on only one side shifts every later value into the wrong field.
        dest.writeInt(this.com_id);
        dest.writeInt(this.zone_id);
        dest.writeInt(this.country_id);
        dest.writeInt(this.type);
        dest.writeString(this.name_zh);
        dest.writeString(this.short_name_zh);
        dest.writeString(this.name_en);
        dest.writeString(this.short_name_en);
        dest.writeInt(this.start_date);
        dest.writeInt(this.end_date);
        dest.writeInt(this.is_hot);
        dest.writeString(this.season);
        dest.writeString(this.logo);
        dest.writeInt(this.checkStatus);
        dest.writeInt(this.level);
        dest.writeInt(this.season_id);
    }

    /**
     * Field initializers run before this body, so level holds -1 only until the parcel value
     * replaces it. The fields that are not parcelled keep their initial values.
     */
    protected LeagueBean(Parcel in) {
        this.com_id = in.readInt();
        this.zone_id = in.readInt();
        this.country_id = in.readInt();
        this.type = in.readInt();
        this.name_zh = in.readString();
        this.short_name_zh = in.readString();
        this.name_en = in.readString();
        this.short_name_en = in.readString();
        this.start_date = in.readInt();
        this.end_date = in.readInt();
        this.is_hot = in.readInt();
        this.season = in.readString();
        this.logo = in.readString();
        this.checkStatus = in.readInt();
        this.level = in.readInt();
        this.season_id = in.readInt();
    }

    /**
     * Android calls this to rebuild LeagueBean objects and arrays from a Parcel, for example one
     * stored in an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<LeagueBean> CREATOR = new Parcelable.Creator<LeagueBean>() {
        @Override
        public LeagueBean createFromParcel(Parcel source) {
            return new LeagueBean(source);
        }

        @Override
        public LeagueBean[] newArray(int size) {
            return new LeagueBean[size];
        }
    };

    /**
     * Fills in the fields of a bean that only holds its id.
     * @param t the complete bean to copy from
     */
    public void supplementMissDataFiled(LeagueBean t) {

        // Copies only type, both Chinese names, the start and end dates, is_hot, logo and level
        // from t. com_id, zone_id, country_id, the English names, season, season_id and
        // checkStatus keep this bean's own values. t must not be null, since its getters are
        // called directly.
        this.setOnlyId(false);

        this.setType(t.getType());

        this.setName_zh(t.getName_zh());

        this.setShort_name_zh(t.getShort_name_zh());

        this.setStart_date(t.getStart_date());

        this.setEnd_date(t.getEnd_date());

        this.setIs_hot(t.getIs_hot());

        this.setLogo(t.getLogo());

        this.setLevel(t.getLevel());
    }


    /**
     * Returns a color resource id, not a resolved color, so the value must go through Resources
     * before it is used as a color. Levels 0 to 7 each pick their own resource. Any other level,
     * including the default -1, falls through to R.color.white; for example, level 3 returns
     * R.color.color_ff9751.
     */
    public int getColor()
    {
        int color = R.color.white ;
        switch (getLevel())
        {
            case 0:
                color = R.color.color_eaebef;
                break;
            case 1:
                color = R.color.color_f4348e;
                break;
            case 2:
                color = R.color.color_f06354;
                break;
            case 3:
                color = R.color.color_ff9751;
                break;
            case 4:
                color = R.color.color_ffb72b;
                break;
            case 5:
                color = R.color.color_46c4f3;
                break;
            case 6:
                color = R.color.color_87d8ca;
                break;
            case 7:
                color = R.color.color_caccd5;
                break;
        }
        return color;
    }
}

/*
 * Holds a team's ids, Chinese and English names, logo, founding and website strings and hot flag,
 * and passes them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same eight fields in one shared order. A bean flagged with onlyId can be
 * filled in from a complete TeamBean through supplementMissDataFiled, which also clears the flag.
 */
package com.selvidex.cx001score.score.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamBean implements Parcelable {

    private int team_id;
    private int com_id;
    private String name_zh;
    private String name_en;
    private String logo;
    private String found;
    private String website;
    private int is_hot;

    /**
     * This flag is not written to the parcel, so a copy rebuilt from a Parcel always starts with
     * false.
     */
    private boolean onlyId = false;
    public boolean isOnlyId() {
        return onlyId;
    }

    public void setOnlyId(boolean onlyId) {
        this.onlyId = onlyId;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public int getCom_id() {
        return com_id;
    }

    public void setCom_id(int com_id) {
        this.com_id = com_id;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFound() {
        return found;
    }

    public void setFound(String found) {
        this.found = found;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match TeamBean(Parcel) field for field: two ints, five strings, then
        // is_hot. A change on only one side misreads every later value.
        dest.writeInt(this.team_id);
        dest.writeInt(this.com_id);
        dest.writeString(this.name_zh);
        dest.writeString(this.name_en);
        dest.writeString(this.logo);
        dest.writeString(this.found);
        dest.writeString(this.website);
        dest.writeInt(this.is_hot);
    }

    public TeamBean() {
    }

    /**
     * Reads the fields back in write order. onlyId is not read and keeps its initializer value.
     */
    protected TeamBean(Parcel in) {
        this.team_id = in.readInt();
        this.com_id = in.readInt();
        this.name_zh = in.readString();
        this.name_en = in.readString();
        this.logo = in.readString();
        this.found = in.readString();
        this.website = in.readString();
        this.is_hot = in.readInt();
    }

    public static final Parcelable.Creator<TeamBean> CREATOR = new Parcelable.Creator<TeamBean>() {

        @Override
        public TeamBean createFromParcel(Parcel source) {
            return new TeamBean(source);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };

    /**
     * Copies only name_zh, logo and is_hot from t and clears onlyId. team_id, com_id, name_en,
     * found and website keep this bean's own values. t must not be null, since its getters are
     * called directly.
     */
    public void supplementMissDataFiled(TeamBean t)
    {
        this.setOnlyId(false);

        this.setName_zh(t.getName_zh());

        this.setLogo(t.getLogo());

        this.setIs_hot(t.getIs_hot());
    }
}

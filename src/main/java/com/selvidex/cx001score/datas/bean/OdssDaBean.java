/*
 * Record of fourteen values that follows OddsBean's Parcelable pattern with a different set of
 * fields. Six are ints, such as rank, team_id and season_id, and eight are Strings, such as
 * big_rate, big_net and goal_big. Numeric-looking values are kept as Strings and passed through
 * unparsed. writeToParcel starts with big_rate and ends with season_id, and the protected
 * constructor reads in that same order. CREATOR lets LeagueDataModle rebuild its odss_da list
 * through createTypedArrayList.
 */
package com.selvidex.cx001score.datas.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OdssDaBean implements Parcelable {

    /**
     * big_rate is a String, so its value arrives and leaves as text; numeric comparison or sorting
     * needs parsing first.
     */
    private String big_rate;
    private int rank;
    private String team_name;
    private String big_net;
    private int com_id;
    private int team_id;
    private int id;
    private String games;
    private String goal_big;
    private String com_name_full;
    private String goal_run;
    /**
     * type is a plain int with no constants defined here; callers decide what each value means.
     */
    private int type;
    private String goal_small;
    private int season_id;

    public String getBig_rate() {
        return big_rate;
    }

    public void setBig_rate(String big_rate) {
        this.big_rate = big_rate;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getBig_net() {
        return big_net;
    }

    public void setBig_net(String big_net) {
        this.big_net = big_net;
    }

    public int getCom_id() {
        return com_id;
    }

    public void setCom_id(int com_id) {
        this.com_id = com_id;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGames() {
        return games;
    }

    public void setGames(String games) {
        this.games = games;
    }

    public String getGoal_big() {
        return goal_big;
    }

    public void setGoal_big(String goal_big) {
        this.goal_big = goal_big;
    }

    public String getCom_name_full() {
        return com_name_full;
    }

    public void setCom_name_full(String com_name_full) {
        this.com_name_full = com_name_full;
    }

    public String getGoal_run() {
        return goal_run;
    }

    public void setGoal_run(String goal_run) {
        this.goal_run = goal_run;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoal_small() {
        return goal_small;
    }

    public void setGoal_small(String goal_small) {
        this.goal_small = goal_small;
    }

    public int getSeason_id() {
        return season_id;
    }

    public void setSeason_id(int season_id) {
        this.season_id = season_id;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in declaration order, starting with a string. The constructor must
        // begin with readString to match, or every later field is misread.
        dest.writeString(this.big_rate);
        dest.writeInt(this.rank);
        dest.writeString(this.team_name);
        dest.writeString(this.big_net);
        dest.writeInt(this.com_id);
        dest.writeInt(this.team_id);
        dest.writeInt(this.id);
        dest.writeString(this.games);
        dest.writeString(this.goal_big);
        dest.writeString(this.com_name_full);
        dest.writeString(this.goal_run);
        dest.writeInt(this.type);
        dest.writeString(this.goal_small);
        dest.writeInt(this.season_id);
    }

    public OdssDaBean() {
    }

    /**
     * Any reordering here has to be copied into writeToParcel, and the reverse, since the two
     * sequences are matched only by position.
     */
    protected OdssDaBean(Parcel in) {
        this.big_rate = in.readString();
        this.rank = in.readInt();
        this.team_name = in.readString();
        this.big_net = in.readString();
        this.com_id = in.readInt();
        this.team_id = in.readInt();
        this.id = in.readInt();
        this.games = in.readString();
        this.goal_big = in.readString();
        this.com_name_full = in.readString();
        this.goal_run = in.readString();
        this.type = in.readInt();
        this.goal_small = in.readString();
        this.season_id = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    /**
     * Used directly by LeagueDataModle's constructor through
     * createTypedArrayList(OdssDaBean.CREATOR), so its name and its public static final modifiers
     * must stay as they are.
     */
    public static final Creator<OdssDaBean> CREATOR = new Creator<OdssDaBean>() {
        @Override
        public OdssDaBean createFromParcel(Parcel source) {
            return new OdssDaBean(source);
        }

        @Override
        public OdssDaBean[] newArray(int size) {
            return new OdssDaBean[size];
        }
    };
}

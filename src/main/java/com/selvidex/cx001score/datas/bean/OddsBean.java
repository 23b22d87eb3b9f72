/*
 * Record with six int fields (type, id, team_id, com_id, season_id, rank) and ten String fields,
 * including team_name, com_name_full and several games values, parcelled for transfer between
 * Android components. The games values are held as Strings, so they pass through unparsed and may
 * be null or non-numeric without this class noticing. writeToParcel interleaves ints and strings
 * in a fixed sequence that the protected constructor repeats call for call. CREATOR hands that
 * constructor to the framework.
 */
package com.selvidex.cx001score.datas.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OddsBean implements Parcelable {

    private int type;
    private int id;
    private int team_id;
    /**
     * Strings are kept as delivered, so any arithmetic on these values requires parsing at the
     * call site.
     */
    private String games_down;
    private String team_name;
    private String games_run;
    private String games_up;
    private String games;
    private String games_win;
    private String games_drew;
    private int com_id;
    private String games_lost;
    private String games_net;
    private int season_id;
    /**
     * rank is an int set from outside; nothing here orders or renumbers instances by it.
     */
    private int rank;
    /**
     * com_name_full is the last value written and read, so a new field appended after it on both
     * sides keeps the two sequences aligned.
     */
    private String com_name_full;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public String getGames_down() {
        return games_down;
    }

    public void setGames_down(String games_down) {
        this.games_down = games_down;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getGames_run() {
        return games_run;
    }

    public void setGames_run(String games_run) {
        this.games_run = games_run;
    }

    public String getGames_up() {
        return games_up;
    }

    public void setGames_up(String games_up) {
        this.games_up = games_up;
    }

    public String getGames() {
        return games;
    }

    public void setGames(String games) {
        this.games = games;
    }

    public String getGames_win() {
        return games_win;
    }

    public void setGames_win(String games_win) {
        this.games_win = games_win;
    }

    public String getGames_drew() {
        return games_drew;
    }

    public void setGames_drew(String games_drew) {
        this.games_drew = games_drew;
    }

    public int getCom_id() {
        return com_id;
    }

    public void setCom_id(int com_id) {
        this.com_id = com_id;
    }

    public String getGames_lost() {
        return games_lost;
    }

    public void setGames_lost(String games_lost) {
        this.games_lost = games_lost;
    }

    public String getGames_net() {
        return games_net;
    }

    public void setGames_net(String games_net) {
        this.games_net = games_net;
    }

    public int getSeason_id() {
        return season_id;
    }

    public void setSeason_id(int season_id) {
        this.season_id = season_id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getCom_name_full() {
        return com_name_full;
    }

    public void setCom_name_full(String com_name_full) {
        this.com_name_full = com_name_full;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence mixes writeInt and writeString, so order matters twice over: reading a
        // string where an int was written misreads the bytes instead of just swapping values.
        dest.writeInt(this.type);
        dest.writeInt(this.id);
        dest.writeInt(this.team_id);
        // writeString accepts null and readString returns it as null, so unset String fields
        // survive the round trip unchanged.
        dest.writeString(this.games_down);
        dest.writeString(this.team_name);
        dest.writeString(this.games_run);
        dest.writeString(this.games_up);
        dest.writeString(this.games);
        dest.writeString(this.games_win);
        dest.writeString(this.games_drew);
        dest.writeInt(this.com_id);
        dest.writeString(this.games_lost);
        dest.writeString(this.games_net);
        dest.writeInt(this.season_id);
        dest.writeInt(this.rank);
        dest.writeString(this.com_name_full);
    }

    public OddsBean() {
    }

    /**
     * Reads sixteen values, six ints and ten strings, in the exact order written. com_id sits
     * between games_drew and games_lost on both sides and must stay there.
     */
    protected OddsBean(Parcel in) {
        this.type = in.readInt();
        this.id = in.readInt();
        this.team_id = in.readInt();
        this.games_down = in.readString();
        this.team_name = in.readString();
        this.games_run = in.readString();
        this.games_up = in.readString();
        this.games = in.readString();
        this.games_win = in.readString();
        this.games_drew = in.readString();
        this.com_id = in.readInt();
        this.games_lost = in.readString();
        this.games_net = in.readString();
        this.season_id = in.readInt();
        this.rank = in.readInt();
        this.com_name_full = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0, as none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<OddsBean> CREATOR = new Creator<OddsBean>() {
        @Override
        public OddsBean createFromParcel(Parcel source) {
            return new OddsBean(source);
        }

        @Override
        public OddsBean[] newArray(int size) {
            return new OddsBean[size];
        }
    };
}

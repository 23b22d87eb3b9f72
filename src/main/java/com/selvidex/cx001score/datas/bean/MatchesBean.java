/*
 * Flat record of fourteen int fields for one game. They hold ids for the game, com, home and away
 * sides, a status, home and away score and half values, a date, and season, stage, group and round
 * numbers. The class carries no logic beyond getters, setters and Parcelable support.
 * writeToParcel writes the ints in declaration order, and the protected constructor reads them
 * back in the same order; CREATOR relies on that when the framework rebuilds an instance.
 */
package com.selvidex.cx001score.datas.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchesBean implements Parcelable {

    private int game_id;
    private int com_id;
    private int home_id;
    private int away_id;
    /**
     * status is stored as a raw int with no constants or checks in this class; its meaning is
     * decided by whoever sets and reads it.
     */
    private int status;
    private int home_score;
    private int away_score;
    private int home_half;
    private int away_half;
    /**
     * date is a plain int, and this class applies no unit or format to it. An int holds at most
     * 2,147,483,647, so larger values cannot be stored here.
     */
    private int date;
    private int season_id;
    private int stage_id;
    private int group_num;
    private int round_num;

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getCom_id() {
        return com_id;
    }

    public void setCom_id(int com_id) {
        this.com_id = com_id;
    }

    public int getHome_id() {
        return home_id;
    }

    public void setHome_id(int home_id) {
        this.home_id = home_id;
    }

    public int getAway_id() {
        return away_id;
    }

    public void setAway_id(int away_id) {
        this.away_id = away_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHome_score() {
        return home_score;
    }

    public void setHome_score(int home_score) {
        this.home_score = home_score;
    }

    public int getAway_score() {
        return away_score;
    }

    public void setAway_score(int away_score) {
        this.away_score = away_score;
    }

    public int getHome_half() {
        return home_half;
    }

    public void setHome_half(int home_half) {
        this.home_half = home_half;
    }

    public int getAway_half() {
        return away_half;
    }

    public void setAway_half(int away_half) {
        this.away_half = away_half;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getSeason_id() {
        return season_id;
    }

    public void setSeason_id(int season_id) {
        this.season_id = season_id;
    }

    public int getStage_id() {
        return stage_id;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }

    public int getGroup_num() {
        return group_num;
    }

    public void setGroup_num(int group_num) {
        this.group_num = group_num;
    }

    public int getRound_num() {
        return round_num;
    }

    public void setRound_num(int round_num) {
        this.round_num = round_num;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen writeInt calls at 4 bytes each give a 56-byte payload per match. The sequence
        // here is the layout the Parcel constructor reads.
        dest.writeInt(this.game_id);
        dest.writeInt(this.com_id);
        dest.writeInt(this.home_id);
        dest.writeInt(this.away_id);
        dest.writeInt(this.status);
        dest.writeInt(this.home_score);
        dest.writeInt(this.away_score);
        dest.writeInt(this.home_half);
        dest.writeInt(this.away_half);
        dest.writeInt(this.date);
        dest.writeInt(this.season_id);
        dest.writeInt(this.stage_id);
        dest.writeInt(this.group_num);
        dest.writeInt(this.round_num);
    }

    public MatchesBean() {
    }

    /**
     * Must mirror writeToParcel exactly. Reading away_score before home_score, for example, would
     * swap those values with no error raised, because the parcel holds only raw ints.
     */
    protected MatchesBean(Parcel in) {
        this.game_id = in.readInt();
        this.com_id = in.readInt();
        this.home_id = in.readInt();
        this.away_id = in.readInt();
        this.status = in.readInt();
        this.home_score = in.readInt();
        this.away_score = in.readInt();
        this.home_half = in.readInt();
        this.away_half = in.readInt();
        this.date = in.readInt();
        this.season_id = in.readInt();
        this.stage_id = in.readInt();
        this.group_num = in.readInt();
        this.round_num = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 signals that there are no file descriptors in the contents.
        return 0;
    }

    public static final Creator<MatchesBean> CREATOR = new Creator<MatchesBean>() {
        @Override
        public MatchesBean createFromParcel(Parcel source) {
            return new MatchesBean(source);
        }

        @Override
        public MatchesBean[] newArray(int size) {
            return new MatchesBean[size];
        }
    };
}

/*
 * Flat record of sixteen int fields that can be carried across Android components in a Parcel.
 * They cover ids for a season, a com_id, a group, a stage, a team and a promotion, plus counters
 * such as points, won, draw, loss and goals. Every field has a plain getter and setter with no
 * checks, so any int, negatives included, is stored as given. writeToParcel emits the sixteen ints
 * in declaration order, and the protected Parcel constructor reads them back in that same order.
 * CREATOR ties that constructor into the framework.
 */
package com.selvidex.cx001score.datas.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralBean implements Parcelable {

    /**
     * All fields default to 0 when the no-arg constructor is used, so an unset counter cannot be
     * told apart from a real zero.
     */
    private int id;
    private int season_id;
    private int com_id;
    private int group;
    private int stage_id;
    private int team_id;
    private int promotion_id;
    private int points;
    /**
     * deduct_points is stored separately from points, and nothing here subtracts one from the
     * other, so any combined figure is left to callers.
     */
    private int deduct_points;
    private int position;
    /**
     * total is independent of won, draw and loss, and the class never checks that they add up.
     */
    private int total;
    private int won;
    private int draw;
    private int loss;
    private int goals;
    private int goals_against;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSeason_id() {
        return season_id;
    }

    public void setSeason_id(int season_id) {
        this.season_id = season_id;
    }

    public int getCom_id() {
        return com_id;
    }

    public void setCom_id(int com_id) {
        this.com_id = com_id;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getStage_id() {
        return stage_id;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public int getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(int promotion_id) {
        this.promotion_id = promotion_id;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getDeduct_points() {
        return deduct_points;
    }

    public void setDeduct_points(int deduct_points) {
        this.deduct_points = deduct_points;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getWon() {
        return won;
    }

    public void setWon(int won) {
        this.won = won;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getLoss() {
        return loss;
    }

    public void setLoss(int loss) {
        this.loss = loss;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getGoals_against() {
        return goals_against;
    }

    public void setGoals_against(int goals_against) {
        this.goals_against = goals_against;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeInt appends 4 bytes, so an IntegralBean adds 16 × 4 = 64 bytes to the parcel.
        // The order here is the layout the Parcel constructor depends on.
        dest.writeInt(this.id);
        dest.writeInt(this.season_id);
        dest.writeInt(this.com_id);
        dest.writeInt(this.group);
        dest.writeInt(this.stage_id);
        dest.writeInt(this.team_id);
        dest.writeInt(this.promotion_id);
        dest.writeInt(this.points);
        dest.writeInt(this.deduct_points);
        dest.writeInt(this.position);
        dest.writeInt(this.total);
        dest.writeInt(this.won);
        dest.writeInt(this.draw);
        dest.writeInt(this.loss);
        dest.writeInt(this.goals);
        dest.writeInt(this.goals_against);
    }

    public IntegralBean() {
    }

    /**
     * Reads back by position: if a field is added to writeToParcel but not read here at the same
     * spot, every later field, down to goals_against, receives its neighbour's value.
     */
    protected IntegralBean(Parcel in) {
        this.id = in.readInt();
        this.season_id = in.readInt();
        this.com_id = in.readInt();
        this.group = in.readInt();
        this.stage_id = in.readInt();
        this.team_id = in.readInt();
        this.promotion_id = in.readInt();
        this.points = in.readInt();
        this.deduct_points = in.readInt();
        this.position = in.readInt();
        this.total = in.readInt();
        this.won = in.readInt();
        this.draw = in.readInt();
        this.loss = in.readInt();
        this.goals = in.readInt();
        this.goals_against = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the contents.
        return 0;
    }

    public static final Creator<IntegralBean> CREATOR = new Creator<IntegralBean>() {
        @Override
        public IntegralBean createFromParcel(Parcel source) {
            return new IntegralBean(source);
        }

        @Override
        public IntegralBean[] newArray(int size) {
            return new IntegralBean[size];
        }
    };
}

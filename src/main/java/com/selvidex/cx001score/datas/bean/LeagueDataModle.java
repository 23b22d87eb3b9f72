/*
 * Aggregates a CurrentLeagueBean with its stages, teams, matches, integral rows, seasons and two
 * odds lists, plus a status int, and moves the whole graph through a Parcel. The lists use two
 * encodings. stages, matches, integral and odds go through writeList/readList, which tag each
 * element with its class. teams, season and odss_da go through writeTypedList/createTypedArrayList
 * with a known CREATOR. writeToParcel and the Parcel constructor must keep the same order and the
 * same encoding for every field.
 */
package com.selvidex.cx001score.datas.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.ArrayList;
import java.util.List;

public class LeagueDataModle implements Parcelable {

    private int status;
    /**
     * Exposed through getCom and setCom; the accessor names differ from the field name com_2.
     */
    private CurrentLeagueBean com_2;
    private List<StagesBean> stages;
    private List<TeamBean> teams;
    private List<MatchesBean> matches;
    private List<IntegralBean> integral;
    private List<SeasonBean> season;
    private List<OddsBean> odds;
    private List<OdssDaBean> odss_da;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CurrentLeagueBean getCom() {
        return com_2;
    }

    public void setCom(CurrentLeagueBean com) {
        this.com_2 = com;
    }

    public List<StagesBean> getStages() {
        return stages;
    }

    public void setStages(List<StagesBean> stages) {
        this.stages = stages;
    }

    public List<TeamBean> getTeams() {
        return teams;
    }

    public void setTeams(List<TeamBean> teams) {
        this.teams = teams;
    }

    public List<MatchesBean> getMatches() {
        return matches;
    }

    public void setMatches(List<MatchesBean> matches) {
        this.matches = matches;
    }

    public List<IntegralBean> getIntegral() {
        return integral;
    }

    public void setIntegral(List<IntegralBean> integral) {
        this.integral = integral;
    }

    public List<SeasonBean> getSeason() {
        return season;
    }

    public void setSeason(List<SeasonBean> season) {
        this.season = season;
    }

    public List<OddsBean> getOdds() {
        return odds;
    }

    public void setOdds(List<OddsBean> odds) {
        this.odds = odds;
    }

    public List<OdssDaBean> getOdss_da() {
        return odss_da;
    }

    public void setOdss_da(List<OdssDaBean> odss_da) {
        this.odss_da = odss_da;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        // writeParcelable records the class name before the object's data, which is why the
        // constructor passes a class loader to readParcelable to find CurrentLeagueBean.
        dest.writeParcelable(this.com_2, flags);
        dest.writeList(this.stages);
        dest.writeTypedList(this.teams);
        dest.writeList(this.matches);
        dest.writeList(this.integral);
        dest.writeTypedList(this.season);
        dest.writeList(this.odds);
        dest.writeTypedList(this.odss_da);
    }

    public LeagueDataModle() {
    }

    protected LeagueDataModle(Parcel in) {
        this.status = in.readInt();
        this.com_2 = in.readParcelable(CurrentLeagueBean.class.getClassLoader());
        // readList fills a list the caller supplies, so each untyped list is created first. A null
        // list written with writeList therefore comes back as an empty ArrayList, while the typed
        // lists such as teams come back null.
        this.stages = new ArrayList<StagesBean>();
        in.readList(this.stages, StagesBean.class.getClassLoader());
        this.teams = in.createTypedArrayList(TeamBean.CREATOR);
        this.matches = new ArrayList<MatchesBean>();
        in.readList(this.matches, MatchesBean.class.getClassLoader());
        this.integral = new ArrayList<IntegralBean>();
        in.readList(this.integral, IntegralBean.class.getClassLoader());
        // season and odss_da must be rebuilt with the CREATOR of the same class that wrote them,
        // since typed lists carry no class names.
        this.season = in.createTypedArrayList(SeasonBean.CREATOR);
        this.odds = new ArrayList<OddsBean>();
        in.readList(this.odds, OddsBean.class.getClassLoader());
        this.odss_da = in.createTypedArrayList(OdssDaBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeagueDataModle> CREATOR = new Creator<LeagueDataModle>() {
        @Override
        public LeagueDataModle createFromParcel(Parcel source) {
            return new LeagueDataModle(source);
        }

        @Override
        public LeagueDataModle[] newArray(int size) {
            return new LeagueDataModle[size];
        }
    };
}

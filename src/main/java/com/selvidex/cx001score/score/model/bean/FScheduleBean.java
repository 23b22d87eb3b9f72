/*
 * Holds one football match's schedule and live-score data: ids, league and team beans, per-side
 * score and card counters, odds labels and lists, and display labels. jsonArrayToBusinessField
 * fills an instance from a 55-element JSON array, one field per position. It resolves the league
 * and both teams through the FootballScheduleManager singleton, then sets the favorite flag from
 * the current CXApplication user. replaceBean copies the values that change during a match from a
 * newer instance onto this one, so an existing object can be refreshed in place. Parcelable
 * support writes and reads a subset of the fields in one fixed order.
 */
package com.selvidex.cx001score.score.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.score.footballscore.FootballScheduleManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class FScheduleBean implements Parcelable {

    /**
     * Match id, taken from element 0 of the JSON array and passed to the user's collection check
     * that decides is_favorite.
     */
    private int game_id;
    /**
     * 联赛实体
     */
    private LeagueBean com;
    /**
     * 主队实体
     */
    private TeamBean home;
    /**
     * 客队实体
     */
    private TeamBean away;
    /**
     * 比赛状态
     */
    private int status;
    //主队排名
    private String home_rank;
    /**
     * Both rank strings are read with getAsString, from element 5 for home and element 13 for
     * away, and replaceBean refreshes both.
     */
    private String away_rank;

    /**
     * Filled from element 42 of the JSON array and copied by replaceBean.
     */
    private String note;

    /**
     * Home-side counters, read in this order from elements 6 through 12 of the JSON array; the
     * away block below mirrors it at elements 14 through 20.
     */
    private int home_score;
    private int home_half;
    private int home_red_card;
    private int home_yellow_card;
    private int home_jiao;
    /**
     * Unlike the other home counters, replaceBean does not copy this value, so a refresh keeps the
     * old one; the same holds for away_ascore.
     */
    private int home_ascore;
    private int home_dian;

    private int away_score;
    private int away_half;
    private int away_red_card;
    private int away_yellow_card;
    private int away_jiao;
    private int away_ascore;
    private int away_dian;

    /**
     * Filled from element 45; it is parceled, but replaceBean leaves it alone.
     */
    private int report;

    /**
     * Filled from element 29, which the parser reads into a local named udpated_at; real_date is
     * the separate element 30.
     */
    private int date;

    /**
     * Filled from element 43 and parceled, but not refreshed by replaceBean.
     */
    private String action;

    /**
     * 直播地址
     */
    private String live;
    /**
     * 欧 赔
     */
    private String odds_label[];
    /**
     * 大小
     */
    private String odds_ou_label[];
    /**
     * 亚 赔
     */
    private String odds_da_label[];
    /**
     * 盘前赔率
     */
    private String odds_label_before[];

    /**
     * jsonArrayToBusinessField writes element 51 here and then overwrites it with element 52, so
     * only element 52's value survives parsing.
     */
    private String status_label;

    /**
     * Filled from element 53 and refreshed by replaceBean together with status and status_label.
     */
    private String time_label;

    /**
     * Set to 1 when the logged-in user has collected this match and 0 otherwise; when no user is
     * logged in it keeps its previous value. It is parceled, but replaceBean leaves it alone.
     */
    private int is_favorite;
    //亚欧init
    private List<String> odds_init;
    //亚欧即
    private List<String> odds_ji;
    //亚欧滚
    private List<String> odds_gun;
    //大小init
    private List<String> odds_ou_init;
    //大小即
    private List<String> odds_ou_ji;
    //大小滚
    private List<String> odds_ou_gun;
    //亚init
    private List<String> odds_da_init;
    //亚即
    private List<String> odds_da_ji;
    //亚滚
    private List<String> odds_da_gun;

    /**
     * Filled from element 54, the last element of the array, and not written to the parcel.
     */
    private String result;

    /**
     * Filled from element 50 and not written to the parcel.
     */
    private int odds_null;
    /**
     * 联赛的赛季
     */
    private String season;
    /**
     * Filled from element 30 and not written to the parcel, so it comes back as 0 after a round
     * trip.
     */
    private int real_date;
    /**
     * 分析
     */
    private int recommend;

    /**
     * Only the Parcel constructor and the setter below fill this array; neither replaceBean nor
     * jsonArrayToBusinessField touches it.
     */
    public String[] getOdds_label_before() {
        return odds_label_before;
    }

    public void setOdds_label_before(String[] odds_label_before) {
        this.odds_label_before = odds_label_before;
    }

    public int getGame_id() {
        return game_id;
    }

    /**
     * Stays at its previous value, 0 for a new bean, unless element 32 is a non-empty string; a
     * non-numeric string there makes Integer.parseInt throw out of jsonArrayToBusinessField.
     */
    private int season_id;

    public int getSeason_id() {
        return season_id;
    }

    public void setSeason_id(int season_id) {
        this.season_id = season_id;
    }

    public int getOdds_null() {
        return odds_null;
    }

    public void setOdds_null(int odds_null) {
        this.odds_null = odds_null;
    }

    public String getSeason() {
        return season;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    /**
     * 轮次名称
     */
    private String round;

    /**
     * Filled from element 21 by jsonArrayToBusinessField; it is not parceled and comes back null
     * after a round trip.
     */
    public String getRound() {
        return round;
    }

    /**
     * 一级分组的分类name
     */
    private String n;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    /**
     * The nine odds lists below are filled only by their setters or by jsonArrayToBusinessField
     * from elements 33 to 41. They are null when the matching element is not a JSON array, and
     * neither replaceBean nor the parcel carries them.
     */
    public List<String> getOdds_init() {
        return odds_init;
    }

    public void setOdds_init(List<String> odds_init) {
        this.odds_init = odds_init;
    }

    public List<String> getOdds_ji() {
        return odds_ji;
    }

    public void setOdds_ji(List<String> odds_ji) {
        this.odds_ji = odds_ji;
    }

    public List<String> getOdds_gun() {
        return odds_gun;
    }

    public void setOdds_gun(List<String> odds_gun) {
        this.odds_gun = odds_gun;
    }

    public List<String> getOdds_ou_init() {
        return odds_ou_init;
    }

    public void setOdds_ou_init(List<String> odds_ou_init) {
        this.odds_ou_init = odds_ou_init;
    }

    public List<String> getOdds_ou_ji() {
        return odds_ou_ji;
    }

    public void setOdds_ou_ji(List<String> odds_ou_ji) {
        this.odds_ou_ji = odds_ou_ji;
    }

    public List<String> getOdds_ou_gun() {
        return odds_ou_gun;
    }

    public void setOdds_ou_gun(List<String> odds_ou_gun) {
        this.odds_ou_gun = odds_ou_gun;
    }

    public List<String> getOdds_da_init() {
        return odds_da_init;
    }

    public void setOdds_da_init(List<String> odds_da_init) {
        this.odds_da_init = odds_da_init;
    }

    public List<String> getOdds_da_ji() {
        return odds_da_ji;
    }

    public void setOdds_da_ji(List<String> odds_da_ji) {
        this.odds_da_ji = odds_da_ji;
    }

    public List<String> getOdds_da_gun() {
        return odds_da_gun;
    }

    public void setOdds_da_gun(List<String> odds_da_gun) {
        this.odds_da_gun = odds_da_gun;
    }

    public int getReal_date() {
        return real_date;
    }

    public void setReal_date(int real_date) {
        this.real_date = real_date;
    }

    public void setRound(String round) {
        this.round = round;
    }

    /**
     * Filled from element 4 of the JSON array and copied by replaceBean right after status_label.
     */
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

    public int getHome_half() {
        return home_half;
    }

    public String getHome_rank() {

        return home_rank;
    }

    public void setHome_rank(String home_rank) {
        this.home_rank = home_rank;
    }

    public String getAway_rank() {
        return away_rank;
    }

    public void setAway_rank(String away_rank) {
        this.away_rank = away_rank;
    }

    public void setHome_half(int home_half) {
        this.home_half = home_half;
    }

    public int getHome_red_card() {
        return home_red_card;
    }

    public void setHome_red_card(int home_red_card) {
        this.home_red_card = home_red_card;
    }

    public int getHome_yellow_card() {
        return home_yellow_card;
    }

    public void setHome_yellow_card(int home_yellow_card) {
        this.home_yellow_card = home_yellow_card;
    }

    public int getHome_jiao() {
        return home_jiao;
    }

    public void setHome_jiao(int home_jiao) {
        this.home_jiao = home_jiao;
    }

    public int getHome_ascore() {
        return home_ascore;
    }

    public void setHome_ascore(int home_ascore) {
        this.home_ascore = home_ascore;
    }

    public int getHome_dian() {
        return home_dian;
    }

    public void setHome_dian(int home_dian) {
        this.home_dian = home_dian;
    }

    public int getAway_score() {
        return away_score;
    }

    public void setAway_score(int away_score) {
        this.away_score = away_score;
    }

    public int getAway_half() {
        return away_half;
    }

    public void setAway_half(int away_half) {
        this.away_half = away_half;
    }

    public int getAway_red_card() {
        return away_red_card;
    }

    public void setAway_red_card(int away_red_card) {
        this.away_red_card = away_red_card;
    }

    public int getAway_yellow_card() {
        return away_yellow_card;
    }

    public void setAway_yellow_card(int away_yellow_card) {
        this.away_yellow_card = away_yellow_card;
    }

    public int getAway_jiao() {
        return away_jiao;
    }

    public void setAway_jiao(int away_jiao) {
        this.away_jiao = away_jiao;
    }

    public int getAway_ascore() {
        return away_ascore;
    }

    public void setAway_ascore(int away_ascore) {
        this.away_ascore = away_ascore;
    }

    public int getAway_dian() {
        return away_dian;
    }

    public void setAway_dian(int away_dian) {
        this.away_dian = away_dian;
    }

    public String getJc_date() {
        return jc_date;
    }

    public void setJc_date(String jc_date) {
        this.jc_date = jc_date;
    }

    public String getJc_num() {
        return jc_num;
    }

    public void setJc_num(String jc_num) {
        this.jc_num = jc_num;
    }

    public String getDc_date() {
        return dc_date;
    }

    public void setDc_date(String dc_date) {
        this.dc_date = dc_date;
    }

    public String getDc_num() {
        return dc_num;
    }

    public void setDc_num(String dc_num) {
        this.dc_num = dc_num;
    }

    public String getFc_date() {
        return fc_date;
    }

    public void setFc_date(String fc_date) {
        this.fc_date = fc_date;
    }

    public String getFc_num() {
        return fc_num;
    }

    public void setFc_num(String fc_num) {
        this.fc_num = fc_num;
    }

    /**
     * Read as strings from elements 22 to 27 in date/num pairs, and written to and read from the
     * parcel in that same order.
     */
    private String jc_date;
    private String jc_num;
    private String dc_date;
    private String dc_num;
    private String fc_date;
    private String fc_num;

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String[] getOdds_label() {
        return odds_label;
    }

    public void setOdds_label(String[] odds_label) {
        this.odds_label = odds_label;
    }

    public String[] getOdds_ou_label() {
        return odds_ou_label;
    }

    public void setOdds_ou_label(String[] odds_ou_label) {
        this.odds_ou_label = odds_ou_label;
    }

    public String[] getOdds_da_label() {
        return odds_da_label;
    }

    public void setOdds_da_label(String[] odds_da_label) {
        this.odds_da_label = odds_da_label;
    }

    public String getStatus_label() {
        return status_label;
    }

    public void setStatus_label(String status_label) {
        this.status_label = status_label;
    }

    public String getTime_label() {
        return time_label;
    }

    public void setTime_label(String time_label) {
        this.time_label = time_label;
    }

    public LeagueBean getCom() {
        return com;
    }

    public void setCom(LeagueBean com) {
        this.com = com;
    }


    public TeamBean getHome() {
        return home;
    }

    public void setHome(TeamBean home) {
        this.home = home;
    }

    public TeamBean getAway() {
        return away;
    }

    public void setAway(TeamBean away) {
        this.away = away;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }


    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Leaves every field at its Java default, 0 for numbers and null for references, until the
     * setters or jsonArrayToBusinessField fill it.
     */
    public FScheduleBean() {

    }


    /**
     * 用传入对象的比分、牌数、赔率、状态和排名覆盖当前值
     */
    public void replaceBean(FScheduleBean bean) {
        // Assigns references, so the three odds label arrays end up shared with the source bean.
        // Game id, league, teams, ascore values, the date fields, odds lists and is_favorite are
        // not copied, so the target keeps its identity and collection state.
        setHome_score(bean.getHome_score());
        setAway_score(bean.getAway_score());
        setHome_half(bean.getHome_half());
        setAway_half(bean.getAway_half());
        setHome_red_card(bean.getHome_red_card());
        setHome_yellow_card(bean.getHome_yellow_card());
        setAway_red_card(bean.getAway_red_card());
        setAway_yellow_card(bean.getAway_yellow_card());
        setHome_jiao(bean.getHome_jiao());
        setAway_jiao(bean.getAway_jiao());
        setHome_dian(bean.getHome_dian());
        setAway_dian(bean.getAway_dian());
        setOdds_da_label(bean.getOdds_da_label());
        setOdds_label(bean.getOdds_label());
        setOdds_ou_label(bean.getOdds_ou_label());
        setStatus_label(bean.getStatus_label());
        setStatus(bean.getStatus());
        setTime_label(bean.getTime_label());
        setNote(bean.getNote());
        setHome_rank(bean.getHome_rank());
        setAway_rank(bean.getAway_rank());
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written by writeToParcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in FScheduleBean(Parcel) field for field,
        // because a Parcel is read back in sequence with no keys; adding a field to only one side
        // shifts every later value. round, n, season, season_id, real_date, recommend, odds_null,
        // result and the nine odds lists are not written, so they come back as 0 or null after a
        // round trip.
        dest.writeInt(this.game_id);
        dest.writeString(this.home_rank);
        dest.writeString(this.away_rank);
        dest.writeInt(this.status);
        dest.writeString(this.note);
        dest.writeInt(this.home_score);
        dest.writeInt(this.home_half);
        dest.writeInt(this.home_red_card);
        dest.writeInt(this.home_yellow_card);
        dest.writeInt(this.home_jiao);
        dest.writeInt(this.home_ascore);
        dest.writeInt(this.home_dian);
        dest.writeInt(this.away_score);
        dest.writeInt(this.away_half);
        dest.writeInt(this.away_red_card);
        dest.writeInt(this.away_yellow_card);
        dest.writeInt(this.away_jiao);
        dest.writeInt(this.away_ascore);
        dest.writeInt(this.away_dian);
        dest.writeString(this.jc_date);
        dest.writeString(this.jc_num);
        dest.writeString(this.dc_date);
        dest.writeString(this.dc_num);
        dest.writeString(this.fc_date);
        dest.writeString(this.fc_num);
        dest.writeInt(this.report);
        dest.writeInt(this.date);
        dest.writeString(this.action);
        dest.writeString(this.live);
        dest.writeStringArray(this.odds_label);
        dest.writeStringArray(this.odds_ou_label);
        dest.writeStringArray(this.odds_da_label);
        dest.writeStringArray(this.odds_label_before);
        dest.writeString(this.status_label);
        dest.writeString(this.time_label);
        // writeParcelable also records each nested bean's class name so that readParcelable can
        // recreate it; flags is passed through to the nested beans.
        dest.writeParcelable(this.com, flags);
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.away, flags);
        dest.writeInt(this.is_favorite);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; CREATOR calls this when a
     * bean is unparceled.
     */
    protected FScheduleBean(Parcel in) {
        this.game_id = in.readInt();
        this.home_rank = in.readString();
        this.away_rank = in.readString();
        this.status = in.readInt();
        this.note = in.readString();
        this.home_score = in.readInt();
        this.home_half = in.readInt();
        this.home_red_card = in.readInt();
        this.home_yellow_card = in.readInt();
        this.home_jiao = in.readInt();
        this.home_ascore = in.readInt();
        this.home_dian = in.readInt();
        this.away_score = in.readInt();
        this.away_half = in.readInt();
        this.away_red_card = in.readInt();
        this.away_yellow_card = in.readInt();
        this.away_jiao = in.readInt();
        this.away_ascore = in.readInt();
        this.away_dian = in.readInt();
        this.jc_date = in.readString();
        this.jc_num = in.readString();
        this.dc_date = in.readString();
        this.dc_num = in.readString();
        this.fc_date = in.readString();
        this.fc_num = in.readString();
        this.report = in.readInt();
        this.date = in.readInt();
        this.action = in.readString();
        this.live = in.readString();
        // createStringArray gives back null when writeStringArray was handed null, so null label
        // arrays stay null after the round trip.
        this.odds_label = in.createStringArray();
        this.odds_ou_label = in.createStringArray();
        this.odds_da_label = in.createStringArray();
        this.odds_label_before = in.createStringArray();
        this.status_label = in.readString();
        this.time_label = in.readString();
        // Each nested bean is read with its own class's loader so that readParcelable can find
        // that class's Creator.
        this.com = in.readParcelable(LeagueBean.class.getClassLoader());
        this.home = in.readParcelable(TeamBean.class.getClassLoader());
        this.away = in.readParcelable(TeamBean.class.getClassLoader());
        this.is_favorite = in.readInt();
    }


    /**
     * Android requires this public static field on a Parcelable; it rebuilds beans through the
     * protected Parcel constructor and sizes typed arrays for it.
     */
    public static final Creator<FScheduleBean> CREATOR = new Creator<FScheduleBean>() {
        @Override
        public FScheduleBean createFromParcel(Parcel source) {
            return new FScheduleBean(source);
        }

        @Override
        public FScheduleBean[] newArray(int size) {
            return new FScheduleBean[size];
        }
    };


    /**
     * Parses by position, so the server's element order is the contract: each index feeds one
     * field. Elements read with getAsInt or getAsString must be JSON primitives. A JSON null or an
     * object at such a position makes Gson throw, and the fields set before the failing index keep
     * their new values.
     */
    public void jsonArrayToBusinessField(JsonArray jsonArray){
        int size = jsonArray.size();
        // Any other size is ignored; for example, a 54-element array returns here and leaves every
        // field unchanged.
        if (size!=55){
            return;
        }
        // The manager's return values are stored as they are, so whatever it returns for an id,
        // null included, becomes com, home or away.
        FootballScheduleManager manager = FootballScheduleManager.getInstance();
        int gameId = jsonArray.get(0).getAsInt();
        setGame_id(gameId);
        int leagueId = jsonArray.get(1).getAsInt();
        LeagueBean leagueBean = manager.chechHasLeagueBeanData(leagueId);
        setCom(leagueBean);
        int homeTeamId =jsonArray.get(2).getAsInt();
        TeamBean homeTeamBean = manager.chechHasTeamData(homeTeamId);
        setHome(homeTeamBean);

        int awayTeamId = jsonArray.get(3).getAsInt();
        TeamBean awayTeamBean = manager.chechHasTeamData(awayTeamId);
        setAway(awayTeamBean);
        int status = jsonArray.get(4).getAsInt();
        setStatus(status);
        String home_rank = jsonArray.get(5).getAsString();
        setHome_rank(home_rank);
        int home_score = jsonArray.get(6).getAsInt();
        setHome_score(home_score);
        int home_half = jsonArray.get(7).getAsInt();
        setHome_half(home_half);
        int home_red_card = jsonArray.get(8).getAsInt();
        setHome_red_card(home_red_card);
        int home_yellow_card = jsonArray.get(9).getAsInt();
        setHome_yellow_card(home_yellow_card);
        int home_jiao = jsonArray.get(10).getAsInt();
        setHome_jiao(home_jiao);
        int home_ascore = jsonArray.get(11).getAsInt();
        setHome_ascore(home_ascore);
        int home_dian = jsonArray.get(12).getAsInt();
        setHome_dian(home_dian);

        String away_rank = jsonArray.get(13).getAsString();
        setAway_rank(away_rank);
        int away_score = jsonArray.get(14).getAsInt();
        setAway_score(away_score);
        int away_half = jsonArray.get(15).getAsInt();
        setAway_half(away_half);
        int away_red_card = jsonArray.get(16).getAsInt();
        setAway_red_card(away_red_card);
        int away_yellow_card = jsonArray.get(17).getAsInt();
        setAway_yellow_card(away_yellow_card);
        int away_jiao = jsonArray.get(18).getAsInt();
        setAway_jiao(away_jiao);
        int away_ascore = jsonArray.get(19).getAsInt();
        setAway_ascore(away_ascore);
        int away_dian = jsonArray.get(20).getAsInt();
        setAway_dian(away_dian);

        // Element 21 fills round; elements 22 to 27 then fill the jc, dc and fc date and num
        // strings in pairs.
        String round_name = jsonArray.get(21).getAsString();
        setRound(round_name);
        String jc_date = jsonArray.get(22).getAsString();
        setJc_date(jc_date);
        String jc_num = jsonArray.get(23).getAsString();
        setJc_num(jc_num);
        String dc_date = jsonArray.get(24).getAsString();
        setDc_date(dc_date);
        String dc_num = jsonArray.get(25).getAsString();
        setDc_num(dc_num);
        String fc_date = jsonArray.get(26).getAsString();
        setFc_date(fc_date);
        String fc_num = jsonArray.get(27).getAsString();
        setFc_num(fc_num);
        String n = jsonArray.get(28).getAsString();
        setN(n);
        // The value stored in date comes from element 29; real_date is the next element, 30.
        int udpated_at = jsonArray.get(29).getAsInt();
        setDate(udpated_at);
        int real_date = jsonArray.get(30).getAsInt();
        setReal_date(real_date);
        String season_label = jsonArray.get(31).getAsString();
        setSeason(season_label);
        String season_id = jsonArray.get(32).getAsString();
        // TextUtils.isEmpty is true for null or "", which skips the parse and keeps season_id as
        // it was; "17" becomes 17, while "abc" throws NumberFormatException and stops the
        // remaining parsing.
        if (!TextUtils.isEmpty(season_id)){
            int season_id_int = Integer.parseInt(season_id);
            setSeason_id(season_id_int);
        }
        // Elements 33 to 41 are three groups of three lists, init, ji and gun, for the plain, ou
        // and da odds in that order; a non-array element yields null rather than an empty list.
        List<String> odds_init = getStringList(jsonArray.get(33));
        setOdds_init(odds_init);
        List<String> odds_ji = getStringList(jsonArray.get(34));
        setOdds_ji(odds_ji);
        List<String> odds_gun = getStringList(jsonArray.get(35));
        setOdds_gun(odds_gun);

        List<String> odds_ou_init = getStringList(jsonArray.get(36));
        setOdds_ou_init(odds_ou_init);
        List<String> odds_ou_ji = getStringList(jsonArray.get(37));
        setOdds_ou_ji(odds_ou_ji);
        List<String> odds_ou_gun = getStringList(jsonArray.get(38));
        setOdds_ou_gun(odds_ou_gun);

        List<String> odds_da_init = getStringList(jsonArray.get(39));
        setOdds_da_init(odds_da_init);
        List<String> odds_da_ji = getStringList(jsonArray.get(40));
        setOdds_da_ji(odds_da_ji);
        List<String> odds_da_gun = getStringList(jsonArray.get(41));
        setOdds_da_gun(odds_da_gun);

        String note = jsonArray.get(42).getAsString();
        setNote(note);
        String action = jsonArray.get(43).getAsString();
        setAction(action);
        //直播信息
        String live = jsonArray.get(44).getAsString();
        // Element 44 is read as a string and stored unchanged in live.
        setLive(live);
        int report = jsonArray.get(45).getAsInt();
        setReport(report);
        int recommend = jsonArray.get(46).getAsInt();
        setRecommend(recommend);

        //赔率显示信息
        String[] odds_labels = getStringArray(jsonArray.get(47));
        // Elements 47 to 49 become the three label arrays; odds_label_before is not set here, so
        // it keeps its previous value.
        setOdds_label(odds_labels);
        String[] ou_labels = getStringArray(jsonArray.get(48));
        setOdds_ou_label(ou_labels);
        String[] da_labels = getStringArray(jsonArray.get(49));
        setOdds_da_label(da_labels);
        int odds_null = jsonArray.get(50).getAsInt();
        setOdds_null(odds_null);
        // Element 51 is still read, so it must be a string, even though element 52 replaces it on
        // the next call.
        String status_label = jsonArray.get(51).getAsString();
        setStatus_label(status_label);
        String status_label_new = jsonArray.get(52).getAsString();
        setStatus_label(status_label_new);

        String time_label = jsonArray.get(53).getAsString();
        setTime_label(time_label);
        String result = jsonArray.get(54).getAsString();
        setResult(result);
        // Runs only after every field is set, so an exception earlier in parsing leaves
        // is_favorite untouched; with no logged-in user it is also left as it was rather than
        // reset to 0.
        CXApplication application = CXApplication.getInstance();
        if (application.user!=null){
            boolean ifCollection = application.user.checkIFCollectionByGameId(gameId,2);
            if (ifCollection){
                setIs_favorite(1);
            }else {
                setIs_favorite(0);
            }
        }
    }

    /**
     * Copies a JSON array into a new ArrayList, converting each entry with getAsString; for
     * example [1,"x"] gives ["1","x"]. Any non-array element, JSON null included, gives null, and
     * a nested array or null entry inside makes getAsString throw.
     */
    private List<String> getStringList(JsonElement element){
        if (element.isJsonArray()){
           JsonArray array = element.getAsJsonArray();
            List<String> list = new ArrayList<>();
           int size = array.size();
           for (int i = 0; i < size; i++) {
               String string = array.get(i).getAsString();
               list.add(string);
           }
           return list;
        }
        return null;
    }

    /**
     * Same conversion as getStringList but into a String[] sized to the array, so an empty JSON
     * array gives a zero-length array while a non-array element gives null.
     */
    private  String[] getStringArray(JsonElement element){
        if (element.isJsonArray()){
            JsonArray array = element.getAsJsonArray();
            int size = array.size();
            String [] oddsLabels = new String[size];
            for (int i = 0; i < size; i++) {
                oddsLabels[i] = array.get(i).getAsString();
            }
            return oddsLabels;
        }
        return null;
    }
}

/*
 * Holds one basketball game row: ids, status, per-quarter and extra-time scores for both sides,
 * half and full totals, display labels, odds lists, and the league and team objects.
 * jsonArrayToBusinessField fills it from a fixed 45-element JSON array, looking up the league and
 * teams by id through BaseketballScheduleManager and setting the favorite flag from the current
 * user. setNewData later copies the changing score, label, odds-label, note and status fields from
 * a fresh bean onto an existing one. equals lets a BasketballIng.IngBean be compared against the
 * stored quarter scores and time. Instances move between Android components as a Parcelable, whose
 * write and read sequences must stay in step.
 */
package com.selvidex.cx001score.score.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.score.basketballscore.BaseketballScheduleManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class BScheduleBean implements Parcelable {
    private int game_id;
    private String level;
    private int status;
    private int date;
    private String note;
    /**
     * Filled from index 5 of the JSON row; equals compares it with the update's time_label, so it
     * must be non-null whenever an IngBean is compared.
     */
    private String real_time;//时间
    /**
     * home_score1 to home_score4 hold the four quarters and home_scorea the extra time; equals
     * maps them to positions 0 to 4 of IngBean.getAscore_label, and the away fields likewise to
     * getBscore_label.
     */
    private int home_score1;//节分
    private int home_score2;//2
    private int home_score3;//3
    private int home_score4;//4
    private int home_scorea;//加时
    private int away_score1;//节分
    private int away_score2;//2
    private int away_score3;//3
    private int away_score4;//4
    private int away_scorea;//加时
    private String status_label;//显示的比赛状态
    private String time_label;//显示的比赛时间
    private int home_score_half;//主队半场比分
    private int home_score_all;//主队全场最终比分
    private int away_score_half;//客队半场比分
    private int away_score_all;//客队全场比分
    /**
     * xscore, xscore_half, score and score_half come from JSON indices 41 to 44; setNewData
     * refreshes only xscore and score, not the half values.
     */
    private int xscore;
    private int xscore_half;
    private int score;
    private int score_half;
    private String action;
    private String live;//视频直播地址
    private String jc_num;//竞彩编号


    /**
     * com, home and away are resolved from ids by the manager in jsonArrayToBusinessField and
     * written into the parcel as nested Parcelables, so LeagueBean and TeamBean must implement
     * Parcelable.
     */
    private LeagueBean com;//联赛对象
    private TeamBean home;//主队对象
    private TeamBean away;//客队队对象

    /**
     * The label lists come from JSON indices 32 to 34 and are null when that slot is not an array;
     * setNewData replaces odds_label and odds_da_label but leaves odds_ou_label as it is.
     */
    private List<String> odds_label;
    private List<String> odds_ou_label;
    private List<String> odds_da_label;

    /**
     * Neither jsonArrayToBusinessField nor setNewData sets these two lists; they change only
     * through their setters or a parcel read.
     */
    private List<String> odds_label_before;
    private List<String> odds_label_da_before;

    public List<String> getOdds_label_before() {
        return odds_label_before;
    }

    public void setOdds_label_before(List<String> odds_label_before) {
        this.odds_label_before = odds_label_before;
    }

    public List<String> getOdds_label_da_before() {
        return odds_label_da_before;
    }

    public void setOdds_label_da_before(List<String> odds_label_da_before) {
        this.odds_label_da_before = odds_label_da_before;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Read from JSON index 29 and carried through the parcel, but not refreshed by setNewData.
     */
    private String report;

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    /**
     * The nine odds lists come from JSON indices 18 to 26 in this declaration order, init, ji and
     * gun for each of the three groups; a non-array slot leaves the list null.
     */
    private List<String> odds_init; //初盘
    private List<String> odds_ji;  //即时
    private List<String> odds_gun; //滚球
    private List<String> odds_ou_init; //初盘
    private List<String> odds_ou_ji;   //即时
    private List<String> odds_ou_gun;  //滚球
    private List<String> odds_da_init; //大小初盘
    private List<String> odds_da_ji;   //大小即时
    private List<String> odds_da_gun;  //大小滚球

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


    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHome_score_half() {
        return home_score_half;
    }

    public void setHome_score_half(int home_score_half) {
        this.home_score_half = home_score_half;
    }

    public int getHome_score_all() {
        return home_score_all;
    }

    public void setHome_score_all(int home_score_all) {
        this.home_score_all = home_score_all;
    }

    public int getAway_score_half() {
        return away_score_half;
    }

    public void setAway_score_half(int away_score_half) {
        this.away_score_half = away_score_half;
    }

    public int getAway_score_all() {
        return away_score_all;
    }

    public void setAway_score_all(int away_score_all) {
        this.away_score_all = away_score_all;
    }

    public int getXscore() {
        return xscore;
    }

    public void setXscore(int xscore) {
        this.xscore = xscore;
    }

    public int getXscore_half() {
        return xscore_half;
    }

    public void setXscore_half(int xscore_half) {
        this.xscore_half = xscore_half;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore_half() {
        return score_half;
    }

    public void setScore_half(int score_half) {
        this.score_half = score_half;
    }


    public String getJc_num() {
        return jc_num;
    }

    public void setJc_num(String jc_num) {
        this.jc_num = jc_num;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getReal_time() {
        return real_time;
    }

    public void setReal_time(String real_time) {
        this.real_time = real_time;
    }

    public int getHome_score1() {
        return home_score1;
    }

    public void setHome_score1(int home_score1) {
        this.home_score1 = home_score1;
    }

    public int getHome_score2() {
        return home_score2;
    }

    public void setHome_score2(int home_score2) {
        this.home_score2 = home_score2;
    }

    public int getHome_score3() {
        return home_score3;
    }

    public void setHome_score3(int home_score3) {
        this.home_score3 = home_score3;
    }

    public int getHome_score4() {
        return home_score4;
    }

    public void setHome_score4(int home_score4) {
        this.home_score4 = home_score4;
    }

    public int getHome_scorea() {
        return home_scorea;
    }

    public void setHome_scorea(int home_scorea) {
        this.home_scorea = home_scorea;
    }

    public int getAway_score1() {
        return away_score1;
    }

    public void setAway_score1(int away_score1) {
        this.away_score1 = away_score1;
    }

    public int getAway_score2() {
        return away_score2;
    }

    public void setAway_score2(int away_score2) {
        this.away_score2 = away_score2;
    }

    public int getAway_score3() {
        return away_score3;
    }

    public void setAway_score3(int away_score3) {
        this.away_score3 = away_score3;
    }

    public int getAway_score4() {
        return away_score4;
    }

    public void setAway_score4(int away_score4) {
        this.away_score4 = away_score4;
    }

    public int getAway_scorea() {
        return away_scorea;
    }

    public void setAway_scorea(int away_scorea) {
        this.away_scorea = away_scorea;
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

    /**
     * Returns the stored list itself, so edits by the caller change this bean and any bean that
     * shares the list through setNewData.
     */
    public List<String> getOdds_label() {
        return odds_label;
    }

    public void setOdds_label(List<String> odds_label) {
        this.odds_label = odds_label;
    }

    public List<String> getOdds_ou_label() {
        return odds_ou_label;
    }

    public void setOdds_ou_label(List<String> odds_ou_label) {
        this.odds_ou_label = odds_ou_label;
    }

    public List<String> getOdds_da_label() {
        return odds_da_label;
    }

    public void setOdds_da_label(List<String> odds_da_label) {
        this.odds_da_label = odds_da_label;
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


    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.game_id);
        dest.writeInt(this.status);
        dest.writeInt(this.date);
        dest.writeString(this.note);
        dest.writeString(this.real_time);
        dest.writeInt(this.home_score1);
        dest.writeInt(this.home_score2);
        dest.writeInt(this.home_score3);
        dest.writeInt(this.home_score4);
        dest.writeInt(this.home_scorea);
        dest.writeInt(this.away_score1);
        dest.writeInt(this.away_score2);
        dest.writeInt(this.away_score3);
        dest.writeInt(this.away_score4);
        dest.writeInt(this.away_scorea);
        dest.writeString(this.status_label);
        dest.writeString(this.time_label);
        dest.writeInt(this.home_score_half);
        dest.writeInt(this.home_score_all);
        dest.writeInt(this.away_score_half);
        dest.writeInt(this.away_score_all);
        dest.writeInt(this.xscore);
        dest.writeInt(this.xscore_half);
        dest.writeInt(this.score);
        dest.writeInt(this.score_half);
        dest.writeString(this.action);
        dest.writeString(this.live);
        dest.writeString(this.jc_num);
        // Each nested bean is written by its own writeToParcel, and reading it back needs the
        // matching class loader.
        dest.writeParcelable(this.com, flags);
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.away, flags);
        dest.writeStringList(this.odds_label);
        dest.writeStringList(this.odds_ou_label);
        dest.writeStringList(this.odds_da_label);
        // is_favorite sits between the label lists and the before lists rather than at the end,
        // and the read at the same position depends on this.
        dest.writeInt(this.is_favorite);
        dest.writeStringList(this.odds_label_before);
        dest.writeStringList(this.odds_label_da_before);
        dest.writeString(this.level);
        dest.writeString(this.report);
        dest.writeStringList(this.odds_init);
        dest.writeStringList(this.odds_ji);
        dest.writeStringList(this.odds_gun);
        dest.writeStringList(this.odds_ou_init);
        dest.writeStringList(this.odds_ou_ji);
        dest.writeStringList(this.odds_ou_gun);
        dest.writeStringList(this.odds_da_init);
        dest.writeStringList(this.odds_da_ji);
        dest.writeStringList(this.odds_da_gun);
    }

    /**
     * Leaves every int at 0 and every reference null until jsonArrayToBusinessField or the setters
     * fill it.
     */
    public BScheduleBean() {
    }

    /**
     * Called by CREATOR.createFromParcel; reads in exactly the order writeToParcel wrote.
     */
    protected BScheduleBean(Parcel in) {
        this.game_id = in.readInt();
        this.status = in.readInt();
        this.date = in.readInt();
        this.note = in.readString();
        this.real_time = in.readString();
        this.home_score1 = in.readInt();
        this.home_score2 = in.readInt();
        this.home_score3 = in.readInt();
        this.home_score4 = in.readInt();
        this.home_scorea = in.readInt();
        this.away_score1 = in.readInt();
        this.away_score2 = in.readInt();
        this.away_score3 = in.readInt();
        this.away_score4 = in.readInt();
        this.away_scorea = in.readInt();
        this.status_label = in.readString();
        this.time_label = in.readString();
        this.home_score_half = in.readInt();
        this.home_score_all = in.readInt();
        this.away_score_half = in.readInt();
        this.away_score_all = in.readInt();
        this.xscore = in.readInt();
        this.xscore_half = in.readInt();
        this.score = in.readInt();
        this.score_half = in.readInt();
        this.action = in.readString();
        this.live = in.readString();
        this.jc_num = in.readString();
        // The class loaders of LeagueBean and TeamBean let the framework find the nested CREATOR
        // fields.
        this.com = in.readParcelable(LeagueBean.class.getClassLoader());
        this.home = in.readParcelable(TeamBean.class.getClassLoader());
        this.away = in.readParcelable(TeamBean.class.getClassLoader());
        this.odds_label = in.createStringArrayList();
        this.odds_ou_label = in.createStringArrayList();
        this.odds_da_label = in.createStringArrayList();

        this.is_favorite = in.readInt();
        this.odds_label_before = in.createStringArrayList();
        this.odds_label_da_before = in.createStringArrayList();
        this.level = in.readString();
        this.report = in.readString();
        this.odds_init = in.createStringArrayList();
        this.odds_ji = in.createStringArrayList();
        this.odds_gun = in.createStringArrayList();
        this.odds_ou_init = in.createStringArrayList();
        this.odds_ou_ji = in.createStringArrayList();
        this.odds_ou_gun = in.createStringArrayList();
        this.odds_da_init = in.createStringArrayList();
        this.odds_da_ji = in.createStringArrayList();
        this.odds_da_gun = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the bean, and arrays of it,
     * from a parcel.
     */
    public static final Creator<BScheduleBean> CREATOR = new Creator<BScheduleBean>() {

        @Override
        public BScheduleBean createFromParcel(Parcel source) {
            return new BScheduleBean(source);
        }

        @Override
        public BScheduleBean[] newArray(int size) {
            return new BScheduleBean[size];
        }
    };

    //收藏
    private int is_favorite;

    /**
     * 1 when checkIFCollectionByGameId returned true during jsonArrayToBusinessField, 0 when it
     * returned false; it keeps its earlier value when no user was present.
     */
    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BasketballIng.IngBean) {
            BasketballIng.IngBean ingBean = (BasketballIng.IngBean) obj;
            // The Integer taken from the list is unboxed before the != test, so values compare
            // numerically; a null entry would throw NullPointerException.
            if (ingBean.getAscore_label().get(0) != home_score1) {
                return false;
            }
            if (ingBean.getAscore_label().get(1) != home_score2) {
                return false;
            }
            if (ingBean.getAscore_label().get(2) != home_score3) {
                return false;
            }
            if (ingBean.getAscore_label().get(3) != home_score4) {
                return false;
            }
            if (ingBean.getAscore_label().get(4) != home_scorea) {
                return false;
            }
            if (ingBean.getBscore_label().get(0) != away_score1) {
                return false;
            }
            if (ingBean.getBscore_label().get(1) != away_score2) {
                return false;
            }
            if (ingBean.getBscore_label().get(2) != away_score3) {
                return false;
            }
            if (ingBean.getBscore_label().get(3) != away_score4) {
                return false;
            }
            if (ingBean.getBscore_label().get(4) != away_scorea) {
                return false;
            }
            if (!real_time.equals(ingBean.getTime_label())) {
                return false;
            }
            return true;
        }
        return obj == this;
    }

    /**
     * Overwrites only the fields that change during a game with those of bean: quarter and extra
     * scores, score, xscore, full totals, both labels, odds_label, odds_da_label, note and status.
     * Ids, teams, league, half scores and the remaining odds lists keep their values. Lists are
     * assigned by reference, so both beans share them afterwards.
     */
    public void setNewData(BScheduleBean bean) {
        setHome_score1(bean.getHome_score1());
        setHome_score2(bean.getHome_score2());
        setHome_score3(bean.getHome_score3());
        setHome_score4(bean.getHome_score4());
        setHome_scorea(bean.getHome_scorea());

        setAway_score1(bean.getAway_score1());
        setAway_score2(bean.getAway_score2());
        setAway_score3(bean.getAway_score3());
        setAway_score4(bean.getAway_score4());
        setAway_scorea(bean.getAway_scorea());

        setScore(bean.getScore());
        setXscore(bean.getXscore());

        setHome_score_all(bean.getHome_score_all());

        setAway_score_all(bean.getAway_score_all());

        setStatus_label(bean.getStatus_label());
        setTime_label(bean.getTime_label());


        setOdds_label(bean.getOdds_label());
        setOdds_da_label(bean.getOdds_da_label());
        setNote(bean.getNote());

        setStatus(bean.getStatus());
    }

    /**
     * Fills the bean from one positional JSON row; any size other than 45 returns at once and
     * leaves every field as it was. Index order is fixed: 0 id, 1 level, 2 league id, 3 status, 4
     * date, 5 time, 6 home team id, 7 to 11 home scores, 12 away team id, 13 to 17 away scores, 18
     * to 26 odds, 27 to 31 strings, 32 to 34 labels, then 35 to 44 labels, half and full scores
     * and the score values.
     */
    public void jsonArrayToBusinessField(JsonArray dataArray) {
        if (dataArray.size() != 45) {
            return;
        }
        // The manager singleton turns the league and team ids into their bean objects.
        BaseketballScheduleManager instance = BaseketballScheduleManager.getInstance();
        // Kept in a local so the favorite check at the end can reuse it.
        int game_id = dataArray.get(0).getAsInt();
        setGame_id(game_id);
        setLevel(dataArray.get(1).getAsString());
        setCom(instance.chechHasLeagueBeanData(dataArray.get(2).getAsInt()));
        setStatus(dataArray.get(3).getAsInt());
        setDate(dataArray.get(4).getAsInt());
        setReal_time(dataArray.get(5).getAsString());//时间
        setHome(instance.chechHasTeamData(dataArray.get(6).getAsInt()));
        setHome_score1(dataArray.get(7).getAsInt());
        setHome_score2(dataArray.get(8).getAsInt());
        setHome_score3(dataArray.get(9).getAsInt());
        setHome_score4(dataArray.get(10).getAsInt());
        setHome_scorea(dataArray.get(11).getAsInt());
        setAway(instance.chechHasTeamData(dataArray.get(12).getAsInt()));
        setAway_score1(dataArray.get(13).getAsInt());
        setAway_score2(dataArray.get(14).getAsInt());
        setAway_score3(dataArray.get(15).getAsInt());
        setAway_score4(dataArray.get(16).getAsInt());
        setAway_scorea(dataArray.get(17).getAsInt());
        // getStringList yields null for a non-array slot, so the odds setters may receive null.
        setOdds_init(getStringList(dataArray.get(18)));
        setOdds_ji(getStringList(dataArray.get(19)));
        setOdds_gun(getStringList(dataArray.get(20)));
        setOdds_ou_init(getStringList(dataArray.get(21)));
        setOdds_ou_ji(getStringList(dataArray.get(22)));
        setOdds_ou_gun(getStringList(dataArray.get(23)));
        setOdds_da_init(getStringList(dataArray.get(24)));
        setOdds_da_ji(getStringList(dataArray.get(25)));
        setOdds_da_gun(getStringList(dataArray.get(26)));
        setJc_num(dataArray.get(27).getAsString());
        setAction(dataArray.get(28).getAsString());
        setReport(dataArray.get(29).getAsString());
        setLive(dataArray.get(30).getAsString());
        setNote(dataArray.get(31).getAsString());
        setOdds_label(getStringList(dataArray.get(32)));
        setOdds_ou_label(getStringList(dataArray.get(33)));
        setOdds_da_label(getStringList(dataArray.get(34)));
        setStatus_label(dataArray.get(35).getAsString());//显示的比赛状态
        setTime_label(dataArray.get(36).getAsString());//显示的比赛时间
        setHome_score_half(dataArray.get(37).getAsInt());//主队半场比分
        setHome_score_all(dataArray.get(38).getAsInt());//主队全场最终比分
        setAway_score_half(dataArray.get(39).getAsInt());//客队半场比分
        setAway_score_all(dataArray.get(40).getAsInt());//客队全场比分
        setXscore(dataArray.get(41).getAsInt());
        setXscore_half(dataArray.get(42).getAsInt());
        setScore(dataArray.get(43).getAsInt());
        setScore_half(dataArray.get(44).getAsInt());

        //收藏
        if (CXApplication.getInstance().user != null) {
            // Reached only when CXApplication has a user; otherwise is_favorite keeps its earlier
            // value. The flag becomes 1 when checkIFCollectionByGameId returns true for this game
            // id and argument 1, else 0.
            if (CXApplication.getInstance().user.checkIFCollectionByGameId(game_id, 1)) {
                setIs_favorite(1);
            } else {
                setIs_favorite(0);
            }
        }
    }

    /**
     * Copies a JSON array element into a new ArrayList of each entry's string form; an empty array
     * gives an empty list, and any non-array element, such as JsonNull, gives null. Example:
     * ["1.5", "0.9"] becomes a two-element list.
     */
    private List<String> getStringList(JsonElement jsonElement) {
        if (jsonElement.isJsonArray()) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            List<String> list = new ArrayList<>();
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                list.add(jsonArray.get(i).getAsString());
            }
            return list;
        }
        return null;
    }

    /**
     * Does the same conversion as getStringList but into a fixed-size String array; non-array
     * input returns null.
     */
    private String[] getStringArray(JsonElement jsonElement) {
        if (jsonElement.isJsonArray()) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            int size = jsonArray.size();
            String[] strings = new String[size];
            for (int i = 0; i < size; i++) {
                strings[i] = jsonArray.get(i).getAsString();
            }
            return strings;
        }
        return null;
    }
}

/*
 * Holds one player's statistics line, with every value kept as a String, including the counts.
 * isSameData compares all seventeen fields so that code holding a previous line can tell whether a
 * new one changed anything. Fields are declared after the accessors, which has no effect on
 * behaviour.
 */
package com.selvidex.cx001score.score.basketballdetail.apibean;

public class BPlayerTech  {
    /**
     * First of the seventeen fields that isSameData compares.
     */
    private String shitr_no;

    public String getShitr_no() {
        return shitr_no;
    }

    public void setShitr_no(String shitr_no) {
        this.shitr_no = shitr_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThe_first() {
        return the_first;
    }

    public void setThe_first(String the_first) {
        this.the_first = the_first;
    }

    public String getTime_appearance() {
        return time_appearance;
    }

    public void setTime_appearance(String time_appearance) {
        this.time_appearance = time_appearance;
    }

    public String getShoot() {
        return shoot;
    }

    public void setShoot(String shoot) {
        this.shoot = shoot;
    }

    public String getThree_points() {
        return three_points;
    }

    public void setThree_points(String three_points) {
        this.three_points = three_points;
    }

    public String getFree_throw() {
        return free_throw;
    }

    public void setFree_throw(String free_throw) {
        this.free_throw = free_throw;
    }

    public String getFront_rebounds() {
        return front_rebounds;
    }

    public void setFront_rebounds(String front_rebounds) {
        this.front_rebounds = front_rebounds;
    }

    public String getBack_rebounds() {
        return back_rebounds;
    }

    public void setBack_rebounds(String back_rebounds) {
        this.back_rebounds = back_rebounds;
    }

    public String getRebounds() {
        return rebounds;
    }

    public void setRebounds(String rebounds) {
        this.rebounds = rebounds;
    }

    public String getAssists() {
        return assists;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public String getSteals() {
        return steals;
    }

    public void setSteals(String steals) {
        this.steals = steals;
    }

    public String getBlock_shot() {
        return block_shot;
    }

    public void setBlock_shot(String block_shot) {
        this.block_shot = block_shot;
    }

    public String getFault() {
        return fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public String getFoul() {
        return foul;
    }

    public void setFoul(String foul) {
        this.foul = foul;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    private String name;
    private String the_first;
    private String time_appearance;
    private String shoot;
    private String three_points;
    private String free_throw;
    private String front_rebounds;
    private String back_rebounds;
    private String rebounds;
    private String assists;
    private String steals;
    private String block_shot;
    private String fault;
    private String foul;
    private String score;

    /**
     * Returns true only if all seventeen fields are equal, checking them in declaration order and
     * stopping at the first difference. The first three comparisons call equals on the argument's
     * values and the other fourteen on this object's values. So the argument's shitr_no, name and
     * the_first must be non-null, as must every other field of this object, or a
     * NullPointerException is thrown. A null on the opposite side just makes that comparison
     * false. A null argument always throws.
     */
    public boolean isSameData(BPlayerTech statusData) {
        return statusData.getShitr_no().equals(shitr_no) && statusData.getName().equals(name) && statusData.getThe_first().equals(the_first) &&
                this.time_appearance.equals(statusData.getTime_appearance()) && this.shoot.equals(statusData.getShoot()) && this.three_points.equals(statusData.getThree_points()) && this.free_throw.equals(statusData.getFree_throw())
                && this.front_rebounds.equals(statusData.getFront_rebounds()) && this.back_rebounds.equals(statusData.getBack_rebounds()) && this.rebounds.equals(statusData.getRebounds()) && this.assists.equals(statusData.getAssists())
                && this.steals.equals(statusData.getSteals()) && this.block_shot.equals(statusData.getBlock_shot()) && this.fault.equals(statusData.getFault()) && this.foul.equals(statusData.getFoul()) && this.score.equals(statusData.getScore());
    }
}

/*
 * Holds one team's statistics line, with all eleven values kept as Strings. sameData compares
 * every field against another instance, so code holding a previous value can tell whether a newer
 * one changed anything. It is a plain holder apart from that method, so fields never set stay
 * null.
 */
package com.selvidex.cx001score.score.basketballdetail.apibean;

public class BTeamTech {

    /**
     * Each of the eleven fields below takes part in sameData.
     */
    private String score;
    private String assists;
    private String backboard;
    private String backyard_rebounds;
    private String steals;
    private String block_shot;
    /**
     * Compared in sameData like any other field.
     */
    private String cic;
    private String three_points;
    private String free_throw;
    private String fault;
    private String foul;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAssists() {
        return assists;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public String getBackboard() {
        return backboard;
    }

    public void setBackboard(String backboard) {
        this.backboard = backboard;
    }

    public String getBackyard_rebounds() {
        return backyard_rebounds;
    }

    public void setBackyard_rebounds(String backyard_rebounds) {
        this.backyard_rebounds = backyard_rebounds;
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

    public String getCic() {
        return cic;
    }

    public void setCic(String cic) {
        this.cic = cic;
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

    /**
     * 判断 当前数据 是否与 老数据 相同
     *
     * @param teamTechStatus
     * @return true:相同 ，false:不同
     */
    public boolean sameData(BTeamTech teamTechStatus) {
        // All eleven comparisons call equals on this object's field, so every field here must be
        // non-null or a NullPointerException is thrown; a null field in the argument only makes
        // that comparison false. Evaluation stops at the first mismatch, and a null argument
        // always throws.
        if (this.score.equals(teamTechStatus.getScore())
                && this.assists.equals(teamTechStatus.getAssists())
                && this.backboard.equals(teamTechStatus.getBackboard())
                && this.backyard_rebounds.equals(teamTechStatus.getBackyard_rebounds())
                && this.steals.equals(teamTechStatus.getSteals())
                && this.block_shot.equals(teamTechStatus.getBlock_shot())
                && this.cic.equals(teamTechStatus.getCic())
                && this.three_points.equals(teamTechStatus.getThree_points())
                && this.free_throw.equals(teamTechStatus.getFree_throw())
                && this.fault.equals(teamTechStatus.getFault())
                && this.foul.equals(teamTechStatus.getFoul())) {
            // Reached only when every one of the eleven fields matches.
            return true;
        } else {
            return false;
        }
    }
}

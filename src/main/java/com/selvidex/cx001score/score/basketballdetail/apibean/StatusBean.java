/*
 * Mutable row of one basketball statistic: a label, away and home values, a progress ratio and a
 * block-end marker, each read and written by plain accessors.
 */
package com.selvidex.cx001score.score.basketballdetail.apibean;

/**
 * 篮球技术统计的一行, 由 constantly/getDetail (stat、player) 和 socket dStat/dPlayer 的数据组成
 */
public class StatusBean {

    //统计项名称
    private String status;
    /**
     * Away and home values are kept as display strings, so no numeric form is stored for comparing
     * sides.
     */
    private String away;
    private String home;
    //客队占比, 大于 0 时直接作为进度
    private float rate;
    //统计块的最后一行, 显示分割线
    private boolean flag;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    /**
     * Returns 0 when never set, which the field rule does not treat as a direct progress value.
     */
    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}

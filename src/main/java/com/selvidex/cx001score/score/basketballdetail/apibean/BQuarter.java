/*
 * Plain text holder for one column of the quarter score table: a heading plus home and away
 * values. Values are set one column at a time.
 */
package com.selvidex.cx001score.score.basketballdetail.apibean;

/**
 * 各节比分表的一列, 由 BScheduleBean (live/bschedule, socket dLive) 的节分组成
 */
public class BQuarter {

    //第几节 / OT / 总分, 表头为空
    private String title;
    /**
     * host and guest are kept as text, so a column can show a blank or a non-numeric mark without
     * conversion.
     */
    private String host;
    private String guest;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getGuest() {
        return guest;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }
}

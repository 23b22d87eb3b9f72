/*
 * Plain holder for one row of a match information list, carrying its text, an index, a line flag,
 * the home or away side and a logo.
 */
package com.selvidex.cx001score.score.footballdetail.model;

public class FInfoBean {

    private boolean flagLine;
    private int index;
    private String info;
    /**
     * Defaults to 2 rather than 0, so rows built without setViewType still report type 2.
     */
    private int viewType = 2;
    private boolean isHost;
    private String logo;

    public boolean isFlagLine() {
        return flagLine;
    }

    public void setFlagLine(boolean flagLine) {
        this.flagLine = flagLine;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }
}

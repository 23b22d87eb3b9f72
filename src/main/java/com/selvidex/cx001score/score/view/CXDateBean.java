/*
 * Plain mutable holder for one day in the week date picker: a date string, a today-or-other type
 * flag and a weekday label, each with a getter and a setter.
 */
package com.selvidex.cx001score.score.view;

/**
 * 周日期选择的一天, 由 CXDateUtil.getNear7Day 生成 (不是接口数据)
 */
public class CXDateBean {

    //yyyy-MM-dd
    private String date;
    //0 今天, 1 其他日期
    private int type;
    //星期几
    private String week;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}

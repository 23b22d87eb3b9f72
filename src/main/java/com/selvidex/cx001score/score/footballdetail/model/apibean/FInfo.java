/*
 * Pre-match notes nested as list, report data, then favourable and unfavourable blocks split by
 * side, plus one neutral block with no side. Every note is a list of strings read by position.
 */
package com.selvidex.cx001score.score.footballdetail.model.apibean;

import java.util.List;

/**
 * game/freport, game/breport: 赛前情报, 每条情报是一个字符串数组, 下标 1 是内容
 */
public class FInfo {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private ReportDataBean report_data;

        public ReportDataBean getReport_data() {
            return report_data;
        }
    }

    public static class ReportDataBean {
        //有利情报
        private SideBean good;
        //不利情报
        private SideBean bad;
        //中立情报
        private List<List<String>> neutral;

        public SideBean getGood() {
            return good;
        }

        public SideBean getBad() {
            return bad;
        }

        public List<List<String>> getNeutral() {
            return neutral;
        }
    }

    public static class SideBean {
        /**
         * Each inner list is one note; check its size before reading the text at index 1, since an
         * inner list shorter than two throws on get(1).
         */
        private List<List<String>> home;
        private List<List<String>> away;

        public List<List<String>> getHome() {
            return home;
        }

        public List<List<String>> getAway() {
            return away;
        }
    }
}

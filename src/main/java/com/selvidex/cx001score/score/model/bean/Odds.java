/*
 * Three market lists share one row type: each company row holds opening and current values as
 * string lists and a history of string rows, one per time point. Rows and companies are
 * Serializable so a row can travel inside an Intent extra.
 */
package com.selvidex.cx001score.score.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * game/fodds, game/bodds: 欧赔(odds)、大小(odds_ou)、亚盘(odds_da)
 */
public class Odds {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<OddsBean> odds;
        private List<OddsBean> odds_ou;
        private List<OddsBean> odds_da;

        public List<OddsBean> getOdds() {
            return odds;
        }

        public List<OddsBean> getOdds_ou() {
            return odds_ou;
        }

        public List<OddsBean> getOdds_da() {
            return odds_da;
        }
    }

    /**
     * 一家公司的赔率. Serializable: 通过 Intent 传给 OddsPriceChangeActivity
     */
    public static class OddsBean implements Serializable {
        /**
         * Company must be Serializable too, or writing the row would fail at runtime with
         * NotSerializableException.
         */
        private Company company;
        //初盘
        private List<String> init;
        //即时
        private List<String> last;
        //变化记录, 每行一个时间点
        private List<List<String>> data;

        public Company getCompany() {
            return company;
        }

        /**
         * Values stay strings by position; callers parse them and must check the list size.
         */
        public List<String> getInit() {
            return init;
        }

        public List<String> getLast() {
            return last;
        }

        public List<List<String>> getData() {
            return data;
        }
    }

    public static class Company implements Serializable {
        private int company_id;
        private String name;

        public int getCompany_id() {
            return company_id;
        }

        public String getName() {
            return name;
        }
    }
}

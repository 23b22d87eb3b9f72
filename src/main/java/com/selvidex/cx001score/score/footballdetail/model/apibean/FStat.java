/*
 * The outer class only scopes the nested row type; each row pairs a label with integer home and
 * away values, all read-only.
 */
package com.selvidex.cx001score.score.footballdetail.model.apibean;

/**
 * 足球技术统计的一行 (CXGameTechnicalAdapter)
 */
public class FStat {

    public static class FStatBean {
        //统计项名称
        private String status;
        private int home;
        private int away;

        public String getStatus() {
            return status;
        }

        public int getHome() {
            return home;
        }

        public int getAway() {
            return away;
        }
    }
}

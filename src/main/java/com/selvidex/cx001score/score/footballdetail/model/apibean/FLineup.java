/*
 * A flat list of lineup entries, each tagged with side and bench flags, so callers split home,
 * away, starters and substitutes by filtering one list.
 */
package com.selvidex.cx001score.score.footballdetail.model.apibean;

import java.util.List;

/**
 * game/flineup (GET): 双方首发和替补名单
 */
public class FLineup {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<LineupBean> lineup_label;

        public List<LineupBean> getLineup_label() {
            return lineup_label;
        }
    }

    /**
     * Read-only entry; num defaults to 0 and both flags to false, so a missing flag reads as away
     * and starting.
     */
    public static class LineupBean {
        //球衣号码
        private int num;
        private String name;
        //true 主队
        private boolean home;
        //true 替补
        private boolean sub;

        public int getNum() {
            return num;
        }

        public String getName() {
            return name;
        }

        public boolean isHome() {
            return home;
        }

        public boolean isSub() {
            return sub;
        }
    }
}

/*
 * Holds the league options for filtering as one list, null when absent.
 */
package com.selvidex.cx001score.score.model.apibean;

import com.selvidex.cx001score.score.model.bean.LeagueBean;

import java.util.List;

/**
 * live/fchoose, live/bchoose: 赛事筛选的联赛列表
 */
public class Choose {

    private List<LeagueBean> list;

    public List<LeagueBean> getList() {
        return list;
    }
}

/*
 * Wraps the returned league entries in one data list, null when the response has none.
 */
package com.selvidex.cx001score.score.model;

import com.selvidex.cx001score.score.model.bean.LeagueBean;

import java.util.List;

/**
 * constantly/getComList: 按 com_ids 补全的联赛信息
 */
public class SportLeagueInfoModel {

    private List<LeagueBean> data;

    public List<LeagueBean> getData() {
        return data;
    }
}

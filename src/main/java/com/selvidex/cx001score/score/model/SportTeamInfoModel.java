/*
 * Wraps the returned team entries in one data list, null when the response has none.
 */
package com.selvidex.cx001score.score.model;

import com.selvidex.cx001score.score.model.bean.TeamBean;

import java.util.List;

/**
 * constantly/getTeamList: 按 team_ids 补全的球队信息
 */
public class SportTeamInfoModel {

    private List<TeamBean> data;

    public List<TeamBean> getData() {
        return data;
    }
}

/*
 * Response type whose data field carries a single FScheduleBean, the schedule entry returned in a
 * game-detail reply.
 */
package com.selvidex.cx001score.score.footballscore.apibean;

import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;

public class FootballGameDetailModel extends CXBaseResponse {

    private FScheduleBean data;

    public FScheduleBean getData() {
        return data;
    }

    public void setData(FScheduleBean data) {
        this.data = data;
    }


}

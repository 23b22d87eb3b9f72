/*
 * Extends CXBaseResponse with a data field whose type is the player-data bean nested in
 * BDetailPlayerSocketBean, so this response and that socket bean share one data type.
 */
package com.selvidex.cx001score.score.basketballdetail.apibean;

import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.score.model.live.BDetailPlayerSocketBean;

public class BTeamTechStatModelBean extends CXBaseResponse {

    /**
     * Null until setData is called.
     */
    private BDetailPlayerSocketBean.BPlayerDataBean data;

    public BDetailPlayerSocketBean.BPlayerDataBean getData() {
        return data;
    }

    public void setData(BDetailPlayerSocketBean.BPlayerDataBean data) {
        this.data = data;
    }
}

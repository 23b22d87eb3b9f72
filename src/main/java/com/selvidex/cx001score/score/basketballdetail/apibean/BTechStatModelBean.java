/*
 * Extends CXBaseResponse with a data field whose type is the stat-data bean nested in
 * BStatSocketBean, so this response and that socket bean share one data type.
 */
package com.selvidex.cx001score.score.basketballdetail.apibean;

import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.score.model.live.BStatSocketBean;

public class BTechStatModelBean extends CXBaseResponse {

    private BStatSocketBean.BStatDataBean data;

    public BStatSocketBean.BStatDataBean getData() {
        return data;
    }

    public void setData(BStatSocketBean.BStatDataBean data) {
        this.data = data;
    }
}

/*
 * Response wrapper that adds one data field, an FStatSocketBean.FStatDataBean, to whatever
 * CXBaseResponse carries; data is null until setData is called.
 */
package com.selvidex.cx001score.score.footballdetail.model.apibean;

import com.selvidex.cx001score.comm.http.CXBaseResponse;
import com.selvidex.cx001score.score.model.live.FStatSocketBean;

public class FStatModelBean extends CXBaseResponse {

    private FStatSocketBean.FStatDataBean data;

    public FStatSocketBean.FStatDataBean getData() {
        return data;
    }

    public void setData(FStatSocketBean.FStatDataBean data) {
        this.data = data;
    }

}

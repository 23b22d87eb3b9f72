/*
 * Extends CXBaseResponse with a data field holding a list of BTextLive.TextFeedBean entries, which
 * is null until set.
 */
package com.selvidex.cx001score.score.basketballdetail.apibean;

import com.selvidex.cx001score.comm.http.CXBaseResponse;

import java.util.List;

public class BTextLiveModelBean extends CXBaseResponse {

    private List<BTextLive.TextFeedBean> data;

    public List<BTextLive.TextFeedBean> getData() {
        return data;
    }

    public void setData(List<BTextLive.TextFeedBean> data) {
        this.data = data;
    }
}

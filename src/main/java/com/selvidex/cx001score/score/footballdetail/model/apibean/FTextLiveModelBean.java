/*
 * Response wrapper that extends CXBaseResponse with a data list of FTextLive.TextLabelBean items;
 * the list is null until setData stores a reference.
 */
package com.selvidex.cx001score.score.footballdetail.model.apibean;

import com.selvidex.cx001score.comm.http.CXBaseResponse;

import java.util.List;

public class FTextLiveModelBean extends CXBaseResponse {

    private List<FTextLive.TextLabelBean> data;

    public List<FTextLive.TextLabelBean> getData() {
        return data;
    }

    public void setData(List<FTextLive.TextLabelBean> data) {
        this.data = data;
    }

}

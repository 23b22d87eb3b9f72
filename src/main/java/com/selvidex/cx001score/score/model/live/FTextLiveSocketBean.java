package com.selvidex.cx001score.score.model.live;

import com.selvidex.cx001score.score.footballdetail.model.apibean.FTextLive;

import java.util.List;

/**
 * @描述 足球文字 数据
 */
public class FTextLiveSocketBean extends BaseSocketBean {
    /**
     * List of football text live labels carried by this message.
     */
    private List<FTextLive.TextLabelBean> data;

    public List<FTextLive.TextLabelBean> getData() {
        return data;
    }

    public void setData(List<FTextLive.TextLabelBean> data) {
        this.data = data;
    }
}

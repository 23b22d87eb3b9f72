/*
 * Carries a basketball text-live socket message whose payload is a list of BTextLive.TextFeedBean
 * entries.
 */
package com.selvidex.cx001score.score.model.live;

import com.selvidex.cx001score.score.basketballdetail.apibean.BTextLive;

import java.util.List;

/**
 * @描述 篮球文字 数据
 */
public class BTextLiveSocketBean extends BaseSocketBean {
    /**
     * Package-private rather than private, so classes in this package can read it without the
     * getter.
     */
    List<BTextLive.TextFeedBean> data;

    public List<BTextLive.TextFeedBean> getData() {
        return data;
    }

    public void setData(List<BTextLive.TextFeedBean> data) {
        this.data = data;
    }
}

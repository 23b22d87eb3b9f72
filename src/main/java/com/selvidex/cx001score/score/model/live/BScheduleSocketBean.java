/*
 * Wraps a BScheduleBean as the data payload of a socket message, adding only that field and its
 * accessors to BaseSocketBean.
 */
package com.selvidex.cx001score.score.model.live;

import com.selvidex.cx001score.score.model.bean.BScheduleBean;

/**
 * @描述 赛程 socket body
 */
public class BScheduleSocketBean extends BaseSocketBean {
    private BScheduleBean data;

    public BScheduleBean getData() {
        return data;
    }

    public void setData(BScheduleBean data) {
        this.data = data;
    }
}

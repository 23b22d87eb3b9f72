/*
 * Wraps an FScheduleBean as the data payload of a socket message, adding only that field and its
 * accessors to BaseSocketBean.
 */
package com.selvidex.cx001score.score.model.live;

import com.selvidex.cx001score.score.model.bean.FScheduleBean;

/**
 * @描述 赛程 socket body
 */
public class FScheduleSocketBean extends BaseSocketBean {
    private FScheduleBean data;

    public FScheduleBean getData() {
        return data;
    }

    public void setData(FScheduleBean data) {
        this.data = data;
    }
}

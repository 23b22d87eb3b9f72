// data/getZoneCountryComs 的应答
package com.selvidex.cx001score.datas.bean;

import java.util.List;

/**
 * 数据首页: 每个地区一页
 */
public class FHomeGameBeanModle {

    /**
     * Stored as sent; nothing here checks it.
     */
    private int status;
    /**
     * Null if the response omits the field.
     */
    private List<HomeGameDataBean> list;

    public int getStatus() {
        return status;
    }

    public List<HomeGameDataBean> getList() {
        return list;
    }
}

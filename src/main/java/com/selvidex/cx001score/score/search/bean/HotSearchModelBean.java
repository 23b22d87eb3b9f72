/*
 * Wraps hot-search entries in one list, null when the response has none.
 */
package com.selvidex.cx001score.score.search.bean;

import java.util.List;

/**
 * data/getHotSearch: 热搜列表
 */
public class HotSearchModelBean {

    private List<HotSearchBean> list;

    public List<HotSearchBean> getList() {
        return list;
    }
}

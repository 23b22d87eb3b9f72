/*
 * Pairs a result code with a follow list; a missing status reads as 0, which matches neither
 * listed code, so check status before using the list.
 */
package com.selvidex.cx001score.score.model.apibean;

import com.selvidex.cx001score.my.bean.CollectBean;

import java.util.List;

/**
 * user/collection, user/delction: 关注/取消关注后的结果和用户最新的关注列表
 */
public class Collect {

    //1 成功, 10000 未登录
    private int status;
    private List<CollectBean> collection;

    public int getStatus() {
        return status;
    }

    public List<CollectBean> getCollection() {
        return collection;
    }
}

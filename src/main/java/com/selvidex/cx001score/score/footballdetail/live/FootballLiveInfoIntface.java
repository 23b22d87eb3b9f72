package com.selvidex.cx001score.score.footballdetail.live;

import com.selvidex.cx001score.score.model.live.FScheduleSocketBean;
import com.selvidex.cx001score.score.model.live.FStatSocketBean;
import com.selvidex.cx001score.score.model.live.FTextLiveSocketBean;

/**
 * 赛事相关数据
 */
public interface FootballLiveInfoIntface {

    //比赛详情实时数据
    public void fDtail(FScheduleSocketBean bean);

    //技术统计
    public void fStateLive(FStatSocketBean bean);

    //直播
    public void fTextLive(FTextLiveSocketBean bean);
}

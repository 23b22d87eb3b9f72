/*
 * Callback contract through which the socket listener hands parsed basketball detail frames
 * onward: one method per frame type, each receiving the bean parsed from that frame.
 */
package com.selvidex.cx001score.score.basketballdetail.live;

import com.selvidex.cx001score.score.model.live.BDetailPlayerSocketBean;
import com.selvidex.cx001score.score.model.live.BScheduleSocketBean;
import com.selvidex.cx001score.score.model.live.BStatSocketBean;
import com.selvidex.cx001score.score.model.live.BTextLiveSocketBean;

public interface BasektBallLiveInfoIntface {

    //赛事详情
    void bDtail(BScheduleSocketBean bean);

    //技统
    void bStateLive(BStatSocketBean bean);

    //阵容
    void bTeamPlayer(BDetailPlayerSocketBean bean);

    //图文
    void bTextLive(BTextLiveSocketBean bean);
}

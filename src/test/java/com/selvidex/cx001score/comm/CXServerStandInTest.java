package com.selvidex.cx001score.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.comm.base.RxBus;
import com.selvidex.cx001score.comm.http.CXBaseObserver;
import com.selvidex.cx001score.comm.http.CXHttp;
import com.selvidex.cx001score.comm.http.CXRxSchedulers;
import com.selvidex.cx001score.my.bean.CommInit;
import com.selvidex.cx001score.my.bean.User;
import com.selvidex.cx001score.score.controller.live.HomeGameLiveDataListener;
import com.selvidex.cx001score.score.model.bean.FScheduleBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 服务器替身: 应用经自己的 CXHttp 取 common/init, 经 HomeGameLiveDataListener 收到比分推送
 */
public class CXServerStandInTest extends CXTestBase {

    @Test
    public void commonInitGivesConfigAndTheUserOfTheLoginToken() {
        CommInit guest = init();
        assertEquals("1.0.0", guest.getSetting().getApp_version_name());
        assertEquals(server.base() + "files/cx001score.apk", guest.getSetting().getApp_update_url());
        assertNull(guest.getUser());

        AtomicReference<User> login = new AtomicReference<>();
        CXHttp.getInstance().cxapiService.login("13800000001", "abc123")
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<User>() {
                    @Override
                    public void onHandlerData(User user) {
                        login.set(user);
                    }
                });
        waitUntil("登录", () -> login.get() != null);
        CXApplication.getInstance().user = login.get().getUser();

        assertEquals("球迷小王", init().getUser().getNickname());
    }

    @Test
    public void pushedScoreReachesTheHomeListener() {
        List<FScheduleBean> pushed = new ArrayList<>();
        Object receiver = new Object() {
            @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("socket_football")})
            public void onSocket(ArrayList<FScheduleBean> games) {
                pushed.addAll(games);
            }
        };
        RxBus.get().register(receiver);
        HomeGameLiveDataListener listener = new HomeGameLiveDataListener(CXApplication.getInstance());
        try {
            listener.run(0);
            waitUntil("首页足球订阅", () -> server.subscribers("live") == 1);

            server.pushScore(1003, 2, 0);
            waitUntil("比分推送", () -> !pushed.isEmpty());
            // 首页推送带着正在进行的全部比赛
            FScheduleBean game = pushed.stream().filter(g -> g.getGame_id() == 1003).findFirst().get();
            assertEquals(2, game.getHome_score());
            assertEquals(0, game.getAway_score());
            assertEquals(2, game.getStatus());
        } finally {
            listener.closedSocket();
            RxBus.get().unregister(receiver);
        }
    }

    private CommInit init() {
        AtomicReference<CommInit> reply = new AtomicReference<>();
        CXHttp.getInstance().cxapiService.init()
                .compose(CXRxSchedulers.compose())
                .subscribe(new CXBaseObserver<CommInit>() {
                    @Override
                    public void onHandlerData(CommInit data) {
                        reply.set(data);
                    }
                });
        waitUntil("common/init", () -> reply.get() != null);
        return reply.get();
    }
}

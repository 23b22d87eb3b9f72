// Stands in for the app's server: the basketball schedule by date and the basketball league filter (see CxServer).
package cxserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 篮球比分: 按日期分页的赛程赛果 (live/bschedule), 赛事筛选 (live/bchoose)。比赛在 score.json 的 bgames。
 * 篮球状态 1 未开赛, 2~9 进行中, 10 完场。当天列表, 关注和 constantly/* 两个球类共用, 不在这里。
 */
final class BasketballApi {
    private BasketballApi() {
    }

    static void register(CxServer server) {
        server.on("live/bschedule", (req, store) -> ScoreListApi.schedule(req, store, false));
        server.on("live/bchoose", BasketballApi::choose);
    }

    /** 筛选用的联赛及其比赛场数 (count); type 0 首页, 2 赛程, 3 赛果; mode 1 只数竞彩 (有 jc_num) 的 */
    static JsonObject choose(Req req, Store store) {
        int type = req.num("type");
        List<JsonObject> games = type == 2 || type == 3 ? ScoreListApi.byDate(store, false, type, req.str("date")) : ScoreListApi.today(store, false);
        return ScoreListApi.leaguesWithCount(store.list("bleagues"), games, req.num("mode") == 1 ? "jc_num" : null);
    }
}

// Stands in for the app's server: the score lists, follows, league filter and search (see CxServer).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 比分列表: 当天的比赛 (constantly/getGameList, 名字由 getComList/getTeamList 补全), 按日期分页的赛程赛果
 * (live/fschedule), 关注 (user/collection, user/delction, user/delall, live/favorite), 赛事筛选
 * (live/fchoose), 搜索 (data/getHotSearch, data/searchMatch, data/searchGame)。
 * constantly/* 的 type 为 football/basketball; 关注的 type 为 2 足球, 1 篮球 (同 CollectBean)。
 */
final class ScoreListApi {
    /** live/fschedule 每页场数 */
    static final int PAGE = 10;
    static final int WAIT = 0;
    static final int ING = 1;
    static final int OVER = 2;

    private ScoreListApi() {
    }

    static void register(CxServer server) {
        server.on("constantly/getGameList", ScoreListApi::gameList);
        server.on("constantly/getComList", (req, store) ->
                Reply.data(byIds(store, sport(req) + "leagues", "com_id", req.str("com_ids"))));
        server.on("constantly/getTeamList", (req, store) ->
                Reply.data(byIds(store, sport(req) + "teams", "team_id", req.str("team_ids"))));
        server.on("live/fschedule", (req, store) -> schedule(req, store, true));
        server.on("live/favorite", ScoreListApi::favorite);
        server.on("user/collection", (req, store) -> collect(req, store, true));
        server.on("user/delction", (req, store) -> collect(req, store, false));
        server.on("user/delall", ScoreListApi::clearAll);
        server.on("live/fchoose", ScoreListApi::choose);
        server.on("data/getHotSearch", ScoreListApi::hotSearch);
        server.on("data/searchMatch", ScoreListApi::searchMatch);
        server.on("data/searchGame", ScoreListApi::searchGame);
    }

    /** 首页推送的一帧: 这个球类正在进行的全部比赛 (行), 客户端用它替换进行中的分组 */
    static JsonArray liveRows(Store store, boolean football) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : sorted(store.list(football ? "fgames" : "bgames"))) {
            if (state(g, football) == ING) {
                rows.add(Rows.row(g, football));
            }
        }
        return rows;
    }

    /** 比赛状态分组. 足球 1 未开赛, 2~7 进行中, 8 完场; 篮球 1 未开赛, 2~9 进行中, 10 完场 */
    static int state(JsonObject game, boolean football) {
        int status = game.has("status") ? game.get("status").getAsInt() : 1;
        int over = football ? 8 : 10;
        if (status == over) {
            return OVER;
        }
        return status >= 2 && status < over ? ING : WAIT;
    }

    private static String sport(Req req) {
        return "basketball".equals(req.str("type")) ? "b" : "f";
    }

    private static JsonArray byIds(Store store, String listKey, String field, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject o = store.find(listKey, field, id.trim());
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }

    /** 当天: 进行中的 (starting) 和今天未开赛的 (preparing) */
    static JsonObject gameList(Req req, Store store) {
        boolean football = "f".equals(sport(req));
        JsonArray starting = new JsonArray();
        JsonArray preparing = new JsonArray();
        for (JsonObject g : today(store, football)) {
            (state(g, football) == ING ? starting : preparing).add(Rows.row(g, football));
        }
        JsonObject data = new JsonObject();
        data.add("starting", starting);
        data.add("preparing", preparing);
        return Reply.data(data);
    }

    /** 首页列表里的比赛 (进行中, 今天未开赛), 按开赛时间 */
    static List<JsonObject> today(Store store, boolean football) {
        List<JsonObject> out = new ArrayList<>();
        String day = LocalDate.now().toString();
        for (JsonObject g : sorted(store.list(football ? "fgames" : "bgames"))) {
            int state = state(g, football);
            if (state == ING || state == WAIT && day.equals(day(g))) {
                out.add(g);
            }
        }
        return out;
    }

    /** 某天的赛程 (type 2, 未开赛) 或赛果 (type 3, 完场), com_ids 为空时不筛选; 第 p 页 */
    static JsonObject schedule(Req req, Store store, boolean football) {
        List<JsonObject> games = byDate(store, football, req.num("type"), req.str("date"));
        String comIds = req.str("com_ids");
        JsonArray list = new JsonArray();
        int from = (Math.max(req.num("p"), 1) - 1) * PAGE;
        int n = 0;
        for (JsonObject g : games) {
            if (comIds != null && !comIds.isEmpty() && !("," + comIds + ",").contains("," + g.get("com_id").getAsString() + ",")) {
                continue;
            }
            if (n >= from && n < from + PAGE) {
                list.add(detail(store, g, req.user(store)));
            }
            n++;
        }
        return Reply.ok("list", list);
    }

    static List<JsonObject> byDate(Store store, boolean football, int type, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : sorted(store.list(football ? "fgames" : "bgames"))) {
            int state = state(g, football);
            if (day(g).equals(date) && (type == 3 ? state == OVER : state == WAIT)) {
                out.add(g);
            }
        }
        return out;
    }

    /** 登录用户关注的比赛 (type 2 足球, 1 篮球), 按进行中/未开始/完赛分组 */
    static JsonObject favorite(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.needLogin();
        }
        boolean football = req.num("type") != 1;
        JsonArray[] groups = {new JsonArray(), new JsonArray(), new JsonArray()};
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : collection(user)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject g = store.find(football ? "fgames" : "bgames", "game_id", c.get("game_id").getAsString());
            if (c.get("type").getAsInt() == req.num("type") && g != null) {
                games.add(g);
            }
        }
        for (JsonObject g : sorted(games)) {
            groups[state(g, football)].add(detail(store, g, user));
        }
        JsonObject list = new JsonObject();
        list.add("wait", groups[WAIT]);
        list.add("ing", groups[ING]);
        list.add("over", groups[OVER]);
        return Reply.ok("list", list);
    }

    /** 关注或取消关注一场比赛, 回用户最新的关注列表 */
    static JsonObject collect(Req req, Store store, boolean add) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.needLogin();
        }
        int type = req.num("type");
        long gameId = req.lng("game_id");
        if (store.find(type == 1 ? "bgames" : "fgames", "game_id", gameId) == null) {
            return Reply.fail("比赛不存在");
        }
        JsonArray collection = collection(user);
        JsonObject found = null;
        int nextId = 1;
        for (JsonElement e : collection) {
            JsonObject c = e.getAsJsonObject();
            nextId = Math.max(nextId, c.get("id").getAsInt() + 1);
            if (c.get("type").getAsInt() == type && c.get("game_id").getAsLong() == gameId) {
                found = c;
            }
        }
        if (add && found == null) {
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId);
            c.addProperty("game_id", gameId);
            c.addProperty("type", type);
            collection.add(c);
        } else if (!add && found != null) {
            collection.remove(found);
        }
        JsonObject reply = Reply.status(Reply.OK, add ? "关注成功" : "已取消关注");
        reply.add("collection", collection.deepCopy());
        return reply;
    }

    static JsonObject clearAll(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.needLogin();
        }
        user.add("collection", new JsonArray());
        return Reply.status(Reply.OK, "已清空关注");
    }

    /**
     * 筛选用的联赛及其比赛场数. type 0 首页 (当天), 2 赛程, 3 赛果 (按 date);
     * mode 0 全部, 1 竞彩, 2 北单, 3 足彩 (比赛带 jc_num / dc_num / fc_num)
     */
    static JsonObject choose(Req req, Store store) {
        int type = req.num("type");
        List<JsonObject> games = type == 2 || type == 3 ? byDate(store, true, type, req.str("date")) : today(store, true);
        String numKey = new String[]{null, "jc_num", "dc_num", "fc_num"}[Math.min(Math.max(req.num("mode"), 0), 3)];
        return leaguesWithCount(store.list("fleagues"), games, numKey);
    }

    /** 有比赛的联赛, 带比赛场数 (count); numKey 不为 null 时只数有这个彩票编号的 */
    static JsonObject leaguesWithCount(JsonArray leagues, List<JsonObject> games, String numKey) {
        JsonArray list = new JsonArray();
        for (JsonElement e : leagues) {
            JsonObject league = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonObject g : games) {
                boolean inMode = numKey == null || g.has(numKey) && !g.get(numKey).getAsString().isEmpty();
                if (inMode && g.get("com_id").getAsInt() == league.get("com_id").getAsInt()) {
                    count++;
                }
            }
            if (count > 0) {
                league.addProperty("count", count);
                list.add(league);
            }
        }
        return Reply.ok("list", list);
    }

    /** 热搜: 热门 (is_hot) 的足球联赛和球队 */
    static JsonObject hotSearch(Req req, Store store) {
        JsonArray list = new JsonArray();
        hot(list, store.list("fleagues"), "short_name_zh", "com_id", 2);
        hot(list, store.list("fteams"), "name_zh", "team_id", 1);
        return Reply.ok("list", list);
    }

    private static void hot(JsonArray out, JsonArray items, String nameKey, String idKey, int type) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("is_hot") && o.get("is_hot").getAsInt() == 1) {
                JsonObject h = new JsonObject();
                h.add("name", o.get(nameKey));
                h.addProperty("type", type);
                h.add("belonged_id", o.get(idKey));
                out.add(h);
            }
        }
    }

    /** 按关键字 (中英文名, 不分大小写) 找足球联赛和球队; 都没有时两个列表为空 */
    static JsonObject searchMatch(Req req, Store store) {
        String key = req.str("keyword") == null ? "" : req.str("keyword").trim().toLowerCase();
        JsonObject list = new JsonObject();
        list.add("coms", matching(store.list("fleagues"), key, "name_zh", "short_name_zh", "name_en", "short_name_en"));
        list.add("teams", matching(store.list("fteams"), key, "name_zh", "name_en"));
        return Reply.ok("list", list);
    }

    private static JsonArray matching(JsonArray items, String key, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            for (String f : fields) {
                if (!key.isEmpty() && o.has(f) && o.get(f).getAsString().toLowerCase().contains(key)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    /** 一支球队 (type 1) 或一个联赛 (type 2) 的足球比赛, 按开赛时间 */
    static JsonObject searchGame(Req req, Store store) {
        String id = String.valueOf(req.num("id"));
        String[] keys = req.num("type") == 1 ? new String[]{"home_id", "away_id"} : new String[]{"com_id"};
        JsonArray list = new JsonArray();
        for (JsonObject g : sorted(store.list("fgames"))) {
            for (String k : keys) {
                if (g.get(k).getAsString().equals(id)) {
                    list.add(detail(store, g, req.user(store)));
                    break;
                }
            }
        }
        return Reply.ok("list", list);
    }

    /** 详情对象, 带这个用户是否关注 (is_favorite) */
    private static JsonObject detail(Store store, JsonObject game, JsonObject user) {
        boolean football = store.isFootball(game.get("game_id").getAsLong());
        JsonObject o = Rows.detail(store, game, football);
        int fav = 0;
        if (user != null) {
            for (JsonElement e : collection(user)) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("game_id").getAsLong() == game.get("game_id").getAsLong() && c.get("type").getAsInt() == (football ? 2 : 1)) {
                    fav = 1;
                }
            }
        }
        o.addProperty("is_favorite", fav);
        return o;
    }

    private static JsonArray collection(JsonObject user) {
        if (!user.has("collection")) {
            user.add("collection", new JsonArray());
        }
        return user.getAsJsonArray("collection");
    }

    private static String day(JsonObject game) {
        long secs = game.has("date") ? game.get("date").getAsLong() : 0;
        return Instant.ofEpochSecond(secs).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static List<JsonObject> sorted(Iterable<?> games) {
        List<JsonObject> out = new ArrayList<>();
        for (Object e : games) {
            out.add(((JsonElement) e).getAsJsonObject());
        }
        out.sort(Comparator.comparingLong(g -> g.has("date") ? g.get("date").getAsLong() : 0));
        return out;
    }
}

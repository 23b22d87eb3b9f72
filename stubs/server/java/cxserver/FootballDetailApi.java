// Stands in for the app's server: the football game detail (see CxServer).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 足球详情: live/fDetail 比赛, live/flive 与 live/faction 视频和动画地址, constantly/getDetail 足球的
 * broadcast (文字直播) 和 stat (技术统计), game/flineup 阵容, game/fgames 分析, game/fodds 赔率, game/freport 情报。
 * 数据在 fdetail.json: fhistory (往期比赛, 只用于分析), texts (文字直播, 新的在前), fstats, flineups,
 * fgoals 与 finjuries (按球队), freports, fodds (每行 [开赛前几分钟, 滚球时间, 三个值])。
 */
final class FootballDetailApi {
    private static final String[] SIDES = {"home", "away"};

    private FootballDetailApi() {
    }

    static void register(CxServer server) {
        server.data("fdetail.json");
        server.on("live/fDetail", FootballDetailApi::detail);
        server.on("live/flive", (req, store) -> link(req, game(req, store), "live", "files/flive.html"));
        server.on("live/faction", (req, store) -> link(req, game(req, store), "action", "files/faction.html"));
        server.on("constantly/getDetail", FootballDetailApi::constantly);
        server.on("game/flineup", FootballDetailApi::lineup);
        server.on("game/fgames", FootballDetailApi::games);
        server.on("game/fodds", (req, store) -> odds(game(req, store), store.obj("fodds")));
        server.on("game/freport", (req, store) -> report(game(req, store), store.obj("freports")));
    }

    private static JsonObject game(Req req, Store store) {
        return store.find("fgames", "game_id", req.lng("game_id"));
    }

    static JsonObject noGame() {
        return Reply.fail("比赛不存在");
    }

    /** 比赛 (字段同 FScheduleBean); is_favorite: 登录用户关注了这场 (关注里 type 2 是足球) */
    static JsonObject detail(Req req, Store store) {
        JsonObject game = game(req, store);
        if (game == null) {
            return noGame();
        }
        JsonObject data = Rows.detail(store, game, true);
        JsonObject user = req.user(store);
        int favorite = 0;
        if (user != null && user.has("collection")) {
            for (JsonElement c : user.getAsJsonArray("collection")) {
                JsonObject o = c.getAsJsonObject();
                if (o.get("type").getAsInt() == 2 && o.get("game_id").getAsLong() == game.get("game_id").getAsLong()) {
                    favorite = 1;
                }
            }
        }
        data.addProperty("is_favorite", favorite);
        return Reply.data(data);
    }

    /** 视频 (比赛有 live) 或动画 (action 为 "1", 两种球) 的页面地址, 没有时为空 */
    static JsonObject link(Req req, JsonObject game, String field, String page) {
        if (game == null) {
            return noGame();
        }
        String value = game.has(field) ? game.get(field).getAsString() : "";
        boolean open = "live".equals(field) ? !value.isEmpty() : "1".equals(value);
        return Reply.ok("list", new JsonPrimitive(open ? req.url(page) : ""));
    }

    /** 足球的文字直播和技术统计; 篮球的 task 交给篮球详情 */
    static JsonObject constantly(Req req, Store store) {
        if ("basketball".equals(req.str("type"))) {
            return BasketballDetailApi.task(req, store, req.str("task"));
        }
        JsonObject game = game(req, store);
        if (!"football".equals(req.str("type")) || game == null) {
            return noGame();
        }
        String key = game.get("game_id").getAsString();
        if ("broadcast".equals(req.str("task"))) {
            return texts(store, key);
        } else if ("stat".equals(req.str("task"))) {
            return Reply.data(stat(game, store.obj("fstats").getAsJsonObject(key)));
        }
        return Reply.fail("task错误");
    }

    /** 文字直播 (两种球): texts[key], 新的在前 */
    static JsonObject texts(Store store, String key) {
        JsonObject texts = store.obj("texts");
        return Reply.data(texts.has(key) ? texts.get(key).deepCopy() : new JsonArray());
    }

    /** 角球和红黄牌取自比赛, 其他取自 fstats; home_rate 是主队所占百分比 */
    private static JsonObject stat(JsonObject game, JsonObject counts) {
        JsonObject data = new JsonObject();
        stat(data, "corner", 2, game.get("home_jiao"), game.get("away_jiao"));
        stat(data, "yellow_card", 3, game.get("home_yellow_card"), game.get("away_yellow_card"));
        stat(data, "red_card", 4, game.get("home_red_card"), game.get("away_red_card"));
        String[] names = {"penalty_kick", "shoot", "shoot_wide", "attack", "danger_attack", "control_rate"};
        int[] types = {8, 21, 22, 23, 24, 25};
        for (int i = 0; i < names.length; i++) {
            JsonArray c = counts != null && counts.has(names[i]) ? counts.getAsJsonArray(names[i]) : null;
            stat(data, names[i], types[i], c == null ? null : c.get(0), c == null ? null : c.get(1));
        }
        return data;
    }

    private static void stat(JsonObject data, String name, int type, JsonElement home, JsonElement away) {
        int h = home == null ? 0 : home.getAsInt();
        int a = away == null ? 0 : away.getAsInt();
        int rate = h + a == 0 ? 50 : Math.round(h * 100f / (h + a));
        JsonObject o = new JsonObject();
        o.addProperty("home", h);
        o.addProperty("away", a);
        o.addProperty("type", type);
        o.addProperty("home_rate", String.valueOf(rate));
        o.addProperty("away_rate", String.valueOf(100 - rate));
        data.add(name, o);
    }

    /** POST: 阵型和双方球员 (没有阵容时 list 为 null); GET: 首发和替补名单 lineup_label */
    static JsonObject lineup(Req req, Store store) {
        JsonObject game = game(req, store);
        if (game == null) {
            return noGame();
        }
        JsonObject squad = store.obj("flineups").getAsJsonObject(game.get("game_id").getAsString());
        if ("POST".equals(req.raw.getMethod())) {
            return Reply.ok("list", squad == null ? JsonNull.INSTANCE : squad.deepCopy());
        }
        JsonArray label = new JsonArray();
        for (String side : SIDES) {
            for (JsonElement e : squad == null ? new JsonArray() : squad.getAsJsonArray(side)) {
                JsonObject p = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("num", p.get("shirt_number"));
                o.add("name", p.get("name"));
                o.addProperty("home", "home".equals(side));
                o.addProperty("sub", p.get("first").getAsInt() != 1);
                label.add(o);
            }
        }
        JsonObject list = new JsonObject();
        list.add("lineup_label", label);
        return Reply.ok("list", list);
    }

    /**
     * 分析: 两队的交锋和各自的近期比赛 (已完场, 新的在前), 未来三场, 本联赛本赛季已完场比赛算出的积分 (总/主/客),
     * 进球分布和伤停 (fgoals, finjuries)
     */
    static JsonObject games(Req req, Store store) {
        JsonObject game = game(req, store);
        if (game == null) {
            return noGame();
        }
        List<JsonObject> all = others(store, game, "fgames", "fhistory");
        Map<String, Map<String, int[]>> table = new HashMap<>();
        for (JsonObject g : all) {
            if (g.get("status").getAsInt() == 8) {
                count(table, g, game);
            }
        }
        JsonObject list = history(store, game, all, 8, true);
        JsonObject rank = new JsonObject();
        JsonObject goals = new JsonObject();
        JsonObject injury = new JsonObject();
        for (String side : SIDES) {
            String team = game.get(side + "_id").getAsString();
            JsonObject teamRank = new JsonObject();
            for (String scope : new String[]{"all", "home", "away"}) {
                teamRank.add(scope, rankRow(table.getOrDefault(scope, new HashMap<>()), team));
            }
            rank.add(side, teamRank);
            JsonObject g = store.obj("fgoals").getAsJsonObject(team);
            if (g != null) {
                JsonObject goalTeam = new JsonObject();
                for (String scope : new String[]{"all", "home", "away"}) {
                    JsonArray scored = new JsonArray();
                    for (JsonElement n : g.getAsJsonArray(scope)) {
                        JsonArray period = new JsonArray();
                        period.add(n.getAsString());
                        scored.add(period);
                    }
                    JsonObject o = new JsonObject();
                    o.add("scored", scored);
                    goalTeam.add(scope, o);
                }
                goals.add(side, goalTeam);
            }
            JsonArray injuries = store.obj("finjuries").getAsJsonArray(team);
            if (injuries != null) {
                JsonArray out = new JsonArray();
                for (JsonElement e : injuries) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("start_time", store.now() + o.remove("start_day").getAsLong() * 86400);
                    o.addProperty("end_time", store.now() + o.remove("end_day").getAsLong() * 86400);
                    out.add(o);
                }
                injury.add(side, out);
            }
        }
        list.add("rank", rank);
        list.add("goal_distribution", goals);
        list.add("injury", injury);
        return Reply.ok("list", list);
    }

    /** 分析用的比赛: 取自 keys 各表, 不含本场, 新的在前 */
    static List<JsonObject> others(Store store, JsonObject game, String... keys) {
        List<JsonObject> all = new ArrayList<>();
        for (String key : keys) {
            for (JsonElement e : store.list(key)) {
                if (!e.getAsJsonObject().get("game_id").equals(game.get("game_id"))) {
                    all.add(e.getAsJsonObject());
                }
            }
        }
        all.sort(Comparator.comparingLong(g -> -g.get("date").getAsLong()));
        return all;
    }

    /**
     * 两种球的分析列表: vs 两队的交锋, home/away 各队近期的完场比赛 (状态 finished, 新的在前),
     * home_future/away_future 各队以后的三场 (状态 1); all 是 others 的结果
     */
    static JsonObject history(Store store, JsonObject game, List<JsonObject> all, int finished, boolean football) {
        String home = game.get("home_id").getAsString();
        String away = game.get("away_id").getAsString();
        JsonObject list = new JsonObject();
        for (String name : new String[]{"vs", "home", "away", "home_future", "away_future"}) {
            list.add(name, new JsonArray());
        }
        for (JsonObject g : all) {
            int status = g.get("status").getAsInt();
            boolean h = plays(g, home);
            boolean a = plays(g, away);
            JsonObject row = h || a ? Rows.detail(store, g, football) : null;
            if (row != null && status == finished) {
                if (h && a) {
                    list.getAsJsonArray("vs").add(row);
                }
                if (h) {
                    list.getAsJsonArray("home").add(row);
                }
                if (a) {
                    list.getAsJsonArray("away").add(row);
                }
            } else if (row != null && status == 1) {
                if (h) {
                    future(list, "home_future", row);
                }
                if (a) {
                    future(list, "away_future", row);
                }
            }
        }
        return list;
    }

    /** 比赛按时间倒序来, 放在最前, 只留最早的三场 */
    private static void future(JsonObject list, String name, JsonObject row) {
        JsonArray sorted = new JsonArray();
        sorted.add(row);
        sorted.addAll(list.getAsJsonArray(name));
        while (sorted.size() > 3) {
            sorted.remove(3);
        }
        list.add(name, sorted);
    }

    private static boolean plays(JsonObject g, String team) {
        return g.get("home_id").getAsString().equals(team) || g.get("away_id").getAsString().equals(team);
    }

    /** 积分表计入同联赛同赛季的完场比赛: 每队 [场, 胜, 平, 负, 进, 失, 客场进球] */
    private static void count(Map<String, Map<String, int[]>> table, JsonObject g, JsonObject game) {
        if (!g.get("com_id").equals(game.get("com_id")) || !g.get("season").equals(game.get("season"))) {
            return;
        }
        int hs = g.get("home_score").getAsInt();
        int as = g.get("away_score").getAsInt();
        String home = g.get("home_id").getAsString();
        String away = g.get("away_id").getAsString();
        for (String scope : new String[]{"all", "home"}) {
            add(table, scope, home, hs, as, 0);
        }
        for (String scope : new String[]{"all", "away"}) {
            add(table, scope, away, as, hs, as);
        }
    }

    private static void add(Map<String, Map<String, int[]>> table, String scope, String team, int goals, int against, int awayGoals) {
        int[] r = table.computeIfAbsent(scope, k -> new HashMap<>()).computeIfAbsent(team, k -> new int[7]);
        r[0]++;
        r[goals > against ? 1 : goals == against ? 2 : 3]++;
        r[4] += goals;
        r[5] += against;
        r[6] += awayGoals;
    }

    private static int pts(int[] r) {
        return r[1] * 3 + r[2];
    }

    /** 一队在积分表 (总/主/客之一) 里的一行, 名次按积分, 再按净胜球 */
    private static JsonObject rankRow(Map<String, int[]> scope, String team) {
        int[] r = scope.getOrDefault(team, new int[7]);
        int position = 1;
        for (Map.Entry<String, int[]> e : scope.entrySet()) {
            int[] o = e.getValue();
            if (!e.getKey().equals(team) && (pts(o) > pts(r) || pts(o) == pts(r) && o[4] - o[5] > r[4] - r[5])) {
                position++;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("team_id", Integer.parseInt(team));
        row.addProperty("position", position);
        String[] names = {"played", "won", "drawn", "lost", "goals", "against", "away_goals"};
        for (int i = 0; i < names.length; i++) {
            row.addProperty(names[i], r[i]);
        }
        row.addProperty("diff", r[4] - r[5]);
        row.addProperty("pts", pts(r));
        return row;
    }

    /**
     * 两种球的赔率 (all 是 fodds 或 bodds): odds (亚盘), odds_ou (欧赔), odds_da (大小球), 每家公司的变化记录新的在前,
     * 每行 [开赛前几分钟 → 时间 (秒), 滚球时间, 三个值]; init 是最早一行, last 是最新一行
     */
    static JsonObject odds(JsonObject game, JsonObject all) {
        if (game == null) {
            return noGame();
        }
        JsonObject odds = all.getAsJsonObject(game.get("game_id").getAsString());
        long date = game.get("date").getAsLong();
        JsonObject list = new JsonObject();
        for (String kind : new String[]{"odds", "odds_ou", "odds_da"}) {
            JsonArray out = new JsonArray();
            for (JsonElement e : odds != null && odds.has(kind) ? odds.getAsJsonArray(kind) : new JsonArray()) {
                JsonArray rows = new JsonArray();
                for (JsonElement r : e.getAsJsonObject().getAsJsonArray("data")) {
                    JsonArray row = r.getAsJsonArray().deepCopy();
                    row.set(0, new JsonPrimitive(String.valueOf(date - row.get(0).getAsLong() * 60)));
                    rows.add(row);
                }
                JsonObject bean = new JsonObject();
                bean.add("company", e.getAsJsonObject().get("company"));
                bean.add("init", rows.get(rows.size() - 1));
                bean.add("last", rows.get(0));
                bean.add("data", rows);
                out.add(bean);
            }
            list.add(kind, out);
        }
        return Reply.ok("list", list);
    }

    /**
     * 两种球的赛前情报 (all 是 freports 或 breports): 有利 (good) 和不利 (bad) 分主客, 中立 (neutral);
     * 每条 [序号, 内容]; 没有情报时 list 为 null
     */
    static JsonObject report(JsonObject game, JsonObject all) {
        if (game == null) {
            return noGame();
        }
        JsonObject report = all.getAsJsonObject(game.get("game_id").getAsString());
        if (report == null) {
            return Reply.ok("list", JsonNull.INSTANCE);
        }
        JsonObject data = new JsonObject();
        for (String kind : new String[]{"good", "bad"}) {
            JsonObject sides = new JsonObject();
            for (String side : SIDES) {
                sides.add(side, items(report.getAsJsonObject(kind).getAsJsonArray(side)));
            }
            data.add(kind, sides);
        }
        data.add("neutral", items(report.getAsJsonArray("neutral")));
        JsonObject list = new JsonObject();
        list.add("report_data", data);
        return Reply.ok("list", list);
    }

    private static JsonArray items(JsonArray texts) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < texts.size(); i++) {
            JsonArray item = new JsonArray();
            item.add(String.valueOf(i + 1));
            item.add(texts.get(i));
            out.add(item);
        }
        return out;
    }
}

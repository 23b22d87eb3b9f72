// Stands in for the app's server: the basketball game detail (see CxServer).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 篮球详情: constantly/getDetail 篮球的 broadcast (文字直播), stat (技术统计) 和 player (球员与球队数据),
 * 同样数据的 game/blive_text, game/bstat, game/bplayer_stats; game/bgames 分析, game/bodds 赔率,
 * game/breport 情报, live/baction 动画地址。
 * 数据在 bdetail.json: bhistory (往期和以后的比赛, 只用于分析), texts (文字直播, 新的在前),
 * bplayers (每场双方球员的数据和暂停数), breports, bodds (同足球)。技术统计和球队合计由球员数据算出。
 */
final class BasketballDetailApi {
    private static final int FINISHED = 10;
    private static final String[] SIDES = {"home", "away"};

    private BasketballDetailApi() {
    }

    static void register(CxServer server) {
        server.data("bdetail.json");
        // 足球的 task 仍由先登记的足球详情回答
        Endpoint football = server.endpoint("constantly/getDetail");
        server.on("constantly/getDetail", (req, store) -> "basketball".equals(req.str("type")) ? constantly(req, store)
                : football != null ? football.answer(req, store) : noGame());
        server.on("game/blive_text", (req, store) -> task(req, store, "broadcast"));
        server.on("game/bstat", (req, store) -> task(req, store, "stat"));
        server.on("game/bplayer_stats", (req, store) -> {
            JsonObject reply = task(req, store, "player");
            return reply.has("data") ? Reply.ok("list", reply.remove("data")) : reply;
        });
        server.on("game/bgames", BasketballDetailApi::games);
        server.on("game/bodds", BasketballDetailApi::odds);
        server.on("game/breport", BasketballDetailApi::report);
        server.on("live/baction", (req, store) -> {
            JsonObject game = game(req, store);
            if (game == null) {
                return noGame();
            }
            boolean open = game.has("action") && "1".equals(game.get("action").getAsString());
            return Reply.ok("list", new JsonPrimitive(open ? req.url("files/baction.html") : ""));
        });
    }

    private static JsonObject game(Req req, Store store) {
        return store.find("bgames", "game_id", req.lng("game_id"));
    }

    private static JsonObject noGame() {
        return Reply.fail("比赛不存在");
    }

    static JsonObject constantly(Req req, Store store) {
        return task(req, store, req.str("task"));
    }

    private static JsonObject task(Req req, Store store, String task) {
        JsonObject game = game(req, store);
        if (game == null) {
            return noGame();
        }
        long gameId = game.get("game_id").getAsLong();
        if ("broadcast".equals(task)) {
            JsonObject texts = store.obj("texts");
            String key = String.valueOf(gameId);
            return Reply.data(texts.has(key) ? texts.get(key).deepCopy() : new JsonArray());
        } else if ("stat".equals(task)) {
            return Reply.data(stat(store, gameId));
        } else if ("player".equals(task)) {
            return Reply.data(players(store, gameId));
        }
        return Reply.fail("task错误");
    }

    /** "命中-出手" 的两个数 */
    private static int[] made(JsonObject p, String field) {
        String[] v = p.get(field).getAsString().split("-");
        return new int[]{Integer.parseInt(v[0]), Integer.parseInt(v[1])};
    }

    private static int num(JsonObject p, String field) {
        return Integer.parseInt(p.get(field).getAsString());
    }

    /** 得分 = 2 × 投篮命中 (含三分) + 三分命中 + 罚球命中 */
    private static int score(JsonObject p) {
        return 2 * made(p, "shoot")[0] + made(p, "three_points")[0] + made(p, "free_throw")[0];
    }

    private static int sum(JsonArray players, String field, int index) {
        int n = 0;
        for (JsonElement e : players) {
            JsonObject p = e.getAsJsonObject();
            n += index < 0 ? num(p, field) : made(p, field)[index];
        }
        return n;
    }

    /** 球员数据 (加上得分和篮板) 与球队合计; 没有球员数据时为 null */
    static JsonElement players(Store store, long gameId) {
        JsonObject all = store.obj("bplayers").getAsJsonObject(String.valueOf(gameId));
        if (all == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject data = new JsonObject();
        for (String side : SIDES) {
            JsonArray players = all.getAsJsonArray(side);
            JsonArray out = new JsonArray();
            for (JsonElement e : players) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("score", String.valueOf(score(p)));
                p.addProperty("rebounds", String.valueOf(num(p, "front_rebounds") + num(p, "back_rebounds")));
                out.add(p);
            }
            int points = 0;
            for (JsonElement e : players) {
                points += score(e.getAsJsonObject());
            }
            JsonObject team = new JsonObject();
            team.addProperty("score", String.valueOf(points));
            team.addProperty("backboard", String.valueOf(sum(players, "front_rebounds", -1) + sum(players, "back_rebounds", -1)));
            team.addProperty("backyard_rebounds", String.valueOf(sum(players, "back_rebounds", -1)));
            for (String f : new String[]{"assists", "steals", "block_shot", "fault", "foul"}) {
                team.addProperty(f, String.valueOf(sum(players, f, -1)));
            }
            team.addProperty("cic", sum(players, "shoot", 0) + "-" + sum(players, "shoot", 1));
            for (String f : new String[]{"three_points", "free_throw"}) {
                team.addProperty(f, sum(players, f, 0) + "-" + sum(players, f, 1));
            }
            String prefix = side.substring(0, 1);
            data.add(prefix + "player_stat", out);
            data.add(prefix + "team_stat", team);
        }
        return data;
    }

    /** 技术统计: 三分, 两分, 罚球得分, 暂停, 犯规, 罚球命中率; rate 是一方所占百分比 */
    static JsonElement stat(Store store, long gameId) {
        JsonObject all = store.obj("bplayers").getAsJsonObject(String.valueOf(gameId));
        if (all == null) {
            return JsonNull.INSTANCE;
        }
        int[][] v = new int[6][2];
        for (int s = 0; s < 2; s++) {
            JsonArray p = all.getAsJsonArray(SIDES[s]);
            int threes = sum(p, "three_points", 0);
            v[0][s] = 3 * threes;
            v[1][s] = 2 * (sum(p, "shoot", 0) - threes);
            v[2][s] = sum(p, "free_throw", 0);
            v[3][s] = all.getAsJsonArray("timeout").get(s).getAsInt();
            v[4][s] = sum(p, "foul", -1);
            int attempts = sum(p, "free_throw", 1);
            v[5][s] = attempts == 0 ? 0 : Math.round(v[2][s] * 100f / attempts);
        }
        String[] names = {"point_score_3", "point_score_2", "free_throws", "timeout", "fouls", "free_throws_rate"};
        JsonObject data = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            int total = v[i][0] + v[i][1];
            JsonObject o = new JsonObject();
            o.addProperty("type", i + 1);
            o.addProperty("home", String.valueOf(v[i][0]));
            o.addProperty("away", String.valueOf(v[i][1]));
            o.addProperty("home_rate", total == 0 ? 0 : v[i][0] * 100f / total);
            o.addProperty("away_rate", total == 0 ? 0 : v[i][1] * 100f / total);
            data.add(names[i], o);
        }
        return data;
    }

    /**
     * 分析: vs 两队的交锋, home/away 各队最近的完场比赛 (新的在前), home_future/away_future 各队以后的三场;
     * 比赛取自 bgames 和 bhistory, 不含本场
     */
    static JsonObject games(Req req, Store store) {
        JsonObject game = game(req, store);
        if (game == null) {
            return noGame();
        }
        List<JsonObject> all = new ArrayList<>();
        for (String key : new String[]{"bgames", "bhistory"}) {
            for (JsonElement e : store.list(key)) {
                if (!e.getAsJsonObject().get("game_id").equals(game.get("game_id"))) {
                    all.add(e.getAsJsonObject());
                }
            }
        }
        all.sort(Comparator.comparingLong(g -> -g.get("date").getAsLong()));
        String home = game.get("home_id").getAsString();
        String away = game.get("away_id").getAsString();
        JsonObject list = new JsonObject();
        for (String name : new String[]{"vs", "home", "away", "home_future", "away_future"}) {
            list.add(name, new JsonArray());
        }
        for (JsonObject g : all) {
            boolean over = g.get("status").getAsInt() == FINISHED;
            JsonObject row = Rows.detail(store, g, false);
            if (over && plays(g, home) && plays(g, away)) {
                list.getAsJsonArray("vs").add(row);
            }
            for (String side : SIDES) {
                if (plays(g, "home".equals(side) ? home : away)) {
                    if (over) {
                        list.getAsJsonArray(side).add(row);
                    } else if (g.get("status").getAsInt() == 1) {
                        // 比赛按时间倒序来: 放在最前, 按时间先后只留三场
                        JsonArray future = new JsonArray();
                        future.add(row);
                        future.addAll(list.getAsJsonArray(side + "_future"));
                        while (future.size() > 3) {
                            future.remove(3);
                        }
                        list.add(side + "_future", future);
                    }
                }
            }
        }
        return Reply.ok("list", list);
    }

    private static boolean plays(JsonObject g, String team) {
        return g.get("home_id").getAsString().equals(team) || g.get("away_id").getAsString().equals(team);
    }

    /** 赔率, 同足球: 每家公司的变化记录新的在前, 每行 [开赛前几分钟 → 时间 (秒), 滚球时间, 三个值] */
    static JsonObject odds(Req req, Store store) {
        JsonObject game = game(req, store);
        if (game == null) {
            return noGame();
        }
        JsonObject odds = store.obj("bodds").getAsJsonObject(game.get("game_id").getAsString());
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

    /** 赛前情报: 有利 (good) 和不利 (bad) 分主客, 中立 (neutral); 每条 [序号, 内容]; 没有情报时 list 为 null */
    static JsonObject report(Req req, Store store) {
        JsonObject game = game(req, store);
        if (game == null) {
            return noGame();
        }
        JsonObject report = store.obj("breports").getAsJsonObject(game.get("game_id").getAsString());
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

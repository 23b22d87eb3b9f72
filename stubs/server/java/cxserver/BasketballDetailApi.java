// Stands in for the app's server: the basketball game detail (see CxServer).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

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
        server.on("game/blive_text", (req, store) -> task(req, store, "broadcast"));
        server.on("game/bstat", (req, store) -> task(req, store, "stat"));
        server.on("game/bplayer_stats", (req, store) -> {
            JsonObject reply = task(req, store, "player");
            return reply.has("data") ? Reply.ok("list", reply.remove("data")) : reply;
        });
        server.on("game/bgames", BasketballDetailApi::games);
        server.on("game/bodds", (req, store) -> FootballDetailApi.odds(game(req, store), store.obj("bodds")));
        server.on("game/breport", (req, store) -> FootballDetailApi.report(game(req, store), store.obj("breports")));
        server.on("live/baction", (req, store) -> FootballDetailApi.link(req, game(req, store), "action", "files/baction.html"));
    }

    private static JsonObject game(Req req, Store store) {
        return store.find("bgames", "game_id", req.lng("game_id"));
    }

    /** 篮球的 task (constantly/getDetail 由足球详情转来) */
    static JsonObject task(Req req, Store store, String task) {
        JsonObject game = game(req, store);
        if (game == null) {
            return FootballDetailApi.noGame();
        }
        long gameId = game.get("game_id").getAsLong();
        if ("broadcast".equals(task)) {
            return FootballDetailApi.texts(store, String.valueOf(gameId));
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
            int points = 0;
            for (JsonElement e : players) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                points += score(p);
                p.addProperty("score", String.valueOf(score(p)));
                p.addProperty("rebounds", String.valueOf(num(p, "front_rebounds") + num(p, "back_rebounds")));
                out.add(p);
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
            return FootballDetailApi.noGame();
        }
        return Reply.ok("list", FootballDetailApi.history(store, game, FootballDetailApi.others(store, game, "bgames", "bhistory"), FINISHED, false));
    }
}

// Stands in for the app's server: the data tab's endpoints (see CxServer).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据: data/getZoneCountryComs (按地区: 国家及其赛事, 洲际赛事), data/getSeasonDetail (一个赛季:
 * 阶段, 比赛, 积分, 让球, 大小球, 同一赛事的全部赛季)。
 * 数据在 datas.json (zones, countries, dcoms 赛事及其当前赛季/轮次/阶段, dseasons 赛季及比赛); 球队取 fteams。
 * 积分, 让球和大小球由完场比赛 (status 8) 算出; 比赛的 let 为主队让球数 (负数为受让), line 为大小球盘口。
 */
final class DatasApi {
    private static final int FINISHED = 8;

    private DatasApi() {
    }

    static void register(CxServer server) {
        server.data("datas.json");
        server.on("data/getZoneCountryComs", DatasApi::zones);
        server.on("data/getSeasonDetail", DatasApi::season);
    }

    /** 每个地区: 直属的赛事 (zone, 国家为 0) 和各国家 (country, 带本国赛事 coms) */
    static JsonObject zones(Req req, Store store) {
        JsonArray list = new JsonArray();
        for (JsonElement z : store.list("zones")) {
            JsonObject zone = z.getAsJsonObject().deepCopy();
            int zoneId = zone.get("zone_id").getAsInt();
            zone.add("zone", coms(store, "zone_id", zoneId, true));
            JsonArray countries = new JsonArray();
            for (JsonElement c : store.list("countries")) {
                JsonObject country = c.getAsJsonObject().deepCopy();
                if (country.get("zone_id").getAsInt() == zoneId) {
                    country.add("coms", coms(store, "country_id", country.get("country_id").getAsInt(), false));
                    countries.add(country);
                }
            }
            zone.add("country", countries);
            list.add(zone);
        }
        return Reply.ok("list", list);
    }

    private static JsonArray coms(Store store, String field, int id, boolean zoneOnly) {
        JsonArray coms = new JsonArray();
        for (JsonElement e : store.list("dcoms")) {
            JsonObject com = e.getAsJsonObject();
            if (com.get(field).getAsInt() == id && (!zoneOnly || com.get("country_id").getAsInt() == 0)) {
                coms.add(com.deepCopy());
            }
        }
        return coms;
    }

    /** 一个赛季的数据; com_2 是赛事及其当前赛季 */
    static JsonObject season(Req req, Store store) {
        JsonObject season = store.find("dseasons", "id", req.num("season_id"));
        if (season == null) {
            return Reply.fail("暂无该赛季数据");
        }
        JsonObject com = store.find("dcoms", "com_id", season.get("com_id").getAsInt());
        int seasonId = season.get("id").getAsInt();
        JsonArray stages = season.getAsJsonArray("stages");
        // 联赛只有一个阶段, 比赛不写 stage_id
        int firstStage = stages.get(0).getAsJsonObject().get("id").getAsInt();
        JsonArray matches = new JsonArray();
        Map<Integer, JsonObject> teams = new LinkedHashMap<>();
        for (JsonElement e : season.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.add("com_id", com.get("com_id"));
            m.addProperty("season_id", seasonId);
            if (!m.has("stage_id")) {
                m.addProperty("stage_id", firstStage);
            }
            for (String side : new String[]{"home_id", "away_id"}) {
                int teamId = m.get(side).getAsInt();
                teams.put(teamId, store.find("fteams", "team_id", teamId));
            }
            matches.add(m);
        }
        JsonArray seasons = new JsonArray();
        for (JsonElement e : store.list("dseasons")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("com_id").equals(com.get("com_id"))) {
                JsonObject item = new JsonObject();
                item.add("id", s.get("id"));
                item.add("season", s.get("season"));
                seasons.add(item);
            }
        }
        JsonObject current = new JsonObject();
        for (String key : new String[]{"type", "name_zh", "short_name_zh", "season_id", "round", "stage_id"}) {
            if (com.has(key)) {
                current.add(key, com.get(key));
            }
        }
        JsonObject reply = Reply.ok("com_2", current);
        reply.add("stages", stages.deepCopy());
        reply.add("teams", new JsonArray());
        for (JsonObject team : teams.values()) {
            reply.getAsJsonArray("teams").add(team.deepCopy());
        }
        reply.add("matches", matches);
        reply.add("integral", integral(matches));
        reply.add("season", sortDesc(seasons, "id"));
        reply.add("odds", odds(matches, teams, com, true));
        reply.add("odss_da", odds(matches, teams, com, false));
        return reply;
    }

    /** 积分榜: 每个阶段的每个组 (联赛为 0 组) 按积分, 净胜球, 进球排名 */
    private static JsonArray integral(JsonArray matches) {
        Map<String, Map<Integer, JsonObject>> tables = new LinkedHashMap<>();
        for (JsonElement e : matches) {
            JsonObject m = e.getAsJsonObject();
            int group = m.has("group_num") ? m.get("group_num").getAsInt() : 0;
            Map<Integer, JsonObject> table = tables.computeIfAbsent(m.get("stage_id") + "/" + group, k -> new LinkedHashMap<>());
            for (boolean home : new boolean[]{true, false}) {
                int teamId = m.get(home ? "home_id" : "away_id").getAsInt();
                JsonObject row = table.computeIfAbsent(teamId, id -> {
                    JsonObject r = new JsonObject();
                    r.add("season_id", m.get("season_id"));
                    r.add("com_id", m.get("com_id"));
                    r.add("stage_id", m.get("stage_id"));
                    r.addProperty("group", group);
                    r.addProperty("team_id", id);
                    for (String key : new String[]{"points", "total", "won", "draw", "loss", "goals", "goals_against"}) {
                        r.addProperty(key, 0);
                    }
                    return r;
                });
                if (m.get("status").getAsInt() == FINISHED) {
                    int for_ = m.get(home ? "home_score" : "away_score").getAsInt();
                    int against = m.get(home ? "away_score" : "home_score").getAsInt();
                    String result = for_ > against ? "won" : for_ == against ? "draw" : "loss";
                    add(row, "total", 1);
                    add(row, result, 1);
                    add(row, "points", for_ > against ? 3 : for_ == against ? 1 : 0);
                    add(row, "goals", for_);
                    add(row, "goals_against", against);
                }
            }
        }
        JsonArray all = new JsonArray();
        for (Map<Integer, JsonObject> table : tables.values()) {
            List<JsonObject> rows = new ArrayList<>(table.values());
            rows.sort(Comparator.<JsonObject>comparingInt(r -> -r.get("points").getAsInt())
                    .thenComparingInt(r -> r.get("goals_against").getAsInt() - r.get("goals").getAsInt())
                    .thenComparingInt(r -> -r.get("goals").getAsInt()));
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("position", i + 1);
                all.add(rows.get(i));
            }
        }
        return all;
    }

    /**
     * 让球 (letBall) 或大小球, 每队一行, 按净胜 (赢减输, 大减小) 排序; 数目为文本。
     * 让球: 上盘/平手/下盘 (games_up/drew/down), 赢/走/输 (games_win/run/lost); 大小球: goal_big/run/small。
     */
    private static JsonArray odds(JsonArray matches, Map<Integer, JsonObject> teams, JsonObject com, boolean letBall) {
        Map<Integer, int[]> counts = new LinkedHashMap<>();
        for (JsonElement e : matches) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("status").getAsInt() != FINISHED || !m.has(letBall ? "let" : "line")) {
                continue;
            }
            int diff = m.get("home_score").getAsInt() - m.get("away_score").getAsInt();
            double line = m.get(letBall ? "let" : "line").getAsDouble();
            for (boolean home : new boolean[]{true, false}) {
                // [场次, 上/大, 平手, 下/小, 赢, 走, 输]
                int[] c = counts.computeIfAbsent(m.get(home ? "home_id" : "away_id").getAsInt(), id -> new int[7]);
                c[0]++;
                if (letBall) {
                    double give = home ? line : -line;
                    double net = (home ? diff : -diff) - give;
                    c[give > 0 ? 1 : give == 0 ? 2 : 3]++;
                    c[net > 0 ? 4 : net == 0 ? 5 : 6]++;
                } else {
                    double goals = m.get("home_score").getAsInt() + m.get("away_score").getAsInt();
                    c[goals > line ? 1 : goals == line ? 2 : 3]++;
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, int[]> entry : counts.entrySet()) {
            int[] c = entry.getValue();
            JsonObject r = new JsonObject();
            r.addProperty("team_id", entry.getKey());
            r.add("team_name", teams.get(entry.getKey()).get("name_zh"));
            r.add("com_id", com.get("com_id"));
            r.add("com_name_full", com.get("name_zh"));
            r.addProperty("games", String.valueOf(c[0]));
            String[] keys = letBall
                    ? new String[]{"games_up", "games_drew", "games_down", "games_win", "games_run", "games_lost"}
                    : new String[]{"goal_big", "goal_run", "goal_small"};
            for (int i = 0; i < keys.length; i++) {
                r.addProperty(keys[i], String.valueOf(c[i + 1]));
            }
            r.addProperty("net", letBall ? c[4] - c[6] : c[1] - c[3]);
            rows.add(r);
        }
        rows.sort(Comparator.comparingInt(r -> -r.get("net").getAsInt()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject r = rows.get(i);
            r.addProperty("rank", i + 1);
            r.addProperty(letBall ? "games_net" : "big_net", String.valueOf(r.remove("net").getAsInt()));
            list.add(r);
        }
        return list;
    }

    private static void add(JsonObject row, String key, int n) {
        row.addProperty(key, row.get(key).getAsInt() + n);
    }

    private static JsonArray sortDesc(JsonArray items, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparingInt(o -> -o.get(key).getAsInt()));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }
}

// Stands in for the app's server: the basketball schedule by date and the basketball league filter (see CxServer).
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
 * 篮球比分: 按日期分页的赛程赛果 (live/bschedule), 赛事筛选 (live/bchoose)。比赛在 score.json 的 bgames。
 * 篮球状态 1 未开赛, 2~9 进行中, 10 完场。当天列表, 关注和 constantly/* 两个球类共用, 不在这里。
 */
final class BasketballApi {
    /** live/bschedule 每页场数 */
    static final int PAGE = 10;

    private BasketballApi() {
    }

    static void register(CxServer server) {
        server.on("live/bschedule", BasketballApi::schedule);
        server.on("live/bchoose", BasketballApi::choose);
    }

    /** 某天 (date) 的赛程 (type 2, 未开赛) 或赛果 (type 3, 完场), 按开赛时间; com_ids 为空时不筛选; 第 p 页 */
    static JsonObject schedule(Req req, Store store) {
        String comIds = req.str("com_ids");
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : games(store, req.num("type"), req.str("date"))) {
            if (comIds == null || comIds.isEmpty() || ("," + comIds + ",").contains("," + g.get("com_id").getAsString() + ",")) {
                games.add(g);
            }
        }
        JsonObject user = req.user(store);
        JsonArray list = new JsonArray();
        int from = Math.min((Math.max(req.num("p"), 1) - 1) * PAGE, games.size());
        for (JsonObject g : games.subList(from, Math.min(from + PAGE, games.size()))) {
            JsonObject o = Rows.detail(store, g, false);
            o.addProperty("is_favorite", followed(user, g) ? 1 : 0);
            list.add(o);
        }
        return Reply.ok("list", list);
    }

    /** 筛选用的联赛及其比赛场数 (count); type 0 首页, 2 赛程, 3 赛果; mode 1 只数竞彩 (有 jc_num) 的 */
    static JsonObject choose(Req req, Store store) {
        List<JsonObject> games = games(store, req.num("type"), req.str("date"));
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("bleagues")) {
            JsonObject league = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonObject g : games) {
                boolean inMode = req.num("mode") != 1 || g.has("jc_num") && !g.get("jc_num").getAsString().isEmpty();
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

    /** type 2: 这天未开赛的; 3: 这天完场的; 其他 (首页): 进行中的和今天未开赛的。按开赛时间 */
    private static List<JsonObject> games(Store store, int type, String date) {
        String day = type == 2 || type == 3 ? date : LocalDate.now().toString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("bgames")) {
            JsonObject g = e.getAsJsonObject();
            int status = g.get("status").getAsInt();
            boolean on = Instant.ofEpochSecond(g.get("date").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString().equals(day);
            if (type == 3 ? on && status == 10 : on && status == 1 || type != 2 && status > 1 && status < 10) {
                out.add(g);
            }
        }
        out.sort(Comparator.comparingLong(g -> g.get("date").getAsLong()));
        return out;
    }

    /** 用户关注了这场篮球比赛 (关注的 type 1) */
    private static boolean followed(JsonObject user, JsonObject game) {
        if (user == null || !user.has("collection")) {
            return false;
        }
        for (JsonElement e : user.getAsJsonArray("collection")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("type").getAsInt() == 1 && c.get("game_id").getAsLong() == game.get("game_id").getAsLong()) {
                return true;
            }
        }
        return false;
    }
}

// Stands in for the app's server: the forms in which it sends a game (see CxServer).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 赛事的两种格式:
 * 行 (按位置的数组, 赛程列表和首页推送用, 客户端 FScheduleBean/BScheduleBean.jsonArrayToBusinessField 解析),
 * 详情对象 (字段名同 bean, 联赛/球队展开成对象, 详情推送用)。
 * 列名后缀: i 整数 (缺省 0), s 文本 (缺省 ""), a 列表 (缺省 [])。
 */
public final class Rows {
    /** 足球行, 55 列 */
    static final String[] FOOTBALL = {
            "game_id:i", "com_id:i", "home_id:i", "away_id:i", "status:i",
            "home_rank:s", "home_score:i", "home_half:i", "home_red_card:i", "home_yellow_card:i", "home_jiao:i", "home_ascore:i", "home_dian:i",
            "away_rank:s", "away_score:i", "away_half:i", "away_red_card:i", "away_yellow_card:i", "away_jiao:i", "away_ascore:i", "away_dian:i",
            "round:s", "jc_date:s", "jc_num:s", "dc_date:s", "dc_num:s", "fc_date:s", "fc_num:s", "n:s",
            "date:i", "real_date:i", "season:s", "season_id:s",
            "odds_init:a", "odds_ji:a", "odds_gun:a", "odds_ou_init:a", "odds_ou_ji:a", "odds_ou_gun:a", "odds_da_init:a", "odds_da_ji:a", "odds_da_gun:a",
            "note:s", "action:s", "live:s", "report:i", "recommend:i",
            "odds_label:a", "odds_ou_label:a", "odds_da_label:a", "odds_null:i",
            "status_label:s", "status_label:s", "time_label:s", "result:s"};

    /** 篮球行, 45 列 (第 5 列是开赛时间 "HH:mm") */
    static final String[] BASKETBALL = {
            "game_id:i", "level:s", "com_id:i", "status:i", "date:i", "time:s",
            "home_id:i", "home_score1:i", "home_score2:i", "home_score3:i", "home_score4:i", "home_scorea:i",
            "away_id:i", "away_score1:i", "away_score2:i", "away_score3:i", "away_score4:i", "away_scorea:i",
            "odds_init:a", "odds_ji:a", "odds_gun:a", "odds_ou_init:a", "odds_ou_ji:a", "odds_ou_gun:a", "odds_da_init:a", "odds_da_ji:a", "odds_da_gun:a",
            "jc_num:s", "action:s", "report:s", "live:s", "note:s",
            "odds_label:a", "odds_ou_label:a", "odds_da_label:a", "status_label:s", "time_label:s",
            "home_score_half:i", "home_score_all:i", "away_score_half:i", "away_score_all:i",
            "xscore:i", "xscore_half:i", "score:i", "score_half:i"};

    private Rows() {
    }

    /** 一场比赛的行 (store 里的 fgames / bgames 对象) */
    public static JsonArray row(JsonObject game, boolean football) {
        JsonArray row = new JsonArray();
        for (String column : football ? FOOTBALL : BASKETBALL) {
            String name = column.substring(0, column.length() - 2);
            JsonElement value = game.get(name);
            if (value != null && !value.isJsonNull()) {
                row.add(value);
            } else if (column.endsWith(":i")) {
                row.add(0);
            } else if (column.endsWith(":s")) {
                row.add("");
            } else {
                row.add(new JsonArray());
            }
        }
        return row;
    }

    /** 详情对象: 比赛字段加上 com/home/away 对象 (篮球另有 real_time) */
    public static JsonObject detail(Store store, JsonObject game, boolean football) {
        JsonObject o = game.deepCopy();
        String p = football ? "f" : "b";
        o.add("com", store.find(p + "leagues", "com_id", game.get("com_id").getAsString()));
        o.add("home", store.find(p + "teams", "team_id", game.get("home_id").getAsString()));
        o.add("away", store.find(p + "teams", "team_id", game.get("away_id").getAsString()));
        if (!football && game.has("time")) {
            o.add("real_time", game.get("time"));
        }
        return o;
    }
}

// Stands in for the app's server: the news endpoints (see CxServer).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 资讯: 导航, 首页列表 (带推荐赛事), 分类列表, 轮播, 详情 (评论分页), 阅读量, 评论/回复, 点赞, 举报。
 * 数据在 news.json (navigations, news, hotgames, reviews, warnings)。
 */
final class NewsApi {
    /** 每页资讯条数 */
    static final int NEWS_PAGE = 3;
    /** 每页评论条数 (只数一级评论) */
    static final int REVIEW_PAGE = 3;

    private NewsApi() {
    }

    static void register(CxServer server) {
        server.data("news.json");
        server.on("report/navigations", (req, store) -> Reply.ok("list", store.list("navigations").deepCopy()));
        server.on("report/indexnew", (req, store) -> {
            JsonObject reply = page(req, store, news(store, 0));
            JsonArray hot = new JsonArray();
            for (JsonElement id : store.list("hotgames")) {
                JsonObject game = store.game(id.getAsLong());
                hot.add(Rows.detail(store, game, store.isFootball(id.getAsLong())));
            }
            reply.add("hotgame", hot);
            return reply;
        });
        server.on("report/catenews", (req, store) -> page(req, store, news(store, req.num("tag_id"))));
        server.on("report/slidenews", NewsApi::slides);
        server.on("report/substance", NewsApi::substance);
        server.on("report/addclick", (req, store) -> {
            JsonObject report = store.find("news", "id", req.num("report_id"));
            if (report == null) {
                return Reply.fail("资讯不存在");
            }
            report.addProperty("click", report.get("click").getAsInt() + 1);
            return Reply.ok();
        });
        server.on("user/review", NewsApi::review);
        server.on("user/reviewrecord", NewsApi::good);
        server.on("user/reviewwarning", NewsApi::warning);
    }

    /** 资讯 (tagId 为 0 时全部), 置顶在前, 新的在前 */
    private static List<JsonObject> news(Store store, int tagId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("news")) {
            if (tagId == 0 || e.getAsJsonObject().get("tag_id").getAsInt() == tagId) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.<JsonObject>comparingInt(o -> -o.get("recommend").getAsInt())
                .thenComparingLong(o -> -o.get("date").getAsLong()));
        return list;
    }

    /** 第 p 页 (从 1 开始) 与总页数 */
    private static JsonObject page(Req req, Store store, List<JsonObject> all) {
        JsonArray list = new JsonArray();
        int from = (Math.max(req.num("p"), 1) - 1) * NEWS_PAGE;
        for (int i = from; i < all.size() && i < from + NEWS_PAGE; i++) {
            JsonObject n = all.get(i);
            JsonObject item = new JsonObject();
            item.add("id", n.get("id"));
            item.add("title", n.get("title"));
            item.addProperty("image", req.url(n.get("image").getAsString()));
            item.add("recommend", n.get("recommend"));
            item.addProperty("time_label", time(n, "MM-dd HH:mm"));
            list.add(item);
        }
        JsonObject reply = Reply.ok("list", list);
        reply.addProperty("totalPage", (all.size() + NEWS_PAGE - 1) / NEWS_PAGE);
        return reply;
    }

    private static JsonObject slides(Req req, Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject n : news(store, 0)) {
            if (n.has("slide")) {
                JsonObject item = new JsonObject();
                item.add("report_id", n.get("id"));
                item.add("name", n.get("title"));
                item.addProperty("image", req.url(n.get("slide").getAsString()));
                list.add(item);
            }
        }
        return Reply.ok("list", list);
    }

    /** 文章与一级评论的第 p 页 (新的在前), 每条带回复 (早的在前); is_good 按登录用户 */
    private static JsonObject substance(Req req, Store store) {
        JsonObject report = store.find("news", "id", req.num("report_id"));
        if (report == null) {
            return Reply.fail("资讯不存在");
        }
        JsonObject user = req.user(store);
        List<JsonObject> top = new ArrayList<>();
        for (JsonElement e : store.list("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("report_id").getAsInt() == report.get("id").getAsInt() && r.get("review_id").getAsInt() == 0) {
                top.add(r);
            }
        }
        top.sort(Comparator.<JsonObject>comparingLong(o -> -o.get("date").getAsLong())
                .thenComparingInt(o -> -o.get("id").getAsInt()));
        JsonArray list = new JsonArray();
        int from = (Math.max(req.num("p"), 1) - 1) * REVIEW_PAGE;
        for (int i = from; i < top.size() && i < from + REVIEW_PAGE; i++) {
            JsonObject r = top.get(i);
            JsonObject item = new JsonObject();
            item.add("id", r.get("id"));
            item.add("info", r.get("info"));
            item.addProperty("create_time", time(r, "yyyy-MM-dd HH:mm:ss"));
            JsonArray good = r.getAsJsonArray("good");
            item.addProperty("good_num", good.size());
            item.addProperty("is_good", user != null && good.contains(user.get("id")) ? 1 : 0);
            item.add("user", r.get("user"));
            JsonArray replies = new JsonArray();
            for (JsonElement e : store.list("reviews")) {
                JsonObject reply = e.getAsJsonObject();
                if (reply.get("review_id").getAsInt() == r.get("id").getAsInt()) {
                    JsonObject at = new JsonObject();
                    at.add("info", reply.get("info"));
                    at.add("user", reply.get("user"));
                    at.add("atuser", reply.get("atuser"));
                    replies.add(at);
                }
            }
            item.add("atreviews", replies);
            list.add(item);
        }
        JsonObject reply = Reply.ok("list", list);
        reply.add("title", report.get("title"));
        reply.add("info", report.get("info"));
        reply.addProperty("web_url", req.url("files/news/" + report.get("id").getAsInt() + ".html"));
        reply.addProperty("totalPage", (top.size() + REVIEW_PAGE - 1) / REVIEW_PAGE);
        return reply;
    }

    /** 评论 (review_id 为 0) 或回复 review_id 那条评论的作者 at_user_id; 要登录 */
    private static JsonObject review(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.needLogin();
        }
        String info = req.str("info") == null ? "" : req.str("info").trim();
        if (info.isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        if (store.find("news", "id", req.num("report_id")) == null) {
            return Reply.fail("资讯不存在");
        }
        JsonObject r = new JsonObject();
        if (req.num("review_id") != 0) {
            JsonObject parent = store.find("reviews", "id", req.num("review_id"));
            if (parent == null) {
                return Reply.fail("评论不存在");
            }
            JsonObject at = store.find("users", "id", req.lng("at_user_id"));
            r.add("atuser", at != null ? Store.others(at) : parent.get("user"));
        }
        int id = 0;
        for (JsonElement e : store.list("reviews")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        r.addProperty("id", id + 1);
        r.addProperty("report_id", req.num("report_id"));
        r.addProperty("review_id", req.num("review_id"));
        r.addProperty("info", info);
        r.addProperty("date", store.now());
        r.add("user", Store.others(user));
        r.add("good", new JsonArray());
        store.list("reviews").add(r);
        return Reply.status(Reply.OK, "评论成功");
    }

    /** 点赞 (type good), 每人一次; 要登录 */
    private static JsonObject good(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject r = store.find("reviews", "id", req.num("review_id"));
        if (r == null || !"good".equals(req.str("type"))) {
            return Reply.fail("评论不存在");
        }
        JsonArray good = r.getAsJsonArray("good");
        if (good.contains(user.get("id"))) {
            return Reply.fail("不能重复操作！");
        }
        good.add(user.get("id"));
        return Reply.status(Reply.OK, "点赞成功");
    }

    /** 举报一条评论, 每人一次; 要登录 */
    private static JsonObject warning(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.needLogin();
        }
        if (store.find("reviews", "id", req.num("review_id")) == null) {
            return Reply.fail("评论不存在");
        }
        for (JsonElement e : store.list("warnings")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("review_id").getAsInt() == req.num("review_id") && w.get("user_id").equals(user.get("id"))) {
                return Reply.fail("您已举报过该评论");
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("review_id", req.num("review_id"));
        w.add("user_id", user.get("id"));
        w.addProperty("info", req.str("info"));
        store.list("warnings").add(w);
        return Reply.status(Reply.OK, "举报成功，我们会尽快处理");
    }

    private static String time(JsonObject o, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(o.get("date").getAsLong() * 1000));
    }
}

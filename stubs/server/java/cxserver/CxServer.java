// Stands in for the app's server (HTTP API and WebSocket pushes) on 127.0.0.1, for the tests and the start.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * 服务器替身: 一个端口上的 HTTP 接口 (CXAPIService 的路径) 和四个推送路径 (/live /chat /football /basketball),
 * 以及 /files/ 下的静态文件 (图片, H5 页)。
 * 接口按路径登记 (on), 由各区域类 (CommonApi, ...) 在构造函数里一行登记; 数据在 Store, 可由 reset() 还原。
 */
public final class CxServer {
    /** MockWebServer 每个请求记一条 INFO 日志, 只留警告 (强引用, 否则设置会随 Logger 被回收) */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        LOG.setLevel(Level.WARNING);
    }

    private static CxServer shared;

    private final Store store = new Store();
    private final Push push = new Push(this);
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private MockWebServer web;
    private Thread holder;
    private String base;

    public CxServer() {
        // 赛事 (联赛, 球队, 比赛): 推送与各区域共用
        data("score.json");
        // 各区域: 一行一个, 区域类在 register 里登记自己的数据文件 (data) 和接口 (on)
        CommonApi.register(this);
        ChatApi.register(this);
        FootballDetailApi.register(this);
        AccountApi.register(this);
        DatasApi.register(this);
        ProfileApi.register(this);
        ScoreListApi.register(this);
        BasketballApi.register(this);
        NewsApi.register(this);
        BasketballDetailApi.register(this);
    }

    /** 区域的数据文件, 在 stubs/server/resources/cxserver/ 下 */
    public void data(String file) {
        store.addFile(file);
    }

    /** 登记一个接口, path 如 "common/init" */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** 整个 JVM 共用的一个, 端口取系统属性 cx.port, 第一次调用时启动 */
    public static synchronized CxServer shared() {
        if (shared == null || !shared.holder.isAlive()) {
            shared = new CxServer();
            shared.start(Integer.getInteger("cx.port", 18080));
        }
        return shared;
    }

    /** 在 127.0.0.1:port 启动, 返回基础地址 (以 / 结尾) */
    public String start(int port) {
        String name = "cxserver:" + port;
        try {
            // 另一个 Robolectric 沙箱 (另一个类加载器) 里的 CxServer 占着这个端口时先让它停下
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (name.equals(t.getName())) {
                    t.interrupt();
                    t.join(5000);
                }
            }
            store.reset();
            web = new MockWebServer();
            web.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return answer(request);
                }
            });
            web.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        base = "http://127.0.0.1:" + port + "/";
        // 停止由这个线程做: stop() 或另一个沙箱打断它
        holder = new Thread(() -> {
            try {
                new CountDownLatch(1).await();
            } catch (InterruptedException e) {
                push.closeAll();
                try {
                    web.shutdown();
                } catch (IOException ignored) {
                    // 已关闭
                }
            }
        }, name);
        holder.setDaemon(true);
        holder.start();
        return base;
    }

    public void stop() {
        holder.interrupt();
        try {
            holder.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** 数据还原成数据文件的内容, 断开所有推送连接, 清空验证码 */
    public void reset() {
        push.closeAll();
        store.reset();
    }

    public String base() {
        return base;
    }

    /** 数据仓库; 读写时 synchronized (store) */
    public Store store() {
        return store;
    }

    /** 推送路径 (live, chat, football, basketball) 上已订阅的连接数, 测试推送前等它 */
    public int subscribers(String path) {
        return push.subscribed(path);
    }

    /** 最后发给这个手机的短信验证码, 没有为 null */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.code(phone);
        }
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        if (Push.isPushPath(path)) {
            return new MockResponse().withWebSocketUpgrade(push.socket(path));
        }
        if (path.startsWith("files/")) {
            return file(path);
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            return new MockResponse().setResponseCode(404).setBody("no endpoint: " + path);
        }
        JsonObject reply;
        try {
            Req req = new Req(path, request, base);
            synchronized (store) {
                reply = req.hasApiToken() ? endpoint.answer(req, store) : Reply.fail("token错误");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(reply.toString());
    }

    private MockResponse file(String path) {
        // 上传的文件 (如头像) 以 base64 存在 store 的 files 下
        synchronized (store) {
            JsonObject uploads = store.obj("files");
            if (uploads.has(path)) {
                return new MockResponse().setHeader("Content-Type", "image/jpeg")
                        .setBody(new Buffer().write(Base64.getDecoder().decode(uploads.get(path).getAsString())));
            }
        }
        try (InputStream in = CxServer.class.getResourceAsStream("/cxserver/" + path)) {
            if (in == null) {
                return new MockResponse().setResponseCode(404);
            }
            String type = path.endsWith(".png") ? "image/png" : "text/html; charset=UTF-8";
            return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().readFrom(in));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    // ---------------------------------------------------------------- 比赛变化与推送

    /** 改一场比赛的字段 (如 {"status":4,"time_label":"60'"}), 推给首页和这场比赛的详情订阅者 */
    public void change(long gameId, JsonObject fields) {
        synchronized (store) {
            JsonObject game = store.game(gameId);
            for (String key : fields.keySet()) {
                game.add(key, fields.get(key));
            }
            push.game(store, game, store.isFootball(gameId));
        }
    }

    /** 比分 (篮球为全场总分) */
    public void pushScore(long gameId, int home, int away) {
        boolean football;
        synchronized (store) {
            football = store.isFootball(gameId);
        }
        JsonObject f = new JsonObject();
        f.addProperty(football ? "home_score" : "home_score_all", home);
        f.addProperty(football ? "away_score" : "away_score_all", away);
        change(gameId, f);
    }

    /** 足球: 主队或客队多一张红牌或黄牌 */
    public void pushCard(long gameId, boolean home, boolean red) {
        String field = (home ? "home" : "away") + (red ? "_red_card" : "_yellow_card");
        JsonObject f = new JsonObject();
        synchronized (store) {
            JsonObject game = store.game(gameId);
            f.addProperty(field, (game.has(field) ? game.get(field).getAsInt() : 0) + 1);
        }
        change(gameId, f);
    }

    /** 比赛状态及显示的状态和时间 */
    public void pushStatus(long gameId, int status, String statusLabel, String timeLabel) {
        JsonObject f = new JsonObject();
        f.addProperty("status", status);
        f.addProperty("status_label", statusLabel);
        f.addProperty("time_label", timeLabel);
        change(gameId, f);
    }

    /** 文字直播加一条: 放在 texts[gameId] 的最前 (新的在前), 整个列表推给详情订阅者 (dBroadcast) */
    public void pushText(long gameId, JsonObject row) {
        synchronized (store) {
            String key = String.valueOf(gameId);
            JsonObject texts = store.obj("texts");
            JsonArray data = new JsonArray();
            data.add(row);
            if (texts.has(key)) {
                data.addAll(texts.getAsJsonArray(key));
            }
            texts.add(key, data);
            push.detail(store.isFootball(gameId), gameId, "dBroadcast", data);
        }
    }

    /** 篮球球员数据 (bplayers) 改了: 算出的技术统计 (dStat) 和球员与球队数据 (dPlayer) 推给详情订阅者 */
    public void pushBasketballStats(long gameId) {
        synchronized (store) {
            push.detail(false, gameId, "dStat", BasketballDetailApi.stat(store, gameId));
            push.detail(false, gameId, "dPlayer", BasketballDetailApi.players(store, gameId));
        }
    }

    /** 聊天室 (如 f1001) 的消息记录 */
    public JsonArray chatHistory(String room) {
        synchronized (store) {
            JsonObject chat = store.obj("chat");
            return chat.has(room) ? chat.getAsJsonArray(room).deepCopy() : new JsonArray();
        }
    }

    /** 用户在聊天室发言: 记下并推给房间里的所有人; 用户不存在时返回 null */
    public JsonObject say(String room, String userId, String content) {
        synchronized (store) {
            JsonObject user = store.find("users", "id", userId);
            if (user == null) {
                return null;
            }
            JsonObject msg = new JsonObject();
            msg.add("user_id", user.get("id"));
            msg.addProperty("client_id", userId);
            msg.addProperty("content", content);
            msg.addProperty("time", store.now());
            msg.add("user", Store.others(user));
            JsonObject chat = store.obj("chat");
            if (!chat.has(room)) {
                chat.add(room, new JsonArray());
            }
            chat.getAsJsonArray(room).add(msg);
            JsonArray data = new JsonArray();
            data.add(msg);
            push.room(room, "say", data);
            return msg;
        }
    }
}

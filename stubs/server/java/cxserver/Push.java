// Stands in for the app's push server: the four WebSocket paths (see CxServer).
package cxserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * 推送: 客户端的 *SocketListener 只处理二进制帧, 发出的是文本帧。
 * 握手: 连上后发 {"type":"init"}; 收 loginToken 回 {"type":"auth","data":token}; 收 loginAuth 即通过。
 * 订阅: live 路径 {"type":"live","scheme":"football|basketball"} (首页, 推送 {"type":"live","data":[行...]});
 * football/basketball 路径 {"type":"detail","game_id":"..."} (详情, 推送 dLive/dBroadcast/dStat/dPlayer);
 * chat 路径 {"type":"chat","task":"history|login|say","group_id":"f1001","user_id":"1","message":"..."}
 * (history 回 {"type":"login","data":[消息...]}, say 向房间里所有人推送 {"type":"say","data":[消息]})。
 */
final class Push {
    static final String[] PATHS = {"live", "chat", "football", "basketball"};

    private final CxServer server;
    private final List<Sub> subs = new CopyOnWriteArrayList<>();

    Push(CxServer server) {
        this.server = server;
    }

    static boolean isPushPath(String path) {
        for (String p : PATHS) {
            if (p.equals(path)) {
                return true;
            }
        }
        return false;
    }

    WebSocketListener socket(String path) {
        return new Sub(path);
    }

    /** 比赛变了: 首页 (按球类, 推这个球类正在进行的全部比赛) 和这场比赛的详情订阅者 */
    void game(Store store, JsonObject game, boolean football) {
        String scheme = football ? "football" : "basketball";
        JsonObject live = frame("live", ScoreListApi.liveRows(store, football));
        JsonObject detail = frame("dLive", Rows.detail(store, game, football));
        long gameId = game.get("game_id").getAsLong();
        for (Sub s : subs) {
            if ("live".equals(s.path) && scheme.equals(s.scheme)) {
                s.send(live);
            } else if (scheme.equals(s.path) && s.gameId == gameId) {
                s.send(detail);
            }
        }
    }

    /** 发给某场比赛详情的订阅者, 如 dBroadcast (文字直播), dStat (技术统计) */
    void detail(boolean football, long gameId, String type, JsonElement data) {
        String path = football ? "football" : "basketball";
        JsonObject f = frame(type, data);
        for (Sub s : subs) {
            if (path.equals(s.path) && s.gameId == gameId) {
                s.send(f);
            }
        }
    }

    /** 发给聊天室 (如 f1001) 里的所有人 */
    void room(String room, String type, JsonElement data) {
        JsonObject f = frame(type, data);
        for (Sub s : subs) {
            if ("chat".equals(s.path) && room.equals(s.room)) {
                s.send(f);
            }
        }
    }

    /** 这个路径上已订阅 (首页选了球类, 详情选了比赛, 聊天进了房间) 的连接数 */
    int subscribed(String path) {
        int n = 0;
        for (Sub s : subs) {
            if (path.equals(s.path) && (s.scheme != null || s.gameId >= 0 || s.room != null)) {
                n++;
            }
        }
        return n;
    }

    void closeAll() {
        for (Sub s : subs) {
            s.ws.close(1001, "reset");
        }
        subs.clear();
    }

    static JsonObject frame(String type, JsonElement data) {
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        f.add("data", data);
        return f;
    }

    /** 一个连接和它的订阅 */
    private final class Sub extends WebSocketListener {
        final String path;
        WebSocket ws;
        volatile String scheme;
        volatile long gameId = -1;
        volatile String room;

        Sub(String path) {
            this.path = path;
        }

        void send(JsonObject frame) {
            ws.send(ByteString.encodeUtf8(frame.toString()));
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
            subs.add(this);
            JsonObject init = new JsonObject();
            init.addProperty("type", "init");
            send(init);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject m = JsonParser.parseString(text).getAsJsonObject();
            String type = m.has("type") ? m.get("type").getAsString() : "";
            switch (type) {
                case "loginToken":
                    send(frame("auth", new JsonPrimitive(UUID.randomUUID().toString())));
                    break;
                case "live":
                    scheme = m.get("scheme").getAsString();
                    break;
                case "detail":
                    gameId = Long.parseLong(m.get("game_id").getAsString());
                    break;
                case "chat":
                    chat(m);
                    break;
                default:
                    // loginAuth, pong: 无需应答
                    break;
            }
        }

        private void chat(JsonObject m) {
            room = m.get("group_id").getAsString();
            String task = m.get("task").getAsString();
            if ("history".equals(task)) {
                send(frame("login", server.chatHistory(room)));
            } else if ("say".equals(task)) {
                server.say(room, m.get("user_id").getAsString(), m.get("message").getAsString());
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            subs.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            subs.remove(this);
        }
    }
}

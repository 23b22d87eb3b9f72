// Stands in for the app's server: chat messages sent over HTTP (see CxServer).
package cxserver;

import com.google.gson.JsonObject;

/**
 * 聊天: socket/chat 发言 (房间 f/b + group_id, 推给聊天室的订阅者)。
 */
final class ChatApi {
    private ChatApi() {
    }

    static void register(CxServer server) {
        server.on("socket/chat", (req, store) -> {
            JsonObject user = store.userByToken(req.str("token"));
            if (user == null) {
                return Reply.needLogin();
            }
            String room = ("basketball".equals(req.str("type")) || "2".equals(req.str("type")) ? "b" : "f") + req.lng("group_id");
            server.say(room, user.get("id").getAsString(), req.str("message"));
            return Reply.ok();
        });
    }
}

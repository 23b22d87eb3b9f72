// Stands in for the app's server: the start's endpoints and the SMS code (see CxServer).
package cxserver;

import com.google.gson.JsonObject;

/**
 * 启动与公共接口: common/init, init/activity, common/sendcode。数据在 common.json (setting, activity, users)。
 */
final class CommonApi {
    private CommonApi() {
    }

    static void register(CxServer server) {
        server.data("common.json");
        server.on("common/init", CommonApi::init);
        server.on("init/activity", CommonApi::activity);
        server.on("common/sendcode", CommonApi::sendCode);
    }

    /** 配置与更新信息, 以及 login_token 对应的用户 (没有为 null) */
    static JsonObject init(Req req, Store store) {
        JsonObject reply = Reply.ok("user", Store.open(req.user(store)));
        JsonObject setting = store.obj("setting").deepCopy();
        setting.addProperty("app_update_url", req.url(setting.get("app_update_url").getAsString()));
        reply.add("setting", setting);
        return reply;
    }

    /** 竞猜与世界杯入口 (图片和链接指向本服务的 files/) */
    static JsonObject activity(Req req, Store store) {
        JsonObject list = store.obj("activity").deepCopy();
        for (String key : new String[]{"guess_img1", "guess_img2", "guess_link", "world_cup_img1", "world_cup_img2", "world_cup_link"}) {
            list.addProperty(key, req.url(list.get(key).getAsString()));
        }
        return Reply.ok("list", list);
    }

    /** 发短信验证码 (记在 Store, 测试和启动用 CxServer.smsCode 读) */
    static JsonObject sendCode(Req req, Store store) {
        String phone = req.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail("手机号格式不正确");
        }
        store.sendCode(phone);
        return Reply.status(Reply.OK, "验证码已发送");
    }
}

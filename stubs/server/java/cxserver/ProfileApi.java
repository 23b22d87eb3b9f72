// Stands in for the app's server: the My tab's profile, messages, feedback and wallet endpoints (see CxServer).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 我的: 头像, 昵称, 签名, 性别, 第三方绑定与解绑, 换手机号; 消息; 关于我们, 意见反馈; 钱包明细与提现。
 * 数据在 profile.json (messages, about, feedbacks, finances, wallet), 用户在 common.json 的 users。
 * 第三方绑定记在用户的 bang_类型 (0/1) 与 openid_类型 上; 上传的头像存在 files 下, 由 CxServer 以 files/ 地址给出。
 */
final class ProfileApi {
    private static final String[] PLATFORMS = {"weixin", "qq", "sina"};
    private static final int MSG_PAGE = 10;
    private static final int WALLET_PAGE = 5;

    private ProfileApi() {
    }

    /** 需要登录的接口: 未登录答 10000 */
    private interface UserEndpoint {
        JsonObject answer(Req req, Store store, JsonObject user);
    }

    private static Endpoint login(UserEndpoint e) {
        return (req, store) -> {
            JsonObject user = req.user(store);
            return user == null ? Reply.needLogin() : e.answer(req, store, user);
        };
    }

    static void register(CxServer server) {
        server.data("profile.json");
        server.on("user/setavatar", login(ProfileApi::setAvatar));
        server.on("user/changenickname", login((req, store, user) -> {
            String name = trim(req.str("nickname"));
            if (name.isEmpty() || name.length() > 20) {
                return Reply.fail("昵称为1-20个字");
            }
            user.addProperty("nickname", name);
            return Reply.status(Reply.OK, "昵称修改成功");
        }));
        server.on("user/changesign", login((req, store, user) -> {
            String sign = trim(req.str("sign"));
            if (sign.length() > 20) {
                return Reply.fail("签名不能超过20个字");
            }
            user.addProperty("sign", sign);
            return Reply.status(Reply.OK, "签名修改成功");
        }));
        server.on("user/changesex", login((req, store, user) -> {
            int sex = req.num("sex");
            if (sex != 1 && sex != 2) {
                return Reply.fail("性别不正确");
            }
            user.addProperty("sex", sex);
            return Reply.status(Reply.OK, "修改成功");
        }));
        server.on("user/relation", login(ProfileApi::relation));
        server.on("user/relieveopenid", login((req, store, user) -> {
            String type = req.str("type");
            if (!isPlatform(type) || !user.has("bang_" + type) || user.get("bang_" + type).getAsInt() != 1) {
                return Reply.fail("未绑定该账号");
            }
            user.addProperty("bang_" + type, 0);
            user.remove("openid_" + type);
            return Reply.status(Reply.OK, "解绑成功");
        }));
        server.on("user/changephone", login(ProfileApi::changePhone));
        server.on("user/getmsg", login((req, store, user) -> {
            List<JsonObject> mine = mine(store.list("messages"), user);
            mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            JsonArray list = new JsonArray();
            int from = (Math.max(req.num("p"), 1) - 1) * MSG_PAGE;
            for (int i = from; i < mine.size() && i < from + MSG_PAGE; i++) {
                list.add(mine.get(i));
            }
            return Reply.ok("list", list);
        }));
        server.on("user/delmsg", login((req, store, user) -> {
            JsonObject msg = store.find("messages", "id", req.str("id"));
            if (msg == null || !msg.get("user_id").equals(user.get("id"))) {
                return Reply.fail("消息不存在");
            }
            store.list("messages").remove(msg);
            return Reply.status(Reply.OK, "删除成功");
        }));
        server.on("user/clearmsg", login((req, store, user) -> {
            for (JsonObject msg : mine(store.list("messages"), user)) {
                store.list("messages").remove(msg);
            }
            return Reply.status(Reply.OK, "已清空");
        }));
        server.on("sp/about", (req, store) -> Reply.status(Reply.OK, store.obj("about").get("text").getAsString()));
        server.on("sp/feedback", (req, store) -> {
            String info = trim(req.str("info"));
            String contact = trim(req.str("contact"));
            if (info.isEmpty() || contact.isEmpty()) {
                return Reply.fail("请填写反馈内容和联系方式");
            }
            JsonObject row = new JsonObject();
            JsonObject user = req.user(store);
            row.add("user_id", user == null ? null : user.get("id"));
            row.addProperty("contact", contact);
            row.addProperty("info", info);
            row.addProperty("create_time", time());
            store.list("feedbacks").add(row);
            return Reply.status(Reply.OK, "感谢您的反馈");
        });
        server.on("user/finance", login(ProfileApi::finance));
        server.on("user/withdraw", login(ProfileApi::withdraw));
    }

    /** multipart 的 avatar 部分存成 files/avatar/用户_序号.jpg, 用户的 avatar 指向它 */
    private static JsonObject setAvatar(Req req, Store store, JsonObject user) {
        byte[] image = part(req, "avatar");
        if (image == null || image.length == 0) {
            return Reply.fail("请选择图片");
        }
        JsonObject files = store.obj("files");
        String path = "files/avatar/" + user.get("id").getAsString() + "_" + (files.size() + 1) + ".jpg";
        files.addProperty(path, Base64.getEncoder().encodeToString(image));
        String url = req.url(path);
        user.addProperty("avatar", url);
        JsonObject reply = Reply.status(Reply.OK, "头像上传成功");
        reply.addProperty("avatar", url);
        return reply;
    }

    /** multipart/form-data 里名为 name 的部分的内容, 没有为 null */
    private static byte[] part(Req req, String name) {
        String type = req.raw.getHeader("Content-Type");
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1: 一个字节一个字符, 切开后原样还原
        String body = new String(req.raw.getBody().clone().readByteArray(), StandardCharsets.ISO_8859_1);
        for (String p : body.split(Pattern.quote(boundary))) {
            int head = p.indexOf("\r\n\r\n");
            if (head > 0 && p.substring(0, head).contains("name=\"" + name + "\"")) {
                return p.substring(head + 4, p.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** 绑定第三方账号: 一个第三方账号只能绑定一个用户 */
    private static JsonObject relation(Req req, Store store, JsonObject user) {
        String type = req.str("type");
        String openid = trim(req.str("openid"));
        if (!isPlatform(type) || openid.isEmpty()) {
            return Reply.fail("授权信息不完整");
        }
        JsonObject owner = store.find("users", "openid_" + type, openid);
        if (owner != null && owner != user) {
            return Reply.fail("该账号已绑定其他用户");
        }
        user.addProperty("bang_" + type, 1);
        user.addProperty("openid_" + type, openid);
        return Reply.status(Reply.OK, "绑定成功");
    }

    /** 换手机号: 原手机号要对, 验证码是发给新手机号的那个, 新手机号没有被别人用 */
    private static JsonObject changePhone(Req req, Store store, JsonObject user) {
        String newPhone = trim(req.str("newphone"));
        if (!trim(req.str("phone")).equals(user.get("phone").getAsString())) {
            return Reply.fail("原手机号不正确");
        }
        if (!newPhone.matches("1\\d{10}")) {
            return Reply.fail("手机号格式不正确");
        }
        String code = store.code(newPhone);
        if (code == null || !code.equals(trim(req.str("code")))) {
            return Reply.fail("验证码错误");
        }
        if (store.find("users", "phone", newPhone) != null) {
            return Reply.fail("该手机号已注册");
        }
        user.addProperty("phone", newPhone);
        return Reply.status(Reply.OK, "手机号修改成功");
    }

    /** 钱包: 账户 (balance, money) 与明细一页; data.page 是总页数 (客户端收到的页码等于它时不再加载) */
    private static JsonObject finance(Req req, Store store, JsonObject user) {
        List<JsonObject> rows = mine(store.list("wallet"), user);
        rows.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        int page = Math.max(req.num("page"), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * WALLET_PAGE; i < rows.size() && i < page * WALLET_PAGE; i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("page", Math.max(1, (rows.size() + WALLET_PAGE - 1) / WALLET_PAGE));
        data.add("list", list);
        data.add("finance", account(store, user).deepCopy());
        return Reply.data(data);
    }

    /** 提现: 先扣 balance, 不够再扣 money; 记一条待提现的明细 */
    private static JsonObject withdraw(Req req, Store store, JsonObject user) {
        double amount = req.str("money") == null ? 0 : Double.parseDouble(req.str("money"));
        String account = trim(req.str("account"));
        String realName = trim(req.str("real_name"));
        JsonObject finance = account(store, user);
        double balance = finance.get("balance").getAsDouble();
        double money = finance.get("money").getAsDouble();
        if (amount <= 0) {
            return Reply.fail("提现金额不正确");
        }
        if (amount > balance + money + 1e-9) {
            return Reply.fail("提现金额超过可用余额");
        }
        if (account.isEmpty() || realName.isEmpty()) {
            return Reply.fail("请填写收款账号和姓名");
        }
        double fromBalance = Math.min(balance, amount);
        finance.addProperty("balance", String.format(Locale.US, "%.2f", balance - fromBalance));
        finance.addProperty("money", String.format(Locale.US, "%.2f", money - (amount - fromBalance)));

        int id = 1;
        for (JsonElement e : store.list("wallet")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.add("user_id", user.get("id"));
        row.addProperty("type", 2);
        row.addProperty("type_intro", "提现");
        row.addProperty("title", "提现");
        row.addProperty("amount", String.format(Locale.US, "%.2f", amount));
        row.addProperty("serial_no", "TX" + store.now() + id);
        row.addProperty("status", 20);
        row.addProperty("status_intro", "待提现");
        JsonObject to = new JsonObject();
        to.addProperty("real_name", realName);
        to.addProperty("account", account);
        row.add("gathering_account", to);
        row.addProperty("remark", "提现到 " + account);
        row.addProperty("create_time", time());
        row.addProperty("update_time", time());
        store.list("wallet").add(row);
        return Reply.status(Reply.OK, "提现申请已提交");
    }

    /** 用户的账户, 没有时新建 (余额 0) */
    private static JsonObject account(Store store, JsonObject user) {
        JsonObject finance = store.find("finances", "user_id", user.get("id").getAsString());
        if (finance == null) {
            finance = new JsonObject();
            finance.add("user_id", user.get("id"));
            finance.addProperty("balance", "0.00");
            finance.addProperty("money", "0.00");
            store.list("finances").add(finance);
        }
        return finance;
    }

    private static List<JsonObject> mine(JsonArray rows, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("user_id").equals(user.get("id"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    private static boolean isPlatform(String type) {
        for (String p : PLATFORMS) {
            if (p.equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}

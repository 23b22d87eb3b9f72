// Stands in for the app's server: the account endpoints (login, register, passwords, third-party login, binding a phone).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 账号接口: 登录, 注册, 忘记/重置密码, 第三方登录 (account/openid, account/isbang), 绑定手机, 退出。
 * 用户在 users (common.json); 第三方账号记在用户的 openid_qq / openid_weixin / openid_sina, 与 bang_* 一起。
 */
final class AccountApi {
    private static final String[] TYPES = {"qq", "weixin", "sina"};

    private AccountApi() {
    }

    static void register(CxServer server) {
        server.on("account/login", AccountApi::login);
        server.on("account/register", AccountApi::registerPhone);
        server.on("account/forgetpwd", AccountApi::forgetPwd);
        server.on("account/resetpwd", AccountApi::resetPwd);
        server.on("account/openid", AccountApi::openid);
        server.on("account/isbang", AccountApi::isBang);
        server.on("account/isexist", AccountApi::isExist);
        server.on("user/bandphone", AccountApi::bandPhone);
        server.on("account/logout", AccountApi::logout);
    }

    /** 手机号和密码登录: 发新的 login_token */
    static JsonObject login(Req req, Store store) {
        JsonObject user = store.find("users", "phone", req.str("phone"));
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!user.get("password").getAsString().equals(req.str("password"))) {
            return Reply.fail("密码错误");
        }
        store.login(user);
        return Reply.ok("user", Store.open(user));
    }

    /** 注册; 带 openid 时是第三方账号绑定新手机: 那个账号得到手机号和密码 */
    static JsonObject registerPhone(Req req, Store store) {
        String phone = req.str("phone");
        String error = checkCode(req, store);
        if (error == null && store.find("users", "phone", phone) != null) {
            error = "该手机号已注册";
        }
        if (error == null) {
            error = checkPwd(req.str("password"));
        }
        if (error == null && req.num("agree") != 1) {
            error = "请同意用户协议";
        }
        JsonObject user = null;
        String openid = req.str("openid");
        if (error == null && openid != null) {
            user = byOpenid(store, openid);
            if (user == null) {
                error = "第三方账号不存在";
            }
        }
        if (error != null) {
            return Reply.fail(error);
        }
        if (user == null) {
            user = newUser(store, "用户" + phone.substring(phone.length() - 4), "");
        }
        user.addProperty("phone", phone);
        user.addProperty("password", req.str("password"));
        return Reply.status(Reply.OK, openid == null ? "注册成功" : "绑定成功");
    }

    /** 忘记密码: 给已注册的手机发验证码 */
    static JsonObject forgetPwd(Req req, Store store) {
        String phone = req.str("phone");
        if (store.find("users", "phone", phone) == null) {
            return Reply.fail("该手机号未注册");
        }
        store.sendCode(phone);
        return Reply.status(Reply.OK, "验证码已发送");
    }

    /** 凭验证码设置新密码 */
    static JsonObject resetPwd(Req req, Store store) {
        String pwd = req.str("password");
        JsonObject user = store.find("users", "phone", req.str("phone"));
        String error = checkCode(req, store);
        if (error == null && user == null) {
            error = "该手机号未注册";
        }
        if (error == null) {
            error = checkPwd(pwd);
        }
        if (error == null && !pwd.equals(req.str("confirmpwd"))) {
            error = "两次输入的密码不一致";
        }
        if (error != null) {
            return Reply.fail(error);
        }
        user.addProperty("password", pwd);
        return Reply.status(Reply.OK, "密码修改成功");
    }

    /**
     * 第三方登录: 已有的第三方账号 status 1, 第一次登录的新建一个 (没有手机号) 并给 status 2; 两种都登录并带上 user
     */
    static JsonObject openid(Req req, Store store) {
        String type = req.str("type");
        String openid = req.str("openid");
        if (!isType(type) || openid == null || openid.isEmpty()) {
            return Reply.fail("授权信息错误");
        }
        JsonObject user = store.find("users", "openid_" + type, openid);
        int status = Reply.OK;
        if (user == null) {
            String name = req.str("username");
            user = newUser(store, name == null ? "" : name, req.str("avatar") == null ? "" : req.str("avatar"));
            user.addProperty("openid_" + type, openid);
            user.addProperty("bang_" + type, 1);
            status = 2;
        }
        store.login(user);
        JsonObject reply = Reply.status(status, status == Reply.OK ? "登录成功" : "请绑定手机");
        reply.add("user", Store.open(user));
        return reply;
    }

    /** 第三方账号是否已绑定手机: 1 已绑定, 2 未绑定 */
    static JsonObject isBang(Req req, Store store) {
        JsonObject user = byOpenid(store, req.str("openid"));
        if (user == null) {
            return Reply.fail("第三方账号不存在");
        }
        return hasPhone(user) ? Reply.status(Reply.OK, "已绑定") : Reply.status(2, "未绑定手机");
    }

    /**
     * 绑定手机第一步: 验证码对时, 手机已注册的把第三方账号并入那个账号并登录 (status 1, 带 user);
     * 未注册的 status 2, 客户端接着设置密码 (account/register 带 openid)
     */
    static JsonObject isExist(Req req, Store store) {
        String error = checkCode(req, store);
        if (error != null) {
            return Reply.fail(error);
        }
        JsonObject owner = store.find("users", "phone", req.str("phone"));
        if (owner == null) {
            return Reply.status(2, "请设置密码");
        }
        JsonObject other = byOpenid(store, req.str("openid"));
        if (other != null && other != owner) {
            for (String type : TYPES) {
                if (other.has("openid_" + type)) {
                    owner.add("openid_" + type, other.remove("openid_" + type));
                    owner.addProperty("bang_" + type, 1);
                    other.addProperty("bang_" + type, 0);
                }
            }
            if (!hasPhone(other)) {
                store.list("users").remove(other);
            }
        }
        store.login(owner);
        return Reply.ok("user", Store.open(owner));
    }

    /** 登录用户绑定手机 (设置密码) */
    static JsonObject bandPhone(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.needLogin();
        }
        String error = checkCode(req, store);
        if (error == null && store.find("users", "phone", req.str("phone")) != null) {
            error = "该手机号已注册";
        }
        if (error == null) {
            error = checkPwd(req.str("password"));
        }
        if (error != null) {
            return Reply.fail(error);
        }
        user.addProperty("phone", req.str("phone"));
        user.addProperty("password", req.str("password"));
        return Reply.status(Reply.OK, "绑定成功");
    }

    /** 退出: login_token 作废 */
    static JsonObject logout(Req req, Store store) {
        JsonObject user = req.user(store);
        if (user == null) {
            return Reply.needLogin();
        }
        user.addProperty("login_token", "");
        return Reply.status(Reply.OK, "已退出登录");
    }

    /** 手机号与最后发给它的验证码; 对时为 null, 否则是错误提示 */
    private static String checkCode(Req req, Store store) {
        String phone = req.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return "手机号格式不正确";
        }
        String code = store.code(phone);
        return code != null && code.equals(req.str("code")) ? null : "验证码错误";
    }

    private static String checkPwd(String pwd) {
        return pwd == null || pwd.length() < 6 ? "密码至少6位" : null;
    }

    private static boolean isType(String type) {
        for (String t : TYPES) {
            if (t.equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasPhone(JsonObject user) {
        return user.has("phone") && !user.get("phone").getAsString().isEmpty();
    }

    /** 绑了这个第三方账号的用户, 没有为 null */
    private static JsonObject byOpenid(Store store, String openid) {
        if (openid == null || openid.isEmpty()) {
            return null;
        }
        for (String type : TYPES) {
            JsonObject user = store.find("users", "openid_" + type, openid);
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    /** 新用户, 编号接着最大的 */
    private static JsonObject newUser(Store store, String nickname, String avatar) {
        long id = 0;
        for (JsonElement e : store.list("users")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id + 1);
        user.addProperty("phone", "");
        user.addProperty("password", "");
        user.addProperty("nickname", nickname);
        user.addProperty("avatar", avatar);
        user.addProperty("sign", "");
        user.addProperty("sex", 0);
        user.addProperty("login_token", "");
        for (String type : TYPES) {
            user.addProperty("bang_" + type, 0);
        }
        user.add("collection", new JsonArray());
        store.list("users").add(user);
        return user;
    }
}

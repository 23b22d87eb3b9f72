// Stands in for the app's server: its data, in memory (see CxServer).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * 数据仓库: 由各区域的数据文件 (stubs/server/resources/cxserver/*.json) 合成一个 JSON 对象,
 * 文件的顶层键合并在一起 (几个文件都有的对象, 如 texts, chat, 合并它们的键)。reset() 重新读入。
 * 带 "day" (相对今天的天数) 和 "time" ("HH:mm") 的对象在读入时得到 "date" 和 "real_date" (秒)。
 * 调用方在 synchronized (store) 里读写 (CxServer 对每个请求都这样做)。
 */
public final class Store {
    private final List<String> files = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private JsonObject root = new JsonObject();

    void addFile(String file) {
        files.add(file);
    }

    public synchronized void reset() {
        JsonObject all = new JsonObject();
        for (String file : files) {
            try (InputStream in = Store.class.getResourceAsStream("/cxserver/" + file)) {
                JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                    JsonElement old = all.get(e.getKey());
                    if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                        e.getValue().getAsJsonObject().entrySet().forEach(k -> old.getAsJsonObject().add(k.getKey(), k.getValue()));
                    } else {
                        all.add(e.getKey(), e.getValue());
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("数据文件读取失败: " + file, e);
            }
        }
        dates(all);
        root = all;
        codes.clear();
    }

    private static void dates(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                dates(item);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("day") && o.has("time")) {
                long secs = LocalDate.now().plusDays(o.get("day").getAsInt())
                        .atTime(LocalTime.parse(o.get("time").getAsString()))
                        .atZone(ZoneId.systemDefault()).toEpochSecond();
                o.addProperty("date", secs);
                o.addProperty("real_date", secs);
            }
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                dates(entry.getValue());
            }
        }
    }

    /** 顶层的列表, 没有时新建 */
    public JsonArray list(String key) {
        if (!root.has(key)) {
            root.add(key, new JsonArray());
        }
        return root.getAsJsonArray(key);
    }

    /** 顶层的对象, 没有时新建 */
    public JsonObject obj(String key) {
        if (!root.has(key)) {
            root.add(key, new JsonObject());
        }
        return root.getAsJsonObject(key);
    }

    /** 列表里 field 的值 (按文本比较) 等于 value 的第一个对象, 没有为 null */
    public JsonObject find(String listKey, String field, Object value) {
        for (JsonElement e : list(listKey)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** 足球 (fgames) 或篮球 (bgames) 赛事 */
    public JsonObject game(long gameId) {
        JsonObject g = find("fgames", "game_id", gameId);
        return g != null ? g : find("bgames", "game_id", gameId);
    }

    public boolean isFootball(long gameId) {
        return find("fgames", "game_id", gameId) != null;
    }

    public JsonObject userByToken(String loginToken) {
        return loginToken == null || loginToken.isEmpty() ? null : find("users", "login_token", loginToken);
    }

    /** 登录: 发一个新的 login_token */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("login_token", token);
        return token;
    }

    /** 给客户端看的用户: 不带密码 */
    public static JsonObject open(JsonObject user) {
        if (user == null) {
            return null;
        }
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** 给别人看的用户 (如聊天消息里): 只有编号, 昵称, 头像, 性别, 签名 */
    public static JsonObject others(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "nickname", "avatar", "sex", "sign"}) {
            o.add(key, user.get(key));
        }
        return o;
    }

    /** 发短信验证码: 记下发给这个手机的最后一个 */
    public String sendCode(String phone) {
        // 六位数字, 可以 0 开头
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("短信验证码 " + phone + ": " + code);
        return code;
    }

    /** 最后发给这个手机的验证码, 没有为 null */
    public String code(String phone) {
        return codes.get(phone);
    }

    public long now() {
        return System.currentTimeMillis() / 1000;
    }
}

/*
 * Stand-in replacement for the app's server, used for local runs and tests.
 * State: the seed data (loaded from stubs/server/data/seed.json) plus everything that changes at
 * run time (users, sessions, SMS and image codes, uploads, orders, tracked events). Tests may read
 * and change any public field; a fresh AppServer (or AppServer.reset()) starts from the seed again.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

public final class State {
    public static final long DAY = 86_400_000L;
    /** Base URL of the running server, e.g. http://127.0.0.1:8765/api/ ; "{base}" in the seed becomes this. */
    public final String base;
    /** The whole seed (after {base} substitution). Lists in it (products, articles, ...) may be edited by tests. */
    public final JsonObject seed;
    public final JsonObject cfg;
    /** Answer of initAll (1 = full app with four tabs, 0 = reduced app). */
    public int check;
    /** Version record answered by appVersion (latest, minVersion, update, downtype, url, bgUrl, title, desc). */
    public JsonObject version;
    /** If not null, appVersion answers this update value (0 none, 1 optional, 2 forced) whatever the version. */
    public Integer versionUpdateOverride;
    /** getPhoneValidCode checks the image code when a verifyKey is sent or channel is 1. */
    public boolean captchaRequired = true;
    /** If not empty, every SMS code issued is this one (else a random 6-digit code). */
    public String fixedSmsCode;
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new HashMap<>();
    public final Map<String, String[]> smsCodes = new HashMap<>();      // phone -> {code, expiry millis}
    public final Map<String, String> captchas = new HashMap<>();        // key -> text
    public final Map<String, JsonObject> pendingWechat = new HashMap<>(); // unionId -> wechat profile
    public final Map<String, Integer> cacheStatus = new HashMap<>();    // uuid -> status
    public final Map<String, int[]> forced = new HashMap<>();           // path -> {code}
    public final Map<String, String> forcedMsg = new HashMap<>();
    public final List<JsonObject> events = new ArrayList<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final Path uploadDir;
    private final Random rnd = new SecureRandom();
    private int nextUserId = 20001;

    public State(String base, Path seedFile) throws IOException {
        this.base = base;
        seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        cfg = seed.getAsJsonObject("config");
        check = n(cfg, "check");
        version = cfg.getAsJsonObject("version");
        fixedSmsCode = s(cfg, "smsCode");
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            long add = now - n(u, "addDaysAgo") * DAY;
            u.addProperty("addMillis", add);
            u.addProperty("addTime", fmt(add, "yyyy-MM-dd HH:mm:ss"));
            int vip = n(u, "vipDays");
            u.addProperty("vipDeadLine", vip > 0 ? fmt(now + vip * DAY, "yyyy-MM-dd") : "");
            if (s(u, "headImg").isEmpty()) u.addProperty("headImg", base + "img/head_" + n(u, "userId") + ".png");
            users.put(n(u, "userId"), u);
            nextUserId = Math.max(nextUserId, n(u, "userId") + 1);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("sessions").entrySet())
            sessions.put(e.getKey(), e.getValue().getAsInt());
        uploadDir = Files.createTempDirectory("stub-server-uploads");
    }

    /** The seed file: stubs/server/data/seed.json in the working dir or a parent. */
    static Path findSeed() throws IOException {
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/server/data/seed.json");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IOException("stubs/server/data/seed.json not found: run from the project root");
    }

    // ---------- test hooks ----------
    /** The next request to this path (e.g. "user/api/user/getUserInfo") answers this code and msg, once. */
    public void failNext(String path, int code, String msg) {
        forced.put(path, new int[]{code});
        forcedMsg.put(path, msg == null ? "forced" : msg);
    }

    /** The SMS code last issued to this phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** The image code behind getVerifyCode?key=..., made on first use. */
    public String captcha(String key) {
        return captchas.computeIfAbsent(key, k -> String.format("%04d", rnd.nextInt(10000)));
    }

    // ---------- codes ----------
    String issueSms(String phone) {
        String code = fixedSmsCode != null && !fixedSmsCode.isEmpty() ? fixedSmsCode : String.format("%06d", rnd.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        return code;
    }

    /** True (and the code is used up) when code is the unexpired one issued to phone. */
    boolean useSms(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        smsCodes.remove(phone);
        return true;
    }

    // ---------- users and sessions ----------
    public JsonObject user(int id) { return users.get(id); }

    public JsonObject userBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject u : users.values()) if (value.equalsIgnoreCase(s(u, field))) return u;
        return null;
    }

    JsonObject newUser(String phone) {
        int id = nextUserId++;
        long now = System.currentTimeMillis();
        JsonObject u = o("userId", id, "phone", phone, "nickName", phone.isEmpty() ? "用户" + id : "用户" + phone.substring(phone.length() - 4),
                "wechatId", "", "wechatNickName", "", "unionId", "", "region", "", "regionDesc", "", "addMillis", now,
                "addTime", fmt(now, "yyyy-MM-dd HH:mm:ss"), "vipDeadLine", "", "isLoginAuth", "0", "userType", "", "userTypeDesc", "",
                "idCard", "", "realName", "", "registerCode", "U" + id, "parentId", 0, "grade", 1, "monthAmount", 0, "supplied", false,
                "workYear", "", "introduce", "", "cardSaved", 0, "unread", 0, "subscribe", 0, "headImg", base + "img/head_" + id + ".png");
        users.put(id, u);
        return u;
    }

    /** Starts a session for the user and returns its token. */
    public String login(int userId) {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        sessions.put(t.toString(), userId);
        return t.toString();
    }

    /** Users below this one in the team tree (direct and indirect). */
    List<JsonObject> team(int id) {
        List<JsonObject> out = new ArrayList<>();
        Deque<Integer> todo = new ArrayDeque<>(List.of(id));
        while (!todo.isEmpty()) {
            int p = todo.poll();
            for (JsonObject u : users.values())
                if (n(u, "parentId") == p && n(u, "userId") != id && !out.contains(u)) { out.add(u); todo.add(n(u, "userId")); }
        }
        return out;
    }

    // ---------- JSON helpers ----------
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try { return e.getAsInt(); } catch (RuntimeException x) { return 0; }
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], AppServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(name);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject byId(String list, int id) {
        for (JsonObject x : list(list)) if (n(x, "id") == id) return x;
        return null;
    }

    static String fmt(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis));
    }
}

/*
 * Stand-in replacement for the app's server, used for local runs and tests.
 * The endpoints of com.cl.library.network.api.ApiService, at their paths relative to the base URL.
 * Each reads the form fields / query parameters / multipart parts the app sends and answers data in
 * the shape of the Kotlin bean the app expects. Paths containing "/normal/" (and the SMS code and
 * tracking calls) are open; every other path needs a caller (token, or a known userId) or answers
 * 20001 ("log in again"). Errors answer code 400 with a msg; bindingPhone/wxLogin also use 20012
 * (profile to complete, state 2) and 20004 (phone to bind, state 3), as OtherVM expects.
 */
package stub.server;

import static stub.server.State.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Api {
    interface H { Object run(Req r, JsonObject me); }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;
        Fail(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    private static final Set<String> OPEN = Set.of("content/api/getPhoneValidCode", "content/api/operateDataPoints");
    private final State st;
    private final Map<String, H> routes = new HashMap<>();

    Api(State st) {
        this.st = st;
        // start-up, config, popups
        on("user/api/app/normal/initAll", this::initAll);
        on("content/api/school/normal/getLaunchData", (r, me) -> st.list("launch").stream().map(x -> o("check", st.check, "id", n(x, "id"),
                "scheme", s(x, "scheme"), "bannerUrl", s(x, "bannerUrl"))).collect(Collectors.toList()));
        on("user/api/app/normal/appVersion", this::appVersion);
        on("user/api/app/normal/popup", (r, me) -> st.list("popups").stream().filter(x -> n(x, "type") == r.i(1, "type"))
                .map(x -> o("id", n(x, "id"), "scheme", s(x, "scheme"), "appearTimes", n(x, "appearTimes"), "popUrl", s(x, "popUrl"))).collect(Collectors.toList()));
        on("content/api/school/normal/getCommonConfig", (r, me) -> {
            JsonElement c = st.seed.getAsJsonObject("commonConfig").get(r.p("key"));
            if (c == null) throw fail("没有该配置: " + r.p("key"));
            return c;
        });
        on("content/api/school/normal/floatScreen", (r, me) -> st.seed.get("floatScreen"));
        on("content/api/school/normal/getAppCacheClearInfo", this::cacheInfo);
        on("content/api/school/normal/updateAppCacheStatus", (r, me) -> {
            if (r.p("uuid").isEmpty()) throw fail("缺少uuid");
            st.cacheStatus.put(r.p("uuid"), r.i(0, "status"));
            return null;
        });
        on("content/api/operateDataPoints", (r, me) -> {
            JsonObject e = o("time", System.currentTimeMillis());
            r.params.forEach(e::addProperty);
            st.events.add(e);
            return null;
        });
        // login and account
        on("content/api/getPhoneValidCode", this::phoneCode);
        on("user/api/user/normal/bindingPhone", this::bindingPhone);
        on("user/api/user/normal/wxLogin", this::wxLogin);
        on("user/api/user/normal/registerForm", this::registerForm);
        on("user/api/user/normal/supplyInfo", this::supplyInfo);
        on("user/api/user/normal/getAllTrade", (r, me) -> st.list("trades").stream().map(x -> kv(s(x, "key"), s(x, "value"))).collect(Collectors.toList()));
        on("user/api/user/getUserInfo", (r, me) -> userInfo(me));
        on("user/api/user/updateUserInfo", this::updateUserInfo);
        on("user/api/user/checkUserPhone", this::checkUserPhone);
        on("user/api/user/updateUserPhone", this::updateUserPhone);
        on("user/api/user/userLoginAuth", this::userLoginAuth);
        on("user/api/user/clearUserInfo", (r, me) -> {
            requireRecentCheck(me);
            me.addProperty("isLoginAuth", "0");
            me.addProperty("realName", "");
            me.addProperty("idCard", "");
            return null;
        });
        on("content/api/common/uploadImage", this::upload);
        // profile
        on("user/api/user/platUserInfoTwo", this::plateInfo);
        on("user/api/user/platFormCount", (r, me) -> List.of(teamCounts(st.team(n(me, "userId")))));
        on("user/api/user/msgUnreadCount", (r, me) -> o("scheme", s(st.cfg, "messageScheme"), "count", n(me, "unread"), "info", null));
        on("user/api/user/getUserTools", (r, me) -> withUnread(st.seed.getAsJsonArray("userTools"), me));
        on("content/api/school/normal/getWorkStationTools", (r, me) -> {
            JsonArray a = st.seed.getAsJsonArray("workStationTools").deepCopy();
            for (JsonElement g : a) g.getAsJsonObject().add("list", withUnread(g.getAsJsonObject().getAsJsonArray("list"), me));
            return a;
        });
        on("content/api/school/normal/getAppIconConfig", (r, me) -> st.list("appIcons").stream().filter(x -> s(x, "group").equals(r.p("type")))
                .map(x -> o("id", n(x, "id"), "message", n(x, "message"), "title", s(x, "title"), "icon", s(x, "icon"), "scheme", s(x, "scheme"), "type", 1))
                .collect(Collectors.toList()));
        on("user/api/user/normal/getActiveBanners", (r, me) -> st.seed.get("activeBanners"));
        on("user/api/user/getAssistantQrcode", (r, me) -> s(st.cfg, "assistantQrcode"));
        on("user/api/user/getUserBusinessCard", this::card);
        // home
        on("content/api/school/normal/getAppHomeData", (r, me) -> {
            JsonObject h = st.seed.getAsJsonObject("home").deepCopy();
            h.getAsJsonObject("subscribeInfo").addProperty("subscribe", me == null ? 0 : n(me, "subscribe"));
            return h;
        });
        on("content/api/content/normal/getProgramList", (r, me) -> st.seed.get("programList"));
        on("content/api/content/normal/getArticleCategoryList", (r, me) -> st.list("articleCategories").stream().map(x -> kv(s(x, "id"), s(x, "name"))).collect(Collectors.toList()));
        on("content/api/content/normal/getArticleList", this::articles);
        on("content/api/coupon/normal/getUserCashCouponInfo", this::couponInfo);
        on("content/api/coupon/normal/getCouponAlertList", (r, me) -> activeCoupons());
        // projects
        on("product/api/product/normal/getHotClassify", (r, me) -> st.list("projectCategories").stream().map(x -> kv(s(x, "id"), s(x, "name"))).collect(Collectors.toList()));
        on("product/api/product/normal/getHotClassifyProductList", this::hotProducts);
        on("product/api/product/normal/getProductClassifyList", (r, me) -> st.list("productClassify").stream().map(x -> o("childClassif", n(x, "childClassif"),
                "classifyName", s(x, "classifyName"), "selectStatus", "0", "classifyLogo", st.base + "img/classify_" + n(x, "childClassif") + ".png")).collect(Collectors.toList()));
        on("product/api/product/normal/getClassifyProductList", this::classifyProducts);
        on("product/api/school/normal/getProjectSortList", (r, me) -> st.list("sortList").stream().map(x -> kv(s(x, "key"), s(x, "value"))).collect(Collectors.toList()));
        on("product/api/product/normal/getProBannerImgs", (r, me) -> st.list("findBanners").stream().map(b -> {
            JsonObject p = st.byId("products", n(b, "productId"));
            return p == null ? null : o("id", n(b, "id"), "productName", s(p, "productName"), "logo", logo(p),
                    "bannerImg", st.base + "img/find_banner_" + n(b, "id") + ".png", "schemeUrl", scheme(p));
        }).filter(Objects::nonNull).collect(Collectors.toList()));
        on("product/api/product/normal/productZhanyeList", (r, me) -> st.list("zhanye").stream().filter(z -> n(z, "productId") == r.i(0, "productId"))
                .map(z -> o("id", n(z, "id"), "name", s(z, "name"), "scheme", st.base + "page/zhanye/" + n(z, "id"), "productId", n(z, "productId"),
                        "logo", st.base + "img/zhanye_" + n(z, "id") + ".png", "jumpUrl", st.base + "page/zhanye/" + n(z, "id"))).collect(Collectors.toList()));
        on("product/api/product/myProductList", (r, me) -> page(r, myProducts(List.of(me))));
        on("product/api/product/myTeamProductList", (r, me) -> page(r, myProducts(st.team(n(me, "userId")))));
        on("product/api/team/agentsCount", (r, me) -> {
            JsonObject c = teamCounts(st.team(n(me, "userId")));
            return o("allCount", st.team(n(me, "userId")).size(), "dayCount", n(c, "today"), "monthCount", n(c, "monthNum"));
        });
        on("product/api/team/agentCountList", this::agentList);
        on("product/api/team/uplevelUser", (r, me) -> {
            JsonObject up = st.user(n(me, "parentId"));
            return up == null ? null : o("grade", n(up, "grade"), "headImg", s(up, "headImg"), "id", n(up, "userId"), "nickName", s(up, "nickName"),
                    "phone", s(up, "phone"), "regionDesc", s(up, "regionDesc"), "wechatId", s(up, "wechatId"));
        });
        // school
        on("content/api/school/normal/getSchoolHomeData", (r, me) -> st.seed.get("school"));
        on("product/api/college/normal/getHomeCourseList", this::courses);
        on("product/api/college/normal/getShortVideoList", (r, me) -> page(r, st.list("shortVideos").stream().map(v -> o("id", n(v, "id"),
                "coverPath", st.base + "img/video_" + n(v, "id") + ".png", "name", s(v, "name"), "scheme", st.base + "page/video/" + n(v, "id"),
                "headImg", st.base + "img/video_head_" + n(v, "id") + ".png")).collect(Collectors.toList())));
        on("content/api/whaleCircle/normal/getWhaleCircleList", (r, me) -> page(r, st.list("whaleCircle").stream().map(v -> o("id", s(v, "id"),
                "name", s(v, "name"), "scheme", st.base + "page/circle/" + s(v, "id"), "cover", st.base + "img/circle_" + s(v, "id") + ".png")).collect(Collectors.toList())));
        // payment
        on("order/api/college/payForCollege", this::pay);
        on("order/api/college/normal/aliPayCallback", this::payResult);
        on("order/api/college/normal/weChatCallback", this::payResult);
    }

    private void on(String path, H h) { routes.put(path, h); }

    static Fail fail(String msg) { return new Fail(400, msg, null); }

    /** {code, msg, data}, or null when no endpoint has this path. */
    Object[] call(Req r) {
        H h = routes.get(r.path);
        if (h == null) return null;
        int[] forced = st.forced.remove(r.path);
        if (forced != null) return new Object[]{forced[0], st.forcedMsg.remove(r.path), null};
        JsonObject me = caller(r);
        if (me == null && !r.path.contains("/normal/") && !OPEN.contains(r.path)) return new Object[]{20001, "登录已失效，请重新登录", null};
        try {
            return new Object[]{200, "success", h.run(r, me)};
        } catch (Fail f) {
            return new Object[]{f.code, f.getMessage(), f.data};
        }
    }

    /** The calling user: the session of the "token" header; without a token, a known userId (header, else form field). */
    private JsonObject caller(Req r) {
        String token = r.header("token");
        if (!token.isEmpty()) {
            Integer id = st.sessions.get(token);
            return id == null ? null : st.user(id);
        }
        String uid = r.header("userId").isEmpty() ? r.p("userId") : r.header("userId");
        try { return uid.isEmpty() ? null : st.user(Integer.parseInt(uid)); } catch (NumberFormatException e) { return null; }
    }

    // ---------- start-up ----------
    private Object initAll(Req r, JsonObject me) {
        JsonObject review = st.cfg.getAsJsonObject("reviewChannels");
        String source = r.p("source");
        if (review != null && review.has(source) && r.i(0, "code") >= review.get(source).getAsInt()) return 0;
        return st.check;
    }

    private Object appVersion(Req r, JsonObject me) {
        JsonObject v = st.version;
        String mine = r.p("versionName");
        int update;
        if (st.versionUpdateOverride != null) update = st.versionUpdateOverride;
        else if (!mine.isEmpty() && cmpVersion(mine, s(v, "latest")) >= 0) update = 0;
        else if (!mine.isEmpty() && cmpVersion(mine, s(v, "minVersion")) < 0) update = 2;
        else update = n(v, "update");
        return o("url", s(v, "url"), "bgUrl", s(v, "bgUrl"), "versionName", s(v, "latest"), "update", update,
                "downtype", n(v, "downtype"), "title", s(v, "title"), "desc", s(v, "desc"));
    }

    static int cmpVersion(String a, String b) {
        String[] x = a.replaceAll("^\\D+", "").split("\\D+"), y = b.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private Object cacheInfo(Req r, JsonObject me) {
        String uuid = r.p("uuid"), ver = r.p("version");
        JsonObject cc = st.cfg.getAsJsonObject("cacheClear");
        Integer status = st.cacheStatus.get(uuid);
        if (status == null) status = (contains(cc.getAsJsonArray("versions"), ver) || contains(cc.getAsJsonArray("uuids"), uuid)) ? 1 : 0;
        return o("version", ver, "mobileName", r.p("mobileName"), "status", status);
    }

    private static boolean contains(JsonArray a, String v) {
        if (a != null) for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    // ---------- login ----------
    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
    }

    private void useSms(String phone, String code) {
        if (code.isEmpty()) throw fail("请输入短信验证码");
        if (!st.useSms(phone, code)) throw fail("短信验证码错误或已过期");
    }

    private Object phoneCode(Req r, JsonObject me) {
        String phone = r.p("phone"), key = r.p("verifyKey");
        checkPhone(phone);
        if (st.captchaRequired && (!key.isEmpty() || r.i(0, "channel") == 1)) {
            String want = st.captchas.get(key);
            if (want == null) throw fail("图形验证码已失效，请刷新");
            if (!want.equalsIgnoreCase(r.p("verifyCode"))) throw fail("图形验证码错误");
            st.captchas.remove(key);
        }
        String code = st.issueSms(phone);
        // No SMS is sent: the code goes only to standard output, so a local run has to read it
        // from the server log.
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return o("phone", phone, "expireSeconds", 300);
    }

    private JsonObject loginState(int state, JsonObject u, String token, String unionId) {
        return o("state", state, "userId", u == null ? "" : String.valueOf(n(u, "userId")), "token", token, "unionId", unionId);
    }

    /** 200 (state 1) for a user whose profile is complete, 20012 (state 2) while it still needs supplyInfo. */
    private Object loggedIn(JsonObject u, String unionId) {
        String token = st.login(n(u, "userId"));
        if (!b(u, "supplied")) throw new Fail(20012, "请完善个人信息", loginState(2, u, token, unionId));
        return loginState(1, u, token, unionId);
    }

    private Object bindingPhone(Req r, JsonObject me) {
        String phone = r.p("phone"), union = r.p("unionId");
        checkPhone(phone);
        useSms(phone, r.p("smsCode"));
        JsonObject u = st.userBy("phone", phone);
        JsonObject wx = union.isEmpty() ? null : st.pendingWechat.remove(union);
        if (u == null) {
            u = st.newUser(phone);
            if (wx != null) {
                if (!s(wx, "nickname").isEmpty()) u.addProperty("nickName", s(wx, "nickname"));
                if (!s(wx, "headImgUrl").isEmpty()) u.addProperty("headImg", s(wx, "headImgUrl"));
            }
        }
        if (!union.isEmpty()) {
            u.addProperty("unionId", union);
            if (wx != null) u.addProperty("wechatNickName", s(wx, "nickname"));
        }
        return loggedIn(u, union);
    }

    private Object wxLogin(Req r, JsonObject me) {
        JsonObject wx;
        try { wx = JsonParser.parseString(r.p("wechatInfo")).getAsJsonObject(); } catch (RuntimeException e) { throw fail("授权信息无效"); }
        String union = s(wx, "unionid").isEmpty() ? s(wx, "unionId") : s(wx, "unionid");
        if (union.isEmpty()) throw fail("授权信息缺少unionid");
        JsonObject u = st.userBy("unionId", union);
        if (u == null) {
            st.pendingWechat.put(union, wx);
            throw new Fail(20004, "请绑定手机号", o("state", 3, "userId", "", "token", "", "unionId", union));
        }
        return loggedIn(u, union);
    }

    private JsonObject findUser(Req r, JsonObject me) {
        if (me != null) return me;
        JsonObject u = st.userBy("phone", r.p("phone"));
        return u != null ? u : st.userBy("unionId", r.p("unionId"));
    }

    private Object registerForm(Req r, JsonObject me) {
        JsonObject u = findUser(r, me);
        boolean needCode = b(st.cfg, "inviteCodeRequired") && (u == null || (n(u, "parentId") == 0 && !b(u, "supplied")));
        return needCode ? 1 : 0;
    }

    private Object supplyInfo(Req r, JsonObject me) {
        JsonObject u = findUser(r, me);
        if (u == null) throw fail("用户不存在，请先登录");
        String share = r.p("shareCode");
        if (!share.isEmpty()) {
            JsonObject up = st.userBy("registerCode", share);
            if (up == null || up == u) throw fail("邀请码不存在");
            if (n(u, "parentId") == 0) u.addProperty("parentId", n(up, "userId"));
        } else if (b(st.cfg, "inviteCodeRequired") && n(u, "parentId") == 0 && !b(u, "supplied")) throw fail("请填写邀请码");
        if (r.p("name").isEmpty()) throw fail("请填写姓名");
        u.addProperty("name", r.p("name"));
        u.addProperty("nickName", r.p("name"));
        for (String[] f : new String[][]{{"wechatId", "wechatId"}, {"workYear", "workYear"}, {"regionDesc", "regionDesc"}, {"region", "region"},
                {"userType", "userType"}, {"userTypeDesc", "userTypeDesc"}})
            if (!r.p(f[1]).isEmpty()) u.addProperty(f[0], r.p(f[1]));
        if (!r.p("unionId").isEmpty() && s(u, "unionId").isEmpty()) u.addProperty("unionId", r.p("unionId"));
        u.addProperty("supplied", true);
        String token = r.header("token");
        if (!Integer.valueOf(n(u, "userId")).equals(st.sessions.get(token))) token = st.login(n(u, "userId"));
        return loginState(1, u, token, s(u, "unionId"));
    }

    // ---------- account ----------
    private static String shield(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private JsonObject userInfo(JsonObject u) {
        return o("userId", n(u, "userId"), "phone", s(u, "phone"), "shieldPhone", shield(s(u, "phone")), "wechatId", s(u, "wechatId"),
                "nickName", s(u, "nickName"), "headImg", s(u, "headImg"), "androidVersion", s(st.version, "latest"), "region", s(u, "region"),
                "regionDesc", s(u, "regionDesc"), "addTime", s(u, "addTime"), "wechatNickName", s(u, "wechatNickName"),
                "subscribeTime", n(u, "subscribe") == 1 ? s(u, "addTime") : "", "vipDeadLine", s(u, "vipDeadLine"), "isLoginAuth", s(u, "isLoginAuth"),
                "userType", s(u, "userType"), "idCard", s(u, "idCard"), "realName", s(u, "realName"), "userTypeDesc", s(u, "userTypeDesc"),
                "registerCode", s(u, "registerCode"));
    }

    private Object updateUserInfo(Req r, JsonObject me) {
        int changed = 0;
        for (String[] f : new String[][]{{"nickName", "nickName"}, {"region", "region"}, {"headImg", "headImg"}, {"regionDesc", "regionDesc"},
                {"userType", "userType"}, {"userTypeDesc", "userTypeDesc"}, {"wechatId", "weChatId"}}) {
            String v = r.p(f[1]);
            if (!v.isEmpty()) { me.addProperty(f[0], v); changed++; }
        }
        if (changed == 0) throw fail("没有要修改的内容");
        return "修改成功";
    }

    private Object checkUserPhone(Req r, JsonObject me) {
        String phone = r.p("phone");
        if (!phone.equals(s(me, "phone"))) throw fail("手机号与当前账号不一致");
        useSms(phone, r.p("smsCode"));
        me.addProperty("phoneCheckedAt", System.currentTimeMillis());
        return null;
    }

    private void requireRecentCheck(JsonObject me) {
        if (System.currentTimeMillis() - l(me, "phoneCheckedAt") > 10 * 60_000) throw fail("请先验证原手机号");
        me.remove("phoneCheckedAt");
    }

    private Object updateUserPhone(Req r, JsonObject me) {
        String phone = r.p("phone");
        checkPhone(phone);
        JsonObject other = st.userBy("phone", phone);
        if (other != null && other != me) throw fail("该手机号已被注册");
        if (System.currentTimeMillis() - l(me, "phoneCheckedAt") > 10 * 60_000) throw fail("请先验证原手机号");
        useSms(phone, r.p("smsCode"));
        me.remove("phoneCheckedAt");
        me.addProperty("phone", phone);
        return null;
    }

    private Object userLoginAuth(Req r, JsonObject me) {
        String name = r.p("realName"), id = r.p("idCard");
        if (name.isEmpty()) throw fail("请填写真实姓名");
        if (!id.matches("\\d{17}[\\dXx]|\\d{15}")) throw fail("身份证号格式错误");
        useSms(s(me, "phone"), r.p("smsCode"));
        me.addProperty("realName", name);
        me.addProperty("idCard", id.toUpperCase(Locale.ROOT));
        me.addProperty("isLoginAuth", "1");
        return null;
    }

    private Object upload(Req r, JsonObject me) {
        Req.Part f = r.files.stream().filter(x -> !x.filename().isEmpty()).findFirst().orElse(r.files.isEmpty() ? null : r.files.get(0));
        if (f == null || f.data().length == 0) throw fail("没有收到图片");
        String ext = f.filename().matches(".*\\.[A-Za-z0-9]{1,5}$") ? f.filename().substring(f.filename().lastIndexOf('.')).toLowerCase(Locale.ROOT)
                : f.contentType().contains("png") ? ".png" : ".jpg";
        String name = n(me, "userId") + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12) + ext;
        try { Files.write(st.uploadDir.resolve(name), f.data()); } catch (IOException e) { throw new UncheckedIOException(e); }
        return st.base + "files/" + name;
    }

    // ---------- profile ----------
    private JsonArray withUnread(JsonArray tools, JsonObject me) {
        JsonArray a = tools.deepCopy();
        for (JsonElement e : a) if (n(e.getAsJsonObject(), "id") == 27) e.getAsJsonObject().addProperty("message", me == null ? 0 : n(me, "unread"));
        return a;
    }

    private Object plateInfo(Req r, JsonObject me) {
        boolean vip = !s(me, "vipDeadLine").isEmpty() && s(me, "vipDeadLine").compareTo(fmt(System.currentTimeMillis(), "yyyy-MM-dd")) >= 0;
        List<JsonObject> mine = myProducts(List.of(me));
        List<JsonObject> coupons = activeCoupons();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject c : st.list("incomeCards")) {
            boolean coupon = n(c, "type") == 1;
            double amount = coupon ? coupons.stream().mapToDouble(x -> Double.parseDouble(s(x, "amount")) / 100).sum() : mine.stream().mapToInt(x -> n(x, "income")).sum();
            String today = coupon ? null : String.format("%.2f", (double) mine.stream().mapToInt(x -> n(x, "incomeAdd")).sum());
            boolean soon = coupon && coupons.stream().anyMatch(x -> s(x, "cashEnd").compareTo(fmt(System.currentTimeMillis() + 3 * DAY, "yyyy-MM-dd")) <= 0);
            cards.add(o("name", s(c, "name"), "amount", String.format("%.2f", amount), "todayAmount", today, "linkUrl", s(c, "linkUrl"),
                    "type", n(c, "type"), "deadLineToast", soon));
        }
        return o("id", n(me, "userId"), "vipState", vip ? 1 : 0, "message", vip ? "会员有效期至" + s(me, "vipDeadLine") : "开通会员享更多权益",
                "registerCode", s(me, "registerCode"), "vipRenewScheme", s(st.cfg, "vipRenewScheme"), "vipImages", st.cfg.get("vipImages"),
                "openVipImage", s(st.cfg, "openVipImage"), "expirationTime", s(me, "vipDeadLine"), "inComeDataVO", cards,
                "infoComplete", b(me, "supplied") ? 1 : 0, "assistantShow", n(me, "grade") >= 2);
    }

    /** Team members added yesterday, today and this month. */
    private JsonObject teamCounts(List<JsonObject> team) {
        long now = System.currentTimeMillis();
        String today = fmt(now, "yyyy-MM-dd"), yesterday = fmt(now - DAY, "yyyy-MM-dd"), month = fmt(now, "yyyy-MM");
        return o("yesterday", team.stream().filter(u -> s(u, "addTime").startsWith(yesterday)).count(),
                "today", team.stream().filter(u -> s(u, "addTime").startsWith(today)).count(),
                "monthNum", team.stream().filter(u -> s(u, "addTime").startsWith(month)).count());
    }

    private Object card(Req r, JsonObject me) {
        String name = s(me, "name").isEmpty() ? s(me, "nickName") : s(me, "name");
        JsonObject info = o("id", n(me, "userId"), "icon", s(me, "headImg"), "name", name, "workYear", s(me, "workYear"), "introduce", s(me, "introduce"),
                "background", st.base + "img/card_bg.png", "qrcode", st.base + "page/card/" + n(me, "userId"), "phone", s(me, "phone"), "qrcodeType", "1",
                "wxName", s(me, "wechatId"), "serviceId", s(me, "registerCode"), "userTypeDesc", s(me, "userTypeDesc"), "saveStatus", n(me, "cardSaved"),
                "supplyStatus", b(me, "supplied") ? 1 : 2);
        return o("scheme", s(st.cfg, "cardScheme"), "count", n(me, "unread"), "info", info);
    }

    // ---------- lists ----------
    /** PageBean {lastPage, totalRows, pageList} for page pageNum of size pageSize. */
    static JsonObject page(Req r, List<?> all) {
        int page = Math.max(1, r.i(1, "pageNum")), size = Math.max(1, r.i(10, "pageSize"));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return o("lastPage", to >= all.size(), "totalRows", all.size(), "pageList", all.subList(from, to));
    }

    private JsonObject kv(String key, String value) {
        int id;
        try { id = Integer.parseInt(key); } catch (NumberFormatException e) { id = 0; }
        return o("key", key, "value", value, "id", id, "title", value, "name", value);
    }

    private Object articles(Req r, JsonObject me) {
        int type = r.i(0, "typeId");
        return page(r, st.list("articles").stream().filter(a -> type == 0 || n(a, "typeId") == type)
                .map(a -> o("id", n(a, "id"), "baseShareNum", n(a, "baseShareNum") + st.events.stream().filter(e -> s(e, "bizId").equals(s(a, "id"))).count(),
                        "title", s(a, "title"), "covers", st.base + "img/article_" + n(a, "id") + ".png", "scheme", st.base + "page/article/" + n(a, "id")))
                .collect(Collectors.toList()));
    }

    private List<JsonObject> activeCoupons() {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.list("coupons")) {
            long start = now - n(c, "startDaysAgo") * DAY, end = start + n(c, "days") * DAY;
            if (n(c, "status") != 1 || end < now) continue;
            out.add(o("amount", s(c, "amount"), "cashEnd", fmt(end, "yyyy-MM-dd"), "cashName", s(c, "cashName"), "cashNum", n(c, "cashNum"),
                    "cashStart", fmt(start, "yyyy-MM-dd"), "cashType", n(c, "cashType"), "id", n(c, "id"), "lastExchangeCount", n(c, "cashNum"),
                    "productId", n(c, "productId"), "scheme", st.base + "page/coupon/" + n(c, "id"), "simpleDesc", s(c, "simpleDesc"), "status", 1));
        }
        return out;
    }

    private Object couponInfo(Req r, JsonObject me) {
        JsonObject i = st.seed.getAsJsonObject("couponInfo");
        List<String> titles = activeCoupons().stream().map(c -> s(c, "cashName") + " " + num(Double.parseDouble(s(c, "amount")) / 100) + "元，剩余" + n(c, "cashNum") + "张").collect(Collectors.toList());
        return o("titles", titles, "images", i.get("images"), "scheme", s(i, "scheme"), "bannerScheme", s(i, "bannerScheme"));
    }

    private String logo(JsonObject p) { return st.base + "img/product_" + n(p, "id") + ".png"; }

    private String scheme(JsonObject p) { return st.base + "page/product/" + n(p, "id"); }

    private static JsonObject label(String name, String value, String unit, String desc, int type) {
        return o("label", name + value + unit, "value", value, "unit", unit, "desc", desc, "labelType", type, "name", name);
    }

    private static String num(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }

    /** TuiProjectListBean of a product record. */
    private JsonObject product(JsonObject p) {
        int id = n(p, "id");
        String cls = st.list("productClassify").stream().filter(c -> n(c, "childClassif") == n(p, "childClassif")).map(c -> s(c, "classifyName")).findFirst().orElse("");
        int best = st.list("myProducts").stream().filter(m -> n(m, "productId") == id).mapToInt(m -> n(m, "income")).max().orElse(0);
        List<JsonObject> labels = new ArrayList<>(List.of(label("最高额度", num(n(p, "amount") / 10000.0), "万", "额度", 1)));
        if (d(p, "rate") > 0) labels.add(label("年化利率", num(d(p, "rate")), "%", "利率", 2));
        return o("id", id, "childClassif", n(p, "childClassif"), "productName", s(p, "productName"), "logo", logo(p), "scheme", scheme(p),
                "customerDesc", s(p, "customerDesc"), "brokerDesc", s(p, "brokerDesc"), "balanceType", s(p, "balanceType"), "upStatus", n(p, "upStatus"),
                "productStatus", s(p, "productStatus"), "labelList", labels, "productLabelList", List.of(label("分类", cls, "", cls, 3)),
                "showList", List.of(o("label", s(p, "customerDesc")), o("label", s(p, "province"))), "pclassif", s(p, "pclassif"),
                "commission", o("unit", "元", "maxDesc", "最高", "value", String.valueOf(n(p, "commission")), "policy", "单笔佣金"),
                "perAmount", label("人均成交", num(d(p, "perAmount")), "万", "人均成交额", 4),
                "highestAmount", best == 0 ? null : label("累计最高结佣", String.format("%.2f", best / 10000.0), "万", "累计最高结佣", 5));
    }

    private Object hotProducts(Req r, JsonObject me) {
        int type = r.i(0, "typeId");
        return page(r, st.list("products").stream().filter(p -> {
            JsonArray hot = p.getAsJsonArray("hot");
            return hot != null && hot.size() > 0 && (type == 0 || contains(hot, String.valueOf(type)));
        }).map(this::product).collect(Collectors.toList()));
    }

    private static String place(String s) {
        s = s == null ? "" : s.trim();
        return s.isEmpty() || s.equals("全部") || s.equals("全国") || s.startsWith("选择") ? "" : s.replaceAll("(省|市|自治区|特别行政区)$", "");
    }

    private Object classifyProducts(Req r, JsonObject me) {
        int cls = r.i(0, "childClassif");
        String prov = place(r.p("province")), city = place(r.p("city"));
        Predicate<JsonObject> keep = p -> (cls == 0 || n(p, "childClassif") == cls)
                && (prov.isEmpty() || place(s(p, "province")).isEmpty() || place(s(p, "province")).equals(prov))
                && (city.isEmpty() || place(s(p, "city")).isEmpty() || place(s(p, "city")).equals(city));
        Comparator<JsonObject> order = switch (r.i(0, "sort")) {
            case 1 -> Comparator.comparingDouble((JsonObject p) -> d(p, "rate") > 0 ? d(p, "rate") : Double.MAX_VALUE);
            case 2 -> Comparator.comparingDouble((JsonObject p) -> -d(p, "amount"));
            case 3 -> Comparator.comparingDouble((JsonObject p) -> -d(p, "commission"));
            case 4 -> Comparator.comparingDouble((JsonObject p) -> -d(p, "perAmount"));
            case 5 -> Comparator.comparingInt((JsonObject p) -> n(p, "upDaysAgo"));
            default -> Comparator.comparingInt((JsonObject p) -> -n(p, "upStatus")).thenComparingInt(p -> n(p, "id"));
        };
        return page(r, st.list("products").stream().filter(keep).sorted(order).map(this::product).collect(Collectors.toList()));
    }

    /** MyFavorProductBean rows of these users, summed per product. */
    private List<JsonObject> myProducts(List<JsonObject> who) {
        Set<Integer> ids = who.stream().map(u -> n(u, "userId")).collect(Collectors.toSet());
        Map<Integer, JsonObject> sum = new LinkedHashMap<>();
        for (JsonObject m : st.list("myProducts")) {
            JsonObject p = st.byId("products", n(m, "productId"));
            if (!ids.contains(n(m, "userId")) || p == null) continue;
            JsonObject row = sum.computeIfAbsent(n(p, "id"), k -> o("id", k, "income", 0, "incomeAdd", 0, "logo", logo(p), "productName", s(p, "productName"),
                    "scheme", scheme(p), "scheme2", scheme(p) + "/apply", "scheme3", scheme(p) + "/recruit", "recruitingStatus", s(p, "productStatus").equals("1") ? 1 : 0,
                    "recommand", 0, "recommandAdd", 0, "success", 0, "successAdd", 0,
                    "zhanye", st.list("zhanye").stream().filter(z -> n(z, "productId") == k).count()));
            for (String f : new String[]{"income", "incomeAdd", "recommand", "recommandAdd", "success", "successAdd"})
                row.addProperty(f, n(row, f) + n(m, f));
        }
        return new ArrayList<>(sum.values());
    }

    private Object agentList(Req r, JsonObject me) {
        String w = r.p("search");
        String month = fmt(System.currentTimeMillis(), "yyyy-MM");
        List<JsonObject> rows = st.team(n(me, "userId")).stream().filter(u -> w.isEmpty() || s(u, "nickName").contains(w) || s(u, "phone").contains(w)
                || s(u, "wechatId").contains(w)).map(u -> {
            List<JsonObject> t = st.team(n(u, "userId"));
            return o("addTime", s(u, "addTime"), "allAgent", t.size(), "grade", n(u, "grade"), "id", n(u, "userId"),
                    "monthAgent", t.stream().filter(x -> s(x, "addTime").startsWith(month)).count(), "monthAmount", n(u, "monthAmount"),
                    "nickName", s(u, "nickName"), "phone", shield(s(u, "phone")), "wechatId", s(u, "wechatId"), "regionDesc", s(u, "regionDesc"));
        }).collect(Collectors.toList());
        Comparator<JsonObject> order = switch (r.i(1, "sortId")) {
            case 2 -> Comparator.comparingInt(x -> -n(x, "allAgent"));
            case 3 -> Comparator.comparingInt(x -> -n(x, "monthAgent"));
            case 4 -> Comparator.comparingInt(x -> -n(x, "monthAmount"));
            default -> Comparator.comparing((JsonObject x) -> s(x, "addTime")).reversed();
        };
        rows.sort(order);
        return page(r, rows);
    }

    private Object courses(Req r, JsonObject me) {
        int type = r.i(0, "type");
        return st.list("courses").stream().filter(c -> type == 0 || n(c, "type") == type).map(c -> o("id", n(c, "id"),
                "scheme", st.base + "page/course/" + n(c, "id"), "courseName", s(c, "courseName"), "courseDesc", s(c, "courseDesc"),
                "coverUrl", st.base + "img/course_" + n(c, "id") + ".png", "labelName", s(c, "labelName"), "payName", s(c, "payName"),
                "payType", n(c, "payType"), "updatePeriods", n(c, "updatePeriods"), "totalPeriods", n(c, "totalPeriods"),
                "haveLearned", st.events.stream().filter(e -> s(e, "bizId").equals(s(c, "id"))).count(),
                "nowPrice", n(c, "nowPrice"), "labelColor", s(c, "labelColor"))).collect(Collectors.toList());
    }

    // ---------- payment ----------
    private Object pay(Req r, JsonObject me) {
        JsonObject course = st.byId("courses", r.i(-1, "bizId"));
        if (course == null) throw fail("课程不存在");
        String payType = r.p("payType");
        if (payType.isEmpty()) throw fail("请选择支付方式");
        JsonObject order = o("orderId", "SO" + (100000 + st.orders.size() + 1), "bizId", n(course, "id"), "bizType", r.p("bizType"), "payType", payType,
                "couponId", r.p("couponId"), "amount", n(course, "nowPrice"), "status", 0, "userId", n(me, "userId"));
        st.orders.add(order);
        return order;
    }

    /** The order's status as it stands: no payment provider confirms a payment here, so it stays unpaid (0). */
    private Object payResult(Req r, JsonObject me) {
        String id = r.p("orderId");
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            JsonObject o = st.orders.get(i);
            if (id.isEmpty() ? me != null && n(o, "userId") == n(me, "userId") : s(o, "orderId").equals(id)) {
                return o("orderId", s(o, "orderId"), "status", n(o, "status"));
            }
        }
        throw fail("没有找到订单");
    }
}

// Stand-in for the app's backend: computes replies from seed data and requests.
package com.quavira.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 后端替身: 127.0.0.1 上的 JDK HttpServer, 每个回复都由种子数据和请求算出, 请求会修改数据.
 */
public class BackendServer {

    private static final SecureRandom RND = new SecureRandom();
    private static final List<String> INFO = List.of("id", "name", "mobile", "userimg", "companyname");
    private static final List<String> VIP = List.of("mylikes", "uservip", "memberPacke", "callCount", "followCount");

    private final JSONObject data;
    private final HttpServer http;
    /** 有效验证码 / 最后发出的验证码 (按手机号) */
    private final Map<String, String> codes = new ConcurrentHashMap<>(), sent = new ConcurrentHashMap<>();
    /** token -> 用户 id */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Function<Req, JSONObject>> routes = new HashMap<>();
    private final Set<String> needUser = new HashSet<>();

    /** 一次请求: 参数与 token 对应的用户 (可为 null). */
    record Req(Map<String, String> p, JSONObject user) {
        String get(String k) {
            return p.get(k);
        }

        int num(String k, int def) {
            String v = p.get(k);
            return v == null || v.isBlank() ? def : Integer.parseInt(v.trim());
        }
    }

    private BackendServer(int port, String seed) throws IOException {
        data = JSON.parseObject(seed, Feature.OrderedField);
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port, String seedJson) {
        try {
            return new BackendServer(port, seedJson);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** 读取 stubs/server/seed.json (相对工作目录). */
    public static String defaultSeed() {
        try {
            return Files.readString(Path.of("stubs/server/seed.json"), UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public String codeFor(String phone) {
        return sent.get(phone);
    }

    public JSONObject data() {
        return data;
    }

    private void routes() {
        on("POST user/sendVerifyCode", false, r -> {
            String phone = r.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return reply(1, "手机号格式错误", null);
            String code = String.format("%06d", RND.nextInt(1_000_000));
            codes.put(phone, code);
            sent.put(phone, code);
            System.out.println("[sms] " + phone + " " + code);
            return reply(0, "发送成功", null);
        });
        on("POST user/loginByVerifyCode", false, r -> {
            String phone = r.get("phone"), code = r.get("code"), clientId = r.get("clientId");
            if (phone == null || code == null || !code.equals(codes.get(phone))) return ok("-1");
            codes.remove(phone);
            JSONObject u = find("users", "mobile", phone);
            if (u == null) {
                JSONArray users = data.getJSONArray("users");
                if (users == null) data.put("users", users = new JSONArray());
                int id = rows("users").mapToInt(x -> x.getIntValue("id")).max().orElse(0) + 1;
                u = new JSONObject(true).fluentPut("id", id).fluentPut("name", "用户" + phone.substring(7)).fluentPut("mobile", phone);
                users.add(u);
            }
            if (clientId != null && !clientId.isBlank()) u.put("alias", clientId);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u.getString("id"));
            JSONObject info = new JSONObject(true);
            for (String k : INFO) info.put(k, u.get(k));
            return ok(info).fluentPut("token", token);
        });
        on("GET user/getVipInfo", true, r -> {
            Object t = r.user().get("vipType");
            return ok(t == null ? null : new JSONObject().fluentPut("vipType", t));
        });
        on("GET user/selectuservip", true, r -> {
            JSONObject out = ok(null);
            for (String k : VIP) if (r.user().get(k) != null) out.put(k, r.user().get(k));
            return out;
        });
        on("GET user/getAppMsgAccpet", true, r -> {
            Integer a = r.user().getInteger("msgAccept");
            return ok(a == null ? 1 : a);
        });
        on("POST user/setAppMsgAccpet", true, r -> {
            r.user().put("msgAccept", Integer.parseInt(r.get("accept")));
            return ok(r.user().get("msgAccept"));
        });
        on("POST user/unbindAlias", true, r -> {
            boolean rm = r.get("clientId") != null && r.get("clientId").equals(r.user().getString("alias"));
            if (rm) r.user().remove("alias");
            return ok(rm);
        });
        on("GET message/news", false, r -> ok(visible(r).sorted(desc("ct")).limit(r.num("num", Integer.MAX_VALUE)).toList()));
        on("GET message/unreadCount", true, r -> ok(visible(r).filter(m -> m.getIntValue("readStatus") == 0).count()));
        on("GET bidding/topBiddingList", false, r -> ok(rows("biddings")
                .sorted(Comparator.comparingInt(b -> b.getIntValue("status") == 0 ? 0 : 1))
                .limit(r.num("num", Integer.MAX_VALUE)).map(BackendServer::timeLeft).toList()));
        on("GET bidding/biddingList", false, r -> ok(rows("biddings").map(BackendServer::timeLeft).toList()));
        on("GET bidding/getBiddingById", false, r -> {
            JSONObject b = find("biddings", "id", r.get("id"));
            return b == null ? reply(1, "数据不存在", null) : ok(timeLeft(b));
        });
        on("GET company/getCompanyById", false, r -> byId("companies", r, "数据不存在"));
        on("GET home/getCaroByNum", false, r -> ok(rows("banners").limit(r.num("num", Integer.MAX_VALUE)).toList()));
        on("GET goods/selectPublishGoodsList", false, r -> ok(rows("goods").toList()));
        on("GET ship/boatPlateList", false, r -> ok(rows("ships").filter(s -> eq(s, "type", r.get("type"))).toList()));
        on("GET ship/searchShip", false, r -> ok(rows("ships").filter(s -> s.getString("shipName").contains(r.p().getOrDefault("keyword", ""))).toList()));
        on("GET ship/myFleet", true, r -> ok(rows("fleets").filter(f -> eq(f, "userId", r.user().getString("id"))).toList()));
        on("GET news/getArticleTypes", false, r -> ok(rows("articleTypes").filter(t -> eq(t, "module", r.get("module"))).toList()));
        on("GET news/selectArticleTypePage", false, r -> {
            List<JSONObject> all = rows("articles").filter(a -> eq(a, "typeId", r.get("typeId")) && eq(a, "status", r.get("status")))
                    .sorted(desc("createTime")).toList();
            int size = Math.max(1, r.num("pageSize", 10)), no = Math.max(1, r.num("pageNo", 1));
            List<JSONObject> page = all.stream().skip((long) (no - 1) * size).limit(size).toList();
            return ok(new JSONObject(true).fluentPut("list", page).fluentPut("total", all.size()));
        });
        on("GET news/getArticleById", false, r -> byId("articles", r, "文章不存在"));
        on("GET app/version", false, r -> ok(data.get("version")));
    }

    private void on(String key, boolean auth, Function<Req, JSONObject> fn) {
        routes.put(key, fn);
        if (auth) needUser.add(key);
    }

    private void handle(HttpExchange ex) throws IOException {
        JSONObject out;
        try {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            String key = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String uid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            JSONObject user = uid == null ? null : find("users", "id", uid);
            Function<Req, JSONObject> fn = routes.get(key);
            synchronized (this) {
                out = fn == null ? reply(404, "接口不存在", null)
                        : user == null && needUser.contains(key) ? reply(-20, "登录已过期", null)
                        : fn.apply(new Req(p, user));
            }
        } catch (NumberFormatException e) {
            out = reply(1, "参数错误", null);
        } catch (RuntimeException e) {
            out = reply(500, String.valueOf(e), null);
        }
        byte[] b = JSON.toJSONString(out, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private Stream<JSONObject> rows(String k) {
        JSONArray a = data.getJSONArray(k);
        return a == null ? Stream.empty() : a.stream().map(JSONObject.class::cast);
    }

    private JSONObject find(String k, String field, String v) {
        return v == null ? null : rows(k).filter(o -> v.equals(o.getString(field))).findFirst().orElse(null);
    }

    private JSONObject byId(String k, Req r, String missing) {
        JSONObject o = find(k, "id", r.get("id"));
        return o == null ? reply(1, missing, null) : ok(o);
    }

    /** 公共消息加上当前用户的消息 */
    private Stream<JSONObject> visible(Req r) {
        return rows("messages").filter(m -> m.get("userId") == null
                || r.user() != null && m.getString("userId").equals(r.user().getString("id")));
    }

    /** 询价的副本, 加上此刻距截止时间 deelLineTime 的剩余时、分、秒 (已过为 0) */
    private static JSONObject timeLeft(JSONObject b) {
        String t = b.getString("deelLineTime");
        if (t == null) return b;
        long s = Math.max(0, Duration.between(LocalDateTime.now(), LocalDateTime.parse(t.replace(' ', 'T'))).getSeconds());
        return new JSONObject(new LinkedHashMap<>(b)).fluentPut("hour", s / 3600).fluentPut("minute", s / 60 % 60).fluentPut("second", s % 60);
    }

    /** 参数为空时不过滤 */
    private static boolean eq(JSONObject o, String k, String v) {
        return v == null || v.equals(o.getString(k));
    }

    private static Comparator<JSONObject> desc(String k) {
        return Comparator.comparing((JSONObject o) -> String.valueOf(o.get(k))).reversed();
    }

    private static JSONObject reply(int code, String msg, Object d) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", d);
    }

    private static JSONObject ok(Object d) {
        return reply(0, "成功", d);
    }
}

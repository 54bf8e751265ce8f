package com.cydenex.wanwujie.cport.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Test-only stand-in for the app's backend, which can't be had: a small working server on 127.0.0.1
 * that answers every endpoint the app calls (POST /consumer-app/..., JSON in, envelope
 * {code,msg,success,data} out), holding its data in memory, seeded from /data.json. Besides the API it
 * serves placeholder PNGs (/img/*.png), the update package (/download/app.apk), a JS-bridge page
 * (/h5/bridge.html) and a minimal object store for the OSS SDK's PutObject (PUT, then GET back).
 */
public final class MockBackend {
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long SMS_TTL = 5 * 60_000L, TOKEN_TTL = 7 * 24 * 3600_000L;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String base;
    private final JsonObject seed;
    private final Map<String, JsonObject> users, districts, stores, goods, videos, brands, gifts;
    private final List<JsonObject> comments, appraisals;
    private final Map<String, String> cityOfArea = new HashMap<>();
    private final Map<String, Function<Req, Object>> api = new HashMap<>();

    private record Sms(String code, long expires) { }
    private record Session(String userId, long expires) { }

    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Set<String> follows = new LinkedHashSet<>();   // userId|source|bizId
    private final Set<String> praises = new HashSet<>();         // userId|videoId
    private final Set<String> readMsgs = new HashSet<>();        // userId|msgId
    private final List<JsonObject> userGifts = new ArrayList<>();
    private final Map<String, List<LocalDateTime>> receipts = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>(), images = new HashMap<>();
    private int seq = 1000, shareReports;

    /** Binds a free port on 127.0.0.1 and starts serving. */
    public static MockBackend start() {
        try {
            return new MockBackend(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private MockBackend(HttpServer server) {
        this.server = server;
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        seed = JsonParser.parseString(readSeed().replace("{base}", base)).getAsJsonObject();
        users = index("users");
        districts = index("districts");
        stores = index("stores");
        goods = index("goods");
        videos = index("videos");
        brands = index("brands");
        gifts = index("gifts");
        comments = list("comments");
        appraisals = list("appraisals");
        for (JsonObject c : list("cities")) {
            for (JsonElement a : c.getAsJsonArray("areas")) cityOfArea.put(str(a.getAsJsonObject(), "id"), str(c, "id"));
        }
        routes();
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code issued for the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /**
     * Sets the version version/getCurrentAppVersion answers. The app offers the update only when versionCode is above
     * its own; CheckUpdateDialog treats isForce "1" as forced (no "继续使用" button), any other value as optional.
     */
    public synchronized void setAppVersion(int versionCode, String versionName, String isForce) {
        for (JsonObject v : list("appVersions")) {
            v.addProperty("versionCode", versionCode);
            v.addProperty("versionName", versionName);
            v.addProperty("versionNumber", versionName);
            v.addProperty("isForce", isForce);
        }
    }

    private static String readSeed() {
        try (InputStream in = MockBackend.class.getResourceAsStream("/data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Paths.get("stubs/server/data.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private Map<String, JsonObject> index(String key) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject o : list(key)) out.put(str(o, "id"), o);
        return out;
    }

    // ---------------------------------------------------------------- HTTP

    /** Thrown by a handler: answered as an envelope with this code and msg. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final class Req {
        final JsonObject b;
        final Headers h;
        final String user;
        final boolean badToken;

        Req(JsonObject b, Headers h, String user, boolean badToken) {
            this.b = b;
            this.h = h;
            this.user = user;
            this.badToken = badToken;
        }

        String s(String k) {
            JsonElement e = b.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        double d(String k) {
            try {
                return s(k).isEmpty() ? 0 : Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k, int def) {
            try {
                return s(k).isEmpty() ? def : (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need() {
            if (user == null) throw new Fail(1303, "登录已过期,请重新登录");
            return user;
        }
    }

    private synchronized void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String bucket = str(seed.getAsJsonObject("oss"), "bucketName");
            String objectKey = host.startsWith(bucket + ".") ? "/" + bucket + path : path;
            byte[] body = ex.getRequestBody().readAllBytes();
            if (method.equals("POST") && path.startsWith("/consumer-app/") && !host.startsWith(bucket + ".")) {
                send(ex, 200, "application/json;charset=UTF-8", api(path.substring("/consumer-app/".length()), body, ex.getRequestHeaders()));
            } else if (method.equals("PUT")) {
                // This stub stores any PUT under its key without checking the Authorization
                // signature or the STS security token, unlike OSS, which answers 403 to a request
                // it cannot verify.
                objects.put(objectKey, body);
                ex.getResponseHeaders().set("ETag", "\"" + hex(MessageDigest.getInstance("MD5").digest(body)).toUpperCase(Locale.ROOT) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", hex(bytes(12)));
                ex.sendResponseHeaders(200, -1);
            } else if (!method.equals("GET") && !method.equals("HEAD")) {
                send(ex, 405, "text/plain", new byte[0]);
            } else if (objects.containsKey(objectKey)) {
                // Stored objects come back as application/octet-stream whatever Content-Type the
                // PUT carried, unlike OSS, which answers GetObject with the type kept from the
                // upload.
                send(ex, 200, "application/octet-stream", objects.get(objectKey));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", images.computeIfAbsent(path, this::png));
            } else if (path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", zip("README.txt", "placeholder update package"));
            } else if (path.startsWith("/video/")) {
                send(ex, 200, "video/mp4", ("placeholder video " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/h5/bridge.html")) {
                send(ex, 200, "text/html;charset=UTF-8", BRIDGE_HTML.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    /** Runs one API call and wraps its result (or failure) in the envelope both Retrofit layers read. */
    private byte[] api(String name, byte[] raw, Headers h) {
        JsonObject env = new JsonObject();
        try {
            Function<Req, Object> f = api.get(name);
            if (f == null) throw new Fail(404, "接口不存在: " + name);
            JsonElement parsed;
            try {
                parsed = raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            } catch (JsonParseException e) {
                throw new Fail(400, "请求参数格式不正确");
            }
            JsonObject b = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String token = h.getFirst("X-ACCESS-TOKEN");
            String auth = String.valueOf(h.getFirst("Authorization"));
            if ((token == null || token.isEmpty()) && auth.startsWith("Bearer ")) token = auth.substring(7).trim();
            Session s = token == null ? null : tokens.get(token);
            if (s != null && s.expires() < System.currentTimeMillis()) {
                tokens.remove(token);
                s = null;
            }
            Object data = f.apply(new Req(b, h, s == null ? null : s.userId(), s == null && token != null && !token.isEmpty()));
            env.addProperty("code", 200);
            env.addProperty("msg", "success");
            env.addProperty("success", true);
            env.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        } catch (Fail e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
            env.addProperty("success", false);
            env.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("code", 500);
            env.addProperty("msg", "服务器异常");
            env.addProperty("success", false);
            env.add("data", JsonNull.INSTANCE);
        }
        return gson.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // login, user, configuration
        api.put("sendSms", r -> {
            String phone = r.s("phone");
            if (!PHONE.matcher(phone).matches()) throw new Fail(400, "请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1_000_000));
            sms.put(phone, new Sms(code, System.currentTimeMillis() + SMS_TTL));
            lastSms.put(phone, code);
            System.out.println("[MockBackend] SMS code for " + phone + ": " + code);
            return new JsonObject();
        });
        api.put("login", this::login);
        api.put("im/genUserSign", r -> obj("userSign", "sig-" + r.need() + "-" + hex(bytes(8))));
        api.put("logoutAccount", r -> {
            String user = r.need();
            users.remove(user);
            tokens.values().removeIf(s -> s.userId().equals(user));
            return new JsonObject();
        });
        api.put("userInfo", r -> {
            if (r.badToken) r.need();
            JsonObject u = r.user == null ? null : users.get(r.user);
            return u == null ? null : obj("nickName", str(u, "nickName"), "avatar", str(u, "avatar"), "sex", str(u, "sex"),
                    "birthday", str(u, "birthday"), "inviteCode", str(u, "inviteCode"));
        });
        api.put("version/getCurrentAppVersion", r -> list("appVersions").stream().filter(v -> str(v, "type").equals(r.s("type")))
                .max(Comparator.comparingInt(v -> v.get("versionCode").getAsInt())).orElse(null));
        api.put("share/get/share", r -> seed.getAsJsonObject("shares").get(r.s("shareType")));
        api.put("getSysMsg", r -> {
            List<JsonObject> all = list("sysMessages");
            all.sort(Comparator.comparing((JsonObject m) -> str(m, "sendTime")).reversed());
            return page(all, r, m -> obj("msgId", str(m, "id"), "title", str(m, "title"), "content", str(m, "content"),
                    "sendTime", str(m, "sendTime"), "type", str(m, "type"),
                    "readState", r.user != null && !readMsgs.add(r.user + "|" + str(m, "id"))));   // listing marks it read
        });
        api.put("getMsgReadNumByUser", r -> {
            String user = r.need();
            return obj("sysUnreadNum", list("sysMessages").stream().filter(m -> !readMsgs.contains(user + "|" + str(m, "id"))).count(),
                    "commentNum", repliesTo(user).size());
        });
        api.put("getCommentMsg", r -> page(repliesTo(r.need()), r, a -> {
            JsonObject s = stores.get(str(a, "storeId"));
            return obj("msgId", str(a, "id"), "title", str(s, "name"), "content", str(a, "reply"), "sendTime", str(a, "createTime"),
                    "extendBizInfo", obj("appraiseId", str(a, "id"), "appraiseContent", str(a, "content"), "starCount", str(a, "starCount"),
                            "images", str(a, "images"), "imageList", appraisal(a).get("imageList"), "merchantId", str(s, "id"),
                            "merchantName", str(s, "name"), "merchantReplyAvatar", str(s, "logo"), "merchantReplyContent", str(a, "reply")));
        }));
        api.put("oss/getOssToken", r -> {
            r.need();
            return obj("accessKeyId", "STS." + hex(bytes(8)), "accessKeySecret", hex(bytes(16)), "securityToken", hex(bytes(24)),
                    "bucketName", str(seed.getAsJsonObject("oss"), "bucketName"));
        });

        // areas
        api.put("area/positioning", r -> {
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject c : list("cities")) {
                List<JsonObject> entries = new ArrayList<>();
                entries.add(c);
                c.getAsJsonArray("areas").forEach(a -> entries.add(a.getAsJsonObject()));
                for (JsonObject a : entries) {
                    if (str(a, "name").contains(r.s("keyword"))) groups.computeIfAbsent(str(a, "letter"), k -> new JsonArray()).add(area(a));
                }
            }
            JsonArray out = new JsonArray();
            groups.forEach((letter, areas) -> out.add(obj("englishAlphabet", letter, "areaList", areas)));
            return obj("areaList", out);
        });
        api.put("area/searchAreaId", r -> {
            String areaName = r.s("areaName"), cityName = r.s("cityName");
            for (JsonObject c : list("cities")) {
                if (!cityName.isEmpty() && !str(c, "name").equals(cityName)) continue;
                for (JsonElement a : c.getAsJsonArray("areas")) {
                    if (!areaName.isEmpty() && str(a.getAsJsonObject(), "name").equals(areaName)) return area(a.getAsJsonObject());
                }
                if (!cityName.isEmpty()) return area(c);
            }
            throw new Fail(404, "当前地区暂未开通");
        });

        // business districts
        api.put("district/recommend/list", r -> {
            List<JsonObject> all = inCity(new ArrayList<>(districts.values()), r);
            all.sort(Comparator.comparingLong((JsonObject d) -> d.get("totalPrice").getAsLong()).reversed());
            return page(all, r, d -> district(d, r, true));
        });
        api.put("district/near/list", r -> {
            List<JsonObject> all = inCity(new ArrayList<>(districts.values()), r);
            all.sort(Comparator.comparingLong(d -> dist(r, d)));
            return page(all, r, d -> district(d, r, true));
        });
        api.put("district/follow/list", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (String f : follows) {
                String[] p = f.split("\\|");
                if (p[0].equals(r.user) && p[1].equals("MARKETING") && districts.containsKey(p[2])) all.add(districts.get(p[2]));
            }
            Collections.reverse(all);
            return page(inCity(all, r), r, d -> district(d, r, true));
        });
        api.put("district/list", r -> {
            String kw = r.s("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> all = districts.values().stream().filter(d -> str(d, "name").toLowerCase(Locale.ROOT).contains(kw))
                    .sorted(Comparator.comparingLong(d -> dist(r, d))).collect(Collectors.toList());
            return page(all, r, d -> district(d, r, false));
        });
        api.put("district/store/category", r -> {
            Set<String> used = storesOf(r.s("districtId")).stream().map(s -> str(s, "categoryId")).collect(Collectors.toSet());
            return list("categories").stream().filter(c -> used.contains(str(c, "id")))
                    .map(c -> obj("id", str(c, "id"), "categoryId", str(c, "id"), "name", str(c, "name"))).collect(Collectors.toList());
        });
        api.put("district/store/list", r -> {
            String cat = r.s("categoryId");
            List<JsonObject> all = storesOf(r.s("districtId")).stream().filter(s -> cat.isEmpty() || cat.equals(str(s, "categoryId")))
                    .sorted(Comparator.comparingLong(s -> dist(r, s))).collect(Collectors.toList());
            return page(all, r, s -> storeItem(s, r));
        });
        api.put("follow/followUser", r -> {
            String user = r.need(), source = r.s("source"), biz = r.s("bizId");
            boolean known = source.equals("MARKETING") ? districts.containsKey(biz) : source.equals("USER") && users.containsKey(biz);
            if (!known) throw new Fail(404, "关注对象不存在");
            String key = user + "|" + source + "|" + biz;
            boolean now = !follows.remove(key) && follows.add(key);
            return obj("attentionType", now ? "ATTENTION" : "NON_ATTENTION", "message", now ? "关注成功" : "已取消关注");
        });

        // gifts
        api.put("gift/listDistrictStoreGiftPage", r -> {
            JsonObject g = giftOf(r.s("storeId"), r.s("districtId"));
            if (g == null) throw new Fail(404, "该门店暂无礼包");
            return gift(g, r.user);
        });
        api.put("gift/user/saveGift", r -> {
            String user = r.need();
            JsonObject g = gifts.get(r.s("giftId"));
            if (g == null || !str(g, "storeId").equals(r.s("storeId"))) throw new Fail(404, "礼包不存在");
            if (!valid(g)) throw new Fail(400, "礼包已下架或已过期");
            if (claimed(user, str(g, "id"))) throw new Fail(400, "您已领取过该礼包");
            userGifts.add(obj("userGiftId", "ug" + (++seq), "userId", user, "giftId", str(g, "id"), "storeId", str(g, "storeId"),
                    "districtId", str(g, "districtId"), "createTime", now()));
            return new JsonObject();
        });
        api.put("gift/user/listGiftPage", r -> {
            String user = r.need();
            Comparator<JsonObject> near = Comparator.comparingLong(ug -> dist(r, stores.get(str(ug, "storeId"))));
            List<JsonObject> all = userGifts.stream().filter(ug -> str(ug, "userId").equals(user))
                    .sorted("2".equals(r.s("sortWay")) ? near.reversed() : near).collect(Collectors.toList());
            return page(all, r, ug -> {
                JsonObject g = gifts.get(str(ug, "giftId")), s = stores.get(str(ug, "storeId"));
                return obj("userGiftId", str(ug, "userGiftId"), "giftId", str(g, "id"), "giftName", str(g, "name"), "giftDesc", str(g, "desc"),
                        "storeId", str(s, "id"), "storeName", str(s, "name"), "storeLogo", str(s, "logo"));
            });
        });
        api.put("gift/user/getGiftInfo", r -> {
            String user = r.need(), id = r.s("userGiftId");
            JsonObject ug = userGifts.stream().filter(x -> str(x, "userId").equals(user)
                    && (id.isEmpty() ? str(x, "giftId").equals(r.s("giftId")) : str(x, "userGiftId").equals(id))).findFirst()
                    .orElseThrow(() -> new Fail(404, "礼包不存在"));
            List<LocalDateTime> times = new ArrayList<>(receipts.getOrDefault(str(ug, "userGiftId"), List.of()));
            Collections.reverse(times);
            return obj("giftInfo", gift(gifts.get(str(ug, "giftId")), user), "receiveRecord",
                    times.stream().map(t -> obj("receiveState", "1", "receiveTime", t.format(TIME))).collect(Collectors.toList()));
        });
        api.put("gift/user/saveGiftReceive", r -> {
            String user = r.need();
            JsonObject ug = userGifts.stream().filter(x -> str(x, "userId").equals(user) && str(x, "giftId").equals(r.s("giftId")))
                    .findFirst().orElseThrow(() -> new Fail(404, "您尚未领取该礼包"));
            JsonObject g = gifts.get(str(ug, "giftId"));
            if (!valid(g)) throw new Fail(400, "礼包已下架或已过期");
            List<LocalDateTime> times = receipts.computeIfAbsent(str(ug, "userGiftId"), k -> new ArrayList<>());
            LocalDate from = periodStart(g.get("unit").getAsInt());
            long used = times.stream().filter(t -> !t.toLocalDate().isBefore(from)).count();
            int num = g.get("num").getAsInt();
            if (num > 0 && used >= num) throw new Fail(400, "本周期的领取次数已用完");
            times.add(LocalDateTime.now());
            return new JsonObject();
        });

        // stores, brands, goods, search
        api.put("store/base", r -> {
            JsonObject s = need(stores, r.s("storeId"), "门店不存在");
            JsonObject g = giftOf(str(s, "id"), r.s("districtId").isEmpty() ? str(s, "districtId") : r.s("districtId"));
            List<JsonObject> vids = videosOf(str(s, "id"));
            return obj("storeId", str(s, "id"), "storeName", str(s, "name"), "storeLogo", str(s, "logo"),
                    "giftName", g == null ? null : str(g, "name"), "giftDesc", g == null ? null : str(g, "desc"),
                    "videoImage", vids.isEmpty() ? null : str(vids.get(0), "cover"), "videoTotal", vids.size(),
                    "goodsBaseList", page(goodsOf(str(s, "id")), r, gd -> obj("goodsId", str(gd, "id"), "name", str(gd, "name"),
                            "mainImg", mainImg(gd), "guidePrice", money(gd, "guidePrice"), "realPrice", money(gd, "realPrice"))));
        });
        api.put("store/info", r -> {
            JsonObject s = need(stores, r.s("storeId"), "门店不存在"), b = brands.get(str(s, "brandId"));
            boolean other = stores.values().stream().anyMatch(o -> o != s && !str(s, "brandId").isEmpty() && str(o, "brandId").equals(str(s, "brandId")));
            return obj("storeId", str(s, "id"), "storeName", str(s, "name"), "storeLogo", str(s, "logo"), "brandId", str(s, "brandId"),
                    "brandName", b == null ? "" : str(b, "name"), "logoImgPath", b == null ? "" : str(b, "logo"), "information", str(s, "info"),
                    "address", str(s, "address"), "contactPhone", str(s, "phone"), "businessHours", str(s, "hours"), "otherStore", other,
                    "storeIMId", str(s, "id"), "storeType", str(s, "type"));
        });
        api.put("store/otherStore", r -> {
            String brand = r.s("brandId").isEmpty() ? str(need(stores, r.s("storeId"), "门店不存在"), "brandId") : r.s("brandId");
            List<JsonObject> all = stores.values().stream().filter(s -> !brand.isEmpty() && brand.equals(str(s, "brandId")) && !str(s, "id").equals(r.s("storeId")))
                    .sorted(Comparator.comparingLong(s -> dist(r, s))).collect(Collectors.toList());
            return page(all, r, s -> obj("storeId", str(s, "id"), "storeName", str(s, "name"), "storeLogo", str(s, "logo"), "address", str(s, "address"),
                    "distance", dist(r, s), "contactProvinceName", str(s, "province"), "contactCityName", str(s, "city"), "contactAreaName", str(s, "area")));
        });
        api.put("brand/info", r -> {
            JsonObject b = need(brands, r.s("brandId"), "品牌不存在");
            long count = stores.values().stream().filter(s -> str(s, "brandId").equals(str(b, "id"))).count();
            return obj("brandId", str(b, "id"), "brandName", str(b, "name"), "brandLogo", str(b, "logo"), "allowJoin", str(b, "allowJoin"),
                    "minJoinCost", str(b, "minJoinCost"), "maxJoinCost", str(b, "maxJoinCost"), "companyName", str(b, "companyName"),
                    "headOfficeAddress", str(b, "headOfficeAddress"), "storeCount", String.valueOf(count), "information", str(b, "information"),
                    "ascriptionType", str(b, "ascriptionType"), "projectDetail", b.get("projectDetail"));
        });
        api.put("goods/details", r -> {
            JsonObject gd = need(goods, r.s("goodsId"), "商品不存在"), s = stores.get(str(gd, "storeId"));
            // The Dto layer (it sends a timestamp header) reads goodsImgs as media objects, the ApiService layer as strings.
            boolean dto = r.h.getFirst("timestamp") != null;
            JsonArray imgs = new JsonArray(), detail = new JsonArray();
            gd.getAsJsonArray("imgs").forEach(u -> imgs.add(dto ? obj("url", u, "isImage", true) : u));
            gd.getAsJsonArray("detail").forEach(u -> detail.add(obj("url", u, "width", 750, "height", 1000)));
            return obj("goodsId", str(gd, "id"), "name", str(gd, "name"), "title", str(gd, "title"), "realPrice", gd.get("realPrice"),
                    "guidePrice", gd.get("guidePrice"), "salesNum", gd.get("salesNum"), "labels", gd.get("labels"), "goodsImgs", imgs,
                    "goodsDetail", detail, "store", obj("storeId", str(s, "id"), "storeName", str(s, "name"), "storeLogo", str(s, "logo"),
                            "address", str(s, "address"), "contactPhone", str(s, "phone")));
        });
        api.put("goods/list", r -> {
            String kw = r.s("keyWords").toLowerCase(Locale.ROOT);
            List<JsonObject> all = goods.values().stream()
                    .filter(g -> (str(g, "name") + "\n" + str(g, "title")).toLowerCase(Locale.ROOT).contains(kw))
                    .sorted(Comparator.comparingLong(g -> dist(r, stores.get(str(g, "storeId"))))).collect(Collectors.toList());
            return page(all, r, g -> obj("goodsId", str(g, "id"), "name", str(g, "name"), "title", str(g, "title"), "mainImg", mainImg(g),
                    "realPrice", g.get("realPrice"), "storeId", str(g, "storeId"), "storeName", str(stores.get(str(g, "storeId")), "name")));
        });
        api.put("store/searchStore", r -> {
            String kw = r.s("storeName").toLowerCase(Locale.ROOT);
            List<JsonObject> all = stores.values().stream().filter(s -> str(s, "name").toLowerCase(Locale.ROOT).contains(kw))
                    .sorted(Comparator.comparingLong(s -> dist(r, s))).collect(Collectors.toList());
            return page(all, r, s -> {
                List<JsonObject> vids = videosOf(str(s, "id"));
                JsonObject v = vids.isEmpty() ? null : vids.get(0);
                return obj("storeId", str(s, "id"), "storeName", str(s, "name"), "storeLogo", str(s, "logo"), "distance", dist(r, s),
                        "videoId", v == null ? null : str(v, "id"), "dynamicId", v == null ? null : str(v, "id"),
                        "videoImage", v == null ? null : str(v, "cover"),
                        "storeGoodsBaseList", goodsOf(str(s, "id")).stream().limit(3).map(g -> obj("goodsId", str(g, "id"), "name", str(g, "name"),
                                "mainImg", mainImg(g), "realPrice", g.get("realPrice"), "storeId", str(s, "id"), "isNotImage", false)).collect(Collectors.toList()));
            });
        });

        // store evaluations
        api.put("appraise/listAppraise", r -> {
            List<JsonObject> all = appraisals.stream().filter(a -> str(a, "storeId").equals(r.s("bizId"))).collect(Collectors.toList());
            double avg = all.stream().mapToDouble(a -> Double.parseDouble(str(a, "starCount"))).average().orElse(0);
            Collections.reverse(all);
            return obj("appraiseSource", String.format(Locale.ROOT, "%.1f", avg), "listResponse", page(all, r, this::appraisal));
        });
        api.put("appraise/publishedAppraise", r -> {
            String user = r.need();
            JsonObject s = need(stores, r.s("bizId"), "门店不存在");
            if (r.s("content").isEmpty()) throw new Fail(400, "请输入评价内容");
            float star = (float) Math.max(0, Math.min(5, r.s("starCount").isEmpty() ? 5 : r.d("starCount")));
            JsonObject a = obj("id", "ap" + (++seq), "storeId", str(s, "id"), "userId", user, "content", r.s("content"), "images", r.s("images"),
                    "starCount", String.valueOf(star), "money", r.s("money"), "anonymous", "1".equals(r.s("anonymous")) ? "1" : "0",
                    "createTime", now(), "reply", "");
            appraisals.add(a);
            return appraisal(a);
        });

        // short videos
        api.put("video/dynamicList", r -> {
            List<JsonObject> all = new ArrayList<>(videos.values());
            all.sort(Comparator.comparing((JsonObject v) -> !v.get("atTop").getAsBoolean()).thenComparing(NEWEST));
            return page(all, r, v -> video(v, r));
        });
        api.put("video/queryNearbyMedia", r -> {
            List<JsonObject> all = new ArrayList<>(videos.values());
            all.sort(Comparator.comparingLong(v -> dist(r, stores.get(str(v, "storeId")))));
            return page(all, r, v -> video(v, r));
        });
        api.put("video/attentionVideoList", r -> {
            List<JsonObject> all = videos.values().stream().filter(v -> follows.contains(r.user + "|USER|" + str(v, "userId")))
                    .sorted(NEWEST).collect(Collectors.toList());
            return page(all, r, v -> video(v, r));
        });
        api.put("video/storeVideoList", r -> page(videosOf(r.s("storeId")), r, v -> video(v, r)));
        api.put("media/dynamicPraise", r -> {
            String user = r.need();
            JsonObject v = need(videos, r.s("dynamicBizId"), "视频不存在");
            String key = user + "|" + str(v, "id");
            boolean now = !praises.remove(key) && praises.add(key);
            v.addProperty("praiseCount", Math.max(0, v.get("praiseCount").getAsInt() + (now ? 1 : -1)));
            return obj("praised", now);
        });
        api.put("video/dynamicShare", r -> {
            shareReports++;
            JsonObject v = videos.get(r.s("dynamicBizId"));
            if (v != null) v.addProperty("shareCount", v.get("shareCount").getAsInt() + 1);
            return new JsonObject();
        });

        // video comments
        api.put("media/listComment", r -> {
            JsonObject v = need(videos, r.s("dynamicBizId"), "视频不存在");
            List<JsonObject> all = comments.stream().filter(c -> str(c, "videoId").equals(str(v, "id")) && str(c, "rootId").isEmpty())
                    .collect(Collectors.toList());
            Collections.reverse(all);
            return page(all, r, c -> comment(c, v));
        });
        api.put("media/listCommentReplies", r -> {
            List<JsonObject> all = comments.stream().filter(c -> str(c, "rootId").equals(r.s("commentId"))).collect(Collectors.toList());
            Collections.reverse(all);
            return page(all, r, this::reply);
        });
        api.put("media/publishComment", r -> {
            String user = r.need();
            JsonObject v = need(videos, r.s("dynamicBizId"), "视频不存在");
            if (r.s("content").isEmpty()) throw new Fail(400, "请输入评论内容");
            JsonObject c = obj("id", "cm" + (++seq), "videoId", str(v, "id"), "userId", user, "content", r.s("content"), "time", now());
            comments.add(c);
            return comment(c, v);
        });
        api.put("media/publishReply", r -> {
            String user = r.need();
            JsonObject target = comments.stream().filter(c -> str(c, "id").equals(r.s("commentId"))).findFirst()
                    .orElseThrow(() -> new Fail(404, "评论不存在"));
            if (r.s("content").isEmpty()) throw new Fail(400, "请输入回复内容");
            String root = str(target, "rootId").isEmpty() ? str(target, "id") : str(target, "rootId");
            String to = users.containsKey(r.s("toUserId")) ? r.s("toUserId") : str(target, "userId");
            JsonObject c = obj("id", "cm" + (++seq), "videoId", str(target, "videoId"), "userId", user, "content", r.s("content"),
                    "time", now(), "rootId", root, "toUserId", to);
            comments.add(c);
            return reply(c);
        });
        api.put("media/delCommentOrReply", r -> {
            String user = r.need(), id = r.s("bizId");
            JsonObject c = comments.stream().filter(x -> str(x, "id").equals(id)).findFirst().orElseThrow(() -> new Fail(404, "评论不存在"));
            if (!str(c, "userId").equals(user)) throw new Fail(403, "只能删除自己的评论");
            comments.removeIf(x -> x == c || str(x, "rootId").equals(id));
            return new JsonObject();
        });
    }

    private Object login(Req r) {
        String account = r.s("account"), phone;
        if ("1".equals(r.s("loginType"))) {
            if (!PHONE.matcher(account).matches()) throw new Fail(400, "请输入正确的手机号");
            Sms s = sms.get(account);
            if (s == null || s.expires() < System.currentTimeMillis() || !s.code().equals(r.s("code"))) throw new Fail(400, "验证码错误或已过期");
            sms.remove(account);
            phone = account;
        } else if ("3".equals(r.s("loginType"))) {
            // The one-key login stand-in hands the app "onekey-<phone>" where the real service would hand a carrier token.
            phone = account.startsWith("onekey-") ? account.substring(7) : "";
            if (!PHONE.matcher(phone).matches()) throw new Fail(400, "一键登录失败,请使用验证码登录");
        } else {
            throw new Fail(400, "不支持的登录方式");
        }
        JsonObject u = users.values().stream().filter(x -> str(x, "phone").equals(phone)).findFirst().orElse(null);
        if (u == null) {
            String id = "u" + (++seq);
            u = obj("id", id, "phone", phone, "nickName", "用户" + phone.substring(7), "avatar", base + "img/avatar-" + id + ".png",
                    "sex", "1", "birthday", "", "inviteCode", hex(bytes(3)).toUpperCase(Locale.ROOT));
            users.put(id, u);
        }
        String token = hex(bytes(16));
        long expires = System.currentTimeMillis() + TOKEN_TTL;
        tokens.put(token, new Session(str(u, "id"), expires));
        return obj("token", token, "userId", str(u, "id"), "refreshToken", hex(bytes(16)),
                "expiredTime", LocalDateTime.now().plusSeconds(TOKEN_TTL / 1000).format(TIME), "userSign", "");
    }

    // ---------------------------------------------------------------- item shapes

    private JsonObject area(JsonObject a) {
        return obj("id", str(a, "id"), "areaId", str(a, "id"), "areaName", str(a, "name"), "areaCode", str(a, "code"));
    }

    private JsonObject district(JsonObject d, Req r, boolean withStores) {
        List<JsonObject> ss = storesOf(str(d, "id")).stream().sorted(Comparator.comparingLong(s -> dist(r, s))).collect(Collectors.toList());
        Set<String> used = ss.stream().map(s -> str(s, "categoryId")).collect(Collectors.toSet());
        JsonObject o = obj("districtId", str(d, "id"), "districtName", str(d, "name"), "groupId", str(d, "groupId"), "groupName", str(d, "groupName"),
                "totalPrice", d.get("totalPrice").getAsLong(), "distance", dist(r, d),
                "storeLogo", ss.stream().limit(5).map(s -> str(s, "logo")).collect(Collectors.toList()),
                "districtStoreCategory", list("categories").stream().filter(c -> used.contains(str(c, "id")))
                        .map(c -> obj("categoryId", str(c, "id"), "name", str(c, "name"))).collect(Collectors.toList()));
        if (withStores) {
            o.addProperty("attention", follows.contains(r.user + "|MARKETING|" + str(d, "id")));
            o.add("storeList", gson.toJsonTree(ss.stream().limit(3).map(s -> storeItem(s, r)).collect(Collectors.toList())));
        }
        return o;
    }

    private JsonObject storeItem(JsonObject s, Req r) {
        JsonObject g = giftOf(str(s, "id"), str(s, "districtId"));
        return obj("storeId", str(s, "id"), "storeName", str(s, "name"), "storeLogo", str(s, "logo"), "distance", dist(r, s),
                "giftId", g == null ? "" : str(g, "id"), "giftImages", g == null ? "" : str(g, "image"),
                "receiveState", g != null && claimed(r.user, str(g, "id")),
                "goodsList", goodsOf(str(s, "id")).stream().limit(3).map(gd -> obj("goodsId", str(gd, "id"), "goodsName", str(gd, "name"),
                        "goodsImages", mainImg(gd), "goodsPrice", gd.get("realPrice"))).collect(Collectors.toList()),
                "videoList", videosOf(str(s, "id")).stream().limit(1).map(v -> obj("videoId", str(v, "id"), "videoCover", str(v, "cover")))
                        .collect(Collectors.toList()));
    }

    private JsonObject gift(JsonObject g, String user) {
        return obj("giftId", str(g, "id"), "giftName", str(g, "name"), "giftDesc", str(g, "desc"), "districtId", str(g, "districtId"),
                "districtName", str(districts.get(str(g, "districtId")), "name"), "giftPrice", g.get("price"), "giftTotalPrice", g.get("totalPrice"),
                "giftLimit", g.get("limit"), "giftLimitDesc", str(g, "limitDesc"), "giftFrequencyUnit", g.get("unit"),
                "giftFrequencyNum", g.get("num"), "giftBeginTime", str(g, "begin"), "giftEndTime", str(g, "end"), "giftState", g.get("state"),
                "giftDistrictNum", g.get("districtNum"), "receiveState", claimed(user, str(g, "id")));
    }

    private JsonObject appraisal(JsonObject a) {
        boolean anonymous = "1".equals(str(a, "anonymous"));
        JsonObject u = users.get(str(a, "userId"));
        List<String> imgs = new ArrayList<>();
        for (String s : str(a, "images").split(",")) if (!s.trim().isEmpty()) imgs.add(s.trim());
        return obj("appraiserId", str(a, "id"), "bizId", str(a, "storeId"), "userId", str(a, "userId"),
                "nickName", anonymous ? "匿名用户" : str(u, "nickName"), "avatar", anonymous ? null : str(u, "avatar"),
                "content", str(a, "content"), "createTime", str(a, "createTime"), "starCount", str(a, "starCount"),
                "images", str(a, "images"), "imageList", imgs, "videoUrl", str(a, "video").isEmpty() ? null : str(a, "video"),
                "merchantReplyContent", str(a, "reply"));
    }

    private JsonObject video(JsonObject v, Req r) {
        JsonObject s = stores.get(str(v, "storeId")), u = users.get(str(v, "userId"));
        long commentCount = comments.stream().filter(c -> str(c, "videoId").equals(str(v, "id"))).count();
        return obj("videoId", str(v, "id"), "userId", str(v, "userId"), "storeId", str(v, "storeId"), "content", str(v, "content"),
                "cover", str(v, "cover"), "playUrl", str(v, "playUrl"), "widthCover", v.get("width"), "heightCover", v.get("height"),
                "atTop", v.get("atTop"), "status", "1",
                "store", obj("storeId", str(s, "id"), "storeAvatar", str(s, "logo"), "storeName", str(s, "name"), "discounts", "", "distance", dist(r, s)),
                "userInfo", obj("nickName", str(u, "nickName"), "avatar", str(u, "avatar"), "sex", str(u, "sex"), "birthday", str(u, "birthday")),
                "heat", obj("praised", praises.contains(r.user + "|" + str(v, "id")), "attention", follows.contains(r.user + "|USER|" + str(v, "userId")),
                        "praiseCount", String.valueOf(v.get("praiseCount").getAsInt()), "commentCount", String.valueOf(commentCount),
                        "shareCount", String.valueOf(v.get("shareCount").getAsInt())));
    }

    private JsonObject comment(JsonObject c, JsonObject v) {
        JsonObject u = users.get(str(c, "userId"));
        long replies = comments.stream().filter(x -> str(x, "rootId").equals(str(c, "id"))).count();
        return obj("commentId", str(c, "id"), "dynamicBizId", str(c, "videoId"), "userId", str(c, "userId"), "userName", str(u, "nickName"),
                "avatar", str(u, "avatar"), "content", str(c, "content"), "publishTime", str(c, "time"), "replyCount", replies,
                "authorPublish", str(c, "userId").equals(str(v, "userId")), "type", "1");
    }

    private JsonObject reply(JsonObject c) {
        JsonObject u = users.get(str(c, "userId"));
        return obj("commentId", str(c, "id"), "dynamicBizId", str(c, "videoId"), "userId", str(c, "userId"), "userName", str(u, "nickName"),
                "avatar", str(u, "avatar"), "content", str(c, "content"), "publishTime", str(c, "time"),
                "commentUserName", str(users.get(str(c, "toUserId")), "nickName"));
    }

    // ---------------------------------------------------------------- queries and helpers

    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject v) -> str(v, "createTime")).reversed();

    private List<JsonObject> inCity(List<JsonObject> ds, Req r) {
        String city = r.s("cityId");
        return ds.stream().filter(d -> city.isEmpty() || city.equals(str(d, "areaId")) || city.equals(cityOfArea.get(str(d, "areaId"))))
                .collect(Collectors.toList());
    }

    /** The user's appraisals that have a merchant reply, newest first. */
    private List<JsonObject> repliesTo(String user) {
        return appraisals.stream().filter(a -> str(a, "userId").equals(user) && !str(a, "reply").isEmpty())
                .sorted(NEWEST).collect(Collectors.toList());
    }

    private List<JsonObject> storesOf(String districtId) {
        return stores.values().stream().filter(s -> str(s, "districtId").equals(districtId)).collect(Collectors.toList());
    }

    private List<JsonObject> goodsOf(String storeId) {
        return goods.values().stream().filter(g -> str(g, "storeId").equals(storeId)).collect(Collectors.toList());
    }

    private List<JsonObject> videosOf(String storeId) {
        return videos.values().stream().filter(v -> str(v, "storeId").equals(storeId)).sorted(NEWEST).collect(Collectors.toList());
    }

    private JsonObject giftOf(String storeId, String districtId) {
        return gifts.values().stream().filter(g -> str(g, "storeId").equals(storeId) && str(g, "districtId").equals(districtId))
                .findFirst().orElse(null);
    }

    private boolean claimed(String user, String giftId) {
        return user != null && userGifts.stream().anyMatch(ug -> str(ug, "userId").equals(user) && str(ug, "giftId").equals(giftId));
    }

    private static boolean valid(JsonObject g) {
        LocalDate today = LocalDate.now();
        return g.get("state").getAsInt() == 2 && !today.isBefore(LocalDate.parse(str(g, "begin"))) && !today.isAfter(LocalDate.parse(str(g, "end")));
    }

    /** First day of the current gift period: 1 day, 2 week, 3 month, 4 year. */
    private static LocalDate periodStart(int unit) {
        LocalDate today = LocalDate.now();
        switch (unit) {
            case 2: return today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case 3: return today.withDayOfMonth(1);
            case 4: return today.withDayOfYear(1);
            default: return today;
        }
    }

    private static JsonObject need(Map<String, JsonObject> map, String id, String msg) {
        JsonObject o = map.get(id);
        if (o == null) throw new Fail(404, msg);
        return o;
    }

    /** Haversine distance in whole metres from the request's latitude/longitude to the item. */
    private static long dist(Req r, JsonObject o) {
        double lat1 = Math.toRadians(r.d("latitude")), lat2 = Math.toRadians(o.get("lat").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(o.get("lng").getAsDouble() - r.d("longitude"));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(a))));
    }

    /** A 1-based page of the list (pageSize <= 0 means all); past the end the list is empty. */
    private <T> JsonObject page(List<T> all, Req r, Function<T, JsonObject> item) {
        int num = Math.max(1, r.i("pageNum", 1)), size = r.i("pageSize", 20);
        if (size <= 0) size = Math.max(1, all.size());
        int from = (int) Math.min(all.size(), (long) (num - 1) * size), to = Math.min(all.size(), from + size);
        int pages = (all.size() + size - 1) / size;
        return obj("total", all.size(), "pageNum", num, "pageSize", size, "size", to - from, "pages", pages,
                "isFirstPage", num == 1, "isLastPage", num >= pages, "hasNextPage", num < pages,
                "list", all.subList(from, to).stream().map(item).collect(Collectors.toList()));
    }

    /** A JSON object from key/value pairs; null values are left out. */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String mainImg(JsonObject g) {
        return g.getAsJsonArray("imgs").get(0).getAsString();
    }

    private static String money(JsonObject g, String k) {
        return String.format(Locale.ROOT, "%.2f", g.get(k).getAsDouble());
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A solid 64x64 PNG whose colour is derived from the path. */
    private byte[] png(String path) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static byte[] zip(String name, String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry(name));
            z.write(text.getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }

    /** Calls the app's JS bridge (interface egjerJsInterface, callApp({method,callback,params})) and its copy:// links. */
    private static final String BRIDGE_HTML = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>JS bridge</title></head><body>\n"
            + "<button id=\"back\" onclick=\"callApp('back')\">back</button>\n"
            + "<button id=\"backDirect\" onclick=\"window.egjerJsInterface && egjerJsInterface.back()\">back()</button>\n"
            + "<button id=\"token\" onclick=\"callApp('getAppUserToken', 'tokenCallback')\">getAppUserToken</button>\n"
            + "<button id=\"safeArea\" onclick=\"callApp('getSafeAreaParams', 'safeAreaCallback')\">getSafeAreaParams</button>\n"
            + "<button id=\"login\" onclick=\"callApp('login')\">login</button>\n"
            + "<p><a id=\"goBack\" href=\"copy://goBack\">copy://goBack</a> <a id=\"goHome\" href=\"copy://goHome\">copy://goHome</a></p>\n"
            + "<pre id=\"log\"></pre>\n<script>\n"
            + "function log(t) { document.getElementById('log').textContent += t + '\\n'; }\n"
            + "function callApp(method, callback) {\n"
            + "  var msg = JSON.stringify({method: method, callback: callback || '', params: {}});\n"
            + "  if (window.egjerJsInterface) egjerJsInterface.callApp(msg);\n"
            + "  log('callApp ' + msg);\n}\n"
            + "function appCallback(res) { log('appCallback ' + JSON.stringify(res)); }\n"
            + "function getOS(os) { log('getOS ' + os); }\n"
            + "function shareResult(status, os) { log('shareResult ' + status + ' ' + os); }\n"
            + "</script></body></html>\n";
}

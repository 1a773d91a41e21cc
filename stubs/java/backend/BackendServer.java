// Stands in for the app's backend: every URL of http/api/Apis.java that the app calls, the object
// storage that util/oss uploads proof images to (path-style PUT/GET, as the OSS SDK addresses an
// IP endpoint), and the files the app downloads (task images and video, promotion QR, update APK).
// State is kept in memory, seeded from seed.json beside this file; reset() returns to the seed.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    private static final String BUCKET = "zhenxiangle";
    private static final String MOBILE = "^1[3-9]\\d{9}$";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();

    private interface Api {
        JsonObject run(Call c);
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Api> apis = new HashMap<>();
    private final Random random = new Random();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;
    private final ServerSocket front;

    private JsonObject seed;
    private List<JsonObject> users, missions, userMissions, incomes, withdrawals, reviews;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Set<String> stsTokens = new HashSet<>();
    private final Set<String> smsChecked = new HashSet<>();
    private final Map<String, Integer> promoVersions = new HashMap<>();

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] 服务已启动: http://127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }

    /** Starts the server on the port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The last SMS code issued for the mobile (as the SMS would deliver it), or null. */
    public static String smsCode(String mobile) {
        return SMS_CODES.get(mobile);
    }

    private BackendServer(int port) throws IOException {
        routes();
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        front = new ServerSocket(port);
        pool.execute(this::accept);
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() throws IOException {
        front.close();
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized void reset() throws IOException {
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        users = rows("users");
        missions = rows("missions");
        userMissions = rows("userMissions");
        incomes = rows("incomes");
        withdrawals = rows("withdrawals");
        reviews = rows("reviews");
        tokens.clear();
        objects.clear();
        stsTokens.clear();
        smsChecked.clear();
        promoVersions.clear();
        SMS_CODES.clear();
    }

    // The JVM's HttpURLConnection (Volley's stack under Robolectric) sends non-ASCII query bytes
    // raw, which the JDK server rejects, and the JDK server changes the case of header names, while
    // the OSS SDK looks up "ETag" and "x-oss-request-id" as written. This front percent-encodes the
    // request line, puts those two names back, and passes one request per connection.
    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> relay(client));
            } catch (IOException ignored) {
            }
        }
    }

    private void relay(Socket client) {
        try (client; Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            OutputStream out = inner.getOutputStream();
            out.write((encodeTarget(readHead(in, "\n").trim()) + "\r\nConnection: close\r\n").getBytes(ISO_8859_1));
            pool.execute(() -> {
                try {
                    in.transferTo(out);
                } catch (IOException ignored) {
                }
            });
            InputStream back = inner.getInputStream();
            String head = readHead(back, "\r\n\r\n").replace("\r\nEtag:", "\r\nETag:")
                    .replace("\r\nX-oss-request-id:", "\r\nx-oss-request-id:").replace("\r\n\r\n", "\r\nConnection: close\r\n\r\n");
            client.getOutputStream().write(head.getBytes(ISO_8859_1));
            back.transferTo(client.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    private static String readHead(InputStream in, String end) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b = in.read(); b != -1; b = in.read()) {
            sb.append((char) b);
            if (sb.length() >= end.length() && sb.indexOf(end, sb.length() - end.length()) >= 0) {
                break;
            }
        }
        return sb.toString();
    }

    private static String encodeTarget(String requestLine) {
        int a = requestLine.indexOf(' '), b = requestLine.lastIndexOf(' ');
        if (a < 0 || b <= a) {
            return requestLine;
        }
        String target = requestLine.substring(a + 1, b);
        StringBuilder sb = new StringBuilder(requestLine.substring(0, a + 1));
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            boolean escape = c == '%' && (i + 2 >= target.length() || !isHex(target.charAt(i + 1)) || !isHex(target.charAt(i + 2)));
            sb.append(escape || c <= ' ' || c >= 0x7f || "\"#<>\\^`{|}".indexOf(c) >= 0 ? String.format("%%%02X", (int) c) : String.valueOf(c));
        }
        return sb.append(requestLine.substring(b)).toString();
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = decode(ex.getRequestURI().getRawPath(), false);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5), base);
            } else if (path.startsWith("/" + BUCKET + "/")) {
                storage(ex, path);
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
            } else if (path.startsWith("/promo/")) {
                promoQr(ex, path, base);
            } else if (path.startsWith("/help/") || path.startsWith("/share/")) {
                htmlPage(ex, path);
            } else {
                send(ex, 404, "text/plain", "Not Found".getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name, String base) throws IOException {
        Call c = new Call(params(ex.getRequestURI().getRawQuery()), base, ex.getRequestHeaders().getFirst("token"));
        JsonObject reply = new JsonObject();
        try {
            Api api = apis.get(name);
            failIf(api == null, "接口不存在");
            JsonObject data;
            synchronized (this) {
                data = api.run(c);
            }
            reply.addProperty("statusCode", 200);
            reply.addProperty("message", c.msg);
            reply.add("data", data);
            if (c.page != null) {
                reply.add("page", c.page);
            }
        } catch (Fail f) {
            reply.addProperty("statusCode", f.code);
            reply.addProperty("message", f.getMessage());
            reply.add("data", new JsonObject());
        }
        System.out.println("[backend] " + name + " " + c.q + " -> " + reply.get("statusCode") + " " + reply.get("message"));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
    }

    private final class Call {
        final Map<String, String> q;
        final String base;
        final String token;
        String msg = "操作成功";
        JsonObject page;

        Call(Map<String, String> q, String base, String token) {
            this.q = q;
            this.base = base;
            this.token = token;
        }

        String p(String key) {
            return q.getOrDefault(key, "").trim();
        }

        JsonObject me() {
            JsonObject user = byId(users, tokens.get(token));
            if (user == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            return user;
        }

        String url(String path) {
            return path.isEmpty() || path.startsWith("http") ? path : base + "/" + path;
        }

        JsonObject list(String key, List<JsonObject> rows, int size) {
            int index = Math.max(1, toInt(p("pageIndex"), 1));
            int from = Math.min(rows.size(), (index - 1) * size), to = Math.min(rows.size(), from + size);
            page = obj("pageindex", index, "pagesize", size, "total", rows.size(), "hasmore", to < rows.size());
            return obj(key, rows.subList(from, to));
        }
    }

    private void routes() {
        apis.put("Login/GetSmsVerificationCode", c -> {
            String mobile = c.p("mobile");
            failIf(!mobile.matches(MOBILE), "请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            SMS_CODES.put(mobile, code);
            System.out.println("[backend] 短信验证码 " + mobile + ": " + code);
            c.msg = "验证码已发送";
            return new JsonObject();
        });
        apis.put("Login/UserLoginForMobile", c -> {
            String mobile = c.p("mobile");
            checkSms(mobile, c.p("verificationCode"));
            JsonObject user = find(users, "mobile", mobile);
            boolean isReg = user == null;
            if (isReg) {
                user = newUser(c.p("inviteCode"));
                user.addProperty("mobile", mobile);
            }
            c.msg = "登录成功";
            return obj("token", login(user), "isReg", isReg);
        });
        apis.put("Login/UserLoginForWeChat", c -> {
            String wxCode = c.p("wxCode");
            failIf(wxCode.isEmpty(), "微信授权失败");
            JsonObject user = find(users, "weixin", wxCode);
            boolean isReg = user == null;
            if (isReg) {
                user = newUser(c.p("inviteCode"));
                user.addProperty("weixin", wxCode);
                user.addProperty("user_name", "微信用户" + str(user, "id"));
            }
            c.msg = "登录成功";
            return obj("token", login(user), "isReg", isReg);
        });
        apis.put("User/SignOut", c -> {
            tokens.remove(c.token);
            c.msg = "已退出登录";
            return new JsonObject();
        });
        apis.put("User/GetUserInfo", c -> obj("user", userJson(c, c.me())));
        apis.put("User/UpdateUserInfo", c -> {
            JsonObject user = c.me();
            String name = c.p("userName");
            failIf(name.isEmpty() || name.length() > 16, "用户名为1到16个字");
            user.addProperty("user_name", name);
            c.msg = "修改成功";
            return new JsonObject();
        });
        apis.put("User/BindAalipayAccount", c -> {
            JsonObject user = c.me();
            failIf(!str(user, "alipay_account").isEmpty(), "已绑定支付宝，请勿重复绑定");
            setAlipay(user, c.p("realName"), c.p("alipayAccount"));
            user.addProperty("alipay_qrcode", c.p("alipayQrcode"));
            c.msg = "绑定成功";
            return new JsonObject();
        });
        apis.put("User/UpdateAlipay", c -> {
            JsonObject user = c.me();
            failIf(str(user, "alipay_account").isEmpty(), "请先绑定支付宝");
            failIf(user.get("alipay_modify_count").getAsInt() >= 1, "支付宝账号只能修改一次");
            failIf(!smsChecked.remove(str(user, "id")), "请先验证手机号");
            setAlipay(user, c.p("real_name"), c.p("alipay_account"));
            user.addProperty("alipay_modify_count", user.get("alipay_modify_count").getAsInt() + 1);
            c.msg = "修改成功";
            return new JsonObject();
        });
        apis.put("User/SmsVerification", c -> {
            JsonObject user = c.me();
            failIf(str(user, "mobile").isEmpty(), "请先绑定手机号");
            checkSms(str(user, "mobile"), c.p("verificationCode"));
            smsChecked.add(str(user, "id"));
            c.msg = "验证成功";
            return new JsonObject();
        });
        apis.put("User/GetBounsForBindPhoneNumber", c -> {
            JsonObject user = c.me();
            String mobile = c.p("mobile");
            failIf(!str(user, "mobile").isEmpty(), "已绑定手机号");
            failIf(find(users, "mobile", mobile) != null, "该手机号已被绑定");
            checkSms(mobile, c.p("verificationCode"));
            user.addProperty("mobile", mobile);
            double bonus = seed.get("bindPhoneBonus").getAsDouble();
            income(user, "绑定手机号红包", bonus);
            c.msg = "绑定成功，获得红包" + money(bonus) + "元";
            return new JsonObject();
        });
        apis.put("UserWithdraw/CheckUserRealName", c -> {
            JsonObject user = c.me();
            failIf(str(user, "real_name").isEmpty(), "请先绑定支付宝");
            failIf(!str(user, "real_name").equals(c.p("realName")), "姓名与支付宝实名不一致");
            c.msg = "验证通过";
            return new JsonObject();
        });
        apis.put("User/BindInviteCode", c -> {
            JsonObject user = c.me();
            JsonObject inviter = find(users, "inviteCode", c.p("inviteCode"));
            failIf(!str(user, "invitedBy").isEmpty(), "已绑定邀请人");
            failIf(inviter == null, "邀请码不存在");
            failIf(inviter == user || str(inviter, "invitedBy").equals(str(user, "id")), "不能绑定该邀请码");
            user.addProperty("invitedBy", str(inviter, "id"));
            c.msg = "绑定成功";
            return obj("invitePerson", str(inviter, "user_name"));
        });
        apis.put("User/GetUserPromotionCode", c -> {
            JsonObject user = c.me();
            return obj("inviteCode", str(user, "inviteCode"), "androidPromotionCode", promoUrl(c, str(user, "id")));
        });
        apis.put("User/RefreshPromotionCode", c -> {
            String id = str(c.me(), "id");
            promoVersions.merge(id, 1, Integer::sum);
            c.msg = "推广二维码已更新";
            return obj("androidPromotionCode", promoUrl(c, id));
        });
        apis.put("User/GetServiceQQ", c -> obj("serviceQQ", obj("serviceQQ", str(seed, "serviceQQ"))));
        apis.put("User/GetUserTodayCommison", c -> obj("todayIncome", todayIncome(str(c.me(), "id"))));
        apis.put("User/GetUserCertifyLog", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : mine(reviews, str(c.me(), "id"))) {
                JsonObject row = r.deepCopy();
                row.addProperty("certify_img", c.url(str(r, "certify_img")));
                rows.add(row);
            }
            return obj("userCertifyLogList", rows);
        });
        apis.put("User/GetAllUserGroupList", c -> obj("userGroupList", seed.get("groups")));
        apis.put("User/SubmitUserReview", c -> {
            JsonObject user = c.me();
            String img = c.p("certifyImg");
            failIf(!objects.containsKey("/" + BUCKET + "/" + img), "请上传审核图片");
            JsonObject last = latest(reviews, str(user, "id"));
            failIf(last != null && last.get("status").getAsInt() == 1, "您的审核正在进行中，请耐心等待");
            reviews.add(obj("userId", str(user, "id"), "status", 1, "statusTitle", "审核中", "addTime", now(),
                    "remarks", "", "certify_img", BUCKET + "/" + img));
            c.msg = "提交成功，请等待审核";
            return new JsonObject();
        });
        apis.put("Mission/GetMissionList", c -> {
            JsonObject user = byId(users, tokens.get(c.token));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : missions) {
                if (str(m, "call_index").equals(c.p("call_index"))) {
                    rows.add(missionJson(c, m, userMission(user, m)));
                }
            }
            return c.list("missionList", rows, 10);
        });
        apis.put("Mission/GetMissionDetailById", c -> {
            JsonObject m = byId(missions, c.p("id"));
            failIf(m == null, "任务不存在");
            JsonObject user = byId(users, tokens.containsKey(c.token) ? tokens.get(c.token) : c.p("userId"));
            return obj("mission", missionJson(c, m, userMission(user, m)));
        });
        apis.put("Mission/RecieveMissionById", c -> {
            JsonObject user = c.me();
            JsonObject m = byId(missions, c.p("id"));
            failIf(m == null, "任务不存在");
            failIf(userMission(user, m) != null, "您已领取过该任务");
            int limit = m.get("nums_limit").getAsInt(), joined = m.get("join_nums").getAsInt();
            failIf(limit > 0 && joined >= limit, "任务已达上限");
            JsonObject group = group(user);
            int active = 0;
            for (JsonObject um : mine(userMissions, str(user, "id"))) {
                int state = um.get("state").getAsInt();
                active += state == 1 || state == 2 ? 1 : 0;
            }
            if (active >= group.get("taskLimit").getAsInt()) {
                c.msg = "您当前为" + str(group, "title") + "，最多同时进行" + group.get("taskLimit") + "个任务，提交好友数截图审核可升级会员组";
                return obj("isNeedUpgrade", true);
            }
            userMissions.add(obj("id", nextId(userMissions), "userId", str(user, "id"), "missionId", str(m, "id"),
                    "state", 1, "remarks", "", "images", new JsonArray(), "addTime", now()));
            m.addProperty("join_nums", joined + 1);
            c.msg = "领取成功";
            return obj("isNeedUpgrade", false);
        });
        apis.put("Mission/ReviewMission", c -> {
            JsonObject user = c.me();
            JsonObject um = userMission(user, byId(missions, c.p("missionId")));
            failIf(um == null, "请先领取任务");
            failIf(um.get("state").getAsInt() != 1, "该任务已提交审核");
            JsonArray images = new JsonArray();
            for (String key : c.p("reviewImgUrls").split(",")) {
                if (!key.isEmpty()) {
                    failIf(!objects.containsKey("/" + BUCKET + "/" + key), "审核图片不存在，请重新上传");
                    images.add(BUCKET + "/" + key);
                }
            }
            failIf(images.size() == 0, "请上传审核图片");
            um.add("images", images);
            um.addProperty("state", 2);
            c.msg = "提交成功，等待审核";
            return new JsonObject();
        });
        apis.put("Mission/GetUserMissionImages", c -> {
            JsonObject um = byId(userMissions, c.p("userMissionId"));
            failIf(um == null || !str(um, "userId").equals(str(c.me(), "id")), "任务不存在");
            JsonArray urls = new JsonArray();
            um.getAsJsonArray("images").forEach(e -> urls.add(c.url(e.getAsString())));
            return obj("imgUrlList", urls);
        });
        apis.put("Mission/GetMyMission", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject um : mine(userMissions, str(c.me(), "id"))) {
                JsonObject m = byId(missions, str(um, "missionId"));
                if (str(m, "call_index").equals(c.p("callIndex")) && str(um, "state").equals(c.p("status"))) {
                    JsonObject row = missionJson(c, m, um);
                    row.addProperty("add_time", str(um, "addTime"));
                    rows.add(row);
                }
            }
            return c.list("missionList", rows, 10);
        });
        apis.put("Help/GetAllHelpContentList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("help")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("url", c.base + "/help/" + str(row, "id"));
                rows.add(row);
            }
            return c.list("helpList", rows, 10);
        });
        apis.put("MyTeam/GetMyTeam", c -> {
            String id = str(c.me(), "id");
            int level = toInt(c.p("level"), 0);
            failIf(level != 1 && level != 2, "团队层级不正确");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject member : team(id, level)) {
                double rebate = 0;
                for (JsonObject in : mine(incomes, id)) {
                    rebate += str(in, "fromUserId").equals(str(member, "id")) ? in.get("tradeAmount").getAsDouble() : 0;
                }
                rows.add(obj("userName", str(member, "user_name"), "avatar", c.url(str(member, "avatar")),
                        "rebate_count", money(rebate), "add_time", str(member, "regTime"), "layer", String.valueOf(level)));
            }
            return c.list("agentPromoteLogsList", rows, 10);
        });
        apis.put("Cash/GetCashDetailList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject in : mine(incomes, str(c.me(), "id"))) {
                rows.add(obj("remarks", str(in, "remarks"), "addTime", str(in, "addTime"), "tradeAmount", money(in.get("tradeAmount").getAsDouble())));
            }
            return c.list("userAmountLogList", rows, 10);
        });
        apis.put("Cash/UserWithdrawList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : mine(withdrawals, str(c.me(), "id"))) {
                rows.add(obj("serial_no", serialNo(w), "withdrawTime", str(w, "withdrawTime"), "amount", money(w.get("amount").getAsDouble()),
                        "remarks", str(w, "remarks"), "state", str(w, "state")));
            }
            return c.list("withdrawList", rows, 10);
        });
        apis.put("UserWithdraw/GetWithdrawRankingListWithPage", c -> {
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject u : users) {
                double total = withdrawn(str(u, "id"));
                if (total > 0) {
                    ranked.add(obj("userName", str(u, "user_name"), "userAvatar", c.url(str(u, "avatar")), "withdrawTotal", money(total),
                            "effectiveUser", team(str(u, "id"), 1).size(), "total", total));
                }
            }
            ranked.sort((a, b) -> Double.compare(b.get("total").getAsDouble(), a.get("total").getAsDouble()));
            ranked.forEach(r -> r.remove("total"));
            return c.list("withdrawList", ranked, 20);
        });
        apis.put("UserWithdraw/GetWithdrawScrollList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = withdrawals.size() - 1; i >= 0 && rows.size() < 10; i--) {
                JsonObject w = withdrawals.get(i);
                if (!str(w, "state").equals("未通过")) {
                    rows.add(obj("userName", str(byId(users, str(w, "userId")), "user_name"), "amount", money(w.get("amount").getAsDouble())));
                }
            }
            return obj("userWithdrawScrollList", rows);
        });
        apis.put("UserWithdraw/GetWithdrawLimit", c -> {
            List<String> amounts = new ArrayList<>();
            seed.getAsJsonArray("withdrawAmounts").forEach(e -> amounts.add(e.getAsString()));
            return obj("withdrawlimit", String.join(",", amounts));
        });
        apis.put("UserWithdraw/ApplyWithdraw", c -> {
            JsonObject user = c.me();
            double amount = toDouble(c.p("amount"));
            boolean allowed = false;
            for (JsonElement e : seed.getAsJsonArray("withdrawAmounts")) {
                allowed |= e.getAsDouble() == amount;
            }
            failIf(!allowed, "请选择正确的提现金额");
            failIf(str(user, "alipay_account").isEmpty(), "请先绑定支付宝");
            double cash = user.get("cashAmount").getAsDouble();
            failIf(cash < amount, "余额不足");
            user.addProperty("cashAmount", round(cash - amount));
            withdrawals.add(obj("userId", str(user, "id"), "amount", amount, "withdrawTime", now(), "state", "审核中",
                    "remarks", "提现到支付宝 " + str(user, "alipay_account")));
            c.msg = "提现申请已提交，请等待到账";
            return obj("cashAmount", round(cash - amount));
        });
        apis.put("Update/GetUpdateForAndriod", c -> {
            JsonObject v = seed.getAsJsonObject("version");
            failIf(compareVersions(str(v, "android_version"), c.p("version")) <= 0, "已是最新版本");
            byte[] apk = resource(str(v, "file"));
            return obj("updateAndroidInfo", obj("android_version", str(v, "android_version"), "updateDescription", str(v, "updateDescription"),
                    "apkUrl", c.base + "/files/" + str(v, "file"), "android_hash", String.format("%032x", new BigInteger(1, md5(apk)))));
        });
        apis.put("User/GetPrivacyAgreement", c -> obj("regRulesTxt", str(seed, "privacy")));
        apis.put("GetAccessToken", c -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            stsTokens.add(token);
            return obj("assumeRoleResponse", obj("accessKeyId", "STS." + token.substring(0, 16), "accessKeySecret", token.substring(16),
                    "securityToken", token, "expiration", Instant.now().plusSeconds(3600).truncatedTo(ChronoUnit.SECONDS).toString(),
                    "bucketName", BUCKET, "uploadFilePath", "upload", "endpoint", c.base, "host", c.base + "/" + BUCKET + "/"));
        });
    }

    private void storage(HttpExchange ex, String path) throws IOException {
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").substring(8).toUpperCase());
        byte[] body;
        synchronized (this) {
            if (ex.getRequestMethod().equals("PUT")) {
                // Real OSS authorizes a PUT by checking the request's Authorization signature,
                // which is computed with the AccessKeySecret, and it rejects an STS token past its
                // expiration. This stub ignores both the signature and the expiration that
                // GetAccessToken hands out. It stores the body of any PUT whose
                // x-oss-security-token header equals a token issued by GetAccessToken since the
                // last reset().
                if (!stsTokens.contains(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                    ossError(ex, 403, "InvalidAccessKeyId", "The security token you provided is invalid.");
                    return;
                }
                objects.put(path, ex.getRequestBody().readAllBytes());
            }
            body = objects.get(path);
        }
        if (body == null) {
            ossError(ex, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        ex.getResponseHeaders().set("ETag", "\"" + String.format("%032X", new BigInteger(1, md5(body))) + "\"");
        if (ex.getRequestMethod().equals("PUT")) {
            ex.sendResponseHeaders(200, -1);
        } else {
            send(ex, 200, contentType(path), body);
        }
    }

    private void ossError(HttpExchange ex, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId></Error>";
        send(ex, status, "application/xml", xml.getBytes(UTF_8));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] body = name.contains("/") ? null : resource(name);
        if (body == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(UTF_8));
        } else {
            send(ex, 200, contentType(name), body);
        }
    }

    // The promotion QR of /promo/<user id>/<version>.png: the app's download link with the user's
    // invite code, as the install-referral service reads it.
    private synchronized void promoQr(HttpExchange ex, String path, String base) throws IOException {
        JsonObject user = byId(users, path.split("/")[2]);
        if (user == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(UTF_8));
            return;
        }
        String link = base + "/files/" + str(seed.getAsJsonObject("version"), "file") + "?inviteCode=" + str(user, "inviteCode");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private synchronized void htmlPage(HttpExchange ex, String path) throws IOException {
        String id = path.substring(path.lastIndexOf('/') + 1);
        JsonObject item = path.startsWith("/help/") ? byId(rowsOf(seed.getAsJsonArray("help")), id) : byId(missions, id);
        if (item == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(UTF_8));
            return;
        }
        String title = str(item, path.startsWith("/help/") ? "contentTitle" : "title");
        String text = str(item, path.startsWith("/help/") ? "contents" : "share_content");
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private JsonObject userJson(Call c, JsonObject u) {
        String id = str(u, "id");
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "user_name", "mobile", "weixin", "inviteCode", "regTime", "alipay_account", "real_name", "alipay_qrcode"}) {
            o.addProperty(key, str(u, key));
        }
        o.addProperty("avatar", c.url(str(u, "avatar")));
        o.addProperty("invitePerson", str(byId(users, str(u, "invitedBy")), "user_name"));
        o.addProperty("cashAmount", round(u.get("cashAmount").getAsDouble()));
        int first = team(id, 1).size();
        o.addProperty("subordCount", first + team(id, 2).size());
        o.addProperty("promotionCount", first);
        double total = 0;
        for (JsonObject in : mine(incomes, id)) {
            total += in.get("tradeAmount").getAsDouble();
        }
        o.addProperty("totalCommission", round(total));
        o.addProperty("todayCommission", todayIncome(id));
        o.addProperty("androidPromotionCode", promoUrl(c, id));
        o.addProperty("isNeedBindWechat", false);
        o.addProperty("isBindAliPayAccount", !str(u, "alipay_account").isEmpty());
        o.addProperty("isBindMobile", !str(u, "mobile").isEmpty());
        JsonObject review = latest(reviews, id);
        o.addProperty("certifyState", review == null ? 0 : review.get("status").getAsInt());
        o.addProperty("certifyStateTitle", review == null ? "未认证" : str(review, "statusTitle"));
        o.addProperty("serviceQQ", str(seed, "serviceQQ"));
        o.addProperty("groupName", str(group(u), "title"));
        o.addProperty("alipay_modify_count", u.get("alipay_modify_count").getAsInt());
        return o;
    }

    private JsonObject missionJson(Call c, JsonObject m, JsonObject um) {
        JsonObject o = m.deepCopy();
        JsonObject type = seed.getAsJsonObject("missionTypes").getAsJsonObject(str(m, "call_index"));
        o.addProperty("img_url", c.url(str(m, "img_url")));
        o.addProperty("handle_intro", str(type, "handle_intro"));
        o.addProperty("billing_intro", str(type, "billing_intro"));
        o.addProperty("share_link", c.base + "/share/" + str(m, "id"));
        JsonArray album = new JsonArray();
        type.getAsJsonArray("album").forEach(e -> album.add(obj("image_url", c.url(e.getAsString()))));
        o.add("missionAlbumList", album);
        o.addProperty("view_state", 1);
        o.addProperty("isParticipate", um != null);
        o.addProperty("userMissionId", um == null ? "" : str(um, "id"));
        o.addProperty("mission_state", um == null ? 0 : um.get("state").getAsInt());
        o.addProperty("userMissionRemarks", um == null ? "" : str(um, "remarks"));
        return o;
    }

    private JsonObject newUser(String inviteCode) {
        String id = nextId(users);
        JsonObject inviter = find(users, "inviteCode", inviteCode);
        JsonObject user = obj("id", id, "user_name", "用户" + id, "mobile", "", "weixin", "", "avatar", "", "inviteCode", "ZX" + id,
                "invitedBy", inviter == null ? "" : str(inviter, "id"), "groupId", rowsOf(seed.getAsJsonArray("groups")).get(0).get("id"),
                "cashAmount", 0, "regTime", now(), "alipay_account", "", "real_name", "", "alipay_modify_count", 0);
        users.add(user);
        return user;
    }

    private String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(user, "id"));
        return token;
    }

    private void checkSms(String mobile, String code) {
        failIf(code.isEmpty() || !code.equals(SMS_CODES.get(mobile)), "验证码错误");
        SMS_CODES.remove(mobile);
    }

    private void setAlipay(JsonObject user, String realName, String account) {
        failIf(realName.length() < 2, "姓名最少输入两个字");
        failIf(!account.matches(MOBILE) && !account.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$"), "支付宝账号必须为邮箱或手机号");
        user.addProperty("real_name", realName);
        user.addProperty("alipay_account", account);
    }

    private void income(JsonObject user, String remarks, double amount) {
        incomes.add(obj("userId", str(user, "id"), "remarks", remarks, "tradeAmount", amount, "addTime", now()));
        user.addProperty("cashAmount", round(user.get("cashAmount").getAsDouble() + amount));
    }

    private double todayIncome(String userId) {
        double sum = 0;
        for (JsonObject in : mine(incomes, userId)) {
            sum += str(in, "addTime").startsWith(LocalDate.now().toString()) ? in.get("tradeAmount").getAsDouble() : 0;
        }
        return round(sum);
    }

    private double withdrawn(String userId) {
        double sum = 0;
        for (JsonObject w : mine(withdrawals, userId)) {
            sum += str(w, "state").equals("未通过") ? 0 : w.get("amount").getAsDouble();
        }
        return sum;
    }

    private List<JsonObject> team(String userId, int level) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            String inviter = str(u, "invitedBy");
            if (level == 1 ? inviter.equals(userId) : !inviter.isEmpty() && str(byId(users, inviter), "invitedBy").equals(userId)) {
                out.add(u);
            }
        }
        return out;
    }

    private JsonObject group(JsonObject user) {
        List<JsonObject> groups = rowsOf(seed.getAsJsonArray("groups"));
        JsonObject group = byId(groups, str(user, "groupId"));
        return group == null ? groups.get(0) : group;
    }

    private JsonObject userMission(JsonObject user, JsonObject mission) {
        for (JsonObject um : mine(userMissions, str(user, "id"))) {
            if (str(um, "missionId").equals(str(mission, "id"))) {
                return um;
            }
        }
        return null;
    }

    private String promoUrl(Call c, String userId) {
        return c.base + "/promo/" + userId + "/" + promoVersions.getOrDefault(userId, 0) + ".png";
    }

    private String serialNo(JsonObject withdrawal) {
        int index = 0;
        while (withdrawals.get(index) != withdrawal) {
            index++;
        }
        return "TX" + str(withdrawal, "withdrawTime").replaceAll("\\D", "") + (index + 1);
    }

    private List<JsonObject> rows(String key) {
        return rowsOf(seed.getAsJsonArray(key));
    }

    private static List<JsonObject> rowsOf(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** The user's rows, newest first. */
    private static List<JsonObject> mine(List<JsonObject> rows, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (userId != null && str(row, "userId").equals(userId)) {
                out.add(row);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private static JsonObject latest(List<JsonObject> rows, String userId) {
        List<JsonObject> list = mine(rows, userId);
        return list.isEmpty() ? null : list.get(0);
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        return find(rows, "id", id);
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject row : rows) {
            if (value != null && !value.isEmpty() && str(row, key).equalsIgnoreCase(value)) {
                return row;
            }
        }
        return null;
    }

    private static String nextId(List<JsonObject> rows) {
        long max = 0;
        for (JsonObject row : rows) {
            max = Math.max(max, Long.parseLong(str(row, "id")));
        }
        return String.valueOf(max + 1);
    }

    private static void failIf(boolean condition, String message) {
        if (condition) {
            throw new Fail(500, message);
        }
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(decode(pair.substring(0, i), true), decode(pair.substring(i + 1), true));
            }
        }
        return map;
    }

    private static String decode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                bytes.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                bytes.writeBytes(String.valueOf(c == '+' && plusIsSpace ? ' ' : c).getBytes(UTF_8));
            }
        }
        return bytes.toString(UTF_8);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? toInt(x[i], 0) : 0, i < y.length ? toInt(y[i], 0) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static byte[] resource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("files/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String contentType(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
    }
}

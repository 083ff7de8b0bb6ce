// Back-end replacement (test scope): the app's servers on one loopback port, on the JDK's
// com.sun.net.httpserver. Paths are those of the app's base URLs (backend.md §1): /kesb_req/
// (SERVICE_ID envelope), /fly-park/…, /mpay_app/api/app/…, /mpay/api/wap/abcPay/14,
// /jbrArticle/…, /park_service/member/…json, /h5/auth. Every reply is HTTP 200.
package com.lanlatro.epark.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EparkServer {
    public static final String DEMO_MOBILE = "13800138000";
    public static final String DEMO_PASSWORD = "wz123456";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final Accounts accounts = new Accounts();
    final Store store = new Store(this);
    private final Kesb kesb = new Kesb(this);
    private final Fly fly = new Fly(this);

    private EparkServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "epark-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        seedDemo();
    }

    /** 演示账户 13800138000 / wz123456：一辆车在万达广场停车场，余额 100 元，一张停车券 */
    private void seedDemo() {
        Accounts.User u = accounts.create(DEMO_MOBILE, Util.md5(DEMO_PASSWORD));
        u.nick = "演示用户";
        synchronized (store) {
            store.recharged(u.custId, 100, "3");
            store.addCar(u.custId, "苏E12345", "1");
            for (Map<String, String> c : store.giveWelcomeCoupons(u)) {
                c.put("shown", "1");
            }
            store.enter("苏E12345", "WZ0001", System.currentTimeMillis() - 95 * 60000L);
        }
    }

    /** 在 127.0.0.1 上启动；port 为 0 时取空闲端口 */
    public static EparkServer start(int port) {
        try {
            EparkServer s = new EparkServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start server on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- 测试用

    /** 最近发给该手机号的短信验证码（已用过或没有时为 null） */
    public String lastSmsCode(String mobile) {
        return accounts.lastSmsCode(mobile);
    }

    /** 最近发出的图形验证码文字 */
    public String lastCaptchaText() {
        return accounts.lastCaptchaText;
    }

    /** 让所有登录会话失效（下一次请求得到 -42000002） */
    public void expireSessions() {
        accounts.expireSessions();
    }

    /** 开一个账户（密码为明文），返回 cust_id */
    public String addUser(String mobile, String password) {
        return accounts.create(mobile, Util.md5(password)).custId;
    }

    /** 某账户现金余额（元） */
    public double balance(String mobile) {
        Accounts.User u = accounts.byMobile(mobile);
        return u == null ? 0 : store.fund(u.custId, "1");
    }

    /** 给账户充值（元），如线下充值到账 */
    public void credit(String mobile, double yuan) {
        Accounts.User u = accounts.byMobile(mobile);
        if (u != null) {
            store.recharged(u.custId, yuan, "3");
        }
    }

    /** 为账户登记一辆车（如后台录入） */
    public void addCar(String mobile, String carId) {
        store.addCar(accounts.byMobile(mobile).custId, carId, "0");
    }

    /** 发给账户一张停车券（如后台发券），返回券号 */
    public String giveCoupon(String mobile) {
        return store.giveCoupon(accounts.byMobile(mobile), store.couponKinds.get(0)).get("couponcode");
    }

    /** 车辆驶入停车场（入场 minutesAgo 分钟前），返回流水号 */
    public String enterPark(String carId, String parkCode, int minutesAgo) {
        return store.enter(carId, parkCode, System.currentTimeMillis() - minutesAgo * 60000L);
    }

    /** 车辆出场（按流水号）；未缴清的费用留作待补缴 */
    public void leavePark(String serialno) {
        synchronized (store) {
            Map<String, String> o = store.order(serialno);
            o.put("outtime", Util.now());
            o.put("state", "out");
            Map<String, String> car = store.first("car", "car_id", o.get("car_id"));
            if (car != null) {
                car.put("car_parking_status", "0");
            }
        }
    }

    /** 代泊员一侧推进代泊订单状态（2 派单 3 见面 4 停车中 5 停放完毕 8 还车 9 待支付） */
    public void valetStep(String orderId, String status) {
        synchronized (store) {
            store.step(valetOrder(orderId), status, "代泊员更新状态");
        }
    }

    private Map<String, String> valetOrder(String orderId) {
        Map<String, String> o = store.first("valetorder", "id", orderId);
        if (o == null) {
            throw new IllegalArgumentException("no valet order " + orderId);
        }
        return o;
    }

    /** 后台审核共享车位：通过（audit_flag 1），或驳回（2）并写明原因 */
    public void auditSeat(String parkCode, String seatCode, boolean pass, String remark) {
        synchronized (store) {
            Map<String, String> s = store.first("shareseat", "park_code", parkCode, "seat_share_code", seatCode);
            if (s == null) {
                throw new IllegalArgumentException("no seat " + parkCode + "/" + seatCode);
            }
            s.put("audit_flag", pass ? "1" : "2");
            s.put("remark", remark);
        }
    }

    /** 代泊计时从 minutesAgo 分钟前开始（代泊员接车的时刻） */
    public void valetBegan(String orderId, int minutesAgo) {
        synchronized (store) {
            valetOrder(orderId).put("begin", Util.time(System.currentTimeMillis() - minutesAgo * 60000L, "yyyyMMddHHmmss"));
        }
    }

    /** 最近一笔第三方支付订单号（支付宝、微信、农行） */
    public String lastPayOrder() {
        return store.lastPayOrder;
    }

    /** 支付平台通知到账：执行该订单的业务（充值入账、停车费、月卡），返回是否找到待付订单 */
    public boolean confirmPayment(String orderNo) {
        return store.confirmPayment(orderNo);
    }

    /** 某账户的车辆、订单等数据行（只读副本），供测试核对 */
    public List<Map<String, String>> rows(String mobile, String kind) {
        Accounts.User u = accounts.byMobile(mobile);
        return u == null ? java.util.Collections.<Map<String, String>>emptyList() : store.rows(u.custId, kind);
    }

    /** 后台审核通过该账户某车在某停车场的内部车辆认证（83601021 提交的），返回是否找到待审记录 */
    public boolean approveCarAudit(String mobile, String carId, String parkCode) {
        Accounts.User u = accounts.byMobile(mobile);
        synchronized (store) {
            Map<String, String> a = u == null ? null
                    : store.first("audit", "cust_id", u.custId, "car_id", carId.toUpperCase(), "park_code", parkCode, "audit_flag", "0");
            if (a != null) {
                a.put("audit_flag", "1");
            }
            return a != null;
        }
    }

    /** 车位主登记（已审核）并共享一个车位：start/end 为 yyyyMMddHHmmss（share_type 1，一次性），返回共享设置 id */
    public String shareSeat(String mobile, String parkCode, String seatCode, String start, String end) {
        Accounts.User u = accounts.byMobile(mobile);
        synchronized (store) {
            Map<String, String> p = store.parkOrFail(parkCode);
            store.add("shareseat", Util.row("cust_id", u.custId, "login_name", u.mobile, "park_code", parkCode,
                    "park_name", p.get("name"), "seat_share_code", seatCode, "audit_flag", "1", "seat_status", "2",
                    "description", "", "url1", "", "photokey", ""));
            return store.add("schedule", Util.row("cust_id", u.custId, "login_name", u.mobile, "park_code", parkCode,
                    "park_name", p.get("name"), "seat_share_code", seatCode, "share_type", "1", "share_day_array", "",
                    "start_time", start, "end_time", end, "share_state", "1", "seat_desc", "", "url1", "")).get("id");
        }
    }

    /** 会话是否仍有效（退出登录后失效） */
    public boolean sessionOpen(String session) {
        return accounts.sessionUser(session) != null;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String reply;
        String type = "application/json; charset=UTF-8";
        byte[] raw = null;
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] bodyBytes = readAll(ex.getRequestBody());
            String body = new String(bodyBytes, StandardCharsets.UTF_8);
            String cookie = sessionCookie(ex.getRequestHeaders().getFirst("Cookie"));
            if (path.startsWith("/kesb_req")) {
                reply = kesb.handle(body, cookie);
            } else if (path.startsWith("/fly-park/oosFile/uploadFileToOos")) {
                reply = fly.upload(bodyBytes, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (path.startsWith("/fly-park/")) {
                reply = fly.handle(path.substring("/fly-park/".length()), body, cookie);
            } else if (path.startsWith("/mpay_app/api/app/")) {
                reply = fly.pay(path.substring("/mpay_app/api/app/".length()), body);
            } else if (path.startsWith("/mpay/api/wap/abcPay/")) {
                reply = fly.pay("abcPay", body);
            } else if (path.startsWith("/jbrArticle/")) {
                reply = fly.article(path.substring("/jbrArticle/".length()), body);
            } else if (path.startsWith("/park_service/")) {
                reply = fly.legacy(path, query != null ? query : body);
            } else if (path.startsWith("/h5/auth")) {
                reply = fly.h5auth(body);
            } else if (path.startsWith("/files/")) {
                raw = fly.file(path.substring("/files/".length()));
                type = "image/jpeg";
                reply = null;
            } else if (path.endsWith("/law.html") || path.endsWith("/protocal.html") || path.endsWith("/help.html")) {
                // 法律声明、分享协议、使用帮助：纯文本页面
                String title = path.endsWith("/law.html") ? "法律声明及隐私政策" : path.endsWith("/help.html") ? "使用帮助" : "车位分享电子协议";
                type = "text/html; charset=UTF-8";
                reply = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3></body></html>";
            } else if (path.endsWith("main.html") || path.endsWith(".html")) {
                type = "text/html; charset=UTF-8";
                reply = "<html><head><meta charset=\"utf-8\"><title>吴中停车</title></head><body><p>车位认购</p></body></html>";
            } else {
                reply = "{\"code\":404,\"msg\":\"no such path\"}";
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Kesb.envelope("-1", "服务器内部错误", null, null);
        }
        if (raw == null) {
            raw = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, raw.length == 0 ? -1 : raw.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw);
        }
    }

    private static String sessionCookie(String header) {
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith("SESSIONID=")) {
                return p.substring("SESSIONID=".length());
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        EparkServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println(s.getBaseUrl());
        Thread.currentThread().join();
    }
}

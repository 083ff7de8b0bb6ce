// Back-end replacement (test scope): the JSON services beside kesb — fly-park (flat JSON in,
// {"code":200,"msg":"success","data":{..}} out; the SMS code, check-ins, reports, appeals,
// invoices, the multipart image upload), the mpay gateway (pay orders that stay unpaid until
// EparkServer.confirmPayment), the news articles, the legacy park_service trace list and h5/auth.
package com.lanlatro.epark.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlatro.epark.server.Util.Fail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Fly {
    private final EparkServer srv;
    private final Store db;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Fly(EparkServer srv) {
        this.srv = srv;
        this.db = srv.store;
    }

    private static String ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("data", data);
        return EparkServer.GSON.toJson(m);
    }

    private static String fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return EparkServer.GSON.toJson(m);
    }

    /** 充电站应答：{"reCode":200,"reMsg":"success","data":{key:[..]}} */
    private static String charging(String key, List<Map<String, String>> rows) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(key, rows);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reCode", 200);
        m.put("reMsg", "success");
        m.put("data", d);
        return EparkServer.GSON.toJson(m);
    }

    private List<Map<String, String>> piles(String stationId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : db.piles) {
            if (p.get("pileId").equals(stationId)) {
                out.add(p);
            }
        }
        return out;
    }

    private static Map<String, Object> records(List<Map<String, String>> all, Req r) {
        int size = Math.max(1, r.num("size", 10));
        int current = Math.max(1, r.num("current", 1));
        List<Map<String, String>> page = all.subList(Math.min(all.size(), (current - 1) * size),
                Math.min(all.size(), current * size));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("records", new ArrayList<>(page));
        d.put("total", all.size());
        d.put("current", current);
        d.put("size", size);
        return d;
    }

    /** 登录用户（Cookie 会话），custId 参数须与之相同 */
    private Accounts.User user(Req r, String custKey) {
        Accounts.User u = srv.accounts.sessionUser(r.cookieSession);
        if (u == null) {
            throw new Fail("401", "请先登录");
        }
        if (custKey != null && r.has(custKey) && !u.custId.equals(r.get(custKey))) {
            throw new Fail("403", "无权操作其他账户");
        }
        return u;
    }

    String handle(String path, String body, String cookie) {
        Req r = Req.flat(body);
        r.cookieSession = cookie;
        String reply;
        try {
            synchronized (db) {
                reply = route(path, r);
            }
        } catch (Fail f) {
            int code;
            try {
                code = Integer.parseInt(f.code);
            } catch (NumberFormatException e) {
                code = 900;
            }
            reply = fail(code < 0 ? 900 : code, f.getMessage());
        }
        System.out.println("[epark-server] fly-park " + path);
        return reply;
    }

    private String route(String path, Req r) {
        switch (path) {
            case "telecomMas/sendSmsCode": {
                // 应答直接读作 VerifyCodeModel：拒绝时回空文本，客户端提示“请求失败”
                String mobile = r.get("mobileNo").trim();
                if (!srv.accounts.isEncryptionSession(r.get("key")) || !mobile.matches("1\\d{10}")) {
                    return "";
                }
                return ok(srv.accounts.sendSms(mobile));
            }
            case "tParkVisitHistory/insert": {
                Accounts.User u = user(r, "custId");
                Map<String, String> p = db.parkOrFail(r.get("parkCode"));
                Map<String, String> row = Util.row("carId", r.get("carId").toUpperCase(), "car_type", r.get("car_type"),
                        "mobile", r.has("mobile") ? r.get("mobile") : u.mobile, "parkName", p.get("name"),
                        "parkCode", p.get("park_code"), "remarks", r.get("remarks"), "visitState", r.get("visitState"),
                        "visitTime", r.has("visitTime") ? r.get("visitTime") : Util.now(), "custId", u.custId);
                db.add("checkin", row);
                return ok(new LinkedHashMap<>());
            }
            case "tParkVisitHistory/query":
                return ok(records(Store.newest(db.where("checkin", "custId", user(r, "custId").custId)), r));
            case "tParkPeccancyRecords/insert": {
                Accounts.User u = user(r, "cusId");
                if (r.get("carId").trim().isEmpty()) {
                    throw new Fail("500", "车牌号不能为空");
                }
                Map<String, String> row = Util.row("parkName", r.get("parkName"), "parkCode", r.get("parkCode"),
                        "carId", r.get("carId").toUpperCase(), "carColor", r.get("carColor"), "berthNum", "",
                        "desc", r.get("desc"), "imgList", r.get("imgList"), "pdaId", "", "pdaMacAddress", "", "pdaEmpId", "",
                        "cusId", u.custId, "cusIdentId", "", "cusMacAddress", r.get("cusMacAddress"),
                        "peccancyTime", r.get("peccancyTime"), "peccancyOrigin", r.has("peccancyOrigin") ? r.get("peccancyOrigin") : "3",
                        "addTime", Util.now());
                db.add("report", row);
                return ok(new LinkedHashMap<>());
            }
            case "tParkPeccancyRecords/query": {
                Accounts.User u = user(r, "cusId");
                List<Map<String, String>> out = new ArrayList<>();
                long from = Util.parseTime(r.get("startTime"));
                long to = Util.parseTime(r.get("endTime"));
                for (Map<String, String> x : Store.newest(db.where("report", "cusId", u.custId))) {
                    long at = Util.parseTime(x.get("addTime"));
                    if ((!r.has("carId") || x.get("carId").contains(r.get("carId").toUpperCase()))
                            && (!r.has("parkName") || x.get("parkName").contains(r.get("parkName")))
                            && Util.inDays(at, from, to)) {
                        out.add(x);
                    }
                }
                return ok(records(out, r));
            }
            case "tAcctCarFeedback/insert": {
                Accounts.User u = user(r, "custId");
                String car = r.get("carId").trim().toUpperCase();
                if (car.isEmpty()) {
                    return fail(900, "车牌号不能为空");
                }
                if (db.first("appeal", "carId", car, "custId", u.custId, "checkStatus", "0") != null) {
                    return fail(500, "该车辆正在申诉中");
                }
                db.add("appeal", Util.row("carId", car, "carType", r.get("carType"), "custId", u.custId,
                        "name", r.get("name"), "feedbackTime", r.has("feedbackTime") ? r.get("feedbackTime") : Util.now(),
                        "evidenceUrl", r.get("evidenceUrl"), "checkStatus", "0", "checkRemark", ""));
                return ok(new LinkedHashMap<>());
            }
            case "chargeStation/queryStations": {
                // 半径单位同 85101005：1km 对应 1000000；坐标为度
                double lat = r.dbl("lat", 0);
                double lng = r.dbl("lng", 0);
                List<Map<String, String>> out = new ArrayList<>();
                for (Map<String, String> s : db.stations) {
                    double d = Util.distance(lat, lng, Util.dbl(s.get("pileLatitude")), Util.dbl(s.get("pileLongitude")));
                    if (d <= r.dbl("radius", 5000000) / 1000) {
                        Map<String, String> row = new LinkedHashMap<>(s);
                        row.put("distance", String.valueOf(Math.round(d)));
                        row.put("devices_q_num", String.valueOf(piles(s.get("pileId")).size()));
                        out.add(row);
                    }
                }
                return charging("stations", out);
            }
            case "chargeStation/queryPiles":
                return charging("piles", piles(r.get("pileId")));
            case "tParkFeephone/queryByParkCode": {
                db.parkOrFail(r.get("parkCode"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("phoneUrl", "");
                return ok(d);
            }
            case "tParkActivityDiscount/getMemberDiscountByYuE":
            case "registeredForCoupon/getInviteDetailByInviteCustid": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("data", new ArrayList<>());
                return EparkServer.GSON.toJson(m);
            }
            case "invoiceHangTian/queryTCFForOpen": {
                Accounts.User u = user(r, "custId");
                List<Map<String, String>> out = new ArrayList<>();
                for (Map<String, String> t : Store.newest(db.where("trace", "cust_id", u.custId, "digital_code", "02050515"))) {
                    Map<String, String> o = db.first("order", "serialno", t.get("trade_obj_id"));
                    if (o != null && db.first("invoice", "orderNumber", t.get("id")) == null) {
                        out.add(Util.row("orderNumber", t.get("id"), "carId", o.get("car_id"), "inTime", o.get("intime"),
                                "orderTime", t.get("trans_datetime"), "parkName", o.get("parkname"),
                                "parkTime", String.valueOf(db.minutes(o)), "tradeAmount", Util.money(-Util.dbl(t.get("trade_amt"))),
                                "type", "1"));
                    }
                }
                return ok(records(out, r));
            }
            case "invoiceHangTian/queryYKForOpen": {
                Accounts.User u = user(r, "custId");
                List<Map<String, String>> out = new ArrayList<>();
                for (Map<String, String> t : Store.newest(db.where("trace", "cust_id", u.custId, "digital_code", "02050616"))) {
                    Map<String, String> f = db.feeRole(t.get("trade_obj_id"));
                    Map<String, String> c = db.first("card", "fees_roleid", f.get("id"), "cust_id", u.custId);
                    if (db.first("invoice", "orderNumber", t.get("id")) == null) {
                        out.add(Util.row("orderNumber", t.get("id"), "commtype", f.get("role_name"),
                                "startDate", c == null ? "" : c.get("start_date"), "endDate", c == null ? "" : c.get("end_date"),
                                "orderTime", t.get("trans_datetime"), "parkName", db.park(f.get("park_code")).get("name"),
                                "tradeAmount", Util.money(-Util.dbl(t.get("trade_amt"))), "type", "2"));
                    }
                }
                return ok(records(out, r));
            }
            case "invoiceHangTian/open": {
                Accounts.User u = user(r, "custId");
                String[] orders = r.get("orderNumber").split("/");
                double sum = 0;
                for (String no : orders) {
                    Map<String, String> t = db.first("trace", "id", no.trim(), "cust_id", u.custId);
                    if (t == null) {
                        return fail(900, "订单不存在：" + no);
                    }
                    if (db.first("invoice", "orderNumber", no.trim()) != null) {
                        return fail(900, "订单已开票：" + no);
                    }
                    sum -= Util.dbl(t.get("trade_amt"));
                }
                if (r.get("buyerName").trim().isEmpty() && r.get("taitouName").trim().isEmpty()) {
                    return fail(900, "发票抬头不能为空");
                }
                for (String no : orders) {
                    Map<String, String> row = r.fields("invoiceType", "taitouName", "buyerName", "buyerTaxNo", "buyerAddress",
                            "buyerPhone", "buyerBank", "buyerBankAccount");
                    row.put("orderNumber", no.trim());
                    row.put("money", Util.money(sum));
                    row.put("custId", u.custId);
                    db.add("invoice", row);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", 200);
                m.put("msg", "开票成功");
                return EparkServer.GSON.toJson(m);
            }
            case "invoiceHangTian/queryOpened":
                return ok(records(Store.newest(db.where("invoice", "custId", user(r, "custId").custId)), r));
            default:
                return fail(404, "no such service " + path);
        }
    }

    // ---------------------------------------------------------------- 图片上传

    /** multipart/form-data 的 file 部分；应答 data.url */
    String upload(byte[] body, String contentType) {
        String b = contentType == null || !contentType.contains("boundary=") ? null
                : contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        if (b == null) {
            return fail(900, "no file");
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int head = text.indexOf("\r\n\r\n");
        int end = text.indexOf("\r\n--" + b, head);
        if (head < 0 || end < 0) {
            return fail(900, "no file");
        }
        String name = "u" + db.nextId() + ".jpg";
        files.put(name, text.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", srv.getBaseUrl() + "/files/" + name);
        System.out.println("[epark-server] upload " + name);
        return ok(d);
    }

    byte[] file(String name) {
        byte[] f = files.get(name);
        return f == null ? new byte[0] : f;
    }

    // ---------------------------------------------------------------- 支付平台

    /** 建待付订单：支付宝为订单串，微信为 {id,mchId,noncestr,timestamp,sign,...}，农行为 {token} */
    String pay(String path, String body) {
        String reply;
        try {
            synchronized (db) {
                reply = payOrder(path, body);
            }
        } catch (Fail f) {
            reply = "";
        }
        System.out.println("[epark-server] mpay " + path + (reply.isEmpty() ? " -> refused" : ""));
        return reply;
    }

    private String payOrder(String path, String body) {
        String kind;
        String custId;
        double yuan;
        Map<String, String> detail = new LinkedHashMap<>();
        String via = path.startsWith("Wei") ? "2" : path.startsWith("abc") ? "3" : "1";
        detail.put("via", via);
        if (path.endsWith("AlipayApp") && !path.endsWith("ParkingApp") || path.endsWith("WeiXinAppPay")) {
            // 充值：ALI_PAY_MODEL，lbm_param 为到账后执行的 82204006 报文
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            Req lbm = Req.kesb(o.get("lbm_param").getAsString());
            Accounts.User u = srv.accounts.requireSession(lbm.get("g_custsession"));
            if (!u.custId.equals(lbm.get("cust_id"))) {
                throw new Fail("无权操作其他账户");
            }
            kind = "recharge";
            custId = u.custId;
            yuan = Util.dbl(lbm.get("transamount"));
        } else {
            Req r = Req.flat(body);
            if (path.contains("VIPApp")) {
                Map<String, String> f = db.feeRole(r.get("feesrole_id"));
                int n = Math.max(1, r.num("buy_num", 1));
                kind = "card";
                custId = r.get("owner_cust_id");
                yuan = Util.dbl(f.get("month_value")) * n;
                detail.put("car_id", r.get("car_id").toUpperCase());
                detail.put("feesrole_id", f.get("id"));
                detail.put("buy_num", String.valueOf(n));
                detail.put("start_date", r.get("start_date"));
            } else if (path.contains("Escape")) {
                kind = "escape";
                custId = r.get("custId");
                yuan = Util.dbl(r.get("amt"));
                StringBuilder s = new StringBuilder();
                for (String info : r.get("serilno").split("[|,;]")) {
                    if (info.startsWith("P")) {
                        s.append(info).append(',');
                    }
                }
                detail.put("serials", s.toString());
            } else {
                kind = "parking";
                String serial = r.has("serilno") ? r.get("serilno") : r.get("orderNo");
                Map<String, String> o = db.order(serial);
                custId = r.has("cust_id") ? r.get("cust_id") : o.get("cust_id");
                yuan = r.num("amt", 0) / 100.0;
                if (db.left(o) <= 0.001) {
                    throw new Fail("该订单已缴清");
                }
                detail.put("serialno", o.get("serialno"));
                // 同时使用的优惠券：到账时核销
                if (r.has("coupon_code")) {
                    db.usableCoupon(custId, r.get("coupon_code"));
                }
                detail.put("coupon_code", r.get("coupon_code"));
                detail.put("coupon_value", r.get("coupon_value"));
            }
        }
        if (srv.accounts.byId(custId) == null || yuan <= 0) {
            throw new Fail("订单信息不正确");
        }
        String no = db.newPayOrder(kind, custId, yuan, detail);
        if ("2".equals(via)) {
            // The sign here is just the uppercase MD5 of the order number, unlike WeChat Pay,
            // whose app-pay sign is computed over the other returned parameters together with the
            // merchant's API key.
            return EparkServer.GSON.toJson(Util.row("id", "wx" + no, "mchId", "1900000109", "noncestr", Util.token(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Util.md5(no).toUpperCase(),
                    "appId", "wx0000000000000000", "package", "Sign=WXPay", "outTradeNo", no));
        }
        if ("3".equals(via)) {
            return EparkServer.GSON.toJson(Util.row("token", "ABC" + no, "orderNo", no));
        }
        return Kesb.alipayOrder(no, yuan, "吴中停车");
    }

    // ---------------------------------------------------------------- 资讯、旧接口、H5

    String article(String path, String body) {
        Req r = Req.flat(body);
        if (path.startsWith("getDetailById")) {
            for (Map<String, String> n : db.news) {
                if (n.get("id").equals(r.get("id"))) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("content", n.get("content"));
                    d.put("title", n.get("title"));
                    return ok(d);
                }
            }
            return fail(404, "文章不存在");
        }
        // queryByCatid 的应答总带 data.records（客户端直接取用）
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> n : db.news) {
            if (r.matches(n, "catid")) {
                out.add(Util.row("id", n.get("id"), "title", n.get("title"), "inputtime", n.get("inputtime")));
            }
        }
        out.sort((a, b) -> Long.compare(Long.parseLong(b.get("inputtime")), Long.parseLong(a.get("inputtime"))));
        return ok(records(out, r));
    }

    /** GET member/queryMemberTraceList.json：{flag,msg,result:{traces}} */
    String legacy(String path, String query) {
        Req r = Req.form(query);
        Map<String, Object> m = new LinkedHashMap<>();
        Accounts.User u = srv.accounts.byId(r.get("userid"));
        if (!path.endsWith("member/queryMemberTraceList.json") || u == null) {
            m.put("flag", "1");
            m.put("msg", u == null ? "用户不存在" : "no such service");
            return EparkServer.GSON.toJson(m);
        }
        List<Map<String, Object>> traces = new ArrayList<>();
        int start = Math.max(0, r.num("start", 0));
        List<Map<String, String>> all = Store.newest(db.where("trace", "cust_id", u.custId));
        for (int i = start; i < all.size() && traces.size() < 20; i++) {
            Map<String, String> t = all.get(i);
            Map<String, String> o = db.first("order", "serialno", t.get("trade_obj_id"));
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("mtId", t.get("id"));
            x.put("mtCrid", o == null ? "" : o.get("car_id"));
            x.put("mtPrice", Math.round(Util.dbl(t.get("trade_amt")) * 100));
            x.put("mtBalance", Math.round(Util.dbl(t.get("end_bal")) * 100));
            x.put("mtMemberid", u.custId);
            x.put("mtPaydate", t.get("trans_datetime"));
            x.put("mtType", t.get("digital_code"));
            x.put("mtPark", o == null ? "" : o.get("park_code"));
            x.put("mtParkname", o == null ? t.get("digest_name") : o.get("parkname"));
            x.put("mtParkbegin", o == null ? "" : o.get("intime"));
            x.put("mtParkend", o == null ? "" : o.get("outtime"));
            x.put("mtParktime", o == null ? 0 : db.minutes(o));
            traces.add(x);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("traces", traces);
        m.put("flag", "0");
        m.put("msg", "success");
        m.put("result", res);
        return EparkServer.GSON.toJson(m);
    }

    /** POST data=DES(ECB,PKCS5, key "CHANGEME") 十六进制；能解出 JSON 即为 0000 */
    String h5auth(String body) {
        Req r = Req.form(body);
        String code;
        try {
            String hex = r.get("data");
            byte[] raw = new byte[hex.length() / 2];
            for (int i = 0; i < raw.length; i++) {
                raw[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("CHANGEME".getBytes(StandardCharsets.US_ASCII), "DES"));
            JsonParser.parseString(new String(c.doFinal(raw), StandardCharsets.UTF_8)).getAsJsonObject();
            code = "0000";
        } catch (Exception e) {
            code = "0001";
        }
        return "{\"code\":\"" + code + "\"}";
    }
}

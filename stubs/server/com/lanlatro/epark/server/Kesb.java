// Back-end replacement (test scope): the kesb_req dispatcher. Each SERVICE_ID the app sends
// (backend.md §6, and UserAssetsFunction's ids) maps to one handler; handlers registered with
// auth() need a live session (g_custsession or the SESSIONID cookie), else MSG_CODE -42000002.
// Replies are {"ANSWERS":[{"ANS_MSG_HDR":{MSG_CODE,MSG_TEXT,SESSION_ID},"ANS_COMM_DATA":[..]}]},
// every value a string.
package com.lanlatro.epark.server;

import com.lanlatro.epark.server.Util.Fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

final class Kesb {
    interface H {
        List<Map<String, String>> run(Req r);
    }

    private final Map<String, H> open = new HashMap<>();
    private final Map<String, H> auth = new HashMap<>();
    private final Accounts acc;
    private final Store db;

    Kesb(EparkServer srv) {
        this.acc = srv.accounts;
        this.db = srv.store;
        users();
        parks();
        wallet();
        parking();
        cards();
        content();
        share();
        shortShare();
        valet();
    }

    private void open(String id, H h) {
        open.put(id, h);
    }

    private void auth(String id, H h) {
        auth.put(id, h);
    }

    String handle(String body, String cookie) {
        Req r = Req.kesb(body);
        r.cookieSession = cookie;
        String id = r.serviceId;
        H h = open.get(id);
        boolean needSession = h == null;
        if (h == null) {
            h = auth.get(id);
        }
        String reply;
        String code = "0";
        if (h == null) {
            code = "-1";
            reply = envelope(code, "不支持的服务 " + id, null, null);
        } else {
            try {
                synchronized (db) {
                    if (needSession) {
                        r.user = acc.requireSession(r.session());
                    } else {
                        r.user = acc.sessionUser(r.session());
                    }
                    List<Map<String, String>> rows = h.run(r);
                    String session = r.user == null ? "" : r.session();
                    if (rows != null && rows.size() == 1 && rows.get(0).containsKey("session")) {
                        session = rows.get(0).get("session");
                    }
                    reply = envelope("0", "call success!", rows, session);
                }
            } catch (Fail f) {
                code = f.code;
                reply = envelope(f.code, f.getMessage(), null, null);
            }
        }
        System.out.println("[epark-server] kesb " + id + " -> " + code);
        return reply;
    }

    static String envelope(String code, String text, List<Map<String, String>> rows, String session) {
        Map<String, Object> hdr = new LinkedHashMap<>();
        hdr.put("MSG_CODE", code);
        hdr.put("MSG_TEXT", text);
        hdr.put("SESSION_ID", session == null ? "" : session);
        Map<String, Object> ans = new LinkedHashMap<>();
        ans.put("ANS_MSG_HDR", hdr);
        ans.put("ANS_COMM_DATA", rows == null ? Collections.emptyList() : rows);
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("ANSWERS", Collections.singletonList(ans));
        return EparkServer.GSON.toJson(root);
    }

    private static List<Map<String, String>> one(Map<String, String> row) {
        List<Map<String, String>> l = new ArrayList<>();
        l.add(row);
        return l;
    }

    private static List<Map<String, String>> none() {
        return new ArrayList<>();
    }

    private static List<Map<String, String>> ok(String text) {
        return one(Util.row("MSG_CODE", "0", "MSG_TEXT", text));
    }

    /** 只接受自己的数据：cust_id 须为会话用户（空或 0 时取会话用户） */
    private static String self(Req r) {
        String c = r.get("cust_id");
        if (!c.isEmpty() && !"0".equals(c) && !c.equals(r.user.custId)) {
            throw new Fail("无权操作其他账户");
        }
        return r.user.custId;
    }

    private static String need(Req r, String k, String what) {
        String v = r.get(k).trim();
        if (v.isEmpty()) {
            throw new Fail(what + "不能为空");
        }
        return v;
    }

    private Map<String, String> ownCar(Req r, String carId) {
        Map<String, String> car = db.first("car", "car_id", carId.trim().toUpperCase(), "cust_id", r.user.custId);
        if (car == null) {
            throw new Fail("车辆" + carId + "不属于当前账户");
        }
        return car;
    }

    // ================================================================ 用户

    private void users() {
        open("82101062", r -> {
            String[] c = acc.captcha();
            return one(Util.row("code", c[0], "key", c[1]));
        });
        open("82101060", r -> one(Util.row("session", acc.encryptionSession())));
        open("82101015", r -> {
            String mobile = need(r, "mobileno", "手机号");
            if (!acc.smsKeyValid(mobile, r.get("datatype"), r.get("key"))) {
                throw new Fail("session error");
            }
            return one(acc.sendSms(mobile));
        });
        open("82101003", r -> one(acc.login(r)));
        open("82101030", r -> {
            Map<String, String> row = acc.register(r);
            if ("0".equals(row.get("already_reg"))) {
                Accounts.User u = acc.byId(row.get("cust_id"));
                db.message(u.custId, "注册成功，欢迎使用吴中停车！新用户停车券已放入您的卡包。");
                db.giveWelcomeCoupons(u);
            }
            return one(row);
        });
        open("82101021", r -> one(acc.reset(r)));
        open("82101061", r -> {
            boolean isNew = acc.byMobile(r.get("mobileno").trim()) == null;
            Map<String, String> row = acc.bind(r);
            if (isNew) {
                db.giveWelcomeCoupons(acc.byId(row.get("cust_id")));
            }
            return one(row);
        });
        open("82101035", r -> one(acc.byWx(need(r, "wxno", "微信标识"))));
        auth("82101006", r -> {
            Accounts.User u = acc.byId(self(r));
            return one(acc.userRow(u));
        });
        auth("82101007", r -> {
            Accounts.User u = acc.byId(self(r));
            acc.modify(u, r);
            for (Map<String, String> g : db.regions) {
                if (g.get("region_code").equals(u.regionCode)) {
                    u.regionName = g.get("regionname");
                }
            }
            return ok("修改成功");
        });
        auth("82101012", r -> {
            r.user.pushId = r.get("push_android_deviceid");
            return none();
        });
        auth("82101010", r -> {
            acc.closeSession(r.session());
            return none();
        });
        auth("87103001", r -> {
            List<Map<String, String>> all = Store.newest(db.where("msg", "cust_id", self(r)));
            all.addAll(Store.newest(db.notices));
            return Util.page(all, r);
        });
        auth("81706001", r -> {
            Map<String, String> row = new LinkedHashMap<>();
            for (String k : r.data.keySet()) {
                if (!k.startsWith("g_")) {
                    row.put(k, r.get(k));
                }
            }
            row.put("cust_id", r.user.custId);
            row.put("suggest_status", "0");
            row.put("check_status", "0");
            row.put("set_oper_id", "");
            row.put("set_datetime", "");
            row.put("remark", "");
            row.put("last_datetime", Util.now());
            if (row.get("content") == null || row.get("content").trim().isEmpty()) {
                throw new Fail("反馈内容不能为空");
            }
            db.add("feedback", row);
            return one(Util.row("id", row.get("id")));
        });
        auth("81706002", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> f : Store.newest(db.where("feedback", "cust_id", r.user.custId))) {
                if (r.matchesOrZero(f, "type") && r.matches(f, "suggest_status")) {
                    out.add(f);
                }
            }
            return Util.page(out, r);
        });
    }

    // ================================================================ 停车场、区域、收藏、评论

    private void parks() {
        open("85101005", r -> {
            double lat = r.dbl("lat", 0) / 1e6;
            double lng = r.dbl("lng", 0) / 1e6;
            // radius 的单位：界面上 1km 对应 1000000
            double radius = r.dbl("radius", 5000000) / 1000;
            String type = r.get("is_ptype");
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> p : db.parks) {
                Map<String, String> row = db.parkRow(p, lat, lng);
                if (Util.dbl(row.get("distance")) > radius
                        || ("1".equals(type) || "2".equals(type)) && !type.equals(p.get("ptype"))
                        || "1".equals(r.get("share_state")) && !"1".equals(p.get("share_state"))
                        || "1".equals(r.get("appointflag")) && !"1".equals(p.get("appointflag"))
                        || "1".equals(r.get("issupport")) && !"1".equals(p.get("appointflag"))
                        || r.has("name") && !(p.get("name") + p.get("address")).contains(r.get("name"))) {
                    continue;
                }
                out.add(row);
            }
            byDistance(out);
            return Util.page(out, r);
        });
        H byName = r -> {
            double lat = r.dbl("lat", 0) / 1e6;
            double lng = r.dbl("lng", 0) / 1e6;
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> p : db.parks) {
                if ((p.get("name").contains(r.get("name")) || p.get("address").contains(r.get("name")))
                        && (!"1".equals(r.get("membercarflag")) || "1".equals(p.get("membercarflag")))) {
                    out.add(db.parkRow(p, lat, lng));
                }
            }
            byDistance(out);
            return Util.page(out, r);
        };
        open("85101010", byName);
        open("85101006", byName);
        open("85101004", r -> {
            if (!r.has("park_code")) {
                // 可办月卡的停车场
                List<Map<String, String>> out = new ArrayList<>();
                for (Map<String, String> p : db.parks) {
                    if ("1".equals(p.get("membercarflag"))) {
                        out.add(db.parkRow(p, 0, 0));
                    }
                }
                return Util.page(out, r);
            }
            return one(db.parkRow(db.parkOrFail(r.get("park_code")), 0, 0));
        });
        open("81101002", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> g : db.regions) {
                out.add(Util.row("region_code", g.get("region_code"), "regionname", g.get("regionname"),
                        "lat", Util.micro(g.get("lat")), "lng", Util.micro(g.get("lng"))));
            }
            return out;
        });
        open("81101035", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> a : db.areas) {
                if (a.get("region_code").equals(r.get("region_code"))) {
                    out.add(Util.row("business_code", a.get("business_code"), "businessname", a.get("businessname"),
                            "lat", Util.micro(a.get("lat")), "lng", Util.micro(a.get("lng"))));
                }
            }
            return out;
        });
        open("85101504", r -> new ArrayList<>(db.cities));
        open("81001014", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> p : db.params) {
                if (r.matches(p, "param_code")) {
                    out.add(Util.row("param_name_en", p.get("param_name_en"), "cval", p.get("cval")));
                }
            }
            return out;
        });
        open("83601051", r -> {
            double lat = r.dbl("lat", 0) / 1e6;
            double lng = r.dbl("lng", 0) / 1e6;
            double dist = r.dbl("distance", 1000);
            int pay = 0;
            int share = 0;
            for (Map<String, String> p : db.parks) {
                if (Util.distance(lat, lng, Util.dbl(p.get("lat")), Util.dbl(p.get("lng"))) <= dist) {
                    pay++;
                    share += "1".equals(p.get("share_state")) ? db.where("schedule", "park_code", p.get("park_code")).size() : 0;
                }
            }
            return one(Util.row("pay_cnt", pay, "share_cnt", share));
        });
        open("86101008", r -> {
            Map<String, String> p = db.parkOrFail(r.get("park_code"));
            return one(Util.row("cartype", "0", "index_id", p.get("id"), "freetime", p.get("freetime"), "t_limit", "0",
                    "d_type", "3", "d_begin", "000000", "d_end", "235959", "d_once", "0", "d_limit", p.get("daycap"),
                    "d_price1", p.get("price"), "d_price2", "0", "d_price3", "0", "d_price4", "0",
                    "d_unittime1", "60", "d_unittime2", "60", "d_unittime3", "60", "d_unittime4", "60",
                    "d_cycletime1", "1440", "d_cycletime2", "0", "d_cycletime3", "0", "d_cycletime4", "0",
                    "n_type", "0", "n_begin", "000000", "n_end", "000000", "n_once", "0", "n_limit", "0",
                    "n_price1", "0", "n_price2", "0", "n_price3", "0", "n_price4", "0",
                    "n_unittime1", "60", "n_unittime2", "60", "n_unittime3", "60", "n_unittime4", "60",
                    "n_cycletime1", "0", "n_cycletime2", "0", "n_cycletime3", "0", "n_cycletime4", "0"));
        });
        open("86101007", r -> {
            Map<String, String> p = db.parkOrFail(r.get("park_code"));
            return one(Util.row("id", p.get("id"), "cycle", "1440", "gracetime", "15"));
        });
        open("82303022", r -> new ArrayList<>(db.where("parkphoto", "object_id", r.get("object_id"))));
        open("87103004", r -> {
            List<Map<String, String>> all = Store.newest(db.where("comment", "park_id", db.parkOrFail(r.get("park_id")).get("id")));
            for (Map<String, String> c : all) {
                c.put("comment_cnt", String.valueOf(all.size()));
            }
            return Util.page(all, r);
        });
        auth("87103003", r -> {
            Map<String, String> p = db.parkOrFail(r.get("park_id"));
            need(r, "content", "评论内容");
            db.add("comment", Util.row("cust_id", r.user.custId, "park_id", p.get("id"), "park_code", p.get("park_code"),
                    "score1", r.get("score1"), "score2", r.get("score2"), "score3", r.get("score3"),
                    "content", r.get("content"), "comment_time", Util.now(), "cust_name", r.user.nick));
            return ok("评论成功");
        });
        auth("87104001", r -> {
            Map<String, String> p = db.parkOrFail(r.get("collect_id"));
            if (db.first("fav", "cust_id", r.user.custId, "collect_id", p.get("id")) != null) {
                throw new Fail("已收藏该停车场");
            }
            Map<String, String> f = db.add("fav", Util.row("cust_id", r.user.custId, "collect_id", p.get("id"),
                    "collecttype", "1"));
            return one(Util.row("id", f.get("id")));
        });
        auth("87104002", r -> {
            Map<String, String> f = db.first("fav", "id", r.get("id"), "cust_id", r.user.custId);
            if (f == null) {
                f = db.first("fav", "collect_id", r.get("id"), "cust_id", r.user.custId);
            }
            if (f == null) {
                throw new Fail("收藏不存在");
            }
            db.t("fav").remove(f);
            return ok("取消收藏成功");
        });
        auth("87104003", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> f : Store.newest(db.where("fav", "cust_id", r.user.custId))) {
                Map<String, String> p = db.park(f.get("collect_id"));
                if (!r.matchesOrZero(f, "collect_id")) {
                    continue;
                }
                out.add(Util.row("id", f.get("id"), "cust_id", f.get("cust_id"), "collect_id", p.get("id"),
                        "name", p.get("name"), "address", p.get("address"), "park_code", p.get("park_code"),
                        "feelevel", p.get("feelevel"), "photokey", "", "score", p.get("score"),
                        "lat", Util.micro(p.get("lat")), "lng", Util.micro(p.get("lng"))));
            }
            return Util.page(out, r);
        });
    }

    private static void byDistance(List<Map<String, String>> l) {
        l.sort(Comparator.comparingDouble(m -> Util.dbl(m.get("distance"))));
    }

    // ================================================================ 资产、流水、充值、优惠券

    private void wallet() {
        H assets = r -> {
            String c = self(r);
            List<Map<String, String>> out = new ArrayList<>();
            for (String type : new String[] {"1", "4"}) {
                Map<String, String> a = db.asset(c, type);
                if (r.matches(a, "assets_type", "security_account_code")) {
                    out.add(new LinkedHashMap<>(a));
                }
            }
            return out;
        };
        auth("82204003", assets);
        auth("82204001", r -> {
            String type = r.has("assets_type") ? r.get("assets_type") : "1";
            String c = self(r);
            double bal = "0".equals(type) ? db.fund(c, "1") + db.fund(c, "4") : db.fund(c, type);
            return one(Util.row("assets_type", type, "fundbal", Util.money(bal), "fundavl", Util.money(bal)));
        });
        auth("82204002", r -> one(Util.row("assets_type", "3", "fundbal", "-1", "fundavl", "-1")));
        auth("82204004", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            long from = Util.parseTime(r.get("start_time"));
            long to = Util.parseTime(r.get("end_time"));
            for (Map<String, String> t : Store.newest(db.where("trace", "cust_id", self(r)))) {
                long at = Util.parseTime(t.get("trans_datetime"));
                if (r.matches(t, "assets_type", "digital_code", "trade_obj_type")
                        && queryType(r.get("query_type"), t.get("digital_code"))
                        && Util.inDays(at, from, to)) {
                    out.add(t);
                }
            }
            return Util.page(out, r);
        });
        auth("82204005", r -> {
            Map<String, String> rec = db.first("recharge", "id", r.get("trade_obj_id"), "cust_id", r.user.custId);
            return rec == null ? none() : one(rec);
        });
        auth("87401005", r -> {
            Map<String, String> t = db.first("trace", "trade_obj_id", r.get("trade_obj_id"), "cust_id", r.user.custId);
            if (t == null) {
                return none();
            }
            Map<String, String> o = db.first("order", "serialno", t.get("trade_obj_id"));
            return one(Util.row("commname", t.get("digest_name"), "commprovider", t.get("commprovider"),
                    "cust_name", t.get("cust_name"), "description", t.get("description"), "eleccouponAmt",
                    o == null ? "0.00" : o.get("coupon"), "inphoto", "", "order_number", t.get("trade_obj_id"),
                    "ordertime", t.get("trans_datetime"), "outphoto", "", "problem", t.containsKey("problem") ? t.get("problem") : "",
                    "recvmobile", r.user.mobile, "recvname", r.user.nick,
                    "recvtime", o == null ? t.get("recvtime") : o.get("outtime").isEmpty() ? t.get("trans_datetime") : o.get("outtime"),
                    "sendtime", o == null ? t.get("sendtime") : o.get("intime"),
                    "tradeamount", t.get("trade_amt"), "tradenumber", t.get("id"),
                    "usingobj", o == null ? "" : o.get("car_id")));
        });
        auth("82204007", r -> {
            for (Map<String, String> t : db.where("trace", "trade_obj_id", r.get("trade_obj_id"), "cust_id", r.user.custId)) {
                t.put("problem", r.get("problem"));
                t.put("remark", r.get("problemDesc"));
                t.put("back_flag", "2");
            }
            for (Map<String, String> t : db.where("recharge", "id", r.get("trade_obj_id"), "cust_id", r.user.custId)) {
                t.put("problem", r.get("problem"));
                t.put("problemDesc", r.get("problemDesc"));
            }
            return ok("提交成功");
        });
        auth("82203007", r -> none());
        auth("82203008", r -> none());
        auth("82203006", r -> none());
        auth("82206010", r -> {
            String phone = r.has("phone_number") ? r.get("phone_number") : r.user.mobile;
            if (!phone.equals(r.user.mobile)) {
                throw new Fail("无权查看其他账户的优惠券");
            }
            String status = r.get("status");
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> c : Store.newest(db.where("coupon", "cust_id", r.user.custId))) {
                db.expire(c);
                String cs = c.get("codestatus");
                if ("-3".equals(c.get("couponstatus"))
                        || "1".equals(status) && !"1".equals(cs)
                        || "2".equals(status) && !"2".equals(cs)
                        || "3".equals(status) && !"4".equals(cs)) {
                    continue;
                }
                out.add(c);
            }
            int n = 0;
            List<Map<String, String>> page = new ArrayList<>();
            // 优惠券列表的 maxid 只作偏移量
            for (Map<String, String> c : Util.slice(out, Math.max(0, r.num("maxid", 0)), r)) {
                Map<String, String> row = new LinkedHashMap<>(c);
                row.put("total_record", String.valueOf(out.size()));
                row.put("row_no", String.valueOf(++n));
                page.add(row);
            }
            return page;
        });
        auth("82206014", r -> {
            Map<String, String> c = db.first("coupon", "couponcode", r.get("code"), "cust_id", r.user.custId);
            if (c == null) {
                throw new Fail("优惠券不存在");
            }
            c.put("couponstatus", "-3");
            return ok("删除成功");
        });
        auth("82206013", r -> {
            Map<String, String> c = db.first("coupon", "couponcode", r.get("code"), "cust_id", r.user.custId);
            Accounts.User to = acc.byMobile(r.get("phone"));
            if (c == null || !db.usable(c)) {
                throw new Fail("优惠券不可转赠");
            }
            if (to == null) {
                throw new Fail("对方尚未注册");
            }
            c.put("cust_id", to.custId);
            c.put("phone_number", to.mobile);
            return ok("转赠成功");
        });
        auth("82206015", r -> {
            double amt = r.dbl("parkamt", 0) / 100.0;
            Map<String, String> best = null;
            for (Map<String, String> c : db.where("coupon", "cust_id", self(r))) {
                if (db.usable(c) && (best == null || Util.dbl(c.get("coupons_value")) > Util.dbl(best.get("coupons_value")))
                        && amt > 0) {
                    best = c;
                }
            }
            return best == null ? none() : one(Util.row("couponcode", best.get("couponcode"),
                    "couponsinfo_id", best.get("couponsinfo_id"), "coupons_name", best.get("coupons_name"),
                    "coupons_type", best.get("coupons_type"), "coupons_value", best.get("coupons_value")));
        });
        auth("82206119", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> c : db.where("coupon", "cust_id", self(r), "promotetype", "1", "shown", "0")) {
                c.put("shown", "1");
                out.add(Util.row("activity_id", c.get("couponsinfo_id"), "coupons_value", c.get("coupons_value"),
                        "start_time", c.get("gettime"), "end_time", c.get("overtime"), "coupons_name", c.get("coupons_name")));
            }
            return out;
        });
        auth("82206117", r -> {
            Map<String, String> c = db.giveCoupon(r.user, db.couponKinds.get(0));
            return one(Util.row("coupon_code", c.get("couponcode"), "coupons_value", c.get("coupons_value")));
        });
        open("82206114", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            Map<String, String> c = db.first("coupon", "couponsinfo_id", r.get("coupon_id"));
            String only = c == null ? "" : c.get("park_code");
            for (Map<String, String> p : db.parks) {
                if (only.isEmpty() || only.equals(p.get("park_code"))) {
                    out.add(Util.row("park_name", p.get("name")));
                }
            }
            return out;
        });
        open("82206016", r -> none());
        auth("83601055", r -> {
            double amt = r.dbl("transamt", 0);
            if (amt <= 0) {
                throw new Fail("转入金额不正确");
            }
            db.move(self(r), "4", -amt, "02070101", "共享收益转出", "1", "", "5");
            db.move(r.user.custId, "1", amt, "02070101", "共享收益转入余额", "1", "", "5");
            return ok("转入成功");
        });
        auth("83601041", r -> {
            double amt = r.dbl("trade_amt", 0);
            if (amt <= 0) {
                throw new Fail("提现金额不正确");
            }
            need(r, "account_info", "收款账户");
            Map<String, String> w = db.add("withdraw", Util.row("account_info", r.get("account_info"), "create_time", Util.now(),
                    "cust_id", self(r), "fee_amt", Util.money(r.dbl("fee_amt", 0)), "login_name", r.user.mobile,
                    "node_id", "0", "oper_cust_id", "", "oper_cust_name", "", "oper_time", "", "remark", "",
                    "trade_amt", Util.money(amt), "trade_flag", "1", "trade_type", r.get("trade_type"), "version", "1"));
            db.move(r.user.custId, "4", -amt, "02070100", "共享收益提现", "1", w.get("id"), "5");
            return one(Util.row("id", w.get("id")));
        });
        auth("83601043", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            int n = 0;
            for (Map<String, String> w : Store.newest(db.where("withdraw", "cust_id", r.user.custId))) {
                if (r.matchesOrZero(w, "trade_flag")) {
                    Map<String, String> row = new LinkedHashMap<>(w);
                    row.put("row_no", String.valueOf(++n));
                    out.add(row);
                }
            }
            return Util.page(out, r);
        });
    }

    /** 流水分类 query_type：0 全部，1 充值与红包，2 停车，3 增值服务，4 车位收益 */
    private static boolean queryType(String type, String code) {
        switch (type) {
            case "1":
                return code.startsWith("0101") || code.startsWith("0102");
            case "2":
                return code.startsWith("020505");
            case "3":
                return code.startsWith("020506") || code.equals("02070211");
            case "4":
                return code.equals("02070101") || code.equals("02070100");
            default:
                return true;
        }
    }

    // ================================================================ 车辆、停车订单、缴费

    private void parking() {
        auth("82202019", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> c : db.where("car", "cust_id", self(r))) {
                out.add(new LinkedHashMap<>(c));
            }
            return Util.page(out, r);
        });
        auth("82202020", r -> {
            Map<String, String> car = db.addCar(self(r), need(r, "car_id", "车牌号"), r.get("car_type"));
            car.put("driving_license", r.get("driving_license"));
            car.put("car_remark", r.get("car_remark"));
            return ok("添加成功");
        });
        auth("82202023", r -> {
            Map<String, String> car = db.addCar(self(r), need(r, "car_id", "车牌号"), r.get("car_type"));
            return one(Util.row("car_id", car.get("car_id"), "result", "1"));
        });
        auth("82202021", r -> {
            Map<String, String> car = ownCar(r, need(r, "car_id", "车牌号"));
            db.t("car").remove(car);
            return one(Util.row("car_id", car.get("car_id"), "result", "1"));
        });
        auth("82202022", r -> {
            Map<String, String> car = db.first("car", "car_id", need(r, "car_id", "车牌号").toUpperCase());
            String status = car == null ? "5" : r.user.custId.equals(car.get("cust_id")) ? "1" : "3";
            if (car == null && db.first("appeal", "carId", r.get("car_id").toUpperCase(), "custId", r.user.custId) != null) {
                status = "2";
            }
            return one(Util.row("car_status", status));
        });
        auth("82202024", r -> {
            Map<String, String> car = ownCar(r, need(r, "car_id", "车牌号"));
            String lock = "1".equals(r.get("lock_state")) ? "1" : "0";
            car.put("lock_state", lock);
            return ok("1".equals(lock) ? "锁车成功" : "解锁成功");
        });
        open("81001015", r -> one(Util.row("date_time", Util.now())));
        auth("87202015", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> o : db.where("order", "state", "in")) {
                if (db.first("car", "car_id", o.get("car_id"), "cust_id", self(r)) != null) {
                    out.add(db.entryRow(o));
                }
            }
            return out;
        });
        auth("87202016", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            String carId = need(r, "car_id", "车牌号").toUpperCase();
            for (Map<String, String> o : Store.newest(db.where("order", "state", "in"))) {
                // 代缴时只输入车牌中的 3-5 位
                if (o.get("car_id").contains(carId)) {
                    out.add(db.parkingRow(o));
                }
            }
            return out;
        });
        auth("87202017", r -> {
            // 欠费（逃逸）账单：已出场、未缴清的订单
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> o : db.where("order", "state", "out")) {
                double due = db.due(o);
                double left = due - Store.settled(o);
                if (left > 0.001 && db.first("car", "car_id", o.get("car_id"), "cust_id", self(r)) != null) {
                    out.add(Util.row("serialno", o.get("serialno"), "park_code", o.get("park_code"),
                            "park_name", o.get("parkname"), "car_id", o.get("car_id"), "cartype", o.get("cartype"),
                            "intime", o.get("intime"), "outtime", o.get("outtime"), "parktime", String.valueOf(db.minutes(o)),
                            "parkamt", Util.money(due), "preamt", Util.money(Util.dbl(o.get("paid"))),
                            "chargeamt", Util.money(left), "inbatch", o.get("id"),
                            "tradeamount", Util.money(Store.settled(o)),
                            "region_code", o.get("region_code"), "seat_code", "", "seatno", "", "inoperno", ""));
                }
            }
            return out;
        });
        auth("87202020", r -> {
            // 按泊位号查在场车辆
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> o : db.where("order", "state", "in")) {
                if (need(r, "seat_code", "泊位号").equals(o.get("seat_code"))) {
                    out.add(db.parkingRow(o));
                }
            }
            return out;
        });
        auth("87202018", r -> {
            Map<String, String> p = db.parkOrFail(r.get("park_code"));
            long in = Util.parseTime(r.get("intime"));
            Map<String, String> o = null;
            for (Map<String, String> x : db.where("order", "car_id", r.get("car_id").toUpperCase(), "state", "in")) {
                o = x;
            }
            double amt = db.fee(p, in == 0 && o != null ? Util.parseTime(o.get("intime")) : in, System.currentTimeMillis());
            boolean member = o != null && db.member(o);
            double paid = o == null ? 0 : Store.settled(o);
            String end = "0";
            for (Map<String, String> c : db.where("card", "car_id", r.get("car_id").toUpperCase(), "park_code", p.get("park_code"))) {
                end = c.get("end_date");
            }
            return one(Util.row("memberdiscount", member ? "0" : "100", "parkamt", Util.money(amt),
                    "paidamt", Util.money(paid), "parkrealamt", Util.money(member ? 0 : Math.max(0, amt - paid)),
                    "park_time", String.valueOf(o == null ? 0 : db.minutes(o)), "cartype", member ? "3" : "0",
                    "car_enddate", end));
        });
        auth("87401006", r -> {
            // 可为他人车辆代缴
            Map<String, String> o = db.order(need(r, "serialno", "订单号"));
            double amt = r.dbl("transamt", -1);
            double coupon = r.dbl("coupon_value", 0);
            double left = db.left(o);
            if (amt < 0) {
                throw new Fail("支付金额不正确");
            }
            if (left <= 0.001) {
                throw new Fail("该订单已缴清");
            }
            if (amt + coupon + 0.011 < left * 0.5) {
                throw new Fail("支付金额不足");
            }
            db.payOrder(r.user.custId, o, amt, r.get("coupon_code"), coupon, "5");
            return ok("支付成功");
        });
        auth("87202019", r -> {
            double total = r.dbl("transamt", 0);
            List<Map<String, String>> orders = new ArrayList<>();
            List<Double> lefts = new ArrayList<>();
            double sum = 0;
            for (String info : r.get("infos").split("\\|")) {
                String serial = info.split(",")[0].trim();
                if (serial.isEmpty()) {
                    continue;
                }
                Map<String, String> o = db.order(serial);
                double left = Math.max(0, db.left(o));
                orders.add(o);
                lefts.add(left);
                sum += left;
            }
            if (orders.isEmpty()) {
                throw new Fail("没有待缴账单");
            }
            if (Math.abs(sum - total) > 0.011) {
                throw new Fail("金额与账单不符");
            }
            if (db.fund(r.user.custId, "1") + 0.001 < total) {
                throw new Fail("余额不足");
            }
            for (int i = 0; i < orders.size(); i++) {
                db.payOrder(r.user.custId, orders.get(i), lefts.get(i), "", 0, "5");
            }
            return ok("支付成功");
        });
        auth("87202013", r -> {
            Map<String, String> o = db.order(need(r, "id", "订单"));
            o.put("problem_flag", r.has("problem_type") ? r.get("problem_type") : "1");
            return one(Util.row("id", o.get("id")));
        });
        auth("87202110", r -> {
            Map<String, String> o = db.order(need(r, "serialno", "订单号"));
            ownCar(r, o.get("car_id"));
            o.put("offlinecoupon", "1".equals(r.get("permission")) ? "1" : "0");
            return ok("提交成功");
        });
        auth("83900005", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            long from = Util.parseTime(r.get("stime"));
            long to = Util.parseTime(r.get("etime"));
            for (Map<String, String> o : Store.newest(db.t("order"))) {
                if (db.first("car", "car_id", o.get("car_id"), "cust_id", self(r)) == null
                        || r.has("car_id") && !r.get("car_id").equalsIgnoreCase(o.get("car_id"))) {
                    continue;
                }
                long in = Util.parseTime(o.get("intime"));
                double due = db.due(o);
                double paid = Store.settled(o);
                // 支付方式：8 会员（月卡），9 在线（在应用里付过），1 现金（无需在应用里付）；0 未缴清
                String flag = db.member(o) ? "8" : paid > 0 ? "9" : paid >= due ? "1" : "0";
                if (!Util.inDays(in, from, to)
                        || r.has("pay_flag") && !"-1".equals(r.get("pay_flag")) && !r.get("pay_flag").equals(flag)) {
                    continue;
                }
                out.add(Util.row("id", o.get("id"), "car_id", o.get("car_id"), "parkname", o.get("parkname"),
                        "payflag", flag, "intime", o.get("intime"), "outtime", o.get("outtime"),
                        "parktime", String.valueOf(db.minutes(o)), "parkamt", Util.money(due),
                        "chargeamt", Util.money(Util.dbl(o.get("paid"))), "discountamt", o.get("coupon"),
                        "inphoto", "", "outphoto", ""));
            }
            return Util.page(out, r);
        });
    }

    // ================================================================ 月卡

    private void cards() {
        open("86101009", r -> {
            Map<String, String> p = db.parkOrFail(r.get("park_id"));
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> f : db.fees) {
                if (f.get("park_code").equals(p.get("park_code"))) {
                    out.add(Util.row("id", f.get("id"), "car_type", f.get("car_type"), "cust_id", "0", "cust_name", "",
                            "role_name", f.get("role_name"), "region_code", p.get("region_code"), "region_name", "吴中区",
                            "card_type", f.get("card_type"), "month_value", f.get("month_value"), "remark", f.get("remark"),
                            "business_name", p.get("name")));
                }
            }
            return out;
        });
        auth("86101010", myCards(c -> new LinkedHashMap<>(c)));
        auth("86101011", myCards(c -> Util.row("car_id", c.get("car_id"), "cust_id", c.get("cust_id"), "park_code", c.get("park_code"),
                "park_name", c.get("park_name"), "end_date", c.get("end_date"), "photokey", "")));
        auth("86101012", r -> {
            Map<String, String> f = db.feeRole(r.get("feesrole_id"));
            Map<String, String> car = ownCar(r, need(r, "car_id", "车牌号"));
            boolean other = false;
            String today = Util.time(System.currentTimeMillis(), "yyyyMMdd");
            for (Map<String, String> c : db.where("card", "car_id", car.get("car_id"), "park_code", f.get("park_code"))) {
                other |= !c.get("fees_roleid").equals(f.get("id")) && c.get("end_date").compareTo(today) >= 0;
            }
            return one(Util.row("IsCanBuy", other ? "0" : "1"));
        });
        H buyFromBalance = r -> {
            Map<String, String> f = db.feeRole(r.get("feesrole_id"));
            Map<String, String> car = ownCar(r, need(r, "car_id", "车牌号"));
            int months = Math.max(1, r.num("buy_num", 1));
            double price = Util.dbl(f.get("month_value")) * months;
            double amount = r.dbl("amount", price);
            if (Math.abs(amount - price) > 0.011) {
                throw new Fail("金额与月卡价格不符");
            }
            db.move(r.user.custId, "1", -price, "02050616", "购买会员卡-" + f.get("role_name"), "2", f.get("id"), "5");
            Map<String, String> c = db.buyCard(r.user.custId, car.get("car_id"), f.get("id"), r.get("start_date"), months);
            db.message(r.user.custId, "车辆" + car.get("car_id") + "的" + f.get("role_name") + "已生效，有效期至" + c.get("end_date") + "。");
            return one(Util.row("end_date", c.get("end_date")));
        };
        auth("86101013", buyFromBalance);
        auth("86101014", buyFromBalance);
    }

    /** 自己的月卡（给出 car_id 时只取该车的），每张按 row 作应答行 */
    private H myCards(UnaryOperator<Map<String, String>> row) {
        return r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> c : db.where("card", "cust_id", self(r))) {
                if (!r.has("car_id") || r.get("car_id").equalsIgnoreCase(c.get("car_id"))) {
                    out.add(row.apply(c));
                }
            }
            return out;
        };
    }

    // ================================================================ 专题、推广

    private void content() {
        open("87106001", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> t : db.topics) {
                if (r.matches(t, "status", "topictype", "id")) {
                    out.add(new LinkedHashMap<>(t));
                }
            }
            return Util.page(out, r);
        });
        open("83900006", r -> one(Util.row("channels", "", "url", "")));
    }

    // ================================================================ 车位出租、出售

    private void share() {
        open("83601062", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> s : Store.newest(db.t("sale"))) {
                if (r.matchesOrZero(s, "type")
                        && (!r.has("key") || (s.get("title") + s.get("address") + s.get("descs")).contains(r.get("key")))) {
                    out.add(s);
                }
            }
            return Util.page(out, r);
        });
        auth("83601061", r -> {
            need(r, "title", "标题");
            Map<String, String> s = r.fields("title", "name", "phone", "price", "type", "validityday", "lat", "lng",
                    "address", "sex", "descs", "picture1", "picture2", "picture3", "picture4", "picture5", "picture6");
            s.put("cust_id", r.user.custId);
            s.put("mobile", s.get("phone"));
            s.put("addtime", Util.now());
            db.add("sale", s);
            return one(Util.row("MSG_CODE", "0", "MSG_TEXT", "发布成功", "id", s.get("id")));
        });
        open("83900001", r -> {
            double lat = Util.dbl(r.get("lat"));
            double lng = Util.dbl(r.get("lng"));
            if (lat > 1000) {
                lat /= 1e6;
                lng /= 1e6;
            }
            List<Map<String, String>> out = new ArrayList<>();
            String cust = r.get("cust_id");
            boolean mine = cust.startsWith("801");
            String status = mine && r.has("seat_status") ? r.get("seat_status") : "1";
            for (Map<String, String> s : Store.newest(db.t("rental"))) {
                double price = Util.dbl(s.get("seat_price"));
                if (mine && !cust.equals(s.get("cust_id"))
                        || !status.equals(s.get("seat_status"))
                        || !r.matchesOrZero(s, "rental_type")
                        || r.has("key_word") && !(s.get("seat_title") + s.get("seat_site") + s.get("seat_desc")).contains(r.get("key_word"))
                        || r.has("price_max") && price > r.dbl("price_max", Double.MAX_VALUE)
                        || r.has("price_min") && price < r.dbl("price_min", 0)) {
                    continue;
                }
                Map<String, String> row = new LinkedHashMap<>(s);
                double d = lat == 0 ? 0 : Util.distance(lat, lng, Util.dbl(s.get("lat")) / 1e6, Util.dbl(s.get("lng")) / 1e6);
                row.put("distance", String.valueOf(Math.round(d)));
                out.add(row);
            }
            // query_type：1 最新发布，2 距离最近，3 价格由高到低，4 价格由低到高
            if ("2".equals(r.get("query_type"))) {
                byDistance(out);
            } else if ("3".equals(r.get("query_type")) || "4".equals(r.get("query_type"))) {
                out.sort(Comparator.comparingDouble(m -> Util.dbl(m.get("seat_price"))));
                if ("3".equals(r.get("query_type"))) {
                    Collections.reverse(out);
                }
            }
            return Util.page(out, r);
        });
        auth("83900002", r -> {
            need(r, "seat_title", "标题");
            Map<String, String> s = r.fields("rental_type", "seat_status", "lng", "lat", "seat_type", "seat_desc",
                    "seat_title", "seat_site", "seat_price", "phone_number", "contact_name", "seat_area", "seat_share_code",
                    "picture1", "picture2", "picture3", "picture4", "picture5", "picture6");
            s.put("cust_id", r.user.custId);
            s.put("node_id", "0");
            s.put("release_time", Util.now());
            s.put("check_status", "1");
            for (String k : new String[] {"rental_type", "seat_type", "seat_status"}) {
                if (s.get(k).isEmpty()) {
                    s.put(k, "1");
                }
            }
            db.add("rental", s);
            return one(new LinkedHashMap<>(s));
        });
        auth("83900003", r -> {
            Map<String, String> s = db.first("rental", "id", r.get("id"), "cust_id", r.user.custId);
            if (s == null) {
                throw new Fail("发布信息不存在");
            }
            for (String k : r.data.keySet()) {
                if (!k.startsWith("g_") && !k.equals("id") && !k.equals("cust_id") && !k.equals("node_id") && s.containsKey(k)
                        && r.has(k)) {
                    s.put(k, r.get(k));
                }
            }
            return one(new LinkedHashMap<>(s));
        });
        auth("83900007", r -> {
            need(r, "content", "评价内容");
            db.add("rentcomment", Util.row("cust_id", r.user.custId, "order_id", r.get("order_id"), "score", r.get("score"),
                    "content", r.get("content"), "mobile", r.user.mobile, "comment_time", Util.now()));
            return ok("评价成功");
        });
        open("83900008", r -> Util.page(Store.newest(db.where("rentcomment", "order_id", r.get("order_id"))), r));
    }

    /** 车位状态（ShortShareAdapter）：1 认证中，2 待设置（无共享设置 sched），3 待租用，4 租用中（有进行中的预订 using），5 认证失败 */
    private String seatStatus(Map<String, String> s, Map<String, String> using, Map<String, String> sched) {
        if (!"1".equals(s.get("audit_flag"))) {
            return "2".equals(s.get("audit_flag")) ? "5" : "1";
        }
        if (using != null) {
            return "4";
        }
        return sched == null ? "2" : "3";
    }

    /** 车位当前的共享设置（share_state 1），没有时为 null */
    private Map<String, String> schedule(Map<String, String> s) {
        return schedule(s.get("park_code"), s.get("seat_share_code"));
    }

    private Map<String, String> schedule(String parkCode, String seatCode) {
        return db.first("schedule", "park_code", parkCode, "seat_share_code", seatCode, "share_state", "1");
    }

    /** 车位进行中的预订（state 1），没有时为 null */
    private Map<String, String> booking(String parkCode, String seatCode) {
        return db.first("sharebook", "park_code", parkCode, "seat_share_code", seatCode, "state", "1");
    }

    // ================================================================ 车位分时共享

    private void shortShare() {
        H submit = r -> {
            Map<String, String> p = db.parkOrFail(need(r, "park_code", "停车场"));
            need(r, "seat_share_code", "车位编号");
            Map<String, String> s = db.first("shareseat", "park_code", p.get("park_code"), "seat_share_code", r.get("seat_share_code"));
            if (s != null && !r.user.custId.equals(s.get("cust_id"))) {
                throw new Fail("该车位已被其他用户登记");
            }
            if (s == null) {
                s = db.add("shareseat", new LinkedHashMap<String, String>());
            }
            s.putAll(r.fields("cust_name", "mobile", "seat_share_code", "seat_type", "description", "remark",
                    "url1", "url2", "url3", "url4", "url5", "url6"));
            s.put("cust_id", r.user.custId);
            s.put("login_name", r.user.mobile);
            s.put("park_code", p.get("park_code"));
            s.put("park_name", p.get("name"));
            // 提交后待后台审核（EparkServer.auditSeat）
            s.put("audit_flag", "0");
            s.put("seat_status", "1");
            s.put("photokey", s.get("url1"));
            return one(Util.row("id", s.get("id")));
        };
        auth("83601011", submit);
        auth("83601048", submit);
        auth("83601014", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> s : db.where("shareseat", "cust_id", r.user.custId)) {
                if (r.matches(s, "park_code", "seat_share_code") && r.matchesOrZero(s, "audit_flag")) {
                    out.add(s);
                }
            }
            return Util.page(out, r);
        });
        auth("83601052", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            int n = 0;
            for (Map<String, String> s : db.where("shareseat", "cust_id", self(r))) {
                Map<String, String> using = booking(s.get("park_code"), s.get("seat_share_code"));
                Map<String, String> sched = schedule(s);
                String status = seatStatus(s, using, sched);
                if (r.has("seat_status") && !"0".equals(r.get("seat_status")) && !r.get("seat_status").equals(status)) {
                    continue;
                }
                // id：共享设置编号，未设置时为 "0"（WaitRentActivity 据此新建或修改）
                out.add(Util.row("orderid", using == null ? "" : using.get("id"), "id", sched == null ? "0" : sched.get("id"), "photokey", s.get("photokey"),
                        "park_name", s.get("park_name"), "park_code", s.get("park_code"), "seat_status", status,
                        "seat_share_code", s.get("seat_share_code"), "row_no", String.valueOf(++n)));
            }
            return Util.page(out, r);
        });
        auth("83601031", r -> {
            Map<String, String> seat = db.first("shareseat", "park_code", r.get("park_code"),
                    "seat_share_code", r.get("seat_share_code"), "cust_id", r.user.custId);
            if (seat == null || !"1".equals(seat.get("audit_flag"))) {
                throw new Fail("车位未通过审核，不能共享");
            }
            Map<String, String> s = r.fields("park_code", "park_name", "seat_share_code", "share_type", "share_day_array",
                    "start_time", "end_time");
            s.put("cust_id", r.user.custId);
            s.put("login_name", r.user.mobile);
            s.put("share_state", "1");
            s.put("seat_desc", seat.get("description"));
            s.put("url1", seat.get("url1"));
            db.add("schedule", s);
            seat.put("seat_status", "2");
            return one(Util.row("id", s.get("id")));
        });
        auth("83601046", r -> {
            Map<String, String> s = db.first("schedule", "id", r.get("id"), "cust_id", r.user.custId);
            if (s == null) {
                throw new Fail("共享设置不存在");
            }
            for (String k : new String[] {"share_type", "share_day_array", "start_time", "end_time", "share_state"}) {
                if (r.has(k)) {
                    s.put(k, r.get(k));
                }
            }
            return ok("修改成功");
        });
        auth("83601033", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> s : db.where("schedule", "cust_id", r.user.custId)) {
                if (r.matches(s, "park_code", "seat_share_code") && "1".equals(s.get("share_state"))) {
                    out.add(s);
                }
            }
            return Util.page(out, r);
        });
        open("83601047", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> s : db.where("schedule", "park_code", r.get("park_code"), "share_state", "1")) {
                if (booking(s.get("park_code"), s.get("seat_share_code")) == null) {
                    out.add(Util.row("seat_share_code", s.get("seat_share_code"), "share_type", s.get("share_type"),
                            "start_time", s.get("start_time"), "end_time", s.get("end_time"), "seat_desc", s.get("seat_desc"),
                            "url1", s.get("url1")));
                }
            }
            return Util.page(out, r);
        });
        auth("83601036", r -> {
            Map<String, String> car = ownCar(r, need(r, "car_id", "车牌号"));
            Map<String, String> s = schedule(r.get("park_code"), r.get("seat_share_code"));
            if (s == null) {
                throw new Fail("该车位当前不可预订");
            }
            if (booking(s.get("park_code"), s.get("seat_share_code")) != null) {
                throw new Fail("该车位已被预订");
            }
            Map<String, String> b = db.add("sharebook", Util.row("cust_id", r.user.custId, "car_id", car.get("car_id"),
                    "park_code", s.get("park_code"), "seat_share_code", s.get("seat_share_code"),
                    "create_time", r.has("create_time") ? r.get("create_time") : Util.now(), "leave_time", r.get("leave_time"),
                    "trade_amount", r.get("trade_amount"), "state", "1", "owner", s.get("cust_id")));
            return one(Util.row("id", b.get("id")));
        });
        auth("83601053", r -> {
            Map<String, String> b = db.first("sharebook", "id", r.get("id"), "cust_id", r.user.custId, "state", "1");
            if (b == null) {
                throw new Fail("预订不存在或已结束");
            }
            b.put("state", "0");
            return ok("取消成功");
        });
        auth("83601054", r -> {
            Map<String, String> b = booking(r.get("park_code"), r.get("share_seat_code"));
            if (b == null || !r.user.custId.equals(b.get("owner"))) {
                return none();
            }
            Accounts.User u = acc.byId(b.get("cust_id"));
            Map<String, String> p = db.park(b.get("park_code"));
            return one(Util.row("car_id", b.get("car_id"), "intime", b.get("create_time"), "leave_time", b.get("leave_time"),
                    "mobile", u == null ? "" : u.mobile, "overtime_flag", "0", "park_name", p == null ? "" : p.get("name"),
                    "park_code", b.get("park_code"),
                    "photokey", "", "preamt", b.get("trade_amount"), "share_seat_code", b.get("seat_share_code"),
                    "using_cnt", "1"));
        });
        open("83601049", r -> {
            db.parkOrFail(r.get("park_code"));
            return none();
        });
        auth("83601024", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> a : db.where("audit", "cust_id", r.user.custId)) {
                if ((!r.has("car_id") || r.get("car_id").equalsIgnoreCase(a.get("car_id")))
                        && r.matches(a, "park_code", "audit_flag")) {
                    out.add(a);
                }
            }
            return Util.page(out, r);
        });
        auth("83601021", r -> {
            Map<String, String> p = db.parkOrFail(need(r, "park_code", "停车场"));
            Map<String, String> car = ownCar(r, need(r, "car_id", "车牌号"));
            if (db.first("audit", "car_id", car.get("car_id"), "park_code", p.get("park_code"), "audit_flag", "0") != null) {
                throw new Fail("已提交，正在审核中");
            }
            Map<String, String> a = db.add("audit", Util.row("cust_id", r.user.custId, "car_id", car.get("car_id"),
                    "park_code", p.get("park_code"), "park_name", p.get("name"), "audit_flag", "0", "create_time", Util.now(),
                    "remark", r.get("remark"), "cust_name", r.get("cust_name"), "assistant_info", r.get("assistant_info")));
            return one(Util.row("id", a.get("id")));
        });
    }

    // ================================================================ 代客泊车

    private void valet() {
        open("85601001", r -> {
            double lat = r.dbl("lat", 0) / 1e6;
            double lng = r.dbl("lng", 0) / 1e6;
            double radius = r.dbl("radius", 5000000) / 1000;
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> s : db.sites) {
                double d = lat == 0 ? 0 : Util.distance(lat, lng, Util.dbl(s.get("lat")), Util.dbl(s.get("lng")));
                if (d <= radius) {
                    out.add(Util.row("address", s.get("address"), "appointflag", s.get("appointflag"), "distance", Math.round(d),
                            "feedesc", s.get("feedesc"), "feehour", s.get("feehour"), "feesrv", s.get("feesrv"),
                            "isonline", s.get("isonline"), "lat", Util.micro(s.get("lat")), "lng", Util.micro(s.get("lng")),
                            "photokey", s.get("photokey"), "preferflag", s.get("preferflag"), "service_range", s.get("service_range"),
                            "site_code", s.get("site_code"), "site_name", s.get("site_name")));
                }
            }
            byDistance(out);
            return Util.page(out, r);
        });
        open("85601002", r -> {
            Map<String, String> s = db.site(r.get("site_code"));
            return one(Util.row("siteCode", s.get("site_code"), "siteName", s.get("site_name"), "address", s.get("address"),
                    "lat", Util.micro(s.get("lat")), "lng", Util.micro(s.get("lng")), "logOn", "1", "preferFlag", s.get("preferflag"),
                    "appointFlag", s.get("appointflag"), "isOnline", s.get("isonline"),
                    "orderNum", String.valueOf(db.where("valetorder", "site_code", s.get("site_code")).size()),
                    "feeDesc", s.get("feedesc"), "businessHours", s.get("businessHours"), "addedServes", s.get("addedServes"),
                    "commentNum", String.valueOf(db.where("valetcomment", "site_code", s.get("site_code")).size()),
                    "photoKey", s.get("photokey")));
        });
        open("85601003", r -> Util.page(Store.newest(db.where("valetcomment", "site_code", r.get("site_code"))), r));
        auth("85601004", r -> {
            Map<String, String> s = db.site(r.get("site_code"));
            Map<String, String> car = ownCar(r, need(r, "car_id", "车牌号"));
            if (unfinished(r.user.custId) != null) {
                throw new Fail("您有未完成的代泊订单");
            }
            Map<String, String> o = db.add("valetorder", Util.row("cust_id", r.user.custId, "site_code", s.get("site_code"),
                    "car_id", car.get("car_id"), "status", "1", "begin", Util.now(), "end", "", "paid", "0", "fee", "0"));
            db.step(o, "1", "订单已提交");
            return one(Util.row("id", o.get("id")));
        });
        auth("85601005", r -> {
            Map<String, String> o = unfinished(self(r));
            if (o == null) {
                return none();
            }
            Map<String, String> s = db.site(o.get("site_code"));
            return one(Util.row("feeHour", s.get("feehour"), "feeSrv", s.get("feesrv"), "feeDesc", s.get("feedesc"),
                    "id", o.get("id"), "photokey", s.get("photokey"), "siteName", s.get("site_name")));
        });
        auth("85601006", r -> Store.newest(db.where("valetstep", "order_id", valetOrder(r).get("id"))));
        auth("85601007", r -> {
            Map<String, String> o = valetOrder(r);
            if ("11".equals(r.get("status")) || "13".equals(r.get("status"))) {
                if (Integer.parseInt(o.get("status")) > 3) {
                    throw new Fail("车辆已交接，不能取消");
                }
                db.step(o, "13", "订单已取消");
            } else {
                db.step(o, need(r, "status", "状态"), "状态更新");
            }
            return ok("操作成功");
        });
        auth("85601008", r -> {
            Map<String, String> o = valetOrder(r);
            if (!"4".equals(o.get("status")) && !"5".equals(o.get("status"))) {
                throw new Fail("车辆尚未停放完毕");
            }
            db.step(o, "6", "已预约取车");
            return ok("已通知代泊员取车");
        });
        auth("85601009", r -> {
            Map<String, String> o = valetOrder(r);
            Map<String, String> s = db.site(o.get("site_code"));
            Map<String, String> p = db.park(s.get("park_code"));
            return one(Util.row("panelPhotoUrl", "", "carPhotoUrl", "", "keyPhotoUrl", "", "parkName", p == null ? "" : p.get("name"),
                    "parkerStime", o.get("begin"), "passCode", Store.passCode(o)));
        });
        open("85601010", r -> {
            for (Map<String, String> p : db.parkers) {
                if (p.get("idCode").equals(r.get("cust_id"))) {
                    return one(new LinkedHashMap<>(p));
                }
            }
            throw new Fail("代泊员不存在");
        });
        auth("85601011", r -> {
            Map<String, String> o = valetOrder(r);
            double fund = db.fund(r.user.custId, "1");
            double fee = db.valetFee(o);
            return one(Util.row("serialNo", o.get("id"), "parkerSTime", o.get("begin"), "parkerETime", o.get("end"),
                    "parkTime", String.valueOf(db.valetMinutes(o) * 60), "parkFee", Util.money(db.valetParkFee(o)),
                    "parkAmt", Util.money(fee), "preferAmt", "0.00",
                    "chargeAmt", Util.money(Store.valetLeft(o, fee)),
                    "fundBal", Util.money(fund), "payMode", o.containsKey("paymode") ? o.get("paymode") : ""));
        });
        auth("85601012", r -> {
            Map<String, String> o = valetOrder(r);
            if (Integer.parseInt(o.get("status")) < 10) {
                throw new Fail("订单未完成支付，不能评价");
            }
            Map<String, String> car = db.first("car", "car_id", o.get("car_id"));
            db.add("valetcomment", Util.row("site_code", o.get("site_code"), "carId", o.get("car_id"), "carBrand",
                    car == null ? "" : car.get("car_remark"), "commentTime", Util.now(), "content", r.get("content"),
                    "photoKey", "", "score", r.get("score")));
            db.step(o, "11", "已评价");
            return ok("评价成功");
        });
        auth("85601013", r -> {
            Map<String, String> o = valetOrder(r.get("serialno"), r.user);
            if (!"9".equals(o.get("status"))) {
                throw new Fail("订单当前不需要支付");
            }
            double left = Store.valetLeft(o, db.valetFee(o));
            double fund = db.fund(r.user.custId, "1");
            if (fund + 0.001 >= left) {
                db.move(r.user.custId, "1", -left, "02050550", "代泊停车", "2", o.get("id"), "5");
                o.put("paid", Util.money(Util.dbl(o.get("paid")) + left));
                o.put("paymode", "2");
                db.step(o, "10", "已支付");
                return one(Util.row("orderinfo", ""));
            }
            String no = db.newPayOrder("valet", r.user.custId, left, Util.row("valet_id", o.get("id"), "via", "1"));
            return one(Util.row("orderinfo", alipayOrder(no, left, "代泊停车费")));
        });
    }

    private Map<String, String> unfinished(String custId) {
        for (Map<String, String> o : db.where("valetorder", "cust_id", custId)) {
            int st = Integer.parseInt(o.get("status"));
            // 10 已支付未评价：订单页仍要显示“评价”
            if (st <= 10) {
                return o;
            }
        }
        return null;
    }

    private Map<String, String> valetOrder(Req r) {
        return valetOrder(r.get("id"), r.user);
    }

    private Map<String, String> valetOrder(String id, Accounts.User u) {
        Map<String, String> o = db.first("valetorder", "id", id, "cust_id", u.custId);
        if (o == null) {
            throw new Fail("代泊订单不存在");
        }
        return o;
    }

    /** 支付宝订单串（形如 SDK 的 orderInfo） */
    static String alipayOrder(String no, double yuan, String subject) {
        // The sign here is built from the order number alone, and app_id is one fixed value. In
        // Alipay's RSA2 scheme, by contrast, sign is an RSA-SHA256 signature over all the other
        // parameters, sorted, made with the merchant's private key.
        return "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\""
                + Util.money(yuan) + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + Util.time(System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm:ss") + "&version=1.0&sign=" + Util.md5(no);
    }
}

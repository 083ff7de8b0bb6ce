// Back-end replacement (test scope): the server's state in memory — seed data read from the JSON
// files beside this class (parks, places, valet sites, topics/news/messages), and tables of rows
// for what users create: cars, assets and their trace, parking orders, coupons, member cards,
// third-party pay orders, favourites, comments, listings. Callers hold the Store's lock.
package com.lanlatro.epark.server;

import com.lanlatro.epark.server.Util.Fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    final EparkServer srv;
    final List<Map<String, String>> parks = Util.load("parks.json", null);
    final List<Map<String, String>> regions = Util.load("places.json", "regions");
    final List<Map<String, String>> areas = Util.load("places.json", "areas");
    final List<Map<String, String>> cities = Util.load("places.json", "cities");
    final List<Map<String, String>> sites = Util.load("valet.json", "sites");
    final List<Map<String, String>> parkers = Util.load("valet.json", "parkers");
    final List<Map<String, String>> topics = Util.load("content.json", "topics");
    final List<Map<String, String>> news = Util.load("content.json", "news");
    final List<Map<String, String>> notices = Util.load("content.json", "messages");
    final List<Map<String, String>> params = Util.load("content.json", "params");
    final List<Map<String, String>> couponKinds = Util.load("content.json", "coupons");
    final List<Map<String, String>> fees = Util.load("content.json", "fees");
    final List<Map<String, String>> stations = Util.load("charging.json", "stations");
    final List<Map<String, String>> piles = Util.load("charging.json", "piles");
    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    private long seq = 1000;
    String lastPayOrder;

    Store(EparkServer srv) {
        this.srv = srv;
        for (Map<String, String> c : Util.load("valet.json", "comments")) {
            add("valetcomment", c);
        }
    }

    // ---------------------------------------------------------------- 表

    synchronized List<Map<String, String>> t(String name) {
        List<Map<String, String>> l = tables.get(name);
        if (l == null) {
            l = new ArrayList<>();
            tables.put(name, l);
        }
        return l;
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    synchronized Map<String, String> add(String table, Map<String, String> row) {
        if (!row.containsKey("id") || row.get("id").isEmpty()) {
            row.put("id", nextId());
        }
        t(table).add(row);
        return row;
    }

    /** 键值成对全部相符的行 */
    synchronized List<Map<String, String>> where(String table, String... kv) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : t(table)) {
            boolean ok = true;
            for (int i = 0; i + 1 < kv.length; i += 2) {
                if (!kv[i + 1].equals(r.get(kv[i]))) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                out.add(r);
            }
        }
        return out;
    }

    synchronized Map<String, String> first(String table, String... kv) {
        List<Map<String, String>> l = where(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    /** 最新的在前 */
    static List<Map<String, String>> newest(List<Map<String, String>> l) {
        List<Map<String, String>> out = new ArrayList<>(l);
        java.util.Collections.reverse(out);
        return out;
    }

    synchronized List<Map<String, String>> rows(String custId, String kind) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : where(kind, "cust_id", custId)) {
            out.add(new LinkedHashMap<>(r));
        }
        return out;
    }

    // ---------------------------------------------------------------- 停车场

    Map<String, String> park(String code) {
        for (Map<String, String> p : parks) {
            if (p.get("park_code").equals(code) || p.get("id").equals(code)) {
                return p;
            }
        }
        return null;
    }

    Map<String, String> parkOrFail(String code) {
        Map<String, String> p = park(code);
        if (p == null) {
            throw new Fail("停车场不存在");
        }
        return p;
    }

    /** 停车场应答行：坐标为度×1e6，distance 为到 (lat,lng)（度）的米数 */
    Map<String, String> parkRow(Map<String, String> p, double lat, double lng) {
        Map<String, String> r = new LinkedHashMap<>(p);
        double d = lat == 0 && lng == 0 ? 0 : Util.distance(lat, lng, Util.dbl(p.get("lat")), Util.dbl(p.get("lng")));
        r.put("lat", Util.micro(p.get("lat")));
        r.put("lng", Util.micro(p.get("lng")));
        r.put("distance", String.valueOf(Math.round(d)));
        r.put("fee_desc", p.get("feedesc"));
        r.put("chargamt_per", p.get("price"));
        r.put("round_desc", p.get("feedesc"));
        r.put("photokey", "");
        r.put("cust_id", p.get("id"));
        r.put("appoint_num", "0");
        r.put("appoint_number", "0");
        r.put("total_appoint_number", "0");
        r.put("min_appoint_price", "0");
        r.putIfAbsent("margin", "0");
        r.put("score", score(p));
        return r;
    }

    /** 评分：有评论时为各条评论所打星级（非 0）的平均，四舍五入；没有评论时为原始评分 */
    synchronized String score(Map<String, String> p) {
        double sum = 0;
        int n = 0;
        for (Map<String, String> c : where("comment", "park_id", p.get("id"))) {
            for (String k : new String[] {"score1", "score2", "score3"}) {
                if (Util.dbl(c.get(k)) > 0) {
                    sum += Util.dbl(c.get(k));
                    n++;
                }
            }
        }
        return n == 0 ? p.get("score") : String.valueOf(Math.round(sum / n));
    }

    /** 停车费（元）：免费时长内为 0，之后每小时计价，每 24 小时封顶 */
    double fee(Map<String, String> p, long inMs, long nowMs) {
        long min = Math.max(0, (nowMs - inMs) / 60000);
        if (min <= Util.dbl(p.get("freetime"))) {
            return 0;
        }
        double price = Util.dbl(p.get("price"));
        double cap = Util.dbl(p.get("daycap"));
        long days = min / 1440;
        long rest = min % 1440;
        return days * cap + Math.min(cap, Math.ceil(rest / 60.0) * price);
    }

    // ---------------------------------------------------------------- 资产

    /** 资产账户：1 现金，4 共享收益 */
    synchronized Map<String, String> asset(String custId, String type) {
        Map<String, String> a = first("asset", "cust_id", custId, "assets_type", type);
        if (a == null) {
            String code = "S" + custId + "0" + type;
            a = add("asset", Util.row("cust_id", custId, "security_account_code", code, "assetId", code,
                    "assets_code", type, "assets_type", type, "fundbal", "0.00", "fundavl", "0.00", "fundfrz", "0.00",
                    "cashbal", "0.00"));
        }
        return a;
    }

    double fund(String custId, String type) {
        return Util.dbl(asset(custId, type).get("fundbal"));
    }

    /** 记一笔资金变动；扣款余额不足时失败 */
    synchronized Map<String, String> move(String custId, String type, double amt, String digital, String digest,
                                          String objType, String objId, String tradetype) {
        Map<String, String> a = asset(custId, type);
        double start = Util.dbl(a.get("fundbal"));
        double end = Math.round((start + amt) * 100) / 100.0;
        if (end < -0.001) {
            throw new Fail("余额不足");
        }
        a.put("fundbal", Util.money(end));
        a.put("fundavl", Util.money(end));
        a.put("cashbal", Util.money(end));
        Accounts.User u = srv.accounts.byId(custId);
        // 账单：付出为负；back_flag 1 未反馈（2 反馈处理中，3 已处理）；停车订单的 cust_name 为停车场名称
        Map<String, String> o = first("order", "serialno", objId);
        return add("trace", Util.row("back_flag", "1", "discont", "0", "node_id", "0", "digital_code", digital,
                "cust_id", custId, "security_account_code", a.get("security_account_code"), "assets_type", type,
                "assets_code", a.get("assets_code"), "assets_subtype", "0", "trans_datetime", Util.now(),
                "trade_amt", Util.money(amt), "fee_amt", "0.00", "start_bal", Util.money(start),
                "end_bal", Util.money(end), "trade_obj_type", objType, "trade_obj_id", objId, "digest_name", digest,
                "description", digest, "remark", "", "commprovider", "吴中停车",
                "cust_name", o != null ? o.get("parkname") : u == null ? "" : u.nick, "recvtime", Util.now(), "sendtime", Util.now(),
                "tradetype", tradetype, "eleccouponAmt", "0.00"));
    }

    /** 充值到账：充值记录 + 流水；payment_method 1 支付宝 2 微信 3 其他 */
    synchronized Map<String, String> recharged(String custId, double yuan, String method) {
        if (yuan <= 0) {
            throw new Fail("充值金额不正确");
        }
        Map<String, String> rec = add("recharge", Util.row("cust_id", custId, "match_datetime", Util.now(),
                "order_datetime", Util.now(), "payment_method", method, "result_msg", "充值成功",
                "target_sec_id", asset(custId, "1").get("security_account_code"), "trans_state", "1",
                "transamt", Util.money(yuan), "problem", "", "problemDesc", ""));
        move(custId, "1", yuan, "01020101", "会员充值", "1", rec.get("id"), method);
        message(custId, "您的账户已充值" + Util.money(yuan) + "元。");
        return rec;
    }

    void message(String custId, String text) {
        add("msg", Util.row("cust_id", custId, "messagetype", "2", "addtime", Util.now(), "content", text));
    }

    // ---------------------------------------------------------------- 优惠券

    synchronized Map<String, String> giveCoupon(Accounts.User u, Map<String, String> kind) {
        long exp = System.currentTimeMillis() + (long) Util.dbl(kind.get("days")) * 86400000L;
        return add("coupon", Util.row("cust_id", u.custId, "phone_number", u.mobile, "agent_id", "320506",
                "coupons_name", kind.get("coupons_name"), "couponcode", "Q" + nextId() + Util.digits(4),
                "couponstatus", "3", "codestatus", "1", "conditions_type", "0", "conditions_value", "-1",
                "coupons_type", kind.get("coupons_type"), "coupons_value", kind.get("coupons_value"),
                "expiry_enddate", Util.time(exp, "yyyyMMdd"), "overtime", Util.time(exp, "yyyyMMddHHmmss"),
                "promotetype", "1", "sysflag", "9", "park_code", kind.get("park_code"), "gettime", Util.now(),
                "couponsinfo_id", kind.get("couponsinfo_id"), "platformlevel", kind.get("platformlevel"), "shown", "0"));
    }

    /** 新用户券：每种券各一张 */
    synchronized List<Map<String, String>> giveWelcomeCoupons(Accounts.User u) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> k : couponKinds) {
            out.add(giveCoupon(u, k));
        }
        return out;
    }

    /** 可用：未使用、未删除、未过期 */
    boolean usable(Map<String, String> c) {
        return "1".equals(c.get("codestatus")) && !"-3".equals(c.get("couponstatus"))
                && Util.now().compareTo(c.get("overtime")) <= 0;
    }

    /** 该账户的这张券，不存在或不可用时失败 */
    synchronized Map<String, String> usableCoupon(String custId, String code) {
        Map<String, String> c = first("coupon", "couponcode", code, "cust_id", custId);
        if (c == null || !usable(c)) {
            throw new Fail("优惠券不可用");
        }
        return c;
    }

    /** 应答前刷新过期状态（codestatus 4） */
    void expire(Map<String, String> c) {
        if ("1".equals(c.get("codestatus")) && Util.now().compareTo(c.get("overtime")) > 0) {
            c.put("codestatus", "4");
        }
    }

    // ---------------------------------------------------------------- 车辆与停车订单

    synchronized Map<String, String> addCar(String custId, String carId, String carType) {
        carId = carId.trim().toUpperCase();
        if (carId.length() < 7) {
            throw new Fail("车牌号码不正确");
        }
        Map<String, String> other = first("car", "car_id", carId);
        if (other != null) {
            throw new Fail(custId.equals(other.get("cust_id")) ? "该车辆已添加" : "该车牌已被其他账户绑定");
        }
        return add("car", Util.row("cust_id", custId, "car_id", carId, "carId", carId,
                "car_type", carType.isEmpty() ? "0" : carType, "intime", "", "car_parking_status", "0",
                "lock_state", "0", "driving_license", "", "car_remark", "", "status", "1"));
    }

    /** 车辆入场：新建在场订单，返回流水号 */
    synchronized String enter(String carId, String parkCode, long inMs) {
        Map<String, String> p = parkOrFail(parkCode);
        Map<String, String> car = first("car", "car_id", carId);
        String serial = "P" + Util.time(inMs, "yyyyMMddHHmmss") + nextId();
        // 泊位号：停车场编号后三位加车牌后三位
        String seat = parkCode.substring(Math.max(0, parkCode.length() - 3)) + carId.substring(Math.max(0, carId.length() - 3));
        add("order", Util.row("serialno", serial, "orderid", serial, "seat_code", seat, "car_id", carId, "cust_id",
                car == null ? "" : car.get("cust_id"), "cartype", car == null ? "0" : car.get("car_type"),
                "park_code", p.get("park_code"), "parkname", p.get("name"), "region_code", p.get("region_code"),
                "address", p.get("address"), "lat", Util.micro(p.get("lat")), "lng", Util.micro(p.get("lng")),
                "feedesc", p.get("feedesc"), "intime", Util.time(inMs, "yyyyMMddHHmmss"), "outtime", "",
                "state", "in", "paid", "0.00", "coupon", "0.00", "offlinecoupon", "0", "problem_flag", "0"));
        if (car != null) {
            car.put("car_parking_status", "1");
            car.put("intime", Util.time(inMs, "yyyyMMddHHmmss"));
        }
        return serial;
    }

    synchronized Map<String, String> order(String serial) {
        Map<String, String> o = first("order", "serialno", serial);
        if (o == null) {
            o = first("order", "id", serial);
        }
        if (o == null) {
            throw new Fail("停车订单不存在");
        }
        return o;
    }

    /** 出场时刻，在场时为此刻 */
    private static long outMs(Map<String, String> o) {
        return o.get("outtime").isEmpty() ? System.currentTimeMillis() : Util.parseTime(o.get("outtime"));
    }

    double due(Map<String, String> o) {
        return fee(park(o.get("park_code")), Util.parseTime(o.get("intime")), outMs(o));
    }

    /** 已付：所付金额加优惠券 */
    static double settled(Map<String, String> o) {
        return Util.dbl(o.get("paid")) + Util.dbl(o.get("coupon"));
    }

    /** 尚欠：应付减已付（可为负） */
    double left(Map<String, String> o) {
        return due(o) - settled(o);
    }

    long minutes(Map<String, String> o) {
        return Math.max(0, (outMs(o) - Util.parseTime(o.get("intime"))) / 60000);
    }

    /** 在场记录行（EntryRecordCarModel） */
    Map<String, String> entryRow(Map<String, String> o) {
        double due = due(o);
        double paid = settled(o);
        Map<String, String> car = first("car", "car_id", o.get("car_id"));
        return Util.row("address", o.get("address"), "be_outtime", "", "car_id", o.get("car_id"), "cartype", o.get("cartype"),
                "cust_id", o.get("cust_id"), "feedesc", o.get("feedesc"), "id", o.get("id"), "in_endtime", "",
                "inphoto", "", "insmallphoto", "", "intime", o.get("intime"), "ismember", member(o) ? "1" : "0",
                "isovertime", "0", "lat", o.get("lat"), "lng", o.get("lng"), "orderid", o.get("orderid"),
                "orderstate", "33", "park_code", o.get("park_code"),
                "park_time", String.valueOf(minutes(o)), "parkamt", Util.money(due), "parkname", o.get("parkname"),
                "problem_flag", o.get("problem_flag"), "region_code", o.get("region_code"), "seat_code", o.get("seat_code"),
                "serialno", o.get("serialno"), "tracetype", "1", "is_member_sync", "0",
                "offlinecoupon", o.get("offlinecoupon"), "supportOffline", "1",
                "lock_state", car == null ? "0" : car.get("lock_state"), "paidAmt", Util.money(paid));
    }

    /** 停车信息行（ParkingParkModel） */
    Map<String, String> parkingRow(Map<String, String> o) {
        double due = due(o);
        double paid = settled(o);
        return Util.row("id", o.get("id"), "serialno", o.get("serialno"), "park_code", o.get("park_code"),
                "region_code", o.get("region_code"), "parkname", o.get("parkname"), "intime", o.get("intime"),
                "outtime", o.get("outtime"), "payflag", paid >= due ? "1" : "0", "pay_for_cloud", "1",
                "parktime", String.valueOf(minutes(o)), "preamt", "0", "parkamt", Util.money(due),
                "chargeamt", Util.money(Math.max(0, due - paid)), "memberdiscount", "100", "feedesc", o.get("feedesc"),
                "cartype", o.get("cartype"), "car_id", o.get("car_id"), "paystate", paid >= due ? "已支付" : "未支付",
                "inphoto", "", "insmallphoto", "", "outphoto", "", "outsmallphoto", "",
                "tradeorderid", paid > 0 ? o.get("orderid") : "0",
                "result", "", "online", "01", "activityAmt", "0", "ptype", "0", "ordertime", o.get("intime"),
                "paidAmt", Util.money(paid));
    }

    /** 该车在该停车场有有效月卡 */
    boolean member(Map<String, String> o) {
        String today = Util.time(System.currentTimeMillis(), "yyyyMMdd");
        for (Map<String, String> c : where("card", "car_id", o.get("car_id"), "park_code", o.get("park_code"))) {
            if (c.get("start_date").compareTo(today) <= 0 && c.get("end_date").compareTo(today) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** 缴停车费：余额（tradetype 5）或第三方（1/2/3）；优惠券一并核销 */
    synchronized void payOrder(String custId, Map<String, String> o, double amt, String couponCode, double couponValue,
                               String tradetype) {
        Map<String, String> c = couponCode.isEmpty() ? null : usableCoupon(custId, couponCode);
        if ("5".equals(tradetype)) {
            move(custId, "1", -amt, "02050515", "停车支付-" + o.get("parkname"), "2", o.get("serialno"), "5");
        }
        if (c != null) {
            c.put("codestatus", "2");
            c.put("couponstatus", "0");
            c.put("usetime", Util.now());
            o.put("coupon", Util.money(Util.dbl(o.get("coupon")) + couponValue));
        }
        o.put("paid", Util.money(Util.dbl(o.get("paid")) + amt));
        o.put("paytime", Util.now());
        // 预订共享车位停车：所付停车费计入车位主人的共享收益（资产 4）
        Map<String, String> b = first("sharebook", "car_id", o.get("car_id"), "park_code", o.get("park_code"), "state", "1");
        if (b != null && amt > 0) {
            move(b.get("owner"), "4", amt, "02070101", "车位分享收益", "1", b.get("id"), "5");
            b.put("trade_amount", Util.money(Util.dbl(b.get("trade_amount")) + amt));
        }
        message(custId, "车辆" + o.get("car_id") + "在" + o.get("parkname") + "的停车费已缴纳" + Util.money(amt) + "元。");
    }

    // ---------------------------------------------------------------- 月卡

    Map<String, String> feeRole(String id) {
        for (Map<String, String> f : fees) {
            if (f.get("id").equals(id)) {
                return f;
            }
        }
        throw new Fail("月卡规则不存在");
    }

    /** 办理或续费月卡：从 start_date（或现有卡到期次日）起 months 个月 */
    synchronized Map<String, String> buyCard(String custId, String carId, String roleId, String start, int months) {
        Map<String, String> f = feeRole(roleId);
        Map<String, String> p = parkOrFail(f.get("park_code"));
        if (months <= 0) {
            throw new Fail("购买月数不正确");
        }
        Map<String, String> c = first("card", "car_id", carId, "fees_roleid", roleId);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        String today = Util.time(System.currentTimeMillis(), "yyyyMMdd");
        if (c != null && c.get("end_date").compareTo(today) >= 0) {
            cal.setTimeInMillis(Util.parseTime(c.get("end_date")));
            cal.add(java.util.Calendar.DATE, 1);
        } else {
            long s = Util.parseTime(start);
            cal.setTimeInMillis(s > 0 ? Math.max(s, Util.parseTime(today)) : Util.parseTime(today));
        }
        String from = Util.time(cal.getTimeInMillis(), "yyyyMMdd");
        cal.add(java.util.Calendar.MONTH, months);
        cal.add(java.util.Calendar.DATE, -1);
        String end = Util.time(cal.getTimeInMillis(), "yyyyMMdd");
        if (c == null) {
            Map<String, String> car = first("car", "car_id", carId);
            c = add("card", Util.row("cust_id", custId, "car_id", carId, "car_type", car == null ? "0" : car.get("car_type"),
                    "car_state", "1", "card_type", f.get("card_type"), "fees_roleid", roleId, "full_name", f.get("role_name"),
                    "park_name", p.get("name"), "park_code", p.get("park_code"), "month_value", f.get("month_value"),
                    "start_date", from, "end_date", end, "buy_num", String.valueOf(months), "tag", "0"));
        } else {
            if (c.get("end_date").compareTo(today) < 0) {
                c.put("start_date", from);
            }
            c.put("end_date", end);
            c.put("buy_num", String.valueOf(Integer.parseInt(c.get("buy_num")) + months));
        }
        return c;
    }

    // ---------------------------------------------------------------- 代客泊车

    Map<String, String> site(String code) {
        for (Map<String, String> s : sites) {
            if (s.get("site_code").equals(code)) {
                return s;
            }
        }
        throw new Fail("代泊站点不存在");
    }

    /** 代泊订单进入新状态；9（待支付）时结束计时 */
    void step(Map<String, String> o, String status, String text) {
        o.put("status", status);
        if ("9".equals(status) && o.get("end").isEmpty()) {
            o.put("end", Util.now());
        }
        Map<String, String> p = parkers.get(0);
        Map<String, String> s = site(o.get("site_code"));
        double fee = valetFee(o);
        add("valetstep", Util.row("order_id", o.get("id"), "payMode", "1", "orderDes", text, "occurTime", Util.now(),
                "orderStatus", status, "getterName", p.get("parkerName"), "getterPhone", p.get("cellPhone"), "getterCustId", p.get("idCode"),
                "returnerName", p.get("parkerName"), "returnerPhone", p.get("cellPhone"), "returnerCustId", p.get("idCode"),
                "passCode", passCode(o), "panelPhotoUrl", "", "carPhotoUrl", "",
                "keyPhotoUrl", "", "beginTime", o.get("begin"), "endTime", o.get("end"), "parkTime", String.valueOf(valetMinutes(o)),
                "parkFee", Util.money(valetParkFee(o)), "serviceFee", s.get("feesrv"), "parkAmt", Util.money(fee),
                "preferAmt", "0.00", "fundbalAmt", o.get("paid"), "chargeAmt", Util.money(valetLeft(o, fee))));
    }

    /** 取车码：订单号后四位 */
    static String passCode(Map<String, String> o) {
        return o.get("id").substring(Math.max(0, o.get("id").length() - 4));
    }

    long valetMinutes(Map<String, String> o) {
        long end = o.get("end").isEmpty() ? System.currentTimeMillis() : Util.parseTime(o.get("end"));
        return Math.max(0, (end - Util.parseTime(o.get("begin"))) / 60000);
    }

    double valetParkFee(Map<String, String> o) {
        return Math.ceil(valetMinutes(o) / 60.0) * Util.dbl(site(o.get("site_code")).get("feehour"));
    }

    double valetFee(Map<String, String> o) {
        return valetParkFee(o) + Util.dbl(site(o.get("site_code")).get("feesrv"));
    }

    /** 代泊费用 fee（valetFee）中尚未支付的部分 */
    static double valetLeft(Map<String, String> o, double fee) {
        return Math.max(0, fee - Util.dbl(o.get("paid")));
    }

    // ---------------------------------------------------------------- 第三方支付订单

    /** 建一笔待付订单；kind: recharge / parking / escape / card / valet */
    synchronized String newPayOrder(String kind, String custId, double yuan, Map<String, String> detail) {
        String no = "M" + Util.now() + nextId();
        Map<String, String> row = new LinkedHashMap<>(detail);
        row.put("order_no", no);
        row.put("kind", kind);
        row.put("cust_id", custId);
        row.put("amount", Util.money(yuan));
        row.put("state", "0");
        add("payorder", row);
        lastPayOrder = no;
        return no;
    }

    synchronized boolean confirmPayment(String no) {
        Map<String, String> p = first("payorder", "order_no", no, "state", "0");
        if (p == null) {
            return false;
        }
        p.put("state", "1");
        String custId = p.get("cust_id");
        double amt = Util.dbl(p.get("amount"));
        String via = p.containsKey("via") ? p.get("via") : "1";
        switch (p.get("kind")) {
            case "recharge":
                recharged(custId, amt, via);
                break;
            case "parking":
                payOrder(custId, order(p.get("serialno")), amt, p.get("coupon_code"), Util.dbl(p.get("coupon_value")), via);
                break;
            case "escape":
                for (String s : p.get("serials").split(",")) {
                    if (!s.isEmpty()) {
                        Map<String, String> o = order(s);
                        payOrder(custId, o, Math.max(0, left(o)), "", 0, via);
                    }
                }
                break;
            case "valet": {
                Map<String, String> v = first("valetorder", "id", p.get("valet_id"));
                v.put("paid", Util.money(Util.dbl(v.get("paid")) + amt));
                v.put("paymode", "4");
                step(v, "10", "已支付");
                break;
            }
            case "card":
                buyCard(custId, p.get("car_id"), p.get("feesrole_id"), p.get("start_date"),
                        Math.max(1, (int) Util.dbl(p.get("buy_num"))));
                break;
            default:
                break;
        }
        return true;
    }
}

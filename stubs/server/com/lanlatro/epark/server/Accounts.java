// Back-end replacement (test scope): accounts and sessions, image captchas, SMS codes, the
// encryption session of 82101060 and WeChat bindings, with the hashes of backend.md §4:
// stored cust_pwd = MD5(plain); login accepts any trade_pwd equal to MD5(cust_pwd+"12345678");
// captcha key = MD5(MD5(text)+"mobilefly").
package com.lanlatro.epark.server;

import com.lanlatro.epark.server.Util.Fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

final class Accounts {
    static final String SESSION_CODE = "-42000002";
    static final long SESSION_IDLE_MS = 2 * 3600 * 1000L;
    static final long CAPTCHA_MS = 10 * 60 * 1000L;
    static final long SMS_MS = 5 * 60 * 1000L;
    static final int SMS_PER_DAY = 5;

    static final class User {
        String custId, mobile, pwd, name = "", nick = "", gender = "1", photokey = "", regionCode = "",
                regionName = "", email = "", pid = "", wxno = "", pushId = "", lastLogin = "";
        int fails, failsTotal;
    }

    private static final class Session {
        String custId;
        long seen;
    }

    private static final class Captcha {
        String text;
        long issued;
    }

    private static final class Sms {
        String code, token;
        long issued;
        String day;
        int count;
    }

    private final Map<String, User> byMobile = new LinkedHashMap<>();
    private final Map<String, User> byId = new HashMap<>();
    private final Map<String, User> byWx = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Long> encSessions = new HashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private long nextId = 8010000000101L;
    volatile String lastCaptchaText;

    synchronized User create(String mobile, String pwdMd5) {
        User u = new User();
        u.custId = String.valueOf(nextId++);
        u.mobile = mobile;
        u.pwd = pwdMd5;
        u.nick = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : mobile;
        u.regionCode = "320506";
        u.regionName = "吴中区";
        byMobile.put(mobile, u);
        byId.put(u.custId, u);
        return u;
    }

    synchronized User byId(String custId) {
        return byId.get(custId);
    }

    synchronized User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    // ---- sessions

    synchronized String openSession(User u) {
        Session x = new Session();
        x.custId = u.custId;
        x.seen = System.currentTimeMillis();
        String s = Util.token();
        sessions.put(s, x);
        return s;
    }

    /** 有效会话的用户；过期或未知时抛 -42000002 */
    synchronized User requireSession(String s) {
        Session x = s == null ? null : sessions.get(s);
        long now = System.currentTimeMillis();
        if (x == null || now - x.seen > SESSION_IDLE_MS) {
            if (s != null) {
                sessions.remove(s);
            }
            throw new Fail(SESSION_CODE, "session不匹配,请重新登录.");
        }
        x.seen = now;
        return byId.get(x.custId);
    }

    synchronized User sessionUser(String s) {
        Session x = s == null ? null : sessions.get(s);
        return x == null ? null : byId.get(x.custId);
    }

    synchronized void closeSession(String s) {
        sessions.remove(s);
    }

    synchronized void expireSessions() {
        sessions.clear();
    }

    // ---- 82101060 加密会话（短信的 key）

    synchronized String encryptionSession() {
        String s = Util.token();
        encSessions.put(s, System.currentTimeMillis());
        return s;
    }

    synchronized boolean isEncryptionSession(String s) {
        return s != null && encSessions.containsKey(s);
    }

    /** 82101015 的 key = MD5(mobile+checkseed+"mobilefly")：checkseed 为加密会话，或 "1"（会话在 datatype） */
    synchronized boolean smsKeyValid(String mobile, String datatype, String key) {
        if (isEncryptionSession(datatype) && key.equals(Util.md5(mobile + "1" + "mobilefly"))) {
            return true;
        }
        for (String s : encSessions.keySet()) {
            if (key.equals(Util.md5(mobile + s + "mobilefly"))) {
                return true;
            }
        }
        return false;
    }

    // ---- 图形验证码

    /** [code=base64 JPEG, key=MD5(MD5(text)+"mobilefly")] */
    synchronized String[] captcha() {
        long now = System.currentTimeMillis();
        captchas.values().removeIf(c -> now - c.issued > CAPTCHA_MS);
        Captcha c = new Captcha();
        c.text = Util.digits(4);
        c.issued = now;
        String code = Base64.getEncoder().encodeToString(jpeg(c.text));
        captchas.put(code, c);
        lastCaptchaText = c.text;
        return new String[] {code, Util.md5(Util.md5(c.text) + "mobilefly")};
    }

    /** authcode 为发出的图片，authkey 为用户输入的文字 */
    synchronized void checkCaptcha(String authcode, String authkey) {
        Captcha c = captchas.get(authcode);
        if (c == null || System.currentTimeMillis() - c.issued > CAPTCHA_MS) {
            throw new Fail("图形验证码已失效，请刷新");
        }
        if (!c.text.equalsIgnoreCase(authkey.trim())) {
            throw new Fail("图形验证码错误");
        }
    }

    synchronized void useCaptcha(String authcode) {
        captchas.remove(authcode);
    }

    private static final int[] SEGMENTS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};

    /** 四位数字的七段式小图（不依赖系统字体） */
    private static byte[] jpeg(String text) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0xBBBBBB));
        for (int i = 0; i < 6; i++) {
            g.drawLine(Util.RND.nextInt(100), Util.RND.nextInt(40), Util.RND.nextInt(100), Util.RND.nextInt(40));
        }
        g.setColor(new Color(0x1E4F8C));
        for (int i = 0; i < text.length(); i++) {
            int s = SEGMENTS[text.charAt(i) - '0'];
            int x = 10 + i * 22;
            int y = 6 + Util.RND.nextInt(4);
            int w = 14;
            int h = 12;
            int t = 3;
            if ((s & 1) != 0) g.fillRect(x, y, w, t);
            if ((s & 2) != 0) g.fillRect(x + w - t, y, t, h);
            if ((s & 4) != 0) g.fillRect(x + w - t, y + h, t, h);
            if ((s & 8) != 0) g.fillRect(x, y + 2 * h - t, w, t);
            if ((s & 16) != 0) g.fillRect(x, y + h, t, h);
            if ((s & 32) != 0) g.fillRect(x, y, t, h);
            if ((s & 64) != 0) g.fillRect(x, y + h - 1, w, t);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- 短信验证码

    /** telecomMas/sendSmsCode 的 data：{checktoken,datavalid,overtime,rands}；达到上限时为 0/""/0 */
    synchronized Map<String, String> sendSms(String mobile) {
        String day = Util.time(System.currentTimeMillis(), "yyyyMMdd");
        Sms s = sms.get(mobile);
        if (s == null || !day.equals(s.day)) {
            s = new Sms();
            s.day = day;
            sms.put(mobile, s);
        }
        if (s.count >= SMS_PER_DAY) {
            return Util.row("checktoken", "", "datavalid", "0", "overtime", "0", "rands", "0");
        }
        s.count++;
        s.code = Util.digits(6);
        s.token = Util.token();
        s.issued = System.currentTimeMillis();
        // The code only goes to standard output here, so no text message is delivered to the
        // phone, unlike a live SMS gateway, which sends it to the handset.
        System.out.println("[epark-server] SMS to " + mobile + ": 验证码 " + s.code);
        return Util.row("checktoken", s.token, "datavalid", String.valueOf(SMS_MS / 1000),
                "overtime", "120", "rands", String.valueOf(SMS_PER_DAY - s.count));
    }

    synchronized void checkSms(String mobile, String checktoken, String code) {
        Sms s = sms.get(mobile);
        if (s == null || s.code == null || !s.token.equals(checktoken)) {
            throw new Fail("请先获取短信验证码");
        }
        if (System.currentTimeMillis() - s.issued > SMS_MS) {
            throw new Fail("短信验证码已过期");
        }
        if (!s.code.equals(code.trim())) {
            throw new Fail("短信验证码错误");
        }
    }

    synchronized void useSms(String mobile) {
        Sms s = sms.get(mobile);
        if (s != null) {
            s.code = null;
        }
    }

    synchronized String lastSmsCode(String mobile) {
        Sms s = sms.get(mobile);
        return s == null ? null : s.code;
    }

    // ---- 账户业务

    /** 82101003：密码登录（任一 trade_pwd 相符）或短信登录（login_from_type 1） */
    synchronized Map<String, String> login(Req r) {
        String mobile = r.get("usr_code").trim();
        User u = byMobile.get(mobile);
        if ("1".equals(r.get("login_from_type"))) {
            checkSms(mobile, r.get("checktoken"), r.get("datas"));
            useSms(mobile);
            if (u == null) {
                u = create(mobile, Util.md5(Util.token()));
            }
        } else {
            if (u == null) {
                throw new Fail("用户不存在，请先注册");
            }
            String expect = Util.md5(u.pwd + "12345678");
            if (!r.all("trade_pwd").contains(expect)) {
                u.fails++;
                u.failsTotal++;
                throw new Fail("用户名或密码错误");
            }
        }
        if (r.has("push_android_deviceid")) {
            u.pushId = r.get("push_android_deviceid");
        }
        Map<String, String> row = userRow(u);
        row.put("login_result", String.valueOf(u.fails));
        row.put("login_total_ct", String.valueOf(u.failsTotal));
        row.put("session", openSession(u));
        u.fails = 0;
        u.lastLogin = Util.now();
        return row;
    }

    Map<String, String> userRow(User u) {
        return Util.row("cust_id", u.custId, "mobile", u.mobile, "name", u.name, "nikename", u.nick,
                "gender", u.gender, "email", u.email, "pid", u.pid, "photokey", u.photokey, "cust_pwd", u.pwd,
                "region_code", u.regionCode, "regionname", u.regionName, "region_name", u.regionName,
                "cust_status", "1", "cust_level", "1", "cust_type", "1",
                "last_datetime", u.lastLogin.isEmpty() ? Util.now() : u.lastLogin);
    }

    /** 图形验证码（authcode/authkey）与短信验证码（checktoken/datas）都须相符 */
    private void checkCodes(Req r, String mobile) {
        checkCaptcha(r.get("authcode"), r.get("authkey"));
        checkSms(mobile, r.get("checktoken"), r.get("datas"));
    }

    /** 两个验证码都已用掉 */
    private void useCodes(Req r, String mobile) {
        useCaptcha(r.get("authcode"));
        useSms(mobile);
    }

    /** 82101030 注册；已注册时 already_reg=1 */
    synchronized Map<String, String> register(Req r) {
        String mobile = r.get("mobileno").trim();
        checkCodes(r, mobile);
        User u = byMobile.get(mobile);
        useCodes(r, mobile);
        if (u != null) {
            return Util.row("already_reg", "1", "cust_id", u.custId, "mobile", mobile);
        }
        if (r.get("trade_pwd").isEmpty()) {
            throw new Fail("密码不能为空");
        }
        u = create(mobile, r.get("trade_pwd"));
        if (r.has("wxno")) {
            bindWx(u, r.get("wxno"));
        }
        return Util.row("already_reg", "0", "cust_id", u.custId, "mobile", mobile, "pwd", u.pwd, "cust_pwd", u.pwd);
    }

    /** 82101021 重置密码 */
    synchronized Map<String, String> reset(Req r) {
        String mobile = r.get("mobileno").trim();
        checkCodes(r, mobile);
        User u = byMobile.get(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        if (r.get("pwd").isEmpty()) {
            throw new Fail("密码不能为空");
        }
        useCodes(r, mobile);
        u.pwd = r.get("pwd");
        return Util.row("cust_id", u.custId, "mobile", mobile);
    }

    /** 82101061 微信绑定手机号：未注册则开户，已注册须密码相符 */
    synchronized Map<String, String> bind(Req r) {
        String mobile = r.get("mobileno").trim();
        String wx = r.get("wxno");
        if (wx.isEmpty()) {
            throw new Fail("缺少微信标识");
        }
        checkCodes(r, mobile);
        User u = byMobile.get(mobile);
        if (u != null && !u.pwd.equals(r.get("pwd"))) {
            throw new Fail("该手机号已注册，密码不正确");
        }
        useCodes(r, mobile);
        if (u == null) {
            u = create(mobile, r.get("pwd"));
        }
        bindWx(u, wx);
        return Util.row("cust_id", u.custId, "mobile", mobile, "cust_pwd", u.pwd);
    }

    private void bindWx(User u, String wx) {
        User old = byWx.remove(wx);
        if (old != null) {
            old.wxno = "";
        }
        u.wxno = wx;
        byWx.put(wx, u);
    }

    /** 82101035 按 openid 查账户；未绑定为错误 */
    synchronized Map<String, String> byWx(String wx) {
        User u = byWx.get(wx);
        if (u == null) {
            throw new Fail("-2", "该微信未绑定手机号");
        }
        return Util.row("cust_id", u.custId, "mobile", u.mobile, "trade_pwd", u.pwd);
    }

    /** 82101007 修改资料：只改送来的非空项 */
    synchronized void modify(User u, Req r) {
        if (r.has("name")) u.name = r.get("name");
        if (r.has("nikename")) u.nick = r.get("nikename");
        if (r.has("gender")) u.gender = r.get("gender");
        if (r.has("photokey")) u.photokey = r.get("photokey");
        if (r.has("email")) u.email = r.get("email");
        if (r.has("pid")) u.pid = r.get("pid");
        String rc = r.get("region_code");
        if (!rc.isEmpty() && !"未知".equals(rc)) {
            u.regionCode = rc;
        }
    }
}

// Back-end replacement (test scope): one request as the app sends it. The app builds its JSON by
// string concatenation without escaping, so this reads it leniently: keys are kept in order, a
// repeated key keeps all its values, and a value runs up to the next `","key":` or the end.
package com.lanlatro.epark.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    private static final Pattern KEY = Pattern.compile("\\s*,?\\s*\"([^\"]*)\"\\s*:\\s*");
    private static final Pattern NEXT = Pattern.compile("\"\\s*,\\s*\"[A-Za-z_][\\w ]*\"\\s*:");
    private static final Pattern SID = Pattern.compile("\"SERVICE_ID\"\\s*:\\s*\"?(\\w+)");

    final Map<String, List<String>> data = new LinkedHashMap<>();
    String serviceId = "";
    String cookieSession;
    /** 会话所属用户，需要登录的接口由分发器填入 */
    Accounts.User user;

    /** kesb 报文：{"REQUESTS":[{"REQ_COMM_DATA":{..},"REQ_MSG_HDR":{"SERVICE_ID":".."}}]} */
    static Req kesb(String body) {
        Req r = new Req();
        int comm = body.indexOf("\"REQ_COMM_DATA\"");
        int hdr = body.lastIndexOf("\"REQ_MSG_HDR\"");
        if (hdr >= 0) {
            Matcher m = SID.matcher(body);
            if (m.find(hdr)) {
                r.serviceId = m.group(1);
            }
        }
        if (comm >= 0) {
            int start = body.indexOf('{', comm) + 1;
            int end;
            if (hdr > comm) {
                end = body.lastIndexOf('}', hdr);
            } else {
                end = body.lastIndexOf('}', body.lastIndexOf(']'));
                end = body.lastIndexOf('}', end - 1);
            }
            if (start > 0 && end >= start) {
                r.pairs(body.substring(start, end));
            }
        }
        return r;
    }

    /** fly-park / mpay 的平铺报文：{"k":"v",...} */
    static Req flat(String body) {
        Req r = new Req();
        int start = body.indexOf('{');
        int end = body.lastIndexOf('}');
        if (start >= 0 && end > start) {
            r.pairs(body.substring(start + 1, end));
        }
        return r;
    }

    /** 表单或查询串：a=1&b=2（值按 URL 编码解读） */
    static Req form(String text) {
        Req r = new Req();
        if (text == null) {
            return r;
        }
        for (String p : text.split("&")) {
            int i = p.indexOf('=');
            if (i <= 0) {
                continue;
            }
            String v = p.substring(i + 1);
            try {
                v = java.net.URLDecoder.decode(v, "UTF-8");
            } catch (Exception e) {
                // 未编码的原文照收
            }
            r.add(p.substring(0, i), v);
        }
        return r;
    }

    private void pairs(String seg) {
        int pos = 0;
        Matcher key = KEY.matcher(seg);
        Matcher next = NEXT.matcher(seg);
        while (pos < seg.length()) {
            key.region(pos, seg.length());
            if (!key.lookingAt()) {
                break;
            }
            String k = key.group(1);
            pos = key.end();
            if (pos < seg.length() && seg.charAt(pos) == '"') {
                if (next.find(pos + 1)) {
                    add(k, seg.substring(pos + 1, next.start()));
                    pos = next.start() + 1;
                } else {
                    int q = seg.lastIndexOf('"');
                    add(k, seg.substring(pos + 1, Math.max(pos + 1, q)));
                    pos = seg.length();
                }
            } else {
                int c = seg.indexOf(',', pos);
                int e = c < 0 ? seg.length() : c;
                add(k, seg.substring(pos, e).trim());
                pos = e;
            }
        }
    }

    void add(String k, String v) {
        List<String> l = data.get(k);
        if (l == null) {
            l = new ArrayList<>();
            data.put(k, l);
        }
        l.add(v);
    }

    /** 最后一个值（缺省为 ""） */
    String get(String k) {
        List<String> l = data.get(k);
        return l == null || l.isEmpty() || l.get(l.size() - 1) == null ? "" : l.get(l.size() - 1);
    }

    List<String> all(String k) {
        List<String> l = data.get(k);
        return l == null ? Collections.<String>emptyList() : l;
    }

    boolean has(String k) {
        return !get(k).isEmpty();
    }

    /** 各项的值（缺省为 ""），按给出的顺序 */
    Map<String, String> fields(String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, get(k));
        }
        return m;
    }

    /** 请求给出（非空）的各项都与该行的相同 */
    boolean matches(Map<String, String> row, String... keys) {
        return matches(false, row, keys);
    }

    /** 同 matches，但值为 "0" 的项表示不限 */
    boolean matchesOrZero(Map<String, String> row, String... keys) {
        return matches(true, row, keys);
    }

    private boolean matches(boolean zeroAny, Map<String, String> row, String... keys) {
        for (String k : keys) {
            if (has(k) && !(zeroAny && "0".equals(get(k))) && !get(k).equals(row.get(k))) {
                return false;
            }
        }
        return true;
    }

    int num(String k, int def) {
        try {
            return (int) Double.parseDouble(get(k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double dbl(String k, double def) {
        try {
            return Double.parseDouble(get(k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 会话：g_custsession，其次 Cookie SESSIONID */
    String session() {
        return has("g_custsession") ? get("g_custsession") : cookieSession;
    }
}

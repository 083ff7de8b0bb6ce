// Back-end replacement (test scope): small helpers shared by the server's classes — reply rows,
// MD5 as the app computes it, times in the app's formats, data-file loading, the business error.
package com.lanlatro.epark.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Util {
    static final SecureRandom RND = new SecureRandom();

    private Util() {
    }

    /** 业务错误：MSG_CODE 与 MSG_TEXT */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String text) {
            super(text);
            this.code = code;
        }

        Fail(String text) {
            this("-1", text);
        }
    }

    static Map<String, String> row(Object... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1] == null ? "" : String.valueOf(kv[i + 1]));
        }
        return m;
    }

    /** 与 Tool.MD5 相同：每个字符截为一个字节，小写十六进制 */
    static String md5(String s) {
        try {
            byte[] in = new byte[s.length()];
            for (int i = 0; i < in.length; i++) {
                in[i] = (byte) s.charAt(i);
            }
            byte[] d = MessageDigest.getInstance("MD5").digest(in);
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String token() {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(RND.nextInt(10));
        }
        return s.toString();
    }

    /** yyyyMMddHHmmss，或给定格式 */
    static String time(long ms, String fmt) {
        return new SimpleDateFormat(fmt).format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }

    static long parseTime(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        if (d.length() < 8) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss").parse((d + "000000").substring(0, 14)).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** at 落在 from 当天起、to 当天止（为 0 的一端不限） */
    static boolean inDays(long at, long from, long to) {
        return (from == 0 || at >= from) && (to == 0 || at < to + 86400000L);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 经纬度（度）→ 接口上的度×1e6 整数 */
    static String micro(String deg) {
        return String.valueOf(Math.round(dbl(deg) * 1e6));
    }

    /** 球面距离（米） */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180;
        double a = Math.sin((lat2 - lat1) * r / 2);
        double b = Math.sin((lng2 - lng1) * r / 2);
        double h = a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b;
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** 读取旁边的数据文件：对象数组（section 为 null），或对象中名为 section 的数组；值一律为字符串 */
    static List<Map<String, String>> load(String name, String section) {
        try (InputStream in = EparkServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("missing data file " + name);
            }
            JsonElement root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            JsonElement rows = section == null ? root : root.getAsJsonObject().get(section);
            List<Map<String, String>> l = new Gson().fromJson(rows,
                    new TypeToken<List<LinkedHashMap<String, String>>>() {}.getType());
            return l == null ? new ArrayList<Map<String, String>>() : l;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 分页：maxid 为上一页最后一条的 id 时取其后，否则视为偏移 */
    static List<Map<String, String>> page(List<Map<String, String>> all, Req r) {
        String maxid = r.get("maxid");
        int from = 0;
        if (!maxid.isEmpty() && !"0".equals(maxid)) {
            from = -1;
            for (int i = 0; i < all.size(); i++) {
                if (maxid.equals(all.get(i).get("id"))) {
                    from = i + 1;
                }
            }
            if (from < 0) {
                from = Math.max(0, r.num("maxid", 0));
            }
        }
        return slice(all, from, r);
    }

    /** 从 from 起最多 maxcount（缺省 20）条 */
    static List<Map<String, String>> slice(List<Map<String, String>> all, int from, Req r) {
        int max = r.num("maxcount", 20);
        if (max <= 0) {
            max = 20;
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (int i = from; i < all.size() && out.size() < max; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}

/*
 * Checks an 18-character resident ID in fixed stages, returning false at the first stage that
 * fails: the format pattern, the two-digit region prefix, the birth date in positions 6 to 13, and
 * the weighted checksum against the final character.
 */
package com.lanlatro.epark.wuzhong.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18 位居民身份证号校验：地区码、出生日期、校验码（GB 11643）
 */
public class IDCheckUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidate18Idcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        // Upper-casing first lets a lowercase x check digit pass the pattern and match 'X' in
        // CHECK_CODES.
        idcard = idcard.trim().toUpperCase(Locale.US);
        if (!idcard.matches("\\d{17}[0-9X]")) {
            return false;
        }
        // 省级地区码 11-82
        int province = Integer.parseInt(idcard.substring(0, 2));
        if (province < 11 || province > 82) {
            return false;
        }
        // 出生日期
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(idcard.substring(6, 14));
            // Dates in the future and birth years before 1900 are rejected even when the date
            // itself is valid.
            if (birthday.after(new Date()) || Integer.parseInt(idcard.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        // 校验码
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' turns each digit character into its value; only the first 17 are
            // weighted, because position 17 holds the check character.
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder selects the expected check character; for example, remainder 0 expects '1'
        // and remainder 2 expects 'X'.
        return CHECK_CODES[sum % 11] == idcard.charAt(17);
    }
}

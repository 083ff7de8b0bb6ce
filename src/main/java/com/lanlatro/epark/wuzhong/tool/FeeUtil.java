/*
 * Computes parking fees from a ParkBilling rule set for a stay given as two yyyyMMddHHmmss
 * strings; the rule set has a day window and a night window, each priced once, per hour or by up
 * to four tiers. calc is the entry point: it applies free minutes, prices the stay through the
 * four-argument calcFee, then may re-price it with the grace minutes taken off the end. The
 * four-argument calcFee uses the cycle value and the total limit t_limit to pick a path. The
 * entry-anchored paths use carEntryFee, feeDayLoopWithoutNightRule and the *LoopFee* helpers, and
 * the clock-window path is the three-argument calcFee built on feeDay and calcInDay, which
 * delegate to clacDay and clacNight. Every method is static and keeps no state between calls.
 * Failures inside the helpers surface as NumberFormatException, and calc turns them into a fee of
 * 0.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.text.TextUtils;
import android.util.Log;

import com.lanlatro.epark.wuzhong.model.ParkBilling;
import com.lanlatro.epark.wuzhong.model.Park_FeeIndex;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 停车计费规则
 */

public class FeeUtil {
    /**
     * 计费方式
     */
    public interface FeelType{
        /** 计次 */
        int FEEL_TIMES = 1;
        /** 计时 */
        int FEEL_TIME = 2;
        /** 计时梯度 */
        int FEEL_TIME_LADDER = 3;
        /** VIP */
        int FEEL_VIP = 4;
        /** 免费 */
        int FEEL_FREE = 8;
    }

    /**
     * 计费周期的起始方式
     */
    public static final int FEE_CYCLE_DAYWORK_BEGIN = 1;// 白天开始计费
    /**
     * Only this cycle value selects the entry-anchored branches of the four-argument calcFee; any
     * other cycle value goes to the clock-window calculation.
     */
    public static final int FEE_CYCLE_CARENTRY_BEGIN = 2;// 车辆进场计费

    /**
     * 计算收费金额
     * @param billing 费用配置辅助对象
     * @param feeIndex 计费索引，提供宽限时间和计费周期
     * @param cur_time  当前用户停车开始的时间，精确到秒
     * @param now_time 现在时间即用户结束支付的时间，精确到秒
     * @return 返回花费的金额，出错时返回0
     */
    public static double calc(ParkBilling billing,Park_FeeIndex feeIndex, String cur_time, String now_time) {
        // 宽限分钟
        final int gracetime = feeIndex.getGracetime();
        // Reads grace minutes and the cycle mode before the try block, so a failure in feeIndex
        // here leaves the method instead of becoming the 0 result. The stay is first checked
        // against free minutes, then priced, then optionally re-priced with the grace minutes
        // removed from the end.
        final int cycle = feeIndex.getCycle();
        double feeTotal = 0.0;
        try {
            // The 14-digit pattern matches the fixed offsets used later, where characters 8–9 are
            // the hour and 10–11 the minute, so both strings must keep this layout.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // Empty start or end times are turned into a NumberFormatException so that they reach
            // the catch below and end as a fee of 0.
            if (TextUtils.isEmpty(cur_time) || TextUtils.isEmpty(now_time)) {
                throw new NumberFormatException("开始时间和结束时间不能为空!");
            }
            Date startDate = null;
            Date endDate = null;
            try {
                // A string that cannot be parsed also goes to the NumberFormatException path with
                // the same message, so both input failures behave alike.
                startDate = dateFormat.parse(cur_time);
                endDate = dateFormat.parse(now_time);
            } catch (ParseException e) {
                throw new NumberFormatException("开始时间和结束时间不能为空!");
            }
            /*开始时间和结束时间没有问题，则计算免费时间*/
            //用户停车时间,计算时间差(单位为分钟)
            long difference = (endDate.getTime() - startDate.getTime()) / (1000 * 60);
            //计费规则里有免费时间，则先按免费时间进行计算
            int freetime = billing.getFreetime();
            // difference is whole minutes, truncated by integer division, so 15 min 40 s counts as
            // 15; with freetime 15 that stay is free. A freetime of 0 turns this check off.
            if (freetime != 0 && difference <= freetime) {
                return 0;
            }

            // cycle is passed through so the four-argument calcFee can choose between
            // entry-anchored and clock-window pricing.
            feeTotal = calcFee(billing, cur_time, now_time, cycle);

            Log.e("adx", "FeeUtil calc feeTotal:"+feeTotal);

            // Grace applies only to positive values. When the stay is at least that long, the end
            // is moved back by gracetime minutes and the stay is priced again from the same start:
            // a 100-minute stay with 15 grace minutes is re-priced as 85 minutes.
            if (gracetime != 0 && gracetime > 0) {
                if (difference >= gracetime) {//满足宽限时间，则用结束时间减去宽限时间重新计算
                    Calendar now = Calendar.getInstance();
                    now.setTime(endDate);
                    // Subtracting through Calendar lets the shifted end cross midnight or a month
                    // boundary correctly before it is formatted back to the same 14-digit layout.
                    now.add(Calendar.MINUTE, 0 - gracetime);
                    now_time = dateFormat.format(now.getTime());
                    // If the re-priced fee comes out as 0, the fee without grace is kept, so grace
                    // never lowers a non-zero charge all the way to zero.
                    double feeTotalTwice = calcFee(billing, cur_time, now_time, cycle);
                    //带有宽限时间的计算结果为0时，使用原计算结果
                    feeTotal = feeTotalTwice == 0 ? feeTotal : feeTotalTwice;
                }
            }
            return feeTotal;
        } catch (NumberFormatException e) {
            // The exception is printed, and a new one is thrown and caught right away, so nothing
            // leaves the method and control falls through to the return of 0.
            e.printStackTrace();
            try {
                throw new NumberFormatException(e.getMessage());
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            // Any other exception, for example from a null billing, is printed the same way and
            // also ends in the 0 below.
            try {
                throw new NumberFormatException("计算错误！");
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
            }
        }
        return 0;
    }


    /**
     * Prices a stay by the clock. It splits the stay at the day-start time d_begin into whole days
     * priced by feeDay and partial segments priced by calcInDay, using only the date part and the
     * HHmm part of each timestamp, so seconds are ignored. The sums are ints returned as double.
     * Any exception, such as a short string or an unparsable number, is rethrown as
     * NumberFormatException("计算错误！").
     */
    public static double calcFee(ParkBilling billing, String beginTime, String endTime) throws NumberFormatException {
        int date_price = 0;        // 整天部分的总价
        int day_price = 0;        // 进场时间到白天开始时间的价格
        int night_price = 0;    // 白天开始时间到离场时间的价格
        int total_price = 0;    // 进场时间到离场时间的价格
        int begin_ivl, end_ivl;// 进场、离场时间距白天开始时间的分钟数
        try {
            Log.e("alex.doe","FeeUtil calcFee fee.getD_type():"+billing.getD_type());
            if (TextUtils.isEmpty(String.valueOf(billing.getD_type()))) {
                //白天计费方式为空则无法计算
                throw new Exception("白天计费方式为空");
            }
            // A once-priced day rule returns d_once for any duration and never looks at the night
            // rule.
            if (1 == billing.getD_type()) {//一次性计费
                return billing.getD_once();
            }
            // These substring offsets require the yyyyMMddHHmmss layout; a shorter string throws,
            // and the catch below turns that into the NumberFormatException.
            int begin_h = Integer.parseInt(beginTime.substring(8, 10));
            int begin_m = Integer.parseInt(beginTime.substring(10, 12));
            int end_h = Integer.parseInt(endTime.substring(8, 10));
            int end_m = Integer.parseInt(endTime.substring(10, 12));
            String d_begin = billing.getD_begin();

            Log.e("alex.doe","FeeUtil calcFee dBegin:"+d_begin);
            int d_h = Integer.parseInt(d_begin.substring(0, 2));
            int d_m = Integer.parseInt(d_begin.substring(2, 4));
            // begin_ivl and end_ivl place entry and exit relative to day start. With d_begin
            // "0800", entry 07:30 gives (7−8)·60 + 30 = −30, and exit 09:15 gives 75.
            begin_ivl = (begin_h - d_h) * 60 + (begin_m - d_m);
            end_ivl = (end_h - d_h) * 60 + (end_m - d_m);
            // The yyyyMMdd parts are passed to Tool.daysBetween to count calendar dates between
            // entry and exit.
            String begin_dd = beginTime.substring(0, 8);
            String end_dd = endTime.substring(0, 8);

            // This branch handles exits whose clock time is not later than the entry clock time.
            // For a non-zero stay, that means the exit falls on a later date.
            if (begin_h > end_h || (begin_h == end_h && begin_m >= end_m)) {
                // 离场时刻不晚于进场时刻
                if (begin_h == end_h && begin_m == end_m) {
                    // 进场与离场时刻相同
                    int days = Tool.daysBetween(begin_dd, end_dd);
                    // The same clock time on the same date is a zero-length stay and costs
                    // nothing.
                    if (days == 0) {
                        return 0;
                    }
                    // With day start 08:00 and entry and exit both at 10:00 three dates apart,
                    // this gives 2 full days plus 10:00→08:00 (22 h) plus 08:00→10:00 (2 h), which
                    // is three days in all.
                    date_price = (days - 1) * feeDay(billing);
                    // 分别计算进场时间到白天开始时间、白天开始时间到离场时间的费用
                    day_price = calcInDay(billing, begin_h, begin_m, d_h, d_m);
                    night_price = calcInDay(billing, d_h, d_m, end_h, end_m);
                    Log.d("alex.doe", "FeeUtil calcFee date_price + day_price + night_price:" + date_price + day_price
                            + night_price);
                    return date_price + day_price + night_price;
                }
                // Entry at or after day start and exit at or before it. For example, with day
                // start 08:00, entry 10:00 and exit 07:00 the next date, days becomes 0 and the
                // whole 21 hours is priced as one calcInDay segment.
                if (begin_ivl >= 0 && end_ivl <= 0) {
                    int days = Tool.daysBetween(begin_dd, end_dd) - 1;
                    if (days == 0) {
                        total_price = calcInDay(billing, begin_h, begin_m, end_h, end_m);
                        Log.d("alex.doe", "FeeUtil calcFee total_price:" + total_price);
                        return total_price;
                    }
                    // For the same clock times two dates apart, days is 1, so no full day is
                    // added; 10:00→08:00 (22 h) plus 08:00→07:00 (23 h) covers the 45-hour stay.
                    date_price = (days - 1) * feeDay(billing);
                    day_price = calcInDay(billing, begin_h, begin_m, d_h, d_m);
                    night_price = calcInDay(billing, d_h, d_m, end_h, end_m);
                    Log.d("alex.doe", "FeeUtil calcFee date_price + day_price + night_price:" + date_price + day_price
                            + night_price);
                    return date_price + day_price + night_price;
                }
                // Entry and exit on the same side of day start with an earlier exit clock. For
                // example, entry 07:00 and exit 06:00 the next date gives 0 full days plus
                // 07:00→08:00 plus 08:00→06:00, which is 23 hours.
                if (begin_ivl <= 0 && end_ivl <= 0 || begin_ivl >= 0 && end_ivl >= 0) {
                    date_price = (Tool.daysBetween(begin_dd, end_dd) - 1) * feeDay(billing);
                    day_price = calcInDay(billing, begin_h, begin_m, d_h, d_m);
                    night_price = calcInDay(billing, d_h, d_m, end_h, end_m);
                    Log.d("alex.doe", "FeeUtil calcFee date_price + day_price + night_price:" + date_price + day_price
                            + night_price);
                    return date_price + day_price + night_price;
                }
            } else {
                // 离场时刻晚于进场时刻
                if (begin_ivl <= 0 && end_ivl >= 0) {
                    // 进场在白天开始时间之前，离场在之后
                    date_price = Tool.daysBetween(begin_dd, end_dd) * feeDay(billing);
                    // The exit clock time is later and day start lies between entry and exit.
                    // Every date boundary adds a full day, and the rest is split at day start. For
                    // example, entry 07:00 and exit 09:00 on the same date gives 0 days plus
                    // 07:00→08:00 plus 08:00→09:00.
                    day_price = calcInDay(billing, begin_h, begin_m, d_h, d_m);
                    night_price = calcInDay(billing, d_h, d_m, end_h, end_m);
                    Log.d("alex.doe", "FeeUtil calcFee date_price + day_price + night_price:" + date_price + day_price
                            + night_price);
                    return date_price + day_price + night_price;
                }
                if (begin_ivl <= 0 && end_ivl <= 0 || begin_ivl >= 0 && end_ivl >= 0) {
                    // 进场和离场在白天开始时间的同一侧
                    date_price = Tool.daysBetween(begin_dd, end_dd) * feeDay(billing);
                    // With no day start in between, the remainder is one direct segment. For
                    // example, entry 09:00 and exit 18:00 two dates later gives 2·feeDay plus
                    // 09:00→18:00.
                    day_price = calcInDay(billing, begin_h, begin_m, end_h, end_m);
                    Log.d("alex.doe", "FeeUtil calcFee date_price + day_price:" + date_price + day_price);
                    return date_price + day_price;
                }
            }

        } catch (Exception E) {
            // Every failure inside this method is reported under one message, so callers cannot
            // tell a parse error from a rule error.
            throw new NumberFormatException("计算错误！");
        }
        return 0;
    }

    //计算一天的价格
    private static int feeDay(ParkBilling billing) throws NumberFormatException {
        // Gives the price of one full day as the day part plus the night part. Each part is capped
        // by its own limit and the sum by t_limit. Type 2 is hourly, type 3 is tiered, and any
        // other type adds nothing to its part.
        int dayPrice = 0;
        int nightPrice = 0;
        int total = 0;
        try {
            if (!TextUtils.isEmpty(String.valueOf(billing.getD_type()))) {
                if (2 == billing.getD_type()) {
                    // FEELTYPE 计费方式 1计次、2计时、3计时梯度、4为VIP
                    dayPrice = Integer
                            .parseInt(billing.getD_end().substring(0, 2))
                            - Integer.parseInt(
                            billing.getD_begin().substring(0, 2));
                    // Only the hours of d_begin and d_end count. For 0800→2000 this is 12 hours,
                    // and for 2000→0800 it is −12 + 24 = 12. Equal hours give 24, so a day window
                    // with equal start and end hours spans the whole day.
                    dayPrice = dayPrice > 0 ? dayPrice : dayPrice + 24;
                    // The (int) cast drops any fraction of hours × d_price1.
                    dayPrice = (int) (dayPrice * billing.getD_price1());
                } else if (3 == billing.getD_type()) {
                    //梯度
                    Integer cycletime1 = billing.getD_cycletime1();
                    // For a full day, every configured day tier is charged at its whole cycle
                    // length divided by its unit time times its price. Because dayPrice is an int,
                    // each compound addition is truncated to an int.
                    Integer cycletime2 = billing.getD_cycletime2();
                    Integer cycletime3 = billing.getD_cycletime3();
                    Integer cycletime4 = billing.getD_cycletime4();

                    // 每个时段按周期时长除以计费单位时长再乘以单价
                    if (cycletime1 != null && cycletime1 > 0) {
                        // 第一个时段的收费
                        dayPrice += (cycletime1 / billing.getD_unittime1() * billing.getD_price1());
                    }
                    if (cycletime2 != null && cycletime2 > 0) {
                        // 第二个时段的收费
                        dayPrice += (cycletime2 / billing.getD_unittime2() * billing.getD_price2());
                    }
                    if (cycletime3 != null && cycletime3 > 0) {
                        // 第三个时段的收费
                        dayPrice += (cycletime3 / billing.getD_unittime3() * billing.getD_price3());
                    }
                    if (cycletime4 != null && cycletime4 > 0) {
                        // 第四个时段的收费
                        dayPrice += (cycletime4 / billing.getD_unittime4() * billing.getD_price4());
                    }
                }
                // The day limit applies only when it is positive and below the computed day price.
                if (billing.getD_limit() != 0 && billing.getD_limit() > 0 && dayPrice > billing.getD_limit()) {
                    total += billing.getD_limit();
                } else {
                    total += dayPrice;
                }
            }

            if (!TextUtils.isEmpty(String.valueOf(billing.getN_type()))) {
                if (2 == billing.getN_type()) {
                    nightPrice = Integer
                            .parseInt(billing.getN_end().substring(0, 2))
                            - Integer
                            .parseInt(billing.getN_begin().substring(0, 2));
                    // Unlike the day part, a difference of 0 hours stays 0 here, so equal night
                    // start and end hours add no night charge.
                    nightPrice = nightPrice >= 0 ? nightPrice : nightPrice + 24;
                    nightPrice = (int) (nightPrice * billing.getN_price1());
                } else if (3 == billing.getN_type()) {
                    //梯度
                    Integer n_cycletime1 = billing.getN_cycletime1();
                    // Night tiers are summed exactly like the day tiers, with the same int
                    // truncation on each addition.
                    Integer n_cycletime2 = billing.getN_cycletime2();
                    Integer n_cycletime3 = billing.getN_cycletime3();
                    Integer n_cycletime4 = billing.getN_cycletime4();

                    // 每个时段按周期时长除以计费单位时长再乘以单价
                    if (n_cycletime1 != null && n_cycletime1 > 0) {
                        // 第一个时段的收费
                        nightPrice += (n_cycletime1 / billing.getN_unittime1() * billing.getN_price1());
                    }
                    if (n_cycletime2 != null && n_cycletime2 > 0) {
                        // 第二个时段的收费
                        nightPrice += (n_cycletime2 / billing.getN_unittime2() * billing.getN_price2());
                    }
                    if (n_cycletime3 != null && n_cycletime3 > 0) {
                        // 第三个时段的收费
                        nightPrice += (n_cycletime3 / billing.getN_unittime3() * billing.getN_price3());
                    }
                    if (n_cycletime4 != null && n_cycletime4 > 0) {
                        // 第四个时段的收费
                        nightPrice += (n_cycletime4 / billing.getN_unittime4() * billing.getN_price4());
                    }
                }
                // The night part is capped by a positive n_limit. The combined total is then
                // capped by a positive t_limit in the return below.
                if (billing.getN_limit() != 0 && billing.getN_limit() > 0 && nightPrice > billing.getN_limit()) {
                    total += billing.getN_limit();
                } else {
                    total += nightPrice;
                }
            }
            //白天黑夜总价不超过最高限价
            return billing.getT_limit() != 0 && billing.getT_limit() > 0 && total > billing.getT_limit() ? (int) billing.getT_limit() : total;
        } catch (Exception e) {
            // Any failure, including a short time string, is reported as NumberFormatException;
            // the three-argument calcFee catches it and rethrows it with its own message.
            throw new NumberFormatException("无法计算一天价格!");
        }
    }

    //根据进场时间、离场时间计算一天内的停车费用
    private static int calcInDay(ParkBilling billing, int h1, int m1, int h2, int m2) {
        // Prices one stretch of at most a day between two clock times. All times are placed on one
        // hour axis that starts at day start, and anything earlier is moved 24 h later. On that
        // axis the day window comes first and the night window follows it, and the stretch is then
        // sorted into all-day, all-night or day-then-night.
        int n_h1 = 0, n_h2 = 0, n_m1 = 0, n_m2 = 0;

        String d_begin = billing.getD_begin();
        String d_end = billing.getD_end();
        String n_begin = billing.getN_begin();
        String n_end = billing.getN_end();
        int d_h1 = Integer.parseInt(d_begin.substring(0, 2));
        int d_m1 = Integer.parseInt(d_begin.substring(2, 4));
        int d_h2 = Integer.parseInt(d_end.substring(0, 2));
        int d_m2 = Integer.parseInt(d_end.substring(2, 4));
        // A day window that wraps past midnight gets its end pushed by 24 h: 2200→0600 becomes
        // hours 22→30.
        if (d_h1 > d_h2 || (d_h1 == d_h2 && d_m1 > d_m2))
            d_h2 += 24;
        boolean hasN = false;
        // The night fields are read whenever this check passes, so n_begin and n_end must hold
        // parseable HHmm strings.
        if (!TextUtils.isEmpty(String.valueOf(billing.getN_type()))) {
            n_h1 = Integer.parseInt(n_begin.substring(0, 2));
            n_m1 = Integer.parseInt(n_begin.substring(2, 4));
            n_h2 = Integer.parseInt(n_end.substring(0, 2));
            n_m2 = Integer.parseInt(n_end.substring(2, 4));

            // With day 0800→2000 and night 2000→0800, the night start stays at 20 because it is
            // not before the day end; the night end 08 is before 20, so the next check moves it to
            // 32.
            if (d_h2 > n_h1 || (d_h2 == n_h1 && d_m1 > n_m1))
                n_h1 += 24;
            if (n_h1 > n_h2 || (n_h1 == n_h2 && n_m1 > n_m2))
                n_h2 += 24;
            hasN = true;
        }
        // An entry before day start belongs to the next day on this axis. With day start 08:00,
        // entry 02:00 becomes hour 26.
        if (h1 < d_h1 || (h1 == d_h1 && m1 < d_m1))
            h1 += 24;
        // If the exit is now before the entry, it moves a day later too, so an exit at 05:00 after
        // that entry becomes hour 29 and h2 − h1 is 3 hours.
        if (h1 > h2 || (h1 == h2 && m1 > m2))
            h2 += 24;
        //计算当前时间段的停车费用
        int day_diff = 0;
        int night_diff = 0;
        int total = 0;
        //进场和离场都在白天时段内，或白天时段为全天：全部按白天计费
        if (!(h1 < d_h1 || (h1 == d_h1 && m1 < d_m1)) && !(h2 > d_h2 || (h2 == d_h2 && m2 > d_m2))
                || ((d_h1 == d_h2) && d_m1 == d_m2)) {
            // The stay lies inside the day window, or day start equals day end, so the whole
            // duration is priced by the day rule.
            day_diff = 60 * (h2 - h1) + (m2 - m1);
            if (day_diff > 0)
                total += clacDay(billing, day_diff);
        }
        //进场不早于夜间开始时间：全部按夜间计费
        else if (h1 > n_h1 || (h1 == n_h1 && m1 >= n_m1)) {
            if (hasN) {
                // Entry at or after night start prices the whole stay with the night rule, but
                // only when a night rule was read; otherwise this case adds nothing.
                night_diff = 60 * (h2 - h1) + (m2 - m1);
                if (night_diff > 0)
                    total += clacNight(billing, night_diff);
            }
        }
        //进场在白天时段内、离场在夜间开始之后：白天和夜间分别计费
        else if ((h1 < d_h2 || h1 == d_h2 && m1 <= d_m2)
                && (h2 > n_h1 || h2 == n_h1 && m2 >= n_m1)
                || !hasN) {
            // Entry in the day window and exit after night start. With day 0800→2000 and night
            // 2000→0800, entry 18:30 and exit 22:00 give day_diff = 2·60 − 30 = 90 and night_diff
            // = 2·60 = 120.
            day_diff = 60 * (d_h2 - h1) + (d_m2 - m1);
            // When the exit passes the night end, the night part is capped at the full night
            // window length.
            if (h2 < n_h2 || (h2 == n_h2 && m2 < n_m2))
                night_diff = 60 * (h2 - n_h1) + (m2 - n_m1);
            else
                night_diff = 60 * (n_h2 - n_h1) + (n_m2 - n_m1);
            if (day_diff > 0)
                total += clacDay(billing, day_diff);
            if (night_diff > 0)
                total += clacNight(billing, night_diff);
        }
        // Any non-zero t_limit caps the price of this segment on its own, before the caller adds
        // segments and whole days together.
        return billing.getT_limit() != 0 && total > billing.getT_limit() ? (int) billing.getT_limit() : total;
    }

    /**
     * 计算白天时间费用
     * @param billing
     * @param total_time 停车时间（分钟）
     *
     * @return
     */
    private static int clacDay(ParkBilling billing, int total_time) {
        // Prices a number of day-window minutes. Type 2 charges started hours, capped at the
        // window length. Type 3 spends the minutes through up to four tiers in order. Any other
        // type costs 0. The result is capped by a positive d_limit.
        int i, j, k, l, price = 0;
        if (2 == billing.getD_type()) {
            i = Integer.parseInt(billing.getD_begin().substring(0, 2));
            j = Integer.parseInt(billing.getD_begin().substring(2, 4));
            k = Integer.parseInt(billing.getD_end().substring(0, 2));
            l = Integer.parseInt(billing.getD_end().substring(2, 4));
            // The day window length in minutes: 0800→2000 gives 720, and 2200→0600 gives −480 +
            // 1440 = 960.
            int dayMinutes = 60 * (k - i) + (l - j);
            if (dayMinutes < 0) dayMinutes += 1440;
            // Minutes beyond the day window are not charged. For example, 90 minutes is 1 full
            // hour plus a started one, so it costs 2 × d_price1.
            if (total_time > dayMinutes)
                total_time = dayMinutes;
            // 按小时计费，不足一小时按一小时计
            price += (total_time / 60 + (total_time % 60 == 0 ? 0 : 1)) * billing.getD_price1();
        } else if (3 == billing.getD_type()) {
            //梯度
            Integer cycleTime1 = billing.getD_cycletime1();
            Integer cycleTime2 = billing.getD_cycletime2();
            Integer cycleTime3 = billing.getD_cycletime3();
            // Each tier takes up to its cycle minutes from the stay. With cycle1 60, unit1 30,
            // price1 2 and cycle2 120, unit2 60, price2 3, a 150-minute stay costs ceil(60/30)·2 =
            // 4 plus ceil(90/60)·3 = 6, which is 10.
            Integer cycleTime4 = billing.getD_cycletime4();

            // 依次扣减各时段的周期时长，每段按计费单位时长向上取整后乘以单价
            //计费基数1
            if (cycleTime1 != null && cycleTime1 > 0) {
                // cpc is a float, so the division is fractional and Math.ceil charges every
                // started unit.
                float cpc = 0;
                if (total_time >= cycleTime1) {
                    cpc = cycleTime1;
                    total_time -= cycleTime1;
                } else {
                    cpc = total_time;
                    total_time = 0;
                }
                // 第一个时段的收费
                if (billing.getD_unittime1() > 0) {
                    // A unit time of 0 skips the charge for this tier, but its minutes have
                    // already been taken off the stay.
                    price += Math.ceil(cpc / billing.getD_unittime1()) * billing.getD_price1();
                }
            }
            //计费基数2，停车时间超过周期1时，超出部分按周期2计费，最多计到周期2的时长
            if (cycleTime2 != null && cycleTime2 > 0) {
                // Later tiers only run while minutes remain, so a short stay stops at the first
                // tier that absorbs it.
                if (total_time > 0) {
                    float cpc = 0;
                    if (total_time >= cycleTime2) {
                        cpc = cycleTime2;
                        total_time -= cycleTime2;
                    } else {
                        cpc = total_time;
                        total_time = 0;
                    }
                    if (billing.getD_unittime2() > 0) {
                        // 第二个时段的收费
                        price += Math.ceil(cpc / billing.getD_unittime2()) * billing.getD_price2();
                    }
                }
            }
            //计费基数3，处理方式与计费基数2相同
            if (cycleTime3 != null && cycleTime3 > 0) {
                if (total_time > 0) {
                    float cpc = 0;
                    if (total_time >= cycleTime3) {
                        cpc = cycleTime3;
                        total_time -= cycleTime3;
                    } else {
                        cpc = total_time;
                        total_time = 0;
                    }
                    if (billing.getD_unittime3() > 0) {
                        // 第三个时段的收费
                        price += Math.ceil(cpc / billing.getD_unittime3()) * billing.getD_price3();
                    }
                }
            }
            // The fourth tier takes at most cycle4 minutes; minutes beyond all four cycles are not
            // charged.
            if (cycleTime4 != null && cycleTime4 > 0) {
                if (total_time > 0) {
                    float cpc = 0;
                    if (total_time >= cycleTime4){
                        cpc = cycleTime4;
                        total_time -= cycleTime4;
                    }else{
                        cpc = total_time;
                    }
                    if (billing.getD_unittime4() > 0) {
                        // 第四个时段的收费
                        price += Math.ceil(cpc / billing.getD_unittime4()) * billing.getD_price4();
                    }
                }
            }
        }
        // The day limit caps the result of both the hourly and the tiered mode.
        if (billing != null && billing.getD_limit() > 0 && price > billing.getD_limit()) {
            price = (int) billing.getD_limit();
        }
        return price;
    }

    /**
     * 计算夜间时间费用
     * @param billing
     * @param total_time 停车时间（分钟）
     *
     * @return
     */
    private static int clacNight(ParkBilling billing, int total_time) {
        // Night counterpart of clacDay, which reads the n_* fields instead.
        int i, j, k, l, price = 0;
        // A once-priced night returns n_once at once, so the n_limit cap at the end does not apply
        // to it.
        if (1 == billing.getN_type()) {
            return (int) billing.getN_once();
        }
        if (2 == billing.getN_type()) {
            i = Integer.parseInt(billing.getN_begin().substring(0, 2));
            j = Integer.parseInt(billing.getN_begin().substring(2, 4));
            k = Integer.parseInt(billing.getN_end().substring(0, 2));
            l = Integer.parseInt(billing.getN_end().substring(2, 4));
            int temp = 60 * (k - i) + (l - j);
            // Night window length in minutes: 2000→0800 gives −720 + 1440 = 720.
            if (temp < 0) temp += 1440;
            if (total_time > temp)
                total_time = temp;
            // 按小时计费，不足一小时按一小时计
            price += (total_time / 60 + (total_time % 60 == 0 ? 0 : 1)) * billing.getN_price1();
        } else if (3 == billing.getN_type()) {
            //梯度
            Integer cycleTime1 = billing.getN_cycletime1();
            Integer cycleTime2 = billing.getN_cycletime2();
            Integer cycleTime3 = billing.getN_cycletime3();
            // The night tiers take minutes in the same order and round up in the same way as the
            // day tiers in clacDay.
            Integer cycleTime4 = billing.getN_cycletime4();

            // 依次扣减各时段的周期时长，每段按计费单位时长向上取整后乘以单价
            //计费基数1
            if (cycleTime1 != null && cycleTime1 > 0) {
                float cpc = 0;
                if (total_time >= cycleTime1) {
                    cpc = cycleTime1;
                    total_time -= cycleTime1;
                } else {
                    cpc = total_time;
                    total_time = 0;
                }
                // 第一个时段的收费
                if (billing.getN_unittime1() > 0) {
                    price += Math.ceil(cpc / billing.getN_unittime1()) * billing.getN_price1();
                }
            }
            //计费基数2，停车时间超过周期1时，超出部分按周期2计费，最多计到周期2的时长
            if (cycleTime2 != null && cycleTime2 > 0) {
                if (total_time > 0) {
                    float cpc = 0;
                    if (total_time >= cycleTime2) {
                        cpc = cycleTime2;
                        total_time -= cycleTime2;
                    } else {
                        cpc = total_time;
                        total_time = 0;
                    }
                    if (billing.getN_unittime2() > 0) {
                        // 第二个时段的收费
                        price += Math.ceil(cpc / billing.getN_unittime2()) * billing.getN_price2();
                    }
                }
            }
            //计费基数3，处理方式与计费基数2相同
            if (cycleTime3 != null && cycleTime3 > 0) {
                if (total_time > 0) {
                    float cpc = 0;
                    if (total_time >= cycleTime3) {
                        cpc = cycleTime3;
                        total_time -= cycleTime3;
                    } else {
                        cpc = total_time;
                        total_time = 0;
                    }
                    if (billing.getN_unittime3() > 0) {
                        // 第三个时段的收费
                        price += Math.ceil(cpc / billing.getN_unittime3()) * billing.getN_price3();
                    }
                }
            }
            // The fourth night tier takes at most cycle4 minutes; minutes beyond all four cycles
            // are not charged.
            if(cycleTime4 != null && cycleTime4 > 0){
                if (total_time > 0){
                    float cpc = 0;
                    if (total_time >= cycleTime4){
                        cpc = cycleTime4;
                        total_time -= cycleTime4;
                    }else{
                        cpc = total_time;
                    }
                    if (billing.getN_unittime4() > 0) {
                        // 第四个时段的收费
                        price += Math.ceil(cpc / billing.getN_unittime4()) * billing.getN_price4();
                    }
                }
            }
        }
        // The night limit caps both the hourly and the tiered night results.
        if (billing != null && billing.getN_limit() > 0 && price > billing.getN_limit()) {
            price = (int) billing.getN_limit();
        }
        return price;
    }

    /**
     * 计算停车费用
     * @param billing       费用规则
     * @param begin       车辆开始停车时间
     * @param end         车辆结束停车时间
     * @param cycle       停车费用计算 cycle为2的时候只按车辆停车时长计算，1的话分时间段按不同的收费计算
     * @return 停车费用
     * @throws NumberFormatException
     */
    public static double calcFee(ParkBilling billing, String begin, String end, int cycle) throws NumberFormatException {
        // Chooses how to price the stay. Entry-anchored pricing (cycle 2) with a positive t_limit
        // counts whole days from entry and caps each day. With t_limit 0 it either ignores the
        // night rule or uses the loop helpers. Every other combination uses the clock-window
        // three-argument calcFee.
        double total = 0;
        try {
         /*
         * 按进场计费且总限价不为0时：整天部分每天按一天价格与限价的较小值计算，
         * 剩余不足一天的部分单独计算并按限价封顶
         */
            if (cycle == FEE_CYCLE_CARENTRY_BEGIN && billing.getT_limit() > 0) {
                double tLimit = billing.getT_limit();
                String cur_date = begin.substring(0, 12);
                String end_date = end.substring(0, 12);
                // Whole days are counted on the yyyyMMddHHmm prefixes, so seconds do not affect
                // the day count.
                int day = Tool.daysBetween2(cur_date, end_date);
                Log.e("adx","111111 day=: "+day);
                if (day > 0) {
                    // Each whole day costs the lower of the full-day price and t_limit. With
                    // feeDay 40, tLimit 30 and 2 days, this gives 60.
                    double totalTemp = day * Math.min(feeDay(billing), tLimit);
                    Date stringToDate = Tool.stringToDate14(begin);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(stringToDate);
                    // The start is moved forward by the whole days. If that lands exactly on end,
                    // there is no remainder to price.
                    cal.add(Calendar.DATE, day);
                    String m_Date = Tool.dateToString14(cal.getTime());
                    if (!m_Date.equals(end)) {
                        // The remainder is priced by day tiers from its own start and capped at
                        // tLimit like a full day.
                        double add = carEntryFee(billing, m_Date, end);
                        double finalTotal = Math.min(add, tLimit);
                        total = totalTemp + finalTotal;
                    } else {
                        total = totalTemp;
                    }
                } else {
                    total = carEntryFee(billing, begin, end);
                    Log.e("adx","222222 total=: "+total);
                    // A stay under one day is priced by carEntryFee alone and capped at tLimit.
                    total = total > tLimit ? tLimit : total;
                }
                return total;
            } else if (cycle == FEE_CYCLE_CARENTRY_BEGIN && billing.getT_limit() == 0) {
                // A night first-tier cycle of 0 selects pricing that ignores the night rule
                // entirely.
                if (billing.getN_cycletime1() == 0) {
                    // 忽略秒数，按分钟向上取整计算停车时长
                    int min = (int) Math.ceil(Tool.secondBetween2(begin.substring(0, begin.length() - 2).concat("00"),
                            end.substring(0, end.length() - 2).concat("00")) / 60.0);
                    // The seconds are replaced by "00" before the interval is taken, and the
                    // result is rounded up to minutes. For example, 1500 minutes gives 1 whole day
                    // and 1500 % 1440 = 60 remaining minutes.
                    int day = min / 1440;
                    if (day > 0){
                        total += (day * feeDay(billing));
                    }
                    //不足一天的剩余分钟数
                    min = min %1440;
                    // The leftover minutes are priced by the day rule as if the stay started a
                    // fresh day.
                    total += feeDayLoopWithoutNightRule(billing, min);
                    // The cast drops any fraction of the combined fee.
                    return (int)total;
                } else {
                    String cur_date = begin.substring(0, 12);
                    String end_date = end.substring(0, 12);
                    int day = Tool.daysBetween2(cur_date, end_date);
                    if (day > 0) {
                        int loopDay = day -1;
                        // After the first whole day, each further day is priced as 720 minutes
                        // (12·60) on the day rule plus 720 minutes on the night rule.
                        double calcfee = calcDayLoopFeeByMinutes(billing, 12 * 60);
                        double calcNightfee = calcNightLoopFeeByMinutes(billing, 12 * 60);
                        // The first whole day uses feeDay, and the remaining loopDay days use the
                        // loop price computed above.
                        total += (feeDay(billing) + loopDay *(calcfee + calcNightfee));
                        Date stringToDate = Tool.stringToDate14(begin);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(stringToDate);
                        cal.add(Calendar.DATE, day);
                        String m_Date = Tool.dateToString14(cal.getTime());
                        if (!m_Date.equals(end)) {
                            // The part after the whole days is split into day and night segments
                            // by calcInDayLoop.
                            total += calcInDayLoop(billing, m_Date, end);
                        }
                    }else{
                        // With night tiers set but under a day in total, the stay is priced by the
                        // clock-window method.
                        total = calcFee(billing, begin, end);
                    }
                    return total;
                }
            } else {
                // Used for every other cycle value, and for cycle 2 with a negative t_limit.
                total = calcFee(billing, begin, end);
            }
        }catch (Exception e) {
            e.printStackTrace();
            // Any failure here, including one rethrown from a helper, reaches calc as
            // NumberFormatException("计费错误"), and calc returns 0 for it.
            throw new NumberFormatException("计费错误");
        }
        return total;
    }

    /**
     * 按停车时长依次经过周期1~4计算白天梯度费用
     * @param billing 计费规则
     * @param begin
     * @param end
     * @return
     */
    private static double carEntryFee(ParkBilling billing, String begin, String end) {
        // Prices an interval by the day tiers only, starting at the first tier. Each tier is
        // charged in full once the stay outlasts it, and the tier where the stay ends is charged
        // per started unit. A d_cycletime1 of 0 makes the result 0.
        double total = 0;
        try {
            // Minutes are rounded up, so 61 seconds count as 2 minutes.
            double m = Math.ceil(Tool.secondBetween2(begin, end) / 60.0);
            if(billing.getD_cycletime1()!=0){
                // With cycle1 60, unit1 30, price1 2 and cycle2 120, unit2 60, price2 3, a
                // 100-minute stay pays the full first tier, ceil(60/30)·2 = 4, then ceil(40/60)·3
                // = 3 for the rest, which is 7.
                if(m>=billing.getD_cycletime1()){
                    //大于周期1
                    total +=(Math.ceil(billing.getD_cycletime1()/billing.getD_unittime1()))*billing.getD_price1();
                    Log.e("adx","fee.getD_cycletime1() =: "+billing.getD_cycletime1()+
                    "fee.getD_unittime1()=: "+billing.getD_unittime1()+" Math.ceil=: "+
                            Math.ceil(billing.getD_cycletime1()/billing.getD_unittime1())
                    +" fee.getD_price1() "+billing.getD_price1());
                    Log.e("adx","fee.getD_cycle11111 total=: "+total);
                    // If cycle2 is 0, minutes beyond cycle1 add nothing.
                    if(billing.getD_cycletime2()!=0){
                        if((m - billing.getD_cycletime1())>= billing.getD_cycletime2()){
                            //大于周期2
                            total += (Math.ceil(billing.getD_cycletime2()/billing.getD_unittime2()))*billing.getD_price2();
                            Log.e("adx","fee.getD_cycle22222 total=: "+total);
                            if(billing.getD_cycletime3()!=0){
                                if((m - billing.getD_cycletime1() - billing.getD_cycletime2()) >= billing.getD_cycletime3()){
                                    //大于周期3
                                    total +=  (Math.ceil(billing.getD_cycletime3()/billing.getD_unittime3()))*billing.getD_price3();
                                    // After three full tiers, the fourth tier charges every
                                    // remaining minute in started units, with no cap at cycle4. If
                                    // cycle3 is 0, time beyond the first two tiers adds nothing.
                                    if(billing.getD_cycletime4() !=0){
                                        total +=  (Math.ceil((m - billing.getD_cycletime1()-
                                                billing.getD_cycletime2() - billing.getD_cycletime3())/billing.getD_unittime4()))*billing.getD_price4();
                                    }
                                }else{
                                    //不够周期3
                                    total += Math.ceil(((m - billing.getD_cycletime1() - billing.getD_cycletime2())/billing.getD_unittime3()))*billing.getD_price3();
                                }
                            }
                        }else{
                            //不够周期2
                            total += (Math.ceil((m - billing.getD_cycletime1())/billing.getD_unittime2()))*billing.getD_price2();
                        }
                    }
                }else{
                    // A stay shorter than the first cycle is charged per started unit of that
                    // tier.
                    total +=(Math.ceil((m/billing.getD_unittime1())))*billing.getD_price1();
                }
                Log.e("adx","fee.getD_cycle33333 total=: "+total);
            }
        } catch (ParseException e) {
            // A ParseException is printed and the method returns what it has added so far, which
            // is 0 because the interval is measured first.
            e.printStackTrace();
        }
        return total;
    }
    /**
     * 按分钟计算白天停车费用。
     * 计时方式按白天时段的整段小时数计价；梯度方式按已配置的最高一级梯度单价计价。
     * @param billing
     * @param minutes
     * @return
     */
    public static double calcDayLoopFeeByMinutes(ParkBilling billing,int minutes){
        // Prices a number of day minutes without stepping through tiers. Type 2 charges the whole
        // day window in hours, ignoring minutes. Type 3 charges all the minutes at the highest
        // tier that is configured. Other types give 0.
        double total = 0;
        if (2 == billing.getD_type()) {
            int i = Integer.parseInt(billing.getD_end().substring(0,2))
                    - Integer.parseInt(billing.getD_begin().substring(0, 2));
            // Only the hours of the window count: 0800→2000 gives 12, and equal hours give 24.
            i = i > 0 ? i : i + 24;
            total += i * billing.getD_price1();
        }else if(3 == billing.getD_type()) {
            //梯度
            Integer cycletime1 = billing.getD_cycletime1();
            Integer cycletime2 = billing.getD_cycletime2();
            Integer cycletime3 = billing.getD_cycletime3();
            Integer cycletime4 = billing.getD_cycletime4();
            // For example, 720 minutes with cycle4 set, unit4 60 and price4 1 costs ceil(720/60)·1
            // = 12. Lower tiers are used only when every higher tier has no positive cycle.
            double actual = minutes; //累计时长
            //从最高一级梯度开始查找
            if(cycletime4 != null && cycletime4 > 0){
                    total += Math.ceil(((actual * 1.0) / billing.getD_unittime4())) * billing.getD_price4();
                    return total;
            }
            if(cycletime3 != null && cycletime3 > 0){
                total +=  Math.ceil(((actual * 1.0) / billing.getD_unittime3())) * billing.getD_price3();
                return total;
            }
            if(cycletime2 != null && cycletime2 > 0){
                    total += Math.ceil(((actual * 1.0) / billing.getD_unittime2())) * billing.getD_price2();
                    return total;
            }
            if (cycletime1 != null && cycletime1 > 0) {
                    total += Math.ceil(((actual * 1.0) / billing.getD_unittime1())) * billing.getD_price1();
                    return total;
            }
        }
        return total;
    }

    /**
     * 按分钟计算夜间停车费用。
     * 计时方式按夜间时段的整段小时数计价；梯度方式按已配置的最高一级梯度单价计价。
     * @param billing
     * @param min 累计时长
     * @return
     */
    public static double calcNightLoopFeeByMinutes(ParkBilling billing,int min){
        // Night counterpart of calcDayLoopFeeByMinutes, which reads the n_* fields; for type 2 the
        // min argument is not used.
        double total = 0;
        if (2 == billing.getN_type()) {
            int i = Integer.parseInt(billing.getN_end().substring(0,2))
                    - Integer.parseInt(billing.getN_begin().substring(0, 2));
            // Unlike the day version, equal night start and end hours give 0 hours here instead of
            // 24.
            i = i >= 0 ? i : i + 24;
            total += i * billing.getN_price1();
        }else if(3 == billing.getN_type()) {
            //梯度
            Integer cycletime1 = billing.getN_cycletime1();
            Integer cycletime2 = billing.getN_cycletime2();
            Integer cycletime3 = billing.getN_cycletime3();
            Integer cycletime4 = billing.getN_cycletime4();
            // As in the day version, only the highest tier with a positive cycle prices all the
            // minutes.
            double actual = min; //累计时长
            //从最高一级梯度开始查找
            if(cycletime4 != null && cycletime4 > 0){
                total += Math.ceil(((actual * 1.0) / billing.getN_unittime4())) * billing.getN_price4();
                return total;
            }
            if(cycletime3 != null && cycletime3 > 0){
                total +=  Math.ceil(((actual * 1.0) / billing.getN_unittime3())) * billing.getN_price3();
                return total;
            }
            if(cycletime2 != null && cycletime2 > 0){
                total += Math.ceil(((actual * 1.0) / billing.getN_unittime2())) * billing.getN_price2();
                return total;
            }
            if (cycletime1 != null && cycletime1 > 0) {
                total += Math.ceil(((actual * 1.0) / billing.getN_unittime1())) * billing.getN_price1();
                return total;
            }
        }
        return total;
    }

    /**
     * 计算不足一天部分的停车费用，按白天、夜间时段分别计价
     * @param billing
     * @param begin
     * @param end
     * @return
     */
    private static double calcInDayLoop(ParkBilling billing, String begin, String end) {
        // Prices the part of a stay that is under a day, using the same hour axis as calcInDay.
        // Here the night window is always parsed, the whole-segment cases take their minutes from
        // the full timestamps including seconds, and no t_limit cap is applied.
        String d_begin = billing.getD_begin();
        String d_end = billing.getD_end();
        String n_begin = billing.getN_begin();
        String n_end = billing.getN_end();
        int h1 = Integer.parseInt(begin.substring(8,10));
        int m1 = Integer.parseInt(begin.substring(10,12));
        int h2 = Integer.parseInt(end.substring(8,10));
        int m2 = Integer.parseInt(end.substring(10,12));

        //白天开始时间点的h
        int d_h1 = Integer.parseInt(d_begin.substring(0,2));
        //白天开始时间点的m
        int d_m1 = Integer.parseInt(d_begin.substring(2,4));
        //白天结束时间点的h
        int d_h2 = Integer.parseInt(d_end.substring(0,2));
        //白天结束时间点的m
        int d_m2 = Integer.parseInt(d_end.substring(2,4));
        // A wrapping day window gets its end pushed by 24 h, as in calcInDay.
        if (d_h1 > d_h2 || (d_h1 == d_h2 && d_m1 > d_m2))
            d_h2 += 24;

        //夜间开始、结束时间点
        int n_h1 = Integer.parseInt(n_begin.substring(0,2));
        int n_m1 = Integer.parseInt(n_begin.substring(2,4));
        int n_h2 = Integer.parseInt(n_end.substring(0,2));
        int n_m2 = Integer.parseInt(n_end.substring(2,4));

        // With day 0800→2000 and night 2000→0800, the night start stays at 20 and the night end
        // becomes 32.
        if (d_h2 > n_h1 || (d_h2 == n_h1 && d_m1 > n_m1))
            n_h1 += 24;
        if (n_h1 > n_h2 || (n_h1 == n_h2 && n_m1 > n_m2))
            n_h2 += 24;

        // Entries before day start move to the next day, and an exit before the entry moves a day
        // later, so h2 − h1 stays positive.
        if (h1 < d_h1 || (h1 == d_h1 && m1 < d_m1))
            h1 += 24;
        if (h1 > h2 || (h1 == h2 && m1 > m2))
            h2 += 24;
        //计算当前时间段的停车费用
        int day_diff = 0;
        int night_diff = 0;
        double total = 0;
        //进场和离场都在白天时段内，或白天时段为全天：整段停车时长按白天计费
        if (!(h1 < d_h1 || (h1 == d_h1 && m1 < d_m1)) && !(h2 > d_h2 || (h2 == d_h2 && m2 > d_m2))
                || ((d_h1 == d_h2) && d_m1 == d_m2)) {
            try {
                // For a stay inside the day window, the rounded-up minutes between the two full
                // timestamps are priced by the day loop rule. A parse failure leaves the result at
                // 0.
                total = calcDayLoopFeeByMinutes(billing, (int) Math.ceil(Tool.secondBetween2(begin, end) / 60.0));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //进场不早于夜间开始时间：整段停车时长按夜间计费
        else if (h1 > n_h1 || (h1 == n_h1 && m1 >= n_m1)) {
            try {
                // For an entry at or after night start, the whole rounded-up duration is priced by
                // the night loop rule.
                total = calcNightLoopFeeByMinutes(billing, (int) Math.ceil(Tool.secondBetween2(begin, end) / 60.0));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //进场在白天时段内、离场在夜间开始之后：白天和夜间分别计费
        else if ((h1 < d_h2 || h1 == d_h2 && m1 <= d_m2)
                && (h2 > n_h1 || h2 == n_h1 && m2 >= n_m1))
        {
            // Entry 18:30 and exit 22:00 with day 0800→2000 give 90 day minutes and 120 night
            // minutes; the night part is capped at the night window when the exit is past its end.
            day_diff = 60 * (d_h2 - h1) + (d_m2 - m1);
            if (h2 < n_h2 || (h2 == n_h2 && m2 < n_m2))
                night_diff = 60 * (h2 - n_h1) + (m2 - n_m1);
            else
                night_diff =60 * (n_h2 - n_h1) + (n_m2 - n_m1);
            if (day_diff > 0)
                total += calcDayLoopFeeByMinutes(billing, day_diff);
            if (night_diff > 0)
                total += calcNightLoopFeeByMinutes(billing, night_diff);
        }
        // If none of the three cases matches, this remainder costs 0.
        return total;
    }

    /**
     * 按白天规则计算不足一天的分钟数的费用（不区分夜间），结果不超过白天限价
     * @param billing 计费规则
     * @param min 停车分钟数
     * @return
     * @throws NumberFormatException
     */
    private static double feeDayLoopWithoutNightRule(ParkBilling billing, int min) throws NumberFormatException {
        // Prices fewer than 1440 minutes by the day rule alone. Type 2 charges started hours. Type
        // 3 goes through the tiers with the exceptions noted below. The result is capped by a
        // positive d_limit, and each compound addition to the int dayTotal is truncated to an int.
        int dayTotal = 0;
        try{
            // For example, 61 minutes at d_price1 3 costs ceil(61/60)·3 = 6.
            if (2 == billing.getD_type()) {
                    //按小时向上取整计价
                    dayTotal += Math.ceil(min/60.0) * billing.getD_price1();
            }else if (3 == billing.getD_type()) {
                //梯度
                Integer cycletime1 = billing.getD_cycletime1();
                Integer cycletime2 = billing.getD_cycletime2();
                Integer cycletime3 = billing.getD_cycletime3();
                Integer cycletime4 = billing.getD_cycletime4();

                // The first tier is charged for its full cycle even when the stay is shorter. Only
                // a cycle of 1440 minutes or more charges the actual minutes instead.
                if (cycletime1 != null && cycletime1 > 0) {
                    // 第一个时段的收费，周期覆盖全天时按实际时长计算
                    if(cycletime1 >= 1440){
                        dayTotal += (min/billing.getD_unittime1() * billing.getD_price1());
                    }else{
                        dayTotal += (cycletime1/billing.getD_unittime1() * billing.getD_price1());
                    }
                }
                // 第二个时段：周期覆盖当天剩余时间时按超出周期1的时长计算，否则最多计到周期2的时长
                if (cycletime2 != null && cycletime2 > 0) {
                    // If tier 2 reaches the end of the day, the minutes past cycle1 are charged in
                    // started units. Otherwise they are charged proportionally, capped at cycle2.
                    // For example, cycle1 60, unit1 30, price1 2, cycle2 120, unit2 60, price2 3
                    // and 100 minutes give 4 + 40/60·3 = 6.
                    if(cycletime2 >= 1440 - cycletime1 && min - cycletime1 >0){
                        dayTotal += Math.ceil(Math.ceil(min - cycletime1)/billing.getD_unittime2()) * billing.getD_price2();
                    }else{
                        if(min - cycletime1 >0){
                            dayTotal += ((min - cycletime1 >= cycletime2? cycletime2 : Math.ceil(min - cycletime1))/ billing.getD_unittime2()) * billing.getD_price2();
                        }
                    }
                }
                if (cycletime3 != null && cycletime3 > 0) {
                    // Tier 3 follows the same rule on the minutes past cycle1 + cycle2, and it
                    // also reads both earlier cycles, so those must be set whenever tier 3 is.
                    if(cycletime3 >= 1440 - cycletime1 - cycletime2 && min - cycletime1 - cycletime2 > 0){
                        dayTotal += Math.ceil(Math.ceil(min - cycletime1 - cycletime2)/billing.getD_unittime3()) * billing.getD_price3();
                    }else{
                        if(min - cycletime1 - cycletime2 > 0){
                            dayTotal += ((min - cycletime1 - cycletime2 >= cycletime3? cycletime3 : Math.ceil(min - cycletime1 - cycletime2))/ billing.getD_unittime3()) * billing.getD_price3();
                        }

                    }
                }
                if (cycletime4 != null && cycletime4 > 0) {
                    // The fourth tier charges every minute past the first three cycles in started
                    // units, with no cap at cycle4.
                    if(Math.ceil(min - cycletime1 - cycletime2 - cycletime3) > 0){
                        dayTotal += Math.ceil(Math.ceil(min - cycletime1 - cycletime2 - cycletime3) / billing.getD_unittime4()) * billing.getD_price4();
                    }
                }
            }
            // The day limit caps the result only when it is positive.
            return billing.getD_limit() > 0 && dayTotal > billing.getD_limit() ? billing.getD_limit() : dayTotal;
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a zero unit time met in integer division, is reported as
            // NumberFormatException and handled by the calcFee catch.
            throw new NumberFormatException("无法计算一天价格!");
        }
    }
}

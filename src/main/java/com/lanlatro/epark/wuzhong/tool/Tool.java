/*
 * Static helpers for the app's screens: date and time text conversion, money and distance
 * formatting, parking-space colour and icon choice, phone, password and plate checks, version
 * comparison and the local CarInfo table of cars. Most date helpers parse the compact
 * yyyyMMddHHmmss form and reformat it with a new SimpleDateFormat on each call, so no formatter is
 * shared between threads. Car and sound helpers read the application context and the cached user
 * from MyApplication and Cache, so those must be set up first. The Handler helpers only post
 * messages, and the receiver tells results apart by the what code.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.db.DatabaseHelper;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.TraceEX;
import com.ice.debug.ICEDebug;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tool {

    private static double DEF_2PI = 6.28318530712;
    private static double DEF_PI = 3.14159265359;
    private static double DEF_PI180 = 0.01745329252;
    private static double DEF_R = 6.3706935E06;

    public static final String OUT_LOGIN_ACTION = "android.out.login.action";

    /**
     * Public and static, so any class can read or replace this value; this class itself never
     * reads it.
     */
    public static String city = "";
    public Tool() {
    }

    /**
     * Builds a new options object on every call from DisplayImageOption's HTTP builder, with the
     * home banner drawable as the default image.
     */
    public static DisplayImageOptions getImgOptions() {
        return DisplayImageOption.getHttpBuilder(R.drawable.icon_home_banner_default).build();
    }

    /**
     * Gives the same configuration as getImgOptions; each call returns its own options object.
     */
    public static DisplayImageOptions getImgOptions1() {
        return DisplayImageOption.getHttpBuilder(R.drawable.icon_home_banner_default).build();
    }

    /**
     * Appends a fixed suffix to the raw password and hashes it with MD5, so the result is always
     * 32 lowercase hex characters, or empty if MD5 is unavailable.
     */
    public static String encryptionPassword(String pwd){
        String pwd1 = MD5(pwd + "12345678");
        return pwd1;
    }
    public static void playSound() {
        // MediaPlayer.create returns null when the raw resource cannot be prepared; in that case
        // no sound plays and nothing needs releasing.
        final MediaPlayer mMediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.msg);
        if (mMediaPlayer == null) return;
        // The player is never kept in a field, so the completion listener is the only place it
        // gets released after playback ends.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // 重写onCompletion方法
            public void onCompletion(MediaPlayer mp) {
                // 释放资源
                mp.release();
            }
        });
        mMediaPlayer.start();
    }

    /**
     * MD5摘要，返回小写十六进制字符串
     *
     * @param sourceStr
     * @return
     */
    public static String MD5(String sourceStr) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Each char is narrowed to its low 8 bits instead of going through a charset, so the
            // digest of ASCII text matches the usual byte form of that text.
            char[] charArray = sourceStr.toCharArray();
            byte[] byteArray = new byte[charArray.length];

            for (int i = 0; i < charArray.length; i++) {
                byteArray[i] = (byte) charArray[i];
            }
            byte[] md5Bytes = md.digest(byteArray);
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < md5Bytes.length; i++) {
                // Masking with 0xff turns the signed byte into 0..255; values below 16 get a
                // leading zero so every byte gives exactly two hex digits, for example 0x0a
                // becomes "0a" and not "a".
                int val = ((int) md5Bytes[i]) & 0xff;
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            result = hexValue.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return result;
    }

    /**
     * Posts what=2 with the error text as obj; the receiving Handler must treat code 2 as this
     * error channel.
     */
    public static void sendErrorHander(Handler handler, String error) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = error;
        handler.sendMessage(msg);
    }

    /**
     * Posts what=1; the server's session-mismatch text is swapped for a friendlier "login expired"
     * message, and any other result passes through unchanged.
     */
    public static void sendErrorReturnHander(Handler handler, String result) {
        Message msg = new Message();
        msg.what = 1;
        if ("session不匹配,请重新登录.".equals(result))
            msg.obj = "登录过期，请重新登录！";
        else
            msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * Posts what=7001 with obj set to code and message joined by one comma, so the receiver must
     * split on the first comma to get the code back.
     */
    public static void sendErrorReturnHanderEx(Handler handler, String code, String msgs) {
        Message msg = new Message();
        msg.what = 7001;
        msg.obj = code + "," + msgs;
        handler.sendMessage(msg);
    }

    /**
     * Converts yyyyMMdd to yyyy-MM-dd; on a parse failure the stack trace is printed and the input
     * is returned unchanged.
     */
    public static String formatForYYYYMMDD(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(dateTime);
            return format1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    public static String formatToYMDHMS(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(date);
    }

    /**
     * 停车场车位颜色
     */
    public static int getParkSpacesColor(int availableSpaceCount, int totalSpaceCount) {
        // Returns RGB values with a zero alpha byte, unlike getParkSpacesColorForBg, whose
        // Color.parseColor values are opaque; a zero total is checked first so the division below
        // never divides by zero.
        if (totalSpaceCount == 0) {
            // 不显示
            return 0x00777777;
        } else if (availableSpaceCount == -1) {
            // 灰色
            return 0x00777777;
        } else {
            // Integer percentage, truncated: 30 of 40 gives 75 (green), 10 of 40 gives 25
            // (orange), 8 of 40 gives exactly 20, which is not above 20 and so is red.
            int proportion = availableSpaceCount * 100 / totalSpaceCount;
            if (proportion > 60) {
                // 绿色
                return 0x0000a200;
            } else if (proportion > 20) {
                // 橙色
                return 0x00ff8800;
            } else {
                // 红色
                return 0x00ff0000;
            }
        }
    }

    /**
     * 停车场车位颜色
     */
    public static int getParkSpacesColorForBg(int availableSpaceCount, int totalSpaceCount) {
        // Same thresholds as getParkSpacesColor, but every colour comes from a six-digit
        // Color.parseColor string and is fully opaque; -1 available means unknown and shows grey.
        if (totalSpaceCount == 0) {
            // 不显示
            return Color.parseColor("#777777");
        } else if (availableSpaceCount == -1) {
            // 灰色
            return Color.parseColor("#777777");
        } else {
            int proportion = availableSpaceCount * 100 / totalSpaceCount;
            if (proportion > 60) {
                // 绿色
                return Color.parseColor("#00a200");
            } else if (proportion > 20) {
                // 橙色
                return Color.parseColor("#ff8800");
            } else {
                // 红色
                return Color.parseColor("#ff0000");
            }
        }
    }

    /**
     * Needs exactly 11 digits with a leading 1; the anchors plus matches() reject spaces, a
     * country prefix or extra digits.
     */
    public static boolean isMobileNO(String number) {
        Pattern p = Pattern.compile("^((1[0-9]))\\d{9}$");
        Matcher m = p.matcher(number);
        return m.matches();
    }

    public static boolean containNumAndCharacter(String pwd){
        // The lookahead rejects strings made only of digits or only of letters, and the class
        // allows just ASCII letters and digits, at least 6 of them: "abc123" passes, "123456" and
        // "abcdef" fail.
        Pattern p = Pattern.compile("^(?!(?:\\d+|[a-zA-Z]+)$)[\\da-zA-Z]{6,}$");
        Matcher m = p.matcher(pwd);
        return m.matches();
    }

    /**
     * AMapUtils wants LatLng in latitude, longitude order, while this method takes longitude
     * first, so the arguments are swapped when the points are built.
     */
    public static String getShortDistance(double startLng,double startLat,double endLng,double endLat,int unit) {
        // 直线距离
        float length = AMapUtils.calculateLineDistance(new LatLng(startLat, startLng), new LatLng(endLat, endLng));

        return trans(length,unit);
    }

    /**
     * Length is in metres; unit 1 gives km/m suffixes, units 99 and 100 give no suffix, and any
     * other unit gives the Chinese suffixes.
     */
    public static String trans(double length,int unit){
        String shortDistance = "";
        String disUnitKm = "千米";
        String disUnitM = "米";
        if (unit == 1) {
            disUnitKm = "km";
            disUnitM = "m";
        }else if(unit == 99 || unit == 100){
            disUnitKm = "";
            disUnitM = "";
        }
        // Unit 100 always prints whole metres, even above 1000: 1500.7 gives "1500"; other units
        // switch to kilometres at 1000.
        if(unit == 100){
            int length1 = (int) length;
            shortDistance =  length1 +disUnitM;
        }else if (length >= 1000) {
            // The ".00" pattern has no leading zero digit, but this branch only sees values of at
            // least 1 km; 1500 metres gives "1.50" plus the km suffix.
            DecimalFormat df = new DecimalFormat(".00");
            shortDistance = df.format(length / 1000) + disUnitKm;
        }else{
            // Below 1000 metres the value is truncated to whole metres, so 999.9 gives "999".
            shortDistance = (int) length + disUnitM;
        }
        return shortDistance;
    }



    /**
     * Road parking (parkType 1) with tollType 4 uses the "f" no-data icon, every other combination
     * uses the "p" icon; known counts map to the empty or surplus map icon.
     */
    public static int getShowTypeResource(int parkType, int tollType, int availableSpaceCount, int totalSpaceCount) {

        if (1 == parkType && 4 == tollType) {
            // 路段免费路段，0~自由车位->空车图标，-1->超出范围
            if (totalSpaceCount > 0) {
                if (availableSpaceCount == -1) {
                    return R.drawable.icon_list_park_f_none;
                }
                // Same truncated percentage as the colour helpers; above 20 percent free gives the
                // empty icon, so 25 of 100 is "kong" and 20 of 100 is "surplus".
                int proportion = availableSpaceCount * 100 / totalSpaceCount;
                if (proportion > 60) {
                    // 绿色
                    return R.drawable.icon_map_kong_img;
                } else if (proportion > 20) {
                    // 橙色
                    return R.drawable.icon_map_kong_img;
                } else {
                    // 红色
                    return R.drawable.icon_map_surplus_img;
                }

            } else {
                return R.drawable.icon_map_surplus_img;
            }
        } else {
            // With a zero total, -1 still means no data; any other available value skips the
            // division and shows the surplus icon.
            if (totalSpaceCount == 0) {
                if (availableSpaceCount == -1) {
                    return R.drawable.icon_list_park_p_none;
                }
                // 总车位为0的情况
                return R.drawable.icon_map_surplus_img;
            } else if (availableSpaceCount == -1) {
                return R.drawable.icon_list_park_p_none;
            } else {
                int proportion = availableSpaceCount * 100 / totalSpaceCount;
                if (proportion > 60 && totalSpaceCount > 0) {
                    // 绿色
                    return R.drawable.icon_map_kong_img;
                } else if (proportion > 20) {
                    // 橙色
                    return R.drawable.icon_map_kong_img;
                } else {

                    // 红色
                    return R.drawable.icon_map_surplus_img;
                }
            }
        }
    }

    /**
     * Divides as float, so 1234 cents gives "12.34" plus the yuan suffix; "##0.00" keeps at least
     * one integer digit, so 5 cents gives "0.05".
     */
    public static String getMoneyToString(float moneyCent) {//分
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(moneyCent / 100) + "元";
    }

    /**
     * Formats the value as given with two decimals and no unit; unlike getMoneyToString it does
     * not divide by 100.
     */
    public static String formatMoneyToString(float moneyCent) {
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(moneyCent);
    }

    /**
     * Zero-pads a numeric string to six digits, so "930" becomes "000930"; a non-numeric string
     * throws NumberFormatException from parseInt.
     */
    public static String formatTimeToString (String time) {
        DecimalFormat decimalFormat = new DecimalFormat("000000");
        return decimalFormat.format(Integer.parseInt(time));
    }

    public static String getMoneyIntToString(float moneyCent) {
        // The cast binds before the division, so cents are truncated to an int and then
        // integer-divided: 199.9 gives "1元", dropping all fractions.
        return (int) moneyCent / 100 + "元";
    }

    /**
     * Divides by 100d so int cents keep their fraction (250 gives "2.50"); unlike the float
     * overload it adds no yuan suffix.
     */
    public static String getMoneyToString(int moneyCent) {
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(moneyCent / 100d);
    }

    /**
     * 按分钟获取 时间
     */
    public static String formatMinuteDate(int cent) {
        String date;
        // The argument holds minutes despite its name; hours and days are derived by whole
        // division, for example 1500 minutes gives h=25 and d=1.
        int h = cent / 60;
        int d = h / 24;
        String t1 = "";
        if (d > 0) {
            t1 = d + "天";
        }
        int m = cent % 60;
        String t = m + "";
        // Only a zero minute is padded to "00"; other minutes stay unpadded, so 65 gives "1小时5分"
        // and 1500 gives "1天1小时00分".
        if (m == 0) {
            t = "00";
        }

        // When days are shown, hours wrap modulo 24; without days the full hour count is printed,
        // so 23 hours stays "23小时".
        date = t1 + (d > 0 ? h % 24 : h) + "小时" + t + "分";
        return date;
    }

    /**
     * 获取指定月份的 开始时间和结束时间
     *
     * @param month 1~12
     */
    public static String[] getMonthStartAndEnd(int month) {
        if (month > 12) throw new RuntimeException("获取的月份不能超过12月,请检查传入的参数!");
        String[] result = new String[2];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        // Zero or a negative month keeps the current month; the year is always the current one.
        if (month > 0)
            calendar.set(Calendar.MONTH, month - 1);//设置指定的月份
        // The day is set to 1 right after the month, before any field is read, so today's day
        // number never spills over into the next month when the target month is shorter.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        result[0] = sdf.format(calendar.getTime());
        // Moving to the 1st of the next month and stepping back one day lands on the target
        // month's last day, so February ends on its 28th or 29th as the year requires.
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        result[1] = sdf.format(calendar.getTime());
        return result;
    }

    /**
     * 路径中的格式化
     */
    public static String formatTimeForTrace(String time) {
        // An empty or "0" timestamp counts as no time and shows blank, which the other trade-date
        // helpers do not do.
        if (TextUtils.isEmpty(time) || "0".equals(time)) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        try {
            Date date = format.parse(time);
            return format1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Keeps only the date part of a 14-digit timestamp as yyyy-MM-dd; empty or "0" gives blank and
     * a parse failure returns the input unchanged.
     */
    public static String formatForSecondDate(String time){
        if (TextUtils.isEmpty(time) || "0".equals(time)) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(time);
            return format1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;

    }


    /**
     * 20160313100510 -->2016-03-13 10:05:10
     */
    public static String getTradeDate(String time) {
        // Null gives an empty string, but a parse failure returns the raw input, so callers can
        // get the unformatted string back.
        if (time == null)
            return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = format.parse(time);
            return format1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * 20180604142913 -->2018-06-04 14:29
     */
    public static String getTradeDate1(String time) {
        if (time == null)
            return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            Date date = format.parse(time);
            return format1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * 20160313100510 -->10:05
     */
    public static String getTradeHour(String time) {
        if (time == null)
            return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            Date date = format.parse(time);
            return format1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * 20160313 -->2016-03-13
     */
    public static String getTradeDateyymmdd(String time) {
        // Plain substring slicing with no parsing; the input must have at least 8 characters or
        // subSequence throws.
        return time.subSequence(0, 4) + "-" + time.subSequence(4, 6)
                + "-" + time.subSequence(6, 8);
    }

    /**
     * 2018.06.01
     */
    public static String getTradeDateyymmdd1(String time) {
        // Same slicing as getTradeDateyymmdd with dots as separators, and the same 8-character
        // minimum.
        return time.subSequence(0, 4) + "." + time.subSequence(4, 6)
                + "." + time.subSequence(6, 8);
    }

    // 取当前日期
    @SuppressLint("SimpleDateFormat")
	public static String getCurrentDate() {
        // No Locale is passed here, so the default locale's digits are used, as the SuppressLint
        // annotation allows.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    @SuppressLint("SimpleDateFormat")
	public static String getMonth(String time) {
        if (time == null)
            return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        SimpleDateFormat format1 = new SimpleDateFormat("MM", Locale.getDefault());
        try {
            Date date = format.parse(time);
            return format1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * The position of the first trace in the run of traces that shares the month of the trace at
     * position, so it does not depend on the order in which positions are asked for.
     */
    public static int getMonthHeadPosition(List<TraceEX> traces, int position) {
        String month = getMonth(traces.get(position).getTrans_datetime());
        int head = position;
        // Walks backward while the previous trace has the same month; only the two-digit month is
        // compared, so two neighbouring traces in the same month of different years count as one
        // run. Months 03,03,04,04,04 with position 4 give head 2.
        while (head > 0 && month.equals(getMonth(traces.get(head - 1).getTrans_datetime()))) {
            head--;
        }
        return head;
    }

    //获取年
    public static String getYear(String time) {
        // Same parse-then-reformat pattern as getMonth, but keeps only the four-digit year.
        if (time == null)
            return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy", Locale.getDefault());
        try {
            Date date = format.parse(time);
            return format1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    // 按指定格式取现在时间
    public static String getCurrentTime(String format) {
        Date d = new Date();
        return new SimpleDateFormat(format, Locale.getDefault()).format(d);
    }

    // 取现在时间::" 2017-07-24  15:30:36"
    public static String getCurrentTime() {
        // The pattern has two spaces between date and time, and callers receive that exact
        // spacing.
        return getCurrentTime("yyyy-MM-dd  HH:mm:ss");
    }

    //两个时间的间隔
    public static String getDueDate(String start,String end){
        String dueDate = "";
        long leaveT = 0;
        long leaveH = 0;
        long leaveM = 0;
        long total = 0;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");

        try {
            Date start1 = simpleDateFormat.parse(start);
            Date end1 = simpleDateFormat1.parse(end);
            // Whole seconds between the two instants; a negative span, when end is before start,
            // falls through to the "under a minute" text.
            total = (end1.getTime() - start1.getTime())/1000;
            // 90061 seconds gives 1 day, 3661 seconds left, so "1天1小时1分钟"; 3599 seconds gives
            // "59分钟"; seconds below a minute are always dropped.
            if(total >=3600*24){
                leaveT = total/3600/24;
                leaveH = (total%(3600*24)/3600);
                leaveM = (total%3600/60);
                dueDate = leaveT+"天"+leaveH+"小时"+leaveM+"分钟";
            }else if(total >= 3600 && total < 3600*24){
                leaveH = total/3600;
                leaveM = (total%3600/60);
                dueDate = leaveH+"小时"+leaveM+"分钟";
            }else if(total >= 60 && total < 3600){
                leaveM = total/60;
                dueDate = leaveM+"分钟";
            }else if(total >= 0 && total < 60){
                dueDate = "不足一分钟";
            }else{
                dueDate = "不足一分钟";
            }


        } catch (ParseException e) {
            e.printStackTrace();
            // Unparsable input also shows "under a minute" instead of surfacing an error.
            dueDate = "不足一分钟";
        }

        return dueDate;
    }

    /**
     * 绑定过的车牌信息存数据库和缓存一份
     */
    public static void setCarInfoShow(List<CarModel> cars) {
        // Rows are appended to the list passed in without clearing it, and that same list object
        // becomes the cached user's car list; Cache.getUser() must not be null.
        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Only rows whose user_id matches the current member are read; the id is bound as a query
        // argument and not concatenated into the SQL.
        Cursor cursor = db.rawQuery("SELECT * FROM CarInfo where user_id=?",
                new String[]{String.valueOf(Cache.getUser().getMemberId())});
        while (cursor.moveToNext()) {
            CarModel car = new CarModel();
            car.setCar_id(cursor.getString(cursor.getColumnIndex("carno")));
            car.setCar_remark(cursor.getString(cursor.getColumnIndex("car_name")));
            car.setDriving_license(cursor.getString(cursor.getColumnIndex("car_vin")));
            car.setCar_type(cursor.getInt(cursor.getColumnIndex("car_type")));
            // Every car loaded from this table gets status "2", which separates these locally
            // stored cars from the ones the server returns.
            car.setStatus("2");
            cars.add(car);
        }
        Cache.getUser().setCars(cars);
        db.close();
        helper.close();
    }

    /**
     * 绑定车牌信息存数据库和缓存一份
     */
    public static void bandCarInfo(CarModel car, Handler handler) {
        // The server request reports back through the handler; the local delete below runs at once
        // and does not wait for that reply.
        new UserAssetsFunction().addCarInfo(Cache.getUser().getMemberId(), car.getCar_id()
                , "1", car.getDriving_license(),"", "",""
                , car.getCar_remark(), handler);
        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deletes by plate number only, not by user, so a matching plate is removed for every user
        // in this table.
        db.delete("CarInfo", "carno=?", new String[]{String.valueOf(car.getCar_id())});
        db.close();
        helper.close();
    }

    /**
     * Mirror of bandCarInfo: sends the server delete, then writes the car back into the local
     * CarInfo table that setCarInfoShow reads.
     */
    public static void unbandCarInfo(CarModel car, Handler handler) {
        new UserAssetsFunction().deleteCarInfo(Cache.getUser().getMemberId(), car.getCar_id(), handler);
        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Stores the same columns setCarInfoShow reads back, so a later load rebuilds the same car
        // fields.
        values.put("user_id", Cache.getUser().getMemberId());
        values.put("carno", car.getCar_id());
        values.put("car_name", car.getCar_remark());
        values.put("car_type", car.getCar_type());
        values.put("car_vin", car.getDriving_license());
        db.insert("CarInfo", null, values);
        db.close();
        helper.close();
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String result = "";
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();

                // Compresses to JPEG at quality 90, so transparency is lost and the string decodes
                // to a JPEG, not the original pixels.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks in long output; a receiver expecting one
                // unbroken line would need a different flag.
                result = android.util.Base64.encodeToString(bitmapBytes, android.util.Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    // The stream was already closed above; closing a ByteArrayOutputStream again
                    // has no effect, so this finally block only covers the exception path.
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Bitmap base64ToBitmap(String  base64Data){
        // Empty input, bad Base64 (the exception is swallowed) or bytes BitmapFactory cannot
        // decode all give null.
        if(TextUtils.isEmpty(base64Data)) return null;
        Bitmap bitmap = null;
        try{
            byte[] bytes = android.util.Base64.decode(base64Data, android.util.Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
        }catch (Exception e){

        }
        return  bitmap;
    }


    /**
     * 数字格式化显示
     */
    public static String onDigitalFormat(float d) {
        // Always two decimals with at least one integer digit: 3.1 gives "3.10", 0.456 gives
        // "0.46".
        java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
        return df.format(d);
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(int dpValue) {
        // Density comes from the application context, so the result follows the default display
        // and not a particular window.
        DisplayMetrics dm = MyApplication.getContext().getResources().getDisplayMetrics();

        int densityDpi = dm.densityDpi;
        // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        float rate = densityDpi / 160f;
        // densityDpi/160 is the scale factor: at 480 dpi, 10 dp gives 10*3.0+0.5 = 30.5, cast to
        // 30; the 0.5 rounds positive values half up before truncation.
        return (int) (dpValue * rate + 0.5f);

    }



    // 坐标不做转换，原值返回
    public static double latBaiduToAmap(double y) {
        return y;
    }


    // 坐标不做转换，原值返回
    public static double lngBaiduToAmap(double x) {
        return x;
    }


    // 坐标不做转换，原值返回
    public static double lngAmapToBaidu(double x) {
        return x;
    }

    // 坐标不做转换，原值返回
    public static double latAmapToBaidu(double y) {
        return y;
    }

    public static String getCurrentDate1() {
        // Today as yyyy-MM-dd; isMaxFiveDay splits this exact form on '-'.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    public static String getCurrentDate2(String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    public static String getCurrentDate3() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    public static boolean isMaxFiveDay(String starts){

        // Both dates must split into exactly three parts on '-'; each part must be numeric or
        // parseInt throws.
        String[] start = starts.split("-");
        String[] current = getCurrentDate1().split("-");
        Log.d("isMaxFiveDay","starts=: "+starts+" size=: "+start.length
                +" current=: "+current.length+" current=: "+getCurrentDate());
        if(start.length!=3|current.length!=3){
            return false;
        }
        // Year, month and day are each compared against today on their own, in that order, and the
        // first comparison that holds returns true; the day test needs the start day to be more
        // than 5 past today's day.
        if(Integer.parseInt(start[0]) > Integer.parseInt(current[0])){
            return true;
        }
        if(Integer.parseInt(start[1]) > Integer.parseInt(current[1])){
            return true;
        }
        if(Integer.parseInt(start[2])-5 > Integer.parseInt(current[2])){
            return true;
        }
        return false;

    }
    //版本号是否高于2.3.10
    public static boolean checkVersion(String verStr){
        if(!TextUtils.isEmpty(verStr)) {
            // Needs exactly three numeric dot-separated parts; a non-numeric part makes
            // Integer.valueOf throw NumberFormatException.
            String[] verSplit = verStr.split("\\.");
            if(verSplit == null || verSplit.length != 3) return  false;
            int ver1 = Integer.valueOf(verSplit[0]);
            int ver2 = Integer.valueOf(verSplit[1]);
            int ver3 = Integer.valueOf(verSplit[2]);
            // Compares part by part: "2.3.11" and "2.4.0" give true, "2.3.10" itself gives false.
            if (ver1 > 2
                    || ver1 == 2 && ver2 > 3
                    || ver1 == 2 && ver2 == 3 && ver3 > 10
                    ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pads only one-character values to two; longer values pass through unchanged and empty or
     * null gives "".
     */
    private static String addZeroWhenOddNumber(String number){
        if(!TextUtils.isEmpty(number)){
            if(number.length() < 2){
                number = "0" + number;
            }
        }else {
            number = "";
        }
        return number;
    }
    //1.3.10变-->10310
    public static String changeVersionName(String verStr){
        String retVer = "";
        if(!TextUtils.isEmpty(verStr)) {
            String[] verSplit = verStr.split("\\.");
            if(verSplit == null || verSplit.length != 3) return  retVer;
            // The first part is kept as is and the others are padded: "1.3.10" gives "10310",
            // "1.3.5" gives "10305".
            retVer = verSplit[0] + addZeroWhenOddNumber(verSplit[1]) + addZeroWhenOddNumber(verSplit[2]);
        }
        return retVer;
    }
    //当前版本号低于传入的版本码时返回true
    public static boolean compareVersionName(String vercode){
        if(!TextUtils.isEmpty(vercode)){
            String verStr = MyApplication.getVersionString();
            if(!TextUtils.isEmpty(verStr)) {
                String[] verSplit = verStr.split("\\.");
                if(verSplit == null || verSplit.length != 3) return  false;
                // Builds the installed version's code the same way as changeVersionName, so both
                // sides compare as plain integers: installed "1.3.5" (10305) is below "10310" and
                // returns true.
                String ver = verSplit[0] + addZeroWhenOddNumber(verSplit[1]) + addZeroWhenOddNumber(verSplit[2]);
                // The argument must be numeric; a non-numeric code throws NumberFormatException
                // from valueOf.
                int vercodes = Integer.valueOf(vercode);
                int vers = Integer.valueOf(ver);
                if(vers < vercodes) return true;
            }
        }
        return false;
    }


    //日历显示的开始日期
    public static String getLastTime(int type){
        String lastTime = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar cal = Calendar.getInstance();
        // Types 1 to 5 go back 7 days, 1, 3 or 6 months, or 100 years from now; any other type
        // returns null.
        if(type == 1){
            cal.setTime(new Date());
            cal.add( Calendar.DATE, -7);
            Date date = cal.getTime();
            lastTime = formatter.format(date);
        }else if(type == 2){
            cal.setTime(new Date());
            cal.add( Calendar.MONTH, -1);
            Date date = cal.getTime();
            lastTime = formatter.format(date);
        }else if(type == 3){
            cal.setTime(new Date());
            cal.add( Calendar.MONTH, -3);
            Date date = cal.getTime();
            lastTime = formatter.format(date);
        }else if( type == 4){
            cal.setTime(new Date());
            cal.add( Calendar.MONTH, -6);
            Date date = cal.getTime();
            lastTime = formatter.format(date);
        }else if( type == 5){
            cal.setTime(new Date());
            cal.add( Calendar.YEAR, -100);
            Date date = cal.getTime();
            lastTime = formatter.format(date);
        }


        return lastTime;
    }

    //用于显示停车记录时间段的样式
    public static String getDate(String time,String format){
        if (time == null)
            return "";
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        SimpleDateFormat format2 = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date date = format1.parse(time);
            return format2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null input gives "", but a parse failure gives null, so callers must handle both.
        return null;
    }

    //用于显示停车记录时间段的样式
    public static String getDate1(String time,String format){
        if (time == null)
            return "";
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        SimpleDateFormat format2 = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date date = format1.parse(time);
            return format2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //用于显示停车记录时间段的样式
    public static String getDate2(String time,String format){
        if (time == null)
            return "";
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat format2 = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date date = format1.parse(time);
            return format2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //计未来1月，3月，6月，1年，10年
    public static String getNewEndDate(int type,String date){

        // Type 1 to 5 adds 1, 3 or 6 months, 1 year or 10 years; other types return null.
        String lastTime = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        Date date2 = null;
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            date2 = format.parse(date);
        }catch (ParseException p){
            p.printStackTrace();
        }
        // The input must parse as yyyyMMdd, since setTime needs a non-null Date.
        cal.setTime(date2);
        if(type == 1){

            // Calendar.add clamps to the end of a shorter month, so adding one month to the 31st
            // of January lands on the last day of February.
            cal.add( Calendar.MONTH, 1);
            Date date1 = cal.getTime();
            lastTime = formatter.format(date1);
        }else if(type == 2){
            cal.add( Calendar.MONTH, 3);
            Date date1 = cal.getTime();
            lastTime = formatter.format(date1);
        }else if( type == 3){
            cal.add( Calendar.MONTH, 6);
            Date date1 = cal.getTime();
            lastTime = formatter.format(date1);
        }else if( type == 4){
            cal.add( Calendar.YEAR, 1);
            Date date1 = cal.getTime();
            lastTime = formatter.format(date1);
        }else if( type == 5){
            cal.add( Calendar.YEAR, 10);
            Date date1 = cal.getTime();
            lastTime = formatter.format(date1);
        }


        return lastTime;

    }

    //取新的时间,向后偏移小时
    public static String getNewTime(int time,String date){

        String lastTime = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar cal = Calendar.getInstance();
        Date date2 = null;
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            date2 = format.parse(date);
        }catch (ParseException p){
            p.printStackTrace();
        }
        cal.setTime(date2);
        // Adds whole hours and carries into the date and month; a negative count moves back in
        // time. The input must parse as a 14-digit timestamp.
        cal.add( Calendar.HOUR, time);
            Date date1 = cal.getTime();
            lastTime = formatter.format(date1);

        return lastTime;
    }

    public static boolean isCarnumberNO(String carnumber) {
        // Null or empty is rejected before the regex; matches() requires the whole string to fit
        // one of the plate alternatives with nothing extra around it.
        if(TextUtils.isEmpty(carnumber)) return false;
        Pattern p = Pattern.compile("([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}(([A-HJ-Z]{1}[A-HJ-NP-Z0-9]{5})|([A-HJ-Z]{1}(([DF]{1}[A-HJ-NP-Z0-9]{1}[0-9]{4})|([0-9]{5}[DF]{1})))|([A-HJ-Z]{1}[A-D0-9]{1}[0-9]{3}警)))|([0-9]{6}使)|((([沪粤川云桂鄂陕蒙藏黑辽渝]{1}A)|鲁B|闽D|蒙E|蒙H)[0-9]{4}领)|(WJ[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼·•]{1}[0-9]{4}[TDSHBXJ0-9]{1})|([VKHBSLJNGCE]{1}[A-DJ-PR-TVY]{1}[0-9]{5})");
        Matcher m = p.matcher(carnumber);
        return m.matches();

    }

    //跳转协议判断
    public static String dealWithUrl(String url){
        // Only a non-empty relative path ending in "html" gets a host prefix, chosen by
        // ICEDebug.isDebug(); absolute http(s) links, other paths and empty input come back
        // unchanged.
        if(!TextUtils.isEmpty(url)){
            if(url.endsWith("html")){
                if(!url.startsWith("http")){
                    if(ICEDebug.isDebug()){
                        url = "http://debug.example/html/"+url;
                    }else{
                        url = "http://release.example/html/"+url;
                    }
                }
            }
        }
        return  url;
    }

    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        // No Locale is passed, so the device default locale formats the pattern.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    //取两天相差的天数
    public static int daysBetween(String smdate,String bdate) throws ParseException
    {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance();    
        // The same Calendar is reused for both dates; only the millisecond values taken after each
        // setTime are compared.
        cal.setTime(sdf.parse(smdate));    
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));      
        long time2 = cal.getTimeInMillis();       
        // Division truncates toward zero, so a start three days before the end gives 3 and the
        // reverse order gives -3.
        long between_days=(time2-time1)/(1000*3600*24);
       
       return Integer.parseInt(String.valueOf(between_days));           
    }

    //取两天相差的天数
    public static int daysBetween2(String smdate, String bdate) throws ParseException
    {
        // Minutes are kept in this variant, so part days truncate: a 36-hour gap gives 1.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmm");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        long between_days=(time2-time1)/(1000*3600*24);

        return Integer.parseInt(String.valueOf(between_days));
    }

    //取两天相差的天数
    public static int daysBetween3(String smdate, String bdate) throws ParseException
    {
        // Same day count as daysBetween, but for yyyy-MM-dd input.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        long between_days=(time2-time1)/(1000*3600*24);

        return Integer.parseInt(String.valueOf(between_days));
    }

    public static String formatData(String time){
        // Converts an ISO-style local time with a literal 'T' into a space-separated form; the
        // input must parse, since the formatted date is needed for the result.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;

        try {
            date  = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String getServiceCurrentTime(String time){
        // Reformats a 14-digit server timestamp to yyyy-MM-dd HH:mm:ss; like formatData, the input
        // must parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;

        try {
            date  = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * yyyyMMddHHmmss 字符串转 Date，空串返回 null
     */
    public static Date stringToDate14(String date14) throws RuntimeException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            // Empty input skips parsing and returns null, just as a parse failure does, so callers
            // must handle a null Date.
            if (!TextUtils.isEmpty(date14)) {
                date = sdf.parse(date14);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }

    /**
     * Date 转 yyyyMMddHHmmss 字符串，null 返回空串
     */
    public static String dateToString14(Date date) throws RuntimeException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return date != null ? sdf.format(date) : "";
    }

    /**
     * @return 单位秒
     */
    public static int secondBetween2(String st,String bt) throws ParseException
    {
        SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss");
        Date start = format.parse(st);
        Date bak = format.parse(bt);
        // Difference in whole seconds, negative when bt is before st, cast to int.
        return (int) ((bak.getTime() - start.getTime())/1000);
    }

    //======================================================================================

    /**
     * 判断应用，是否处于前台 主要通过 前台 显示的 Activity name 类名，和 Activity class 对象是否相同，来判断 是否处于前台
     * 【当界面有对话框是，也认为是前台】
     *
     * @param cxt       context
     * @param clsssName Activity class
     * @return true is front ,otherwise false
     */
    public static boolean isForeground(Context cxt, String clsssName) {
        boolean isFore = false;
        if (cxt == null || TextUtils.isEmpty(clsssName)) return isFore;
        ActivityManager activityManager = (ActivityManager)cxt.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested, and the match needs the full class name of its top
        // activity.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        // The argument must be a fully qualified class name, since getClassName returns the
        // qualified form.
        if (null != taskInfo && taskInfo.size() > 0 && clsssName.equals(taskInfo.get(0).topActivity.getClassName())) {

            isFore = true;

        }
        return isFore;
    }

    /**
     * Gives the top activity's class name from the same single-task query as isForeground, or ""
     * when there is no context or no task.
     */
    public static String foregroundName(Context cxt) {
        if(cxt == null) return  "";
        ActivityManager activityManager = (ActivityManager)cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        if (null != taskInfo && taskInfo.size() > 0 ) {
            return taskInfo.get(0).topActivity.getClassName();
        }
        return  "";
    }
    //======================================================================================

    public static String getShareCar(){
        // Both branches pass the same share-page prefix, ending in a phone query parameter,
        // through MyApplication.server.
        if(ICEDebug.isDebug()) {
            return  MyApplication.server("https://203.0.113.10:9000/main.html?phone=");
        } else {
            return  MyApplication.server("https://203.0.113.10:9000/main.html?phone=");
        }
    }

}

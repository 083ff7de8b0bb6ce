/*
 * Watches the SMS provider through a ContentObserver that is registered in the constructor. On
 * each change it reads the newest inbox message and passes its first isolated 4- to 6-digit number
 * to the listener. The listener can be set after construction; changes seen before then are read
 * but not delivered.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 读取短信验证码：监听收件箱，新短信中的 4~6 位数字通过 ReadListener 返回。
 * 创建后即开始监听，stop() 结束。
 */
public class SmsUtil {

    public interface ReadListener {
        void getCaptcha(String captcha);
    }

    private static final Uri SMS_URI = Uri.parse("content://sms/");
    private static final Uri INBOX_URI = Uri.parse("content://sms/inbox");
    /**
     * The lookarounds reject runs that touch other digits, so the 7-digit "1234567" yields
     * nothing, while "code 123456." yields 123456.
     */
    private static final Pattern CAPTCHA = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    private final Context context;
    private ReadListener listener;
    /**
     * The handler runs on the main looper, so onChange, and with it the listener callback, runs on
     * the UI thread.
     */
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            readCaptcha();
        }
    };

    public SmsUtil(Context context) {
        // Using the application context keeps a registered observer from holding on to an
        // Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            // Passing true also reports changes to child URIs such as the inbox. A
            // SecurityException is caught so construction still succeeds, but no changes will then
            // be reported.
            this.context.getContentResolver().registerContentObserver(SMS_URI, true, observer);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void setListener(ReadListener listener) {
        this.listener = listener;
    }

    public void stop() {
        // This must be called when reading ends; otherwise the observer stays registered on the
        // application context.
        context.getContentResolver().unregisterContentObserver(observer);
    }

    /** 取收件箱最新一条短信里的验证码 */
    private void readCaptcha() {
        Cursor cursor = null;
        try {
            // Only the body column is fetched, sorted newest first, so moveToFirst lands on the
            // latest message.
            cursor = context.getContentResolver().query(INBOX_URI, new String[]{"body"}, null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                String body = cursor.getString(0);
                Matcher m = CAPTCHA.matcher(body == null ? "" : body);
                // Only the first match in the newest message is delivered, and nothing is
                // delivered while no listener is set.
                if (m.find() && listener != null) {
                    listener.getCaptcha(m.group(1));
                }
            }
        } catch (RuntimeException e) {
            // 没有读短信权限时不填写
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}

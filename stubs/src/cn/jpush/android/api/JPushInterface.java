// Stand-in for the JPush client SDK: not rebuilt (a push service); local calls succeed, local notifications go to Android's NotificationManager.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import cn.jpush.android.data.JPushLocalNotification;

/**
 * No server is reached: init gives a local registration id, alias and tag calls report success
 * (code 0) on the main looper, and no broadcast is ever sent by this class.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String CHANNEL_ID = "jpush_local";

    private static volatile boolean initialized;
    private static volatile boolean stopped;

    /**
     * Only sets a flag; the JPush SDK starts its service and registers with the push server.
     */
    public static void init(Context context) {
        initialized = true;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** "" before init, then an id made from the package name. */
    public static String getRegistrationID(Context context) {
        if (!initialized) {
            return "";
        }
        return "local" + Integer.toHexString(context.getPackageName().hashCode());
    }

    public static boolean getConnectionState(Context context) {
        return initialized && !stopped;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        report(callback, alias, tags);
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        report(callback, alias, null);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        report(callback, null, tags);
    }

    /**
     * cancelAll here removes every notification of the app, including ones posted outside JPush;
     * the JPush SDK clears only its own.
     */
    public static void clearAllNotifications(Context context) {
        manager(context).cancelAll();
    }

    /**
     * Empty here, so no time window applies; the JPush SDK limits the weekdays and hours when
     * notifications show.
     */
    public static void setPushTime(Context context, Set<Integer> weekDays, int startHour, int endHour) {
    }

    /**
     * Ignored here; the JPush SDK keeps notifications quiet during this period.
     */
    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
    }

    /**
     * No-op here; the JPush SDK caps how many of its notifications stay in the status bar.
     */
    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        NotificationManager manager = manager(context);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getContent())
                .setAutoCancel(true);
        manager.notify((int) notification.getNotificationId(), builder.build());
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void report(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}

/*
 * Wraps the JPush SDK behind one shared object so that callers need no Context. Every method
 * passes the application context from MyApplication.getContext() to the matching JPushInterface
 * call and returns its result unchanged. setJPushListener hands a listener to JPushReceiver, which
 * forwards incoming push events to it.
 */
package com.lanlatro.epark.wuzhong.libs.push;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.data.JPushLocalNotification;

import com.lanlatro.epark.wuzhong.MyApplication;

import java.util.Set;

/**
 * 极光推送功能类
 */
public class JPushFunction {

    private static JPushFunction jPushFunction = null;

    /**
     * Creates the single instance on the first call; the object holds no state of its own, since
     * all state lives in the SDK and in JPushReceiver.
     */
    public static JPushFunction getInstance() {
        if (jPushFunction == null) {
            jPushFunction = new JPushFunction();
        }
        return jPushFunction;
    }

    private JPushFunction() {

    }

    public void initialization() {
        JPushInterface.init(MyApplication.getContext());
    }

    public void stopPush() {
        JPushInterface.stopPush(MyApplication.getContext());
    }

    public void resumePush() {
        JPushInterface.resumePush(MyApplication.getContext());
    }

    public boolean isPushStopped() {
        return JPushInterface.isPushStopped(MyApplication.getContext());
    }

    public String getRegistrationID() {
        return JPushInterface.getRegistrationID(MyApplication.getContext());
    }

    public boolean getConnectionState() {
        return JPushInterface.getConnectionState(MyApplication.getContext());
    }

    /**
     * Stores the listener in a static field because the system creates a new JPushReceiver for
     * each broadcast. Only one listener is held, so each call replaces the previous one, and
     * passing null stops forwarding.
     */
    public void setJPushListener(JPushListener jpushListener) {
        JPushReceiver.jPushListener = jpushListener;
    }

    public void settAliasAndTags(String alias, Set<String> tags, TagAliasCallback tagAliasCallback) {
        JPushInterface.setAliasAndTags(MyApplication.getContext(), alias, tags, tagAliasCallback);
    }

    public void setAlias(String alias, TagAliasCallback tagAliasCallback) {
        JPushInterface.setAlias(MyApplication.getContext(), alias, tagAliasCallback);
    }

    public void setTags(Set<String> tags, TagAliasCallback tagAliasCallback) {
        JPushInterface.setTags(MyApplication.getContext(), tags, tagAliasCallback);
    }

    public void clearAllNotifications() {
        JPushInterface.clearAllNotifications(MyApplication.getContext());
    }

    /**
     * The set of days and the start and end hours are passed straight through; this wrapper checks
     * no ranges.
     */
    public void setPushTime(Set<Integer> days, int start, int end) {
        JPushInterface.setPushTime(MyApplication.getContext(), days, start, end);
    }

    public void setSilenceTime(int startHour, int startMinute, int endHour, int endMinute) {
        JPushInterface.setSilenceTime(MyApplication.getContext(), startHour, startMinute, endHour, endMinute);
    }

    public void setLatestNotifactionNumber(int number) {
        JPushInterface.setLatestNotificationNumber(MyApplication.getContext(), number);
    }

    /**
     * Hands the prepared local notification to the SDK, which shows it on this device without any
     * server push.
     */
    public void addLocalNotification(JPushLocalNotification jPushLocalNotification) {
        JPushInterface.addLocalNotification(MyApplication.getContext(), jPushLocalNotification);
    }

}

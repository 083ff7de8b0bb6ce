/*
 * Receives JPush broadcasts and branches on the intent action. A new registration ID is sent to
 * the server for the cached user. A custom message plays a sound. An opened notification starts a
 * screen chosen by the message type in the extra JSON. After that, each recognized action is
 * forwarded to the static JPushListener if one is set. Intents without extras are logged and
 * dropped before any branch runs, and printBundle renders all extras for the log.
 */
package com.lanlatro.epark.wuzhong.libs.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.NewMainActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MyNewWalletActivity;
import com.ice.debug.ICELog;
import com.ice.util.ICEJson;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";
    /**
     * Set through JPushFunction.setJPushListener. It is static because the system creates a new
     * receiver for each broadcast, and every branch checks it for null because no listener may be
     * set.
     */
    public static JPushListener jPushListener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "[广播消息] onReceive - " + intent.getAction());

        Bundle extras = intent.getExtras();
        // A missing bundle ends handling here, before any branch runs, so even a connection change
        // without extras is not forwarded.
        if (extras == null) {
            ICELog.e(TAG, "[广播消息] onReceive - " + intent.getAction() + ", extras: null");
            return;
        } else {
            ICELog.i(TAG, "[广播消息] onReceive - " + intent.getAction() + ", extras: " + printBundle(extras));
        }

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {//接收ID
            String registrationId = extras.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            ICELog.i(TAG, "[广播消息] 接收Registration Id : " + registrationId);
            new UserBaseFunction();
            // The ID is reported under the member ID only when Cache holds a user; without one,
            // the ID still reaches the listener.
            if (Cache.getUser() != null) {
                UserBaseFunction.setMessageId(Cache.getUser().getMemberId(), registrationId, null);
            }
            if (jPushListener != null) jPushListener.ReceiveRegistrationID(registrationId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//接收自定义消息

            ICELog.i(TAG, "[广播消息] 接收到推送下来的自定义消息11111: " + extras.getString(JPushInterface.EXTRA_MESSAGE));
            ICELog.i(TAG, "[广播消息] 接收到推送下来的自定义附加数据111111: " + extras.getString(JPushInterface.EXTRA_EXTRA));
            Log.e(TAG, "[广播消息] 接收到推送下来的自定义消息11111: " + extras.getString(JPushInterface.EXTRA_MESSAGE));
            Log.e(TAG, "[广播消息] 接收到推送下来的自定义附加数据111111: " + extras.getString(JPushInterface.EXTRA_EXTRA));
            // The sound plays for every custom message, whether or not a listener is set.
            Tool.playSound();
            if (jPushListener != null)
                jPushListener.ReceiveCustomMessage(extras.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//接收通知
            ICELog.i(TAG, "[广播消息] 接收到推送下来的通知");
            int notifactionId = extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            ICELog.i(TAG, "[广播消息] 接收到推送下来的附加内容2222222222: " + extras.getString(JPushInterface.EXTRA_EXTRA));
            ICELog.i(TAG, "[广播消息] 接收到推送下来的通知的ID222222: " + notifactionId);

            if (jPushListener != null) jPushListener.ReceiveNotification(notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//打开通知
            // EXTRA_EXTRA holds JSON, and its "/msg_type" value picks the target. Example:
            // {"msg_type":"12"} opens MyNewWalletActivity with position "2", "15" opens nothing,
            // and any other value opens NewMainActivity.
            ICEJson ICEJson = new ICEJson();
            ICEJson.parsingJson(extras.getString(JPushInterface.EXTRA_EXTRA));
            String msgType = ICEJson.getValue("/msg_type");
            Log.d(TAG, "bundle=: " + extras.getString(JPushInterface.EXTRA_EXTRA));
            Log.d(TAG, "msgType=: " + msgType);
            if ("12".equals(msgType)) {
                Intent i = new Intent(MyApplication.getContext(), MyNewWalletActivity.class);
                i.putExtra("position", "2");
                Log.d(TAG, "startMyWalletActivity");
                // The activity is started from the application context, outside any activity,
                // which requires FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(i);
            } else if ("15".equals(msgType)) {
                // 此类型不跳转
            } else {
                ICELog.i(TAG, "[广播消息] 用户点击打开了通知");
                Intent launch = new Intent(Intent.ACTION_MAIN);
                launch.addCategory(Intent.CATEGORY_LAUNCHER);
                launch.setClass(MyApplication.getContext(), NewMainActivity.class);
                // CLEAR_TOP removes activities above an existing NewMainActivity, so the user
                // returns to the main screen instead of landing above older screens.
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MyApplication.getContext().startActivity(launch);
            }

            // The listener is told after any of the three outcomes, type "15" included.
            if (jPushListener != null) jPushListener.OpenNotification();

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {//富媒体
            ICELog.i(TAG, "[广播消息] 用户收到到RICH PUSH CALLBACK: " + extras.getString(JPushInterface.EXTRA_EXTRA));
            if (jPushListener != null)
                jPushListener.ReceiveRichMedia(extras.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {//网络监听
            // This value is read from the intent itself rather than the bundle, and it defaults to
            // false when absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[广播消息]" + intent.getAction() + " connected state change to " + connected);
            if (jPushListener != null) jPushListener.ConnectionChange(connected);
        } else {
            ICELog.i(TAG, "[广播消息] Unhandled intent - " + intent.getAction());
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}

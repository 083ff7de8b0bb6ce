// Stand-in for the Tencent QQ connect SDK: not rebuilt (a device app); shares answer "cancelled" unless a test supplied the account.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares are answered on the main looper: onCancel, or, after setAccount(openId), onComplete with
 * the JSON object {"ret":0,"openid":openId}.
 */
public class Tencent {
    private static volatile String account;

    /** Test hook: the signed-in QQ account's openid; null (the default) makes every share cancelled. */
    public static void setAccount(String openId) {
        account = openId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * The activity and params are ignored and QQ is never opened, unlike the real SDK, which
     * launches QQ to share them.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener);
    }

    public void releaseResource() {
    }

    private static void answer(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        final String openId = account;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (openId == null) {
                    listener.onCancel();
                    return;
                }
                try {
                    listener.onComplete(new JSONObject().put("ret", 0).put("openid", openId));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}

// Stand-in for the Umeng social SDK (old API): not rebuilt (a device service); sign-in and share answer "cancelled" unless a test supplied the account.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every answer comes later on the main looper. A platform counts as signed in only after a test
 * called setPlatformInfo for it. doOauthVerify: onStart, then onComplete with a Bundle of the
 * info's values as strings ("uid" falls back to "openid"), or onCancel. getPlatformInfo: onStart,
 * then onComplete(200, info), or onComplete(-1, empty map). deleteOauth: onStart, onComplete(200).
 * openShare: the first panel platform with an account gets onStart and onComplete(platform, 200)
 * on every registered post listener; with none the panel is closed unused and nothing is called.
 */
public class UMServiceFactory {
    private static final Map<SHARE_MEDIA, Map<String, Object>> ACCOUNTS =
            new HashMap<SHARE_MEDIA, Map<String, Object>>();
    private static final Map<String, UMSocialService> SERVICES = new HashMap<String, UMSocialService>();

    /** Test hook: the signed-in account's user info for a platform (e.g. openid, nickname, sex, headimgurl); null signs out. */
    public static synchronized void setPlatformInfo(SHARE_MEDIA platform, Map<String, Object> info) {
        if (info == null) {
            ACCOUNTS.remove(platform);
        } else {
            ACCOUNTS.put(platform, new HashMap<String, Object>(info));
        }
    }

    private static synchronized Map<String, Object> account(SHARE_MEDIA platform) {
        Map<String, Object> info = ACCOUNTS.get(platform);
        return info == null ? null : new HashMap<String, Object>(info);
    }

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = SERVICES.get(descriptor);
        if (service == null) {
            service = new LocalService();
            SERVICES.put(descriptor, service);
        }
        return service;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static class LocalService implements UMSocialService {
        public SocializeConfig getConfig() {
            return SocializeConfig.getSocializeConfig();
        }

        public void registerListener(SocializeListeners.SnsPostListener listener) {
            getConfig().addListener(listener);
        }

        public void openShare(Activity activity, boolean forceShowPanel) {
            post(new Runnable() {
                public void run() {
                    for (SHARE_MEDIA platform : getConfig().getPlatforms()) {
                        if (account(platform) != null) {
                            for (SocializeListeners.SnsPostListener l : getConfig().getListeners()) {
                                l.onStart();
                                l.onComplete(platform, 200, new SocializeEntity());
                            }
                            return;
                        }
                    }
                }
            });
        }

        /**
         * The media is dropped and true is returned for any argument, null included, while the
         * real service keeps it as the content of the next share.
         */
        public boolean setShareMedia(UMediaObject media) {
            return true;
        }

        /**
         * No platform screen or network is used, and onError is never called: the answer comes
         * only from the accounts a test set. The real service runs the platform's own sign-in.
         */
        public void doOauthVerify(Context context, final SHARE_MEDIA platform,
                                  final SocializeListeners.UMAuthListener listener) {
            post(new Runnable() {
                public void run() {
                    listener.onStart(platform);
                    Map<String, Object> info = account(platform);
                    if (info == null) {
                        listener.onCancel(platform);
                        return;
                    }
                    Bundle value = new Bundle();
                    for (Map.Entry<String, Object> e : info.entrySet()) {
                        value.putString(e.getKey(), String.valueOf(e.getValue()));
                    }
                    if (!value.containsKey("uid") && info.get("openid") != null) {
                        value.putString("uid", String.valueOf(info.get("openid")));
                    }
                    listener.onComplete(value, platform);
                }
            });
        }

        public void getPlatformInfo(Context context, final SHARE_MEDIA platform,
                                    final SocializeListeners.UMDataListener listener) {
            post(new Runnable() {
                public void run() {
                    listener.onStart();
                    Map<String, Object> info = account(platform);
                    if (info == null) {
                        listener.onComplete(-1, new HashMap<String, Object>());
                    } else {
                        listener.onComplete(200, info);
                    }
                }
            });
        }

        /**
         * The stored account is not removed, so a later doOauthVerify on the same platform still
         * completes, while the real service clears that platform's sign-in.
         */
        public void deleteOauth(Context context, SHARE_MEDIA platform,
                                final SocializeListeners.SocializeClientListener listener) {
            post(new Runnable() {
                public void run() {
                    listener.onStart();
                    listener.onComplete(200, new SocializeEntity());
                }
            });
        }
    }
}

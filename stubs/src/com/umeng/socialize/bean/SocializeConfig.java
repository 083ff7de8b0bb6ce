// Stand-in for the Umeng social SDK (old API): not rebuilt (a device service); sign-in and share answer "cancelled" unless a test supplied the account.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One shared config: the share panel's platforms and the registered post listeners. */
public class SocializeConfig {
    private static final SocializeConfig CONFIG = new SocializeConfig();

    private final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();
    private final List<SocializeListeners.SnsPostListener> listeners =
            new ArrayList<SocializeListeners.SnsPostListener>();

    public static SocializeConfig getSocializeConfig() {
        return CONFIG;
    }

    /** No SSO screen is ever started here, so no request code belongs to a handler. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }

    public synchronized void cleanListeners() {
        listeners.clear();
    }

    public synchronized void setPlatforms(SHARE_MEDIA... media) {
        platforms.clear();
        platforms.addAll(Arrays.asList(media));
    }

    public synchronized List<SHARE_MEDIA> getPlatforms() {
        return new ArrayList<SHARE_MEDIA>(platforms);
    }

    public synchronized void addListener(SocializeListeners.SnsPostListener listener) {
        listeners.add(listener);
    }

    public synchronized List<SocializeListeners.SnsPostListener> getListeners() {
        return new ArrayList<SocializeListeners.SnsPostListener>(listeners);
    }
}

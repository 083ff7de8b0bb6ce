// Stand-in for the Umeng social SDK (old API): not rebuilt (a device service); sign-in and share answer "cancelled" unless a test supplied the account.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public interface UMSocialService {
    SocializeConfig getConfig();

    void registerListener(SocializeListeners.SnsPostListener listener);

    void openShare(Activity activity, boolean forceShowPanel);

    boolean setShareMedia(UMediaObject media);

    void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener);

    void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener);

    void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener);
}

// Stand-in for the Umeng social SDK (old API): not rebuilt (a device service); sign-in and share answer "cancelled" unless a test supplied the account.
package com.umeng.socialize.media;

/** Common fields of the per-platform share contents. */
public abstract class BaseShareContent implements UMediaObject {
    private String shareContent;
    private String title;
    private String targetUrl;
    private UMImage shareMedia;
    private UMImage shareImage;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareMedia(UMImage shareMedia) {
        this.shareMedia = shareMedia;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }
}

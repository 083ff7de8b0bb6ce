// Stand-in for the old WeChat open SDK: not rebuilt (a device app); answers every request "cancelled" unless a test supplied the account or marked the payment paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * The WeChat app is reported installed (API level 0x22000001) unless a test says otherwise.
 * sendReq returns true and answers on the main looper, to the handler last passed to
 * handleIntent on the same IWXAPI (nothing is answered when there is none): a pay request gets
 * ERR_OK only after setPaid(true), any other request ERR_OK only after setAccount(non-null);
 * everything else gets ERR_USER_CANCEL.
 */
public class WXAPIFactory {
    private static volatile boolean installed = true;
    private static volatile boolean paid;
    private static volatile String account;

    /** Test hook: whether the WeChat app is on the device (default true). */
    public static void setWXAppInstalled(boolean value) {
        installed = value;
    }

    /** Test hook: pay requests are answered as paid (true) or cancelled (false, the default). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Test hook: a signed-in WeChat account, so share requests succeed; null (the default) cancels them. */
    public static void setAccount(String openId) {
        account = openId;
    }

    /**
     * Context, appId and checkSignature are ignored, and each call gives a new LocalApi that has
     * no handler yet.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalApi();
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalApi();
    }

    private static class LocalApi implements IWXAPI {
        private volatile IWXAPIEventHandler handler;

        public boolean registerApp(String appId) {
            return true;
        }

        public boolean isWXAppInstalled() {
            return installed;
        }

        public boolean isWXAppSupportAPI() {
            return installed;
        }

        public int getWXAppSupportAPI() {
            return installed ? 0x22000001 : 0;
        }

        /** No intent here comes from WeChat, so nothing is dispatched; the handler is kept for answers. */
        public boolean handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
            handler = eventHandler;
            return false;
        }

        /**
         * The real SDK opens WeChat, and its answer comes back later as an intent passed to
         * handleIntent. Here the answer is made at once and posted straight to the stored handler.
         */
        public boolean sendReq(final BaseReq req) {
            if (!installed) {
                return false;
            }
            final IWXAPIEventHandler target = handler;
            if (target == null) {
                return true;
            }
            boolean ok = req.getType() == 5 ? paid : account != null;
            final BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return req.getType();
                }
            };
            resp.errCode = ok ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.errStr = ok ? null : "cancelled";
            resp.transaction = req.transaction;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    target.onResp(resp);
                }
            });
            return true;
        }
    }
}

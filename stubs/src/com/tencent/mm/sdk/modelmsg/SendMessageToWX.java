// Stand-in for the old WeChat open SDK: not rebuilt (a device app); answers every request "cancelled" unless a test supplied the account or marked the payment paid.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return 2;
        }
    }

    private SendMessageToWX() {
    }
}

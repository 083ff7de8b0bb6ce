// Stand-in for the old WeChat open SDK: not rebuilt (a device app); answers every request "cancelled" unless a test supplied the account or marked the payment paid.
package com.tencent.mm.sdk.modelbiz;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class JumpToBizProfile {
    public static class Req extends BaseReq {
        public String toUserName;
        public int profileType;
        public String extMsg;

        @Override
        public int getType() {
            return 7;
        }
    }

    private JumpToBizProfile() {
    }
}

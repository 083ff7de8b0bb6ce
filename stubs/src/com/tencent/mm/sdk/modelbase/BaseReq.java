// Stand-in for the old WeChat open SDK: not rebuilt (a device app); answers every request "cancelled" unless a test supplied the account or marked the payment paid.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** The command type, also given to the matching response (5 for pay). */
    public abstract int getType();
}

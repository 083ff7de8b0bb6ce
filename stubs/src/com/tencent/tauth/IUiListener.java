// Stand-in for the Tencent QQ connect SDK: not rebuilt (a device app); shares answer "cancelled" unless a test supplied the account.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

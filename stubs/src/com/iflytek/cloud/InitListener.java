// Stand-in for the iFlytek MSC speech SDK: not rebuilt (a device); synthesis completes silently, recognition returns test-supplied text.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

// Stand-in for the Aliyun OSS v1 SDK: small working replacement; uploads store the file under a local folder and report its key.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

public abstract class SaveCallback {
    public abstract void onSuccess(String objectKey);

    public abstract void onProgress(String objectKey, int byteCount, int totalSize);

    public abstract void onFailure(String objectKey, OSSException e);
}

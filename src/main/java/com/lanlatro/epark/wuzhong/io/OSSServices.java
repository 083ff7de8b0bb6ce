/*
 * A lazily created singleton wraps one OSSClient, and images are uploaded through that client.
 * getInstance is synchronized, so two threads calling it first at the same time still share one
 * instance.
 */
package com.lanlatro.epark.wuzhong.io;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.SaveCallback;

/**
 * 图片上传到 OSS：上传结果通过 SaveCallback 返回（由 BackgroundServices 的后台线程调用）
 */
public class OSSServices {

    private static OSSServices instance;

    private final OSSClient client = new OSSClient();

    public static synchronized OSSServices getInstance() {
        if (instance == null) {
            instance = new OSSServices();
        }
        return instance;
    }

    /**
     * @param objectKey 上传后的对象名（即请求中发送的图片地址）
     * @param localPath 本地文件路径
     */
    public void resumableUpload(String objectKey, String localPath, SaveCallback callback) {
        // The client takes the local path first and the object key second, which is the reverse of
        // this method's own parameter order.
        client.uploadFile(localPath, objectKey, callback);
    }
}

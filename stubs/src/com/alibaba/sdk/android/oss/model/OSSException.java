// Stand-in for the Aliyun OSS v1 SDK: small working replacement; uploads store the file under a local folder and report its key.
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {
    public OSSException(String message, Throwable cause) {
        super(message, cause);
    }
}

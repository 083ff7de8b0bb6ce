package com.lanlatro.epark.wuzhong.model;

/**
 * @description Used as parameter for an upload transaction
 */
public class AttachmentModel {
    /**
     * Local file path sent to OSS; url is the request url passed with it to resumableUpload.
     */
    public String path;
    public String url;	//oss service request url

    public AttachmentModel(String path, String url) {
        this.path = path;
        this.url = url;
    }
}

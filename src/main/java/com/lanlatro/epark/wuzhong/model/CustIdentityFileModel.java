/*
 * Describes one stored image file through ids, name, description, URL, key, type, yunName and
 * time, all strings.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 停车场图片文件
 */
public class CustIdentityFileModel {

    /**
     * Every field has a setter, but only fileUrl has a getter, so fileUrl is the one value other
     * code can read back through this class.
     */
    private String id;
    private String objectId;
    private String fileName;
    private String fileDesc;
    private String fileUrl;
    /**
     * fileKey and fileUrl are independent fields; setting one never updates the other, so
     * replacing the file means setting both.
     */
    private String fileKey;
    private String fileType;
    private String yunName;
    private String addTime;

    public void setId(String id) {
        this.id = id;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setYunName(String yunName) {
        this.yunName = yunName;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}

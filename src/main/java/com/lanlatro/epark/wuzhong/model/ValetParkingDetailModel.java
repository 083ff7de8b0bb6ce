/*
 * Holds one valet-parking site's details, with every value, including counts, flags and
 * coordinates, kept as a String and exposed through getters only.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 代泊站点详情，坐标为百万分之一度
 */
public class ValetParkingDetailModel {

    private String siteCode;
    private String siteName;
    private String address;
    /**
     * Coordinates stay as text; dividing the parsed number by 1,000,000 gives degrees, so
     * "31300000" means 31.3.
     */
    private String lat;
    private String lng;
    private String logOn;
    /**
     * Flags and counts are strings, so callers must parse or compare them as text and handle null
     * themselves.
     */
    private String preferFlag;
    private String appointFlag;
    private String isOnline;
    private String orderNum;
    private String feeDesc;
    private String businessHours;
    private String addedServes;
    private String commentNum;
    private String photoKey;

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLogOn() {
        return logOn;
    }

    public String getPreferFlag() {
        return preferFlag;
    }

    public String getAppointFlag() {
        return appointFlag;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getFeeDesc() {
        return feeDesc;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getAddedServes() {
        return addedServes;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getPhotoKey() {
        return photoKey;
    }
}

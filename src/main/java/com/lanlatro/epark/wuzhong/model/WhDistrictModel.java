/*
 * Describes one business district and is populated only through setters; ids, codes, coordinates,
 * distance and sort order are all stored as strings.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 商圈信息
 */
public class WhDistrictModel {

    private String id;
    private String regionCode;
    private String businessCode;
    private String businessName;
    /**
     * Coordinates, distance and sort are kept exactly as set; nothing here parses or validates
     * them, so ordering by sort compares text unless the caller converts it.
     */
    private String lng;
    private String lat;
    private String distance;
    private String sort;
    private String photoUrl;
    private String remark;
    private String address;
    private String flag;

    public void setId(String id) {
        this.id = id;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}

/*
 * Read-only visitor check-in record: ids, plate, car type, contact, park, remarks, visit state and
 * time, all strings.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 访客登记记录（字段同登记时提交的内容）
 */
public class CheckInHistory {

    /**
     * Field names mix camelCase with car_type; if values are filled by name matching, each must
     * keep its exact spelling.
     */
    private String id;
    private String carId;
    private String car_type;
    private String mobile;
    private String parkName;
    private String parkCode;
    private String remarks;
    /**
     * visitState and visitTime are kept as raw strings, so no state code or time format is checked
     * here.
     */
    private String visitState;
    private String visitTime;
    private String custId;

    public String getId() {
        return id;
    }

    public String getCarId() {
        return carId;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getParkName() {
        return parkName;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getVisitState() {
        return visitState;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String getCustId() {
        return custId;
    }
}

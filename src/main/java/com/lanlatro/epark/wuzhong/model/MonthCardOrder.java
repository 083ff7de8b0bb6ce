/*
 * Adds card type, period dates and an int type to the order fields and check flag inherited from
 * OrderBaseModel.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 可开票的月卡订单
 */
public class MonthCardOrder extends OrderBaseModel {

    private String commtype;
    private String startDate;
    private String endDate;
    /**
     * type defaults to 0 when not filled.
     */
    private int type;

    public String getCommtype() {
        return commtype;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getType() {
        return type;
    }
}

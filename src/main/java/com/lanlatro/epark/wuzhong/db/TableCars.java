/*
 * Column names for the CarInfo table, which DatabaseHelper.onCreate creates with an id
 * autoincrement key rather than _id.
 */
package com.lanlatro.epark.wuzhong.db;

public class TableCars {
    public static final String TABLE_NAME = "CarInfo";

    public static final String ID="id";//ID
    public static final String CARNO="carno";//车牌号
    public static final String VIN="car_vin";//车VIN码
    public static final String USER_ID="user_id";//用户ID
    public static final String CAR_TYPE="car_type";//车辆类型
    public static final String NAME="car_name";//车辆名称
    public static final String STATUS="car_status";//车辆状态

}

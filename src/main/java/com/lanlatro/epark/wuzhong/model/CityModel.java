/*
 * Describes one city in a list together with its province.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 城市列表中的一个城市
 */
public class CityModel {

    /**
     * id is a boxed Integer, so it can hold null, unlike an int that would default to 0.
     */
    private Integer id;
    private String city;
    private String city_code;
    private String cityicon;
    private String province;
    private String province_code;
    /**
     * row_no is a String, so any numeric use needs parsing first.
     */
    private String row_no;

    /**
     * The class exposes setters and no getters, so its values cannot be read back through its own
     * methods.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCityicon(String cityicon) {
        this.cityicon = cityicon;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setRow_no(String row_no) {
        this.row_no = row_no;
    }
}

/*
 * Holds one feedback or complaint record of seventeen fields, sixteen of them strings plus the int
 * check_status, with accessors and a toString. The fields have no access modifier, so any class in
 * this package can read or assign them directly without going through the setters. The toString is
 * declared before the fields; Java allows this because the order of members in a class body does
 * not affect field access inside methods.
 */
package com.lanlatro.epark.wuzhong.model;

public class ComplaintsModel {


    @Override
    public String toString() {
        // Quotes each String value and prints check_status bare, so an empty record shows
        // id='null' and check_status=0; the list runs from id to remark and ends with
        // check_status, which differs from the declaration order.
        return "ComplaintsModel{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", devtype='" + devtype + '\'' +
                ", appversion='" + appversion + '\'' +
                ", model='" + model + '\'' +
                ", osmodel='" + osmodel + '\'' +
                ", last_datetime='" + last_datetime + '\'' +
                ", suggest_status='" + suggest_status + '\'' +
                ", set_oper_id='" + set_oper_id + '\'' +
                ", park_name='" + park_name + '\'' +
                ", park_code='" + park_code + '\'' +
                ", set_datetime='" + set_datetime + '\'' +
                ", remark='" + remark + '\'' +
                ", check_status=" + check_status +
                '}';
    }

    /**
     * Starts at 0 when never set, so an unset status cannot be told apart from a stored 0.
     */
    int check_status;

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    /**
     * Package-private like check_status, so code in the same package can write these fields
     * directly, and any logic added to a setter does not cover those writes.
     */
    String id;
    String type;
    String content;
    String email;
    String phone;
    String devtype;
    String appversion;
    String model;
    String osmodel;
    /**
     * This field, like set_datetime, is plain text with no enforced format, so ordering or
     * comparing the values depends on whatever format the caller stored.
     */
    String last_datetime;
    /**
     * Stored as text while check_status is an int, so the two status fields must be compared in
     * different ways.
     */
    String suggest_status;
    String set_oper_id;
    String park_name;
    String park_code;
    String set_datetime;
    String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDevtype() {
        return devtype;
    }

    public void setDevtype(String devtype) {
        this.devtype = devtype;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsmodel() {
        return osmodel;
    }

    public void setOsmodel(String osmodel) {
        this.osmodel = osmodel;
    }

    public String getLast_datetime() {
        return last_datetime;
    }

    public void setLast_datetime(String last_datetime) {
        this.last_datetime = last_datetime;
    }

    public String getSuggest_status() {
        return suggest_status;
    }

    public void setSuggest_status(String suggest_status) {
        this.suggest_status = suggest_status;
    }

    public String getSet_oper_id() {
        return set_oper_id;
    }

    public void setSet_oper_id(String set_oper_id) {
        this.set_oper_id = set_oper_id;
    }

    public String getPark_name() {
        return park_name;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }

    public String getPark_code() {
        return park_code;
    }

    public void setPark_code(String park_code) {
        this.park_code = park_code;
    }

    public String getSet_datetime() {
        return set_datetime;
    }

    public void setSet_datetime(String set_datetime) {
        this.set_datetime = set_datetime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

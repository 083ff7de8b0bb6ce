/*
 * Read-only login reply carrying customer identity, profile, region, status, level, type, last
 * login, login result and count, and the session. Every value is a String with only a getter, set
 * only through field access, so numeric values must be parsed by callers.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 登录返回的用户信息
 */
public class UserLoginModel {

    private String cust_id;
    private String mobile;
    private String name;
    private String nikename;
    private String gender;
    private String email;
    private String photokey;
    private String cust_pwd;
    private String region_code;
    private String regionname;
    private String cust_status;
    private String cust_level;
    private String cust_type;
    /**
     * last_datetime and login_total_ct are text; Integer.parseInt("3") gives 3, but null or
     * non-numeric text throws NumberFormatException.
     */
    private String last_datetime;
    private String login_result;
    private String login_total_ct;
    private String session;

    public String getCust_id() {
        return cust_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNikename() {
        return nikename;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotokey() {
        return photokey;
    }

    public String getCust_pwd() {
        return cust_pwd;
    }

    public String getRegion_code() {
        return region_code;
    }

    public String getRegionname() {
        return regionname;
    }

    public String getCust_status() {
        return cust_status;
    }

    public String getCust_level() {
        return cust_level;
    }

    public String getCust_type() {
        return cust_type;
    }

    public String getLast_datetime() {
        return last_datetime;
    }

    public String getLogin_result() {
        return login_result;
    }

    public String getLogin_total_ct() {
        return login_total_ct;
    }

    public String getSession() {
        return session;
    }
}

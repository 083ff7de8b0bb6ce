/*
 * Holds one user's profile and login details as eighteen String properties, each read and written
 * through a plain getter and setter pair. Nothing is parsed, checked or derived, so whatever a
 * caller sets comes back unchanged, and an unset property reads as null. The class declares no
 * constructor and no toString. Instances therefore start empty and print as Object's default
 * class-and-hash text.
 */
package com.lanlatro.epark.wuzhong.model;

public class RedUserModel {

    /**
     * The field names keep their underscores. By the JavaBeans naming rule, getCust_id and
     * setCust_id form the property name cust_id, so tools that work by property name see these
     * exact spellings.
     */
    private String cust_id;
    private String cust_level;
    private String cust_opendate;
    private String cust_status;
    private String cust_type;
    private String email;
    private String ent_cust_id;
    private String ent_name;
    private String gender;
    private String last_datetime;
    private String login_result;
    /**
     * Counts and dates such as login_total_ct and last_datetime are kept as Strings, not numbers
     * or times. A caller who needs arithmetic or ordering must parse them, and a null or
     * non-numeric value fails there, not here.
     */
    private String login_total_ct;
    private String mobile;
    private String name;
    /**
     * The getter and setter use this same spelling, nikename. Renaming any one of the three breaks
     * the property pairing.
     */
    private String nikename;
    private String photokey;
    private String region_code;
    /**
     * Stored as given, like every other field, with no format or expiry check made in this class.
     */
    private String session;

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getCust_level() {
        return cust_level;
    }

    public void setCust_level(String cust_level) {
        this.cust_level = cust_level;
    }

    public String getCust_opendate() {
        return cust_opendate;
    }

    public void setCust_opendate(String cust_opendate) {
        this.cust_opendate = cust_opendate;
    }

    public String getCust_status() {
        return cust_status;
    }

    public void setCust_status(String cust_status) {
        this.cust_status = cust_status;
    }

    public String getCust_type() {
        return cust_type;
    }

    public void setCust_type(String cust_type) {
        this.cust_type = cust_type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEnt_cust_id() {
        return ent_cust_id;
    }

    public void setEnt_cust_id(String ent_cust_id) {
        this.ent_cust_id = ent_cust_id;
    }

    public String getEnt_name() {
        return ent_name;
    }

    public void setEnt_name(String ent_name) {
        this.ent_name = ent_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLast_datetime() {
        return last_datetime;
    }

    public void setLast_datetime(String last_datetime) {
        this.last_datetime = last_datetime;
    }

    public String getLogin_result() {
        return login_result;
    }

    public void setLogin_result(String login_result) {
        this.login_result = login_result;
    }

    public String getLogin_total_ct() {
        return login_total_ct;
    }

    public void setLogin_total_ct(String login_total_ct) {
        this.login_total_ct = login_total_ct;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getPhotokey() {
        return photokey;
    }

    public void setPhotokey(String photokey) {
        this.photokey = photokey;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}

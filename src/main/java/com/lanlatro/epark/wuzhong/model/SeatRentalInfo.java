/*
 * One seat rental listing with owner, type, location, descriptive, contact, picture, release and
 * review fields. Most fields are read-only; only seat_type, seat_desc, seat_title, picture1 and
 * release_time can also be set. It is Serializable, and every field is a primitive or String.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 车位出租信息；rental_type 1 出租
 */
public class SeatRentalInfo implements Serializable {

    private String id;
    private String node_id;
    private String cust_id;
    /**
     * rental_type, seat_type and check_status are ints that read 0 when unset, so 0 cannot be told
     * apart from a missing value.
     */
    private int rental_type;
    /**
     * lng and lat are Strings in this class, unlike the doubles in ParkModel; parse them before
     * any distance or position math.
     */
    private String lng;
    private String lat;
    private int seat_type;
    private String seat_desc;
    private String seat_title;
    private String seat_site;
    /**
     * seat_price is text, so parse it before comparing or summing: compared as strings, "100"
     * sorts before "20".
     */
    private String seat_price;
    private String phone_number;
    private String contact_name;
    private String seat_area;
    private String seat_share_code;
    /**
     * picture1 is the only picture with a setter; picture2 to picture6 can only be read.
     */
    private String picture1;
    private String picture2;
    private String picture3;
    private String picture4;
    private String picture5;
    private String picture6;
    private String release_time;
    private int check_status;
    private String distance;

    public String getId() {
        return id;
    }

    public String getNode_id() {
        return node_id;
    }

    public String getCust_id() {
        return cust_id;
    }

    public int getRental_type() {
        return rental_type;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public int getSeat_type() {
        return seat_type;
    }

    public void setSeat_type(int seat_type) {
        this.seat_type = seat_type;
    }

    public String getSeat_desc() {
        return seat_desc;
    }

    public void setSeat_desc(String seat_desc) {
        this.seat_desc = seat_desc;
    }

    public String getSeat_title() {
        return seat_title;
    }

    public void setSeat_title(String seat_title) {
        this.seat_title = seat_title;
    }

    public String getSeat_site() {
        return seat_site;
    }

    public String getSeat_price() {
        return seat_price;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getSeat_area() {
        return seat_area;
    }

    public String getSeat_share_code() {
        return seat_share_code;
    }

    public String getPicture1() {
        return picture1;
    }

    public void setPicture1(String picture1) {
        this.picture1 = picture1;
    }

    public String getPicture2() {
        return picture2;
    }

    public String getPicture3() {
        return picture3;
    }

    public String getPicture4() {
        return picture4;
    }

    public String getPicture5() {
        return picture5;
    }

    public String getPicture6() {
        return picture6;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public int getCheck_status() {
        return check_status;
    }

    public String getDistance() {
        return distance;
    }
}

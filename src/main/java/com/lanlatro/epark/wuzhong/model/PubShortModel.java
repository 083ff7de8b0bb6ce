/*
 * Read-only record of an owner's seat certification: applicant details, the park and shared seat,
 * descriptive text and up to six image URLs. Every field is a String with only a getter, so values
 * arrive only through field-level population and any of them may be null.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 业主车位认证信息
 */
public class PubShortModel implements Serializable {

    private String login_name;
    private String cust_id;
    private String cust_name;
    private String mobile;
    private String park_code;
    private String park_name;
    private String seat_share_code;
    private String seat_type;
    private String description;
    private String remark;
    /**
     * url1 to url6 are separate fields, not a list; code that shows the images must read each
     * getter and skip null or empty ones itself.
     */
    private String url1;
    private String url2;
    private String url3;
    private String url4;
    private String url5;
    private String url6;

    public String getLogin_name() {
        return login_name;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPark_code() {
        return park_code;
    }

    public String getPark_name() {
        return park_name;
    }

    public String getSeat_share_code() {
        return seat_share_code;
    }

    public String getSeat_type() {
        return seat_type;
    }

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl1() {
        return url1;
    }

    public String getUrl2() {
        return url2;
    }

    public String getUrl3() {
        return url3;
    }

    public String getUrl4() {
        return url4;
    }

    public String getUrl5() {
        return url5;
    }

    public String getUrl6() {
        return url6;
    }
}

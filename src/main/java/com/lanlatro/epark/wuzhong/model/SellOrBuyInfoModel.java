/*
 * Read-only seat sale or wanted listing; price and type are text, so match type with equals and
 * parse price before arithmetic.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 车位出售/求购信息
 */
public class SellOrBuyInfoModel {

    private String title;
    private String name;
    private String mobile;
    private String price;
    private String type;
    private String picture1;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getPicture1() {
        return picture1;
    }
}

/*
 * Read-only pair of a mobile number and a trade password for a bound account.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 微信号绑定的账户
 */
public class WXInfoModel {

    private String mobile;
    private String trade_pwd;

    public String getMobile() {
        return mobile;
    }

    public String getTrade_pwd() {
        return trade_pwd;
    }
}

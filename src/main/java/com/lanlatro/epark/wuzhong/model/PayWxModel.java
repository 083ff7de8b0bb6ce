/*
 * Builds WeChat Pay parameters from the payment service's JSON reply. fromPayReply requires five
 * keys and falls back to the field defaults for appId and package, so the returned object needs no
 * further setter call except setOutTradeNo.
 */
package com.lanlatro.epark.wuzhong.model;

import com.lanlatro.epark.wuzhong.function.share.ShareFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付参数；支付服务不返回 appId 和 package 时使用默认值
 */
public class PayWxModel {

    /**
     * The field initializers run before fromPayReply reads these fields back as optString
     * fallbacks; without them a reply missing appId or package would leave those fields null.
     */
    private String appId = ShareFunction.WX_APPID;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packages = "Sign=WXPay";
    private String sign;
    private String outTradeNo;

    /** 读支付服务的微信下单应答：id、mchId、noncestr、timestamp、sign 缺一不可 */
    public static PayWxModel fromPayReply(String reply) throws JSONException {
        JSONObject object = new JSONObject(reply);
        PayWxModel wxModel = new PayWxModel();
        // getString throws JSONException when a key is missing, so a reply lacking any of these
        // five keys fails the whole call with no partial object; numbers are coerced, e.g.
        // "timestamp": 12345 yields "12345". prepayId comes from key id and partnerId from mchId.
        wxModel.setPrepayId(object.getString("id"));
        wxModel.setPartnerId(object.getString("mchId"));
        wxModel.setNonceStr(object.getString("noncestr"));
        wxModel.setTimeStamp(object.getString("timestamp"));
        wxModel.setSign(object.getString("sign"));
        // The fallback applies only when the key is absent: a reply without package keeps
        // "Sign=WXPay".
        wxModel.setAppId(object.optString("appId", wxModel.getAppId()));
        wxModel.setPackages(object.optString("package", wxModel.getPackages()));
        return wxModel;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}

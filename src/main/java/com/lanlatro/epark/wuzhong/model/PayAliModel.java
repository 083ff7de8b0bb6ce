/*
 * Holder for Alipay payment parameters in which every field has only a setter, so values go in
 * here and come out only through field access on the object. The keys, subject, partner, seller,
 * notify URL and trade number are stored exactly as given, with no check for null or empty values.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 支付宝支付参数
 */
public class PayAliModel {

    private String publicKey;
    private String privateKey;
    private String subject;
    private String partner;
    private String seller;
    private String notifyUrl;
    private String outTradeNo;

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}

/*
 * Serializable record of one customer's asset account, made up of identifiers, an account type
 * code and several balance amounts. It has getters, setters and a toString covering every field.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * Relies on the default serial version, which Java derives from the class shape, so adding or
 * changing fields makes older serialized forms unreadable.
 */
public class AssetsModel implements Serializable {

    private String cust_id;
    private String security_account_code;//账务处理子账户编码
    private String assets_code;
    private int assets_type;//资产账户类型:1-现金账户；2－现金+奖励
    /**
     * Amounts are float, so decimal values such as 0.1 are held approximately and sums can drift
     * by small fractions.
     */
    private float fundbal;//余额
    private float fundavl;//可用余额
    private float fundfrz;//冻结金额
    private float cashbal;



    public String getAssets_code() {
        return assets_code;
    }

    public void setAssets_code(String assets_code) {
        this.assets_code = assets_code;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getSecurity_account_code() {
        return security_account_code;
    }

    public void setSecurity_account_code(String security_account_code) {
        this.security_account_code = security_account_code;
    }

    public int getAssets_type() {
        return assets_type;
    }

    public void setAssets_type(int assets_type) {
        this.assets_type = assets_type;
    }

    public float getFundbal() {
        return fundbal;
    }

    public void setFundbal(float fundbal) {
        this.fundbal = fundbal;
    }

    public float getFundavl() {
        return fundavl;
    }

    public void setFundavl(float fundavl) {
        this.fundavl = fundavl;
    }

    public float getFundfrz() {
        return fundfrz;
    }

    public void setFundfrz(float fundfrz) {
        this.fundfrz = fundfrz;
    }

    public float getCashbal() {
        return cashbal;
    }

    public void setCashbal(float cashbal) {
        this.cashbal = cashbal;
    }

    /**
     * Prints all eight fields for logging, with strings in single quotes and numbers bare.
     */
    @Override
    public String toString() {
        return "AssetsModel{" +
                "cust_id='" + cust_id + '\'' +
                ", security_account_code='" + security_account_code + '\'' +
                ", assets_code='" + assets_code + '\'' +
                ", assets_type=" + assets_type +
                ", fundbal=" + fundbal +
                ", fundavl=" + fundavl +
                ", fundfrz=" + fundfrz +
                ", cashbal=" + cashbal +
                '}';
    }


}

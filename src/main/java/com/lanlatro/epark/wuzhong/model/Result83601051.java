/*
 * Holds two counts, pay_cnt and share_cnt, as Strings, with a toString. Adding them needs parsing
 * first, because "2" + "3" concatenates to "23".
 */
package com.lanlatro.epark.wuzhong.model;

public class Result83601051 {

    private String pay_cnt;
    private String share_cnt;

    public String getPay_cnt() {
        return pay_cnt;
    }

    public void setPay_cnt(String pay_cnt) {
        this.pay_cnt = pay_cnt;
    }

    public String getShare_cnt() {
        return share_cnt;
    }

    public void setShare_cnt(String share_cnt) {
        this.share_cnt = share_cnt;
    }

    @Override
    public String toString() {
        return "Result83601051 [pay_cnt=" + pay_cnt + ", share_cnt=" + share_cnt + "]";
    }
}

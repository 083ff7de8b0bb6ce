/*
 * Carries the single end date returned after a card purchase or renewal, as text.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 购买或续费月卡后返回的到期日
 */
public class BuyMemberModel {

    private String end_date;

    public String getEnd_date() {
        return end_date;
    }
}

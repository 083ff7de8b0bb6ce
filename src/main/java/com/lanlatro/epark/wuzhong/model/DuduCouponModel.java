/*
 * Holds one coupon entry with plain getters and setters. caAmount is the only numeric field; type,
 * dates, flags and ids are strings.
 */
package com.lanlatro.epark.wuzhong.model;

public class DuduCouponModel {
    /**
     * The type codes are strings, so compare with equals("1") and not ==.
     */
    private String caType;//类型：1：现金券、2：面额券、4：优惠券
    private String caTitle;//标题（文字或图片标题，图片用特殊标识）
    private float caAmount;//金额
    private String caId;//信息ID
    private String caDesc;//描述
    private String caEnddate;//有效日期
    private String cdFlagJoin;//是否可参加活动
    private String cdId;//主键ID

    /**
     * It has no toString override, so printing an instance shows Object's class-and-hash form and
     * not the fields.
     */
    public String getCdId() {
        return cdId;
    }

    public void setCdId(String cdId) {
        this.cdId = cdId;
    }

    public String getCdFlagJoin() {
        return cdFlagJoin;
    }

    public void setCdFlagJoin(String cdFlagJoin) {
        this.cdFlagJoin = cdFlagJoin;
    }

    public String getCaType() {
        return caType;
    }

    public void setCaType(String caType) {
        this.caType = caType;
    }

    public String getCaTitle() {
        return caTitle;
    }

    public void setCaTitle(String caTitle) {
        this.caTitle = caTitle;
    }

    public float getCaAmount() {
        return caAmount;
    }

    public void setCaAmount(float caAmount) {
        this.caAmount = caAmount;
    }

    public String getCaId() {
        return caId;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public String getCaDesc() {
        return caDesc;
    }

    public void setCaDesc(String caDesc) {
        this.caDesc = caDesc;
    }

    public String getCaEnddate() {
        return caEnddate;
    }

    public void setCaEnddate(String caEnddate) {
        this.caEnddate = caEnddate;
    }

}

/*
 * Carries the text fields of a payment order, namely title, description, total fee, a code value,
 * a device identifier and a parameter string, each with a plain getter and setter. Amounts and
 * identifiers are held as strings, so no rounding or format check happens here, and nothing in
 * this class enforces the widths noted beside the fields.
 */
package com.lanlatro.epark.wuzhong.model.json;

public class ALI_PAY_MODEL  {
    private String  order_name;    //String(50) 商品的标题/交易标题/订单标题/订单关键字等?Y
    private String order_describe;     //String(100)  对一笔交易的具体描述信息。如果是多种商品，请将商品描述字符串累加传给body。?Y
    private String total_fee;    //String(9) 该笔订单的资金总额，单位为RMB?Y
    private String lbm_code;    //String(20)    client_order_sync  固定值?Y
    private String imei;    //String(15) imei 唯一标识 ?Y
    /**
     * Held as one plain string, whereas LBM_PARAM gives a field of the same name the type
     * REQUESTS_MODEL.
     */
    private String lbm_param;

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOrder_describe() {
        return order_describe;
    }

    public void setOrder_describe(String order_describe) {
        this.order_describe = order_describe;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getLbm_code() {
        return lbm_code;
    }

    public void setLbm_code(String lbm_code) {
        this.lbm_code = lbm_code;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLbm_param() {
        return lbm_param;
    }

    public void setLbm_param(String lbm_param) {
        this.lbm_param = lbm_param;
    }
}

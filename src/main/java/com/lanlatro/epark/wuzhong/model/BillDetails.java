/*
 * Read-only record of one bill's order details, from goods and customer to the amounts, times,
 * photos and trade number. Every field is a String, including amounts and times, so readers parse
 * them and must handle null when a value is absent.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 账单详情（订单信息）
 */
public class BillDetails {

    /**
     * No setters or assignments exist, so these fields stay null unless filled reflectively; if
     * that filling matches by name, snake_case names such as cust_name must keep their exact
     * spelling.
     */
    private String commname;
    private String commprovider;
    private String cust_name;
    private String description;
    /**
     * eleccouponAmt and tradeamount stay as text, so no rounding or arithmetic happens here;
     * convert them before comparing or adding.
     */
    private String eleccouponAmt;
    private String inphoto;
    private String order_number;
    private String ordertime;
    private String outphoto;
    private String problem;
    private String recvmobile;
    private String recvname;
    private String recvtime;
    private String sendtime;
    private String tradeamount;
    private String tradenumber;
    private String usingobj;

    public String getCommname() {
        return commname;
    }

    public String getCommprovider() {
        return commprovider;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getDescription() {
        return description;
    }

    public String getEleccouponAmt() {
        return eleccouponAmt;
    }

    public String getInphoto() {
        return inphoto;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getOutphoto() {
        return outphoto;
    }

    public String getProblem() {
        return problem;
    }

    public String getRecvmobile() {
        return recvmobile;
    }

    public String getRecvname() {
        return recvname;
    }

    public String getRecvtime() {
        return recvtime;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getTradeamount() {
        return tradeamount;
    }

    public String getTradenumber() {
        return tradenumber;
    }

    public String getUsingobj() {
        return usingobj;
    }
}

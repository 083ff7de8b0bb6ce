/*
 * Request header holding a single service identifier string; its toString quotes the value, so an
 * unset identifier prints as 'null'.
 */
package com.lanlatro.epark.wuzhong.model.json;

public class REQ_MSG_HDR_MODEL {
    private String SERVICE_ID;    //string(50)    充值协议接口

    public String getSERVICE_ID() {
        return SERVICE_ID;
    }

    public void setSERVICE_ID(String SERVICE_ID) {
        this.SERVICE_ID = SERVICE_ID;
    }

    @Override
    public String toString() {
        return "REQ_MSG_HDR_MODEL{" +
                "SERVICE_ID='" + SERVICE_ID + '\'' +
                '}';
    }
}

/*
 * One request entry that joins a header naming the service with a data block carrying the business
 * fields, mirroring the header-plus-data shape ANSWERSModel uses on the response side.
 */
package com.lanlatro.epark.wuzhong.model.json;

public class REQUEST_MODEL  {
    private REQ_COMM_DATA_MODEL REQ_COMM_DATA;
    private REQ_MSG_HDR_MODEL REQ_MSG_HDR;

    public REQ_COMM_DATA_MODEL getREQ_COMM_DATA() {
        return REQ_COMM_DATA;
    }

    public void setREQ_COMM_DATA(REQ_COMM_DATA_MODEL REQ_COMM_DATA) {
        this.REQ_COMM_DATA = REQ_COMM_DATA;
    }

    public REQ_MSG_HDR_MODEL getREQ_MSG_HDR() {
        return REQ_MSG_HDR;
    }

    public void setREQ_MSG_HDR(REQ_MSG_HDR_MODEL REQ_MSG_HDR) {
        this.REQ_MSG_HDR = REQ_MSG_HDR;
    }

    @Override
    public String toString() {
        return "REQUEST_MODEL{" +
                "REQ_COMM_DATA=" + REQ_COMM_DATA +
                ", REQ_MSG_HDR=" + REQ_MSG_HDR +
                '}';
    }
}

/*
 * Holds a message code and its text as a Serializable pair.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

public class ReturnInfoModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String MSG_CODE;
    private String MSG_TEXT;

    public String getMSG_CODE() {
        return MSG_CODE;
    }

    public void setMSG_CODE(String mSG_CODE) {
        MSG_CODE = mSG_CODE;
    }

    public String getMSG_TEXT() {
        return MSG_TEXT;
    }

    public void setMSG_TEXT(String mSG_TEXT) {
        MSG_TEXT = mSG_TEXT;
    }
}

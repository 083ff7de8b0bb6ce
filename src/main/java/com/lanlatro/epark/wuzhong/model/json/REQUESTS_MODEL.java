/*
 * Holds the list of REQUEST_MODEL entries sent together in one request; the setter stores the
 * given list reference as is.
 */
package com.lanlatro.epark.wuzhong.model.json;

import java.util.List;

public class REQUESTS_MODEL {
    private List<REQUEST_MODEL> REQUESTS;

    public List<REQUEST_MODEL> getREQUESTS() {
        return REQUESTS;
    }

    public void setREQUESTS(List<REQUEST_MODEL> REQUESTS) {
        this.REQUESTS = REQUESTS;
    }
}

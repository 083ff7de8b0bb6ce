/*
 * Wraps a REQUESTS_MODEL under the key lbm_param, forming the top of the request tree.
 */
package com.lanlatro.epark.wuzhong.model.json;

public class LBM_PARAM {
    private REQUESTS_MODEL lbm_param;

    public REQUESTS_MODEL getLbm_param() {
        return lbm_param;
    }

    public void setLbm_param(REQUESTS_MODEL lbm_param) {
        this.lbm_param = lbm_param;
    }
}

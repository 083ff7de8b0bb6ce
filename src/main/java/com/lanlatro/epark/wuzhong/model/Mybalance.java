/*
 * Read-only balance row; fundbal and fundavl are strings, so comparing them needs parsing, and the
 * type codes above arrive as strings, not ints.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 资产余额：assets_type 1 钱包，4 共享收入
 */
public class Mybalance {

    private String assets_type;
    private String fundbal;
    private String fundavl;

    public String getAssets_type() {
        return assets_type;
    }

    public String getFundbal() {
        return fundbal;
    }

    public String getFundavl() {
        return fundavl;
    }
}

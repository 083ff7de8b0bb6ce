/*
 * Serializable holder of one public goods name field; toString prints that name in brackets.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 附加商品订单
 */
public class GoodsOrder implements Serializable {
    private static final long serialVersionUID = -9102042752748832691L;
    public String goName;

    @Override
    public String toString() {
        return "GoodsOrder [goName=" + goName + "]";
    }

}

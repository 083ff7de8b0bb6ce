/*
 * Envelope whose data is a bare typed list rather than a DataModel.
 */
package com.lanlatro.epark.wuzhong.model;

import java.util.List;

/**
 * JSON 接口的列表返回：{"data":[...]}
 */
public class DiscountBaseModel<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}

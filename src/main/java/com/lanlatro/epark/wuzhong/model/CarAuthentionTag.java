/*
 * Pairs a selected CarModel with an int tag; both are mutable, and tag defaults to 0, the verified
 * state, until set.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 选中的车辆及其认证状态：0 已认证，1 未认证
 */
public class CarAuthentionTag {

    private CarModel model;
    private int tag;

    public CarModel getModel() {
        return model;
    }

    public void setModel(CarModel model) {
        this.model = model;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}

/*
 * Wraps one car_status int; an unset instance reads 0, the unbound value.
 */
package com.lanlatro.epark.wuzhong.model;

public class IsBind {
    private int car_status;//0未绑定, 1已绑定

    public int getCar_status() {
        return car_status;
    }

    public void setCar_status(int car_status) {
        this.car_status = car_status;
    }
}

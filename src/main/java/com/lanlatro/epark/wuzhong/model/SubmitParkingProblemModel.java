/*
 * Holds only the id of a submitted problem, written through setId.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 停车问题提交结果
 */
public class SubmitParkingProblemModel {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}

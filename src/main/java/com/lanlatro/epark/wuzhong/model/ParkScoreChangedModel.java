/*
 * Immutable event pairing a park code with its new int score; both are fixed in the constructor
 * and can only be read.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 停车场评分变化的事件
 */
public class ParkScoreChangedModel {

    private String parkCode;
    private int parkScore;

    public ParkScoreChangedModel(String parkCode, int parkScore) {
        this.parkCode = parkCode;
        this.parkScore = parkScore;
    }

    public String getParkCode() {
        return parkCode;
    }

    public int getParkScore() {
        return parkScore;
    }
}

/*
 * Pairs a collectId string with one ParkModel through plain accessors; the class has no toString
 * override, so printing it shows only the class name and hash code.
 */
package com.lanlatro.epark.wuzhong.model;

public class CollectModel {
    private String collectId;
    private ParkModel park;

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public ParkModel getPark() {
        return park;
    }

    public void setPark(ParkModel park) {
        this.park = park;
    }
}

/*
 * Pairs a list of time options with a list of space entries, each stored and returned as given.
 */
package com.lanlatro.epark.wuzhong.model;

import java.util.List;

public class ReservationDataModel {
    private List<ReservationTimeModel> times;
    private List<ReservationSpacesModel> spacees;

    public List<ReservationTimeModel> getTimes() {
        return times;
    }

    public void setTimes(List<ReservationTimeModel> times) {
        this.times = times;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show through; it is null
     * until set.
     */
    public List<ReservationSpacesModel> getSpacees() {
        return spacees;
    }

    public void setSpacees(List<ReservationSpacesModel> spacees) {
        this.spacees = spacees;
    }

}

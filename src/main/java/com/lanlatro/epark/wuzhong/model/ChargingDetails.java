/*
 * Wraps the list of ChargingDetail entries that ChargingDetailsModel carries as its data.
 */
package com.lanlatro.epark.wuzhong.model;

import java.util.List;

public class ChargingDetails {

    private List<ChargingDetail> piles;


    public List<ChargingDetail> getPiles() {
        return piles;
    }

    public void setPiles(List<ChargingDetail> piles) {
        this.piles = piles;
    }

    @Override
    public String toString() {
        // Prints piles=null when no list was set.
        return "ChargingDetails{" +
                "piles=" + piles +
                '}';
    }
}

/*
 * Wraps a query's station list; getStations returns the held reference, not a copy, and may be
 * null.
 */
package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;
import java.util.List;

/**
 * 充电桩查询结果
 */
public class ChargingStations implements Serializable {

    private List<ChargingStation> stations;

    public List<ChargingStation> getStations() {
        return stations;
    }
}

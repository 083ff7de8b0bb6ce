// Stand-in for the AMap navigation SDK: not rebuilt (navigation); the calculated route, a straight line.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coords;
    private final int length;

    public AMapNaviPath(List<NaviLatLng> coords, int lengthMeters) {
        this.coords = coords;
        this.length = lengthMeters;
    }

    public List<NaviLatLng> getCoordList() {
        return coords;
    }

    public int getAllLength() {
        return length;
    }
}

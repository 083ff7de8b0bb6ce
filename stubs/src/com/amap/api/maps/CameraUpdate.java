// Stand-in for the AMap 3D map SDK: not rebuilt (a renderer); a change to the camera, made by CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final float zoomDelta;

    CameraUpdate(LatLng target, float zoom, float zoomDelta) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
    }

    /** The camera after this update; a NaN zoom keeps the current zoom. */
    CameraPosition apply(CameraPosition from) {
        float z = (Float.isNaN(zoom) ? from.zoom : zoom) + zoomDelta;
        z = Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, z));
        return new CameraPosition(target != null ? target : from.target, z, from.tilt, from.bearing);
    }
}

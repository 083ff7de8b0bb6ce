// Stand-in for the AMap 3D map SDK: not rebuilt (a renderer); Web Mercator screen <-> map conversion.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final double scale;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    /**
     * The camera's tilt and bearing are ignored here, unlike AMap, whose projection follows a
     * rotated or tilted map.
     */
    Projection(CameraPosition camera, int width, int height) {
        scale = 256 * Math.pow(2, camera.zoom);
        centerX = worldX(camera.target.longitude);
        centerY = worldY(camera.target.latitude);
        this.width = width;
        this.height = height;
    }

    private double worldX(double lng) {
        return (lng + 180) / 360 * scale;
    }

    private double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(worldX(latLng.longitude) - centerX + width / 2.0),
                (int) Math.round(worldY(latLng.latitude) - centerY + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - width / 2.0 + centerX;
        double y = point.y - height / 2.0 + centerY;
        double lng = x / scale * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
        return new LatLng(lat, lng);
    }
}

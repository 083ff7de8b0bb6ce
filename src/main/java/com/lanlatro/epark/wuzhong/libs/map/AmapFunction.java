/*
 * Wraps one AMap taken from a map view. The constructor attaches a location source and turns on
 * the location layer, and callers then adjust the camera, traffic and UI controls. Markers are
 * kept in two lists: general markers from addMarker, and the start and end pair of a route. This
 * lets each group be removed without touching the other, while clearAmap wipes the map and both
 * lists together. searchRoute only places the two route markers and centres the camera, then
 * reports completion to the listener on the main thread.
 */
package com.lanlatro.epark.wuzhong.libs.map;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图功能：定位图层、镜头、标注和驾车路线（起终点直线路线）
 */
public class AmapFunction {

    /** 路线规划完成的回调 */
    public interface OnRouteOverListener {
        void onRouteOver();
    }

    private final AMap aMap;
    /**
     * Bound to the main looper, so the route callback runs on the main thread after searchRoute
     * has returned, whatever thread called it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** addMarker 添加的标注 */
    private final List<Marker> markers = new ArrayList<Marker>();
    /** 当前路线的起终点标注，为空表示没有路线 */
    private final List<Marker> routeMarkers = new ArrayList<Marker>();
    private OnRouteOverListener routeOverListener;

    /**
     * @param mapView 地图控件（需已调用 onCreate）
     * @param source  定位源，打开定位图层后由地图激活
     */
    public AmapFunction(TextureMapView mapView, LocationSource source) {
        aMap = mapView.getMap();
        aMap.setLocationSource(source);
        aMap.setMyLocationEnabled(true);
    }

    public AMap getAMapManage() {
        return aMap;
    }

    /** 是否显示定位按钮 */
    public void setUiMyLocation(boolean show) {
        aMap.getUiSettings().setMyLocationButtonEnabled(show);
    }

    /** 是否显示缩放按钮 */
    public void setUiZoom(boolean show) {
        aMap.getUiSettings().setZoomControlsEnabled(show);
    }

    public void setZooTo(float zoom) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    /** 镜头动画移到该点 */
    public void setMapLocation(double lat, double lng) {
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
    }

    /** 镜头直接移到该点 */
    public void setMapLocationMove(double lat, double lng) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
    }

    public boolean isTrafficEnabled() {
        return aMap.isTrafficEnabled();
    }

    public void setTrafficEnabled(boolean enabled) {
        aMap.setTrafficEnabled(enabled);
    }

    /** 清除地图上的全部标注和路线 */
    public void clearAmap() {
        // aMap.clear removes every marker on the map, including those in both lists, so the lists
        // only need emptying and not iterating.
        aMap.clear();
        markers.clear();
        routeMarkers.clear();
    }

    /** 清除 addMarker 添加的标注 */
    public void clearMarker() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * @param object 标注携带的数据（车场模型），点击标注时由 getObject() 取回
     */
    public Marker addMarker(double lat, double lng, boolean draggable, Object object, BitmapDescriptor icon) {
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lng))
                .draggable(draggable)
                .icon(icon));
        // The attached object can be read back with getObject when the marker is clicked.
        marker.setObject(object);
        markers.add(marker);
        return marker;
    }

    /** 规划从起点到终点的驾车路线，完成后回调 OnRouteOverListener */
    public void searchRoute(LatLonPoint start, LatLonPoint end) {
        // Clearing first means at most one route exists, and after this method routeMarkers holds
        // exactly the start and the end marker.
        clearAllRoute();
        routeMarkers.add(aMap.addMarker(new MarkerOptions()
                .position(new LatLng(start.getLatitude(), start.getLongitude()))
                .icon(BitmapDescriptorFactory.defaultMarker())));
        routeMarkers.add(aMap.addMarker(new MarkerOptions()
                .position(new LatLng(end.getLatitude(), end.getLongitude()))
                .icon(BitmapDescriptorFactory.defaultMarker())));
        // The camera moves to the arithmetic midpoint with the zoom unchanged. For example, (31.0,
        // 120.0) and (31.2, 120.4) centre the view on (31.1, 120.2).
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                (start.getLatitude() + end.getLatitude()) / 2, (start.getLongitude() + end.getLongitude()) / 2)));
        // The check runs when the posted task executes. If the route was cleared, or the listener
        // was set to null in the meantime, no callback is made.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (routeOverListener != null && isDrivingRouteOverlay()) {
                    routeOverListener.onRouteOver();
                }
            }
        });
    }

    /** 是否正在显示路线 */
    public boolean isDrivingRouteOverlay() {
        // Route state comes only from the marker list, so both clearAmap and clearAllRoute end it.
        return !routeMarkers.isEmpty();
    }

    public void clearAllRoute() {
        for (Marker marker : routeMarkers) {
            marker.remove();
        }
        routeMarkers.clear();
    }

    public void setRouteOverListener(OnRouteOverListener listener) {
        this.routeOverListener = listener;
    }

    /** 点是否在多边形内（射线法）；多边形为空或少于三个点时返回 false */
    public static boolean PtInPolygon(LatLng point, List<LatLng> polygon) {
        if (point == null || polygon == null || polygon.size() < 3) {
            return false;
        }
        boolean inside = false;
        // j trails i by one and starts at the last vertex, so each pass tests the edge from vertex
        // j to vertex i, including the closing edge.
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            LatLng a = polygon.get(i);
            LatLng b = polygon.get(j);
            // An edge counts only if it straddles the point's latitude and its crossing longitude
            // lies east of the point. The straddle test also keeps the divisor non-zero. For
            // example, with vertices (0,0), (0,2), (2,2), (2,0) and the point (1,1), only the edge
            // at longitude 2 counts, so the point is reported inside.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        // An odd number of crossings leaves inside true.
        return inside;
    }
}

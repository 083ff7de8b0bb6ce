// Stand-in for the AMap 3D map SDK: not rebuilt (a renderer); keeps markers, camera and listeners.
// Camera changes are reported on the main looper; a drag on the map view pans it and a tap hits markers.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;
    private static final int DEFAULT_ANIMATION_MS = 250;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraListener;
    private OnMapTouchListener touchListener;
    private OnMarkerClickListener markerListener;
    private OnMapClickListener clickListener;
    private OnMapLoadedListener loadedListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private Location myLocation;
    private boolean trafficEnabled;
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
        }
    };

    AMap(MapView view) {
        this.view = view;
        // Fires on the first main-looper turn after construction, since nothing is drawn here,
        // whereas AMap waits until its map has finished loading.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadedListener != null) {
                    loadedListener.onMapLoaded();
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** Visible markers, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Markers outside the viewport are returned as well in this stub, unlike AMap, which lists
        // only those on screen.
        List<Marker> out = new ArrayList<>();
        for (Marker m : markers) {
            if (m.isVisible()) {
                out.add(m);
            }
        }
        return out;
    }

    public void clear() {
        markers.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        camera = update.apply(camera);
        final CameraPosition at = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyCamera(at, true);
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, DEFAULT_ANIMATION_MS, callback);
    }

    /** Jumps to the end position; listeners and the callback hear of it after durationMs. */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        cancelAnimation();
        camera = update.apply(camera);
        final CameraPosition at = camera;
        pendingCallback = callback;
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                pendingAnimation = null;
                pendingCallback = null;
                notifyCamera(at, true);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        handler.postDelayed(pendingAnimation, Math.max(0, durationMs));
    }

    public void stopAnimation() {
        cancelAnimation();
    }

    private void cancelAnimation() {
        if (pendingAnimation != null) {
            handler.removeCallbacks(pendingAnimation);
            CancelableCallback cb = pendingCallback;
            pendingAnimation = null;
            pendingCallback = null;
            notifyCamera(camera, true);
            if (cb != null) {
                cb.onCancel();
            }
        }
    }

    private void notifyCamera(CameraPosition at, boolean finished) {
        if (cameraListener != null) {
            cameraListener.onCameraChange(at);
            if (finished) {
                cameraListener.onCameraChangeFinish(at);
            }
        }
    }

    public void setLocationSource(LocationSource source) {
        if (sourceActive && locationSource != null) {
            locationSource.deactivate();
            sourceActive = false;
        }
        locationSource = source;
        updateLocationSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    /** The source is activated once the map has loaded (posted), and deactivated at once. */
    private void updateLocationSource() {
        if (myLocationEnabled && locationSource != null && !sourceActive) {
            sourceActive = true;
            final LocationSource source = locationSource;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (sourceActive && source == locationSource) {
                        source.activate(myLocationListener);
                    }
                }
            });
        } else if (!myLocationEnabled && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    /**
     * Only stored; no traffic layer is ever drawn here, unlike AMap.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
        markers.clear();
    }

    /** Touches from MapView: the touch listener sees them all; a drag pans, a tap hits a marker or the map. */
    boolean handleTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        float x = event.getX();
        float y = event.getY();
        // Only one-finger panning is handled; pinches and two-finger gestures never zoom, rotate
        // or tilt here, unlike AMap, whatever UiSettings allows.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                cancelAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > 8 * view.getResources().getDisplayMetrics().density) {
                    dragging = uiSettings.isScrollGesturesEnabled();
                }
                if (dragging) {
                    Point center = new Point(view.getWidth() / 2 - Math.round(x - lastX), view.getHeight() / 2 - Math.round(y - lastY));
                    camera = new CameraPosition(getProjection().fromScreenLocation(center), camera.zoom, camera.tilt, camera.bearing);
                    lastX = x;
                    lastY = y;
                    notifyCamera(camera, false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    notifyCamera(camera, true);
                } else {
                    tap(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    notifyCamera(camera, true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (!m.isVisible() || m.getPosition() == null) {
                continue;
            }
            BitmapDescriptor icon = m.getIcons().isEmpty() ? null : m.getIcons().get(0);
            int w = Math.max(48, icon != null ? icon.getWidth() : 0);
            int h = Math.max(48, icon != null ? icon.getHeight() : 0);
            Point p = projection.toScreenLocation(m.getPosition());
            float left = p.x - m.getAnchorU() * w;
            float top = p.y - m.getAnchorV() * h;
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                if (markerListener != null) {
                    markerListener.onMarkerClick(m);
                }
                return;
            }
        }
        if (clickListener != null) {
            clickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }
}

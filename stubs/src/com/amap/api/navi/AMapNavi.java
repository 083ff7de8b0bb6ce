// Stand-in for the AMap navigation SDK: not rebuilt (navigation); answers route requests with a straight
// route and the listener calls the caller waits for, on the main looper.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapNaviListener listener;
    private AMapNaviPath path;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
        this.listener = listener;
    }

    /**
     * The strategy argument is ignored here, unlike the real SDK, which uses it to choose the
     * route preference.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> points = new ArrayList<>();
        if (from != null && !from.isEmpty() && to != null && !to.isEmpty()) {
            points.add(from.get(0));
            if (wayPoints != null) {
                points.addAll(wayPoints);
            }
            points.add(to.get(0));
        }
        return answer(points);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return answer(from != null && to != null ? Arrays.asList(from, to) : new ArrayList<NaviLatLng>());
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    /**
     * Only reports onStartNavi, whereas the real SDK also runs guidance and sends location and
     * guidance updates.
     */
    public boolean startNavi(final int naviType) {
        if (path == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartNavi(naviType);
                }
            }
        });
        return true;
    }

    /**
     * Empty in this stub, whereas the real SDK ends the running guidance session.
     */
    public void stopNavi() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        path = null;
        instance = null;
    }

    /** Straight segments through the points; fewer than two points fail with code 6 (bad destination). */
    private boolean answer(final List<NaviLatLng> points) {
        final boolean ok = points.size() >= 2;
        if (ok) {
            double length = 0;
            for (int i = 1; i < points.size(); i++) {
                NaviLatLng a = points.get(i - 1);
                NaviLatLng b = points.get(i);
                length += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                        new LatLng(b.getLatitude(), b.getLongitude()));
            }
            path = new AMapNaviPath(new ArrayList<>(points), (int) Math.round(length));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onCalculateRouteSuccess();
                } else {
                    listener.onCalculateRouteFailure(6);
                }
            }
        });
        return ok;
    }
}

/*
 * Keeps one AMapLocationClient per listener in a map. Starting again for the same listener
 * reconfigures that listener's existing client rather than creating a second one. Each client
 * reports to its Request, which updates the shared lastLocation, ends a one-shot request, and then
 * forwards the fix to its listener.
 */
package com.lanlatro.epark.wuzhong.libs.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ice.ICEApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 定位功能（单例）：每个监听器一个定位请求，回调在主线程，定位失败也回调。
 * minTime 小于等于 0 时只定位一次，否则按 minTime 毫秒间隔持续定位，直到 stopLocation。
 */
public class LocationFunction {

    private static LocationFunction instance;

    /**
     * Keyed by the listener. stopLocation removes an entry and destroys its client, and the next
     * start for that listener builds a new Request.
     */
    private final Map<LocateListener, Request> requests = new HashMap<LocateListener, Request>();
    /** 由 startLocation(long, float) 使用的监听器 */
    private LocateListener locateListener;
    /** 最近一次定位结果：有成功的定位时为最近成功的一次 */
    private AMapLocation lastLocation;

    public static LocationFunction getInstance() {
        if (instance == null) {
            instance = new LocationFunction();
        }
        return instance;
    }

    private LocationFunction() {
    }

    /** 最近一次定位结果，还没有定位时为 null */
    public AMapLocation getLocation() {
        return lastLocation;
    }

    public void setLocateListener(LocateListener listener) {
        this.locateListener = listener;
    }

    /** 用 setLocateListener 设置的监听器定位 */
    public void startLocation(long minTime, float minDistance) {
        startLocation(minTime, minDistance, locateListener);
    }

    /**
     * @param minTime     定位间隔（毫秒），小于等于 0 表示只定位一次
     * @param minDistance 最小距离（米），此处不过滤
     * @param listener    定位回调；同一监听器再次调用时按新的参数重新定位
     */
    public void startLocation(long minTime, float minDistance, LocateListener listener) {
        if (listener == null) {
            return;
        }
        Request request = requests.get(listener);
        if (request == null) {
            request = new Request(listener);
            requests.put(listener, request);
        } else {
            // The running client is stopped before the new options are applied, so restarting with
            // a different minTime replaces the old schedule.
            request.client.stopLocation();
        }
        // A minTime of 0 or -1 gives a single fix, while 5000 sets a 5000 ms interval. minDistance
        // is never applied.
        request.once = minTime <= 0;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        option.setOnceLocation(request.once);
        if (!request.once) {
            option.setInterval(minTime);
        }
        request.client.setLocationOption(option);
        request.client.startLocation();
    }

    /** 停止该监听器的定位，其它监听器不受影响 */
    public void stopLocation(LocateListener listener) {
        Request request = requests.remove(listener);
        if (request != null) {
            request.client.onDestroy();
        }
    }

    /** 一个监听器的定位请求 */
    private class Request implements AMapLocationListener {
        final LocateListener listener;
        final AMapLocationClient client = new AMapLocationClient(ICEApplication.getContext());
        boolean once;

        Request(LocateListener listener) {
            this.listener = listener;
            client.setLocationListener(this);
        }

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A failed fix is stored only when nothing is stored yet, so once a successful fix
            // exists a failure never replaces it.
            if (location != null && (location.getErrorCode() == 0 || lastLocation == null)) {
                lastLocation = location;
            }
            // 单次定位回调后即结束该请求
            if (once && requests.get(listener) == this) {
                stopLocation(listener);
            }
            listener.LocationChanged(location);
        }
    }
}

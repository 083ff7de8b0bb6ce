// Stand-in for the AMap location SDK: not rebuilt (a device); reports Android's LocationManager fix.
// Every startLocation is answered on the main looper; a failed fix has errorCode != 0 and 0 coordinates.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation last;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            last = locate();
            for (AMapLocationListener l : new ArrayList<>(listeners)) {
                l.onLocationChanged(last);
            }
            if (started && !option.onceLocation && option.interval > 0) {
                handler.postDelayed(this, option.interval);
            } else {
                started = false;
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        handler.removeCallbacks(tick);
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    public AMapLocation getLastKnownLocation() {
        if (last != null && last.getErrorCode() == 0) {
            return last;
        }
        AMapLocation now = locate();
        return now.getErrorCode() == 0 ? now : null;
    }

    /**
     * Reads only the cached last-known fix of Android's GPS and network providers and asks for no
     * new one, unlike AMap, which runs its own positioning, so a device with no cached fix fails
     * with error 13 on every tick.
     */
    private AMapLocation locate() {
        Location fix = null;
        int error = 13;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null && option.mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
                fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (lm != null && fix == null && option.mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            error = 12;
        }
        if (fix == null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.errorCode = error;
            failed.errorInfo = error == 12 ? "缺少定位权限" : "定位失败，无法获取有效定位依据";
            return failed;
        }
        AMapLocation loc = new AMapLocation(fix);
        if (option.needAddress) {
            // The address comes only from the nearest entry of the fixed PlaceList within 50 km
            // and stays empty elsewhere, unlike AMap, which reverse-geocodes any position.
            PlaceList.Place p = PlaceList.nearest(loc.getLatitude(), loc.getLongitude(), 50000);
            if (p != null) {
                loc.province = PlaceList.PROVINCE;
                loc.city = PlaceList.CITY;
                loc.district = p.district;
                loc.cityCode = PlaceList.CITY_CODE;
                loc.adCode = PlaceList.AD_CODE;
                loc.address = PlaceList.PROVINCE + PlaceList.CITY + p.district + p.address;
            }
        }
        return loc;
    }
}

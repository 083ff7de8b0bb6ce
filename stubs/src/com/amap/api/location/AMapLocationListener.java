// Stand-in for the AMap location SDK: not rebuilt (a device); receives the fixes of AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

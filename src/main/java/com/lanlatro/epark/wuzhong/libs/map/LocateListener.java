/*
 * Receives each location that LocationFunction's clients report, including a null one, because the
 * location is forwarded unchanged.
 */
package com.lanlatro.epark.wuzhong.libs.map;

import com.amap.api.location.AMapLocation;

/**
 * 定位回调；定位失败时也会回调（坐标为 0，getErrorCode() 不为 0）
 */
public interface LocateListener {
    void LocationChanged(AMapLocation location);
}

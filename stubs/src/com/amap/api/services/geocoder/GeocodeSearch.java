// Stand-in for the AMap search SDK: a small working geocoder over PlaceList; results arrive on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<GeocodeAddress> list = new ArrayList<>();
                if (query != null && query.getLocationName() != null && query.getLocationName().trim().length() > 0) {
                    for (PlaceList.Place p : PlaceList.match(query.getLocationName(), query.getCity(), true)) {
                        list.add(new GeocodeAddress(PlaceList.PROVINCE + PlaceList.CITY + p.district + p.address,
                                new LatLonPoint(p.lat, p.lng)));
                    }
                }
                listener.onGeocodeSearched(new GeocodeResult(query, list), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}

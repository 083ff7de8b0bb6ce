// Stand-in for the AMap search SDK: working input tips over PlaceList; results arrive on the main looper.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    /** An empty keyword is an invalid parameter, as in the real service. */
    public void requestInputtips(final String keyword, final String city) throws AMapException {
        if (keyword == null || keyword.trim().length() == 0) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                for (PlaceList.Place p : PlaceList.match(keyword, city, false)) {
                    tips.add(new Tip(p.name, p.address, new LatLonPoint(p.lat, p.lng)));
                }
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}

// Stand-in for the AMap 3D map SDK: not rebuilt (a renderer); the app's source of "my location" for the map.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}

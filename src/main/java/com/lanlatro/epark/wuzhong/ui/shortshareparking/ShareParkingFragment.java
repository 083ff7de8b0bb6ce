/*
 * Shows shared-parking spots on the map and handles taps on them, reusing the parent park-finding
 * fragment's map and list machinery. initView adds a search bar and a bottom park card, then
 * inflates a shared-park list from a view stub. initData wires the interactions. Tapping the
 * search bar opens the search screen, and its result comes back as event 6, which re-queries parks
 * around the chosen point. Touching the map hides the card, and tapping a marker fills the card
 * and highlights that marker. Tapping the card leads to login or to a reservation.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.park.FindParkFragment;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.FlyMarker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 共享停车
 */

public class ShareParkingFragment extends FindParkFragment {

    /**
     * Bottom card for the tapped park; its tag holds the ParkModel that the card's click handler
     * reads.
     */
    private View vLlCarPark;
    private View vTvSearch;
    private SharedParkToListUi listUi;

    /**
     * Last highlighted marker and its icon from before highlighting, kept so the next marker tap
     * can restore it.
     */
    private Marker oldMarker = null;
    private BitmapDescriptor oldIconMapParkInFNone = null;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.initView(inflater, container, savedInstanceState);
        vTvSearch = inflater.inflate(R.layout.item_share_parking_search, vFlSearch, false);
        vFlSearch.addView(vTvSearch);
        vLlCarPark = inflater.inflate(R.layout.item_short_car_park, vLlBottomContent, false);
        vLlBottomContent.addView(vLlCarPark);
        // The same list instance is stored both here and in the parent's field, so the parent's
        // list handling and this class's region query use one object.
        SharedParkToListUi listUi = new SharedParkToListUi(activity, ((ViewStub) view.findViewById(R.id.vVsSharedParkList)).inflate());
        this.listUi = listUi;
        super.listUi = listUi;
        listUi.setInitialization();
        iModeShow = 1;
        listUi.show();
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void onEventMainThread(AllEvents event) {
        // search result: query parks around the chosen point
        if (event.what == 6) {

            // The event object must be a LatLonPoint; any other type makes this cast throw.
            LatLonPoint latLonPoint = (LatLonPoint) event.obj;
            directQueryParkByRegion(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The card stays hidden until a marker is tapped.
        vLlCarPark.setVisibility(View.GONE);

        vTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ShortShareParkSearchActivity.class));
            }
        });

        mapUi.mapFunction.getAMapManage().setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // While a driving route overlay is shown, map touches leave the card and search
                // bar as they are.
                if (!mapUi.mapFunction.isDrivingRouteOverlay()) {
                    vTvSearch.setVisibility(View.VISIBLE);
                    vLlCarPark.setVisibility(View.GONE);
                }
            }
        });

        mapUi.mapFunction.getAMapManage().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            // Built once per listener and reused for every tap, with park_img_none1 as the
            // placeholder image.
            private final DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1)
                    .build();

            @Override
            public boolean onMarkerClick(Marker marker) {

                // Markers with no attached object are consumed without showing the card; returning
                // true stops the map's default marker handling.
                if (marker.getObject() == null) {
                    return true;
                }

                vLlCarPark.startAnimation(animationIn);
                vTvSearch.setVisibility(View.GONE);
                vLlCarPark.setVisibility(View.VISIBLE);

                ParkModel parkModel = (ParkModel) marker.getObject();
                vLlCarPark.setTag(parkModel);
                ImageView vIvImg = (ImageView) vLlCarPark.findViewById(R.id.vIvImg);
                TextView vTvTitle = (TextView) vLlCarPark.findViewById(R.id.vTvTitle);
                TextView vTvPrice = (TextView) vLlCarPark.findViewById(R.id.vTvPrice);
                TextView vTvParkingLocation = (TextView) vLlCarPark.findViewById(R.id.vTvParkingLocation);
                TextView vTvSurplus = (TextView) vLlCarPark.findViewById(R.id.vTvSurplus);
                TextView vTvDistance = (TextView) vLlCarPark.findViewById(R.id.vTvDistance);

                String photokey = parkModel.getPhotokey();
                if (!photokey.startsWith("http://")) {
                    photokey = "https://parking-images.example/" + photokey;
                }
                ImageLoader.getInstance().displayImage(
                        photokey, vIvImg, options);
                vTvTitle.setText(parkModel.getName());
                vTvPrice.setText(Html.fromHtml("<big><font color='#fc9c15'>"
                        + CommUtils.getDecimalFormatInteger(parkModel.getChargamt_per()) + "</font></big>元/小时"));

                vTvParkingLocation.setText("可步行至    " + parkModel.getRound_desc());

                vTvSurplus.setText(Html.fromHtml("剩余   <big><font color='#fc9c15'>" + CommUtils.getDecimalFormatInteger(parkModel.getSeat_count()) + "</font></big>"));

                // Without a location fix, both coordinates stay 0, so the distance is measured
                // from that point.
                AMapLocation location = LocationFunction.getInstance().getLocation();
                double longitude = 0;
                double latitude = 0;
                if (location != null) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                }
                String shortDistance = Tool.getShortDistance(longitude, latitude, parkModel.getLng(),
                        parkModel.getLat(), 1);
                vTvDistance.setText(shortDistance);

                // The previous marker gets back the icon saved when it was tapped; its first icon
                // is saved before it is replaced.
                if (oldMarker != null) {
                    oldMarker.setIcon(oldIconMapParkInFNone);
                }
                oldIconMapParkInFNone = marker.getIcons().get(0);
                oldMarker = marker;

                FlyMarker animationFly = new FlyMarker();
                animationFly.setData(parkModel.getPtype(), parkModel.getFree_num(), parkModel.getCapacity_num(), activity);

                // The highlighted icon is built from the park's type, free count and capacity; the
                // flag passed is true only when getLogon() equals "1".
                marker.setIcon(animationFly.getBitmap(true, "1".equals(parkModel.getLogon())));

                return true;
            }
        });

        vLlCarPark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a cached user, the login screen opens and the park in the tag is not
                // used.
                if (Cache.getUser() == null) {
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }

                ParkModel parkModel = (ParkModel) v.getTag();
                startActivity(new Intent(activity, ParkingReservationActivity.class)
                        .putExtra("park_model", parkModel));
            }
        });
    }

    @Override
    protected void queryParksByRegion(double lat, double lng, final String regionCode, int loadType) {
        // The prompt is shown here and not hidden in this method; hiding it is left to the
        // parent's mRequestCallback.
        activity.showPrompt("加载中...");
        // The search radius comes from the list UI. The fixed strings "100", "0", "1" and the
        // three nulls are passed through unchanged.
        ParkFunctionEx.queryParksByRegion(activity, lat, lng, listUi.getDistance(), regionCode,
                loadType, "100", "0", "1", null, null, null, mRequestCallback);
    }

}

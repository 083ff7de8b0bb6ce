/*
 * Drives a map screen for finding parking: it binds views from a layout, wraps the TextureMapView
 * in an AmapFunction, draws markers for parking lots, roadside berths and charging stations, and
 * lets the user filter them. The call order matters: setInitialization binds views and calls the
 * map's onCreate, initMapFunction then builds the wrapper and attaches listeners, and only after
 * that can addData and notifyData run. Location fixes arrive through mLocateListener once activate
 * starts location. The first fix moves the camera and asks OnQueryParksByRegionListener to load
 * parks, and each later finished camera move asks again for the new center. Filter buttons report
 * the chosen category to FilterListener as codes 0 to 3.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.libs.map.AmapFunction;
import com.lanlatro.epark.wuzhong.libs.map.LocateListener;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.model.BaseParkModel;
import com.lanlatro.epark.wuzhong.model.ChargingStation;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.RoadParkModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.FlyMarker;
import com.ice.debug.ICELog;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找车位界面
 */
public class FindParkToMapUi implements LocationSource, AMap.OnCameraChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Tag passed to both ICELog and Log in startLocation and stopLocation.
     */
    private static final String TAG = "FindParkToMapUi";
    /**
     * Moved to each fix in onLocateSuccess; while it is null, fixes do not move any marker.
     */
    private Marker mLocationMarker;
    /**
     * Created at the end of addData and moved by onCameraChange so it stays on the camera target.
     */
    protected Marker mCenterMarker;
    private RelativeLayout rltParkToMap;
    private TextureMapView mapFindPark;
    private ImageView imgLocate;
    private ImageButton ivMapFangDa, ivMapSuoXiao;
    private CheckedTextView imgTraffic, imgFilter;
    private BaseActivity activity;
    /**
     * Camera target coordinates, rewritten on every onCameraChange; they are 0.0 until the first
     * camera change, so addData called before any move places the center marker at 0,0.
     */
    private double selLat, selLng;
    private RadioButton all, park, road_park, charge_up;
    public BaseParkModel selPark = null;
    public AmapFunction mapFunction;
    /**
     * One marker per model added in addData, cleared at the start of each call; notifyData walks
     * this list to set visibility, and the center marker is not part of it.
     */
    protected List<Marker> parkMarkers = new ArrayList<>();
    /**
     * Filter panel toggled by dismissFilterLayout; it is set GONE only when the filterOut
     * animation ends.
     */
    protected LinearLayout mFilterContainer;
    private CheckBox mAll, mPark, mRoad_park;
    /**
     * True until the first fix is handled; while true, initMapFunction shows the loading prompt
     * and onCameraChangeFinish makes no region query. setInitialization sets it back to true.
     */
    private boolean bInitLocation = true;
    /**
     * Passed with each ParkModel to CommUtils.isParkingDisplay in notifyData to decide whether its
     * marker shows.
     */
    private int billing_method;
    private double oldLat, oldLng;
    private Animation filterIn;
    private Animation filterOut;
    /**
     * Whether the filter panel is open; toggled only in dismissFilterLayout and mirrored onto
     * imgFilter.
     */
    private boolean isCheck = false;
    private FilterListener mListener;

    public void setmListener(FilterListener mListener) {
        this.mListener = mListener;
    }

    public int getBilling_method() {
        return billing_method;
    }

    public void setBilling_method(int billing_method) {
        this.billing_method = billing_method;
    }

    public double getOldLat() {
        return oldLat;
    }

    public void setOldLat(double oldLat) {
        this.oldLat = oldLat;
    }

    public double getOldLng() {
        return oldLng;
    }

    public void setOldLng(double oldLng) {
        this.oldLng = oldLng;
    }

    private View view;

    /**
     * The handler is not stored, and view stays null, so setFindView later passes a null view to
     * every CommUtils.findViewById call.
     */
    public FindParkToMapUi(BaseActivity activity, Handler handler) {
        this.activity = activity;
    }

    public FindParkToMapUi(BaseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Clears specialLocate and re-arms bInitLocation, so the next fix is treated as the first one
     * again; then binds views. This must run before initMapFunction, which needs mapFindPark.
     */
    public void setInitialization(Bundle savedInstanceState) {
        specialLocate = false;
        bInitLocation = true;
        setFindView(savedInstanceState);
    }

    /**
     * Builds the map wrapper only once because of the null check, so repeated calls only show the
     * prompt again while bInitLocation is true. The built-in my-location and zoom controls are
     * turned off, and imgLocate, ivMapFangDa and ivMapSuoXiao take their place.
     */
    public void initMapFunction() {
        if (bInitLocation) {
            activity.showPrompt("加载中...");
        }
        if (mapFunction == null) {
            mapFunction = new AmapFunction(mapFindPark, this);
            mapFunction.setUiMyLocation(false);
            mapFunction.setUiZoom(false);
            // Fixed starting camera point, used until onLocateSuccess moves the map to the first
            // real fix.
            mapFunction.setMapLocationMove(31.263696, 120.632138);
            // Runs only here, after mapFunction exists, because setListener calls getAMapManage
            // and would otherwise attach duplicate listeners.
            setListener();
        }
    }

    /**
     * Does nothing if initMapFunction has not yet created the wrapper.
     */
    public void clearAmap() {
        if (mapFunction != null) {
            mapFunction.clearAmap();
        }
    }

    /**
     * Loads both filter animations and finds every view that later methods use, so no other method
     * may run before it.
     */
    private void setFindView(Bundle savedInstanceState) {
        filterIn = AnimationUtils.loadAnimation(activity, R.anim.scale_filter_in);
        filterOut = AnimationUtils.loadAnimation(activity, R.anim.scale_filter_out);
        rltParkToMap = CommUtils.findViewById(activity, view, R.id.rltParkToMap);
        mapFindPark = CommUtils.findViewById(activity, view, R.id.mapFindPark);
        imgLocate = CommUtils.findViewById(activity, view, R.id.imgLocate);
        ivMapFangDa = CommUtils.findViewById(activity, view, R.id.ivMapFangDa);
        ivMapSuoXiao = CommUtils.findViewById(activity, view, R.id.ivMapSuoXiao);
        // The map view's onCreate must receive the saved state before the map is used; the AMap
        // map views require their lifecycle calls to be forwarded.
        mapFindPark.onCreate(savedInstanceState);
        imgTraffic = CommUtils.findViewById(activity, view, R.id.imgTraffic);
        all = CommUtils.findViewById(activity, view, R.id.all);
        park = CommUtils.findViewById(activity, view, R.id.park);
        road_park = CommUtils.findViewById(activity, view, R.id.road_park);
        charge_up = CommUtils.findViewById(activity, view, R.id.charge_up);
        mAll = CommUtils.findViewById(activity, view, R.id.img_all_btn);
        mPark = CommUtils.findViewById(activity, view, R.id.img_park_btn);
        mRoad_park = CommUtils.findViewById(activity, view, R.id.img_road_btn);
        imgFilter = CommUtils.findViewById(activity, view, R.id.img_filter);
        mFilterContainer = CommUtils.findViewById(activity, view, R.id.filter_container);
        // The panel is hidden only when the out animation finishes, so the animation stays
        // visible; the closing branch of dismissFilterLayout depends on this.
        filterOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mFilterContainer != null) {
                    mFilterContainer.setVisibility(View.GONE);
                }
            }
        });
        // All seven buttons share onCheckedChanged, which tells them apart by view id.
        all.setOnCheckedChangeListener(this);
        park.setOnCheckedChangeListener(this);
        road_park.setOnCheckedChangeListener(this);
        charge_up.setOnCheckedChangeListener(this);
        mAll.setOnCheckedChangeListener(this);
        mPark.setOnCheckedChangeListener(this);
        mRoad_park.setOnCheckedChangeListener(this);
    }

    /**
     * Animates the camera over 300 ms; callers pass a null callback because nothing needs to run
     * when the animation ends.
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        mapFunction.getAMapManage().animateCamera(update, 300, callback);
    }

    private void setListener() {
        // Reads the current traffic state from the map, so the button's checked state is always
        // set to match the layer after the toggle.
        imgTraffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean bTraffic = mapFunction.isTrafficEnabled();
                mapFunction.setTrafficEnabled(!bTraffic);
                imgTraffic.setChecked(!bTraffic);
            }
        });

        // Calls the one-argument form, which always toggles, so the same button both opens and
        // closes the panel.
        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFilterLayout();
            }
        });

        // Registering this makes onCameraChange keep the center marker on target and lets
        // onCameraChangeFinish start region queries.
        mapFunction.getAMapManage().setOnCameraChangeListener(this);
        ivMapFangDa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCamera(CameraUpdateFactory.zoomIn(), null);
            }
        });

        ivMapSuoXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCamera(CameraUpdateFactory.zoomOut(), null);
            }
        });

        // Recenters the map on the last location known to LocationFunction; if there is no fix
        // yet, the click does nothing, and no new location request is started.
        imgLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AMapLocation location = LocationFunction.getInstance().getLocation();
                if (location != null) {
                    ICELog.e("定位", "lat:" + location.getLatitude());
                    ICELog.e("定位", "lng:" + location.getLongitude());
                    mapFunction.setMapLocation(location.getLatitude(), location.getLongitude());
                }
            }
        });
    }

    public TextureMapView getMapView() {
        return mapFindPark;
    }

    public void hide() {
        rltParkToMap.setVisibility(View.GONE);
    }

    /**
     * Replaces the whole marker set: it clears the list and the map's markers, adds one marker per
     * recognized model type, and skips any other type. A null list leaves only the center marker,
     * which is always added last at the current selLat/selLng.
     */
    public void addData(List<BaseParkModel> pModels) {
        parkMarkers.clear();
        mapFunction.clearMarker();
        if (pModels != null) {
            for (BaseParkModel model : pModels) {
                if (model instanceof ParkModel) {
                    ParkModel pModel = (ParkModel) model;
                    FlyMarker flyMarker = new FlyMarker();
                    // The lot icon uses the model's own ptype plus its free and total counts; a
                    // logon value of "1" selects the second icon variant.
                    flyMarker.setData(pModel.getPtype(), pModel.getFree_num(), pModel.getCapacity_num(), activity);
                    Marker ll = mapFunction.addMarker(pModel.getLat(), pModel.getLng(), false,
                            model, flyMarker.getBitmap(false, "1".equals(pModel.getLogon())));
                    parkMarkers.add(ll);
                    ll.setVisible(true);
                } else if (model instanceof RoadParkModel) {
                    RoadParkModel pModel = (RoadParkModel) model;
                    FlyMarker flyMarker = new FlyMarker();
                    // Roadside berths use type code 1, and their counts are strings; a non-numeric
                    // or null value makes Integer.parseInt throw NumberFormatException, which
                    // stops the loop and leaves the markers added so far.
                    flyMarker.setData(1, Integer.parseInt(pModel.getEmptyBerth()), Integer.parseInt(pModel.getTotalBerth()), activity);
                    Marker ll = mapFunction.addMarker(pModel.getLatitude(), pModel.getLongitude(), false,
                            model, flyMarker.getBitmap(false, false));
                    parkMarkers.add(ll);
                    ll.setVisible(true);
                } else if (model instanceof ChargingStation) {
                    ChargingStation pModel = (ChargingStation) model;
                    FlyMarker flyMarker = new FlyMarker();
                    // Charging stations use type code 3 and take both counts from
                    // getDevices_q_num, with the same parseInt failure case.
                    flyMarker.setData(3, Integer.parseInt(pModel.getDevices_q_num()), Integer.parseInt(pModel.getDevices_q_num()), activity);
                    Marker ll = mapFunction.addMarker(pModel.getPileLatitude(), pModel.getPileLongitude(), false,
                            model, flyMarker.getBitmap(false, false));
                    parkMarkers.add(ll);
                    ll.setVisible(true);
                }
            }
        }

        // The center marker is not stored in parkMarkers, so notifyData never hides it.
        mCenterMarker = mapFunction.addMarker(selLat, selLng, false, null, BitmapDescriptorFactory.fromResource(R.drawable.icon_map_zhongxindian));
    }

    public void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
        mapFunction.searchRoute(startPoint, endPoint);
    }

    /**
     * Fixes are ignored while specialLocate is true; a null fix shows a toast instead of calling
     * onLocateSuccess.
     */
    private LocateListener mLocateListener = new LocateListener() {

        @Override
        public void LocationChanged(AMapLocation location) {
            if (!specialLocate) {
                if (location != null) {
                    onLocateSuccess(location);
                } else {
                    Toast.makeText(activity, "没有获取到任何定位信息", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * When true, mLocateListener ignores every fix; setSpecialLocate sets it, and
     * setInitialization clears it.
     */
    private boolean specialLocate;

    public void setSpecialLocate(boolean specialLocate) {
        this.specialLocate = specialLocate;
    }

    /**
     * Registers mLocateListener with the shared LocationFunction using the arguments 1000 and 10;
     * stopLocation must pass the same field instance to remove it.
     */
    private void startLocation() {
        ICELog.d(TAG, "jsm startLocation");
        LocationFunction.getInstance().startLocation(1000, 10, mLocateListener);
        Log.d(TAG, "jsm startLocation " + getClass().getSimpleName());
    }

    private void stopLocation() {
        ICELog.d(TAG, "jsm stopLocation");
        LocationFunction.getInstance().stopLocation(mLocateListener);
        Log.d(TAG, "jsm stopLocation " + getClass().getSimpleName());
    }

    /**
     * Every fix moves the location marker, but only the first one, while bInitLocation is true,
     * moves the camera and sends one region query. Clearing the flag first also allows later
     * camera moves to query in onCameraChangeFinish.
     */
    public void onLocateSuccess(AMapLocation location) {
        if (mLocationMarker != null) {
            mLocationMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
        }

        if (bInitLocation) {
            bInitLocation = false;
            mapFunction.setMapLocationMove(location.getLatitude(), location.getLongitude());
            if (mOnQueryParksByRegionListener != null) {
                //加载区域内车位
                mOnQueryParksByRegionListener.onQueryParks(location.getLatitude(),
                        location.getLongitude());
            }
        }
    }

    /**
     * The listener argument is not kept; fixes reach this class only through mLocateListener.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        startLocation();

    }

    @Override
    public void deactivate() {
        stopLocation();
    }

    /**
     * Fires repeatedly while the camera moves, so selLat/selLng and the center marker follow the
     * target continuously, not just at the end.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        selLat = cameraPosition.target.latitude;
        selLng = cameraPosition.target.longitude;
        if (mCenterMarker != null) {
            mCenterMarker.setPosition(new LatLng(selLat, selLng));
        }
    }

    /**
     * Skipped when the activity is finishing, while a driving route overlay is shown, and before
     * the first fix. Otherwise the new camera target is sent to the region listener.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        if (activity != null && !activity.isFinishing()) {
            if (!mapFunction.isDrivingRouteOverlay() && !bInitLocation) {
                double lat = position.target.latitude;
                double lon = position.target.longitude;
                if (mOnQueryParksByRegionListener != null) {
                    //加载区域内车位
                    mOnQueryParksByRegionListener.onQueryParks(lat, lon);
                }
            }
        }
    }

    /**
     * Shows the layout and re-checks each marker's visibility against billing_method; markers
     * whose object is not a ParkModel pass null to CommUtils.isParkingDisplay.
     */
    public void notifyData() {
        rltParkToMap.setVisibility(View.VISIBLE);
        for (Marker marker : parkMarkers) {
            Object obj = marker.getObject();
            ParkModel parkModel = null;
            if (obj instanceof ParkModel) parkModel = (ParkModel) obj;
            marker.setVisible(CommUtils.isParkingDisplay(parkModel, billing_method));
        }
    }

    private OnQueryParksByRegionListener mOnQueryParksByRegionListener = null;

    public void setOnQueryParksByRegion(OnQueryParksByRegionListener listener) {
        mOnQueryParksByRegionListener = listener;
    }

    /**
     * Handles two button rows: the radio row (all, park, road_park, charge_up) and the checkbox
     * row (mAll, mPark, mRoad_park). Listener codes are 0 all, 1 park, 2 road and 3 charge, but
     * setFilterBtnColorNew numbers road as 2 and park as 3, so the park case passes 3. Only check
     * events act, so the unchecks made here re-enter this method with isChecked false and fall
     * through without looping.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.all:
                if (isChecked) {
                    // Unchecking charge_up here, and unchecking the other three in the charge_up
                    // case, keeps at most one radio-row choice selected.
                    charge_up.setChecked(false);
                    setFilterBtnColor(1);
                    setFilterBtnColorNew(1);
                    if (null != mListener) {
                        mListener.onFilterClick(0);
                    }
                }
                break;
            case R.id.park:
                if (isChecked) {
                    charge_up.setChecked(false);
                    setFilterBtnColor(2);
                    setFilterBtnColorNew(3);
                    if (null != mListener) {
                        mListener.onFilterClick(1);
                    }
                }
                break;
            case R.id.road_park:
                if (isChecked) {
                    charge_up.setChecked(false);
                    setFilterBtnColor(3);
                    setFilterBtnColorNew(2);
                    if (null != mListener) {
                        mListener.onFilterClick(2);
                    }
                }
                break;
            case R.id.charge_up:
                // The checkbox row has no charging option, so this case changes only the radio-row
                // styling and leaves the checkbox row as it was.
                if (isChecked) {
                    all.setChecked(false);
                    park.setChecked(false);
                    road_park.setChecked(false);
                    setFilterBtnColor(4);
                    if (null != mListener) {
                        mListener.onFilterClick(3);
                    }
                }
                break;
            // The checkbox row is made exclusive by hand: the listener fires first, and then the
            // other two boxes are unchecked.
            case R.id.img_all_btn:
                if (isChecked) {
                    setFilterBtnColorNew(1);
                    if (null != mListener) {
                        mListener.onFilterClick(0);
                    }
                    mRoad_park.setChecked(false);
                    mPark.setChecked(false);
                }
                break;
            case R.id.img_park_btn:
                if (isChecked) {
                    setFilterBtnColorNew(3);
                    if (null != mListener) {
                        mListener.onFilterClick(1);
                    }
                    mAll.setChecked(false);
                    mRoad_park.setChecked(false);
                }
                break;
            case R.id.img_road_btn:
                if (isChecked) {
                    setFilterBtnColorNew(2);
                    if (null != mListener) {
                        mListener.onFilterClick(2);
                    }
                    mAll.setChecked(false);
                    mPark.setChecked(false);
                }
                break;
        }
    }

    /**
     * 设置选中按钮的颜色
     *
     * @param which 被选中按钮的编号 1为all 2为park,3为road_park 4为charge_up
     */
    private void setFilterBtnColor(int which) {
        // Each branch restyles all four buttons, so no earlier selection style survives; values
        // outside 1 to 4 change nothing.
        if (which == 1) {
            all.setTextColor(activity.getResources().getColor(R.color.filter_selected));
            all.setBackgroundResource(R.drawable.filter_selected_bg);
            park.setBackgroundResource(R.drawable.filter_bg);
            road_park.setBackgroundResource(R.drawable.filter_bg);
            charge_up.setBackgroundResource(R.drawable.filter_bg);
            park.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
            road_park.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
            charge_up.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
        } else if (which == 2) {
            all.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
            park.setTextColor(activity.getResources().getColor(R.color.filter_selected));
            road_park.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
            charge_up.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
            all.setBackgroundResource(R.drawable.filter_bg);
            park.setBackgroundResource(R.drawable.filter_selected_bg);
            road_park.setBackgroundResource(R.drawable.filter_bg);
            charge_up.setBackgroundResource(R.drawable.filter_bg);
        } else if (which == 3) {
            all.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
            park.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
            road_park.setTextColor(activity.getResources().getColor(R.color.filter_selected));
            charge_up.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
            all.setBackgroundResource(R.drawable.filter_bg);
            park.setBackgroundResource(R.drawable.filter_bg);
            road_park.setBackgroundResource(R.drawable.filter_selected_bg);
            charge_up.setBackgroundResource(R.drawable.filter_bg);
        } else if (which == 4) {
            all.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
            park.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
            road_park.setTextColor(activity.getResources().getColor(R.color.filter_no_selected));
            charge_up.setTextColor(activity.getResources().getColor(R.color.filter_selected));
            all.setBackgroundResource(R.drawable.filter_bg);
            park.setBackgroundResource(R.drawable.filter_bg);
            road_park.setBackgroundResource(R.drawable.filter_bg);
            charge_up.setBackgroundResource(R.drawable.filter_selected_bg);
        }
    }

    /**
     * Codes here are 1 all, 2 road and 3 park; any other value leaves the checkbox row unchanged.
     * Each branch swaps in a white icon and an orange background for the chosen button and
     * restores the plain style on the other two.
     */
    private void setFilterBtnColorNew(int which) {
        if (which == 1) {
            //全部
            mAll.setTextColor(activity.getResources().getColor(R.color.white));
            mAll.setBackgroundResource(R.drawable.bg_orange_rounded_borders);
            Drawable drawable1 = activity.getResources().getDrawable(R.drawable.selected_icon_all_white);
            //这一步必须要做,否则不会显示.
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            mAll.setCompoundDrawables(null, drawable1, null, null);
            mRoad_park.setTextColor(activity.getResources().getColor(R.color.suggest_four));
            mRoad_park.setBackgroundResource(R.drawable.bg_white_rounded_borders);
            Drawable drawable2 = activity.getResources().getDrawable(R.drawable.selected_icon_road);
            //这一步必须要做,否则不会显示.
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            mRoad_park.setCompoundDrawables(null, drawable2, null, null);
            mPark.setTextColor(activity.getResources().getColor(R.color.suggest_four));
            mPark.setBackgroundResource(R.drawable.bg_white_rounded_borders);
            Drawable drawable3 = activity.getResources().getDrawable(R.drawable.selected_icon_park);
            //这一步必须要做,否则不会显示.
            drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
            mPark.setCompoundDrawables(null, drawable3, null, null);
        } else if (which == 2) {
            //路边
            mAll.setTextColor(activity.getResources().getColor(R.color.suggest_four));
            mAll.setBackgroundResource(R.drawable.bg_white_rounded_borders);
            Drawable drawable1 = activity.getResources().getDrawable(R.drawable.selected_icon_all);
            //这一步必须要做,否则不会显示.
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            mAll.setCompoundDrawables(null, drawable1, null, null);
            mRoad_park.setTextColor(activity.getResources().getColor(R.color.white));
            mRoad_park.setBackgroundResource(R.drawable.bg_orange_rounded_borders);
            Drawable drawable2 = activity.getResources().getDrawable(R.drawable.selected_icon_road_white);
            //这一步必须要做,否则不会显示.
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            mRoad_park.setCompoundDrawables(null, drawable2, null, null);
            mPark.setTextColor(activity.getResources().getColor(R.color.suggest_four));
            mPark.setBackgroundResource(R.drawable.bg_white_rounded_borders);
            Drawable drawable3 = activity.getResources().getDrawable(R.drawable.selected_icon_park);
            //这一步必须要做,否则不会显示.
            drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
            mPark.setCompoundDrawables(null, drawable3, null, null);
        } else if (which == 3) {
            //车位
            mAll.setTextColor(activity.getResources().getColor(R.color.suggest_four));
            mAll.setBackgroundResource(R.drawable.bg_white_rounded_borders);
            Drawable drawable1 = activity.getResources().getDrawable(R.drawable.selected_icon_all);
            //这一步必须要做,否则不会显示.
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            mAll.setCompoundDrawables(null, drawable1, null, null);
            mRoad_park.setTextColor(activity.getResources().getColor(R.color.suggest_four));
            mRoad_park.setBackgroundResource(R.drawable.bg_white_rounded_borders);
            Drawable drawable2 = activity.getResources().getDrawable(R.drawable.selected_icon_road);
            //这一步必须要做,否则不会显示.
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            mRoad_park.setCompoundDrawables(null, drawable2, null, null);
            mPark.setTextColor(activity.getResources().getColor(R.color.white));
            mPark.setBackgroundResource(R.drawable.bg_orange_rounded_borders);
            Drawable drawable3 = activity.getResources().getDrawable(R.drawable.selected_icon_park_white);
            //这一步必须要做,否则不会显示.
            drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
            mPark.setCompoundDrawables(null, drawable3, null, null);
        }
    }

    /**
     * Counterpart of hide; notifyData makes the layout visible in the same way.
     */
    public void show() {
        rltParkToMap.setVisibility(View.VISIBLE);
    }

    /**
     * 切换筛选界面的显示与隐藏
     */
    public void dismissFilterLayout() {
        dismissFilterLayout(false);
    }

    /**
     * 切换筛选界面的显示与隐藏
     */
    public void dismissFilterLayout(boolean onlyWhenShown) {
        // With onlyWhenShown true, a closed panel stays closed, so callers can close the panel
        // without opening it. For example, if isCheck is false, the method returns at once; if it
        // is true, the panel closes.
        if (onlyWhenShown && !isCheck) return;
        isCheck = !isCheck;
        imgFilter.setChecked(isCheck);
        if (isCheck) {
            mFilterContainer.setVisibility(View.VISIBLE);
            mFilterContainer.startAnimation(filterIn);
        } else {
            // The container stays visible until the filterOut listener sets it GONE at the end of
            // the animation.
            mFilterContainer.startAnimation(filterOut);
        }
    }

    /**
     * Receives the map center to load parks for: from onLocateSuccess on the first fix, then from
     * onCameraChangeFinish.
     */
    public interface OnQueryParksByRegionListener {
        void onQueryParks(double lat, double lng);
    }

    public interface FilterListener {
        /**
         * which is 0 for all, 1 for parking lots, 2 for roadside and 3 for charging, as sent from
         * onCheckedChanged.
         */
        void onFilterClick(int which);
    }
}

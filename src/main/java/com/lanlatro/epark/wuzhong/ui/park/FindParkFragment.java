/*
 * Abstract fragment that shows parking results either on a map or in a list, and switches between
 * them from a title-bar button posted through EventBus. Lot results and road results arrive in two
 * separate callbacks. Each callback tags its items with a park type, stores them in its own list,
 * then calls setDataByMethond, which rebuilds parks for the current filter and pushes it to both
 * UIs. Subclasses implement the four-argument queryParksByRegion that issues the request. The
 * callbacks are protected so that request code can report into them. initView creates mapUi, but
 * listUi must be assigned before initData runs, because setOnListener dereferences it.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.BaseParkModel;
import com.lanlatro.epark.wuzhong.model.ChargingStation;
import com.lanlatro.epark.wuzhong.model.OnTitleModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.RoadParkModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.xiangyang.tool.TemporaryData;
import com.ice.util.ICESystem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * description：查找车位的基类
 */
public abstract class FindParkFragment extends BaseFragment implements FindParkToMapUi.FilterListener{

    protected FindParkToMapUi mapUi; // 地图
    protected ParkToListUi listUi; // 列表
    protected FrameLayout vFlSearch; //搜索布局
    protected LinearLayout vLlBottomContent; //全部收费
    protected Animation animationIn, animationOut, filterIn; // 上下消失动画 以及右侧动画
    /**
     * Filter index handed to setDataByMethond: 0 merges everything, 1 keeps lots with ptype 2, 2
     * keeps lots with ptype 1, and 3 keeps only charging stations.
     */
    protected int mWhichData = 0; // 显示的哪一种车位
    protected int iModeShow = 0; // 显示方式 地图0 列表1

    public final static String TAG_FIND_LAT = "tag_find_lat";
    public final static String TAG_FIND_LONG = "tag_find_long";

    protected final static int MAP_UI = 0; // 地图UI
    protected final static int LIST_UI = 1; // 列表UI
    protected static final String MAX_COUNT = "100"; // 最大条数


    /**
     * Combined list rebuilt from the typed lists below on every update and handed to both the map
     * and the list UI.
     */
    protected List<BaseParkModel> parks = new ArrayList<>();
    protected List<ParkModel> parkmodels = new ArrayList<>();
    protected List<RoadParkModel> roadModels = new ArrayList<>();
    protected List<ChargingStation> chargeModels = new ArrayList<>();
    /**
     * Scratch list that setRoadModes fills from parkmodels (not from roadModels) for filters 1 and
     * 2.
     */
    protected List<ParkModel> roadparkmodels = new ArrayList<>();


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_find_park, container, false);
        vFlSearch = (FrameLayout) view.findViewById(R.id.vFlSearch);
        vLlBottomContent = (LinearLayout) view.findViewById(R.id.vLlBottomContent);
        animationIn = AnimationUtils.loadAnimation(activity, R.anim.translate_map_details_in);
        animationOut = AnimationUtils.loadAnimation(activity, R.anim.translate_map_details_out);

        // mapUi must exist before specialLocate runs, since that method moves mapUi.mapFunction
        // and may start a query during view creation.
        mapUi = new FindParkToMapUi(activity,view);
        iModeShow = MAP_UI;
        mapUi.setInitialization(savedInstanceState);
        mapUi.setSpecialLocate(specialLocate());
        mapUi.setmListener(this);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 发送标题栏事件，右侧按钮用于切换地图/列表
     */
    private void postEventTitleFun(){
        // Event id 1 carries the title model. The icon shows the mode the button will switch to:
        // the list icon while the map is shown, and the map icon otherwise.
        EventBus.getDefault().post(new AllEvents<OnTitleModel>(1,new OnTitleModel("",iModeShow != MAP_UI? R.drawable.icon_map_map_bt:R.drawable.icon_map_list_bt,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A network state of -1 makes the click do nothing, so the view cannot be
                        // switched offline.
                        if(ICESystem.getNetworkState() == -1){
                            return;
                        }
                        // Toggling also requires TemporaryData.choiceBoolean to be true; otherwise
                        // the click is ignored and the icon is not re-posted.
                        if (TemporaryData.choiceBoolean) {// 标题
                            if (iModeShow == MAP_UI) {
                                iModeShow = LIST_UI;
                                mapUi.hide(); // 隐藏地图
                                listUi.show();// 显示列表
                            } else {
                                iModeShow = MAP_UI;
                                listUi.hide(); // 隐藏列表
                                mapUi.show();// 显示地图
                                // Coming back to the map recentres it on the last queried
                                // coordinate kept by mapUi.
                                mapUi.mapFunction.setMapLocation(mapUi.getOldLat(), mapUi.getOldLng());
                            }
                            // Re-posting swaps the icon to match the new mode; each post carries a
                            // fresh listener.
                            postEventTitleFun();
                        }
                    }
                })));
    }

    @Override
    protected void initData() {
        // Listeners are registered before the map functions are initialised.
        setOnListener();
        mapUi.initMapFunction();
    }

    @Override
    protected void onInitedVisible() {
        super.onInitedVisible();
        postEventTitleFun();
    }

    protected void showList(){
        iModeShow = LIST_UI;
        listUi.show();// 显示列表
        mapUi.hide(); // 隐藏地图
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Posts an empty title (no text, icon 0, null listener), so the toggle button of a hidden
        // fragment cannot be clicked.
        EventBus.getDefault().post(new AllEvents<OnTitleModel>(1, new OnTitleModel("", 0, null)));
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs its host's lifecycle calls forwarded (resume, pause, save, destroy).
        mapUi.getMapView().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapUi.getMapView().onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapUi.getMapView().onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapUi.getMapView().onDestroy();
        // Map content is cleared both here and in onDestroyView, whichever runs.
        mapUi.clearAmap();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapUi.clearAmap();
    }

    /**
     * 如果传入了指定坐标，需要定位到指定位置并查询车位
     */
    private boolean specialLocate() {
        boolean flag = false;
        Intent getIntent = activity.getIntent();
        // Missing extras default to 0. Both values must exceed 0.01, so coordinates at or below
        // zero never trigger the special locate.
        double lat = getIntent.getDoubleExtra(TAG_FIND_LAT, 0);
        double lng = getIntent.getDoubleExtra(TAG_FIND_LONG, 0);
        if (lat > 0.01 && lng > 0.01) {
            flag = true;
            mapUi.mapFunction.setMapLocationMove(lat, lng);
            // This goes through the distance-checked query, so it runs only if the point is far
            // enough from mapUi's old coordinate.
            queryParksByRegion(lat, lng);
        }
        return flag;
    }

    private void setOnListener() {
        mapUi.setOnQueryParksByRegion(new FindParkToMapUi.OnQueryParksByRegionListener() {
            @Override
            public void onQueryParks(double lat, double lng) {
                queryParksByRegion(lat, lng);
            }
        });
        listUi.setOnQueryParksByRegion(new ParkToListUi.OnQueryParksByRegionMaxIdListener() {
            @Override
            public void onQueryParksMaxId(String maxId,int requstCount) {
                queryParksByRegion(mapUi.getOldLat(), mapUi.getOldLng(),maxId, requstCount);
            }
        });
    }

    /**
     * chargeModels and roadparkmodels are kept, so the next updateData appends the previous
     * charging stations again.
     */
    public void clearData(){
        parks.clear();
        roadModels.clear();
        parkmodels.clear();
        mapUi.addData(parks);
        listUi.setData(parks);
    }

    /**
     * Interleaves lot and road results, lot first in each pair, then appends the charging
     * stations. Example: 2 lots and 3 roads give P0 R0 P1 R1 R2; 3 lots and 2 roads give P0 R0 P1
     * R1 P2.
     */
    private void updateData() {
        parks.clear();
        if (roadModels.size() > 0 && parkmodels.size() == 0) {
            parks.addAll(roadModels);
        } else if (roadModels.size() == 0 && parkmodels.size() > 0) {
            parks.addAll(parkmodels);
        } else if (roadModels.size() > 0 && parkmodels.size() > 0) {
            int number1 = roadModels.size();
            int number2 = parkmodels.size();
            if (number1 > number2) {
                for (int i = 0; i < number1; i++) {
                    if (i < number2) {
                        parks.add(parkmodels.get(i));
                    }
                    parks.add(roadModels.get(i));
                }
            } else {
                for (int i = 0; i < number2; i++) {
                    parks.add(parkmodels.get(i));
                    if (i < number1) {
                        parks.add(roadModels.get(i));
                    }
                }
            }
        }
        parks.addAll(chargeModels);
        mapUi.addData(parks);
        listUi.addData(parks);
    }

    public void setDataByMethond(int method) {
        if (method == 0) {
            updateData();
        } else if (method == 1) {
            // Filter 1 maps to ptype 2 and filter 2 to ptype 1; neither filter uses roadModels or
            // chargeModels.
            setRoadModes(2);
            parks.clear();
            parks.addAll(roadparkmodels);
            mapUi.addData(parks);
            listUi.addData(parks);
        } else if (method == 2) {
            setRoadModes(1);
            parks.clear();
            parks.addAll(roadparkmodels);
            mapUi.addData(parks);
            listUi.addData(parks);
        } else if (method == 3) {
            // Any method value other than 0 to 3 leaves parks and both UIs unchanged.
            parks.clear();
            parks.addAll(chargeModels);
            mapUi.addData(parks);
            listUi.addData(parks);
        }
    }

    /**
     * Clears roadparkmodels, then copies in every lot whose ptype equals the argument, keeping
     * their order.
     */
    private void setRoadModes(int ptype) {
        roadparkmodels.clear();
        for (int i = 0; i < parkmodels.size(); i++) {
            BaseParkModel model = parkmodels.get(i);
            if (model instanceof ParkModel){
                ParkModel pmodel = (ParkModel) model;
                if (pmodel.getPtype() == ptype){
                    roadparkmodels.add(pmodel);
                }
            }
        }
    }

    public void addChargeStation(List<ChargingStation> data) {
        // A null or empty list is ignored, so the previous stations stay. Type 2 marks stations,
        // next to 0 for lots and 1 for roads.
        if (data != null && data.size() > 0) {
            for (ChargingStation chargingStation : data) {
                chargingStation.setParkType(2);
            }
            chargeModels.clear();
            chargeModels.addAll(data);
            setDataByMethond(mWhichData);
        }
    }

    /**
     * Do not use dist，use getShortDistance.
     * @param lat
     * @param lng
     */
    protected  void queryParksByRegion(double lat ,double lng){
        // Skips the request unless the new point is at least neededDistance from the last queried
        // point. If getShortDistance returns "40", nothing is sent; "150" sends it.
        // Integer.parseInt throws if the returned text is not an integer.
        int neededDistance = 100;
        double oldLng = mapUi.getOldLng();
        double oldLat = mapUi.getOldLat();
        String distStr = Tool.getShortDistance(oldLng, oldLat, lng, lat,neededDistance);
        int distance = Integer.parseInt(distStr);
        if (distance >= neededDistance) {
            directQueryParkByRegion(lat,lng);
        }
    }

    protected void directQueryParkByRegion(double lat ,double lng){
        mapUi.mapFunction.setMapLocation(lat, lng);
        // Refresh type 0 makes both callbacks replace their lists instead of appending, and maxId
        // "0" asks for the first page.
        listUi.setRefreshType(0);
        queryParksByRegion(lat ,lng,"0", 0);
        // The old coordinate is updated after the request is issued, so later distance checks and
        // list paging measure from this point.
        mapUi.setOldLat(lat);
        mapUi.setOldLng(lng);
    }

    /**
     * 查找车位
     * @param lat   纬度
     * @param lng   经度
     * @param maxId    0或则maxId
     * @param requstCount 请求的条数
     */
    protected abstract void queryParksByRegion(double lat, double lng, String maxId,int requstCount);

    // 到列表界面的是否，隐藏右侧筛选界面
    protected void dismissFilterLayout(){
        if(mapUi!=null){
            mapUi.dismissFilterLayout(true);
        }
    }

    @Override
    public void onFilterClick(int which) {
        mWhichData = which;
        setDataByMethond(mWhichData);
    }
    //==============请求相关==============
    protected RequestCallback mRequestCallback = new RequestCallback<List<ParkModel>, String>() {
        @Override
        public void onResult(boolean isSucc, Object o, int requestCode) {
            // The prompt is hidden on both success and failure. On failure o is cast to String and
            // shown as a toast.
            activity.hidePrompt();
            if(isSucc){
                List<ParkModel> result = (List<ParkModel>) o;
                for (ParkModel parkModel : result) {
                    parkModel.setParkType(0);
                }
                // Refresh type 0 means a fresh region query, so the old lots are dropped; any
                // other value is a load-more page and is appended.
                if(listUi.getRefreshType() == 0){
                    parkmodels.clear();
                }
                parkmodels.addAll(result);
                setDataByMethond(mWhichData);
            }else{
                String errMsg = (String) o;
                Toast.makeText(activity,errMsg,Toast.LENGTH_SHORT).show();
            }
            //停止刷新，隐藏加载更多布局
            listUi.setRefreshType(2);
            listUi.setLoadingMoreVisibility(false);

        }
    };
    /**
     * Same flow as mRequestCallback, but it tags items with type 1 and leaves the refresh type and
     * the loading-more footer unchanged.
     */
    protected RequestCallback mRoadCallback = new RequestCallback<List<RoadParkModel>, String>() {
        @Override
        public void onResult(boolean isSucc, Object o, int requestCode) {
            activity.hidePrompt();
            if(isSucc){
                List<RoadParkModel> result = (List<RoadParkModel>) o;
                for (RoadParkModel parkModel : result) {
                    parkModel.setParkType(1);
                }
                if(listUi.getRefreshType() == 0){
                    roadModels.clear();
                }
                roadModels.addAll(result);
                setDataByMethond(mWhichData);
            }else{
                String errMsg = (String) o;
                Toast.makeText(activity,errMsg,Toast.LENGTH_SHORT).show();
           }
        }
    };
}

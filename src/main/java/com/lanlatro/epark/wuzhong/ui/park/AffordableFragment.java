/*
 * Drives the map screen of the parking finder. Markers for off-street lots, road-side sections and
 * charging stations can be clicked, and each click fills one of three bottom panels. The panel
 * buttons then open detail screens, plan a driving route or start turn-by-turn navigation from the
 * current location fix. The clicked marker's data is kept in mapUi.selPark, and every panel button
 * reads that shared field and checks its type before casting it. initView must build and attach
 * all panels before initData wires their listeners. Region queries always request charging
 * stations, whose reply arrives through mHandler, and they also request parks when mWhichData
 * picks a park type.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.AmapFunction;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.navigation.AmapNavigationFunction;
import com.lanlatro.epark.wuzhong.libs.tts.IflytekTTSFunction;
import com.lanlatro.epark.wuzhong.libs.tts.IflytekTTSListenListener;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ChargingStation;
import com.lanlatro.epark.wuzhong.model.ChargingStationsModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.RoadParkModel;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.ChargeDetailActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkListActivity;
import com.lanlatro.epark.wuzhong.widget.FlyMarker;
import com.joooonho.SelectableRoundedImageView;
import com.ice.debug.ICELog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * mapUi, vFlSearch, vLlBottomContent, animationIn, activity, parks, roadModels, mWhichData and
 * mRequestCallback are not declared here and come from FindParkFragment. This class adds the
 * bottom panels, the search bar and their listeners on top of them.
 */
public class AffordableFragment extends FindParkFragment {

    /**
     * Address line and the total/remaining spaces line of the park panel; only a lot click fills
     * them.
     */
    private TextView mParkSeatInfo;
    private TextView mParkAddress;

    /**
     * One bottom panel serves both off-street lots and road-side sections. Each marker click
     * therefore resets the visibility of every part that the other kind hides.
     */
    private View lltParkInfo;
    private TextView txtParkName;
    private LinearLayout llParkInfo;
    private LinearLayout llRoute;
    private LinearLayout llNavigation;


    /**
     * Shown while a driving route is drawn, in place of the park panel and the search bar, until
     * closeActivity removes the route.
     */
    private View lltParkRoute;
    private TextView txtRouteDistance;
    private TextView txtRouteName;
    private LinearLayout llRouteNavigation;



    /**
     * Built once and reused for every station photo load in the marker listener.
     */
    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

    /***充电桩详情界面**/
    private View lltParkInfo1;
    private SelectableRoundedImageView chargeImg; // 充电桩照片

    /**
     * Station panel views, filled from the clicked ChargingStation in the marker click listener.
     */
    private TextView txtParkName1;
    private TextView txtDistance1;
    private TextView charge_num; // 充电个数
    private TextView ivAddress; // 位置
    private RelativeLayout charge_detail; // 充电桩详情入口
    private RelativeLayout textView2; // 充电桩导航入口

    private ImageView freeImg; // 免费

    /*** 列表界面**/
    private FindParkToListUi listUi;

    /*** 输入框部分**/
    private View lltSearch;
    /**
     * The search bar views are public, so code outside this class can reach them.
     */
    public TextView textSearch;
    public ImageView imgSpeech,img_map_list;
    private ImageView imgNumberIcon;// 车位显示类型图标
    private TextView txtNumber;// 停车场车位数量
    private TextView tag;// 停车场img角标

    private View vTvAppointflag;// 是否有预约功能

    /**
     * lltParkScore holds five star images that are rebuilt on each lot click. tvParkPoint next to
     * it shows the score for lots but a price text for road-side sections.
     */
    private LinearLayout lltParkScore;
    private TextView tvParkPoint;
    private TextView txtPayment;// 停车场收费透明度
    private TextView txtDistance;// 距离用户的距离
    private TextView txtFree;// 免费进入所需要的时间

    private View starContainer;

    private LinearLayout park_info_container;

    /**
     * Used only as a click target that starts navigation; its checked state is never read in this
     * class.
     */
    private CheckBox mNavationBtn;

    /*********************************************/

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view must exist first, because it provides vFlSearch and vLlBottomContent,
        // which the pieces inflated below are attached to.
        View view = super.initView(inflater, container, savedInstanceState);

        /***************** 顶部输入框部分 *****************/

        lltSearch = inflater.inflate(R.layout.item_affordable_search, vFlSearch, false);
        textSearch = (TextView) lltSearch.findViewById(R.id.textSearch);
        imgSpeech = (ImageView) lltSearch.findViewById(R.id.imgSpeech);
        img_map_list = (ImageView) lltSearch.findViewById(R.id.img_map_list);
        vFlSearch.addView(lltSearch);

        /***************** 底部停车场信息部分 *****************/


        lltParkRoute = inflater.inflate(R.layout.item_park_route, vLlBottomContent, false);
        // Inflated with attachToRoot false, so the view comes back unattached and is added
        // explicitly afterwards; the park and station panels follow the same pattern.
        txtRouteDistance = (TextView) lltParkRoute.findViewById(R.id.txtRouteDistance);
        txtRouteName = (TextView) lltParkRoute.findViewById(R.id.txtRouteName);
        llRouteNavigation = (LinearLayout) lltParkRoute.findViewById(R.id.llRouteNavigation);
        // The bottom panels are added in the order route, park, station. After this they are only
        // shown or hidden, never removed, and initData starts all three hidden.
        vLlBottomContent.addView(lltParkRoute);


        lltParkInfo = inflater.inflate(R.layout.item_park_info, vLlBottomContent, false);
        tag = (TextView) lltParkInfo.findViewById(R.id.road_side_tag);
        freeImg = (ImageView) lltParkInfo.findViewById(R.id.free_img);
        txtParkName = lltParkInfo.findViewById(R.id.txtPark);
        vTvAppointflag = lltParkInfo.findViewById(R.id.vTvAppointflag);
        lltParkScore=lltParkInfo.findViewById(R.id.lltParkScore);
        tvParkPoint=lltParkInfo.findViewById(R.id.tvParkPoint);

        txtPayment = lltParkInfo.findViewById(R.id.txtPayment);
        txtDistance = lltParkInfo.findViewById(R.id.txtDistanceFromMe);//距离
        imgNumberIcon = lltParkInfo.findViewById(R.id.imgNumberIcon);
        txtNumber = lltParkInfo.findViewById(R.id.txtNumber);
        txtFree = lltParkInfo.findViewById(R.id.txtFree);
        llParkInfo = lltParkInfo.findViewById(R.id.llParkInfo);
        llRoute = lltParkInfo.findViewById(R.id.lltRoute);
        llNavigation = lltParkInfo.findViewById(R.id.llNavigation);
        park_info_container = lltParkInfo.findViewById(R.id.park_info_container);
        starContainer = lltParkInfo.findViewById(R.id.star_container);
        mParkAddress=lltParkInfo.findViewById(R.id.txtParkAddress);
        mParkSeatInfo=lltParkInfo.findViewById(R.id.txtParkSeatInfo);

        mNavationBtn = (CheckBox) lltParkInfo.findViewById(R.id.go_to_there);

        vLlBottomContent.addView(lltParkInfo);

        /***************** 充电桩详情部分 *****************/
        lltParkInfo1 = inflater.inflate(R.layout.charge_station_detail, vLlBottomContent, false);

        // 图片信息
        chargeImg = (SelectableRoundedImageView) lltParkInfo1.findViewById(R.id.imgParkPhoto);
        // 充电桩名称
        txtParkName1 = (TextView) lltParkInfo1.findViewById(R.id.txtParkName1);
        // 充电费和服务费
        txtDistance1 = (TextView) lltParkInfo1.findViewById(R.id.txtDistance1);
        // 充电桩的数量信息
        charge_num = (TextView) lltParkInfo1.findViewById(R.id.charge_num);
        // 充电桩的位置
        ivAddress = (TextView) lltParkInfo1.findViewById(R.id.ivAddress);
        // 充电桩详情入口
        charge_detail = (RelativeLayout) lltParkInfo1.findViewById(R.id.charge_detail);
        // 电桩地址上面包裹的大的区域控件
        textView2 = (RelativeLayout) lltParkInfo1.findViewById(R.id.textView2);

        vLlBottomContent.addView(lltParkInfo1);

        /***************** 列表部分 *****************/

        listUi = new FindParkToListUi(activity, ((ViewStub) view.findViewById(R.id.vVsAffordableList)).inflate());
        super.listUi = listUi;
        listUi.setInitialization();
        // The list starts hidden; event 12 brings it up through showList.
        listUi.hide();

        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * 事件总线
     */
    @Override
    public void onEventMainThread(AllEvents event) {
        // EventBus calls onEventMainThread on the main thread, so views can be changed directly.
        // Event codes other than 5 and 12 are ignored.
        switch (event.what) {
            // 城市切换
            case 5:
                // For code 5 the payload must be a LatLonPoint, and its coordinates go straight to
                // directQueryParkByRegion.
                LatLonPoint latLonPoint = (LatLonPoint) event.obj;
                directQueryParkByRegion(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                break;
            // 路内停车场切换至可停停车场列表
            case 12:
                showList();// 显示路边列表
                // After the list is shown, event 14 is posted with no payload.
                EventBus.getDefault().post(new AllEvents(14, null));
                break;
        }

    }


    /**
     * This initData wires listeners onto views created in initView, so it must run after initView.
     */
    @Override
    protected void initData() {
        super.initData();

        mapUi.mapFunction.setZooTo(15f);

        // All three bottom panels start hidden, so only the search bar is visible until a marker
        // is clicked.
        lltParkInfo.setVisibility(View.GONE);
        lltParkRoute.setVisibility(View.GONE);

        lltParkInfo1.setVisibility(View.GONE);

        mapUi.mapFunction.setRouteOverListener(new AmapFunction.OnRouteOverListener() {
            @Override
            public void onRouteOver() {
                // While a route is drawn, every park marker and the center marker are hidden.
                // closeActivity shows the center marker again.
                for (Marker marker : mapUi.parkMarkers) {
                    marker.setVisible(false);
                }

                mapUi.mCenterMarker.setVisible(false);

                // The route panel slides in with the shared animationIn, while the park panel and
                // search bar are hidden.
                lltParkRoute.startAnimation(animationIn);
                lltParkRoute.setVisibility(View.VISIBLE);
                lltParkInfo.setVisibility(View.GONE);
                lltSearch.setVisibility(View.GONE);

                AMapLocation currentLoc = LocationFunction.getInstance().getLocation();
                if (mapUi.selPark instanceof ParkModel) {
                    ParkModel park = (ParkModel) mapUi.selPark;
                    // Tool.getShortDistance takes longitude before latitude for both points. The
                    // trailing 1 is passed the same way at every call in this class.
                    txtRouteDistance.setText(Tool.getShortDistance(currentLoc.getLongitude(), currentLoc.getLatitude(), park.getLng(), park.getLat(), 1));
                    txtRouteName.setText(park.getName());

                    // The click re-reads mapUi.selPark, so navigation ends at the selection
                    // current when the button is pressed. Unlike the park panel buttons, this call
                    // passes the extra argument 2 to startNavigation.
                    llRouteNavigation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LocationFunction locationFunction = LocationFunction.getInstance();
                            AmapNavigationFunction.getInstance().startNavigation(new NaviLatLng(locationFunction.getLocation().getLatitude(),locationFunction.getLocation().getLongitude()),new NaviLatLng(((ParkModel)mapUi.selPark).getLat(),((ParkModel)mapUi.selPark).getLng()),2,activity);
                        }
                    });
                }else if(mapUi.selPark instanceof RoadParkModel){
                    // Road-side sections use getLatitude and getLongitude and are named by section
                    // rather than by lot name.
                    RoadParkModel model = (RoadParkModel)mapUi.selPark;
                    txtRouteDistance.setText(Tool.getShortDistance(currentLoc.getLongitude(), currentLoc.getLatitude(), model.getLongitude(), model.getLatitude(), 1));
                    txtRouteName.setText(model.getSectionName());

                    llRouteNavigation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LocationFunction locationFunction = LocationFunction.getInstance();
                            AmapNavigationFunction.getInstance().startNavigation(new NaviLatLng(locationFunction.getLocation().getLatitude(),locationFunction.getLocation().getLongitude()),new NaviLatLng(((RoadParkModel)mapUi.selPark).getLatitude(),((RoadParkModel)mapUi.selPark).getLongitude()),2, activity);
                        }
                    });
                }
            }
        });

        // Any touch on the map closes the park and station panels and restores the search bar,
        // except while a route is drawn, when the route panel has to stay. The filter layout is
        // dismissed in both cases.
        mapUi.mapFunction.getAMapManage().setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (!mapUi.mapFunction.isDrivingRouteOverlay()) {
                    lltSearch.setVisibility(View.VISIBLE);
                    lltParkInfo.setVisibility(View.GONE);
                    lltParkInfo1.setVisibility(View.GONE);
                }
                // 关闭筛选条件窗口
                dismissFilterLayout();
            }
        });
        // Opens the full list screen centred on the last queried point and carries the type code
        // of the last query. Before any query, both coordinates are 0.0 and the code is "0".
        img_map_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ParkListActivity.class);
                intent.putExtra("lat", mLat);
                intent.putExtra("lng", mLng);
                intent.putExtra("is_ptype",is_ptype);
                activity.startActivity(intent);
            }
        });
        // 点击图标
        mapUi.mapFunction.getAMapManage().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // Every path returns true, including after an exception, which tells the map the click
            // is handled so its own marker-click behaviour does not run.
            @Override
            public boolean onMarkerClick(Marker marker) {
                try {
                    Object markerData = marker.getObject();

                    // Markers with no attached data, such as any marker added without setObject,
                    // are ignored but still consumed.
                    if (markerData == null) {
                        return true;
                    }
                    // 点击充电桩标签
                    if (marker.getObject() instanceof ChargingStation) {
                        // The station becomes the shared selection. The park panel buttons check
                        // the type of selPark and do nothing for a station.
                        ChargingStation chargingStation = (ChargingStation) marker.getObject();
                        mapUi.selPark = chargingStation;

                        lltSearch.setVisibility(View.GONE);
                        lltParkInfo1.startAnimation(animationIn);
                        lltParkInfo1.setVisibility(View.VISIBLE);
                        // 充电桩名字
                        txtParkName1.setText(chargingStation.getPileName());
                        // 充电桩费用
                        txtDistance1.setText("充电费" + chargingStation.getAmPr() + "/小时，服务费" + chargingStation.getAmService() + "/小时");
                        // 充电桩中的个数
                        charge_num.setText(chargingStation.getDevices_q_num() + "个");
                        //充电桩位置
                        ivAddress.setText(chargingStation.getAddress());

                        ImageLoader.getInstance().displayImage(chargingStation.getPsImg(), chargeImg, options);
                        // 还原上一个选中的图标，放大当前图标
                        if (oldMarker != null) {
                            // The previously enlarged marker gets back the icon it had before its
                            // own click.
                            oldMarker.setIcon(oldIconMapParkInFNone);
                        }

                        // The clicked marker's first icon is saved before it is replaced, so the
                        // next click can restore it. FlyMarker then draws the enlarged icon, with
                        // the fixed arguments 3, 0 and 0 for stations.
                        oldIconMapParkInFNone = (BitmapDescriptor) marker.getIcons().get(0);
                        oldMarker = marker;
                        FlyMarker flyMarker = new FlyMarker();
                        flyMarker.setData(3, 0, 0, activity);
                        marker.setIcon(flyMarker.getBitmap(true, false));

                        // 点击路内停车场和路外停车场
                    } else {

                        // The station panel is not hidden here. It can stay open beside this
                        // panel, which is why the station buttons check the selection's type.
                        lltParkInfo.startAnimation(animationIn);
                        lltSearch.setVisibility(View.GONE);
                        lltParkInfo.setVisibility(View.VISIBLE);

                        if (markerData instanceof ParkModel) {
                            ParkModel park = (ParkModel) marker.getObject();

                            mapUi.selPark = park;

                            /***************** 停车场名字 *****************/
                            txtParkName.setText(park.getName());

                            /***************** 免费停车时长 *****************/
                            llParkInfo.setVisibility(View.VISIBLE);
                            tag.setVisibility(View.GONE);
                            freeImg.setVisibility(View.VISIBLE);
                            txtFree.setVisibility(View.VISIBLE);
                            txtPayment.setVisibility(View.VISIBLE);
                            lltParkScore.setVisibility(View.VISIBLE);

                            // The appointment flag shows only when appointflag is exactly "1".
                            // Otherwise it is INVISIBLE, so the row keeps its space; road-side
                            // sections use GONE instead.
                            vTvAppointflag.setVisibility("1".equals(park.getAppointflag()) ? View.VISIBLE : View.INVISIBLE);


                            /***************** 停车场评分 *****************/
                            lltParkScore.removeAllViews();

                            // The stars are rebuilt after clearing the old ones. A star at index i
                            // is filled when i is at most score minus 1. A score of 3 fills
                            // indexes 0, 1 and 2 and leaves 3 and 4 empty; a score of 7 fills all
                            // five.
                            for(int i=0;i<5;i++){
                                ImageView image=new ImageView(activity);
                                if(i<=park.getScore()-1){
                                    image.setImageResource(R.drawable.ic_five_star);
                                }else{
                                    image.setImageResource(R.drawable.ic_five_star_normal);
                                }
                                lltParkScore.addView(image);
                            }
                            ICELog.e("ssssssssssssss",""+park.getScore()+"分");
                            // The label caps the score at 5, so 7 reads as 5分 while 3 reads as 3分.
                            tvParkPoint.setText((park.getScore()>5?String.valueOf(5):park.getScore())+"分");

                            /***************** 相关信息 *****************/
                            // 与用户的距离
                            double myLat = 0.0D, myLng = 0.0D;
                            // With no location fix, the own position stays at 0.0, 0.0 and the
                            // distance is measured from there.
                            AMapLocation myLoc = LocationFunction.getInstance().getLocation();
                            if(myLoc != null) {
                                myLat = myLoc.getLatitude();
                                myLng = myLoc.getLongitude();
                            }
                            txtDistance.setText("距我" + Tool.getShortDistance(myLng, myLat, park.getLng(), park.getLat(),1));


                            // Free minutes are built as HTML, with the number in orange and a grey
                            // unit, and parsed with Html.fromHtml.
                            txtFree.setText(Html.fromHtml("<font color=\""+"#ff8800"+"\">"+park.getFreetime()+"</font><font color=\"#999999\">"+"分钟"+"</font>"));

                            // 停车收费
                            if (1 == park.getPtype() && 4 == park.getSubtype()) {
                                // A lot with ptype 1 and subtype 4 reads 免费 whatever its fee
                                // level. Otherwise feelevel "1", "2" or "3" picks the label, and
                                // any other value leaves the text from the previous selection.
                                txtPayment.setText("免费");
                            } else if("1".equals(park.getFeelevel())){
                                txtPayment.setText("便宜");
                            }else if("2".equals(park.getFeelevel())){
                                txtPayment.setText("适中");
                            }else if("3".equals(park.getFeelevel())){
                                txtPayment.setText("偏贵");
                            }


                            // Tool picks the icon from type, subtype and the free and total
                            // counts. The number's background follows it and uses icon_map_surplus
                            // only when the icon is icon_map_surplus_img.
                            int resId = Tool.getShowTypeResource(park.getPtype(), park.getSubtype(), park.getFree_num(), park.getCapacity_num());
                            imgNumberIcon.setBackgroundResource(resId);
                            if (R.drawable.icon_map_surplus_img == resId) {
                                txtNumber.setBackgroundResource(R.drawable.icon_map_surplus);
                            } else {
                                txtNumber.setBackgroundResource(R.drawable.icon_map_kong);
                            }
                            // The free count is coloured by Tool.getParkSpacesColor and followed
                            // by a grey "/total". A free count of -1 shows "-", so -1 of 120 reads
                            // "-/120".
                            txtNumber.setText(Html.fromHtml("<font color=\"" + Tool.getParkSpacesColor(park.getFree_num(), park.getCapacity_num()) + "\">" +
                                    (park.getFree_num() == -1 ? "-" : park.getFree_num()) +
                                    "</font><font color=\"#999999\">/" + park.getCapacity_num() + "</font>"));
                            mParkAddress.setText(park.getAddress());

                            mParkSeatInfo.setText(Html.fromHtml("总车位:"+"<font color=\"#007ac8\">"+park.getCapacity_num()+"个</font>"+" 剩余车位:"+"<font color=\"#007ac8\">"+park.getFree_num()+"个"));


                            // 还原上一个选中的图标，放大当前图标
                            if (oldMarker != null) {
                                // This is the same restore-and-enlarge step as for stations. Here
                                // FlyMarker gets the lot's type and counts, and the second
                                // getBitmap argument is whether logon equals "1".
                                oldMarker.setIcon(oldIconMapParkInFNone);
                            }
                            oldIconMapParkInFNone = (BitmapDescriptor) marker.getIcons().get(0);
                            oldMarker = marker;
                            FlyMarker flyMarker = new FlyMarker();
                            flyMarker.setData(park.getPtype(), park.getFree_num(), park.getCapacity_num(), activity);
                            marker.setIcon(flyMarker.getBitmap(true, "1".equals(park.getLogon())));
                        }else if(markerData instanceof RoadParkModel){
                            // Berth counts arrive as strings. A non-numeric value makes
                            // Integer.parseInt throw, and the catch below only prints it. The
                            // panel is then left partly filled, and the marker icon and selection
                            // highlight stay unchanged.
                            RoadParkModel parkModel = (RoadParkModel) markerData;
                            mapUi.selPark = parkModel;

                            txtParkName.setText(parkModel.getSectionName());

                            // Type 2 and subtype 0 are passed as fixed values for every road-side
                            // section.
                            int resId = Tool.getShowTypeResource(2, 0, Integer.parseInt(parkModel.getEmptyBerth()), Integer.parseInt(parkModel.getTotalBerth()));
                            /*********** 车位信息 **************/
                            txtNumber.setText(Html.fromHtml(    "<font color=\""+ Tool.getParkSpacesColor(Integer.parseInt(parkModel.getEmptyBerth()),Integer.parseInt(parkModel.getTotalBerth())) +"\">"
                                    +("-1".equals(parkModel.getEmptyBerth())?"-":parkModel.getEmptyBerth())
                                    +"</font>"+"<font color=\"#999999\">"+"/"+parkModel.getTotalBerth()+"</font>"));

                            // Uses the same 0.0, 0.0 fallback as lots when there is no fix. Unlike
                            // lots, the text has no 距我 prefix.
                            double myLat = 0.0,myLng = 0.0;
                            AMapLocation myLoc = LocationFunction.getInstance().getLocation();
                            if(myLoc != null) {myLat = myLoc.getLatitude();myLng = myLoc.getLongitude();}

                            txtDistance.setText(Tool.getShortDistance(myLng,myLat, parkModel.getLongitude(), parkModel.getLatitude(),1));


                            /***** 左右信息隐藏 ***/
                            llParkInfo.setVisibility(View.GONE);

                            /***** 收费方式隐藏 *****/
                            txtPayment.setVisibility(View.GONE);

                            /***** 路内停车场标签 *****/
                            tag.setVisibility(View.VISIBLE);

                            /***** 停车场评分隐藏 *****/
                            lltParkScore.setVisibility(View.GONE);

                            /**** 预约功能隐藏     *****/
                            vTvAppointflag.setVisibility(View.GONE);

                            // For sections, tvParkPoint shows a rate instead of a score.
                            // AmapFunction.PtInPolygon tests the section's point against the
                            // polygon in MyApplication.points and picks one of two texts.
                            if(AmapFunction.PtInPolygon(new LatLng(parkModel.getLatitude(),parkModel.getLongitude()),MyApplication.points)){
                                tvParkPoint.setText("首小时3元,其他4元/小时,25元/天");
                            }else {
                                tvParkPoint.setText("2元/小时,8元/天");
                            }
                            imgNumberIcon.setBackgroundResource(resId);
                            if (R.drawable.icon_map_surplus_img == resId) {
                                txtNumber.setBackgroundResource(R.drawable.icon_map_surplus);
                            } else {
                                txtNumber.setBackgroundResource(R.drawable.icon_map_kong);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while filling the panel is only printed, and the click still
                    // counts as handled.
                    e.printStackTrace();
                }
                return true;
            }
        });

        /**
         * 语音播报事件
         * */
        imgSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IflytekTTSFunction.getInstance().listenSound(0);

                IflytekTTSFunction.getInstance().setIflytekTTSListenListener(new IflytekTTSListenListener() {
                    @Override
                    public void listenStatus(int status) {
                    }

                    @Override
                    public void listenResult(String text) {
                        if (!"".equals(text)) {
                            IflytekTTSFunction.getInstance().stopListenSound();
                        }
                    }

                    @Override
                    public void onVolumeChanged(int volume) {
                    }
                });
            }
        });

        /**
         * 搜索栏点击事件
         * */
        textSearch.setOnClickListener(new View.OnClickListener() {
            // Tapping the search text opens the text search screen; no query is passed along.
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, FindParkByScriptActivity.class));
            }
        });

        // The speech icon opens the voice search screen.
        imgSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, FindParkByVoiceActivity.class));
            }
        });

        /**
         * 停车场信息
         * */
        llParkInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentParkInfo = new Intent(activity, ParkInfoActivity.class);
                // Both clicks cast selPark to ParkModel. If the selection is a road-side section
                // or a charging station, the click is ignored.
                if (mapUi.selPark != null && !(mapUi.selPark instanceof ParkModel)) return;
                // With no selection at all, the details screen still opens, but without the park
                // id, code or customer extras.
                ParkModel selPark = (ParkModel) mapUi.selPark;
                if (selPark != null) {
                    intentParkInfo.putExtra(ParkInfoActivity.TAG_PARK_ID, selPark.getId());
                    intentParkInfo.putExtra(ParkInfoActivity.TAG_PARK_CODE, selPark.getPark_code());
                    intentParkInfo.putExtra(ParkInfoActivity.TAG_CUST_ID, selPark.getCust_id());
                }
                activity.startActivity(intentParkInfo);
            }
        });

        // The container inside the park panel opens the same details screen under the same rules
        // as llParkInfo.
        park_info_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentParkInfo = new Intent(activity, ParkInfoActivity.class);
                if (mapUi.selPark != null && !(mapUi.selPark instanceof ParkModel)) return;
                ParkModel selPark = (ParkModel) mapUi.selPark;
                if (selPark != null) {
                    intentParkInfo.putExtra(ParkInfoActivity.TAG_PARK_ID, selPark.getId());
                    intentParkInfo.putExtra(ParkInfoActivity.TAG_PARK_CODE, selPark.getPark_code());
                    intentParkInfo.putExtra(ParkInfoActivity.TAG_CUST_ID, selPark.getCust_id());
                }
                activity.startActivity(intentParkInfo);
            }
        });

        /***
         * 停车场信息 拦截点击事件
         */
        lltParkInfo.setOnTouchListener(new View.OnTouchListener() {
            // Touches inside the panel that no child view takes are consumed here, so they do not
            // pass to the views behind the panel.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;// 拦截点击事件，获取点击事件的所有权
            }
        });

        /**
         * 路线规划
         * */
        llRoute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Needs a location fix. The route runs from the fix to the selected lot or
                        // section, and a station or null selection does nothing.
                        if (LocationFunction.getInstance().getLocation() == null) return;
                        if (mapUi.selPark instanceof ParkModel) {
                            ParkModel parkIn = (ParkModel) mapUi.selPark;
                            // The route starts at the current fix. Without a fix, the click
                            // is ignored above.
                            LatLonPoint startNaviLatLng = new LatLonPoint(LocationFunction.getInstance().getLocation().getLatitude(), LocationFunction.getInstance().getLocation().getLongitude());
                            LatLonPoint endNaviLatLng = new LatLonPoint(parkIn.getLat(), parkIn.getLng());
                            mapUi.mapFunction.searchRoute(startNaviLatLng, endNaviLatLng);
                        }else if(mapUi.selPark instanceof RoadParkModel){
                            RoadParkModel parkModel = (RoadParkModel) mapUi.selPark;
                            LatLonPoint startNaviLatLng = new LatLonPoint(LocationFunction.getInstance().getLocation().getLatitude(), LocationFunction.getInstance().getLocation().getLongitude());
                            LatLonPoint endNaviLatLng = new LatLonPoint(parkModel.getLatitude(), parkModel.getLongitude());
                            mapUi.mapFunction.searchRoute(startNaviLatLng,endNaviLatLng);
                        }
                    }
                }
        );

        /**
         * 导航
         * */
        llNavigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the same guard and targets as route planning, but starts navigation
                        // at once without the extra argument that the route panel passes.
                        if (LocationFunction.getInstance().getLocation() == null) return;
                        if (mapUi.selPark instanceof ParkModel) {
                            ParkModel parkIn = (ParkModel) mapUi.selPark;
                            LocationFunction locationFunction = LocationFunction.getInstance();
                            AmapNavigationFunction.getInstance().startNavigation(new NaviLatLng(locationFunction.getLocation().getLatitude(),locationFunction.getLocation().getLongitude()),new NaviLatLng(parkIn.getLat(),parkIn.getLng()),activity);
                        }else if(mapUi.selPark instanceof RoadParkModel){
                            RoadParkModel parkModel = (RoadParkModel)mapUi.selPark;
                            LocationFunction locationFunction = LocationFunction.getInstance();
                            AmapNavigationFunction.getInstance().startNavigation(new NaviLatLng(locationFunction.getLocation().getLatitude(),locationFunction.getLocation().getLongitude()),new NaviLatLng(parkModel.getLatitude(),parkModel.getLongitude()),activity);
                        }
                    }
                }
        );

        /**
         * 导航
         */
        mNavationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the llNavigation behaviour for the same selection.
                if (LocationFunction.getInstance().getLocation() == null) return;
                if (mapUi.selPark instanceof ParkModel) {
                    ParkModel parkIn = (ParkModel) mapUi.selPark;
                    LocationFunction locationFunction = LocationFunction.getInstance();
                    AmapNavigationFunction.getInstance().startNavigation(new NaviLatLng(locationFunction.getLocation().getLatitude(),locationFunction.getLocation().getLongitude()),new NaviLatLng(parkIn.getLat(),parkIn.getLng()),activity);
                }else if(mapUi.selPark instanceof RoadParkModel){
                    RoadParkModel parkModel = (RoadParkModel)mapUi.selPark;
                    LocationFunction locationFunction = LocationFunction.getInstance();
                    AmapNavigationFunction.getInstance().startNavigation(new NaviLatLng(locationFunction.getLocation().getLatitude(),locationFunction.getLocation().getLongitude()),new NaviLatLng(parkModel.getLatitude(),parkModel.getLongitude()),activity);
                }
            }
        });

        /**
         * 充电桩的导航功能
         */
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The station panel stays shown after another marker is selected, so a selection
                // that is not a station, or a missing fix, is ignored.
                if (!(mapUi.selPark instanceof ChargingStation) || LocationFunction.getInstance().getLocation() == null) return;
                // The station's end point comes from getPileLatitude and getPileLongitude.
                ChargingStation chargingStation = (ChargingStation) mapUi.selPark;
                LocationFunction locationFunction = LocationFunction.getInstance();
                AmapNavigationFunction.getInstance().startNavigation(new NaviLatLng(locationFunction.getLocation().getLatitude(),locationFunction.getLocation().getLongitude()),new NaviLatLng(chargingStation.getPileLatitude(),chargingStation.getPileLongitude()),activity);
            }
        });

        charge_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent chargeDetailActivity = new Intent(activity, ChargeDetailActivity.class);
                // A non-station selection returns before anything starts. A null selection opens
                // the detail screen without the "charg_model" extra.
                if (mapUi.selPark != null && !(mapUi.selPark instanceof ChargingStation)) return;
                ChargingStation selPark = (ChargingStation) mapUi.selPark;
                if (selPark != null) {
                    // The station travels as an Intent extra, so ChargingStation must be
                    // Serializable or Parcelable.
                    chargeDetailActivity.putExtra("charg_model", selPark);
                }
                activity.startActivity(chargeDetailActivity);
            }
        });

        /**
         * 列表筛选事件
         * */
        listUi.setManageTListener(new FindParkToManage.ManageTListener() {
            /**
             * 切换城市
             * */
            @Override
            public void onLocation(int newPosition, double latitude, double longitude) {
                // Zero or negative coordinates count as no position, so the current fix is used
                // instead. With no fix, the switch is dropped before any data is cleared.
                if (latitude <= 0 || longitude <= 0) {
                    AMapLocation aMapLocation = LocationFunction.getInstance().getLocation();
                    if (aMapLocation != null) {
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                    } else {
                        return;
                    }
                }

                // Old data is cleared first, and the stored previous center is set to -1.0 on both
                // axes before the new query.
                clearData();

                mapUi.setOldLat(-1.0);
                mapUi.setOldLng(-1.0);
                queryParksByRegion(latitude, longitude);
            }

            /**
             * 筛选计费方式
             * */
            @Override
            public void onBillingMethod(int billingMethod) {
                // A billing filter works only on what is already loaded. The method is stored on
                // mapUi, the list is reset from the current parks and the map is notified, with no
                // new request.
                mapUi.setBilling_method(billingMethod);
                listUi.setData(parks);
                mapUi.notifyData();
            }

            /**
             * 路内停车场排序方式
             * */
            @Override
            public void onRoadMethod(int methodSelectId) {
                // Sorting of road-side sections is handed to setDataByMethond with the chosen id.
                setDataByMethond(methodSelectId);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // The list UI follows the fragment's resume and pause.
        listUi.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        listUi.onPause();
    }

    /**
     * When a route is drawn, this clears it, calls mapUi.notifyData, shows the center marker,
     * swaps the route panel back for the park panel and returns true. The search bar stays hidden
     * until the next map touch. With no route, or before mapUi and its mapFunction exist, nothing
     * changes and it returns false.
     */
    public boolean closeActivity() {

        if (mapUi != null && mapUi.mapFunction != null
                && mapUi.mapFunction.isDrivingRouteOverlay()) {
            mapUi.mapFunction.clearAllRoute();
            mapUi.notifyData();

            mapUi.mCenterMarker.setVisible(true);

            lltParkRoute.setVisibility(View.GONE);
            lltParkInfo.startAnimation(animationIn);
            lltParkInfo.setVisibility(View.VISIBLE);
            return true;
        } else
            return false;
    }

    @Override
    public boolean isFinish() {
        // Reports true exactly when closeActivity has just cleared a drawn route.
        return closeActivity();
    }

    @Override
    public void onFilterClick(int filterId) {
        // The base class handles the filter first. The list is then rebuilt for the same filter
        // id, if the list exists yet.
        super.onFilterClick(filterId);

        // 刷新列表
        if (listUi != null ){
            listUi.initManageData(filterId);
        }
    }

    @Override
    protected void queryParksByRegion(final double lat, final double lng, String key,
                                      int page) {

        // The query center is kept for the list button. The loading prompt shown next is hidden in
        // mHandler when the station reply arrives.
        mLat = lat;
        mLng = lng;
        activity.showPrompt("加载中...");

        key = "" + roadModels.size();
        // The station query always runs, within the list's current distance, and reports to
        // mHandler.
        ParkFunctionEx.queryChargingStations(lat, lng, listUi.getDistance(), mHandler);
        // mWhichData selects the type code sent to the query: 0 sends "0", 1 sends "2", 2 sends
        // "1". Any other value (3, charging) sends only the station query above.
        if (mWhichData == 0) {
            is_ptype = "0";
            // The other park request arguments are the same in all three branches; only is_ptype
            // differs.
            ParkFunctionEx.queryParksByRegion(activity, lat, lng, listUi.getDistance(), "0", 0, "100",is_ptype, mRequestCallback);
        } else if (mWhichData == 1) {
            is_ptype = "2";
            ParkFunctionEx.queryParksByRegion(activity, lat, lng, listUi.getDistance(), "0", 0, "100",is_ptype, mRequestCallback);
        } else if (mWhichData == 2) {
            is_ptype = "1";
            ParkFunctionEx.queryParksByRegion(activity, lat, lng, listUi.getDistance(), "0", 0, "100",is_ptype, mRequestCallback);
        }

    }


    /**
     * Center of the last region query and the type code last sent, both read by the list button.
     */
    private double mLat = 0.0;
    private double mLng = 0.0;
    private String is_ptype = "0";
    /**
     * These two fields remember the enlarged marker and its original icon for station and park
     * clicks alike. Both are null until the first click.
     */
    private Marker oldMarker=null;
    private BitmapDescriptor oldIconMapParkInFNone=null;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. The
     * prompt is hidden for every message, including codes other than the two handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            activity.hidePrompt();
            switch (msg.what) {
                // 请求充电桩信息失败
                case 9012:
                    Toast.makeText(activity, "获取充电桩失败!", Toast.LENGTH_SHORT).show();
                    break;
                // 请求充电桩成功
                case 9011:
                    // On success, the station list from model.getData().getStations() is passed to
                    // addChargeStation to be drawn.
                    ChargingStationsModel model = (ChargingStationsModel) msg.obj;
                    List<ChargingStation> chargingStations = model.getData().getStations();
                    addChargeStation(chargingStations);
                    break;
            }
        }
    };
}

/*
 * Starts AMap route planning between the given points and turns the navigation SDK's callbacks
 * into spoken prompts and a screen change. A caller gets the shared instance, may set the emulator
 * flag, and then calls a startNavigation overload. Every overload ends in the list-based one,
 * which stores the context, registers this object as the SDK listener, requests a route and shows
 * a progress dialog. On success the SDK callback closes the dialog and opens
 * AMapNavigationActivity. On failure it closes the dialog and speaks an error, and later route
 * events are spoken through the shared IflytekTTSFunction.
 */
package com.lanlatro.epark.wuzhong.libs.navigation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.lanlatro.epark.wuzhong.libs.tts.IflytekTTSFunction;
import com.lanlatro.epark.wuzhong.ui.park.AMapNavigationActivity;

import java.util.ArrayList;
import java.util.List;

public class AmapNavigationFunction implements AMapNaviListener, AMapNaviViewListener {

    private static AmapNavigationFunction amapNavigationFunction = null;

    /**
     * Creates the single instance on the first call and returns the same object after that, so
     * every caller shares the context, the dialog and the emulator flag.
     */
    public static AmapNavigationFunction getInstance() {
        if (amapNavigationFunction == null) {
            amapNavigationFunction = new AmapNavigationFunction();
        }
        return amapNavigationFunction;
    }

    /**
     * Speech player used by every callback that announces something; it is fetched once, in the
     * constructor.
     */
    private IflytekTTSFunction ttsFunciton;
    /**
     * Replaced on each startNavigation call, so the route callbacks dismiss whichever dialog was
     * created last.
     */
    private ProgressDialog mRouteCalculatorProgressDialog;
    /**
     * Passed to the navigation screen as "isemulator"; it keeps its last set value across
     * navigations because nothing here resets it.
     */
    private boolean isEmulator = false;
    /**
     * Kept from the latest startNavigation call so that onCalculateRouteSuccess can start the
     * navigation activity.
     */
    private Context context;

    private AmapNavigationFunction() {
        ttsFunciton = IflytekTTSFunction.getInstance();
    }

    /**
     * @param startList  起点
     * @param endList    终点
     * @param mCalMethod 计算方式
     * @param context    上下文
     */
    public void startNavigation(List<NaviLatLng> startList, List<NaviLatLng> endList, int mCalMethod, Context context) {
        this.context = context;
        mRouteCalculatorProgressDialog = new ProgressDialog(context);
        mRouteCalculatorProgressDialog.setCancelable(true);
        // Registering before the calculation starts makes the route-result callbacks below reach
        // this instance.
        AMapNavi.getInstance(context).setAMapNaviListener(this);
        // Method 1 plans a driving route over the whole lists. Method 2 plans a walking route from
        // only the first start point to the first end point, and an empty list there throws
        // IndexOutOfBoundsException. Any other value requests no route.
        if (mCalMethod == 1)
            AMapNavi.getInstance(context).calculateDriveRoute(startList, endList, null, 0);
        else if (mCalMethod == 2)
            AMapNavi.getInstance(context).calculateWalkRoute(startList.get(0), endList.get(0));
        mRouteCalculatorProgressDialog.show();
    }

    /**
     * @param start   起点
     * @param end     终点
     * @param context 上下文
     */
    public void startNavigation(NaviLatLng start, NaviLatLng end, Context context) {
        // Wraps each single point into a one-element list and always asks for a driving route
        // (method 1).
        List<NaviLatLng> startList = new ArrayList<>();
        List<NaviLatLng> endList = new ArrayList<>();
        startList.add(start);
        endList.add(end);
        this.startNavigation(startList, endList, 1, context);
    }

    /**
     * @param start   起点
     * @param end     终点
     * @param context 上下文
     */
    public void startNavigation(NaviLatLng start, NaviLatLng end, int mCalMethod, Activity context) {
        // Wraps the points the same way, but the caller picks the method: 1 for driving or 2 for
        // walking.
        List<NaviLatLng> startList = new ArrayList<>();
        List<NaviLatLng> endList = new ArrayList<>();
        startList.add(start);
        endList.add(end);
        this.startNavigation(startList, endList, mCalMethod, context);
    }

    public void setEmulator(boolean emulator) {
        this.isEmulator = emulator;
    }

    @Override
    public void onArriveDestination() {
        ttsFunciton.playerSound("到达目的地。");
    }

    /**
     * Callbacks with empty bodies are required by the two listener interfaces and do nothing here.
     */
    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ids) {

    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        ttsFunciton.playerSound("路径计算失败，请检查网络或输入参数。");
        // Closing the dialog here, as well as on success, ends the waiting state when planning
        // fails.
        mRouteCalculatorProgressDialog.dismiss();
    }

    @Override
    public void onCalculateRouteSuccess() {
        mRouteCalculatorProgressDialog.dismiss();
        // Uses the context from the latest startNavigation call. REORDER_TO_FRONT brings a
        // navigation activity that is already running to the front instead of stacking a second
        // copy. The extras pass activityindex 2 and the emulator flag to that screen.
        Intent intent = new Intent(context, AMapNavigationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle bundle = new Bundle();
        bundle.putInt("activityindex", 2);
        bundle.putBoolean("isemulator", isEmulator);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onEndEmulatorNavi() {
        // 停止导航
        ttsFunciton.playerSound("导航结束。");
    }

    @Override
    public void onGetNavigationText(int type, String s2) {
        // 播报导航文字
        ttsFunciton.playerSound(s2 + "。");
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    @Deprecated
    public void OnUpdateTrafficFacility(TrafficFacilityInfo arg0) {

    }

    @Override
    @Deprecated
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

        ttsFunciton.playerSound("前方路线拥堵，路线重新规划。");
    }

    @Override
    public void onReCalculateRouteForYaw() {

        ttsFunciton.playerSound("您已偏航。");
    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviCancel() {

    }

    /**
     * Returns false for every back click, with no other action.
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    /**
     * Traffic status updates are ignored, like the other empty callbacks.
     */
    @Override
    public void onTrafficStatusUpdate() {

    }
}

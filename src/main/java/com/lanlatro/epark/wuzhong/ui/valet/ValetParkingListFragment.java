/*
 * Lists valet parking sites near the user's last known location and carries the user from picking
 * a site to placing an order. initData fills the shared models list from a site query and then
 * wires the row and confirm callbacks. Both callbacks record selectPosition, which later
 * asynchronous steps read to know which site is in play. Confirming checks the straight-line
 * distance against the site's service range, then offers the member's cars, loaded through
 * mHandler, in an action sheet. An order placed from that sheet, or returned by the detail screen,
 * reaches the success listener as an unfinished order.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.ValetParkingListAdapter;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.navigation.AmapNavigationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingListModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingUnfinishOrderModel;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.BandCarActivity;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 代泊点列表
 */
@SuppressLint("NewApi")
public class ValetParkingListFragment extends BaseFragment {
    private ListView lvValetParking;
    /**
     * Backing list for the adapter; it is filled by the site query and indexed both by row
     * positions and by selectPosition.
     */
    private List<ValetParkingListModel> models = new ArrayList<ValetParkingListModel>();
    private ValetParkingListAdapter adapter;
    /**
     * Cached cars of the member; when this is null or empty they are fetched again, and choosing
     * to add a car clears it so a fresh list is loaded on the next confirm.
     */
    private List<CarModel> cars;
    /**
     * Row of the site last tapped or confirmed; placeOrderSuccess and the car sheet read it after
     * their requests return.
     */
    private int selectPosition;
    /**
     * May stay null, in which case a placed order is not passed on.
     */
    private OnValetParkSuccessListener mSuccessListener;

    public void setOnSuccessListener(OnValetParkSuccessListener mSuccessListener) {
        this.mSuccessListener = mSuccessListener;
    }

    public interface OnValetParkSuccessListener {
        void onSuccess(ValetParkingUnfinishOrderModel unfinishOrder);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_valet_parking_list, container, false);
        lvValetParking = (ListView) view.findViewById(R.id.lvValetParking);
        isVisible = true;
        return view;
    }

    /**
     * Handles the detail screen started with request code 0 from a row tap; on RESULT_OK its
     * order_id extra goes through the same path as an order placed here, using the site at
     * selectPosition.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            String order_id = data.getStringExtra("order_id");
            placeOrderSuccess(order_id);
        }
    }

    /**
     * Called at the end of initData because the confirm hook needs the adapter created there.
     */
    private void initListeners() {
        lvValetParking.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before launching so an order returned through onActivityResult is matched
                // to this row.
                selectPosition = position;
                Intent intent = new Intent(activity, ValetParkingDetailActivity.class);
                intent.putExtra("site_code", models.get(position).getSite_code());
                intent.putExtra("distance", models.get(position).getService_range());
                startActivityForResult(intent, 0);
            }
        });
        adapter.setComfirmInterface(new ValetParkingListAdapter.ComfirmInterface() {

            @Override
            public void comfirm(final int position) {
                selectPosition = position;
                AMapLocation lastLocation = LocationFunction.getInstance().getLocation();
                LatLng myLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                // Site coordinates arrive as whole micro-degrees, so dividing by 1E06 gives
                // degrees; for example "31500000" becomes 31.5.
                LatLng vavletLatLng = new LatLng(Double.parseDouble(models.get(position).getLat()) / 1E06,
                        Double.parseDouble(models.get(position).getLng()) / 1E06);
                // The site's service range is the allowed radius in metres.
                int calculateLineDistance = Integer.parseInt(models.get(position).getService_range());
                float distance = AMapUtils.calculateLineDistance(myLatLng, vavletLatLng);
                // Example: a range of "500" with a distance of 620.4 metres shows the navigation
                // prompt, while 480.0 goes on to car selection.
                if (distance > calculateLineDistance) {
                    new ValetParkingCancelDialog(activity).builder().setTitle("导航提示")
                            .setMsg("亲，您距离代泊点较远，请行驶到代泊点附近再呼叫代泊员.").setButtonMsg("立即导航")
                            .setNegativeButton(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Reads the location again at tap time, so navigation starts
                                    // from where the user is then rather than from the point used
                                    // for the distance check.
                                    AmapNavigationFunction.getInstance().startNavigation(
                                            new NaviLatLng(LocationFunction.getInstance().getLocation()
                                                    .getLatitude(), LocationFunction.getInstance().getLocation()
                                                    .getLongitude()), new NaviLatLng(Double.parseDouble(models.get(
                                            position).getLat())
                                            / 1E06, Double.parseDouble(models.get(position).getLng())
                                            / 1E06), activity);

                                }
                            }).show();
                } else {
                    queryCarInfos();
                }
            }
        });
    }

    /**
     * Rows appear only after the callback appends the query result to models, so the list starts
     * empty while the prompt is shown.
     */
    @Override
    protected void initData() {
        adapter = new ValetParkingListAdapter(activity, models);
        lvValetParking.setAdapter(adapter);

        activity.showPrompt("加载中");
        AMapLocation lastLocation = LocationFunction.getInstance().getLocation();
        // Coordinates are sent as whole micro-degrees, for example latitude 31.5 gives "31500000";
        // the cast drops any digits beyond six decimals.
        String lng = (int) (lastLocation.getLongitude() * 1E06) + "";
        String lat = (int) (lastLocation.getLatitude() * 1E06) + "";

        UserAssetsFunction.queryTakeParkSiteList(activity, "5000000", lng + "", lat + "", "3", "0", (1000 * 1) + "",
                new RequestCallback() {
                    @Override
                    public void onResult(boolean result, Object obj, int flag) {
                        if (result) {
                            activity.hidePrompt();
                            models.addAll((List<ValetParkingListModel>) obj);
                            adapter.notifyDataSetChanged();
                        } else {
                            activity.hidePrompt();
                            Toast.makeText(activity, obj.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        initListeners();
    }

    /**
     * Dispatches request results by msg.what: 3001 carries a car list, 4021 an order id and 1 a
     * failure text, while 0 and 2 show fixed messages; each handled code first hides the loading
     * prompt.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 3001: {
                    activity.hidePrompt();
                    cars = (List<CarModel>) msg.obj;
                    showSeletedCarNumDialog();
                    break;
                }
                case 0: {
                    activity.hidePrompt();
                    Toast.makeText(activity,
                            getResources().getString(R.string.text_service_error),
                            0).show();
                    break;
                }
                case 2: {
                    activity.hidePrompt();
                    Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 1: {
                    activity.hidePrompt();
                    String failInfo = (String) msg.obj;
                    Toast.makeText(activity, failInfo, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 4021: {
                    activity.hidePrompt();
                    Toast.makeText(activity, "下单成功", Toast.LENGTH_SHORT).show();
                    String id = (String) msg.obj;
                    placeOrderSuccess(id);
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Combines the fee, photo, name and description of the site at selectPosition with the new
     * order id; models must still hold that row.
     */
    private void placeOrderSuccess(String id) {
        ValetParkingListModel listModel = models.get(selectPosition);
        ValetParkingUnfinishOrderModel unfinishOrder = new ValetParkingUnfinishOrderModel();
        unfinishOrder.setFeeHour(listModel.getFeehour());
        unfinishOrder.setFeeSrv(listModel.getFeesrv());
        unfinishOrder.setPhotokey(listModel.getPhotokey());
        unfinishOrder.setSiteName(listModel.getSite_name());
        unfinishOrder.setFeeDesc(listModel.getFeedesc());
        unfinishOrder.setId(id);
        if (mSuccessListener != null) {
            mSuccessListener.onSuccess(unfinishOrder);
        }
    }

    /**
     * 查询绑定车辆信息
     */
    private void queryCarInfos() {
        // Reuses the cached cars when present; otherwise it shows a prompt and the answer arrives
        // in mHandler as message 3001.
        if (cars == null || cars.size() <= 0) {
            activity.showPrompt("加载中...");
            UserAssetsFunction.queryCarInfos(Cache.getUser().getMemberId() + "", mHandler);
        } else {
            showSeletedCarNumDialog();
        }
    }

    /**
     * 显示选择车牌号的dialog
     */
    private void showSeletedCarNumDialog() {
        // The car list can arrive after the activity has gone, so no dialog is built in that case.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActionSheetDialog dialog = new ActionSheetDialog(activity).builder();
        dialog.setTitle(activity.getResources().getString(R.string.dialog_title_sel_car_num)).setCancelable(false)
                .setCanceledOnTouchOutside(true);
        // The add-car entry is always added first, so the sheet has at least one item even with no
        // cars.
        dialog.addSheetItem(activity.getResources().getString(R.string.add_car), ActionSheetDialog.SheetItemColor.Red,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (cars != null) {
                            // Emptying the cache makes the next confirm fetch cars again, so a car
                            // bound on the next screen shows up.
                            cars.clear();
                        }
                        Intent intentCar = new Intent(activity, BandCarActivity.class);
                        startActivity(intentCar);
                    }
                });
        if (cars != null && cars.size() > 0) {
            for (int i = 0; i < cars.size(); i++) {
                // Each entry keeps its own car id in a final local, since its listener runs later
                // and cannot use the loop index.
                final String st = cars.get(i).getCar_id();
                dialog.addSheetItem(st, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        activity.showPrompt("加载中...");
                        // The outcome comes back to mHandler, where 4021 carries the new order id.
                        UserAssetsFunction.addParkToPlaceOrder(Cache.getUser().getMemberId(),
                                models.get(selectPosition).getSite_code(), st, mHandler);
                    }
                });
            }
        }
        dialog.show();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }
}

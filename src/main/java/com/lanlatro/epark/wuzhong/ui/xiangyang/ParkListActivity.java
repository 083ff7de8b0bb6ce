/*
 * Shows parking lots around a search point in a pull-to-refresh list, and opens a detail screen or
 * starts navigation when an entry is picked. The starting coordinates and the road-type filter
 * come from the launching intent; a zero coordinate is replaced by the current fix from the
 * location singleton. Each query (resume, pull-down, distance change, road-type change) goes
 * through ParkFunctionEx.queryParksByRegion with the shared mRequestCallback, which caches the raw
 * result in models and gives the adapter a filtered copy. Billing-method changes only re-filter
 * models locally. onResume reads manage, so the filter view must be built in initView before the
 * first resume.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.navigation.AmapNavigationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.BaseParkModel;
import com.lanlatro.epark.wuzhong.model.ChargingStation;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.ChargeDetailActivity;
import com.lanlatro.epark.wuzhong.ui.park.FindParkListToManage;
import com.lanlatro.epark.wuzhong.ui.park.ParkInfoActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.ParkAdapterXy1;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近停车场
 * 
 */
public class ParkListActivity extends BaseActivity implements ParkAdapterXy1.OnItemClickListener {

	protected static final String TAG = "ParkListActivity";

	private BaseTitle mTitle;
	private List<ParkModel> models;

	/**
	 * Page size, sent as text. Every query asks for page 1 with up to 100 entries, and pull-up
	 * does nothing, so no later pages are ever loaded.
	 */
	private final String MAX_COUNTS = "100";

	private PullToRefreshListView vPtrlvListCarPark;
	private ListView lstCarPark;
	private ParkAdapterXy1 mAdapter;
	private FrameLayout lltParkToList;
	
	public FindParkListToManage manage;

	/**
	 * Search centre. Zero means unknown, and is filled from the device location when a fix exists.
	 */
	private double mLat, mLng;
	
	/**
	 * Road-type filter from the caller as a decimal string, parsed into manage in initData.
	 */
	private String is_ptype ;
	
	@Override
	protected void setContentView() {
		mTitle = new BaseTitle(this, true);
		setLayoutId(R.layout.activity_find_park);
	}

	@Override
	public void onResume() {
		super.onResume();
		this.showPrompt("");
		LocationFunction locationFunction = LocationFunction.getInstance();
		// Only fills a missing coordinate. A centre from the intent or an earlier fix is kept, so
		// coming back to the screen re-queries the same area.
		if ((mLng == 0 || mLat == 0) && locationFunction != null && locationFunction.getLocation() != null) {
			mLat = locationFunction.getLocation().getLatitude();
			mLng = locationFunction.getLocation().getLongitude();
		}
		Log.d("zhaowei", "5");
		// Passes the centre, the radius from the filter view, "0", page 1, the page size and the
		// current road type as text. The result arrives in mRequestCallback.
		ParkFunctionEx.queryParksByRegion(this, mLat, mLng, manage.getDistance(), "0", 1, MAX_COUNTS,
				manage.getRoad_method() + "", mRequestCallback);
	}

	@Override
	protected void initData(Bundle arg0) {

	}

	@Override
	protected void initView() {
		// All views are built here; the inherited initData(Bundle) stays empty.
		initData();
	}

	private void initData() {
		ViewStub filter = (ViewStub) findViewById(R.id.vVsAffordableList);
		manage = new FindParkListToManage(this, filter.inflate());
		manage.setInitialization();
		mTitle.setInitialization();
		mTitle.getTxtTitle().setText("停车场列表");
		
		Intent it = getIntent();
		mLat = it.getDoubleExtra("lat", 0);
		mLng = it.getDoubleExtra("lng", 0);
		is_ptype = it.getStringExtra("is_ptype");
		// Set before any query so that the first onResume request and the local filtering both use
		// the caller's road type.
		manage.setRoad_method(Integer.parseInt(is_ptype));

		lltParkToList = (FrameLayout) findViewById(R.id.lltParkToList);
		vPtrlvListCarPark = (PullToRefreshListView) findViewById(R.id.lstCarPark);
		lstCarPark = vPtrlvListCarPark.getRefreshableView();
		mAdapter = new ParkAdapterXy1();
		lstCarPark.setAdapter(mAdapter);
		mAdapter.setmListener(this);
		lstCarPark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				final int _count = mAdapter.getCount();
				// ListView positions count header rows, so they are shifted to adapter indexes.
				// For example, with one header a click at 1 becomes item 0; anything out of range
				// is ignored.
				i = i - lstCarPark.getHeaderViewsCount();
				if (i < 0 || i >= _count) {
					return;
				}
				BaseParkModel baseModel = (BaseParkModel) mAdapter.getItem(i);
				// The adapter can hold parks or charging stations, and each opens its own detail
				// screen. Other types are ignored.
				if (baseModel instanceof ParkModel) {
					final ParkModel model = (ParkModel) baseModel;
					Intent intent = new Intent(ParkListActivity.this, ParkInfoActivity.class);
					intent.putExtra(ParkInfoActivity.TAG_PARK_ID, model.getId());
					intent.putExtra(ParkInfoActivity.TAG_PARK_CODE, model.getPark_code());
					intent.putExtra(ParkInfoActivity.TAG_CUST_ID, model.getCust_id());
					startActivity(intent);
				} else if (baseModel instanceof ChargingStation) {
					ChargingStation obj = (ChargingStation) baseModel;
					Intent intent = new Intent(ParkListActivity.this, ChargeDetailActivity.class);
					intent.putExtra("charg_model", obj);
					startActivity(intent);
				}

			}
		});

		vPtrlvListCarPark.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Unlike onResume, this reads the location without checking the location singleton
				// for null.
				if(mLat == 0 || mLng == 0){
					AMapLocation location = LocationFunction.getInstance().getLocation();
					if(location != null){
						mLat = location.getLatitude();
						mLng = location.getLongitude();
					}
				}
				// Cleared before re-querying so old rows do not stay visible while the request
				// runs.
				mAdapter.clearData();
				Log.d("zhaowei", "1");
				ParkFunctionEx.queryParksByRegion(ParkListActivity.this, mLat, mLng, manage.getDistance(), "0", 1,
						MAX_COUNTS, manage.getRoad_method()+"", mRequestCallback);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}
		});

		manage.setManageTListener(new FindParkListToManage.ManageTListener() {
			@Override
			public void onLocation(final int position, double lat, double lng) {
				// Here position is used as the search radius. Non-positive coordinates fall back
				// to the device fix, or the query is skipped if there is none; after that, a known
				// centre overrides both. For example, mLat=31.3 and mLng=0 sends lat 31.3 and lng
				// 0.
				if(lat <= 0 || lng <= 0){
					AMapLocation location = LocationFunction.getInstance().getLocation();
					if(location == null)
						return;
					lat = location.getLatitude();
					lng = location.getLongitude();
				}
				if(mLat != 0 || mLng != 0){
					lat = mLat;
					lng = mLng;
				}
				mAdapter.clearData();
				Log.d("zhaowei", "2");
				ParkFunctionEx.queryParksByRegion(ParkListActivity.this, lat, lng, position, "0", 1, MAX_COUNTS,
						manage.getRoad_method()+"", mRequestCallback);
			}

			@Override
			public void onBillingMethod(int position) {
				Log.d("zhaowei", "3");
				// Re-filters the cached list without a request. Before the first result models is
				// null, which yields an empty list.
				mAdapter.setDatas(getDisplayParks(models));
			}

			@Override
			public void onRoadMethod(int position) {
				Log.d("zhaowei", "4");
				// Shows the cached list filtered by the new road type at once, then asks the
				// server for data of that type.
				mAdapter.setDatas(getDisplayParks(models));
				LocationFunction locationFunction = LocationFunction.getInstance();
				if ((mLng == 0 || mLat == 0) && locationFunction != null && locationFunction.getLocation() != null) {
					mLat = locationFunction.getLocation().getLatitude();
					mLng = locationFunction.getLocation().getLongitude();
				}
				ParkFunctionEx.queryParksByRegion(ParkListActivity.this, mLat, mLng, manage.getDistance(), "0", 1,
						MAX_COUNTS, manage.getRoad_method()+"", mRequestCallback);
			}

		});
	}
	

	/**
	 * 接口响应回调
	 */
	protected RequestCallback mRequestCallback = new RequestCallback() {
		@Override
		public void onResult(boolean result, Object obj, int flag) {
			// Runs for success and failure alike, so the refresh spinner and the prompt never stay
			// up.
			vPtrlvListCarPark.onRefreshComplete();
			hidePrompt();
			if (result) {
				// On success obj is the park list; on failure it is a message string shown as a
				// toast.
				models = (List<ParkModel>) obj;
				for (ParkModel parkModel : models) {
					parkModel.setParkType(0);
				}
				Log.d("zhaowei", "6");
				mAdapter.setDatas(getDisplayParks(models));
			} else {
				String result1 = (String) obj;
				Toast.makeText(ParkListActivity.this, result1, Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	public void onEventMainThread(AllEvents event) {
		
	}

	@Override
	public void onItemClick(int position) {
		// Navigation callback. It routes from the current device fix to the park's coordinates and
		// does nothing without a fix. The cast holds because getDisplayParks only ever gives the
		// adapter ParkModel entries.
		ParkModel parkModel = (ParkModel) mAdapter.getItem(position);
		LocationFunction locationFunction = LocationFunction.getInstance();
		if (locationFunction.getLocation() == null) {
			return;
		}
		AmapNavigationFunction.getInstance().startNavigation(
				new NaviLatLng(locationFunction.getLocation().getLatitude(), locationFunction.getLocation()
						.getLongitude()), new NaviLatLng(parkModel.getLat(), parkModel.getLng()), this);
	}

	/**
	 * Two-stage filter: first CommUtils.isParkingDisplay with the current billing method, then the
	 * road type. It always returns a new list, and null input gives an empty one.
	 */
	private List<ParkModel> getDisplayParks(List<ParkModel> list) {
		List<ParkModel> listTemp = new ArrayList<ParkModel>();
		if (list != null) {
			for (ParkModel model : list) {
				if (CommUtils.isParkingDisplay(model, manage.getBilling_method())) {
					listTemp.add(model);
				}
			}
		}
		listTemp = getDisplayParks(listTemp, manage.getRoad_method());
		return listTemp;
	}

	/**
	 * roadType 0 keeps everything; any other value keeps only parks whose ptype equals it, so
	 * roadType 2 keeps only ptype 2.
	 */
	private List<ParkModel> getDisplayParks(List<ParkModel> models, int roadType) {
		List<ParkModel> parks = new ArrayList<ParkModel>();
		if (models != null) {
			for (ParkModel parkInfo : models) {
				if (roadType == 0) {
					parks.add(parkInfo);
				} else if (parkInfo.getPtype() == roadType) {
					parks.add(parkInfo);
				}
			}
		}
		return parks;
	}
}

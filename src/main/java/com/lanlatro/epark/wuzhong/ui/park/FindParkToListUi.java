/*
 * Shows the results of a parking search as a pull-to-refresh list, filtered by the billing choice
 * held in a FindParkToManage instance. The constructor creates that manager over the same activity
 * and root view. setInitialization must run before any other call: it sets up the manager's filter
 * drawers first, then looks up the list views and attaches the loading-more footer and the
 * adapter. Incoming model lists pass through getDisplayParks, which reads the manager's current
 * billing id, so a filter change only affects lists delivered afterwards. Tapping a row opens a
 * detail screen chosen by the row's model type.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.ParkAdapter;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.BaseParkModel;
import com.lanlatro.epark.wuzhong.model.ChargingStation;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.RoadParkModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.ChargeDetailActivity;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ice.debug.ICELog;

import java.util.ArrayList;
import java.util.List;

public class FindParkToListUi extends ParkToListUi
{
	/**
	 * Public so callers can reach the filter state directly. It is created in the constructor, so
	 * it is never null after construction, though its views exist only after setInitialization.
	 */
	public FindParkToManage manage;
	private BaseActivity activity;

	private View vLlLoadingMore;
	private ParkAdapter parkAdapter;
	private FrameLayout lltParkToList;
	private PullToRefreshListView vPtrlvListCarPark;
	private ListView lstCarPark;
	private View view;
	private RequestCallback mRequestCallback;

	public FindParkToListUi(BaseActivity activity)
	{
		this(activity, null);
	}

	/**
	 * A null view is passed on unchanged to the manager and to every CommUtils.findViewById call,
	 * alongside the activity.
	 */
	public FindParkToListUi(BaseActivity activity, View view)
	{
		this.activity = activity;
		this.view = view;
		this.manage = new FindParkToManage(this.activity, view);

	}

	/**
	 * Only marks the matching road-type radio in the manager's model list. It fails if called
	 * before setInitialization, because that list is built there.
	 */
	public void initManageData(final int method) {
		if (this.manage != null) {
			this.manage.setDataByMethod(method);
		}
	}

	@Override
	public void setInitialization()
	{
		// The manager goes first so its drawers are attached before the list views are looked up.
		// initData then depends on lstCarPark, which initView sets.
		this.manage.setInitialization();
		initView();
		initData();
	}

	public void setManageTListener(FindParkToManage.ManageTListener mTListener)
	{
		this.manage.setManageTListener(mTListener);
	}

	/**
	 * 初始化View
	 */
	private void initView()
	{
		lltParkToList = (FrameLayout) CommUtils.findViewById(activity, view, R.id.lltParkToList);
		vPtrlvListCarPark = (PullToRefreshListView) CommUtils.findViewById(activity, view, R.id.lstCarPark);
		// Clicks, the adapter and the footer go to the inner ListView; the pull-to-refresh wrapper
		// is kept only for its loading-layout labels.
		lstCarPark = vPtrlvListCarPark.getRefreshableView();
	}

	/**
	 * 初始化数据
	 */
	private void initData()
	{
		mRefreshType = 2;

		View loadingMoreView = LayoutInflater.from(this.activity).inflate(R.layout.loading_more, this.lstCarPark, false);
		vLlLoadingMore = loadingMoreView.findViewById(R.id.vLlLoadingMore);
		// The footer is added before setAdapter, and setLoadingMoreVisibility later toggles only
		// its inner vLlLoadingMore.
		this.lstCarPark.addFooterView(loadingMoreView);
		this.parkAdapter = new ParkAdapter(this.activity, null);
		this.lstCarPark.setAdapter(parkAdapter);
		this.lstCarPark.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int itemCount = parkAdapter.getCount();
				// ListView positions count header rows, so they are shifted to adapter indexes.
				// The footer's position maps to itemCount and fails the range check, so tapping it
				// does nothing. Example with one header and three items: position 1 gives item 0,
				// and position 4 (the footer) gives 3 and is ignored.
				int newPos = position - lstCarPark.getHeaderViewsCount();
				if (newPos >= 0 && newPos < itemCount) {
					BaseParkModel parkModel = parkAdapter.getItem(newPos);
					if (parkModel instanceof ParkModel) {
						ParkModel mPark = (ParkModel) parkModel;
						Intent intent = new Intent(activity, ParkInfoActivity.class);
						intent.putExtra(ParkInfoActivity.TAG_PARK_ID, mPark.getId());
						intent.putExtra(ParkInfoActivity.TAG_PARK_CODE, mPark.getPark_code());
						intent.putExtra(ParkInfoActivity.TAG_CUST_ID, mPark.getCust_id());
						activity.startActivity(intent);
					} else if (parkModel instanceof ChargingStation) {
						ChargingStation stationModel = (ChargingStation) parkModel;
						Intent intent = new Intent(activity, ChargeDetailActivity.class);
						intent.putExtra("charg_model", stationModel);
						activity.startActivity(intent);
					}
				}
			}
		});

		// 清除上下拉的文字和图标
		ILoadingLayout proxyLayout = vPtrlvListCarPark.getLoadingLayoutProxy();
		// Nulling every label and the drawable leaves the pull header with no text or icon.
		proxyLayout.setLastUpdatedLabel(null);
		proxyLayout.setLoadingDrawable(null);
		proxyLayout.setPullLabel(null);
		proxyLayout.setRefreshingLabel(null);
		proxyLayout.setReleaseLabel(null);
	}

	@Override
	public void hide()
	{
		this.lltParkToList.setVisibility(View.GONE);
	}

	/**
	 * Builds a new list, so the caller's list is not changed. ParkModel rows are kept when
	 * CommUtils.isParkingDisplay accepts them for the manager's billing id. RoadParkModel rows are
	 * dropped only for billing id 2. ChargingStation rows are always kept, and any other subtype
	 * is dropped. A null parkModels throws at the loop.
	 */
	private List<BaseParkModel> getDisplayParks(List<BaseParkModel> parkModels){
		List<BaseParkModel> displayParks = new ArrayList<>();
		if(displayParks != null){
			for (BaseParkModel baseParkModel : parkModels) {
				if(baseParkModel instanceof ParkModel){
					ParkModel parkModel = (ParkModel) baseParkModel;
					if(CommUtils.isParkingDisplay(parkModel, manage.getBilling_method())){
						displayParks.add(parkModel);
					}
				}else if(baseParkModel instanceof RoadParkModel){
					RoadParkModel parkModel = (RoadParkModel) baseParkModel;
					if(manage.getBilling_method() != 2){
						displayParks.add(parkModel);
					}
				}else if(baseParkModel instanceof  ChargingStation){
					ChargingStation station = (ChargingStation)baseParkModel;
					displayParks.add(station);
				}
			}
		}
		return  displayParks;
	}

	@Override
	public void setData(List<BaseParkModel> parkModels)
	{
		// addData replaces the rows already shown with this batch.
		this.parkAdapter.addData(getDisplayParks(parkModels));
		this.parkAdapter.notifyDataSetChanged();
	}

	@Override
	public void addData(List<BaseParkModel> parkModels)
	{
		// Filtering uses the billing id at the moment of the call; the logging below walks the
		// unfiltered input.
		this.parkAdapter.addData(getDisplayParks(parkModels));
		for (BaseParkModel baseParkModel : parkModels) {
			if(baseParkModel instanceof ParkModel){
				ParkModel parkModel = (ParkModel) baseParkModel;
				ICELog.e("jsm", parkModel.toString());
			}else if(baseParkModel instanceof RoadParkModel){
				RoadParkModel parkModel = (RoadParkModel) baseParkModel;
				ICELog.e("jsm", parkModel.toString());
			}
		}

		this.parkAdapter.notifyDataSetChanged();
	}

	public void onResume()
	{
		this.manage.onResume();
	}

	public void onPause()
	{
		this.manage.onPause();
	}

	@Override
	public void show()
	{
		this.lltParkToList.setVisibility(View.VISIBLE);
	}

	@Override
	public int getDistance()
	{
		return this.manage.getDistance();
	}


	@Override
	public void setLoadingMoreVisibility(boolean visibility)
	{
		// INVISIBLE rather than GONE keeps the footer's height, so the list does not jump when
		// loading ends.
		vLlLoadingMore.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
	}

	public void setRequestCallback(RequestCallback mRequestCallback) {
		this.mRequestCallback = mRequestCallback;
	}

}

/*
 * Lists parks for a VIP purchase, loaded in pages of 20. It queries either by the member-car flag
 * alone or, in search mode, by the typed park name plus the current location. connectToServer
 * picks the query from isSearch, which is read from the launching intent. Both requests end in
 * dealWithData, which replaces or appends adapter rows and then refreshes the UI. Tapping a row
 * opens BuyVipActivity with that park's cust id and name.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.BaseParkModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.VipParkAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipParkActivity extends ListBaseActivity {
	public static final String SEARCH = "search";
	protected List<BaseParkModel> parkModels = new ArrayList<BaseParkModel>();
	/**
	 * Protected so it can be changed; sent as the query type in both requests.
	 */
	protected String membercarflag = "1";

	@Override
	protected void getAdapterInstance() {
		mAdapter = new VipParkAdapter();
	}

	@Override
	protected void parserIntent() {
		// When the extra is absent, search mode is off and the plain detail query runs.
		isSearch = getIntent().getBooleanExtra(SEARCH, false);
		this.mHasFooter = false;
		this.mHasHeader = false;
	}

	@Override
	protected void initTitle() {
		// Cleared before the base call so the base title setup sees the false value.
		mHasTitle = false;
		super.initTitle();
	}

	@Override
	protected void connectToServer(int refresh_type) {
		if (isSearch)
			queryParksByName(refresh_type);
		else
			queryParkDetail(refresh_type);
	}

	@Override
	protected void setPagingType() {
		// The last loaded item's numeric id becomes the paging cursor, so the adapter must be
		// non-empty and hold ParkModel entries with integer ids, or this throws.
		maxId = Integer.parseInt(((ParkModel) mAdapter.getItem(mAdapter.getCount() - 1)).getId());
	}

	private void queryParkDetail(final int refresh_type) {
		final String queryType = membercarflag;

		showPrompt("");
		// maxId, taken from the last loaded item by setPagingType, is the paging cursor; "20" is
		// the page size.
		ParkFunctionEx.queryParkDetail(this, queryType, maxId + "", "20", new RequestCallback() {

			@Override
			public void onResult(boolean result, Object msg, int errCode) {
				dealWithData(refresh_type, result, msg, errCode);
			}

		});
	}

	public void queryParksByName(final int refresh_type) {
		final AMapLocation mapLocation = LocationFunction.getInstance()
				.getLocation();
		// Coordinates go out as integer micro-degrees, so latitude 31.123456 becomes 31123456 and
		// the cast drops any further digits.
		int lat = (int) (mapLocation.getLatitude() * 1000000);
		int lng = (int) (mapLocation.getLongitude() * 1000000);
		final String parkName = textSearch.getText().toString();
		final String queryType = membercarflag;
		showPrompt("");
		// An empty search box falls back to the unfiltered query with refresh type 0, so the list
		// is replaced whatever refresh_type was requested.
		if (TextUtils.isEmpty(parkName)) {
			queryParkDetail(0);
		} else {
			ParkFunctionEx.parkQueryParkingInfoByName(this, parkName, "0",
					queryType, lat + "", lng + "", maxId + "",
					mAdapter.getCount(), "20", new RequestCallback() {

						@Override
						public void onResult(boolean result, Object msg,
								int errCode) {
							dealWithData(refresh_type, result, msg, errCode);
						}

					});
		}
	}

	public void dealWithData(int refresh_type, boolean result, Object msg,
			int errCode) {
		// The refresh spinner and prompt are cleared first, on success and failure alike.
		mListView.onRefreshComplete();
		hidePrompt();
		if (result) // 查询成功
		{
			List<ParkModel> objects = null;
			objects = (List<ParkModel>) msg;
			// An empty page only shows a toast and clears haveData; the empty or null list still
			// reaches the adapter below.
			if (objects == null || objects.size() == 0) {
				Toast.makeText(VipParkActivity.this, "暂无数据",
						Toast.LENGTH_SHORT).show();
				this.haveData = false;
			}
			// Only for this error code are lat and lng scaled back from micro-degrees, so 31123456
			// becomes 31.123456; null or empty lists come back unchanged.
			if (errCode == 85101006) {
				objects = dealData(objects);
			}
			// Type 0 replaces the adapter contents; any other value appends the page.
			if (refresh_type == 0) {
				((VipParkAdapter) mAdapter).setDatas(objects);
			} else {
				((VipParkAdapter) mAdapter).addDatas(objects);
			}
		} else {// 查询失败
			// On failure msg carries the text shown to the user.
			Toast.makeText(VipParkActivity.this, msg.toString(),
					Toast.LENGTH_SHORT).show();
		}
		updateUI();
	}

	private List<ParkModel> dealData(List<ParkModel> objects) {
		if (objects != null && objects.size() > 0) {
			for (ParkModel model : objects) {
				model.setLat(model.getLat() / 1000000.0);
				model.setLng(model.getLng() / 1000000.0);
			}
		}
		return objects;
	}

	@Override
	protected void setTitleInfo() {
	}

	@Override
	protected void onItemClick(int position) {
		// The position is shifted down by one before indexing, so list position 1 maps to adapter
		// item 0.
		ParkModel parkModel = (ParkModel) ((VipParkAdapter) mAdapter).getItem(position - 1);
		Intent intent = new Intent(this,
				BuyVipActivity.class);
		Bundle bunndle = new Bundle();
		bunndle.putString(BuyVipActivity.TAG_PARK_ID, parkModel.getCust_id());
		bunndle.putString(BuyVipActivity.TAG_PARK_NAME, parkModel.getName());
		bunndle.putString(BuyVipActivity.TAG_CUR_ID, "-1");
		intent.putExtras(bunndle);
		startActivity(intent);
	}

	@Override
	protected void updateHeaderSearchText() {
		// The search button always reloads with refresh type 0, replacing the list with the
		// name-query results.
		search_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				queryParksByName(0);
			}
		});
	}

}

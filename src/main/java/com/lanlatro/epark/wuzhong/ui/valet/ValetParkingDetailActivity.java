/*
 * Shows one valet-parking site and lets the user place a valet order there. onCreate binds the
 * views, reads the site code and optional distance limit from the launching Intent, and asks
 * UserAssetsFunction for the site info; replies come back as Messages to mHandler. When the site
 * detail arrives (4013), fillData fills the page, unlocks the buttons and requests the photo and
 * comments. Confirm checks the straight-line distance, then either offers navigation or loads the
 * user's cars (3001). Picking a car places the order (4021), which finishes the activity with
 * RESULT_OK.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SiteCommentAdapter;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.navigation.AmapNavigationFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.SlidingPictureModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingDetailModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingSiteCommentModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.BandCarActivity;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.SlidingPictureView;

import java.util.ArrayList;
import java.util.List;

public class ValetParkingDetailActivity extends BaseActivity {
	private BaseTitle titleUi;

	private SlidingPictureView slidingPictureView;

	private TextView tvSiteName;
	private TextView tvBusinessFlag;
	private TextView tvAppointFlag;
	private TextView tvPreferFlag;

	private TextView tvOrderNum;
	private TextView tvAddress;
	private ImageView ivNavigation;
	private TextView tvCharge;
	private TextView tvBusinessHours;
	private TextView tvAddedServes;

	private RelativeLayout layoutCommentMore;
	private TextView tvCommentNum;
	private ListView lvComment;

	private TextView tvConfirm;

	/**
	 * Null until the 4013 reply arrives; the navigation icon, confirm button and comment row all
	 * read it, which is why initViews keeps them hidden or disabled until fillData runs.
	 */
	private ValetParkingDetailModel detailModel;
	/**
	 * The same list instance is handed to commentAdapter, so filling this list and calling
	 * notifyDataSetChanged is how the ListView gets its rows.
	 */
	private List<ValetParkingSiteCommentModel> comments = new ArrayList<ValetParkingSiteCommentModel>();
	private SiteCommentAdapter commentAdapter;

	/**
	 * Cached car list: once filled, queryCarInfos reuses it instead of asking the server again.
	 */
	private List<CarModel> cars;

	/**
	 * Largest straight-line distance, in metres as returned by AMapUtils.calculateLineDistance, at
	 * which confirm goes straight to car selection; the Intent's "distance" extra can replace it.
	 */
	private int distance = 1000;

	@Override
	protected void setContentView() {
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	public void setICEContentView(Activity activity) {
		this.titleUi = new BaseTitle(this, true);

		this.slidingPictureView = new SlidingPictureView(this);

		this.setLayoutId(R.layout.activity_valet_parking_detail);
		super.setICEContentView(activity);
	}

	@Override
	protected void initView() {
	}

	@Override
	public void onEventMainThread(AllEvents event) {
	}

	/**
	 * initData needs the views bound by initViews (it sets the adapter on lvComment), and the
	 * listeners read fields that initData starts loading, so the three calls keep this order.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
		initData();
		initListeners();
	}

	private void initViews() {
		tvSiteName = (TextView) findViewById(R.id.tvSiteName);
		tvBusinessFlag = (TextView) findViewById(R.id.tvBusinessFlag);
		tvAppointFlag = (TextView) findViewById(R.id.tvAppointFlag);
		tvPreferFlag = (TextView) findViewById(R.id.tvPreferFlag);
		tvOrderNum = (TextView) findViewById(R.id.tvOrderNum);
		tvAddress = (TextView) findViewById(R.id.tvAddress);
		ivNavigation = (ImageView) findViewById(R.id.ivNavigation);
		tvCharge = (TextView) findViewById(R.id.tvCharge);
		tvBusinessHours = (TextView) findViewById(R.id.tvBusinessHours);
		tvAddedServes = (TextView) findViewById(R.id.tvAddedServes);
		layoutCommentMore = (RelativeLayout) findViewById(R.id.layoutCommentMore);
		tvCommentNum = (TextView) findViewById(R.id.tvCommentNum);
		lvComment = (ListView) findViewById(R.id.lvComment);
		tvConfirm = (TextView) findViewById(R.id.tvConfirm);

		// These stay hidden or disabled until fillData has a detailModel, because their click
		// handlers dereference it.
		tvBusinessFlag.setVisibility(View.GONE);
		tvAppointFlag.setVisibility(View.GONE);
		tvPreferFlag.setVisibility(View.GONE);
		ivNavigation.setVisibility(View.GONE);
		tvConfirm.setEnabled(false);
		layoutCommentMore.setEnabled(false);
	}

	private void initListeners() {
		ivNavigation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AmapNavigationFunction navigationUtil = AmapNavigationFunction.getInstance();
				AMapLocation location = LocationFunction.getInstance().getLocation();
				// Without a current fix there is no start point, so the click does nothing.
				if (location == null) {
					return;
				}
				// Site coordinates come as strings scaled by one million, e.g. "31300000" /
				// 1000000 = 31.3 degrees.
				navigationUtil.startNavigation(new NaviLatLng(location.getLatitude(), location.getLongitude()), new NaviLatLng(Double.parseDouble(detailModel.getLat()) / 1000000, Double.parseDouble(detailModel.getLng()) / 1000000),
						ValetParkingDetailActivity.this);
			}
		});

		layoutCommentMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(ValetParkingDetailActivity.this, ValetParkingSiteCommentsActivity.class);
				it.putExtra("site_code", detailModel.getSiteCode());
				startActivity(it);
			}
		});

		tvConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AMapLocation location = LocationFunction.getInstance().getLocation();

				// Reads the current location straight from LocationFunction with no null check,
				// unlike the navigation icon's handler.
				LatLng startLatlng = new LatLng(location.getLatitude(), location.getLongitude());
				LatLng endLatlng = new LatLng(Double.parseDouble(detailModel.getLat()) / 1000000, Double.parseDouble(detailModel.getLng()) / 1000000);

				float lineDistance = AMapUtils.calculateLineDistance(startLatlng, endLatlng);

				// Example with the default limit: a site 1500 m away gives 1500 > 1000, so a
				// prompt offers navigation instead of ordering; at 800 m, queryCarInfos runs.
				if (lineDistance > distance) {
					new ValetParkingCancelDialog(ValetParkingDetailActivity.this).builder().setTitle("导航提示").setMsg("亲，您距离代泊点较远，请行驶到代泊点附近再呼叫代泊员.").setButtonMsg("立即导航")
							.setNegativeButton(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									AmapNavigationFunction navigationUtil = AmapNavigationFunction.getInstance();
									AMapLocation location = LocationFunction.getInstance().getLocation();
									navigationUtil.startNavigation(new NaviLatLng(location.getLatitude(), location.getLongitude()), new NaviLatLng(Double.parseDouble(detailModel.getLat()) / 1000000, Double.parseDouble(detailModel
											.getLng()) / 1000000), ValetParkingDetailActivity.this);
								}
							}).show();
				} else {
					queryCarInfos();
				}
			}
		});
	}

	private void initData() {
		titleUi.setInitialization();
		titleUi.getTxtTitle().setText("站点详情");

		slidingPictureView.setInitialization();

		commentAdapter = new SiteCommentAdapter(this, comments);
		lvComment.setAdapter(commentAdapter);

		Intent it = getIntent();
		String siteCode = it.getStringExtra("site_code");
		// Optional; when present it must parse as an int or Integer.parseInt throws during
		// startup.
		String strDistance = it.getStringExtra("distance");
		if (!TextUtils.isEmpty(strDistance)) {
			distance = Integer.parseInt(strDistance);
		}

		showPrompt("加载中...");
		UserAssetsFunction.queryTakeParkSiteInfo(siteCode, mHandler);
	}

	/**
	 * Runs on the main thread. 0, 1 and 2 are the shared failure replies (generic error, server
	 * text in obj, timeout) and only clear the loading prompt and toast; the other codes each
	 * answer one of this activity's requests.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				hidePrompt();
				Toast.makeText(ValetParkingDetailActivity.this, getResources().getString(R.string.text_service_error), Toast.LENGTH_SHORT).show();
				break;
			case 1:
				hidePrompt();
				String strMsg = (String) msg.obj;
				Toast.makeText(ValetParkingDetailActivity.this, strMsg, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				hidePrompt();
				Toast.makeText(ValetParkingDetailActivity.this, "网络超时", Toast.LENGTH_SHORT).show();
				break;
			case 4013:
				hidePrompt();
				detailModel = (ValetParkingDetailModel) msg.obj;
				fillData();
				break;
			case 4014:
				// Appends rather than replaces, so each comments reply adds to what is already
				// listed.
				comments.addAll((List<ValetParkingSiteCommentModel>) msg.obj);
				commentAdapter.notifyDataSetChanged();
				break;
			case 3001:
				hidePrompt();
				// Stores the fetched cars in the cache that queryCarInfos checks, then opens the
				// picker.
				cars = (List<CarModel>) msg.obj;
				showSeletedCarNumDialog();
				break;
			case 4021:
				hidePrompt();
				Toast.makeText(ValetParkingDetailActivity.this, "下单成功", Toast.LENGTH_SHORT).show();
				// The caller receives RESULT_OK; the new order id from msg.obj is put on the same
				// Intent object.
				Intent it = new Intent();
				setResult(RESULT_OK, it);
				it.putExtra("order_id", (String) msg.obj);
				finish();
				break;
			}
		};
	};

	private void fillData() {
		if (detailModel == null) {
			return;
		}

		tvSiteName.setText(detailModel.getSiteName());

		// Each flag is shown only when the server sends exactly "1"; any other value leaves it
		// hidden.
		if (detailModel.getLogOn().equals("1")) {
			tvBusinessFlag.setVisibility(View.VISIBLE);
		}

		if (detailModel.getPreferFlag().equals("1")) {
			tvPreferFlag.setVisibility(View.VISIBLE);
		}

		if (detailModel.getAppointFlag().equals("1")) {
			tvAppointFlag.setVisibility(View.VISIBLE);
		}

		// Adds a constant 300 to the server's count, e.g. "12" is shown as 312.
		int realOrderNum = Integer.valueOf(detailModel.getOrderNum()) + 300;

		tvOrderNum.setText("累计接单" + realOrderNum + "次");
		tvAddress.setText(detailModel.getAddress());

		ivNavigation.setVisibility(View.VISIBLE);

		tvCharge.setText(detailModel.getFeeDesc());
		tvBusinessHours.setText(detailModel.getBusinessHours());
		tvAddedServes.setText(detailModel.getAddedServes());

		tvCommentNum.setText("用户评价(" + detailModel.getCommentNum() + ")");

		// Ordering is unlocked only for sites reported online ("1"); the comment row is unlocked
		// regardless.
		if (detailModel.getIsOnline().equals("1")) {
			tvConfirm.setEnabled(true);
		}

		layoutCommentMore.setEnabled(true);

		getPhotos(detailModel.getPhotoKey());
		// Requests comments with the arguments "0" and "100"; the reply is handled as 4014.
		UserAssetsFunction.querySiteComments(detailModel.getSiteCode(), "0", "100", mHandler);
	}

	private void getPhotos(String photoKey) {
		List<SlidingPictureModel> pics = new ArrayList<SlidingPictureModel>();
		List<String> photoUrls = new ArrayList<String>();
		// The sliding view is given a single picture whose path is the site's photo key.
		photoUrls.add(photoKey);

		SlidingPictureModel pictureModel = new SlidingPictureModel();
		pictureModel.setPhotoPath(photoKey);

		pics.add(pictureModel);
		// Normally already created in setICEContentView; this rebuilds and initialises it if the
		// field is null.
		if (slidingPictureView == null) {
			slidingPictureView = new SlidingPictureView(this);
			slidingPictureView.setInitialization();
		}
		slidingPictureView.setData(pics);
		slidingPictureView.show();
	}

	private void queryCarInfos() {
		// Uses the cached list when it holds at least one car; an empty or null list triggers a
		// fresh 3001 request.
		if (cars != null && cars.size() > 0) {
			showSeletedCarNumDialog();
		} else {	
			showPrompt("加载中...");
			// The member id is turned into a String by appending "".
			UserAssetsFunction.queryCarInfos(Cache.getUser().getMemberId() + "", mHandler);
		}
	}

	private void showSeletedCarNumDialog() {
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder().setTitle(getResources().getString(R.string.dialog_title_sel_car_num)).setCancelable(false).setCanceledOnTouchOutside(true);
		dialog.addSheetItem(getResources().getString(R.string.add_car), ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {

			@Override
			public void onClick(int which) {
				// Clearing the cache makes the next confirm refetch, so a car bound on the next
				// screen appears in the picker.
				if (cars != null) {
					cars.clear();
				}

				Intent it = new Intent(ValetParkingDetailActivity.this, BandCarActivity.class);
				startActivity(it);
			}
		});

		if (cars != null && cars.size() > 0) {
			for (int i = 0; i < cars.size(); i++) {
				// Copied to a final local so each sheet item's listener keeps its own car id.
				final String string = cars.get(i).getCar_id();
				dialog.addSheetItem(string, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						showPrompt("加载中...");
						// Orders at the current site with the chosen car; success comes back as
						// 4021.
						UserAssetsFunction.addParkToPlaceOrder(Cache.getUser().getMemberId(), detailModel.getSiteCode(), string, mHandler);
					}
				});
			}
		}

		dialog.show();
	}
}

/*
 * Shows nearby parking lots in a swipeable gallery that refreshes from the device location, and
 * reads the selected lot aloud by text-to-speech. The first query is sent only after the guide
 * overlay has been dismissed, which is remembered in preferences. Each location update sends
 * queryParksByRegion. mRequestCallback then sorts the reply by distance, converts each ParkModel
 * into an AutoNavigationModel kept in parks, and copies the lots that match the type filter into
 * showParks for the adapter. The flags iAuto, iType and iVoice hold the cruise, filter and voice
 * states that the click handlers toggle. playPark reads showParks at the gallery's selected
 * position.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.AutoNavigationAdapter;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.LocateListener;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.tts.IflytekTTSFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.AutoNavigationModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.debug.ICELog;
import com.ice.util.ICEPreferences;
import com.ice.util.ICESystem;

import java.util.ArrayList;
import java.util.List;

public class AutoNavigationActivity extends BaseActivity {
	private Button btnAutoNavigation;
	private ImageView imgType, imgVoice, btnAutoNavigationBg;
	private RelativeLayout rltLoad;
	private LinearLayout lltPark, lltHelpAutoNav;

	private Animation operatingAnim;
	private AutoNavigationAdapter autoNavigationAdapter;
	private TextView txtLoad;
	private Gallery grid;// 停车场列表
	private BaseTitle title;
	/**
	 * iAuto 0 means cruising is on (the button offers to stop) and 1 means stopped. iType 0 shows
	 * all lots, 1 only park type 2, and 2 only park type 1. iVoice 0 means speech is on and 1
	 * means off.
	 */
	private int iAuto = 0, iType = 0, iVoice = 0;
	/**
	 * Preference key whose non-empty value means the guide overlay has already been acknowledged.
	 */
	private final static String TAG_AUTO_BOBAO = "tag_auto_bobao";// 自动导航引导页

	/**
	 * Holds every converted lot from the latest reply in distance order, or null when the reply
	 * had none; showParks is the filtered subset shown by the gallery.
	 */
	private List<AutoNavigationModel> parks;
	private List<AutoNavigationModel> showParks;
	private ImageView imgHelpAutoNavOk;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialization();
	}

	@Override
	public void setICEContentView(Activity activity) {
		title = new BaseTitle(this, true);
		getLayoutPromptIds().add(R.layout.help_auto_nav_bobao);
		setLayoutId(R.layout.activity_auto_navigation);
		super.setICEContentView(activity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocationFunction.getInstance().stopLocation(mLocateListener);
		LocationFunction.getInstance().stopLocation(mLocateListener);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cuts off any announcement still playing when the screen leaves the foreground.
		IflytekTTSFunction.getInstance().stopPlayerSound();
	}

	/**
	 * 初始化 动画
	 * 
	 */
	private void initialization() {
		title.setInitialization();

		findViews();
		setOnListener();

		// On later visits the stored value hides the overlay and starts the first query at once;
		// on a first visit startNav waits for the OK click instead.
		if (!"".equals(new ICEPreferences().getData(TAG_AUTO_BOBAO, ""))) {
			lltHelpAutoNav.setVisibility(View.GONE);
			startNav();
		}

		LocationFunction.getInstance().getLocation();
		title.getTxtTitle().setText("自动巡航");
		operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);

		// The rotating background marks cruising as on, which matches the initial iAuto of 0.
		btnAutoNavigationBg.setAnimation(operatingAnim);
		
				
		autoNavigationAdapter = new AutoNavigationAdapter(AutoNavigationActivity.this, showParks);
		grid.setAdapter(autoNavigationAdapter);
	}

	/**
	 * 开始导航
	 */
	private void startNav() {
		// Subscribes an anonymous listener. Each location change re-reads the latest fix from
		// LocationFunction rather than using the passed location, then queries lots around it.
		LocationFunction.getInstance().startLocation(-1, 100, new LocateListener() {
			@Override
			public void LocationChanged(AMapLocation location) {
				AMapLocation mapLocation = LocationFunction.getInstance().getLocation();// 获取地图数据
				// 请求停车场数据
				ParkFunctionEx.queryParksByRegion(AutoNavigationActivity.this, mapLocation.getLatitude(), mapLocation.getLongitude(), 1000000, "0",
						mRequestCallback);
			}
		});
	}

	private RequestCallback mRequestCallback = new RequestCallback() {
		@Override
		public void onResult(boolean success, Object obj, int requestCode) {
			if (success) {
				showParks = new ArrayList<AutoNavigationModel>();
				parks = null;
				// The reply is sorted nearest first before conversion, so parks and showParks keep
				// that order.
				List<ParkModel> tempList = paixu((List<ParkModel>) obj);
				for (ParkModel map : tempList) {
					// parks is created only inside the loop, so an empty reply leaves it null and
					// leads to the not-found message below.
					if (parks == null)
						parks = new ArrayList<AutoNavigationModel>();
					AutoNavigationModel autoNavigationModel = new AutoNavigationModel();
					autoNavigationModel.setAddress(map.getAddress());
					autoNavigationModel.setParkCapacity(map.getCapacity_num());
					autoNavigationModel.setParkFeedesc(map.getFeedesc());
					autoNavigationModel.setParkFeelevel(map.getFeelevel());
					autoNavigationModel.setParkFreetime(map.getFreetime());
					autoNavigationModel.setParkLat(map.getLat());
					autoNavigationModel.setParkLng(map.getLng());
					autoNavigationModel.setParkName(map.getName());
					autoNavigationModel.setParkStatus(map.getLogon());
					autoNavigationModel.setParkType(map.getPtype());
					autoNavigationModel.setSeatIdle(map.getFree_num());
					parks.add(autoNavigationModel);
				}

				showParks = new ArrayList<AutoNavigationModel>();
				if (parks == null) {
					txtLoad.setText("没有找到符合条件的停车场");
					rltLoad.setVisibility(View.VISIBLE);
					lltPark.setVisibility(View.GONE);
				} else {
					for (AutoNavigationModel mc : parks) {
						// Type filter: 0 keeps every lot, 1 keeps park type 2, and 2 keeps park
						// type 1. loadAutoNavigation applies the same rule when the filter
						// changes.
						if (iType == 0) {// 全部
							showParks.add(mc);
						} else if (iType == 1) {// 停车场
							if (2 == mc.getParkType())
								showParks.add(mc);
						} else if (iType == 2) {// 路边
							if (1 == mc.getParkType())
								showParks.add(mc);
						}
					}
					// Hands the new list to the adapter; a later filter click clears and refills
					// this same showParks list and then notifies the adapter.
					autoNavigationAdapter.setData(showParks);
					autoNavigationAdapter.notifyDataSetChanged();
					rltLoad.setVisibility(View.GONE);
					lltPark.setVisibility(View.VISIBLE);
				}
			} else {
				// When the request fails, the gallery is hidden and the failure text is shown in
				// its place.
				rltLoad.setVisibility(View.VISIBLE);
				lltPark.setVisibility(View.GONE);
				txtLoad.setText("自动巡航失败");
			}
		}
	};

	/**
	 * 初始化view
	 * 
	 */
	private void findViews() {
		btnAutoNavigation = (Button) findViewById(R.id.btnAutoNavigation); // 开启 停止
		btnAutoNavigationBg = (ImageView) findViewById(R.id.btnAutoNavigationBg); // 开启 停止 背景
		imgType = (ImageView) findViewById(R.id.imgType); // 巡航 按键 全部， 路边。 停车场
		imgVoice = (ImageView) findViewById(R.id.imgVoice); // 语音 开启 关闭
		rltLoad = (RelativeLayout) findViewById(R.id.rltLoad); // 提示 条
		lltPark = (LinearLayout) findViewById(R.id.lltPark); // 轮播 的框
		txtLoad = (TextView) findViewById(R.id.txtLoad);
		grid = (Gallery) findViewById(R.id.grid);// 停车场列表
		lltHelpAutoNav = (LinearLayout) findViewById(R.id.lltHelpAutoNav);// 引导页
		imgHelpAutoNavOk = (ImageView) findViewById(R.id.imgHelpAutoNavOk);// 引导页 知道了
	}

	/**
	 * 添加控件监听事件
	 * 
	 */
	private void setOnListener() {
		// 引导页 知道了
		imgHelpAutoNavOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stores a non-empty value under TAG_AUTO_BOBAO so that initialization skips the
				// guide next time.
				ICEPreferences preferences = new ICEPreferences();
				preferences.setData(TAG_AUTO_BOBAO, "ok");
				preferences.saveData();
				lltHelpAutoNav.setVisibility(View.GONE);

				// 开始 导航
				startNav();
			}
		});

		grid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Every selection change announces the newly selected lot while voice is on.
				if (iVoice == 0)
					playPark(showParks.get(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// 开始/停止 巡航
		btnAutoNavigation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles cruising. Stopping detaches mLocateListener and stops the animation.
				// Starting subscribes mLocateListener again with 60 * 1000 as the first argument,
				// where startNav passes -1.
				if (iAuto == 0) {
					iAuto = 1;
					btnAutoNavigation.setText("开始巡航");
					btnAutoNavigationBg.clearAnimation();
					// 停止定时器
					LocationFunction.getInstance().stopLocation(mLocateListener);
				} else {
					iAuto = 0;
					btnAutoNavigation.setText("停止巡航");
					btnAutoNavigationBg.startAnimation(operatingAnim);
					operatingAnim.reset();

					// 开启定时器
					LocationFunction.getInstance().startLocation(60 * 1000, 100, mLocateListener);
				}
			}
		});

		// 巡航 全部， 路边。 停车场
		imgType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadAutoNavigation();
			}
		});

		// 播报开启 关闭
		imgVoice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IflytekTTSFunction iflytekTTSFunction = IflytekTTSFunction.getInstance();
				iflytekTTSFunction.stopPlayerSound();// 停止播放声音
				// Voice flips between 0 (on) and 1 (off). Turning it on announces the selected lot
				// at once, unless there is no network or showParks is null or empty.
				if (iVoice == 0) {
					iVoice = 1;
					imgVoice.setImageResource(R.drawable.icon_auto_voice_nor);
					iflytekTTSFunction.stopPlayerSound();// 停止播放声音
				} else {
					iVoice = 0;
					imgVoice.setImageResource(R.drawable.icon_auto_voice_h);
					if (ICESystem.getNetworkState() == -1)
						Toast.makeText(AutoNavigationActivity.this, "当前网络不可用", Toast.LENGTH_SHORT).show();
					else if (showParks != null && showParks.size() > 0) {
						playPark(showParks.get(grid.getSelectedItemPosition()));// 播放的内容
					}
				}
			}
		});

	}

	/**
	 * 播放语音
	 * 
	 * @param info
	 *            当前选中的 停车场
	 */
	private void playPark(AutoNavigationModel info) {
		IflytekTTSFunction iflytekTTSFunction = IflytekTTSFunction.getInstance();
		iflytekTTSFunction.stopPlayerSound();// 停止播放声音
		// Builds one sentence from the lot: kind, name, distance from the current fix, address and
		// free spaces. Free minutes are added only when greater than 1, and the fee text only when
		// it is not empty.
		String text = "";
		// Park type 1 is announced as roadside; any other type is announced as indoor.
		if (1 == info.getParkType())
			text += "路边停车场，";
		else
			text += "室内停车场，";

		text += info.getParkName() + ",";

		AMapLocation mapLocation = LocationFunction.getInstance().getLocation();// 获取地图数据

		text += "距离" + Tool.getShortDistance(mapLocation.getLongitude(), mapLocation.getLatitude(), info.getParkLng(), info.getParkLat(), 0) + ",";

		text += "位于" + info.getAddress() + ",";
		text += "剩余空车位" + info.getSeatIdle() + "个,";

		if (info.getParkFreetime() > 1)
			text += "免费时长" + info.getParkFreetime() + "分钟,";

		if (!"".equals(info.getParkFeedesc()))
			text += "收费标准" + info.getParkFeedesc() + "。";

		iflytekTTSFunction.playerSound(text);
	}

	/**
	 * 加载 巡航
	 */
	private void loadAutoNavigation() {
		// Cycles the filter 0 → 1 → 2 → 0 and switches the icon to match.
		if (iType == 2) {
			iType = 0;
		} else {
			iType++;
		}

		if (iType == 0) {
			imgType.setImageResource(R.drawable.icon_auto_type_all);
		} else if (iType == 1) {
			imgType.setImageResource(R.drawable.icon_auto_type_park);
		} else if (iType == 2) {
			imgType.setImageResource(R.drawable.icon_auto_type_lu);
		}

		// The filter value and icon have already changed, but the shown list is not refiltered
		// when there is no network. While showParks is still null because no reply has arrived,
		// there is nothing to refilter.
		if (ICESystem.getNetworkState() == -1)
			Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
		else if (showParks != null) {
			showParks.clear();
			if (parks != null)
				for (AutoNavigationModel mc : parks) {
					if (iType == 0) {// 全部
						showParks.add(mc);
					} else if (iType == 1) {// 停车场
						if (2 == mc.getParkType())
							showParks.add(mc);
					} else if (iType == 2) {// 路边
						if (1 == mc.getParkType())
							showParks.add(mc);
					}
				}
			// An empty result shows the not-found message. Otherwise the gallery jumps back to its
			// first item, which is announced when voice is on.
			if (showParks.size() <= 0) {
				rltLoad.setVisibility(View.VISIBLE);
				lltPark.setVisibility(View.GONE);
				txtLoad.setText("没有找到符合条件的停车场");
				autoNavigationAdapter.notifyDataSetChanged();
			} else {
				rltLoad.setVisibility(View.GONE);
				lltPark.setVisibility(View.VISIBLE);
				grid.setSelection(0);
				autoNavigationAdapter.notifyDataSetChanged();
				if (iVoice == 0)
					playPark(showParks.get(grid.getSelectedItemPosition()));// 播放的内容
			}
		}
	}

	/**
	 * 定时的监听
	 */
	LocateListener mLocateListener = new LocateListener() {
		@Override
		public void LocationChanged(AMapLocation location) {
			// Timed listener used by the start/stop button. It sends the same region query as
			// startNav and shares mRequestCallback.
			AMapLocation mapLocation = LocationFunction.getInstance().getLocation();// 获取地图数据
			// 请求停车场数据
			ParkFunctionEx.queryParksByRegion(AutoNavigationActivity.this, mapLocation.getLatitude(), mapLocation.getLongitude(), 1000000, "0",
					mRequestCallback);
		}
	};

	/**
	 * 后台排列成 由之前的第一个自近到最后一个最远
	 * 
	 * @param tPark
	 *            停车场列表
	 * @return 按与用户当前坐标的距离由近到远排列的列表
	 */
	private List<ParkModel> paixu(List<ParkModel> tPark) {
		// Sorts by distance without reordering tPark. T starts as the identity indices, is
		// bubble-sorted by each lot's distance from the current fix, and the lots are copied out
		// in T's order. Example: distances 300, 100, 200 give T = 1, 2, 0. Distances are
		// recomputed on every comparison, so Tool.getShortDistance must return an integer string
		// for Integer.parseInt. An empty list skips both loops and returns an empty list.
		int T[] = null;
		AMapLocation mapLocation = LocationFunction.getInstance().getLocation();// 获取地图数据
		T = new int[tPark.size()];
		for (int i = 0; i < T.length; i++) {
			T[i] = i;
		}

		int length = tPark.size();
		int h;
		int i;
		int j = 0;
		int temp;

		for (i = 0; i < length - 1; i++) {
			for (j = 0; j < length - i - 1; j++) {
				int intDistanceOne = Integer.parseInt(Tool.getShortDistance(mapLocation.getLongitude(), mapLocation.getLatitude(),
						tPark.get(T[j]).getLng(), tPark.get(T[j]).getLat(), 100));
				int intDistanceTwo = Integer.parseInt(Tool.getShortDistance(mapLocation.getLongitude(), mapLocation.getLatitude(),
						tPark.get(T[j + 1]).getLng(), tPark.get(T[j + 1]).getLat(), 100));
				// Swaps only when the first lot is strictly farther, so lots at equal distance
				// keep their reply order.
				if (intDistanceOne > intDistanceTwo) {
					temp = T[j];
					T[j] = T[j + 1];
					T[j + 1] = temp;
				}
			}
		}

		List<ParkModel> parks = new ArrayList<>();
		for (h = 0; h < T.length; h++) {
			// Logs each index with its distance in the sorted order.
			ICELog.e("saddasdasdad", "当前：" + T[h]);
			ICELog.e("dddddd", "距离：" + Integer.parseInt(Tool.getShortDistance(mapLocation.getLongitude(), mapLocation.getLatitude(),
					tPark.get(T[h]).getLng(), tPark.get(T[h]).getLat(), 100)));
			parks.add(tPark.get(T[h]));
		}
		return parks;
	}

	@Override
	protected void setContentView() {

	}

	@Override
	protected void initView() {

	}

	@Override
	public void onEventMainThread(AllEvents event) {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}
}

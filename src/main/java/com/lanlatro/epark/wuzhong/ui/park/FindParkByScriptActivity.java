/*
 * Shows a screen for finding a parking place by name, with a two-page pager holding the local
 * search history and the user's collected parks, a keyword box and a results overlay. The history
 * comes from DatabaseImpl when the views are built, while the collected parks arrive later through
 * mHandler after onCreate asks ParkFunctionEx for them. Submitting a keyword calls
 * ParkFunctionEx.queryParksByName, and the park chosen from the results (or the only result) is
 * written to history, posted on EventBus as AllEvents(5, point) and the activity finishes.
 * indexOfLayout and indexOfMain track which of three layers is shown, so that text clearing,
 * overlay taps and the back key return to the right one.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.CollectParkListAdapter;
import com.lanlatro.epark.wuzhong.adapter.ScriptQueryResultAdapter;
import com.lanlatro.epark.wuzhong.adapter.SearchHistoryListAdapter;
import com.lanlatro.epark.wuzhong.adapter.ViewPagerAdapter;
import com.lanlatro.epark.wuzhong.db.DatabaseImpl;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.CollectModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.SearchHistoryModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.ice.ICEApplication;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/** 功能描述：按名称查找停车场（包括历史记录、收藏以及停车场名称搜索结果列表）
 */
public class FindParkByScriptActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener,
		PoiSearch.OnPoiSearchListener {

	public static final String SEARCH_CITY_TAG = "search_city";

	private View layoutScriptViewPager;
	private View layoutScriptQuery;
	private ViewPager mPager;
	private ListView lvScriptQueryResult;

	private List<View> listViews;

	private ImageView ivScriptScroll;
	private TextView tvScriptHistory, tvScriptCollect;
	/**
	 * initOffset is the left margin that centres the indicator image inside half the screen width,
	 * bmpW is that image's width in pixels, and currIndex is the last selected pager page (0
	 * history, 1 collection).
	 */
	private int initOffset = 0, currIndex = 0, bmpW = 0;

	private TextView tvSearch, tvSearchHistoryNone,tvCollectParkNone;
	private EditText keyWord;

	private View viewLayoutHistory, // 历史搜索的页面
				 viewLayoutCollection; // 收藏搜索的页面

	private ListView lvSearchHistory; // 历史搜索数据
	private ListView lvCollectPark;   //收藏停车场数据

	private ListView lvSearchParks;
	private List<SearchHistoryModel> historys;
	private SearchHistoryListAdapter searchHistoryListAdapter; // 历史搜索的适配器
	private CollectParkListAdapter collectParkListAdapter; //收藏停车场
	private List<CollectModel> collects;
	private ScriptQueryResultAdapter scriptQueryResultAdapter;

	/**
	 * Area text stored in the history rows written from geocode and POI results.
	 */
	private String resultClick; // 点击的条目
	private String city;
	private GeocodeSearch geocoderSearch;
	/**
	 * Created on first use and then changed in place, so each selection reuses one object; the
	 * same object is posted with the EventBus event.
	 */
	private LatLonPoint selectLatLonPoint;
	private PoiSearch.Query query;// Poi查询条件类
	private PoiSearch poiSearch;// POI搜索

    private View mFooter; // 历史搜索列表的底部视图

	/**
	 * Used only for the collection query; the name search calls queryParksByName statically.
	 */
	ParkFunctionEx parkFunctionEx = new ParkFunctionEx();

	/**
	 * initViews must run before initListeners, because the listeners are attached to views that
	 * initViews finds. Without a cached user the collection query is skipped, so the collection
	 * page keeps the visibility its layout gives it; otherwise the results come back on mHandler
	 * as what 9, 0 or 1.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initListeners();

		if(Cache.getUser()==null){
			return;
		}
		parkFunctionEx.queryParkCollectInfo(Cache.getUser().getMemberId(),0,0,0,10000,mHandler);
	}

	/**
	 * Left empty; all view setup happens in initViews, called from onCreate.
	 */
	@Override
	protected void initView() {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	/**
	 * Puts focus back in the keyword box each time the screen returns to the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		keyWord.requestFocus();
	}

	/**
	 * indexOfLayout is the layer on screen: 0 pager, 1 park list, 2 query results. indexOfMain
	 * remembers the last base layer (0 or 1) so the results layer can go back to it.
	 */
	private int indexOfLayout = 0;
	private int indexOfMain = 0;

	/**
	 * Back steps down one layer: from results (2) to the remembered base, from the park list (1)
	 * to the pager, and only from the pager does it leave the activity.
	 */
	@Override
	public void onBackPressed() {
		if (indexOfLayout == 2) {
			showLayouts(indexOfMain);
		} else {
			if (indexOfMain == 1) {
				showLayouts(0);
			} else {
				super.onBackPressed();
			}
		}
	}

	@Override
	public void setICEContentView(Activity activity) {
		setLayoutId(R.layout.activity_find_park_by_script);
		super.setICEContentView(activity);
	}
	
	@Override
	protected void setContentView() {

	}
	
	/**
	 * Exactly one of the three views is left visible. Any index other than 0 or 1 shows the
	 * results layer and leaves indexOfMain unchanged, so it still names the base to return to.
	 */
	private void showLayouts(int index){
		indexOfLayout = index;
		if (indexOfLayout == 0) {
			indexOfMain = 0;
			layoutScriptViewPager.setVisibility(View.VISIBLE);
			lvSearchParks.setVisibility(View.GONE);
			layoutScriptQuery.setVisibility(View.GONE);
		} else if (indexOfLayout == 1) {
			indexOfMain = 1;
			layoutScriptViewPager.setVisibility(View.GONE);
			lvSearchParks.setVisibility(View.VISIBLE);
			layoutScriptQuery.setVisibility(View.GONE);
		} else {
			layoutScriptViewPager.setVisibility(View.GONE);
			lvSearchParks.setVisibility(View.GONE);
			layoutScriptQuery.setVisibility(View.VISIBLE);
		}
	}
	
	private void initViews(){
		LayoutInflater inflater = getLayoutInflater();
		// Both pager pages are inflated before initViewPager, because the pager adapter is built
		// from these two views.
		viewLayoutHistory = inflater.inflate(
				R.layout.item_find_park_by_script_history, null);
		viewLayoutCollection = inflater.inflate(
				R.layout.item_find_park_by_script_collect, null);
		
		initViewPager();
		
		keyWord = (EditText) findViewById(R.id.keyWord);
		tvSearch = (TextView) findViewById(R.id.tvSearch);
		
		layoutScriptViewPager = findViewById(R.id.layoutScriptViewPager);
		layoutScriptQuery = findViewById(R.id.layoutScriptQuery);
		
		lvScriptQueryResult = (ListView) findViewById(R.id.lvScriptQueryResult);
		scriptQueryResultAdapter = new ScriptQueryResultAdapter(this,scriptQueryResultClickListnerk);
		lvScriptQueryResult.setAdapter(scriptQueryResultAdapter);

		lvCollectPark = (ListView) viewLayoutCollection.findViewById(R.id.lvCollectPark);
		lvSearchHistory = (ListView) viewLayoutHistory.findViewById(R.id.lvSearchHistory); // 历史搜索

		// Inflated against the history list with attachToRoot false, so it gets list layout params
		// without being added to the list yet.
		mFooter = inflater.inflate(R.layout.authen_footer, lvSearchHistory,
				false);
		((TextView) mFooter.findViewById(R.id.authen_car_footer))
				.setText("清空搜索历史");
		((TextView) mFooter.findViewById(R.id.authen_car_footer))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each database use in this class first closes and then reopens the
						// DatabaseImpl instance before the real call. Without a user the history
						// is cleared for the empty member id.
						try {
							DatabaseImpl.getInstance(FindParkByScriptActivity.this).close();
							DatabaseImpl.getInstance(FindParkByScriptActivity.this).open();
							DatabaseImpl
									.getInstance(FindParkByScriptActivity.this)
									.clearSearchHistory(
											Cache.getUser() == null ? ""
													: Cache.getUser()
															.getMemberId());
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The empty state is shown even if the database call threw, since the
						// exception is only printed.
						mFooter.setVisibility(View.GONE);
						tvSearchHistoryNone.setVisibility(View.VISIBLE);
						searchHistoryListAdapter.clearData();
					}
				});
		
		mFooter.findViewById(R.id.yellow_right_arrow).setVisibility(View.GONE);
		// The footer is added before setAdapter, which ListView required on older Android
		// versions.
		lvSearchHistory.addFooterView(mFooter);
		lvSearchParks = (ListView) findViewById(R.id.lvSearchParks);
		tvCollectParkNone = (TextView) viewLayoutCollection.findViewById(R.id.tvCollectParkNone);
		tvSearchHistoryNone = (TextView) viewLayoutHistory.findViewById(R.id.tvSearchHistoryNone);
		
		// Starts on the pager layer, which also sets indexOfMain to 0.
		showLayouts(0);
		// 当前定位城市
		city = LocationFunction.getInstance().getLocation().getCity();
		Log.d("city", "city=: " + city);

		geocoderSearch = new GeocodeSearch(this);
		geocoderSearch.setOnGeocodeSearchListener(this);
		
		// Starting with an empty list gives the adapter a list even when the database query
		// throws.
		historys = new ArrayList<SearchHistoryModel>();
		try {
			DatabaseImpl.getInstance(this).close();
			DatabaseImpl.getInstance(this).open();
			historys = DatabaseImpl
					.getInstance(FindParkByScriptActivity.this)
					.querySearchHistorys(
							Cache.getUser() != null ? Cache.getUser()
									.getMemberId() : "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		searchHistoryListAdapter = new SearchHistoryListAdapter(this,historys);
		lvSearchHistory.setAdapter(searchHistoryListAdapter);
		// The clear-history footer and the empty-state text are shown the other way round,
		// depending on whether any history exists.
		if(historys.size()>0){
			mFooter.setVisibility(View.VISIBLE);
			tvSearchHistoryNone.setVisibility(View.GONE);
		}else{
			mFooter.setVisibility(View.GONE);
			tvSearchHistoryNone.setVisibility(View.VISIBLE);
		}
		// The history tab starts highlighted to match pager page 0.
		tvScriptHistory.setTextColor(this.getResources().getColor(R.color.ysj_font_selector_true));
		tvScriptCollect.setTextColor(this.getResources().getColor(R.color.ysj_font_selector_false));
	}
	
	private void initViewPager(){
		tvScriptHistory = (TextView) findViewById(R.id.tvScriptHistory);
		tvScriptCollect = (TextView) findViewById(R.id.tvScriptCollect);
		
		// 为TextView注册事件
		tvScriptHistory.setOnClickListener(new MyOnClickListener(0));
		tvScriptCollect.setOnClickListener(new MyOnClickListener(1));
		
		ivScriptScroll = (ImageView) findViewById(R.id.ivScriptScroll);
		// The drawable is decoded only to read its width.
		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.line_yellow).getWidth();// 获取图片宽度

		// 获取分辨率宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Half the screen width less the image width, halved. With a 1080-pixel screen and a
		// 200-pixel image: (540 - 200) / 2 = 170.
		initOffset = (dm.widthPixels / 2 - bmpW) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(initOffset, 0);
		ivScriptScroll.setImageMatrix(matrix);// 设置动画初始位置

		mPager = (ViewPager) findViewById(R.id.vPager);
		// 载入两个页面视图
		listViews = new ArrayList<View>();
		listViews.add(viewLayoutHistory);
		listViews.add(viewLayoutCollection);
		// 为切换器配置适配器
		mPager.setAdapter(new ViewPagerAdapter(listViews));
		mPager.setCurrentItem(0);
		// 为切换器配置监听器
		mPager.setOnPageChangeListener(new ViewPagerOnChangeListener());
	}
	
	private void initListeners(){
		// Handles both the search IME action and a hardware Enter key. Text that is empty after
		// trimming consumes the event without searching; any other action returns false so default
		// handling goes on.
		keyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				String keywordNamer = v.getText().toString().trim();
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					if(keywordNamer == null || "".equals(keywordNamer)){
						return true;
					}else{
						queryParkPlaceByName();
						return true;
					}
				}
				return false;
			}
		});
		keyWord.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Only clearing the box has an effect here: it drops back to the base layer and hides
			// the results. Typing text does not search; searching waits for the editor action.
			@Override
			public void afterTextChanged(Editable s) {
				// 获取输入搜索文本
				String name = keyWord.getText().toString().trim();
				if (TextUtils.isEmpty(name)) {
					if (indexOfMain == 0) {
						showLayouts(0);
					} else {
						showLayouts(1);
					}
					return;
				}
			}
		});
		// Closes the screen without a selection.
		tvSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Tapping the results overlay outside a row returns to the base layer and hides the
		// keyboard.
		layoutScriptQuery.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (indexOfMain == 0) {
					showLayouts(0);
				} else {
					showLayouts(1);
				}
				
				ICEApplication.closeKeyboard(keyWord);
			}
		});
		
		lvCollectPark.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Opens the park details with the park code, the collect id passed as TAG_PARK_ID,
				// and TAG_COLLECT set to 1. This activity is not finished, so back returns here.
				Intent intent = new Intent(FindParkByScriptActivity.this, ParkInfoActivity.class);
				intent.putExtra(ParkInfoActivity.TAG_PARK_CODE,collectParkListAdapter.getItem(position).getPark().getPark_code());
				intent.putExtra(ParkInfoActivity.TAG_PARK_ID,collectParkListAdapter.getItem(position).getCollectId());
				intent.putExtra(ParkInfoActivity.TAG_COLLECT,1);
				startActivity(intent);
			}

		});
		
		lvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// A history row already holds coordinates, so it is posted to the map directly,
				// without a new search or any database write.
				SearchHistoryModel searchHistoryModel = searchHistoryListAdapter.getItem(position);
				if (selectLatLonPoint == null) {
					selectLatLonPoint = new LatLonPoint(searchHistoryModel.getLatitude(),
							searchHistoryModel.getLongitude());
				} else {
					selectLatLonPoint.setLongitude(searchHistoryModel.getLongitude());
					selectLatLonPoint.setLatitude(searchHistoryModel.getLatitude());
				}

				// 通知地图定位到所选位置
				EventBus.getDefault().post(new AllEvents(5,selectLatLonPoint));
				finish();
			}
		});
		
		// Rows in this list do nothing when clicked.
		lvSearchParks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
			}
		});
	}
	
	/** 点击列表项的监听 */
	ScriptQueryResultAdapter.ScriptQueryResultClickListner scriptQueryResultClickListnerk = new ScriptQueryResultAdapter.ScriptQueryResultClickListner() {
		// Called by ScriptQueryResultAdapter with the tapped row's position. The park's
		// coordinates go into selectLatLonPoint, and a history row is built for it before the map
		// event is posted and the screen closes.
		@Override
		public void onClick(int position) {
			ICEApplication.closeKeyboard(keyWord);
			
			ParkModel parkModel = scriptQueryResultAdapter.getItem(position);
			
			if (selectLatLonPoint == null) {
				selectLatLonPoint = new LatLonPoint(parkModel.getLat(),
						parkModel.getLng());
			} else {
				selectLatLonPoint.setLongitude(parkModel.getLng());
				selectLatLonPoint.setLatitude(parkModel.getLat());
			}

			// 先更新数据后跳转
			SearchHistoryModel searchHistoryModel = new SearchHistoryModel();
			searchHistoryModel
					.setUserID(Cache.getUser() != null ? Cache.getUser()
							.getMemberId() : "");
			searchHistoryModel.setCity(city);
			searchHistoryModel.setArea(parkModel.getName());
			searchHistoryModel.setLatitude(selectLatLonPoint.getLatitude());
			searchHistoryModel.setLongitude(selectLatLonPoint.getLongitude());
			// deleteSearchHistory runs before insertOrUpdateSearchHistory with the same model,
			// after the usual close and reopen; a database failure is printed and the map event is
			// still posted.
			try {
				DatabaseImpl.getInstance(FindParkByScriptActivity.this).close();
				DatabaseImpl.getInstance(FindParkByScriptActivity.this).open();
				DatabaseImpl.getInstance(FindParkByScriptActivity.this).deleteSearchHistory(
						searchHistoryModel);
				DatabaseImpl.getInstance(FindParkByScriptActivity.this)
						.insertOrUpdateSearchHistory(searchHistoryModel);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 通知地图定位到所选位置
			EventBus.getDefault().post(new AllEvents(5,selectLatLonPoint));
			finish();
		}
	};
	
	/** 点击事件 */
	public class MyOnClickListener implements View.OnClickListener {
		/**
		 * Tab index: 0 for history, 1 for collection. Setting the pager item fires onPageSelected,
		 * which moves the indicator and recolours the tabs.
		 */
		private int index = 0;

		public MyOnClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			mPager.setCurrentItem(index);
		}
	}

	/** 监听动态效果 */
	class ViewPagerOnChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Distance between the indicator's two positions. With the example above: 170 * 2 + 200 =
		 * 540, half of a 1080-pixel screen.
		 */
		int distance = initOffset * 2 + bmpW;// 两个相邻页面的偏移量

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Moving to page 1 slides the indicator by deltas from initOffset to distance; moving
			// back to page 0 slides it from distance to 0. fillAfter keeps it where the animation
			// ends.
			Animation animation = null;
			switch (arg0) {
			case 0:
				if (currIndex == 1) {
					animation = new TranslateAnimation(distance, 0, 0, 0);
				}
				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(initOffset, distance, 0, 0);
				}
				break;
			}
			// Updated before the colours are set, so the highlighted tab follows the new page.
			currIndex = arg0;
			
			if (currIndex == 0) {
				tvScriptHistory.setTextColor(
						FindParkByScriptActivity.this.getResources().getColor(R.color.ysj_font_selector_true));
				tvScriptCollect.setTextColor(
						FindParkByScriptActivity.this.getResources().getColor(R.color.ysj_font_selector_false));
			} else {
				tvScriptHistory.setTextColor(
						FindParkByScriptActivity.this.getResources().getColor(R.color.ysj_font_selector_false));
				tvScriptCollect.setTextColor(
						FindParkByScriptActivity.this.getResources().getColor(R.color.ysj_font_selector_true));
			}

			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			ivScriptScroll.startAnimation(animation);
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}

	/**
	 * Receives the collection query results: what 9 carries a List<CollectModel> in obj, what 0 is
	 * a service error, what 1 carries an error message string in obj. Each of these cases hides
	 * the prompt.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 9: // 收藏停车场查询成功
					collects = (List<CollectModel>) msg.obj;
					if(collects != null){
						// A new adapter is built for every successful result; an empty or null
						// list shows the empty-collection text instead of the list.
						collectParkListAdapter = new CollectParkListAdapter(FindParkByScriptActivity.this, collects);

						lvCollectPark.setAdapter(collectParkListAdapter);
						if (collects.size() > 0) {
							lvCollectPark.setVisibility(View.VISIBLE);
							tvCollectParkNone.setVisibility(View.GONE);
						} else {
							lvCollectPark.setVisibility(View.GONE);
							tvCollectParkNone.setVisibility(View.VISIBLE);
						}
					}else {
						lvCollectPark.setVisibility(View.GONE);
						tvCollectParkNone.setVisibility(View.VISIBLE);
					}
					hidePrompt();
					break;

				case 0: // 服务异常
					hidePrompt();
					Toast.makeText(
							FindParkByScriptActivity.this,
							MyApplication
									.getContext().getResources().getString(R.string.text_service_error), Toast.LENGTH_SHORT).show();
					break;

				case 1: // 错误信息
					hidePrompt();
					String errorMsg = (String) msg.obj;
					Toast.makeText(
							FindParkByScriptActivity.this,
							errorMsg,Toast.LENGTH_SHORT).show();
					break;

				default:
					break;
			}
		}
	};

	@Override
	public void onEventMainThread(AllEvents event) {

	}

	/**
	 * On rCode 1000 with at least one address, the first address gives the point, which is saved
	 * to history with resultClick as its area, posted as AllEvents(5, point), and the screen
	 * closes. Other codes each show their own string resource: geocode_searched_error_network for
	 * 27, geocode_searched_error_key for 32, and geocode_searched_error_other for all others.
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		hidePrompt();
		if (rCode == 1000) {
			if (result != null && result.getGeocodeAddressList() != null
					&& result.getGeocodeAddressList().size() > 0) {
				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				SearchHistoryModel searchHistoryModel = new SearchHistoryModel();
				searchHistoryModel
						.setUserID(Cache.getUser() != null ? Cache.getUser()
								.getMemberId() : "");
				searchHistoryModel.setCity(city);
				searchHistoryModel.setArea(resultClick);

				selectLatLonPoint = address.getLatLonPoint();
				searchHistoryModel.setLatitude(selectLatLonPoint.getLatitude());
				searchHistoryModel
						.setLongitude(selectLatLonPoint.getLongitude());
				try {
					DatabaseImpl.getInstance(this).close();
					DatabaseImpl.getInstance(this).open();
					DatabaseImpl.getInstance(this).deleteSearchHistory(
							searchHistoryModel);
					DatabaseImpl.getInstance(this)
							.insertOrUpdateSearchHistory(searchHistoryModel);
				} catch (Exception e) {
					e.printStackTrace();
				}

				EventBus.getDefault().post(new AllEvents(5,selectLatLonPoint));
				finish();
			} else {
				Toast.makeText(
						FindParkByScriptActivity.this,
						getResources().getString(
								R.string.geocode_searched_no_result),
						Toast.LENGTH_SHORT).show();
			}
		} else if (rCode == 27) {
			hidePrompt();
			Toast.makeText(
					FindParkByScriptActivity.this,
					getResources().getString(
							R.string.geocode_searched_error_network),
					Toast.LENGTH_SHORT).show();
		} else if (rCode == 32) {
			hidePrompt();
			Toast.makeText(FindParkByScriptActivity.this,
					getResources().getString(R.string.geocode_searched_error_key),
					Toast.LENGTH_SHORT).show();
		} else {
			hidePrompt();
			Toast.makeText(
					FindParkByScriptActivity.this,
					getResources().getString(
							R.string.geocode_searched_error_other),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

	}

	/**
	 * Works like onGeocodeSearched, but takes the point from the first POI of the result. The same
	 * rCode values choose the same messages.
	 */
	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		hidePrompt();
		if (rCode == 1000) {
			if (result != null && result.getQuery() != null
					&& result.getPois().size() > 0) {
				SearchHistoryModel searchHistoryModel = new SearchHistoryModel();
				searchHistoryModel
						.setUserID(Cache.getUser() != null ? Cache.getUser()
								.getMemberId() : "");
				searchHistoryModel.setCity(city);
				searchHistoryModel.setArea(resultClick);

				selectLatLonPoint = result.getPois().get(0).getLatLonPoint();
				searchHistoryModel.setLatitude(selectLatLonPoint.getLatitude());
				searchHistoryModel
						.setLongitude(selectLatLonPoint.getLongitude());

				try {
					DatabaseImpl.getInstance(this).close();
					DatabaseImpl.getInstance(this).open();
					DatabaseImpl.getInstance(this).deleteSearchHistory(
							searchHistoryModel);
					DatabaseImpl.getInstance(this)
							.insertOrUpdateSearchHistory(searchHistoryModel);
				} catch (Exception e) {
					e.printStackTrace();
				}

				EventBus.getDefault().post(new AllEvents(5,selectLatLonPoint));
				finish();
			} else {
				Toast.makeText(FindParkByScriptActivity.this,
						getResources()
								.getString(R.string.geocode_searched_no_result),
						Toast.LENGTH_SHORT).show();
			}
		} else if (rCode == 27) {
			hidePrompt();
			Toast.makeText(
					FindParkByScriptActivity.this,
					getResources().getString(
							R.string.geocode_searched_error_network),
					Toast.LENGTH_SHORT).show();
		} else if (rCode == 32) {
			hidePrompt();
			Toast.makeText(FindParkByScriptActivity.this,
					getResources().getString(R.string.geocode_searched_error_key),
					Toast.LENGTH_SHORT).show();
		} else {
			hidePrompt();
			Toast.makeText(
					FindParkByScriptActivity.this,
					getResources().getString(
							R.string.geocode_searched_error_other),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPoiItemSearched(PoiItem poiItem, int rCode) {

	}

	public void onPoiItemDetailSearched(PoiItem item, int rCode) {

	}
	
	/** 停车场名查询停车场 */
	private void queryParkPlaceByName() {
		// The raw text is sent untrimmed, although the editor action checks only the trimmed text
		// for emptiness. The user's position goes in Amap degrees, which queryParksByName turns
		// into Baidu micro-degrees; the count "20" is passed unchanged.
		String keyword = keyWord.getText().toString();
		// The prompt shown here is hidden first thing in the callback, whatever the outcome.
		showPrompt("");
		ParkFunctionEx.queryParksByName(this, keyword,
				LocationFunction.getInstance().getLocation().getLatitude(),
				LocationFunction.getInstance().getLocation().getLongitude(), "0", "0", "20", new RequestCallback() {
			@Override
			public void onResult(boolean success, Object resultData, int resultCode) {
				// Success with one or more parks fills the results layer; success with none shows
				// the park list layer and a toast; failure only shows the toast and keeps the
				// current layer.
				hidePrompt();
				if (success) {
					List<ParkModel> list = (List<ParkModel>) resultData;
					if ((list != null) && (list.size() >= 1)) {
						// The keyword is read again here, so the adapter gets the box's text as it
						// is when the callback runs, not as it was sent.
						scriptQueryResultAdapter.setParameter(keyWord.getText().toString(),list);
						showLayouts(2);
						
						ICEApplication.closeKeyboard(keyWord);

						// 如果只有一条数据，直接进入地图，并添加历史记录
						if (list.size() == 1) {
							SearchHistoryModel searchHistoryModel = new SearchHistoryModel();
							searchHistoryModel
									.setUserID(Cache.getUser() != null ? Cache.getUser()
											.getMemberId() : "");
							searchHistoryModel.setCity(city);
							searchHistoryModel.setArea(list.get(0).getName());
							searchHistoryModel.setLatitude(list.get(0)
									.getLat());
							searchHistoryModel.setLongitude(list
									.get(0).getLng());
							try {
								DatabaseImpl.getInstance(FindParkByScriptActivity.this)
										.close();
								DatabaseImpl.getInstance(FindParkByScriptActivity.this)
										.open();
								DatabaseImpl.getInstance(FindParkByScriptActivity.this)
										.deleteSearchHistory(searchHistoryModel);
								DatabaseImpl.getInstance(FindParkByScriptActivity.this)
										.insertOrUpdateSearchHistory(
												searchHistoryModel);
							} catch (Exception e) {
								e.printStackTrace();
							}

							// 在地图上选中数据
							if (selectLatLonPoint == null) {
								selectLatLonPoint = new LatLonPoint(list.get(0)
										.getLat(), list.get(0)
										.getLng());
							} else {
								selectLatLonPoint
										.setLongitude(list.get(0)
												.getLng());
								selectLatLonPoint.setLatitude(list.get(0)
										.getLat());
							}

							EventBus.getDefault().post(new AllEvents(5,selectLatLonPoint));
							finish();
						}
					} else {
						showLayouts(1);
						Toast.makeText(FindParkByScriptActivity.this, "未搜索到相关停车场", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(FindParkByScriptActivity.this, "未搜索到相关停车场", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
}

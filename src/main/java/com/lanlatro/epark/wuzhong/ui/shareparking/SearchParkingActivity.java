/*
 * Lets the user pick a place by keyword and hands the parks near it back to another screen. Each
 * edit of the keyword box requests AMap input tips for the current city and shows them in a popup
 * list. Choosing a tip starts a ten-item POI search, and the first hit is saved to search history
 * and used as the centre of a park query. A non-null park list is posted on the EventBus as a
 * VoiceSearchResultModel and the screen closes. The chosen tip name and the first hit's point are
 * kept in fields between these asynchronous callbacks.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.MyPagerAdapter;
import com.lanlatro.epark.wuzhong.adapter.ScriptQueryResultAdapter;
import com.lanlatro.epark.wuzhong.adapter.SearchHistoryListAdapter;
import com.lanlatro.epark.wuzhong.db.DatabaseImpl;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.SearchHistoryModel;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.model.VoiceSearchResultModel;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.PagerSlidingTabStrip;
import com.ice.ICEApplication;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own POI search listener and request callback, so both asynchronous replies land in
 * onPoiSearched and onResult below.
 */
public class SearchParkingActivity extends BaseActivity implements
		PoiSearch.OnPoiSearchListener, RequestCallback {

	protected static final String TAG = "SearchParkingActivity";


	private EditText mKeyWord;
	private ScriptQueryResultAdapter mTipsAdapter;
	private ListView mTipsListView;
	/**
	 * Name of the tip the user chose; it becomes the POI keyword and is stored as the history
	 * entry's area.
	 */
	private String resultClick;
	private PoiSearch poiSearch;
	private PoiSearch.Query query;
	private TextView mSearch;

	/**
	 * 停车场View
	 */
	private View mSeatView;

	private ListView seatlistView;
	private ListView rentlistView;
	private ViewPager mPager;
	private PagerSlidingTabStrip mTabs;
	/**
	 * Tab labels, in the same order as the pages added in initView: history first, then the second
	 * list.
	 */
	private String[] mTitles = {"搜索历史", "收藏停车场",};
	/**
	 * City of the last located position, read in initData(Bundle); it scopes every tip request and
	 * POI query.
	 */
	private String mCity;

	// 搜索历史
	private SearchHistoryListAdapter mHistoryAdapter;
	private SearchHistoryListAdapter mStoreAdapter;
	/**
	 * 选中定位点
	 */
	private LatLonPoint selectLatLonPoint;
	/**
	 * 0代表搜索历史，1：代表收藏停车场
	 */
	private int mState = 0;

	// 清空历史删记录
	private TextView mClearHistoryBtn;

	/**
	 * 出租View
	 */
	private View mRentView;


	@Override
	protected void setContentView() {
		setLayoutId(R.layout.activity_find_park_by_script1);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mCity = LocationFunction.getInstance().getLocation().getCity();
	}

	@Override
	protected void initView() {
		// With no cached user the method returns before any view is bound, so none of the
		// listeners, adapters or the pager below get set up.
		if (Cache.getUser() == null) {
			return;
		}

		initSearchEmptyView();
		mKeyWord = (EditText) findViewById(R.id.keyWord);
		mSearch = (TextView) findViewById(R.id.tvSearch);
		mPager = (ViewPager) findViewById(R.id.seat_rental_viewpager);
		mTabs = (PagerSlidingTabStrip) findViewById(R.id.tab_indicator);

		LayoutInflater inflater = LayoutInflater.from(this);
		mSeatView = inflater.inflate(R.layout.my_redpaceklv, null);
		mRentView = inflater.inflate(R.layout.my_redpaceklv, null);

		// Must run after initSearchEmptyView, because it attaches emptyView1 and emptyView2 to the
		// two lists.
		initPagerItem(mSeatView, mRentView);

		// 设置适配器
		List<View> viewContainter = new ArrayList<View>();
		// Page order fixes the values later stored in mState: 0 for the history list, 1 for the
		// second list.
		viewContainter.add(mSeatView);
		viewContainter.add(mRentView);
		MyPagerAdapter mPagerAdapter = new MyPagerAdapter(viewContainter,
				mTitles);
		mPager.setAdapter(mPagerAdapter);

		// 输入提示列表：选中的提示词按 poi 搜索
		mTipsAdapter = new ScriptQueryResultAdapter(this, new ScriptQueryResultAdapter.ScriptQueryResultClickListner() {
			@Override
			public void onClick(int position) {
				// The name is read before the popup is dismissed and is then used by queryResult
				// as its keyword.
				resultClick = mTipsAdapter.getItem(position).getName();
				window.dismiss();
				queryResult();
			}
		});
		// Runs last because it binds the tab strip to mPager, which needs the pager adapter set
		// above, and its text watcher feeds mTipsAdapter.
		initData();
	}

	private void initPagerItem(View mySeatView, View rentView) {
		seatlistView = (ListView) mySeatView.findViewById(R.id.lv_myRedpacket);
		seatlistView.setEmptyView(emptyView1);
		mySeatView.findViewById(R.id.tv_tv1).setVisibility(View.GONE);
		// 加载底部刷新布局
		View bottomView = LayoutInflater.from(this).inflate(
                R.layout.loading_more, seatlistView, false);
		LinearLayout loadView = (LinearLayout) bottomView
				.findViewById(R.id.vLlLoadingMore);
		LinearLayout noDataView = (LinearLayout) bottomView
				.findViewById(R.id.vLlNoMore);
		mClearHistoryBtn = (TextView) bottomView
				.findViewById(R.id.loading_more_title);
		loadView.setVisibility(View.GONE);
		// The footer shows only its no-more section, whose title is reused as the clear-history
		// label.
		noDataView.setVisibility(View.VISIBLE);
		mClearHistoryBtn.setVisibility(View.VISIBLE);

		mClearHistoryBtn.setTextColor(getResourcesColor(R.color.renewal_bg));
		mClearHistoryBtn.setText("清空搜索历史");

		seatlistView.addFooterView(bottomView);

		List<SearchHistoryModel> seatBeans = new ArrayList<SearchHistoryModel>();
		// History rows are fetched only here, for the cached member id, or an empty id when no
		// user is cached.
		seatBeans = DatabaseImpl.getInstance(this).querySearchHistorys(
				Cache.getUser() != null ? Cache.getUser().getMemberId() : "");
		mHistoryAdapter = new SearchHistoryListAdapter(this, seatBeans);
		seatlistView.setAdapter(mHistoryAdapter);

		rentlistView = (ListView) rentView.findViewById(R.id.lv_myRedpacket);
		rentlistView.setEmptyView(emptyView2);
		rentView.findViewById(R.id.tv_tv1).setVisibility(View.GONE);
		seatlistView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
						// Only rows that are SeatRentalInfo open the rental detail screen; any
						// other item type is ignored.
						Object item = parent.getAdapter().getItem(position);
						SeatRentalInfo info = item instanceof SeatRentalInfo
								? (SeatRentalInfo) item : null;
						if (info != null) {
							startActivity(new Intent(SearchParkingActivity.this,
									RentalDetailsActivity.class).putExtra(
										"seatrentalinfo", info));
						}
					}
				});
		rentlistView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
						// Opens the rental detail screen with the tapped row passed under the
						// seatrentalinfo extra.
						SeatRentalInfo info = (SeatRentalInfo) parent
								.getAdapter().getItem(position);
						if (info != null) {
							startActivity(new Intent(SearchParkingActivity.this,
									RentalDetailsActivity.class).putExtra(
										"seatrentalinfo", info));
						}
					}
				});
	}

	/**
	 * 为搜索框设置监听器，进行关键字输入提示。
	 */
	private void initData() {
		mKeyWord.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int start,
									  int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence,
										  int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				String newText = mKeyWord.getText().toString();
				// A non-empty box opens the popup, and showWindow reuses one already showing;
				// clearing the box dismisses any existing popup.
				if (!TextUtils.isEmpty(newText)) {
					showWindow(mKeyWord);
				} else if (window != null) {
					window.dismiss();
				}

				// A tip request is sent for every edit, empty or not, using the text captured at
				// this moment.
				try {
					Inputtips inputTips = new Inputtips(SearchParkingActivity.this,
							new Inputtips.InputtipsListener() {

								@Override
								public void onGetInputtips(List<Tip> tipList,
														   int rCode) {
									if (rCode == AMapException.CODE_AMAP_SUCCESS) {
										List<ParkModel> tips = new ArrayList<ParkModel>();
										for (int i = 0; i < tipList.size(); i++) {
											ParkModel tip = new ParkModel();
											tip.setName(tipList.get(i)
													.getName());
											tips.add(tip);
										}
										// A reply is applied only if the box still holds non-blank
										// text and at least one tip came back, so a reply arriving
										// after the box is cleared does not refill the list.
										if (!TextUtils
												.isEmpty(mKeyWord.getText()
														.toString().trim())
												&& tips.size() > 0) {
											mTipsAdapter.setParameter(newText, tips);
											mTipsAdapter.notifyDataSetChanged();
										}
									}
								}
							});
					inputTips.requestInputtips(newText, mCity);
				} catch (AMapException e) {
					e.printStackTrace();
				}
			}
		});

		mTabs.setTextColor(getResourcesColor(R.color.black), getResourcesColor(R.color.renewal_bg));
		mTabs.setTextSize(Utils.sp2px(this, 16));
		mTabs.setIndicatorHeight(4);
		mTabs.setTabPaddingLeftRight(Utils.dip2px(this, 50));
		mTabs.setBackgroundResource(R.color.white);
		// Binding the strip to mPager lets tab taps switch pages; the styling calls above are
		// applied first.
		mTabs.setViewPager(mPager);

		mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				String newText = mKeyWord.getText().toString();
				// mState follows the selected page index, 0 or 1 per the pager order.
				mState = position;
				if (mState == 0) {
					if (TextUtils.isEmpty(newText)) {

					} else {

					}
				} else if (mState == 1) {
					if (TextUtils.isEmpty(newText)) {

					} else {

					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		mSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The search label only closes the screen; a search starts only from choosing a
				// tip.
				finish();
			}
		});

	}

	/**
	 * Resolves a color resource id to its packed ARGB value through the activity's resources.
	 */
	private int getResourcesColor(int Resource) {
		return getResources().getColor(Resource);
	}

	private View emptyView1;
	private TextView keyWord1;
	private View emptyView2;
	private TextView keyWord2;

	private void initSearchEmptyView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated without a parent; each list set up in initPagerItem gets its own copy.
		emptyView1 = inflater.inflate(R.layout.search_parking_emptyview,
				null);
		keyWord1 = (TextView) emptyView1.findViewById(R.id.no_result_tips);

		emptyView2 = inflater.inflate(R.layout.search_parking_emptyview,
				null);
		keyWord2 = (TextView) emptyView2.findViewById(R.id.no_result_tips);

	}

	/**
	 * Tip popup, created in showWindow and dismissed when a tip is chosen or the box is emptied;
	 * it stays null until the first non-empty edit.
	 */
	PopupWindow window;

	/**
	 * 输入提示PopupWindow
	 */
	@SuppressLint("NewApi")
	private void showWindow(View parent) {
		// An already visible popup is kept, so typing more characters only refreshes the adapter
		// it shows.
		if (window != null && window.isShowing()) {
			return;
		}
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// The popup spans the full display size and is anchored below the view passed in, the
		// keyword box.
		window = new PopupWindow(width, height);
		// Not focusable, so the keyword box keeps input focus and the keyboard while the popup is
		// open; touches still reach the list.
		window.setFocusable(false);
		window.setTouchable(true);
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View pwview = mLayoutInflater
				.inflate(R.layout.my_redpaceklv, null);
		mTipsListView = (ListView) pwview.findViewById(R.id.lv_myRedpacket);
		pwview.findViewById(R.id.tv_tv1).setVisibility(View.GONE);
		mTipsListView.setAdapter(mTipsAdapter);
		window.setContentView(pwview);
		window.showAsDropDown(parent);
	}

	/**
	 * 开始进行poi搜索
	 */
	private void queryResult() {
		ICEApplication.closeKeyboard(mKeyWord);
		// The loading prompt is hidden later, either by a failing branch of onPoiSearched or by
		// onResult.
		showPrompt("加载中。。。");
		// The keyword is the chosen tip, with an empty type filter and the current city; only page
		// 0, with up to 10 items, is requested.
		query = new PoiSearch.Query(resultClick, "", mCity);
		query.setPageSize(10);// 设置每页最多返回多少条poiitem
		query.setPageNum(0);// 设置查询页码

		poiSearch = new PoiSearch(this, query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	@Override
	public void onPoiSearched(PoiResult result, int rcode) {
		// Only code 1000 goes on to read results; 27 and 32 select the network and key error
		// messages, and any other code gets the generic one.
		if (rcode == 1000) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				if (result.getPois().size() > 0) {
					SearchHistoryModel searchHis = new SearchHistoryModel();

					searchHis
							.setUserID(Cache.getUser() != null ? Cache
									.getUser().getMemberId() : "");
					searchHis.setCity(mCity);
					searchHis.setArea(resultClick);
					List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					// Only the first POI is used; its point is kept in selectLatLonPoint for
					// onResult to read.
					selectLatLonPoint = poiItems.get(0).getLatLonPoint();
					searchHis.setLatitude(selectLatLonPoint
							.getLatitude());
					searchHis.setLongitude(selectLatLonPoint
							.getLongitude());
					// A delete and then an insert-or-update run with the same model; the loading
					// prompt stays up because the park query below finishes the flow.
					DatabaseImpl.getInstance(SearchParkingActivity.this)
							.deleteSearchHistory(searchHis);
					DatabaseImpl.getInstance(SearchParkingActivity.this)
							.insertOrUpdateSearchHistory(searchHis);// 保存历史
					// Queries parks around the first hit with this activity as RequestCallback, so
					// onResult receives the reply and hides the prompt.
					ParkFunctionEx.queryParksByRegion(this,
							selectLatLonPoint.getLatitude(),
							selectLatLonPoint.getLongitude(), 1000, "0", this);
				} else {
					hidePrompt();
					Toast.makeText(
							SearchParkingActivity.this,
							getResources().getString(
									R.string.geocode_searched_no_result),
							Toast.LENGTH_SHORT).show();
				}

			} else {
				hidePrompt();
				Toast.makeText(
						SearchParkingActivity.this,
						getResources().getString(
								R.string.geocode_searched_no_result),
						Toast.LENGTH_SHORT).show();
			}
		} else if (rcode == 27) {
			hidePrompt();
			Toast.makeText(
					SearchParkingActivity.this,
					getResources().getString(
							R.string.geocode_searched_error_network),
					Toast.LENGTH_SHORT).show();
		} else if (rcode == 32) {
			hidePrompt();
			Toast.makeText(
					SearchParkingActivity.this,
					getResources().getString(
							R.string.geocode_searched_error_key),
					Toast.LENGTH_SHORT).show();
		} else {
			hidePrompt();
			Toast.makeText(
					SearchParkingActivity.this,
					getResources().getString(
							R.string.geocode_searched_error_other),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Left empty; queryResult only issues searchPOIAsyn.
	 */
	@Override
	public void onPoiItemSearched(PoiItem item, int rcode) {

	}

	@Override
	public void onResult(boolean success, Object obj, int resultCode) {
		// The prompt is hidden first on every path, since this reply ends the search flow.
		hidePrompt();
		if (success) {
			// A successful call with a null payload and a failed call both show the same not-found
			// message.
			if (obj == null) {
				Toast.makeText(SearchParkingActivity.this, "附近未找到停车场",
						Toast.LENGTH_SHORT).show();
			} else {
				VoiceSearchResultModel voiceResult = new VoiceSearchResultModel();
				voiceResult.setLongitude(selectLatLonPoint.getLongitude());
				voiceResult.setLatitude(selectLatLonPoint.getLatitude());
				// The payload is passed on as a raw List together with the point saved in
				// onPoiSearched, and the screen closes right after posting.
				voiceResult.setParks((List) obj);
				EventBus.getDefault().post(voiceResult);
				finish();
			}
		} else {
			Toast.makeText(SearchParkingActivity.this, "附近未找到停车场", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Empty handler; this screen reacts to no AllEvents.
	 */
	@Override
	public void onEventMainThread(AllEvents events) {
	}

}

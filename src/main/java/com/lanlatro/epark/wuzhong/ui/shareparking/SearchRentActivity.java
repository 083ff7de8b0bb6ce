/*
 * Runs a keyword search over two lists of parking-space rental records, shown as two swipeable
 * pages with the tab titles 出租 and 求租. Typing in the keyword box cleans the text and, if anything
 * is left, starts a fresh query for the visible page. Switching pages re-runs the query for the
 * new page, and scrolling to a list's end fetches the next page. getData maps the selected page to
 * query type "1" or "2", and QuerySeatRentalInfo sends the request and merges the reply into that
 * page's adapter. Each page keeps its own start offset and a refresh-type flag (0 fresh search, 1
 * loading more, 2 idle), which the scroll listeners and the request callback read.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.MyPagerAdapter;
import com.lanlatro.epark.wuzhong.adapter.ShareParkingAdapter;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.PagerSlidingTabStrip;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchRentActivity extends BaseActivity{
	protected static final String TAG = "SearchRentActivity";
	private TextView mSearch;    
    private PagerSlidingTabStrip mTabs;
    
    private EditText mKeyWord;
    private TextView mSeatRefreshBtn, mRentRefreshBtn;
    private RelativeLayout mRentNoResultTips, mSeatNoResultTips;    
    private AnimationDrawable mSeatAnim,mRentAnim;    
    private ImageView mSeatLoading, mRentLoading;
    /**
     * Start offset of each page's next request; a fresh search resets it to 0 and each load-more
     * advances it by MAX_COUNT.
     */
    private int mSeatCurrentIndex, mRentCurrentIndex;   
    private View mSeatLoadMore,mRentLoadMore;    
    private RelativeLayout mRentLoadingContainer, mSeatLoadingContainer;
    
    private ShareParkingAdapter mRentAdapter,mSeatAdapter;
    private ViewPager mPager;
    private PullToRefreshListView mRentListView,mSeatListView;
    private String[] mTitles = new String[]{"出租","求租"};
    /**
     * Also the current ViewPager page index, so it decides which query type getData sends.
     */
    private int mState = 0;//0 出租  1 求租
    
    /**
     * Used both as the count sent with each request and as the step added to the offset when
     * paging.
     */
    private static final int MAX_COUNT = 10;
    private View mSeatView, mRentView;
    /**
     * Set to the request's action when it is sent and to 2 after a successful reply; a failed
     * reply leaves it unchanged, so paging stays blocked until a retry succeeds.
     */
    private int mSeatRefreshType, mRentRefreshType;
    private ListView seatlistView,rentlistView;
    private TextView keyWord1,keyWord2;
    /**
     * Inflated once and attached as a list's empty view when a fresh search returns no rows.
     */
    private View emptyView1,emptyView2;
    
    @Override
	protected void setContentView() {
    	setLayoutId(R.layout.query_seat_rental_activity);
	}

	@Override
	protected void initView() {
		initSearchEmptyView();
		mKeyWord = (EditText)findViewById(R.id.keyWord);
		mSearch = (TextView)findViewById(R.id.tvSearch);
		mPager = (ViewPager)findViewById(R.id.seat_rental_viewpager);
		mTabs = (PagerSlidingTabStrip)findViewById(R.id.tab_indicator);
		
		LayoutInflater lif = LayoutInflater.from(this);
		// Both pages inflate the same layout, so each looks up the same ids inside its own root
		// view.
		mSeatView  = lif.inflate(R.layout.my_seat_rental_list, null);
		mRentView  = lif.inflate(R.layout.my_seat_rental_list, null);
		
		initPagerItem(mSeatView,mRentView);
		List<View> views = new ArrayList<View>();
        views.add(mSeatView);
        views.add(mRentView);
        // Page order must match mTitles and mState: page 0 is queried with type "1" and page 1
        // with type "2".
        MyPagerAdapter adapter = new MyPagerAdapter(views, mTitles);       
        mPager.setAdapter(adapter);
        // Must run after initPagerItem and setAdapter, because it attaches listeners to the lists
        // built there and binds the tab strip to a pager that already has an adapter.
        initData();
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}
    
    @Override
    public void onEventMainThread(AllEvents messageEvent) {
    }
    
    private void initPagerItem(View vSeatView,View vRentView) {
//    	init search seat
    	mSeatListView = (PullToRefreshListView) vSeatView.findViewById(R.id.lv_myRedpacket);    	
        // Pull gestures are off; data only arrives from the keyword, a tab change, the retry
        // button or last-item paging.
        mSeatListView.setMode(PullToRefreshBase.Mode.DISABLED);
        seatlistView =  mSeatListView.getRefreshableView();
        final LayoutInflater lif = LayoutInflater.from(this);
        View view = lif.inflate(R.layout.loading_more, seatlistView, false);
        mSeatLoadMore = view.findViewById(R.id.vLlLoadingMore);
        // INVISIBLE keeps the footer's space so the list does not jump when it is shown during a
        // load-more.
        mSeatLoadMore.setVisibility(View.INVISIBLE);
        seatlistView.addFooterView(view);
        mSeatLoadingContainer = (RelativeLayout)vSeatView.findViewById(R.id.rltPrompt);
        mSeatLoading = (ImageView)vSeatView.findViewById(R.id.ivPrompt);
        mSeatLoading.setImageResource(R.drawable.loading_car_anim);
        // The cast requires loading_car_anim to be an animation drawable; loading() and
        // loadingFinished() start and stop it.
        mSeatAnim = (AnimationDrawable) mSeatLoading.getDrawable();
        mSeatNoResultTips = (RelativeLayout)vSeatView.findViewById(R.id.tvNoResultTips);
        mSeatRefreshBtn = (TextView)vSeatView.findViewById(R.id.refresh_loading);
        mSeatRefreshBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry restarts from offset 0 as a fresh search, replacing the rows; unlike
				// getData it does not show the loading animation.
				mSeatCurrentIndex = 0;
				QuerySeatRentalInfo(0, String.valueOf(1));
				
			}
		});
        mSeatAdapter = new ShareParkingAdapter(this);
        mSeatListView.setAdapter(mSeatAdapter);
//        init search rent
        mRentListView = (PullToRefreshListView) vRentView.findViewById(R.id.lv_myRedpacket);
        mRentListView.setMode(PullToRefreshBase.Mode.DISABLED);
        rentlistView =  mRentListView.getRefreshableView();
        final LayoutInflater rentlif = LayoutInflater.from(this);
        View rentview = rentlif.inflate(R.layout.loading_more, rentlistView, false);
        mRentLoadMore = rentview.findViewById(R.id.vLlLoadingMore);
        mRentLoadMore.setVisibility(View.INVISIBLE);
        rentlistView.addFooterView(rentview);
        mRentLoadingContainer = (RelativeLayout)vRentView.findViewById(R.id.rltPrompt);
        mRentLoading = (ImageView)vRentView.findViewById(R.id.ivPrompt);
        mRentLoading.setImageResource(R.drawable.loading_car_anim);
        mRentAnim = (AnimationDrawable) mRentLoading.getDrawable();
        mRentNoResultTips = (RelativeLayout)vRentView.findViewById(R.id.tvNoResultTips);
        mRentRefreshBtn = (TextView)vRentView.findViewById(R.id.refresh_loading);
        mRentRefreshBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRentCurrentIndex = 0;
				QuerySeatRentalInfo(0, String.valueOf(2));				
			}
		});
        mRentAdapter = new ShareParkingAdapter(this);
        mRentListView.setAdapter(mRentAdapter);
        
        // One listener serves both lists; the item comes from the parent's adapter, so a row with
        // no item, such as the loading footer, gives null and is ignored.
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SeatRentalInfo info = (SeatRentalInfo)parent.getAdapter().getItem(position);
				if (info != null) {
					Intent intent = new Intent(SearchRentActivity.this,RentalDetailsActivity.class);
					// putExtra only accepts this object if SeatRentalInfo is Serializable or
					// Parcelable.
					intent.putExtra("seatrentalinfo",info);
					startActivity(intent);
				}			
			}
		};
		mSeatListView.setOnItemClickListener(listener);
		mRentListView.setOnItemClickListener(listener);
    }
    
    /**
     * illegal is a regular expression, and every match is removed.
     */
    private String clearLimitStr(String illegal,String input) {
    	return input.replaceAll(illegal, "");
    }
    
    protected int getResourcesColor(int resId) {
        return getResources().getColor(resId);
    }

    private void initData() {
    	mKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                // Keeps only ASCII letters, digits and CJK unified ideographs; for example "A b-1"
                // becomes "Ab1".
                key = clearLimitStr("[^a-zA-Z0-9\u4E00-\u9FA5]", key);
                // replace() fires afterTextChanged again, so the watcher is detached around it to
                // avoid re-entering itself.
                mKeyWord.removeTextChangedListener(this);
                s.replace(0, s.length(), key.trim());
                mKeyWord.addTextChangedListener(this);
                if(!TextUtils.isEmpty(mKeyWord.getText().toString())){
                	// A new keyword resets both offsets, but only the current page is queried; the
                	// other page is queried when its tab is selected.
                	mSeatCurrentIndex = 0;
                	mRentCurrentIndex = 0;
        			getData(0);
        			mSeatListView.setVisibility(View.VISIBLE);
        			mRentListView.setVisibility(View.VISIBLE);
        		}else{
        			// With an empty keyword both lists are hidden, but only the current page's
        			// adapter is cleared; the other is cleared when its tab is selected.
        			mSeatListView.setVisibility(View.GONE);
        			mRentListView.setVisibility(View.GONE);
        			if(mState == 0){
        				mSeatAdapter.clear();
        			}else if(mState == 1){
        				mRentAdapter.clear();
        			}
        		}
            }
        });
        
        mTabs.setTextColor(getResourcesColor(R.color.black),  getResourcesColor(R.color.renewal_bg));
        mTabs.setTextSize(Utils.sp2px(this, 16));
        mTabs.setIndicatorHeight(4);
        mTabs.setTabPaddingLeftRight(Utils.dip2px(this, 50));
        mTabs.setBackgroundResource(R.color.white);
        mTabs.setViewPager(mPager);
        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				String key = mKeyWord.getText().toString();
				// The new page index is stored before getData so the query goes to the page just
				// shown.
				mState = arg0;
				if(mState == 0){
					mSeatCurrentIndex = 0;
					if(TextUtils.isEmpty(key)){
						mSeatAdapter.clear();
					}else{
						getData(0);
					}	
					
				}else if(mState == 1){
					mRentCurrentIndex = 0;
					if(TextUtils.isEmpty(key)){
						mRentAdapter.clear();
					}else{
						getData(0);
					}
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
	    });
        mSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
  		mRentListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				// Pages only when the last request finished (type 2), so one load-more runs at a
				// time; e.g. offset 0 becomes 10 and getData(1) requests rows from 10.
				if (mRentRefreshType == 2) {
					mRentLoadMore.setVisibility(View.VISIBLE);
					mRentCurrentIndex += MAX_COUNT;
					getData(1);
				}
			}
		});
        mSeatListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				if (mSeatRefreshType == 2) {
					mSeatLoadMore.setVisibility(View.VISIBLE);
					mSeatCurrentIndex += MAX_COUNT;
					getData(1);
				}
			}
		});
    }
    
    private void QuerySeatRentalInfo(final int nAction,final String type) {
    	// Type "1" is the first page; any other value is treated as the second. The action is
    	// recorded before sending so the callback and scroll listener can see it.
    	if (String.valueOf(1).equals(type)) {
    		mSeatRefreshType = nAction;
    	} else {
    		mRentRefreshType = nAction;
    	}
    	// Only the keyword, offset and count vary between requests; the other query fields are
    	// fixed.
    	String seatid = "1";
    	String statusid = "1";
    	String devsno = "";
    	String searchkey = mKeyWord.getText().toString();
    	String seatnum = "";
    	String city = "";
    	String province = "";
    	String districtid = "";
    	String index = String.valueOf(1).equals(type) ? String.valueOf(mSeatCurrentIndex) : String.valueOf(mRentCurrentIndex);
    	String count = String.valueOf(MAX_COUNT);
    	
    	ShareParkingFunction.QuerySeatRentalInfo(true,this,type,seatid,statusid,devsno,searchkey,seatnum,
    			city,province,districtid,index,count,new RequestCallback() {
			@Override
			public void onResult(boolean result, Object obj, int errorid) {
				if (result) {
					if(String.valueOf(1).equals(type)){
						List<SeatRentalInfo> mBusinessInfo = (List<SeatRentalInfo>) obj;
						// A load-more reply is dropped if a fresh search was started after it,
						// since that search changed the refresh type from 1.
						if(nAction == 1 && mSeatRefreshType != 1){
							return;
						}
						// Load-more replies are appended, while fresh-search replies replace the
						// list.
						if(mSeatRefreshType == 1){
							mSeatAdapter.addData(mBusinessInfo, true);
						}else if(mSeatRefreshType == 0){
							// When a fresh search finds nothing, the empty view is attached and
							// the keyword is written into both empty views.
							if (mBusinessInfo == null || mBusinessInfo.size() <= 0) {
								mSeatListView.setEmptyView(emptyView1);
								keyWord1.setText(mKeyWord.getText().toString());
								keyWord2.setText(mKeyWord.getText().toString());
			    			}
							mSeatAdapter.setData(mBusinessInfo);
						}
						mSeatAdapter.notifyDataSetChanged();
						// Marks the page idle so the next last-item event can page again.
						mSeatRefreshType = 2;
						mSeatNoResultTips.setVisibility(View.GONE);
						mSeatLoadMore.setVisibility(View.INVISIBLE);
						loadingFinished(true);
					}else{
						List<SeatRentalInfo> mBusinessInfo = (List<SeatRentalInfo>) obj;
						if(nAction == 1 && mRentRefreshType != 1){
							return;
						}
						if(mRentRefreshType == 1){
							mRentAdapter.addData(mBusinessInfo, true);
						}else if(mRentRefreshType == 0){
							if (mBusinessInfo == null || mBusinessInfo.size() <= 0) {
								mRentListView.setEmptyView(emptyView2);
								keyWord1.setText(mKeyWord.getText().toString());
								keyWord2.setText(mKeyWord.getText().toString());
		    				}							
							mRentAdapter.setData(mBusinessInfo);
						}
						mRentAdapter.notifyDataSetChanged();
						mRentRefreshType = 2;
						mRentNoResultTips.setVisibility(View.GONE);
						mRentLoadMore.setVisibility(View.INVISIBLE);
						loadingFinished(false);
					}
				} else {
					if (String.valueOf(1).equals(type)) {
						// On failure the no-result tips with the retry button are shown; the
						// refresh type is not reset, which blocks paging.
						mSeatNoResultTips.setVisibility(View.VISIBLE);
						loadingFinished(true);
						mSeatLoadMore.setVisibility(View.INVISIBLE);
					} else {
						mRentNoResultTips.setVisibility(View.VISIBLE);
						mRentLoadMore.setVisibility(View.INVISIBLE);
						loadingFinished(false);
					}
				
				}
			}
		});
    }

    private void getData(int type) {
    	if (mState == 0) {
    		QuerySeatRentalInfo(type, String.valueOf(1));
    	} else if (mState == 1) {
    		QuerySeatRentalInfo(type, String.valueOf(2));
    	}
    	// Only fresh searches show the full-page loading animation; a load-more shows only the
    	// list footer.
    	if (type == 0) {
    		loading();
    	}
    }
	private void cancel() {
    	// The search-bar button closes the activity rather than running a search.
    	finish();
    };      
    
    private void loading() {
    	if (mState == 0) {
    		mSeatLoadingContainer.setVisibility(View.VISIBLE);
            mSeatAnim.start();
    	}else if(mState == 1){
    		mRentLoadingContainer.setVisibility(View.VISIBLE);
            mRentAnim.start();
    	}
    }
    
    private void loadingFinished(boolean isSeatListView) {
    	// The page is chosen by this argument rather than by mState, so a reply for a page that is
    	// no longer shown still stops that page's own animation.
    	if (isSeatListView) {
    		mSeatLoadingContainer.setVisibility(View.GONE);
            mSeatAnim.stop();
    	} else {
    		mRentLoadingContainer.setVisibility(View.GONE);
            mRentAnim.stop();
    	}
    }
    /**
     * 获取SearchEmptyView 及其关键字文本框
     */
    private void initSearchEmptyView(){
		LayoutInflater lif = LayoutInflater.from(this);
		emptyView1 = lif.inflate(R.layout.search_empty_view, null);
		keyWord1 = (TextView) emptyView1.findViewById(R.id.search_keyword);
		emptyView2 = lif.inflate(R.layout.search_empty_view, null);
		keyWord2 = (TextView) emptyView2.findViewById(R.id.search_keyword);
	}
}

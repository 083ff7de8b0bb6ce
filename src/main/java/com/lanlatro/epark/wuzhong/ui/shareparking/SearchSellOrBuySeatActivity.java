/*
 * Searches seat sale and wanted listings by keyword and shows them on two ViewPager pages that
 * share one layout: sell at position 0 and buy at position 1. Typing cleans the keyword and
 * reloads the visible page, switching tabs reloads the newly shown page, and scrolling to a list's
 * end asks for the next 10 items. Each page keeps its own offset key and refresh type.
 * QuerySeatSellOrBuyInfo records the type and sends the request; its callback replaces or appends
 * the list data, sets the type to 2 and hides the loading animation. Scroll paging on a page waits
 * until that page's previous request has succeeded.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.MyPagerAdapter;
import com.lanlatro.epark.wuzhong.adapter.SellListsAdapter;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.PagerSlidingTabStrip;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索出售求购界面
 */
public class SearchSellOrBuySeatActivity extends BaseActivity {

    protected static final String TAG = "SearchSellOrBuySeatActivity";
    private EditText mKeyword;
    private TextView mSearch;
    private ViewPager mPager;
    private PagerSlidingTabStrip mTabs;
    private View mSellView, mBuyView;
    private View emptyView1, emptyView2;
    private TextView keyWord1, keyWord2;

    private SellListsAdapter mSellAdapter, mBuyAdapter;
    private ListView mSellListView, mBuyListView;
    private String[] mTitles = {"出售", "求购"};
    /**
     * Index of the visible pager page, set in onPageSelected. Value 0 means the sell page and
     * request type 1; value 1 means the buy page and request type 2.
     */
    private int mState = 0;
    /**
     * 当前请求数据的key，每次加载10条
     */

    private int mSellCurrentIndex;
    /**
     * Like mSellCurrentIndex, which starts at the default 0, this is reset to 0 before each fresh
     * load and grows by MAX_COUNT on each scroll-to-end. The keys sent are therefore 0, 10, 20 and
     * so on.
     */
    private int mBuyCurrentIndex = 0;
    /**
     * Page size. It is sent as the count parameter and is also the step the offset key moves by.
     */
    private static final int MAX_COUNT = 10;
    private PullToRefreshListView mSellPullToRefreshListView;
    private PullToRefreshListView mBuyPullToRefreshListView;
    private TextView mSellRefreshBtn;
    private TextView mBuyRefreshBtn;
    /**
     * "Loading more" footers are shown while an append is pending. Otherwise they are kept
     * INVISIBLE, so the footer still takes its space.
     */
    private View mSellLoadMore;
    private View mBuyLoadMore;
    /**
     * 加载刷新、加载动画容器
     */
    private ImageView mSellLoading, mBuyLoading;
    /**
     * Loading containers are shown by loading() only for fresh loads and hidden by
     * loadingFinished().
     */
    private RelativeLayout mSellLoadingContainer, mBuyLoadingContainer;
    /**
     * No-result tips are shown when a request fails and hidden when one succeeds.
     */
    private RelativeLayout mSellNoResultTips, mBuyNoResultTips;
    private AnimationDrawable mSellAnim;
    private AnimationDrawable mBuyAnim;
    /**
     * 加载刷新类型
     */
    private int mSellRefreshType;
    /**
     * Per page, 0 means a fresh load is pending and its results replace the list; 1 means an
     * append is pending; 2 means the last request succeeded and scroll paging may continue. A
     * failed request leaves the value at 0 or 1, so scrolling does not page again until a new load
     * succeeds.
     */
    private int mBuyRefreshType;

    @Override
    protected void setContentView() {
        setLayoutId(R.layout.query_sell_or_buy_layout);
    }

    /**
     * Both pages are inflated from the same layout, so the same ids are looked up inside each
     * child view rather than in the activity.
     */
    private void initPagerItem(View sellChildView, View buyChildView) {
        mSellPullToRefreshListView = (PullToRefreshListView) sellChildView.findViewById(R.id.lv_sob_list);
        // Pull gestures are turned off. More data comes only through the last-item-visible
        // listeners set in initData.
        mSellPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mSellListView = mSellPullToRefreshListView.getRefreshableView();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the list so it gets layout params, but not attached. addFooterView
        // attaches it, and this happens before setAdapter below.
        View loadMoreLayoutView = inflater.inflate(R.layout.loading_more, mSellListView, false);
        mSellLoadMore = loadMoreLayoutView.findViewById(R.id.vLlLoadingMore);
        mSellLoadMore.setVisibility(View.INVISIBLE);
        mSellListView.addFooterView(loadMoreLayoutView);
        mSellLoadingContainer = (RelativeLayout) sellChildView.findViewById(R.id.sob_rltPrompt);
        mSellLoading = (ImageView) sellChildView.findViewById(R.id.sob_ivPrompt);
        mSellLoading.setImageResource(R.drawable.loading_car_anim);
        // The cast works because loading_car_anim, set just above, is an animation drawable.
        // loading() and loadingFinished() start and stop this instance.
        mSellAnim = (AnimationDrawable) mSellLoading.getDrawable();
        mSellNoResultTips = (RelativeLayout) sellChildView.findViewById(R.id.sob_tvNoResultTips);
        mSellRefreshBtn = (TextView) sellChildView.findViewById(R.id.sob_refresh_loading);
        mSellRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from this page reloads the sell list with a fresh load (type 0), starting
                // again from key 0.
                mSellCurrentIndex = 0;
                QuerySeatSellOrBuyInfo(0, 1);
            }
        });
        // Each page gets its own SellListsAdapter instance, so the two lists hold separate data.
        mSellAdapter = new SellListsAdapter(this);
        mSellListView.setAdapter(mSellAdapter);
        // buy View
        mBuyPullToRefreshListView = (PullToRefreshListView) buyChildView.findViewById(R.id.lv_sob_list);

        mBuyPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mBuyListView = mBuyPullToRefreshListView.getRefreshableView();
        View loadMoreLayoutView2 = inflater.inflate(R.layout.loading_more, mBuyListView, false);
        mBuyLoadMore = loadMoreLayoutView2.findViewById(R.id.vLlLoadingMore);
        mBuyLoadMore.setVisibility(View.INVISIBLE);
        mBuyListView.addFooterView(loadMoreLayoutView2);
        mBuyLoadingContainer = (RelativeLayout) buyChildView.findViewById(R.id.sob_rltPrompt);
        mBuyLoading = (ImageView) buyChildView.findViewById(R.id.sob_ivPrompt);
        mBuyLoading.setImageResource(R.drawable.loading_car_anim);
        mBuyAnim = (AnimationDrawable) mBuyLoading.getDrawable();
        mBuyNoResultTips = (RelativeLayout) buyChildView.findViewById(R.id.sob_tvNoResultTips);
        mBuyRefreshBtn = (TextView) buyChildView.findViewById(R.id.sob_refresh_loading);
        mBuyRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same retry as on the sell page, but for request type 2.
                mBuyCurrentIndex = 0;
                QuerySeatSellOrBuyInfo(0, 2);
            }
        });
        mBuyAdapter = new SellListsAdapter(this);
        mBuyListView.setAdapter(mBuyAdapter);
    }

    private void initSearchEmptyView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Two separate empty views are inflated because a view can have only one parent. keyWord1
        // and keyWord2 show the searched text on each page.
        emptyView1 = inflater.inflate(R.layout.search_empty_view, null);
        keyWord1 = (TextView) emptyView1.findViewById(R.id.search_keyword);
        emptyView2 = inflater.inflate(R.layout.search_empty_view, null);
        keyWord2 = (TextView) emptyView2.findViewById(R.id.search_keyword);
    }

    /**
     * Requests data only for the visible page. The other page is reloaded when its tab is
     * selected. The loading animation is shown for fresh loads (type 0) but not for appends (type
     * 1).
     */
    private void getData(int mRefreshType) {
        if (mState == 0) {
            QuerySeatSellOrBuyInfo(mRefreshType, 1);
        } else if (mState == 1) {
            QuerySeatSellOrBuyInfo(mRefreshType, 2);
        }
        if (mRefreshType == 0) {
            loading();
        }
    }

    /**
     * 加载动画开始
     */
    private void loading() {
        if (mState == 0) {
            mSellLoadingContainer.setVisibility(View.VISIBLE);
            mSellAnim.start();
        } else if (mState == 1) {
            mBuyLoadingContainer.setVisibility(View.VISIBLE);
            mBuyAnim.start();
        }
    }

    /**
     * 加载动画结束
     */
    private void loadingFinished(boolean flag) {
        // true stops the sell page's animation and false the buy page's. The callback passes the
        // page it answered for, not mState, so a reply that arrives after a tab switch hides the
        // right page.
        if (flag) {
            mSellLoadingContainer.setVisibility(View.GONE);
            mSellAnim.stop();
        } else {
            mBuyLoadingContainer.setVisibility(View.GONE);
            mBuyAnim.stop();
        }
    }

    private void cancel() {
        // Both this method and the search text view's click handler only close the screen.
        this.finish();
    }

    @Override
    protected void initView() {
        initSearchEmptyView();
        mKeyword = (EditText) findViewById(R.id.sob_keyWord);
        mSearch = (TextView) findViewById(R.id.sob_tvSearch);
        mPager = (ViewPager) findViewById(R.id.sob_seat_viewpager);
        mTabs = (PagerSlidingTabStrip) findViewById(R.id.sob_tab_indicator);

        LayoutInflater inflater = LayoutInflater.from(this);
        // 出售页面、求购页面
        mSellView = inflater.inflate(R.layout.seat_sob_list_layout, null);
        mBuyView = inflater.inflate(R.layout.seat_sob_list_layout, null);
        initPagerItem(mSellView, mBuyView);
        // 增加ViewPager数据
        List<View> viewPagerList = new ArrayList<View>();
        viewPagerList.add(mSellView);
        viewPagerList.add(mBuyView);
        MyPagerAdapter adapter = new MyPagerAdapter(viewPagerList, mTitles);
        mPager.setAdapter(adapter);
        // Runs after the pager has its adapter, because initData binds the tab strip to this
        // pager.
        initData();

    }

    /**
     * 去除特殊字符
     */
    private String clearLimitStr(String regEx, String aMatchStr) {
        // regEx names what to remove: every match is replaced with nothing. For example, the
        // pattern [^0-9] turns "a1b2" into "12".
        return aMatchStr.replaceAll(regEx, "");
    }

    private void initData() {
        mKeyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String editKeyWord = arg0.toString();
                // Keeps only ASCII letters, digits and CJK ideographs in the range U+4E00 to
                // U+9FA5. For example, "A-1 车!" becomes "A1车".
                String swapStr = clearLimitStr("[^a-zA-Z0-9\u4E00-\u9FA5]", editKeyWord);
                // The listener is removed while the text is rewritten. Otherwise replace() would
                // call afterTextChanged again from inside itself.
                mKeyword.removeTextChangedListener(this);
                arg0.replace(0, arg0.length(), swapStr.trim());
                mKeyword.addTextChangedListener(this);
                // Each non-empty edit restarts both pages from key 0 but loads only the visible
                // one.
                if (!TextUtils.isEmpty(mKeyword.getText().toString())) {
                    mSellCurrentIndex = 0;
                    mBuyCurrentIndex = 0;
                    getData(0);
                    mSellListView.setVisibility(View.VISIBLE);
                    mBuyListView.setVisibility(View.VISIBLE);
                } else {
                    // With no keyword both lists are hidden, but only the visible page's adapter
                    // is cleared. The other page is cleared when its tab is selected.
                    mSellListView.setVisibility(View.GONE);
                    mBuyListView.setVisibility(View.GONE);
                    if (mState == 0) {
                        mSellAdapter.clear();
                    } else if (mState == 1) {
                        mBuyAdapter.clear();
                    }
                }
            }
        });
        mTabs.setTextColor(getResourcesColor(R.color.black), getResourcesColor(R.color.renewal_bg));
        mTabs.setTextSize(Utils.sp2px(SearchSellOrBuySeatActivity.this, 16));
        mTabs.setIndicatorHeight(4);
        mTabs.setTabPaddingLeftRight(Utils.dip2px(SearchSellOrBuySeatActivity.this, 50));
        mTabs.setBackgroundResource(R.color.white);
        mTabs.setViewPager(mPager);
        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String mKeyWord = mKeyword.getText().toString();
                // mState must be set before getData, which reads it to choose the page.
                mState = position;
                if (mState == 0) {
                    mSellCurrentIndex = 0;
                    if (TextUtils.isEmpty(mKeyWord)) {
                        mSellAdapter.clear();
                    } else {
                        getData(0);
                    }
                } else if (mState == 1) {
                    mBuyCurrentIndex = 0;
                    if (TextUtils.isEmpty(mKeyWord)) {
                        mBuyAdapter.clear();
                    } else {
                        getData(0);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int status) {

            }

        });
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Tapping this view closes the screen; it does not start a search. Searches start
                // from typing.
                cancel();
            }
        });

        mBuyPullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Paging waits until this page's previous request has succeeded (type 2). The key
                // moves forward before the request, for example from 10 to 20, and getData then
                // appends with type 1.
                if (mBuyRefreshType == 2) {
                    mBuyLoadMore.setVisibility(View.VISIBLE);
                    mBuyCurrentIndex = mBuyCurrentIndex + MAX_COUNT;
                    getData(1);
                }
            }
        });
        mSellPullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Same rule for the sell list: the footer is shown, the key advances by 10 and an
                // append is requested.
                if (mSellRefreshType == 2) {
                    mSellLoadMore.setVisibility(View.VISIBLE);
                    mSellCurrentIndex = mSellCurrentIndex + MAX_COUNT;
                    getData(1);
                }
            }
        });
    }

    private int getResourcesColor(int index) {
        return getResources().getColor(index);
    }

    /**
     * @param downRefreshType  刷新类型
     * @param seat_sell_or_buy 卖 1为出售 ,2 为求购
     */
    private void QuerySeatSellOrBuyInfo(final int downRefreshType, final int seat_sell_or_buy) {
        // Each page records its request type in its own field, which is set to 2 on success.
        if (1 == seat_sell_or_buy) {
            mSellRefreshType = downRefreshType;
        } else {
            mBuyRefreshType = downRefreshType;
        }
        // The offset for the chosen page is sent as a string along with the page size. For
        // example, key "20" with count "10" asks for the third batch.
        int mKey = 1 == seat_sell_or_buy ? mSellCurrentIndex : mBuyCurrentIndex;
        ShareParkingFunction.queryParkSeatSellOrBuyInfo(false, SearchSellOrBuySeatActivity.this, seat_sell_or_buy, mKeyword.getText().toString().trim(), mKey + "", String.valueOf(MAX_COUNT), "", "", 0, new RequestCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean success, Object object, int what) {
                if (success) {
                    if (1 == seat_sell_or_buy) {
                        List mSellInfo = (List) object;
                        // Type 1 appends the batch, and type 0 replaces the whole list.
                        if (mSellRefreshType == 1) {
                            mSellAdapter.addData(mSellInfo, true);
                        } else if (mSellRefreshType == 0) {
                            // An empty fresh result installs that page's empty view and writes the
                            // current keyword into both labels.
                            if (null == mSellInfo || mSellInfo.size() <= 0) {
                                mSellPullToRefreshListView.setEmptyView(emptyView1);
                                keyWord1.setText(mKeyword.getText().toString());
                                keyWord2.setText(mKeyword.getText().toString());
                            }
                            mSellAdapter.setData(mSellInfo);
                        }
                        mSellAdapter.notifyDataSetChanged();
                        // Setting type 2 re-enables scroll paging for this page.
                        mSellRefreshType = 2;
                        mSellNoResultTips.setVisibility(View.GONE);
                        mSellLoadMore.setVisibility(View.INVISIBLE);
                        loadingFinished(true);
                    } else {
                        List mBuyInfo = (List) object;
                        if (mBuyRefreshType == 1) {
                            mBuyAdapter.addData(mBuyInfo, true);
                        } else if (mBuyRefreshType == 0) {
                            if (null == mBuyInfo || mBuyInfo.size() <= 0) {
                                mBuyPullToRefreshListView.setEmptyView(emptyView2);
                                keyWord1.setText(mKeyword.getText().toString());
                                keyWord2.setText(mKeyword.getText().toString());
                            }
                            mBuyAdapter.setData(mBuyInfo);
                        }
                        mBuyAdapter.notifyDataSetChanged();
                        // Setting type 2 re-enables scroll paging for the buy page.
                        mBuyRefreshType = 2;
                        mBuyNoResultTips.setVisibility(View.GONE);
                        mBuyLoadMore.setVisibility(View.INVISIBLE);
                        loadingFinished(false);
                    }

                } else {

                    // On failure the loading animation and footer are hidden and the no-result
                    // tips are shown. The refresh type is left unchanged, so scroll paging on that
                    // page stays blocked.
                    if (1 == seat_sell_or_buy) {
                        mSellNoResultTips.setVisibility(View.VISIBLE);
                        loadingFinished(true);
                        mSellLoadMore.setVisibility(View.INVISIBLE);
                    } else {
                        mBuyNoResultTips.setVisibility(View.VISIBLE);
                        mBuyLoadMore.setVisibility(View.INVISIBLE);
                        loadingFinished(false);
                    }

                }
            }
        });


    }

    @Override
    protected void initData(Bundle savedInstanceStat) {
    }

    @Override
    public void onEventMainThread(AllEvents result) {


    }
}

/*
 * Searches residential-community points of interest with the AMap POI search, using the typed
 * keyword and the current city, and broadcasts the chosen item over EventBus. initView binds the
 * views and calls initData, which starts location updates to fill mCity and wires the list and
 * buttons. Each edit to the keyword field starts a new asynchronous search. The field poiSearch
 * marks the newest search, so only that search's result reaches onPoiSearched, and clearing the
 * text nulls it to drop a pending result. Picking a row posts an AllEvents of type 2 carrying the
 * PoiItem and closes the screen.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.MyVillageAdapter;
import com.lanlatro.epark.wuzhong.libs.map.LocateListener;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ice.debug.ICELog;

import de.greenrobot.event.EventBus;

public class QueryVillageActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, LocateListener {

    private PoiSearch poiSearch;
    private PullToRefreshListView mResultListView;
    private PoiSearch.Query query;
    private EditText mKeyWord;
    /**
     * Stays empty until the cached location or a location callback supplies a city, and is passed
     * to every query.
     */
    private String mCity = "";
    private static final String TAG = "QueryVillageActivity";
    private TextView mSearchBtn, mNoResultTips;
    private MyVillageAdapter mAdapter;
    private ImageView mDeleteKeyWord;

    private void initData() {
        // Updates arrive through LocationChanged and are stopped in onDestroy.
        LocationFunction.getInstance().startLocation(-1L, -1.0F, this);
        // The last known location is read at once, so searches can use a city before any callback
        // arrives.
        AMapLocation aMapLocation = LocationFunction.getInstance().getLocation();
        if (null != aMapLocation) {
            mCity = aMapLocation.getCity();
        }
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button closes the screen through cancel and does not run a search.
                cancel();
            }
        });
        mResultListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                searchByKeyWord();
            }
        });
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The pull-to-refresh list can add header views, so the raw index is shifted.
                // Example: with one header, raw index 3 maps to adapter item 2.
                int position = i - ((ListView) mResultListView.getRefreshableView()).getHeaderViewsCount();
                PoiItem item = mAdapter.getItem(position);
                // Listeners tell this event apart by type 2. The activity finishes right after
                // posting.
                AllEvents event = new AllEvents(2, item);
                EventBus.getDefault().post(event);
                finish();
            }
        });
        mDeleteKeyWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mKeyWord) {
                    mKeyWord.setText("");
                }
                if (null != mAdapter) {
                    mAdapter.clear();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs an initial search with whatever text the field holds at this point.
        searchByKeyWord();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        hidePrompt();
        mResultListView.onRefreshComplete();
        // 1000 is the success code. Any other code shows the no-result tip and hides the list,
        // while a successful search with no POIs keeps the list visible and only shows a toast.
        updateUI(rCode != 1000);
        // The list is cleared before refilling, so results from different searches never pile up.
        mAdapter.clear();
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null
                    && poiResult.getPois().size() > 0) {
                for (PoiItem item : poiResult.getPois()) {
                    ICELog.d(TAG, "item=: " + item.getAdName() + " name=: " + item.getSnippet());
                }
                mAdapter.setItems(poiResult.getPois());
            } else {
                Toast.makeText(this, getResources().getString(R.string.geocode_searched_no_result),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (rCode == 27) {
            Toast.makeText(this, getResources().getString(R.string.geocode_searched_error_network),
                    Toast.LENGTH_SHORT).show();
        } else if (rCode == 32) {
            Toast.makeText(this, getResources().getString(R.string.geocode_searched_error_key),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.geocode_searched_error_other),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location updates started in initData.
        LocationFunction.getInstance().stopLocation(this);
    }

    @Override
    public void LocationChanged(AMapLocation aMapLocation) {
        // Each fix overwrites the city for the next search, but does not start a new search
        // itself.
        mCity = aMapLocation.getCity();
    }

    private void updateUI(boolean emptyResult) {
        if (emptyResult) {
            mNoResultTips.setVisibility(View.VISIBLE);
            mResultListView.setVisibility(View.GONE);
        } else {
            mNoResultTips.setVisibility(View.GONE);
            mResultListView.setVisibility(View.VISIBLE);
        }
    }

    private void searchByKeyWord() {
        showPrompt("");
        String keyWord = mKeyWord.getText().toString();
        // Only the first page of up to 20 results is requested, filtered to the
        // residential-community category in mCity.
        query = new PoiSearch.Query(keyWord, "小区", mCity);
        query.setPageSize(20);
        query.setPageNum(0);
        ICELog.d(TAG, "keyWord=: " + keyWord + " city=: " + mCity);
        final PoiSearch search = new PoiSearch(this, query);
        // Recorded before the search starts, so the listener below can compare against it when the
        // result arrives.
        poiSearch = search;
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Only the most recent search may update the list.
                if (poiSearch == search) {
                    // Results from older searches are dropped, because each new search replaces
                    // poiSearch and clearing the text sets it to null.
                    QueryVillageActivity.this.onPoiSearched(poiResult, rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                QueryVillageActivity.this.onPoiItemSearched(poiItem, i);
            }
        });
        // Runs asynchronously, and the outcome arrives on the listener set above.
        search.searchPOIAsyn();
    }

    private void cancel() {
        finish();
    }

    @Override
    protected void setContentView() {
        setLayoutId(R.layout.query_village_activity);
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

    @Override
    protected void initView() {
        mDeleteKeyWord = (ImageView) findViewById(R.id.delete_image);
        mSearchBtn = (TextView) findViewById(R.id.tvSearch);
        mKeyWord = (EditText) findViewById(R.id.keyWord);
        mKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text acts as a cancel. Nulling poiSearch makes any pending result be
                // ignored, and the list and spinner are reset.
                if (TextUtils.isEmpty(mKeyWord.getText().toString())) {
                    poiSearch = null;
                    hidePrompt();
                    mResultListView.onRefreshComplete();
                    if (null != mAdapter) {
                        mAdapter.clear();
                    }
                    mDeleteKeyWord.setVisibility(View.GONE);
                } else {
                    // Each non-empty edit starts a fresh search with no delay between keystrokes.
                    searchByKeyWord();
                    mDeleteKeyWord.setVisibility(View.VISIBLE);
                }
            }
        });
        mResultListView = (PullToRefreshListView) findViewById(R.id.search_result);
        mNoResultTips = (TextView) findViewById(R.id.noResult_tips);
        mAdapter = new MyVillageAdapter();
        mResultListView.setAdapter(mAdapter);
        // Called last, because initData uses the list, button and adapter bound above.
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}

/*
 * Turns a typed place name into a map point, sends it through EventBus as AllEvents with code 6,
 * and then closes the page. An empty box shows the stored search history from DatabaseImpl. Typing
 * asks AMap Inputtips for suggestions in the current city. When any come back, the app queries
 * parks by the typed name near the current location and shows them. A point can come from a park
 * row, a history row or a POI search result; only the POI result also saves a history entry.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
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
import com.lanlatro.epark.wuzhong.adapter.ScriptQueryResultAdapter;
import com.lanlatro.epark.wuzhong.adapter.SearchHistoryListAdapter;
import com.lanlatro.epark.wuzhong.db.DatabaseImpl;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.SearchHistoryModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 搜索功能
 */
public class ShortShareParkSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    // ================ View相关声明=============================
    private EditText keyWord;
    private TextView tvSearch;
    private ListView vLvSearch;
    private PullToRefreshListView vLvSearchHistory;

    //================Adapter相关声明=============================
    private SearchHistoryListAdapter searchHistoryListAdapter;
    private ScriptQueryResultAdapter scriptQueryResultAdapter;

    // ================外部参数声明=============================
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    /**
     * Set once in initData from the current location, used as the Inputtips city and stored with
     * new history entries.
     */
    private String city;
    private String resultClick;

    // ================结果参数以及状态回调声明=============================
    private LatLonPoint selectLatLonPoint;

    @Override
    protected void setContentView() {
        setLayoutId(R.layout.activity_short_share_park_search);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        city = LocationFunction.getInstance().getLocation().getCity();
    }

    @Override
    protected void initView() {
        keyWord = (EditText) findViewById(R.id.keyWord);
        tvSearch = (TextView) findViewById(R.id.tvSearch);
        vLvSearch = (ListView) findViewById(R.id.vLvSearch);
        vLvSearchHistory = (PullToRefreshListView) findViewById(R.id.vLvSearchHistory);
        // The listener field gets its value from its initializer when the activity is constructed,
        // so it is ready here.
        scriptQueryResultAdapter = new ScriptQueryResultAdapter(this, scriptQueryResultClickListnerk);
        vLvSearch.setAdapter(scriptQueryResultAdapter);

        // 清除下拉刷新的提示文字与图标
        final ILoadingLayout startLabels = vLvSearchHistory.getLoadingLayoutProxy();
        startLabels.setLastUpdatedLabel(null);
        startLabels.setLoadingDrawable(null);
        startLabels.setPullLabel(null);
        startLabels.setRefreshingLabel(null);
        startLabels.setReleaseLabel(null);


        // 搜索历史列表的头部、底部（清除记录）及空视图
        final ListView vLvSearchHistoryList = vLvSearchHistory.getRefreshableView();
        View header = LayoutInflater.from(this).inflate(R.layout.item_list_searh_history_header, vLvSearchHistoryList, false);
        vLvSearchHistoryList.addHeaderView(header);
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_list_searh_history_footer, vLvSearchHistoryList, false);
        footerView.findViewById(R.id.tvSearchHistoryClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears type 1 rows for the cached member, or for an empty member id when no user
                // is cached, then empties the adapter so the list matches without a reload.
                DatabaseImpl.getInstance(ShortShareParkSearchActivity.this).clearSearchHistory(Cache.getUser() == null ? "" : Cache.getUser().getMemberId(), 1);
                //清空数据，刷新列表
                searchHistoryListAdapter.clearData();
            }
        });
        vLvSearchHistoryList.addFooterView(footerView);
        View view = LayoutInflater.from(this).inflate(R.layout.item_list_searh_history_empty, vLvSearchHistoryList, false);
        // Shown by the pull-to-refresh list whenever the adapter has no rows.
        vLvSearchHistory.setEmptyView(view);

        // 历史记录列表Adapter
        List<SearchHistoryModel> models = DatabaseImpl.getInstance(this).querySearchHistorys(Cache.getUser() != null ? Cache.getUser().getMemberId() : "", 1);
        // History is read once, with the same member id rule and type 1 as the clear action.
        searchHistoryListAdapter = new SearchHistoryListAdapter(this, models);
        vLvSearchHistory.setAdapter(searchHistoryListAdapter);
        vLvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions include header rows, so their count is subtracted: if
                // getHeaderViewsCount returns 2, a tap at position 2 reads item 0.
                SearchHistoryModel model  = searchHistoryListAdapter.getItem(position - vLvSearchHistoryList.getHeaderViewsCount());
                // The point is created on first use and afterwards updated in place.
                if (selectLatLonPoint == null) {
                    selectLatLonPoint = new LatLonPoint(model.getLatitude(), model.getLongitude());
                } else {
                    selectLatLonPoint.setLongitude(model.getLongitude());
                    selectLatLonPoint.setLatitude(model.getLatitude());
                }
                // Code 6 carries the chosen point to the subscriber, then the page closes.
                EventBus.getDefault().post(new AllEvents(6, selectLatLonPoint));
                finish();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the page without sending a point.
                finish();
            }
        });

        // 搜索框监听
        keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a box holding only spaces counts as empty and brings back the
                // history.
                String keyWordSearch = keyWord.getText().toString().trim();
                if (TextUtils.isEmpty(keyWordSearch)) {
                    // 显示搜索历史
                    showLayouts(0);
                    return;
                }
                // Tips only decide whether to query parks: their names are collected, but only the
                // count of that list is checked.
                Inputtips inputTips = new Inputtips(ShortShareParkSearchActivity.this, new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int rCode) {
                        // Failure codes are ignored, so whichever list is visible stays as it is.
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            List<String> listString = new ArrayList<String>();
                            for (int i = 0; i < list.size(); i++) {
                                listString.add(list.get(i).getName());
                            }

                            //显示搜索地址匹配结果
                            if (!TextUtils.isEmpty(keyWord.getText().toString().trim()) && listString.size() > 0) {
                                // 查询该地点的停车场
                                final String place = keyWord.getText().toString().trim();
                                // The box is read again so that a reply arriving after it was
                                // cleared starts no query. The park query uses the typed text, not
                                // a tip name, and passes the fixed arguments "0", "0" and "20".
                                ParkFunctionEx.queryParksByName(ShortShareParkSearchActivity.this, place,
                                        LocationFunction.getInstance().getLocation().getLatitude(),
                                        LocationFunction.getInstance().getLocation().getLongitude(), "0", "0", "20", new RequestCallback() {
                                    @Override
                                    public void onResult(boolean success, Object resultData, int resultCode) {
                                        // Replies can arrive out of order, so a result is shown
                                        // only if the box still holds the text it was asked for.
                                        // For example, typing "ab" and then "abc" drops a late
                                        // reply for "ab".
                                        if (success && place.equals(keyWord.getText().toString().trim())) {
                                            scriptQueryResultAdapter.setParameter(place, (List<ParkModel>) resultData);
                                            scriptQueryResultAdapter.notifyDataSetChanged();
                                            showLayouts(1);
                                        }
                                    }
                                });
                            } else {
                                // 显示搜索历史
                                showLayouts(0);
                            }
                        }
                    }
                });
                try {
                    // A thrown AMapException is only printed, and the lists stay unchanged.
                    inputTips.requestInputtips(keyWordSearch, city);
                } catch (com.amap.api.services.core.AMapException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 0: 显示搜索历史, 1: 显示搜索结果
    private void showLayouts(int type) {
        // Any other type value changes nothing.
        if (type == 0) {
            vLvSearch.setVisibility(View.GONE);
            vLvSearchHistory.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            vLvSearch.setVisibility(View.VISIBLE);
            vLvSearchHistory.setVisibility(View.GONE);
        }
    }

    // 第X行点击回调
    private ScriptQueryResultAdapter.ScriptQueryResultClickListner scriptQueryResultClickListnerk = new ScriptQueryResultAdapter.ScriptQueryResultClickListner() {
        @Override
        public void onClick(int i) {
            // i is the adapter row index given by the result adapter.
            ParkModel park = scriptQueryResultAdapter.getItem(i);
            selectLatLonPoint = new LatLonPoint(park.getLat(), park.getLng());
            EventBus.getDefault().post(new AllEvents(6, selectLatLonPoint));
            finish();
        }
    };

    //搜索请求结果回调
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Only the first POI is used; a success with no POIs falls through to the no-result
            // toast.
            if (result != null && result.getQuery() != null && result.getPois().size() > 0) {
                // 添加搜索历史
                String memberId = Cache.getUser()!= null ? Cache.getUser().getMemberId() : "";
                SearchHistoryModel model = new SearchHistoryModel();
                model.setUserID(memberId);
                model.setCity(city);
                model.setArea(resultClick);
                selectLatLonPoint = result.getPois().get(0).getLatLonPoint();
                model.setLatitude(selectLatLonPoint.getLatitude());
                model.setLongitude(selectLatLonPoint.getLongitude());
                model.setType(1);
                // Removing the matching entry first, as its comment says, avoids a second row for
                // the same place.
                DatabaseImpl.getInstance(this).deleteSearchHistory(model); // 删除重复
                DatabaseImpl.getInstance(this).insertOrUpdateSearchHistory(model);


                // This keeps only the newest 30 rows of this member's type 1 history.
                DatabaseImpl.getInstance(this).deleteSearchHistory(memberId, 1); // 清除

                // 发送选中的地址
                hidePrompt();
                // Same hand-off as the list clicks: code 6 with the point, then close.
                EventBus.getDefault().post(new AllEvents(6, selectLatLonPoint));
                finish();

            } else {
                hidePrompt();
                Toast.makeText(this, getResources().getString(R.string.geocode_searched_no_result), Toast.LENGTH_SHORT).show();
            }
        } else if (rCode == 27) {
            // rCode 27 shows the network-error text, 32 the key-error text, and any other failure
            // the generic text. Each path hides the prompt first.
            hidePrompt();
            Toast.makeText(this, getResources().getString(R.string.geocode_searched_error_network), Toast.LENGTH_SHORT).show();
        } else if (rCode == 32) {
            hidePrompt();
            Toast.makeText(this, getResources().getString(R.string.geocode_searched_error_key), Toast.LENGTH_SHORT).show();
        } else {
            hidePrompt();
            Toast.makeText(this, getResources().getString(R.string.geocode_searched_error_other), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override // 事件回调
    public void onEventMainThread(AllEvents event) {

    }
}

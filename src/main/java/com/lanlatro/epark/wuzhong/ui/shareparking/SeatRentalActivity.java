/*
 * Lists published parking spots from all users as a paged pull-to-refresh list, filtered by
 * criteria chosen in a LabelMultiDrawer. The RentalType intent extra selects the title, the rental
 * type sent with queries and which publish screen the title button opens. mRefreshType doubles as
 * a busy flag: pull-to-refresh and load-more only start a query while it is 2. The query sets it
 * to 0 or 1, and the callback returns it to 2. Tapping a row opens its details, and any child
 * screen that returns RESULT_OK closes this one.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.ShareParkingAdapter;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.PubParkingPlaceActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.ShareParkingTitle;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class SeatRentalActivity extends BaseActivity {
    private ShareParkingTitle title;

    private ShareParkingAdapter mShareParkingAdapter;
    private PullToRefreshListView vLvShareParking;
    /**
     * Read from the RentalType extra; it is -1 when the extra is absent, and queries send that
     * case as 1.
     */
    private int mRentalType;
    /**
     * 0 during a first-page load, 1 during load-more and 2 when idle; initData starts it at 2 so
     * the first trigger is allowed.
     */
    private int mRefreshType;
//查询的标签
    private LabelMultiDrawer mLabelMultiDrawer;


    /**
     * Current filter values, sent with every query and replaced whenever the drawer reports a
     * selection.
     */
    private String key_word;
    private String latitude;
    private String longitude;
    private String price_min;
    private String price_max;
    private String query_type;

    // 分页加载的每页的数量
    private static final int MAXCOUNT = 20;


    private android.view.View vLlLoadingMore;

    @Override
    protected void setContentView() {
        // Created before the layout is set; initData gives it the starting filters.
        mLabelMultiDrawer = new LabelMultiDrawer(this);
        setLayoutId(R.layout.activity_seat_rental);
    }

    @Override
    protected void initView() {
        vLvShareParking = findViewById(R.id.vLvShareParking);
        initData();
    }

    private void initData() {
        mRefreshType = 2;
        title = new ShareParkingTitle(this, R.id.title,true);
        title.setInitialization();

        key_word = "";
        latitude = "";
        longitude = "";
        price_min = "";
        price_max = "";
        // The starting query type is 1, with every other filter empty.
        query_type = String.valueOf(1);
        mLabelMultiDrawer.setInitialization(key_word, latitude, longitude, price_min, price_max, query_type);
        mLabelMultiDrawer.setOnLabelMultiTListener(new LabelMultiDrawer.LabelMultiTListener() {
            @Override
            public void onSelected(final String key_word2, String latitude2, String longitude2, String price_min2, String price_max2, String query_type2) {
                key_word = key_word2;
                latitude = latitude2;
                longitude = longitude2;
                price_min = price_min2;
                price_max = price_max2;
                query_type = query_type2;
                // After storing the new filters, scroll to the top and trigger a refresh, which
                // reloads from offset 0 with them.
                ListView listView = vLvShareParking.getRefreshableView();
                ((ListView) listView).setSelection(0);
                vLvShareParking.setRefreshing(false);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            mRentalType = intent.getIntExtra("RentalType", -1);
        }
        title.getBtnFunction().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_release, 0, 0, 0);
        title.getBtnFunction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any type other than 2, including the -1 default, publishes through
                // PubParkingPlaceActivity on fragment tag 1; type 2 uses PubInSeatActivity.
                // Without a cached user the login screen opens instead, with no result expected.
                if (mRentalType != 2) {
                    //进行我要出租
                    if (Cache.getUser() != null) {
                        Intent intent = new Intent(SeatRentalActivity.this, PubParkingPlaceActivity.class);
                        intent.putExtra("selected_fragment_tag", 1);
                        startActivityForResult(intent, 1);
                    } else {
                        startActivity(new Intent(SeatRentalActivity.this, LoginActivity.class));
                    }
                } else {
                    //进行我要预定车位的操作，发布车位
                    if (Cache.getUser() != null) {
                        Intent intent1 = new Intent(SeatRentalActivity.this, PubInSeatActivity.class);
                        startActivityForResult(intent1, 2);
                    } else {
                        startActivity(new Intent(SeatRentalActivity.this, LoginActivity.class));
                    }
                }
            }
        });
        title.getBtnFunction2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mShareParkingAdapter = new ShareParkingAdapter(this);
        ListView listView = vLvShareParking.getRefreshableView();
        View footView = LayoutInflater.from(this).inflate(R.layout.loading_more, listView, false);
        vLlLoadingMore = footView.findViewById(R.id.vLlLoadingMore);
        // The footer is added before setAdapter, which older Android versions require.
        listView.addFooterView(footView);
        listView.setAdapter(mShareParkingAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter from parent wraps the list's header and footer rows, which return
                // null here, so taps on them are ignored.
                SeatRentalInfo info = (SeatRentalInfo) parent.getAdapter().getItem(position);
                if (info == null) {
                    return;
                }
                startActivity(new Intent(SeatRentalActivity.this, RentalDetailsActivity.class)
                        .putExtra("seatrentalinfo", info));
            }
        });
        vLvShareParking.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Ignored while any query is still running.
                if (mRefreshType == 2) {
                    querySeatRentalInfo();
                }
            }
        });
        //上拉加载更多
        vLvShareParking.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (mRefreshType == 2) {
                    vLlLoadingMore.setVisibility(View.VISIBLE);
                    // The next page starts at the current row count, e.g. 40 rows send start id
                    // "40"; only the busy flag gates this, with no end-of-data check.
                    querySeatRentalInfo(1, String.valueOf(mShareParkingAdapter.getCount()));
                }
            }
        });
        // Types 1 and 2 start the first load here through setRefreshing; the default branch only
        // sets the title and calls setvTvLabel3(2).
        switch (mRentalType) {
            case 1:
                title.getTxtTitle().setText(R.string.parking_rental);
                vLvShareParking.setRefreshing(false);

                break;
            case 2:
                //预定车位
                title.getTxtTitle().setText(R.string.parking_wanted);
                vLvShareParking.setRefreshing(false);
                break;
            default:
                title.getTxtTitle().setText(R.string.parking_rental);
                mLabelMultiDrawer.setvTvLabel3(2);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child result of RESULT_OK closes this list, whatever the request code.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    //查询分享车位列表
    private void querySeatRentalInfo() {
        querySeatRentalInfo(0, "0");
    }

    //查询分享车位列表
    private void querySeatRentalInfo(final int refresh_type, String rental_id) {
        // Marks the screen busy so refresh and load-more triggers are ignored until the reply
        // arrives.
        mRefreshType = refresh_type;
        String seat_status = "1";
        // An absent type (-1) is queried as 1, and cust_id stays empty so spots from every user
        // are listed.
        String rental_type = String.valueOf(mRentalType==-1? 1 : mRentalType);
        String cust_id = "";
        String start_id = rental_id;
        String page_size = String.valueOf(MAXCOUNT);
        ShareParkingFunction.QuerySeatRentalInfo(this,rental_type, seat_status, query_type, cust_id, key_word, price_max
                , price_min,longitude, latitude, start_id, page_size
        , new RequestCallback() {
            @Override
            public void onResult(boolean result, Object object, int tag) {
                if (result) {
                    // On success the payload is the page of spots; otherwise it is the error
                    // message for the toast.
                    List<SeatRentalInfo> list = (List) object;
                    if (mRefreshType == 0) {
                        //第一次加载或者刷新
                        mShareParkingAdapter.setData(list);
                    } else {
                        mShareParkingAdapter.addData(list);
                    }
                    mShareParkingAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(SeatRentalActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
                // Cleanup runs on both outcomes: hide the prompt, stop the pull indicator, clear
                // the busy flag, then hide the loading footer while keeping its space.
                hidePrompt();
                vLvShareParking.onRefreshComplete();
                mRefreshType = 2;
                vLlLoadingMore.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }


    @Override
    public void finish() {
        super.finish();
    }
}

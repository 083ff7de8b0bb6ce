/*
 * Shows the member's parking records as a paged list, filtered by car, pay flag and time period
 * chosen in a HistoryLabelMultiDrawer. setContentView builds the title and drawer, and initView
 * finds the views and calls initData. initData wires the refresh, load-more and item listeners,
 * then fetches the member's cars. When there is more than one car, autoRefresh starts a pull-down
 * refresh, which runs onSelected and then queryParkHistory at offset 0. mRefreshType works as a
 * one-request gate: the listeners only act when it is 2, and every response sets it back to 2.
 * startTime and endTime carry the last chosen period over to later load-more pages.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ParkHistoryModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.HistoryLabelMultiDrawer;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.ParkingHistoryAdapter;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/***
 * 停车记录
 */
public class ParkHistoryActivity extends BaseActivity implements HistoryLabelMultiDrawer.HistoryListener{

    protected static final String TAG = "ParkHistoryActivity";
    private BaseTitle mTitle;
    private HistoryLabelMultiDrawer mHistoryMultiDrawer;
    private ListView mParkingHistoryList;
    private ParkingHistoryAdapter mAdapter;
    /**
     * Sent as the page size and also parsed back to 20 to detect the last page.
     */
    private final String MAX_COUNTS = "20";
    private LinearLayout mErrorTipsContainer;
    private ImageView mErrorImg;
    private TextView mErrorTips1, mErrorTips2;
    private int mRefreshType;// 刷新类型，下拉刷新默认为 0 上拉填充为 1 不拉不刷新为 2（不刷新既是等于没有往下滑动不刷新数据）
    private RefreshLayout refreshLayout;
    private String startTime = "", endTime = "";// 当前筛选的时间段，上拉填充沿用

    @Override
    public void onEventMainThread(AllEvents event) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        mHistoryMultiDrawer = new HistoryLabelMultiDrawer(this);
        setLayoutId(R.layout.activity_parking_history);
    }

    @Override
    protected void initView() {
        mParkingHistoryList = (ListView) findViewById(R.id.vLvShareParking);
        mErrorTipsContainer = (LinearLayout) findViewById(R.id.error_tips_container);
        mErrorImg = (ImageView) findViewById(R.id.error_tips_image);
        mErrorTips1 = (TextView) findViewById(R.id.error_tips_tv1);
        mErrorTips2 = (TextView) findViewById(R.id.error_tips_tv2);
        refreshLayout=(RefreshLayout)findViewById(R.id.refreshLayout);
        // Runs after all views are found, because initData attaches the adapter and listeners to
        // them.
        initData();
    }

    private void initData() {
        // Starting at 2 lets the first pull-down or autoRefresh get through the listener gate.
        mRefreshType = 2;//默认为2，不需要刷新
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("停车记录");
        mHistoryMultiDrawer.setInitialization();
        mHistoryMultiDrawer.setmListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));            //设置回弹头部
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));              //经典底部

        mAdapter = new ParkingHistoryAdapter();
        mParkingHistoryList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Ignored while a request is pending. onSelected sets the type to 0, so the
                // response replaces the list.
                if(mRefreshType == 2){
                    onSelected(mHistoryMultiDrawer.getCar_id(), mHistoryMultiDrawer.getPay_flag(), mHistoryMultiDrawer.getTime_filter());
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if(mRefreshType == 2){
                    // Set before the request so that a second load-more is ignored while pending
                    // and the response is appended.
                    mRefreshType = 1;
                    String start = startTime;
                    String end = endTime;
                    // Load-more asks for the period last chosen in the drawer and uses the
                    // current adapter count as the offset.
                    queryParkHistory(mHistoryMultiDrawer.getCar_id(), CommUtils.getPayFlag(mHistoryMultiDrawer.getPay_flag()), start, end, String.valueOf(mAdapter.getCount()));
                }
            }
        });
        mParkingHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ParkHistoryActivity.this, ParkHistoryDetailActivity.class);
                // Passed under the key ParkHistoryDetailActivity reads back with
                // getSerializableExtra.
                intent.putExtra("ParkHistoryModel", (ParkHistoryModel) mAdapter.getItem(position));
                startActivity(intent);
            }
        });

        // Called last, because its callback can trigger autoRefresh, which needs the refresh
        // listener and adapter already set.
        getCarsInfo();
    }

    /**
     * 获取分享车位车辆信息
     *
     */
    public void getCarsInfo() {
        // Hidden on failure, when there is at most one car, or otherwise after the first history
        // response.
        showPrompt("");
        //param	memberId	用户ID
        ShareParkingFunction.queryCarInfos(this, "" + Cache.getUser().getMemberId(), new RequestCallback() {

            @Override
            public void onResult(boolean result, Object resultData, int stateCode) {
                if (ParkHistoryActivity.this == null) {
                    return;
                }
                if (result) {
                    List datas = (List) resultData;
                    mHistoryMultiDrawer.updateCarsList(datas);
                    // Status 0 shows the list when there is more than one car; otherwise updateUI
                    // shows the no-cars tip.
                    updateUI(0);
                    // A count of 1 or less skips loading history altogether and leaves the no-cars
                    // tip in place.
                    if (mHistoryMultiDrawer.getmCarsCount() > 1)
                        refreshLayout.autoRefresh();
                    else
                        hidePrompt();
                } else {
                    hidePrompt();
                    Toast.makeText(ParkHistoryActivity.this, resultData.toString(), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    private void updateUI(int status) {
        // The car count overrides the status: with 1 or fewer cars the no-cars tip is shown
        // whatever status is passed.
        if (mHistoryMultiDrawer.getmCarsCount() > 1) {
            switch (status) {
                case 0:
                case 1:
                    mParkingHistoryList.setVisibility(View.VISIBLE);
                    mErrorTipsContainer.setVisibility(View.GONE);
                    break;
                // Status 2 means the adapter is empty after a response.
                case 2:
                    // No history
                    mParkingHistoryList.setVisibility(View.GONE);
                    mErrorTipsContainer.setVisibility(View.VISIBLE);
                    mErrorImg.setImageResource(R.drawable.icon_none_data);
                    mErrorTips1.setVisibility(View.VISIBLE);
                    mErrorTips1.setText(getString(R.string.no_parking_history));
                    mErrorTips1.setVisibility(View.GONE);
                    mErrorTips2.setText(getString(R.string.go_tnar_parking));
                    break;
                default:
                    break;
            }
        } else {
            mParkingHistoryList.setVisibility(View.GONE);
            mErrorTipsContainer.setVisibility(View.VISIBLE);
            mErrorImg.setImageResource(R.drawable.no_band_cars);
            mErrorTips1.setVisibility(View.GONE);
            mErrorTips2.setText(getString(R.string.no_band_cars));
        }
    }

    /**
     * 获取停车记录
     */
    private void queryParkHistory(String carId, String payFlag, String start, String end, String reCount) {
        //param	memberId	用户ID
        ShareParkingFunction.queryParkHistory(this, Cache.getUser().getMemberId(), carId, start, end, payFlag,
                reCount, MAX_COUNTS, new RequestCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean result, Object resultData, int stateCode) {
                if (ParkHistoryActivity.this == null) {
                    return;
                }
                // Both branches end by deriving the view status from the adapter count and
                // reopening the gate.
                if (result) {
                    List<ParkHistoryModel> datas = (List<ParkHistoryModel>) resultData;
                    // A refresh replaces all rows and stops the header animation.
                    if (mRefreshType == 0) {// 下拉刷新全新的数据
                        mAdapter.setDatas(datas);
                        refreshLayout.finishRefresh();
                    } else {// 上拉填充更多的数据
                        mAdapter.addDatas(datas);
                        // A short page ends paging; for example, 7 rows (under 20) shows no more
                        // data, while exactly 20 keeps load-more on and the next offset becomes
                        // the new adapter count. A null page also just finishes the load.
                        if(datas != null && datas.size() < Integer.parseInt(MAX_COUNTS)){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            refreshLayout.finishLoadMore();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Both animations are finished because either kind of request may have failed.
                    // resultData must be the error text.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Toast.makeText(ParkHistoryActivity.this, (String) resultData, Toast.LENGTH_SHORT)
                            .show();
                }
                // Rows kept from earlier pages still count, so a failed load-more with rows
                // present keeps the list visible.
                int status = 1;
                if (mAdapter.getCount() == 0) {
                    status = 2;
                }
                updateUI(status);
                hidePrompt();
                // Reopens the gate for the next pull-down or load-more.
                mRefreshType = 2;//刷新完之后刷新类型置为2，不需要刷新
            }
        });
    }

    @Override
    public void onSelected(String carId, int pay_flag, String time){
        showPrompt("");
        mRefreshType = 0;// 首次查询为刷新
        startTime = "";
        endTime = "";
        if("1".equals(time)){
            startTime = Tool.getLastTime(1);
            endTime = Tool.getCurrentTime("yyyyMMddHHmmss");
        }else if("2".equals(time)){
            startTime = Tool.getLastTime(2);
            endTime = Tool.getCurrentTime("yyyyMMddHHmmss");
        }else if("3".equals(time)){
            startTime = Tool.getLastTime(3);
            endTime = Tool.getCurrentTime("yyyyMMddHHmmss");

        }else if("4".equals(time)){
            startTime = Tool.getLastTime(4);
            endTime = Tool.getCurrentTime("yyyyMMddHHmmss");

        }else if("5".equals(time)){
            startTime = Tool.getLastTime(5);
            endTime = Tool.getCurrentTime("yyyyMMddHHmmss");
        }
        // Car and pay flag are read from the drawer, not from the parameters, and the pay flag is
        // converted by CommUtils.getPayFlag. Offset 0 starts a new first page.
        queryParkHistory(mHistoryMultiDrawer.getCar_id(), CommUtils.getPayFlag(mHistoryMultiDrawer.getPay_flag()), startTime, endTime, "0");
    }
}

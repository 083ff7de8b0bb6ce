/*
 * Shows a services screen with a grid of recently used functions read from the local database and
 * a set of fixed entries, each of which opens a feature screen. initView builds the grid adapter
 * and wires the fixed entries. onResume reloads the recent-use list on every return, so the grid
 * shows changes made on other screens. A tap on a fixed entry needs a cached user and otherwise
 * opens LoginActivity. A grid tap maps a stored function code to a screen and skips that login
 * check.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.db.DatabaseImpl;
import com.lanlatro.epark.wuzhong.model.OrderByInfo;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.ParkingReportActivity;
import com.lanlatro.epark.wuzhong.ui.park.SeatShareActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.GridAdapter;

import java.util.List;

/**
 * 更多服务车位共享、车位预约、锁车等
 */
public class MoreServiceActivity extends BaseActivity implements View.OnClickListener,GridAdapter.OnItemClickListener {

    /**
     * Grid adapter holding the recent-use OrderByInfo entries; onItemClick reads items back from
     * it by position.
     */
    private GridAdapter mAdapter;
    private GridView mGridView;
    private ImageView ivShow;
    @Override
    protected void setContentView() {
        setLayoutId(R.layout.activity_more_service);
    }

    @Override
    protected void initView() {
        mGridView=(GridView)findViewById(R.id.id_gridView);
        ivShow = (ImageView) findViewById(R.id.ivShow);
        mAdapter = new GridAdapter(MoreServiceActivity.this);
        // Registers this activity so grid taps arrive in onItemClick through the adapter rather
        // than through a GridView item listener.
        mAdapter.setmListener(this);
        mGridView.setAdapter(mAdapter);
        // All fixed entries share onClick, which dispatches on the clicked view's id.
        findViewById(R.id.seat_share1).setOnClickListener(this);
        findViewById(R.id.check_in).setOnClickListener(this);
        findViewById(R.id.not_pwd_pay1).setOnClickListener(this);
        findViewById(R.id.parking_report).setOnClickListener(this);
        findViewById(R.id.invoice_report).setOnClickListener(this);
        findViewById(R.id.car_seat).setOnClickListener(this);
        findViewById(R.id.tourism_card).setOnClickListener(this);
        findViewById(R.id.lock_car1).setOnClickListener(this);
        ivShow.setImageResource(R.drawable.more_service_banner_tnar);
    }

    /**
     * Reloads the recent-use list. The database handle is closed and reopened before the query
     * runs. Any exception is printed and swallowed, so the screen still opens with whatever the
     * grid held before.
     */
    private void initLastUseing() {
        try{
            DatabaseImpl.getInstance(this).close();
            DatabaseImpl.getInstance(this).open();
            List<OrderByInfo> orderByInfoList = DatabaseImpl.getInstance(MoreServiceActivity.this).queryOrderByInfos();
            // Only a non-empty result replaces the grid data. A null or empty result leaves the
            // previous items shown.
            if (orderByInfoList != null && orderByInfoList.size() > 0) {
                mAdapter.setDatas(orderByInfoList);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the grid is re-read each time the user
        // comes back to this screen.
        initLastUseing();
    }

    @Override
    public void onClick(View v) {
        // Login gate for every fixed entry: with no cached user, LoginActivity opens instead of
        // the tapped feature.
        if(Cache.getUser() == null){
            startActivity(new Intent(MoreServiceActivity.this, LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.seat_share1:
                startActivity(new Intent(MoreServiceActivity.this, SeatShareActivity.class));
                break;
            // Two different views lead to the same CheckInActivity screen.
            case R.id.check_in:     //免密支付
            case R.id.not_pwd_pay1:     //免密支付
                startActivity(new Intent(MoreServiceActivity.this, CheckInActivity.class));
                break;
            case R.id.parking_report:       //停车上报
                startActivity(new Intent(MoreServiceActivity.this, ParkingReportActivity.class));
                break;
            case R.id.invoice_report:    //停车票据上报
                startActivity(new Intent(MoreServiceActivity.this, InvoiceActivity.class));
                break;
            case R.id.car_seat:     //专属车位
                if (Cache.getUser() != null) {
                    startActivity(new Intent(MoreServiceActivity.this, CarSeatActivity.class));
                } else {
                    startActivity(new Intent(MoreServiceActivity.this, LoginActivity.class));
                }
                break;
            case R.id.tourism_card:     //旅游卡
                if (Cache.getUser() != null) {
                    startActivity(new Intent(MoreServiceActivity.this, TourismActivity.class));
                } else {
                    startActivity(new Intent(MoreServiceActivity.this, LoginActivity.class));
                }
                break;
            case R.id.lock_car1:     //锁车板
                startActivity(new Intent(MoreServiceActivity.this, LockCarActivity.class));
                break;

        }
    }

    @Override
    public void onItemClick(int postion) {
        Intent intent = null;
        // The cast relies on the adapter storing OrderByInfo items at each position.
        OrderByInfo orderByInfo = (OrderByInfo)mAdapter.getItem(postion);
        // The stored function code picks the target screen. A code other than the five handled
        // values leaves intent null.
        if(orderByInfo.getFunction() == 100){//免密支付
            intent = new Intent(MoreServiceActivity.this, CheckInActivity.class);
        }else if(orderByInfo.getFunction() == 103){//发票。
            intent = new Intent(MoreServiceActivity.this, InvoiceActivity.class);
        }else if(orderByInfo.getFunction() == 102){//锁车
            intent = new Intent(MoreServiceActivity.this, LockCarActivity.class);
        }else if(orderByInfo.getFunction() == 101){//车位共享
            intent = new Intent(MoreServiceActivity.this, SeatShareActivity.class);
        }else if(orderByInfo.getFunction() == 104){//停车上报
            intent = new Intent(MoreServiceActivity.this, ParkingReportActivity.class);
        }
        // Unmatched codes end here and nothing opens.
        if(intent == null){
            return;
        }

        startActivity(intent);
    }
}

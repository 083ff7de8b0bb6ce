/*
 * Shows one car, passed as a CarModel extra, with a pull-to-refresh list of its authentication
 * records and a delete button. Records are fetched page by page through
 * ShortShareFunction.QryParkInnerCarInfo, with maxId as the offset and MAX_COUNT as the page size.
 * Pull-down reloads from 0, and pull-up appends the next page. Deleting removes the car from the
 * local CarInfo table and from the cached user's car list, then asks UserAssetsFunction to delete
 * it, passing mHandler. Tapping an adapter row's authenticate button opens
 * CarAuthenticationActivity with the same car.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.AuthenticationAdapter;
import com.lanlatro.epark.wuzhong.db.DatabaseHelper;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class CarDetailActivity extends BaseActivity implements View.OnClickListener, AuthenticationAdapter.OnAuthenBtnClickListener {

    /**
     * Page size sent with every query, and the step by which maxId moves on each pull-up.
     */
    private static final int MAX_COUNT = 20;
    private BaseTitle baseTitle;
    private CarModel carmodel;
    private AuthenticationAdapter adapter;
    private TextView deleteBtn;
    private TextView carId;
    private TextView carDesc;
    private PullToRefreshListView authenticationListView;
    private ListView mListView;
    /**
     * Offset of the next page: 0 for the first, then 20, 40 and so on after each pull-up. It is
     * reset to 0 on pull-down and in onStart.
     */
    private int maxId = 0;

    /**
     * Handler passed to deleteCarInfo. A message with what 1 hides the prompt and toasts the
     * String in obj, and what 31 closes the screen; other codes are ignored. Returning false lets
     * the Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    hidePrompt();
                    String mess = (String) msg.obj;
                    Toast.makeText(CarDetailActivity.this, mess, Toast.LENGTH_SHORT).show();
                    break;
                case 31:
                    finish();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void setContentView() {
        // Car from the launching intent; getData returns without querying while it is null, while
        // initviewData reads its id and remark directly.
        carmodel = getIntent().getParcelableExtra("CarModel");
        baseTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.user_car_detail_activity);
    }

    @Override
    protected void initView() {
        baseTitle.setInitialization();
        carId = (TextView) findViewById(R.id.car_id_value);
        carDesc = (TextView) findViewById(R.id.car_info_value);
        deleteBtn = (TextView) findViewById(R.id.car_delete_btn);
        authenticationListView = (PullToRefreshListView) findViewById(R.id.car_authentication_listview);
        // Adapter and scroll position are set on the inner ListView, while refresh callbacks and
        // onRefreshComplete go through the PullToRefreshListView wrapper.
        mListView = authenticationListView.getRefreshableView();
        initviewData();
    }

    private void initviewData() {
        deleteBtn.setOnClickListener(this);
        // Requests the first page with request type 0 and offset 0 while the rest of the screen is
        // being set up.
        getData(0);
        baseTitle.getTxtTitle().setText("车辆详情");
        //实例化数据
        carId.setText(carmodel.getCar_id());
        carDesc.setText(carmodel.getCar_remark());
        adapter = new AuthenticationAdapter(this);
        mListView.setAdapter(adapter);
        adapter.setmListener(this);
        authenticationListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Pull-down restarts paging: offset 0 and request type 0, which replaces
                        // the adapter's data.
                        maxId = 0;
                        getData(0);

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Pull-up advances the offset before asking with type 1 to append; from
                        // 20, for example, it becomes 40 before the query is sent.
                        maxId += MAX_COUNT;
                        getData(1);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen becomes visible, paging restarts from the first page and the list
        // scrolls to its top.
        maxId = 0;
        authenticationListView.getRefreshableView().setSelection(0);
        authenticationListView.setRefreshing(false);

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onEventMainThread(AllEvents event) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.car_delete_btn) {
            // Confirmation dialog; only the positive button acts, and the negative button's
            // listener does nothing.
            new AlertDialog(this).builder()
                    .setMsg("\n你确认删除此车辆吗\n")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Local removal comes first: the CarInfo row whose carno equals the
                            // car id is deleted and the database closed, then the car is taken out
                            // of the cached user's list. Only then is the server request sent,
                            // with the prompt showing.
                            DatabaseHelper dbHelper = new DatabaseHelper(MyApplication.getContext());
                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            db.delete("CarInfo", "carno=?",
                                    new String[]{String.valueOf(carmodel.getCar_id())});
                            db.close();
                            dbHelper.close();
                            Cache.getUser().getCars().remove(carmodel);
                            showPrompt("加载中...");
                            new UserAssetsFunction().deleteCarInfo(Cache.getUser().getMemberId(),
                                    carmodel.getCar_id(), mHandler);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }

    /**
     * A request_type of 0 replaces the list and 1 appends to it. With no car nothing is asked;
     * with no cached user the login screen opens and this one closes. The query sends the car id,
     * the user's phone, maxId as the offset and MAX_COUNT as the count, all as strings.
     */
    private void getData(final int request_type) {
        if (carmodel == null) {
            return;
        }

        if (Cache.getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        ShortShareFunction
                .QryParkInnerCarInfo(this, carmodel.getCar_id(), "", Cache
                        .getUser().getPhone(), "", String.valueOf(maxId),
                        String.valueOf(MAX_COUNT), new RequestCallback() {
                            @SuppressWarnings("unchecked")
                            @Override
                            public void onResult(boolean success,
                                                 Object result, int count) {
                                // Ends the refresh indicator on every reply, success or not.
                                authenticationListView.onRefreshComplete();
                                if (success) {
                                    List mlist = (List) result;
                                    // A null list clears the adapter whatever the request type, so
                                    // a pull-up that returns no list also empties the rows already
                                    // shown. Only a first load shows the no-records toast.
                                    if (mlist != null) {
                                        if (request_type == 0) {
                                            adapter.setData(mlist);
                                        } else if (request_type == 1) {
                                            adapter.addData(mlist);
                                        }
                                    } else {
                                        if (request_type == 0) {
                                            Toast.makeText(CarDetailActivity.this, "暂时还没有认证记录", Toast.LENGTH_SHORT).show();
                                        }
                                        adapter.clear();

                                    }
                                } else {
                                    // A failed pull-up gives back its offset step, so the next try
                                    // asks for the same page; 40 falls back to 20.
                                    if (request_type == 1) maxId -= MAX_COUNT;
                                    Toast.makeText(CarDetailActivity.this,
                                            result.toString(), Toast.LENGTH_SHORT)
                                            .show();
                                }

                            }
                        });
    }


    /**
     * Called by AuthenticationAdapter through the listener set in initviewData. Passes this
     * screen's car under the same "CarModel" key that CarAuthenticationActivity reads.
     */
    @Override
    public void onAuthClick() {
        Intent intent = new Intent(this, CarAuthenticationActivity.class);
        intent.putExtra("CarModel", carmodel);
        startActivity(intent);
    }


}

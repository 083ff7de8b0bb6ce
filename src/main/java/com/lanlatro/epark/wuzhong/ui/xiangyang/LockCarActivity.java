/*
 * Lists the signed-in user's bound cars that currently have an entry record, and lets each one be
 * locked or unlocked from its row. Loading is a chain of two requests. The bound-car query fills
 * mCarModels, and only when that list is non-empty does the entry-record query run. dealWithData
 * then prunes mCarModels to the parked cars before handing them to the adapter. The loading prompt
 * shown at the start of the chain is hidden by whichever callback ends it, and row toggles come
 * back through onChecked, which sends one lock request per change.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.db.DatabaseImpl;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.EntryRecordCarModel;
import com.lanlatro.epark.wuzhong.model.OrderByInfo;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.LockCarAdapter;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.Iterator;
import java.util.List;

public class LockCarActivity extends BaseActivity implements LockCarAdapter.OnCheckedChangerListener {
    private ListView mListView;
    private LockCarAdapter mAdapter;

    /**
     * Bound cars from the first request; dealWithData later removes every car without a matching
     * entry record, so after loading it holds only cars that are parked.
     */
    private List<CarModel> mCarModels;
    /**
     * Entry records from the second request, matched to cars by car id.
     */
    private List<EntryRecordCarModel> mModels;
    private BaseTitle mTitle;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this,true);
        setLayoutId(R.layout.activity_lock_car);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("一键锁车");

        mListView = (ListView) findViewById(R.id.parking_car_list);
        mAdapter = new LockCarAdapter();
        mListView.setAdapter(mAdapter);
        // The activity registers itself so that each row's switch change reaches onChecked.
        mAdapter.setmListener(this);

        View footer = LayoutInflater.from(this).inflate(R.layout.lock_car_footer,null);
        mListView.addFooterView(footer);
        // Stores an ordering entry for function code 102 at one past the highest orderBy already
        // stored: stored values 3 and 5 give 6, and an empty table gives 1. The database instance
        // is closed and reopened before the query, and any exception is printed and swallowed so
        // the car list still loads.
        try {
            DatabaseImpl.getInstance(this).close();
            DatabaseImpl.getInstance(this).open();
            List<OrderByInfo> models = DatabaseImpl.getInstance(this).queryOrderByInfos();
            int max = 0;
            for (OrderByInfo model : models) {
                if (max < model.getOrderBy()) {
                    max = model.getOrderBy();
                }
            }
            max = max + 1;
            OrderByInfo info = new OrderByInfo();
            info.setOrderBy(max);
            info.setFunction(102);
            DatabaseImpl.getInstance(this).insertOrUpdateOrderByInfo(info);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getData();
    }

    private void getData() {
        UserModel user = Cache.getUser();
        if (user == null) {
            return;
        }
        // Shown here and hidden by whichever callback ends the chain: an empty or failed car
        // query, or the entry-record callback.
        showPrompt("");
        ShareParkingFunction.queryCarInfos(this, user.getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object object, int code) {
                if (LockCarActivity.this == null) return;
                if (isSuccess) {
                    mCarModels = (List<CarModel>) object;
                    // With no bound cars the entry-record query is skipped, so the list stays
                    // empty and only a toast is shown.
                    if (mCarModels == null || mCarModels.size() == 0) {
                        hidePrompt();
                        Toast.makeText(LockCarActivity.this, "未绑定车辆", Toast.LENGTH_SHORT).show();
                    } else {
                        getCarsParkingInfo();
                    }
                } else {
                    hidePrompt();
                    if (LockCarActivity.this != null && object != null) {
                        Toast.makeText(LockCarActivity.this, object.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void getCarsParkingInfo() {
        UserModel user = Cache.getUser();
        if (user == null) {
            return;
        }
        UserAssetsFunction.queryEntryRecord(this, user.getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object object, int code) {
                if (LockCarActivity.this == null) return;
                hidePrompt();
                if (isSuccess) {
                    mModels = (List<EntryRecordCarModel>) object;
                    dealWithData(mModels);
                } else {
                    Toast.makeText(LockCarActivity.this, object.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Keeps only cars whose car id appears in the entry records, marking each kept car with status
     * 2 and copying the record's intime; if several records match one car, the last one's intime
     * wins. Example: cars A, B and C with a record for B only leave [B]. An empty record list
     * removes every car, which then leads to the "no parked cars" toast.
     */
    private void dealWithData(List<EntryRecordCarModel> models) {
        if (mCarModels != null && mCarModels.size() > 0 && models != null && models.size() > 0) {
            Iterator<CarModel> iterator = mCarModels.iterator();
            while (iterator.hasNext()) {
                CarModel model = iterator.next();
                boolean isRemove = true;
                for (int i = 0; i < models.size(); i++) {
                    EntryRecordCarModel model1 = models.get(i);
                    if (model1.getCar_id().equals(model.getCar_id())) {
                        model.setCar_parking_status(2);
                        isRemove = false;
                        model.setIntime(model1.getIntime());
                    }
                }
                if (isRemove) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking mCarModels.
                    iterator.remove();
                }
            }
        } else if (mCarModels != null && mCarModels.size() > 0 && models != null && models.size() == 0) {
            Iterator<CarModel> iterator = mCarModels.iterator();
            while (iterator.hasNext()) {
                CarModel model = iterator.next();
                iterator.remove();
            }
        }
        // 更新列表
        if (mCarModels != null && mCarModels.size() > 0) {
            mAdapter.setDatas(mCarModels);
            mAdapter.notifyDataSetChanged();
        }else {
            Toast.makeText(LockCarActivity.this, "无在场车辆!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the adapter when a row's switch changes: checked sends status "1" and unchecked
     * sends "0", with the car's id and its type turned into a string by concatenation. The outcome
     * is only reported in a toast; nothing here changes the row's state.
     */
    @Override
    public void onChecked(CarModel model, boolean checked) {
        UserModel user = Cache.getUser();
        if (user == null) {
            return;
        }
        String memberId = user.getMemberId();
        String status = null;
        if (checked) {
            status = "1";
        } else {
            status = "0";
        }
        String carID = model.getCar_id();
        String carType = model.getCar_type() + "";
        showPrompt("");
        UserAssetsFunction.lockCar(this, memberId, status, carID, carType, new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object object, int code) {
                if (LockCarActivity.this == null) return;
                hidePrompt();
                if (isSuccess) {
                    Toast.makeText(LockCarActivity.this, "操作成功!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LockCarActivity.this, "操作失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

/*
 * Lets the user choose one of their bound cars for a car-park share and reports the choice,
 * together with whether the car is verified at that park. Each onResume reloads the user's cars
 * through UserAssetsFunction, and the result arrives in mHandler. The handler checks the row of
 * the car passed in as car_id and then queries in-park verification records, keeping the ids of
 * verified cars in carVerifieds, which both the activity and the adapter read. A row click posts
 * event code 8 with a CarAuthentionTag and closes the screen. The add-car button opens car binding
 * for a logged-in user or the login screen otherwise.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.AuthentionModel;
import com.lanlatro.epark.wuzhong.model.CarAuthentionTag;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.BandCarActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 共享停车：车位分享选择车辆界面
 *
 */
public class SelectVehicleActivity extends BaseActivity {

    private BaseTitle title;
    private PullToRefreshListView vPtrSelectCar;
    private ListView vlistSelectCar;
    private SelectCarAdapter mSelectCarAdapter;

    private String park_code;
    private String car_id;
    private String open_flag;
    /**
     * Ids of cars whose audit flag is "1"; null until the verification query first answers.
     */
    private List<String> carVerifieds;

    @Override
    protected void setContentView() {
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_select_vehicle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent data = getIntent();
        park_code = data.getStringExtra("park_code");
        open_flag = data.getStringExtra("open_flag");
        car_id = data.getStringExtra("car_id");
    }

    @Override
    public void onResume() {
        super.onResume();
        showPrompt("");
        // Reloading on every resume makes a car bound in BandCarActivity appear on return; the
        // handler's result path ends in the query that hides this prompt.
        new UserAssetsFunction().queryCarInfos(Cache.getUser().getMemberId(), mHandler);
    }

    @Override
    protected void initView() {
        title.setInitialization();
        title.getTxtTitle().setText(R.string.select_vehicle);
        vPtrSelectCar = (PullToRefreshListView) findViewById(R.id.vPtrSelectCar);
        findViewById(R.id.vTvAddCar).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Cache.getUser() != null) {
                    // 绑定车辆
                    Intent intent = new Intent(SelectVehicleActivity.this,
                            BandCarActivity.class);
                    // The list is refreshed by onResume when this screen returns, not through the
                    // request code.
                    startActivityForResult(intent, 1);
                } else {
                    // 登录
                    Intent intent = new Intent(SelectVehicleActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        ILoadingLayout loadingLayoutProxy = vPtrSelectCar.getLoadingLayoutProxy();
        loadingLayoutProxy.setLastUpdatedLabel(null);
        loadingLayoutProxy.setLoadingDrawable(null);
        loadingLayoutProxy.setPullLabel(null);
        loadingLayoutProxy.setRefreshingLabel(null);
        loadingLayoutProxy.setReleaseLabel(null);

        vlistSelectCar = vPtrSelectCar.getRefreshableView();
        // Single-choice mode lets getCheckedItemPosition decide which row shows the select icon in
        // getView.
        vlistSelectCar.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        mSelectCarAdapter = new SelectCarAdapter(this);
        vPtrSelectCar.setAdapter(mSelectCarAdapter);
        // 点击车辆后回传该车辆及其认证结果并关闭页面
        vlistSelectCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The ListView has already recorded the new checked item, so the redraw moves the
                // select icon to the clicked row.
                mSelectCarAdapter.notifyDataSetChanged();
                // Click positions count header views, so they are shifted to adapter positions;
                // with one header, click position 3 is car index 2.
                position -= vlistSelectCar.getHeaderViewsCount();
                CarModel car = mSelectCarAdapter.getItem(position);
                // A click before the first verification answer only shows a toast; after any
                // answer the list is non-null, empty if the query failed.
                if (carVerifieds == null) {
                    Toast.makeText(SelectVehicleActivity.this, "未获取到停车场车辆认证信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                CarAuthentionTag tag = new CarAuthentionTag();
                tag.setModel(car);
                // Tag 0 marks a car verified at this park and tag 1 one that is not.
                if (carVerifieds.contains(car.getCar_id())) {
                    tag.setTag(0);
                } else {
                    tag.setTag(1);
                }

                EventBus.getDefault().post(new AllEvents(8, tag));
                finish();
            }
        });
        showPrompt("");
    }

    /**
     * desc:查询停车场内绑定车辆认证信息（查询用户车辆在此停车场的认证信息）
     */
    private void QryParkInnerCarInfo() {
        // Queries the user's cars at park_code by the logged-in user's phone, passing empty
        // strings and "0" and "100" for the other arguments.
        ShortShareFunction.QryParkInnerCarInfo(SelectVehicleActivity.this,
                "", park_code, Cache.getUser().getPhone(),
                "", "0", "100", new RequestCallback() {
                    @Override
                    public void onResult(boolean isSuccess, Object result,
                                         int dataSize) {
                        hidePrompt();
                        // A failed query leaves this list empty, so every car is treated as
                        // unverified instead of blocking selection.
                        List<String> carVerifieds = new ArrayList<String>();
                        if (isSuccess) {
                            List<AuthentionModel> modellist = (List<AuthentionModel>) result;
                            for (AuthentionModel aut : modellist) {
                                if (aut.getAudit_flag().equals("1")) {
                                    carVerifieds.add(aut.getCar_id());
                                }
                            }
                        }
                        // The same list goes to the adapter for the verified label and to the
                        // activity for the click check.
                        mSelectCarAdapter.setCarVerifieds(carVerifieds);
                        SelectVehicleActivity.this.carVerifieds = carVerifieds;
                        mSelectCarAdapter.notifyDataSetChanged();
                    }
                });
    }

    private class SelectCarAdapter extends BaseAdapter {
        private Context mContex;
        private List<String> carVerifieds;
        private List<CarModel> cars;


        public SelectCarAdapter(Context context) {
            mContex = context;
        }

        public void setCarVerifieds(List<String> carVerifieds) {
            this.carVerifieds = carVerifieds;
        }

        public void setData(List<CarModel> cars) {
            this.cars = cars;
        }

        @Override
        public int getCount() {
            return cars != null ? cars.size() : 0;
        }

        @Override
        public CarModel getItem(int position) {
            return cars.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Each row is inflated without a parent view.
                convertView = LayoutInflater.from(mContex).inflate(R.layout.item_select_vehicle, null);
                holder.vTvParkNum = (TextView) convertView.findViewById(R.id.vTvParkNum);
                holder.vTvCarVerified = (TextView) convertView.findViewById(R.id.vTvCarVerified);
                holder.vIvSelectIcon = (ImageView) convertView.findViewById(R.id.vIvSelectIcon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CarModel carModel = cars.get(position);
            holder.vTvParkNum.setText(carModel.getCar_id());

            // The verified label hides until the verification query answers, since carVerifieds is
            // null before then.
            holder.vTvCarVerified.setVisibility((carVerifieds != null && carVerifieds.contains(carModel.getCar_id())) ? View.VISIBLE : View.INVISIBLE);
            // The checked position includes headers and the adapter position does not, so the
            // headers are subtracted; with one header and checked position 3, row 2 shows the
            // icon.
            holder.vIvSelectIcon.setVisibility(position == vlistSelectCar.getCheckedItemPosition() - vlistSelectCar.getHeaderViewsCount() ? View.VISIBLE : View.INVISIBLE);

            return convertView;
        }

    }

    private class ViewHolder {
        public TextView vTvParkNum;
        public TextView vTvCarVerified;
        public ImageView vIvSelectIcon;
    }

    @Override
    public void onEventMainThread(AllEvents event) {
    }

    /**
     * Message 3001 carries the user's car list; any other code counts as failure, hiding the
     * prompt and showing a timeout toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3001:
                    List<CarModel> cars = (List<CarModel>) msg.obj;
                    mSelectCarAdapter.setData(cars);

                    // The prompt stays visible on this path until the verification query answers.
                    int size = cars.size();
                    // Without a matching car_id the current checked position is kept; a match is
                    // shifted by the header count, so car 2 with one header becomes position 3.
                    int selected = vlistSelectCar.getCheckedItemPosition();
                    for (int i = 0; i < size; i++) {
                        CarModel car = cars.get(i);
                        if (car.getCar_id().equals(car_id)) {
                            selected = i + vlistSelectCar.getHeaderViewsCount();
                            break;
                        }
                    }
                    vlistSelectCar.setItemChecked(selected, true);

                    // The verification query runs only after the cars arrive, so it runs again
                    // after every reload.
                    QryParkInnerCarInfo();
                    break;
                default:
                    hidePrompt();
                    Toast.makeText(SelectVehicleActivity.this, R.string.connect_time_out, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

}

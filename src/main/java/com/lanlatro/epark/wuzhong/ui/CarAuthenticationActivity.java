/*
 * Lets the user submit an authentication request for one car, passed in as a CarModel extra, at a
 * parking lot they choose. The car is the only row of a CarAuthenAdapter list. The lot arrives
 * later through an AllEvents event with what 3, which fills model and the lot label. Pressing
 * btnPay checks the login, the typed real name and the chosen lot in that order, then sends
 * everything through ShortShareFunction.AddParkInnerCarInfo and closes the screen once the server
 * returns a non-empty id.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.CarAuthenAdapter;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.AuthenIdModel;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.BandCarActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

public class CarAuthenticationActivity extends BaseActivity implements View.OnClickListener {

    private BaseTitle baseTitle;
    /**
     * Car read from the launching intent under the key "CarModel"; it is the only entry the
     * adapter receives.
     */
    private CarModel carmodel;
    private Button authenticationBtn;
    private ListView authenticationListView;
    private CarAuthenAdapter adapter;
    private EditText mName, mAssistant, mAuthenInfo;
    private TextView selected_park;
    /**
     * Lot chosen through the event handler; it stays null until an event with what 3 arrives, and
     * authenticationCar refuses to send while it is null.
     */
    private ParkModel model;

    @Override
    protected void setContentView() {
        // Reads the extra and builds the title before the layout is set; initView calls
        // baseTitle.setInitialization, so this method has to run first.
        carmodel = getIntent().getParcelableExtra("CarModel");
        baseTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.user_car_authen_activity);
    }

    @Override
    protected void initView() {
        baseTitle.setInitialization();
        mName = (EditText) findViewById(R.id.car_id_value);
        mAssistant = (EditText) findViewById(R.id.car_info_value);
        authenticationBtn = (Button) findViewById(R.id.btnPay);
        authenticationListView = (ListView) findViewById(R.id.car_authentication_listview);
        // Footer view holding the add-car label; its clicks reach onClick under the
        // authen_car_footer id, which opens BandCarActivity.
        View view = LayoutInflater.from(this).inflate(R.layout.authen_footer,
                authenticationListView, false);
        ((TextView) view.findViewById(R.id.authen_car_footer)).setText("添加车辆");
        ((TextView) view.findViewById(R.id.authen_car_footer)).setOnClickListener(this);
        selected_park = (TextView) findViewById(R.id.selected_park);
        view.findViewById(R.id.yellow_right_arrow).setVisibility(View.GONE);
        initviewData();
    }

    private void initviewData() {
        authenticationBtn.setOnClickListener(this);
        selected_park.setOnClickListener(this);
        baseTitle.getTxtTitle().setText("车辆认证");
        // The list holds exactly one item, the car from the intent, and its car id is read back
        // through adapter.getCarid() when the request is sent.
        List<CarModel> datas = new ArrayList<CarModel>();
        datas.add(carmodel);
        adapter = new CarAuthenAdapter(datas);
        authenticationListView.setAdapter(adapter);
    }

    @Override
    public void onEventMainThread(final AllEvents event) {
        // Only events with what 3 are used; their obj is taken as the chosen ParkModel, and its
        // name replaces the lot label text.
        if (event.what == 3) {
            model = (ParkModel) event.obj;
            selected_park.setText(model.getName());
        }

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authen_car_footer:
                Intent intent = new Intent(this, BandCarActivity.class);
                startActivity(intent);
                break;
            case R.id.btnPay:
                authenticationCar();
                break;
            case R.id.selected_park:
                // Opens the lot search with three string flags and asks for no result; model is
                // set only by onEventMainThread.
                Intent mintent = new Intent(this, SearchParkingActivity.class);
                mintent.putExtra("share_state", "1");
                mintent.putExtra("open_flag", "2");
                mintent.putExtra("is_support", "1");
                startActivity(mintent);
                break;
            default:
                break;
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure. With no cached user, the user is
     * sent to LoginActivity and this screen closes. An empty name shows one toast and a missing
     * lot shows another. Only after all three pass is the progress prompt shown.
     */
    private void authenticationCar() {
        if (Cache.getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (TextUtils.isEmpty(mName.getText().toString())) {
            Toast.makeText(CarAuthenticationActivity.this, "请填写真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (model == null) {
            Toast.makeText(CarAuthenticationActivity.this, "请选择停车场", Toast.LENGTH_SHORT).show();
            return;
        }
        showPrompt("正在认证中...");
        // Argument order: member id, lot code, user phone, an empty string, lot name, car id from
        // the adapter, typed real name and the second text field. Member id and phone come from
        // the same cached user checked above.
        ShortShareFunction.AddParkInnerCarInfo(CarAuthenticationActivity.this, Cache
                        .getUser().getMemberId(), model.getPark_code(), Cache.getUser()
                        .getPhone(), "", model.getName(), adapter.getCarid(),
                mName.getText().toString(), mAssistant.getText().toString(), new RequestCallback() {

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResult(boolean success, Object result, int count) {
                        // Hides the prompt first on every outcome, so it never stays up after a
                        // reply.
                        hidePrompt();
                        // Success needs a non-empty list whose first AuthenIdModel has a non-empty
                        // id, and only the first element is checked. For example, a list of one
                        // model with an empty id still gets the failure toast, and the screen
                        // stays open.
                        if (success) {
                            List<AuthenIdModel> mlist = (List<AuthenIdModel>) result;
                            if (mlist != null && mlist.size() > 0) {
                                if (TextUtils.isEmpty(mlist.get(0).getId())) {
                                    Toast.makeText(CarAuthenticationActivity.this, "认证失败",
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(CarAuthenticationActivity.this, "已提交认证",
                                            Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } else {
                                Toast.makeText(CarAuthenticationActivity.this, "认证失败",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // On failure, the string form of result becomes the toast text.
                            Toast.makeText(CarAuthenticationActivity.this, result.toString(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }


}

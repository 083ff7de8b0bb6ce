/*
 * Shows a charging station passed as a serializable ChargingStation extra: its name, service fee
 * and address, a table of its charging piles and a navigation button. initView fills the header
 * and starts ParkFunctionEx.queryChargingPiles with mHandler. A reply with what 9013 rebuilds the
 * table with one inflated row plus one divider per pile, and writes the pile count. The navigation
 * button starts AMap navigation from the current location to the station's pile coordinates.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.navi.model.NaviLatLng;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.navigation.AmapNavigationFunction;
import com.lanlatro.epark.wuzhong.model.ChargingDetail;
import com.lanlatro.epark.wuzhong.model.ChargingDetailsModel;
import com.lanlatro.epark.wuzhong.model.ChargingStation;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICESystem;

import java.util.List;

public class ChargeDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which callers put the ChargingStation.
     */
    public static final String CHARGE_MODEL = "charg_model";
    private TextView txtParkName1;
    private TextView txtMoney;
    private TextView ivAddress;
    private TextView charge_num;
    private ChargingStation mModel;
    private ImageView navagation;
    private BaseTitle mTitle;
    private LayoutInflater inflater;
    private TableLayout mTableLayout;

    /**
     * Builds one table row from a pile: its name, price per hour, a speed icon chosen from the
     * type text and a state icon chosen from the state code. It then appends a grey divider 1
     * pixel high with a 10dp top margin. Each call adds two children to mTableLayout, so three
     * piles give six.
     */
    private void addDetailItem(ChargingDetail detail) {
        View v = inflater.inflate(R.layout.charge_detail_item, mTableLayout,
                false);
        TextView txtName = (TextView) v.findViewById(R.id.charge_name);
        TextView txtMoney = (TextView) v.findViewById(R.id.charge_service_money);

        ImageView imgSpeed = (ImageView) v.findViewById(R.id.charge_speed);
        ImageView imgIdle = (ImageView) v.findViewById(R.id.charge_idle);
        txtName.setText(detail.getDevicesName());

        txtMoney.setText(detail.getAmPr() + "元/小时");

        // Only the exact type strings "慢充" and "快充" set a speed icon; any other type leaves the
        // layout's default image.
        String speed = detail.getType();
        if (speed.equals("慢充")) {
            imgSpeed.setImageResource(R.drawable.charge_up_slow);
        } else if (speed.equals("快充")) {
            imgSpeed.setImageResource(R.drawable.charge_up_fast);
        }
        // States "1", "2", "4" and "8" each pick their own drawable; "10" and any other value fall
        // back to charge_up_error.
        String idlestate = detail.getDevicesState();
        if (idlestate.equals("1")) {
            imgIdle.setImageResource(R.drawable.charge_idel);
        } else if (idlestate.equals("2")) {
            imgIdle.setImageResource(R.drawable.charge_up_no);
        } else if (idlestate.equals("4")) {
            imgIdle.setImageResource(R.drawable.charge_occupy);
        } else if (idlestate.equals("8")) {
            imgIdle.setImageResource(R.drawable.charge_up_end);
        } else if (idlestate.equals("10")) {
            imgIdle.setImageResource(R.drawable.charge_up_error);
        } else {
            imgIdle.setImageResource(R.drawable.charge_up_error);
        }

        mTableLayout.addView(v);

        // Width MATCH_PARENT and height of 1 pixel, so the divider is a thin line below the row.
        TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, 1);
        tableParams.topMargin = ICESystem.onLengthDpToPx(this, 10);
        View newView = new View(this);
        newView.setBackgroundColor(Color.parseColor("#666666"));
        mTableLayout.addView(newView, tableParams);
    }

    /**
     * Every message hides the loading prompt first. A message with what 9013 carries a
     * ChargingDetailsModel; what 9014 only shows the failure toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hidePrompt();
            switch (msg.what) {
                case 9013:
                    // Clears the old rows before adding new ones, so a repeated reply doesn't
                    // duplicate the table.
                    if (mTableLayout != null) {
                        mTableLayout.removeAllViews();
                    }
                    ChargingDetailsModel model = (ChargingDetailsModel) msg.obj;
                    Log.e("gcl", "model=: " + model);
                    // Rows are drawn only when reCode is 200 and both data and piles are present.
                    // A 200 reply without piles shows nothing and no toast, while any other code
                    // or a null model shows the failure toast.
                    if (model != null && model.getReCode() == 200) {
                        if (model.getData() != null
                                && model.getData().getPiles() != null) {
                            List<ChargingDetail> mlist = model.getData()
                                    .getPiles();
                            if (mlist.size() > 0) {
                                for (ChargingDetail detail : mlist) {
                                    addDetailItem(detail);
                                }
                            }
                            // Count text in three colored spans, with the number in green between
                            // dark grey words; an empty pile list still shows 0.
                            Spanned n = Html.fromHtml("<font color=\"#222222\">" + "共"+ "</font>"
                                    + "<font color=\"#56c056\">" + mlist.size()+  "</font>"
                                    + "<font color=\"#222222\">" +  "个充电桩" + "</font>");
                            charge_num.setText(n );
                        }
                    } else {
                        Toast.makeText(ChargeDetailActivity.this, "获取充电桩信息失败!",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 9014:
                    Toast.makeText(ChargeDetailActivity.this, "获取充电桩信息失败!",
                            Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_charge_station_info);
        // A missing extra leaves mModel null, so initView neither fills the header nor starts the
        // query.
        mModel = (ChargingStation) getIntent().getSerializableExtra(CHARGE_MODEL);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("充电站详情");
        inflater = LayoutInflater.from(this);
        mTableLayout = (TableLayout) findViewById(R.id.ll_mother);
        txtParkName1 = (TextView) findViewById(R.id.txtParkName1);
        txtMoney = (TextView) findViewById(R.id.txtMoney);
        ivAddress = (TextView) findViewById(R.id.ivAddress);
        charge_num = (TextView) findViewById(R.id.charge_num);
        navagation = (ImageView) findViewById(R.id.navagation);
        if (mModel != null) {
            initDatas();
        }
        // Navigation needs both the station and a known current location; if either is missing,
        // the tap does nothing. The start point is the LocationFunction fix, and the end point is
        // the station's pile latitude and longitude.
        navagation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mModel == null) {
                    return;
                }
                LocationFunction lf = LocationFunction.getInstance();
                if (lf.getLocation() == null) {
                    return;
                }
                AmapNavigationFunction.getInstance().startNavigation(
                        new NaviLatLng(lf.getLocation().getLatitude(), lf
                                .getLocation().getLongitude()),
                        new NaviLatLng(mModel.getPileLatitude(), mModel
                                .getPileLongitude()), ChargeDetailActivity.this);

            }
        });
    }

    private void initDatas() {
        txtParkName1.setText(mModel.getPileName());
        txtMoney.setText("服务费" + mModel.getAmService() + "元/小时");
        ivAddress.setText(mModel.getAddress());
        // The prompt stays up until mHandler receives a reply, since handleMessage hides it for
        // every code.
        showPrompt("加载中...");
        ParkFunctionEx.queryChargingPiles(mModel.getPileId(), mHandler);
    }

    @Override
    protected void initData(Bundle bundle) {
    }

}

/*
 * Shows one parking record received in the intent under "ParkHistoryModel". It fills the text
 * views from that model and opens ViewPagerActivity with the entry and exit photos.
 * setICEContentView creates the title first, and initView finds every view before calling
 * initData, which reads the model and binds it.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ParkHistoryModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.ViewPagerActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;

public class ParkHistoryDetailActivity extends BaseActivity {

    private BaseTitle mTitle;
    private TextView mParkName, mCarId,mViewImg,mParkIntime,mParkOuttime,mParkTime,mParkAmt,mCouponsAmt, mChargeAmt,mPayFlag;

    private ParkHistoryModel mModel;

    private void initData(){
        // Expects the Serializable extra that ParkHistoryActivity puts under the same key.
        mModel = (ParkHistoryModel) getIntent().getSerializableExtra("ParkHistoryModel");
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText(getString(R.string.park_history_detial));

        mViewImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(ParkHistoryDetailActivity.this, ViewPagerActivity.class);
                // The list always has two entries, entry photo first and exit photo second. The
                // literal "defaultUrl" takes the place of an empty URL, so the positions never
                // shift.
                ArrayList<String> datas = new ArrayList<String>();
                String inurl = mModel.getInphoto();
                String useurl;
                String outurl = mModel.getOutphoto();
                if(TextUtils.isEmpty(inurl)){
                    useurl = "defaultUrl";
                }else {
                    useurl = inurl;
                }
                datas.add(useurl);
                if(TextUtils.isEmpty(outurl)){
                    useurl = "defaultUrl";
                }else {
                    useurl = outurl;
                }
                datas.add(useurl);
                intent.putStringArrayListExtra("photos", datas);
                startActivity(intent);
            }
        });

        mParkName.setText(mModel.getParkname());
        mCarId.setText(mModel.getCar_id());
        // Entry and exit times go through Tool.getTradeDate, and the parking duration through
        // Utils.formatTime.
        mParkIntime.setText(Tool.getTradeDate(mModel.getIntime()));
        mParkOuttime.setText(Tool.getTradeDate(mModel.getOuttime()));
        mParkTime.setText(Utils.formatTime(mModel.getParktime()));
        // The discount is shown with a leading minus sign and the 元 unit.
        mCouponsAmt.setText("-"+mModel.getDiscountamt()+"元");
        mChargeAmt.setText(mModel.getChargeamt()+"元");
        String payflag = mModel.getPayflag();
        // Pay flag "8" always shows the parking amount as "0 元", whatever getParkamt returns.
        if("8".equals(payflag)) {
            mParkAmt.setText("0 元");
        } else {
            mParkAmt.setText(mModel.getParkamt()+"元");
        }
        // Maps the pay flag to a label; "9" and "10" share one label, and any unlisted flag leaves
        // the view's text unchanged.
        if("1".equals(payflag)){
            mPayFlag.setText(getString(R.string.case_pay));
        }else if("5".equals(payflag)){
            mPayFlag.setText(getString(R.string.self_pays));
        }else if("8".equals(payflag)){
            mPayFlag.setText(getString(R.string.members_cars));
        }else if("9".equals(payflag) ||"10".equals(payflag)){
            mPayFlag.setText(getString(R.string.online_pay));
        }else if("11".equals(payflag)){
            mPayFlag.setText(getString(R.string.mix_pay));
        }else if("12".equals(payflag)){
            mPayFlag.setText(getString(R.string.neast_value));
        }else if("20".equals(payflag)){
            mPayFlag.setText(getString(R.string.city_card));
        }
    }

    @Override
    public void setICEContentView(Activity activity) {
        // The title is created before the superclass call that builds the layout.
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.park_history_detail_activity);
        super.setICEContentView(activity);
    }

    @Override
    protected void setContentView() {

    }

    @Override
    protected void initView() {
        mParkName = (TextView)findViewById(R.id.park_name);
        mCarId = (TextView)findViewById(R.id.car_id);
        mViewImg = (TextView)findViewById(R.id.view_image);
        mParkIntime = (TextView)findViewById(R.id.park_intime);
        mParkOuttime = (TextView)findViewById(R.id.park_outtime);
        mParkTime = (TextView)findViewById(R.id.parktime);
        mParkAmt = (TextView)findViewById(R.id.park_amt);
        mCouponsAmt = (TextView)findViewById(R.id.coupons_money);
        mChargeAmt = (TextView)findViewById(R.id.charge_money);
        mPayFlag = (TextView)findViewById(R.id.pay_flag);
        // Binding runs only after every view is found, because initData writes to all of them.
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }
}

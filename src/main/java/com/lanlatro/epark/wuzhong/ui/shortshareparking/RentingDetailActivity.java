/*
 * Shows a shared seat that is currently being rented and lets the owner phone the renter or file
 * an overtime-parking complaint. initView reads the share code, park code and record id from the
 * Intent. Every onStart reloads the record through QryParkIngInfoByShareCode, and updateUI stores
 * the first result and renders it with the phone and plate partly masked. The call and complaint
 * clicks do nothing until that record is loaded. A complaint opens NoParkingFragment with this
 * activity as listener, and onDismiss checks the returned fields before sending them through
 * SysAddSuggest.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.NoParkingBaseModel;
import com.lanlatro.epark.wuzhong.model.ParkIngModel;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.NoParkingFragment;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.List;

/**
 * @描述 租用中的详情页面
 */
public class RentingDetailActivity extends BaseActivity implements View.OnClickListener,NoParkingFragment.OnDismisListener{
    private RoundImageView mIcon;
    private TextView mTelephone;
    private TextView mCarId;
    private ImageView mMakePhone;
    private TextView mParkCode;
    private TextView mEnterTime;
    private TextView mExitTime;
    private TextView mIncome;
    private TextView mParkName;
    private TextView mEviBtn;
    private BaseTitle mTitle;
    /**
     * Share seat code from the SHARE_SEAT_CODE extra; a required key for the detail query.
     */
    private String mShareCode;
    /**
     * Record id from the "id" extra; used only as the id of the complaint model.
     */
    private String mId;
    private String park_code;
    private LinearLayout mRoot;
    /**
     * Null until the first successful load; onClick and getEvi return early while it is null.
     */
    private ParkIngModel parkIngModel;
    /**
     * Avatar images fall back to park_img_none1.
     */
    DisplayImageOptions options  = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();
    /**
     * Intent keys callers must use to pass the share code and park code.
     */
    public static final String SHARE_SEAT_CODE = "share_seat_code";
    public static final String PARK_CODE = "park_code";

    @Override
    protected void setContentView() {
        // The title bar is built before the layout is set, and its views are initialized later in
        // initView.
        mTitle = new BaseTitle(this,true);
        setLayoutId(R.layout.activity_renting_detail);

    }
    @Override
    protected void initView() {
        // Extras are read once; if either code is missing, getParkingInfo shows a toast and skips
        // the request on every onStart.
        mShareCode = getIntent().getStringExtra(SHARE_SEAT_CODE);
        mId = getIntent().getStringExtra("id");
        park_code = getIntent().getStringExtra(PARK_CODE);
        mTitle.setInitialization();
        mIcon = (RoundImageView) findViewById(R.id.vivImg);
        mTelephone = (TextView) findViewById(R.id.vtvTelephone);
        mCarId = (TextView) findViewById(R.id.vtvCarid);
        mMakePhone = (ImageView) findViewById(R.id.take_phone);
        mParkCode = (TextView) findViewById(R.id.imgUn04_value);
        mEnterTime = (TextView) findViewById(R.id.tvEntryRecordEntryTime);
        mExitTime = (TextView) findViewById(R.id.tvIntoTime);
        mIncome = (TextView) findViewById(R.id.incom_value);
        mParkName = (TextView) findViewById(R.id.park_name_value);
        mEviBtn = (TextView) findViewById(R.id.vtv_evi);
        mRoot = (LinearLayout) findViewById(R.id.root);
        initViewData();
    }
    private void initViewData(){
        mTitle.getTxtTitle().setText("租用中");
        mMakePhone.setOnClickListener(this);
        mEviBtn.setOnClickListener(this);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart refreshes the record each time the screen becomes visible again, for
        // example after returning from the dialer.
        getParkingInfo();
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_phone:
                if (parkIngModel == null){
                    return;
                }
                String phoneNumber = parkIngModel.getMobile();
                // The number must have at least 10 characters; ACTION_DIAL only opens the dialer
                // with the number filled in and places no call.
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length()<10){
                    Toast.makeText(this,"电话格式不正确",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parkIngModel.getMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.vtv_evi:
               // The complaint button does nothing unless the loaded record is in an overtime
               // state.
               getEvi();
                break;
        }
    }
    //获取数据
    private void getParkingInfo() {
        if (TextUtils.isEmpty(mShareCode)){
            Toast.makeText(this,"获取泊位编码有误",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(park_code)){
            Toast.makeText(this,"获取停车场编码有误",Toast.LENGTH_SHORT).show();
            return;
        }
        // Both callback branches hide the prompt.
        showPrompt("正在加载...");
        ShortShareFunction.QryParkIngInfoByShareCode(this, mShareCode, park_code, new RequestCallback() {
            @Override
            public void onResult(boolean ret, Object data, int statusCode) {
                hidePrompt();
                if (ret) {
                    // Only the first element is shown; an empty or null list hides the whole root
                    // layout.
                    List<ParkIngModel> parkIngModels = (List<ParkIngModel>) data;
                    if (parkIngModels == null || parkIngModels.size() < 1) {
                        Toast.makeText(RentingDetailActivity.this, "获取租用详情失败", Toast.LENGTH_SHORT).show();
                        mRoot.setVisibility(View.GONE);
                    } else {
                        updateUI(parkIngModels.get(0));
                    }
                } else {
                    Toast.makeText(RentingDetailActivity.this, data.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void updateUI(ParkIngModel model) {
        this.parkIngModel = model;
        //头像
        ImageLoader.getInstance().displayImage(model.getPhotokey(), mIcon, options);
        //电话
        String mobile = model.getMobile();
        //车牌
        String car_id = model.getCar_id();
        //累计出租次数
        String using_cnt = model.getUsing_cnt();
        //数据
        mTelephone.setText(dealWithPhoneNumber(mobile));
        mCarId.setText(dealWithCarId(car_id, using_cnt));
        mParkCode.setText(model.getShare_seat_code());
        mEnterTime.setText(Tool.getTradeDate(model.getIntime()));
        mExitTime.setText(Tool.getTradeDate(model.getLeave_time()));
        // preamt is shown as returned, followed by the yuan sign.
        mIncome.setText(model.getPreamt() + "元");
        mParkName.setText(model.getPark_name());
        // Flag "0" or "2" offers the complaint action, and getEvi accepts exactly these values;
        // "1" shows the thanks text; other values leave the button as laid out.
        if (model.getOvertime_flag().equals("2") || model.getOvertime_flag().equals("0")) {
            mEviBtn.setTextColor(getResources().getColor(R.color.renewal_bg));
            mEviBtn.setText("超时停车取证投诉");
        } else if (model.getOvertime_flag().equals("1")) {
            mEviBtn.setTextColor(getResources().getColor(R.color.renewal1_bg));
            mEviBtn.setText("感谢反馈,如情况属实,我们会给予您一定金额补偿");
        }
    }
    //处理手机号格式
    private String dealWithPhoneNumber(String source) {
        // Characters at indices 3 to 6 become '*', so "12345678901" shows as "123****8901"; input
        // of 6 characters or fewer returns an empty string.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(source) && source.length() > 6) {
            for (int i = 0; i < source.length(); i++) {
                char c = source.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
        } else {
            return "";
        }
        return sb.toString();
    }
    //处理车牌号格式
    private String dealWithCarId(String source, String rentCount) {
        // Indices 3 to 5 are masked and the rent count is appended, e.g. "ABCDEFG" with count "4"
        // gives "ABC***G    共租用4次"; plates of 5 characters or fewer give only the fixed message,
        // without the count.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(source) && source.length() > 5) {
            for (int i = 0; i < source.length(); i++) {
                char c = source.charAt(i);
                if (i >= 3 && i <= 5) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
        } else {
            return "车牌号不符合规范";
        }
        String s = "共租用" + rentCount + "次";
        sb.append("    " + s);
        return sb.toString();
    }
    //取证
    private void getEvi(){
        if (parkIngModel == null){
            return;
        }
        // Same flag test as updateUI: only "0" or "2" opens the complaint dialog.
        if ( !parkIngModel.getOvertime_flag().equals("2") && !parkIngModel.getOvertime_flag().equals("0")){
            return;
        }
        NoParkingFragment fragment = new NoParkingFragment();
        fragment.show(getFragmentManager(),"超时停车取证投诉");
        // The model passed to the dialog carries this record's id and the loaded park's name and
        // code; this activity receives the result through onDismiss.
        NoParkingBaseModel model = new NoParkingBaseModel();
        model.setId(mId);
        model.setPark_name(parkIngModel.getPark_name());
        model.setPark_code(parkIngModel.getPark_code());
        fragment.setModel(model);
        fragment.setmListener(this);

    }
    @Override
    public void onDismiss(String parkCode, String nearByCode, String address, String carNumber, String parkingPayCode, String content, String channel, String username, String parkName, String parkId, NoParkingBaseModel model) {
        // A login, parkCode, parkName and parkId are checked in that order, and the first one
        // missing stops the request with its own toast.
        if (Cache.getUser() == null){
            Toast.makeText(this,"请先登录",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(parkCode)){
            Toast.makeText(this,"未能获取到主表id",Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(parkName)){
            Toast.makeText(this,"停车场名称未能获取到",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(parkId)){
            Toast.makeText(this,"停车场编码未能获取到",Toast.LENGTH_SHORT).show();
            return;
        }
        showPrompt("正在加载...");
        // Type "1" is a complaint. The fixed "20" and the empty strings are sent exactly as
        // written, and the current time is formatted by Tool.formatToYMDHMS.
        ShortShareFunction.SysAddSuggest(this, "1", username, Cache.getUser().getMemberEmail(),
                Cache.getUser().getPhone(), "", "", "", "",
                Tool.formatToYMDHMS(new Date()), parkName, parkId, parkCode, "20", content, new RequestCallback() {
                    @Override
                    public void onResult(boolean ret, Object data, int statusCode) {
                        hidePrompt();
                        // As with the other requests, a true result with an empty list is reported
                        // as failure.
                        if (ret){
                            List list = (List)data;
                            if (list == null || list.size() == 0){
                                Toast.makeText(RentingDetailActivity.this,"反馈失败,请稍后再试",Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(RentingDetailActivity.this,"反馈成功",Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(RentingDetailActivity.this,data.toString(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * No events are handled on this screen.
     */
    @Override
    public void onEventMainThread(AllEvents e) {
    }
}

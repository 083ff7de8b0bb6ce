/*
 * Form for posting a rental request. The location arrives later: tapping tv_location opens
 * QueryVillageActivity, and event 2 fills mSeatSite, mSeatArea and the coordinates.
 * checkParameters validates, then requires a login, shows a prompt and calls publish with
 * mCallback. The callback hides the prompt and either closes with RESULT_OK or shows obj as the
 * error. publish is protected and receives the callback, so an override changes only the request
 * while keeping the form and validation.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;

/**
 * 发布求租（rental_type 2）：标题、位置（小区搜索）、预算、车位类型、联系人、电话、描述；成功后 RESULT_OK 关闭
 */
public class PubInSeatActivity extends BaseActivity implements View.OnClickListener {

    protected BaseTitle mTitle;
    protected EditText edt_title;
    protected TextView tv_location;
    protected EditText edt_rent;
    protected RadioGroup rdbgroup;
    protected EditText edt_contact;
    protected EditText edt_phone;
    protected EditText et_seatdesc;
    protected TextView bt_publish;

    /** 位置：seat_site 为“区-小区”，seat_area 为区名，经纬度为整数微度 */
    protected String mSeatSite;
    protected String mSeatArea;
    protected String mLng;
    protected String mLat;
    /** 车位类型 1 地下 2 地面 3 车库 */
    protected int mSeatType = 1;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_seat_rental_pubin);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("发布求租");
        edt_title = (EditText) findViewById(R.id.edt_title);
        tv_location = (TextView) findViewById(R.id.tv_location);
        edt_rent = (EditText) findViewById(R.id.edt_rent);
        rdbgroup = (RadioGroup) findViewById(R.id.rdbgroup);
        edt_contact = (EditText) findViewById(R.id.edt_contact);
        edt_phone = (EditText) findViewById(R.id.edt_phone);
        et_seatdesc = (EditText) findViewById(R.id.et_seatdesc);
        bt_publish = (TextView) findViewById(R.id.bt_publish);
        tv_location.setOnClickListener(this);
        bt_publish.setOnClickListener(this);
        rdbgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id keeps the previous type.
                if (checkedId == R.id.rdb_under) {
                    mSeatType = 1;
                } else if (checkedId == R.id.rdb_above) {
                    mSeatType = 2;
                } else if (checkedId == R.id.rdb_private) {
                    mSeatType = 3;
                }
            }
        });
        // Prefills the phone number; the field stays editable and is validated like typed input.
        if (Cache.getUser() != null) {
            edt_phone.setText(Cache.getUser().getPhone());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /** 小区搜索页选中位置后发送事件 2 */
    @Override
    public void onEventMainThread(AllEvents event) {
        if (event.what == 2) {
            // Event 2 must carry a PoiItem; the cast relies on it.
            PoiItem item = (PoiItem) event.obj;
            mSeatArea = item.getAdName();
            mSeatSite = item.getAdName() + "-" + item.getTitle();
            // The int cast truncates, so longitude 120.5 becomes "120500000".
            mLng = (int) (item.getLatLonPoint().getLongitude() * 1e6) + "";
            mLat = (int) (item.getLatLonPoint().getLatitude() * 1e6) + "";
            tv_location.setText(mSeatSite);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_location) {
            startActivity(new Intent(this, QueryVillageActivity.class));
        } else if (v.getId() == R.id.bt_publish) {
            checkParameters();
        }
    }

    private void checkParameters() {
        String phone = edt_phone.getText().toString().trim();
        String msg = null;
        // Checks run in order and only the first failing message shows; the description is
        // optional and not checked.
        if (TextUtils.isEmpty(edt_title.getText().toString().trim())) {
            msg = "请填写标题";
        } else if (TextUtils.isEmpty(mSeatSite)) {
            msg = "请选择求租位置";
        } else if (TextUtils.isEmpty(edt_rent.getText().toString().trim())) {
            msg = "请填写预算租金";
        } else if (TextUtils.isEmpty(edt_contact.getText().toString().trim())) {
            msg = "请填写联系人";
        } else if (!Tool.isMobileNO(phone)) {
            msg = "请填写正确的手机号";
        }
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // The login check comes after validation, and this activity stays open, so the filled form
        // is still there after logging in.
        if (Cache.getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        showPrompt("正在发布...");
        // Title, contact and description go through CommUtils.filteringText, while rent and phone
        // are only trimmed.
        publish(CommUtils.filteringText(edt_title.getText().toString()), edt_rent.getText().toString().trim(), phone,
                CommUtils.filteringText(edt_contact.getText().toString()),
                CommUtils.filteringText(et_seatdesc.getText().toString()), mCallback);
    }

    /** 新发布，没有图片 */
    protected void publish(String title, String price, String phone, String contact, String desc, RequestCallback callback) {
        // Needs a cached user, which checkParameters confirms first; the image fields are sent as
        // an empty string and an empty list.
        ShareParkingFunction.InsertSeatRentalInfo(this, Cache.getUser().getMemberId(), "2", "1", mLng, mLat,
                mSeatType + "", desc, title, mSeatSite, price, phone, contact, mSeatArea, "",
                new ArrayList<String>(), callback);
    }

    private final RequestCallback mCallback = new RequestCallback() {
        @Override
        public void onResult(boolean ok, Object obj, int code) {
            // Hidden on both success and failure.
            hidePrompt();
            if (ok) {
                setResult(RESULT_OK);
                finish();
            } else {
                // On failure obj is shown as text; String.valueOf turns a null obj into "null".
                Toast.makeText(PubInSeatActivity.this, String.valueOf(obj), Toast.LENGTH_SHORT).show();
            }
        }
    };
}

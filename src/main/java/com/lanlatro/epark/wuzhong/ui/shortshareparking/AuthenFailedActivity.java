/*
 * Shows why a parking-seat authentication was rejected and lets the user resubmit it. initView
 * reads the ShortShareModel passed under "share_model" and queries the owner's seat share record
 * using its park code, seat share code and the logged-in user's phone. It then shows the first
 * returned record's remark as the failure reason. The refresh button opens PubParkingPlaceActivity
 * with that record for editing, and any result coming back from it closes this screen.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.PubShortModel;
import com.lanlatro.epark.wuzhong.model.ShortShareModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.List;

/**
 * 用户审核失败
 */
public class AuthenFailedActivity extends BaseActivity {

    private BaseTitle mTitle;
    private LinearLayout mMakePhone;
    /**
     * Seat share passed in by the caller; its park code and seat share code are read without a
     * null check, so the extra must be present.
     */
    private ShortShareModel model;
    private TextView mFailedReason;
    /**
     * First record from the query; it stays null until a successful callback and is what the edit
     * screen receives.
     */
    private PubShortModel mPubShortModel;
    private TextView mRefreshBtn;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_authen_failed);

    }

    @Override
    protected void initView() {
        // Read before getParkShareInfo runs, because the query needs this model's codes.
        model = getIntent().getParcelableExtra("share_model");
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("车位认证");
        mFailedReason = (TextView) findViewById(R.id.auth_ing_tips2);
        mRefreshBtn = (TextView) findViewById(R.id.refresh_authen_btn);
        mMakePhone = (LinearLayout) findViewById(R.id.phone_container);
        getParkShareInfo();

        initListener();
    }

    private void initListener() {
        mRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShortShareEdit();
            }
        });
        mMakePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone("400-000-0000");
            }
        });
    }

    /**
     * Without a cached user it opens LoginActivity and finishes instead of querying; otherwise the
     * result arrives asynchronously in the callback below.
     */
    private void getParkShareInfo() {

        if (Cache.getUser() == null) {
            startActivity(new Intent(AuthenFailedActivity.this, LoginActivity.class));
            finish();
            return;
        }

        ShortShareFunction.QryParkShareOwnerSeatInfo(AuthenFailedActivity.this,
                model.getPark_code(), model.getSeat_share_code(), Cache.getUser().getPhone(), "0", "0", "20",
                new RequestCallback() {
                    @Override
                    public void onResult(boolean result, Object object, int page) {
                        if (result) {
                            List<PubShortModel> models = (List<PubShortModel>) object;

                            // A null list and a failed request show the same toast, while an empty
                            // list gets its own. In all three cases the reason text and
                            // mPubShortModel are left unchanged.
                            if (null == models) {
                                Toast.makeText(AuthenFailedActivity.this, "获取认证信息失败", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            if (models.size() == 0) {
                                Toast.makeText(AuthenFailedActivity.this, "获取认证信息为空", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Only element 0 is used, even when the query returns several records.
                            mPubShortModel = models.get(0);
                            mFailedReason.setText(mPubShortModel.getRemark());
                        } else {
                            Toast.makeText(AuthenFailedActivity.this, "获取认证信息失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                });
    }


    /**
     * Opens the edit screen with tag 3 and the loaded record; if the query has not succeeded yet,
     * the extra carries null.
     */
    private void startShortShareEdit() {
        Intent intent = new Intent(this, PubParkingPlaceActivity.class);
        intent.putExtra("selected_fragment_tag", 3);
        intent.putExtra("short_share_info_key", mPubShortModel);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }


    /**
     * Finishes on any request or result code, so returning from the edit screen always closes this
     * one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        finish();
    }
}

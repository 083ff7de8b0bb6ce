/*
 * Runs a red-packet draw for the signed-in member on a button press and shows the outcome in a
 * RedPkgRainResultFragment dialog. The button is disabled before the request and never re-enabled
 * here, so one screen instance draws at most once. A user who is not signed in is sent to login,
 * and the button stays enabled.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.RedRainModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.RedPkgRainResultFragment;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.List;

/**
 * 红包雨抢优惠券：每次进入可抢一次，结果（中奖的券或未中奖）在 RedPkgRainResultFragment 中显示
 */
public class GetCouponsActivity extends BaseActivity {

    private BaseTitle mTitle;
    private Button mGetBtn;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_get_coupons);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("红包雨");
        mGetBtn = (Button) findViewById(R.id.get_coupons_btn);
        mGetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCoupons();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    private void getCoupons() {
        UserModel user = Cache.getUser();
        if (user == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Disabled before the request so repeat taps cannot start a second draw, whether one is
        // pending or already done.
        mGetBtn.setEnabled(false);
        showPrompt("");
        ShareParkingFunction.getRedPkgRain(this, user.getPhone(), user.getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int code) {
                hidePrompt();
                // hidePrompt runs first, so the prompt is dismissed even when the activity is
                // finishing.
                if (isFinishing()) return;
                RedRainModel model = null;
                if (success) {
                    List<RedRainModel> list = (List<RedRainModel>) object;
                    // Only the first record is used; a null or empty list leaves model null.
                    if (list != null && !list.isEmpty()) {
                        model = list.get(0);
                    }
                } else if (object != null) {
                    Toast.makeText(GetCouponsActivity.this, object.toString(), Toast.LENGTH_SHORT).show();
                }
                // 没有券号即未抢到
                RedPkgRainResultFragment fragment = new RedPkgRainResultFragment();
                // Reached on every branch, including failure, so the user always gets a result
                // dialog.
                fragment.setData(model);
                fragment.show(getSupportFragmentManager(), "red_pkg_rain_result");
            }
        });
    }
}

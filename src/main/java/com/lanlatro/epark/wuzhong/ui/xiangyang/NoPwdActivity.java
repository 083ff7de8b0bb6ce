/*
 * Shows a screen headed "免密支付" over the lock_car_activity layout; it sets up only the title and
 * loads no data.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

public class NoPwdActivity extends BaseActivity {
    private BaseTitle mTitle;

    @Override
    protected void setContentView() {
        // The title is created before setLayoutId, and initView relies on it to set the heading.
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.lock_car_activity);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("免密支付");
        initListener();
    }

    private void initListener() {

    }

    @Override
    protected void initData(Bundle bundle) {

    }
}

/*
 * Shows the operation guide screen: a titled page whose content comes entirely from the
 * activity_use_help layout, with no data loaded or listeners set.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 使用向导
 */

public class UseGuideActivity extends BaseActivity {
    private BaseTitle mTitle;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_use_help);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("操作指南");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}

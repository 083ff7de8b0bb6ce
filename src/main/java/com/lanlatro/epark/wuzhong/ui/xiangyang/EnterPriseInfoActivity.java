/*
 * Shows the enterprise information screen: setContentView builds the title bar and picks the
 * layout, initView sets the title, and any other content comes from the layout itself.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 企业信息界面
 */
public class EnterPriseInfoActivity extends BaseActivity {
    private BaseTitle mTitle;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_enterprise_info);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("企业信息");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}

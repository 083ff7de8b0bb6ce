/*
 * Shows the invoice instructions screen by loading a static layout and setting the title, with no
 * data loading or input handling.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 开票说明
 */
public class InvoiceTipsActivity extends BaseActivity {
    private BaseTitle mTitle;


    @Override
    protected void setContentView() {
        // The title bar is created here and initialised in initView, so setContentView has to run
        // first.
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.open_invoice_tips);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("开票说明");
    }

}

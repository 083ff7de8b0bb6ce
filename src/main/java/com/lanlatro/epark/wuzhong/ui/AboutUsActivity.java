/*
 * Shows the app version and opens the enterprise-info screen or the QR-code screen; it follows
 * BaseActivity's order of building the title before the layout and wiring views afterwards.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.xiangyang.EnterPriseInfoActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.QrcodeActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 关于我们：版本号、企业信息、下载二维码
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private BaseTitle mTitle;

    @Override
    protected void setContentView() {
        // The title is created here because BaseActivity calls this before the screen is built;
        // setInitialization runs later, in initView.
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_about_us);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("关于我们");
        ((TextView) findViewById(R.id.about_version)).setText("版本号：" + CommUtils.getAppVersionName());
        findViewById(R.id.about_enterprise).setOnClickListener(this);
        findViewById(R.id.about_qrcode).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        // Both rows share this one listener, and the view id picks which screen to open.
        if (v.getId() == R.id.about_enterprise) {
            startActivity(new Intent(this, EnterPriseInfoActivity.class));
        } else if (v.getId() == R.id.about_qrcode) {
            startActivity(new Intent(this, QrcodeActivity.class));
        }
    }
}
